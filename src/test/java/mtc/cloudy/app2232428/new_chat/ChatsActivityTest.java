/*
 * Checks the signed-in user's chats list against two seeded rooms: a one-to-one room with a real
 * picture file and a group with an unread mark. Before each test, seedRooms writes those rooms.
 * The tests then check the row contents, the picture spinner, rebinding a row to another room,
 * live updates from later writes, the search filter, the intent a row click starts, and
 * ButterKnife unbinding of a row holder.
 */
package mtc.cloudy.app2232428.new_chat;

import static mtc.cloudy.app2232428.TestDatabase.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import mtc.cloudy.app2232428.ChatFolder.chat_room_details.ChatMethod;
import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.TestDatabase;
import mtc.cloudy.app2232428.new_chat.Adapters.ChatsRecyclerAdapter;
import mtc.cloudy.app2232428.new_chat.Models.ChatRoomModel;

import org.junit.Before;
import org.junit.Test;

public class ChatsActivityTest extends ChatAppTest {
    private File picture;

    @Before
    public void seedRooms() throws Exception {
        // Writes a real 4×4 PNG so that the room's picture URI points at a file Picasso can
        // decode.
        picture = File.createTempFile("bob", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Bob wrote last in the one-to-one room; Ann (user 1) wrote last in the group, unread by her.
        ChatMethod.send_massage_resent(2, 1, "See you", "Bob", "Ann", "file://" + picture.getPath(), "", "1_2");
        // Sets the sender name for the row's prefix, which should read "Bob : ".
        TestDatabase.put("Recent/1/1_2/lastMsgSenderName", "Bob");
        // The notSeenUsers entry for user 1 is what makes this row show its new-message indicator.
        TestDatabase.put("Recent/1/g1", map("Conv_Id", "g1", "Conv_type", "Group", "title", "Hikers",
                "Last_Msg", "Trail at 9", "Timestamp", 5000L, "lastMsgSenderName", "Ann", "notSeenUsers", map("1", true)));
    }

    @Test
    public void listsTheSignedInUsersRoomsAndKeepsThemCurrent() throws Exception {
        ChatsActivity activity = startApp();
        RecyclerView recycler = activity.findViewById(R.id.chatsRecycler);

        List<View> rows = rows(recycler);
        assertEquals(2, rows.size());
        assertEquals("Bob", text(rows.get(0), R.id.chatTitleTextView));
        assertEquals("Bob : ", text(rows.get(0), R.id.recentMessageSenderNAme));
        assertEquals("See you", text(rows.get(0), R.id.chatRecentMsgTextView));
        // The time text must match PublicUtils.getTime applied to the timestamp stored for the
        // room.
        assertEquals(PublicUtils.getTime((Long) TestDatabase.get("Recent/1/1_2/Timestamp")),
                text(rows.get(0), R.id.chatTimeTextView));
        // Room 1_2 has no notSeenUsers entry, so its indicator stays hidden.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.newMessageIndicator).getVisibility());

        assertEquals("Hikers", text(rows.get(1), R.id.chatTitleTextView));
        assertEquals("You : ", text(rows.get(1), R.id.recentMessageSenderNAme));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.newMessageIndicator).getVisibility());

        // Picasso loads the room's picture on its own threads, which hides the row's spinner.
        View spinner = rows.get(0).findViewById(R.id.progressmain);
        // Polls up to 100 times, sleeping 20 ms and advancing the main looper by 100 ms each time.
        // That gives Picasso's callback about two seconds to reach the main thread.
        for (int i = 0; i < 100 && spinner.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.INVISIBLE, spinner.getVisibility());

        // A row bound again to another room keeps none of the old room's picture or unread marks.
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Binds the Bob row's holder to position 1, the group without a picture, and then binds
        // the group row's holder to position 0, the read room.
        adapter.onBindViewHolder(recycler.getChildViewHolder(rows.get(0)), 1);
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertNull(((ImageView) rows.get(0).findViewById(R.id.chatPicImageView)).getDrawable());
        adapter.onBindViewHolder(recycler.getChildViewHolder(rows.get(1)), 0);
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.newMessageIndicator).getVisibility());
        // Binding to the read room leaves the row with no background.
        assertNull(rows.get(1).getBackground());

        // The database delivers events on the writing thread, so the rows can be read straight
        // after these two sends. The first send creates a new room, 1_3; the second changes the
        // existing room 1_2.
        ChatMethod.send_massage_resent(3, 1, "Yo", "Cid", "Ann", "", "", "1_3");
        ChatMethod.send_massage_resent(2, 1, "Later", "Bob", "Ann", "", "", "1_2");
        rows = rows(recycler);
        assertEquals(3, rows.size());
        assertEquals("Later", text(rows.get(0), R.id.chatRecentMsgTextView));
        assertEquals("Cid", text(rows.get(2), R.id.chatTitleTextView));
        // Room 1_3 has no lastMsgSenderName, so its sender prefix is empty.
        assertEquals("", text(rows.get(2), R.id.recentMessageSenderNAme));
    }

    @Test
    public void searchKeepsOnlyRoomsWhoseNameMatches() throws Exception {
        ChatsActivity activity = startApp();
        RecyclerView recycler = activity.findViewById(R.id.chatsRecycler);
        EditText search = activity.findViewById(R.id.searchChats);

        // The mixed-case query still finds "Hikers", so the match ignores case.
        search.setText("hIK");
        waitForRowCount(recycler, 1);
        assertEquals("Hikers", text(rows(recycler).get(0), R.id.chatTitleTextView));

        // An empty query brings back both rooms.
        search.setText("");
        waitForRowCount(recycler, 2);
    }

    /** The filter works on a thread of its own and hands its result to the main thread. */
    private static void waitForRowCount(RecyclerView recycler, int count) throws InterruptedException {
        // Waits up to about two seconds in 20 ms steps, then asserts, so a timeout fails and
        // reports the actual row count.
        for (int i = 0; i < 100 && rows(recycler).size() != count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, rows(recycler).size());
    }

    @Test
    public void tappingARowOpensItsRoom() {
        ChatsActivity activity = startApp();
        // Row 1 is the group room g1.
        rows((RecyclerView) activity.findViewById(R.id.chatsRecycler)).get(1).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Group", intent.getStringExtra("chatType"));
        // The whole room model travels with the intent as a Serializable extra.
        assertEquals("g1", ((ChatRoomModel) intent.getSerializableExtra("intentChatRoom")).getChatRoomID());
    }

    @Test
    public void unbindClearsARowsViewsOnlyOnce() {
        RecyclerView recycler = startApp().findViewById(R.id.chatsRecycler);
        View row = rows(recycler).get(0);
        // The adapter's holder already has its fields bound to this row's views.
        ChatsRecyclerAdapter.MyViewHolder holder = (ChatsRecyclerAdapter.MyViewHolder) recycler.getChildViewHolder(row);
        assertSame(row.findViewById(R.id.chatTitleTextView), holder.chatTitleTextView);

        // Unbinding nulls the holder's bound fields, and ButterKnife throws IllegalStateException
        // on a second unbind of the same Unbinder.
        Unbinder unbinder = ButterKnife.bind(holder, row);
        unbinder.unbind();
        assertNull(holder.chatTitleTextView);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
