/*
 * A plain pair of message text and a second id string. getAllMassage passes the sender id as the
 * first constructor argument.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

public class modules_chat {

    String Msg_text,Conv_Id;

    public modules_chat(String convId, String massage) {
        this.Conv_Id = convId;
        this.Msg_text =  massage;
    }

    public String getConv_Id() {
        return Conv_Id;
    }

    public String getMsg_text() {
        return Msg_text;
    }
}
