package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

/**
 * One row of the chat list: its text, and the view type that ChatAdapter shows it with.
 */
public abstract class ChatObject {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public abstract int getType();
}
