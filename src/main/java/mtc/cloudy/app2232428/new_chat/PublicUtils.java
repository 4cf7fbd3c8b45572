package mtc.cloudy.app2232428.new_chat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import mtc.cloudy.app2232428.new_chat.Models.AppUser;

/**
 * What the chat screens share: the signed-in user, the users picked to join a group, and the
 * database root.
 */
public class PublicUtils {
    /** Loaded from users/&lt;userID&gt; by ChatsActivity, userID being the signed-in user's setting. */
    public static AppUser currentUser;
    public static ArrayList<AppUser> tempUsersForAddMembers = new ArrayList<>();
    public static DatabaseReference firebaseReference = FirebaseDatabase.getInstance().getReference();

    /** A message time (milliseconds since the epoch) as the chats list shows it. */
    public static String getTime(long timeStamp) {
        return new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(new Date(timeStamp));
    }

    public static void kickGroupMember(String userID, String groupID) {
        firebaseReference.child("groups").child(groupID).child("members").child(userID).setValue(null);
    }
}
