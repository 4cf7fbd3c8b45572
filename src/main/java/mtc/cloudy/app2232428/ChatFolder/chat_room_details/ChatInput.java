/*
 * Chat item of view type 0, which ChatAdapter shows with chat_card1.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

public class ChatInput extends ChatObject {

    @Override
    public int getType() {
        return 0;
    }
}
