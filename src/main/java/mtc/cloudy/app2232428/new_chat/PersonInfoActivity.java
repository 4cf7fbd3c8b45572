package mtc.cloudy.app2232428.new_chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatMethod;
import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.Models.ChatRoomModel;
import mtc.cloudy.app2232428.new_chat.Utils.ChildAddedListener;

/**
 * One user (extra personID): name, picture, and a button that opens a one-to-one room with them.
 */
public class PersonInfoActivity extends AppCompatActivity {
    private AppUser person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        final String personID = getIntent().getStringExtra("personID");
        final TextView personName = findViewById(R.id.personName);
        final CircleImageView personImage = findViewById(R.id.personImage);

        PublicUtils.firebaseReference.child("users").addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                if (snapshot.getKey().equals(personID)) {
                    person = new AppUser(snapshot);
                    personName.setText(person.getUserName());
                    Picasso.with(PersonInfoActivity.this).load(person.getUserURL()).into(personImage);
                }
            }
        });

        findViewById(R.id.startChatButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomID = ChatMethod.creat_chate_room(Integer.parseInt(PublicUtils.currentUser.getUserID()),
                        Integer.parseInt(personID));
                Intent intent = new Intent(PersonInfoActivity.this, ChatRoomActivity.class);
                intent.putExtra("chatType", "Single");
                intent.putExtra("intentSource", "PersonInfoActivity");
                intent.putExtra("intentChatRoom",
                        new ChatRoomModel(roomID, "Single", person.getUserName(), person.getUserURL(), personID));
                startActivity(intent);
            }
        });
    }
}
