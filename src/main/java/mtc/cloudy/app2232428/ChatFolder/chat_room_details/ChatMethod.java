/*
 * Static helpers that write chat data to Firebase Realtime Database under three nodes:
 * Conversation holds one record per user pair, SupportMessage holds messages grouped by a room id,
 * and Recent holds each user's last-message summary. creat_chate_room returns the pair key it
 * writes. creat_massage_room and getAllMassage address SupportMessage by a room id string, and
 * send_massage_resent stores a convID under both users. Every write goes through updateChildren,
 * which sets only the listed fields and keeps the others. Times come from get_TimeStamp as
 * whole-second milliseconds.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMethod {

    // var
    //****************************************************
    static DatabaseReference create_chat = FirebaseDatabase.getInstance().getReference().child("Conversation");
    static DatabaseReference create_room = FirebaseDatabase.getInstance().getReference().child("SupportMessage");
    static DatabaseReference Recent = FirebaseDatabase.getInstance().getReference().child("Recent");
    // The one listener kept on Conversation, added by the first room or message made.
    static ChildEventListener conversationListener;
    //*****************************************************


    // creat or get  massage_room_id
    //****************************************************
    public static String  creat_chate_room(int Sender_Id, int Reciever_id){

        HashMap<String, Object> map1 = new HashMap<>();
        create_chat.updateChildren(map1);

        String child = null;

        // The two ids are ordered so that both users get one key. Sender 7 with receiver 3 gives
        // "3_7", and so does sender 3 with receiver 7. Equal ids 5 and 5 give "5_5".
        if (Sender_Id > Reciever_id)
            child = Reciever_id + "_" + Sender_Id;
        else
            child = Sender_Id + "_" + Reciever_id;

          DatabaseReference key2 = create_chat.child(child);

        // Every call rewrites these fields, so Create_At moves to the current second even for an
        // existing pair.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Conv_Id", child);
        map.put("Conv_Image","");
        map.put("Conv_Name", "");
        map.put("Conv_Type", "Single");
        map.put("Create_At", get_TimeStamp());
        map.put("Display_Status", "");

        // Only the receiver id is stored here, as a string; the sender appears only in the key.
        map.put("User_Id", "" + Reciever_id);
        map.put("Seen_By", "");
        map.put("Users_Status", "");

        key2.updateChildren(map);

        // The listener is attached at most once while the static field stays set, and
        // creat_massage_room shares it. Its handlers are empty, so it reacts to no events.
        if (conversationListener == null) conversationListener = create_chat.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

            }
        });
        // Returns the pair key, for example "3_7", which is the same string used as the
        // Conversation child key.
        return child;
    }
    //****************************************************

    // creat or get  massage_room_id
    //****************************************************
    public static String  creat_massage_room( int Sender_Id, int Reciever_id, String Massage ,  String name_user , String Image_user, String Room_id, String stoc_name){

        HashMap<String, Object> map1 = new HashMap<>();
        create_room.child(Room_id).updateChildren(map1);

        // Each message gets a new push key, in send order, so messages sent within the same second
        // are all kept.
        DatabaseReference key2 = create_room.child(Room_id).push();

        // Coordinates are fixed at "0", the media fields are empty and Msg_Type is always text.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Conv_Id", Room_id);
        map.put("Latitude", "0");
        map.put("Longitude", "0");
        map.put("Media_URL", "");
        // Each get_TimeStamp() call reads the clock again, so Msg_Id and Timestamp can
        // differ if a second boundary passes between calls.
        map.put("Msg_Id", get_TimeStamp());
        map.put("Msg_Type", "text");
        map.put("Msg_text", Massage);
        map.put("Sender_Id", "" + Sender_Id);
        map.put("Thumbnail_URL", "");
        map.put("Timestamp", get_TimeStamp());
        map.put("name_user", name_user);
        map.put("stoc_name", stoc_name);
        map.put("Image_user", Image_user);

        // Writes under SupportMessage/<Room_id>/<push key>. This is the child that getAllMassage's
        // onChildAdded receives.
        key2.updateChildren(map);

        // This is the same guarded listener as in creat_chate_room, placed on Conversation rather
        // than SupportMessage.
        if (conversationListener == null) conversationListener = create_chat.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {

            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

            }
        });
        // Room_id is returned unchanged; the push key is not returned.
        return Room_id;
    }

    //****************************************************
    //  get time Stamp
    //****************************************************
    public static long get_TimeStamp() {
        // Formats the current time to the second and parses the text back, which drops
        // milliseconds. For example, 10:15:07.842 becomes the value of 10:15:07.000 in the default
        // time zone.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa");
        String str = sdf.format(cal.getTime());
        System.out.println(str);
        Date d = null;
        try {
            d = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long milliseconds = d.getTime();
        // Dividing and then multiplying by 1000 truncates to a whole second. The parsed value
        // already has zero milliseconds, so this step leaves it unchanged.
        return milliseconds / 1000 * 1000;
    }

    // get all Massage in specific room_id
    //****************************************************
    public static List<modules_chat> getAllMassage(String CHAT_REFERENCE) {
        // The list is filled only by the listener below, one entry per message Firebase reports as
        // added: existing messages first, then new ones as they arrive.
        final List<modules_chat> message = new ArrayList<>();

        create_room.child(CHAT_REFERENCE).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
            /*
            * when add new value to chatRoom
            * */
                // get key and value
                String massage = "" , Sender_Id = "";

                // Scans the message's fields for Sender_Id and Msg_text. A message that lacks one
                // of them keeps "" for it, and other fields are ignored.
                for (DataSnapshot elements : dataSnapshot.getChildren()) {
                    String key = elements.getKey();
                    if (key.equals("Sender_Id")) {
                        Sender_Id = elements.getValue().toString();
                    }

                    if (key.equals("Msg_text")) {
                        massage = elements.getValue().toString();
                    }
                }

                System.out.println("@@####" +massage+Sender_Id);

                // Sender_Id goes into the constructor's first slot, so getConv_Id on the result
                // returns the sender id.
                message .add(new modules_chat(Sender_Id , massage));

            }

            // Edits to an existing message are only printed; the list entry is not updated.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            /*
            * when update in a value of the chatRoom
            * */
                System.out.println("wmmmmwwww:onChildAdded" + dataSnapshot.toString());

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return message;
    }


    /**
     * Writes the same conversation summary twice, under Recent/<sender_id>/<convID> and under
     * Recent/<reciever_id>/<convID>, with the roles mirrored between the two copies.
     */
    public  static  void send_massage_resent(int sender_id ,int reciever_id, String Massage ,  String name_user , String title, String Image_user,String Image_name,String convID){

        //send
        DatabaseReference key2 = Recent.child(sender_id+"").child(convID);

        // The sender's copy stores title and name_user as passed, and Image_user takes Image_name.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Conv_Id", convID);
        map.put("Conv_type", "Single");
        map.put("Last_Msg", Massage);
        map.put("Msg_Type", "text");
        map.put("Timestamp", get_TimeStamp());
        map.put("reciver", reciever_id+"");
        map.put("sender", sender_id+"");
        map.put("title", title);
        map.put("name_user", name_user);
        map.put("Image_user", Image_name);

        key2.updateChildren(map);
        // user
        DatabaseReference key4 = Recent.child(reciever_id+"").child(convID);

        // The receiver's copy swaps sender with reciver and title with name_user, and it stores
        // Image_user instead of Image_name. With sender 3 and receiver 7, it holds sender "7" and
        // reciver "3".
        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("Conv_Id", convID);
        map5.put("Conv_type", "Single");
        map5.put("Last_Msg", Massage);
        map5.put("Msg_Type", "text");
        // This is a second get_TimeStamp call, so the two copies can differ by one second.
        map5.put("Timestamp", get_TimeStamp());
        map5.put("reciver", sender_id+"");
        map5.put("sender", reciever_id+"");
        map5.put("title", name_user);
        map5.put("name_user", title);
        map5.put("Image_user", Image_user);

        key4.updateChildren(map5);



    }

}
