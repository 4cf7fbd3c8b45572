package mtc.cloudy.app2232428.new_chat.Models;

import com.google.firebase.database.DataSnapshot;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A chat room as one user's chats list shows it. Serializable, as it goes into an Intent.
 */
public class ChatRoomModel implements Serializable {
    private String chatRoomID;
    private String chatRoomType;
    private String chatRoomName;
    private String chatRoomImage;
    private String otherUserID;
    private String chatRoomLatestMessage;
    private long chatRoomLatestMessageTimeStamp;
    private String lastMsgSenderName;
    private HashMap<String, Object> notSeenUsers;

    public ChatRoomModel(String chatRoomID, String chatRoomType, String chatRoomName, String chatRoomImage, String otherUserID) {
        this.chatRoomID = chatRoomID;
        this.chatRoomType = chatRoomType;
        this.chatRoomName = chatRoomName;
        this.chatRoomImage = chatRoomImage;
        this.otherUserID = otherUserID;
    }

    /**
     * A room from Recent/&lt;userID&gt;/&lt;Conv_Id&gt;, as ChatMethod.send_massage_resent writes it;
     * lastMsgSenderName and notSeenUsers are read where present.
     */
    public ChatRoomModel(DataSnapshot recentSnapshot) {
        Map<String, Object> room = (Map<String, Object>) recentSnapshot.getValue();
        this.chatRoomID = (String) room.get("Conv_Id");
        this.chatRoomType = (String) room.get("Conv_type");
        this.chatRoomName = (String) room.get("title");
        this.chatRoomImage = (String) room.get("Image_user");
        this.otherUserID = (String) room.get("reciver");
        this.chatRoomLatestMessage = (String) room.get("Last_Msg");
        this.chatRoomLatestMessageTimeStamp = (Long) room.get("Timestamp");
        this.lastMsgSenderName = (String) room.get("lastMsgSenderName");
        if (room.get("notSeenUsers") instanceof Map) {
            this.notSeenUsers = new HashMap<>((Map<String, Object>) room.get("notSeenUsers"));
        }
    }

    public String getChatRoomID() {
        return chatRoomID;
    }

    public String getChatRoomType() {
        return chatRoomType;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public String getChatRoomImage() {
        return chatRoomImage;
    }

    public String getOtherUserID() {
        return otherUserID;
    }

    public String getChatRoomLatestMessage() {
        return chatRoomLatestMessage;
    }

    public long getChatRoomLatestMessageTimeStamp() {
        return chatRoomLatestMessageTimeStamp;
    }

    public String getLastMsgSenderName() {
        return lastMsgSenderName;
    }

    public HashMap<String, Object> getNotSeenUsers() {
        return notSeenUsers;
    }
}
