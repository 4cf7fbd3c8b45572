package mtc.cloudy.app2232428.new_chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatAdapter;
import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatContract;
import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatMethod;
import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatPresenter;
import mtc.cloudy.app2232428.ChatFolder.chat_room_details.modules_chat;
import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Fragments.GroupSettingsFragment;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.Models.ChatRoomModel;

/**
 * One chat room (extras chatType, intentSource and intentChatRoom): the greeting, the room's stored
 * messages, and a field whose "done" sends a message. A group room also offers its settings.
 */
public class ChatRoomActivity extends AppCompatActivity implements ChatContract.View {
    private ChatRoomModel chatRoom;
    private ChatPresenter presenter;
    private ChatAdapter chatAdapter;
    private RecyclerView chatRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        chatRoom = (ChatRoomModel) getIntent().getSerializableExtra("intentChatRoom");
        setTitle(chatRoom.getChatRoomName());

        presenter = new ChatPresenter();
        presenter.attachView(this);
        chatAdapter = new ChatAdapter(presenter.getChatObjects());
        chatRecycler = findViewById(R.id.chatRecycler);
        chatRecycler.setLayoutManager(new LinearLayoutManager(this));
        chatRecycler.setAdapter(chatAdapter);

        // modules_chat keeps the sender's id as its Conv_Id.
        for (modules_chat message : ChatMethod.getAllMassage(chatRoom.getChatRoomID())) {
            if (message.getConv_Id().equals(PublicUtils.currentUser.getUserID())) {
                chatAdapter.set_me_massage(message.getMsg_text(), this);
            } else {
                chatAdapter.set_sender_massage(message.getMsg_text(), this);
            }
        }

        final EditText messageEditText = findViewById(R.id.messageEditText);
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                sendMessage(messageEditText.getText().toString());
                messageEditText.setText("");
                return true;
            }
        });

        if ("Group".equals(getIntent().getStringExtra("chatType"))) {
            Button groupSettingsButton = findViewById(R.id.groupSettingsButton);
            groupSettingsButton.setVisibility(View.VISIBLE);
            groupSettingsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroupSettings();
                }
            });
        }
    }

    private void sendMessage(String text) {
        presenter.onEditTextActionDone(text);
        AppUser me = PublicUtils.currentUser;
        int senderID = Integer.parseInt(me.getUserID());
        boolean single = "Single".equals(chatRoom.getChatRoomType());
        int receiverID = single ? Integer.parseInt(chatRoom.getOtherUserID()) : 0;
        ChatMethod.creat_massage_room(senderID, receiverID, text, me.getUserName(), me.getUserURL(), chatRoom.getChatRoomID(), "");
        if (single) {
            ChatMethod.send_massage_resent(senderID, receiverID, text, me.getUserName(), chatRoom.getChatRoomName(),
                    me.getUserURL(), chatRoom.getChatRoomImage(), chatRoom.getChatRoomID());
        }
    }

    private void showGroupSettings() {
        Bundle arguments = new Bundle();
        arguments.putString("groupID", chatRoom.getChatRoomID());
        GroupSettingsFragment fragment = new GroupSettingsFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.groupSettingsContainer, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void notifyAdapterObjectAdded(int objposition) {
        chatAdapter.notifyItemInserted(objposition);
    }

    @Override
    public void scrollChatDown() {
        chatRecycler.scrollToPosition(chatAdapter.getItemCount() - 1);
    }
}
