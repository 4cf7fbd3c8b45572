/*
 * Opens the one-to-one room 1_2 from the chats list and checks that it shows the greeting and then
 * the stored messages in order. It then sends a message from the keyboard's done action. The test
 * checks that the message reaches the field, the room's list and the database, and also the recent
 * entries of both users and the chats list row.
 */
package mtc.cloudy.app2232428.new_chat;

import static mtc.cloudy.app2232428.TestDatabase.get;
import static mtc.cloudy.app2232428.TestDatabase.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.List;
import java.util.Map;

import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatMethod;
import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.TestDatabase;

import org.junit.Test;

public class ChatRoomActivityTest extends ChatAppTest {

    @Test
    public void showsTheGreetingAndStoredMessagesAndSendsANewOne() {
        ChatMethod.send_massage_resent(2, 1, "Hi Ann", "Bob", "Ann", "", "", "1_2");
        // The in-memory database keeps children in key order, so the message under 1000 is listed
        // before the one under 2000.
        TestDatabase.put("SupportMessage/1_2/1000", map("Msg_text", "Hi Bob", "Sender_Id", "1"));
        TestDatabase.put("SupportMessage/1_2/2000", map("Msg_text", "Hi Ann", "Sender_Id", "2"));
        ChatsActivity chats = startApp();
        RecyclerView chatsRecycler = chats.findViewById(R.id.chatsRecycler);
        rows(chatsRecycler).get(0).performClick();
        ChatRoomActivity room = startNext(chats, ChatRoomActivity.class);

        assertEquals("Bob", room.getTitle().toString());
        RecyclerView recycler = room.findViewById(R.id.chatRecycler);
        List<View> rows = rows(recycler);
        // Three rows: the greeting, then the two stored messages.
        assertEquals(3, rows.size());
        assertEquals(room.getString(R.string.greetingMessage), text(rows.get(0), R.id.tv_response_text));
        // Sender 1 is the signed-in user, so that message uses the input-text view, while sender
        // 2's uses the response-text view.
        assertEquals("Hi Bob", text(rows.get(1), R.id.tv_input_text));
        assertEquals("Hi Ann", text(rows.get(2), R.id.tv_response_text));

        EditText field = room.findViewById(R.id.messageEditText);
        field.setText("How are you?");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(recycler.hasPendingAdapterUpdates());
        assertEquals("", field.getText().toString());
        assertEquals("How are you?", text(rows(recycler).get(3), R.id.tv_input_text));
        // The sent message lands under a generated key, so the check searches every stored
        // message's values for its text.
        assertTrue(((Map<?, ?>) get("SupportMessage/1_2")).values().toString().contains("Msg_text=How are you?"));
        assertEquals("How are you?", get("Recent/1/1_2/Last_Msg"));
        assertEquals("How are you?", get("Recent/2/1_2/Last_Msg"));
        // The chats activity is still alive behind the room, so its listener has already updated
        // the row.
        assertEquals("How are you?", text(rows(chatsRecycler).get(0), R.id.chatRecentMsgTextView));
    }
}
