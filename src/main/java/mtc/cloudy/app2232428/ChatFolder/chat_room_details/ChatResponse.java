/*
 * Chat item of view type 1, which ChatAdapter shows with chat_card2.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

public class ChatResponse extends ChatObject {

    @Override
    public int getType() {
        return 1;
    }
}
