package mtc.cloudy.app2232428.new_chat;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Adapters.ChatsRecyclerAdapter;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.Models.ChatRoomModel;
import mtc.cloudy.app2232428.new_chat.Utils.ChildAddedListener;

/**
 * The start: the signed-in user's chat rooms from Recent/&lt;userID&gt;, with a search field that
 * filters them by name. The user's id is the setting userID in the default SharedPreferences.
 */
public class ChatsActivity extends AppCompatActivity {
    private final ArrayList<ChatRoomModel> chatRooms = new ArrayList<>();
    private ChatsRecyclerAdapter chatsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chats);

        RecyclerView chatsRecycler = findViewById(R.id.chatsRecycler);
        chatsRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatsAdapter = new ChatsRecyclerAdapter(this, chatRooms);
        chatsRecycler.setAdapter(chatsAdapter);

        EditText searchChats = findViewById(R.id.searchChats);
        searchChats.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                chatsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        final String userID = PreferenceManager.getDefaultSharedPreferences(this).getString("userID", null);
        PublicUtils.firebaseReference.child("users").addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                // The rows name the signed-in user, so its rooms are read once it is known.
                if (snapshot.getKey().equals(userID)) {
                    PublicUtils.currentUser = new AppUser(snapshot);
                    listenToChatRooms(userID);
                }
            }
        });
    }

    private void listenToChatRooms(String userID) {
        PublicUtils.firebaseReference.child("Recent").child(userID).addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                chatRooms.add(new ChatRoomModel(snapshot));
                chatsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {
                ChatRoomModel changed = new ChatRoomModel(snapshot);
                for (int i = 0; i < chatRooms.size(); i++) {
                    if (chatRooms.get(i).getChatRoomID().equals(changed.getChatRoomID())) {
                        chatRooms.set(i, changed);
                    }
                }
                chatsAdapter.notifyDataSetChanged();
            }
        });
    }
}
