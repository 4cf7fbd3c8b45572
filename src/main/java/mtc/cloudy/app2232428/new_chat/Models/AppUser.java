package mtc.cloudy.app2232428.new_chat.Models;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;

/**
 * A user as stored under users/&lt;userID&gt;: userName and userURL (the picture).
 */
public class AppUser {
    private String userID;
    private String userName;
    private String userURL;

    public AppUser(DataSnapshot userSnapshot) {
        Map<String, Object> user = (Map<String, Object>) userSnapshot.getValue();
        this.userID = userSnapshot.getKey();
        this.userName = (String) user.get("userName");
        this.userURL = (String) user.get("userURL");
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserURL() {
        return userURL;
    }
}
