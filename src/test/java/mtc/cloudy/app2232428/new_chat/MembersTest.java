/*
 * Covers group settings and member info. Before each test, seedGroups writes users 4 and 5 and two
 * groups in user 1's recent list. In g1, user 1 is admin over members 1, 2 and 3; in g2, user 2 is
 * admin over members 1 and 2. Each test reaches the settings through openGroupSettings, which
 * opens the chats list row, then the room, then its settings button. The tests then check the
 * member rows, kicking, opening a member's info to start a chat, and moving picked users between
 * the search list and the strip.
 */
package mtc.cloudy.app2232428.new_chat;

import static mtc.cloudy.app2232428.TestDatabase.get;
import static mtc.cloudy.app2232428.TestDatabase.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.TestDatabase;

import org.junit.Before;
import org.junit.Test;

/** Group settings (members, kick, picking new members) and a member's info. */
public class MembersTest extends ChatAppTest {

    @Before
    public void seedGroups() {
        // Users 4 and 5 are in no seeded group, so the add-members search in g1 offers them.
        TestDatabase.put("users/4", map("userName", "Dana"));
        TestDatabase.put("users/5", map("userName", "Eve"));
        // User 1, the signed-in user, is g1's admin, so kick buttons show there.
        TestDatabase.put("groups/g1", map("groupName", "Hikers", "groupAdminID", "1",
                "members", map("1", true, "2", true, "3", true)));
        // User 2 is g2's admin, so user 1 sees no kick button in g2.
        TestDatabase.put("groups/g2", map("groupName", "Cooks", "groupAdminID", "2", "members", map("1", true, "2", true)));
        // In these tests, row 0 of the chats list opens g1 and row 1 opens g2.
        TestDatabase.put("Recent/1/g1", map("Conv_Id", "g1", "Conv_type", "Group", "title", "Hikers", "Timestamp", 1L));
        TestDatabase.put("Recent/1/g2", map("Conv_Id", "g2", "Conv_type", "Group", "title", "Cooks", "Timestamp", 1L));
    }

    /** Opens the chats list's given group room and its settings. */
    private static ChatRoomActivity openGroupSettings(int row) {
        ChatsActivity chats = startApp();
        rows((RecyclerView) chats.findViewById(R.id.chatsRecycler)).get(row).performClick();
        ChatRoomActivity room = startNext(chats, ChatRoomActivity.class);
        room.findViewById(R.id.groupSettingsButton).performClick();
        // Runs the work that the settings button posted before the test reads the settings views.
        shadowOf(Looper.getMainLooper()).idle();
        return room;
    }

    @Test
    public void adminSeesTheOtherMembersAndKicksOne() {
        ChatRoomActivity room = openGroupSettings(0);
        RecyclerView members = room.findViewById(R.id.membersRecycler);
        List<View> rows = rows(members);
        // Two rows, Bob and Cid: the signed-in user is not listed among the members.
        assertEquals(2, rows.size());
        assertEquals("Bob", text(rows.get(0), R.id.userName));
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.kickMember).getVisibility());

        // Kicking Bob removes him from g1's members and records the block with the group's id as
        // its value. It also writes a type3 notification carrying the group name for user 2.
        rows.get(0).findViewById(R.id.kickMember).performClick();
        assertNull(get("groups/g1/members/2"));
        assertEquals("g1", get("groups/g1/blockedUsersFromGroup/2"));
        assertEquals("type3", get("notifications/2/g1/type"));
        assertEquals("Hikers", get("notifications/2/g1/groupName"));
        rows = rows(members);
        assertEquals(1, rows.size());
        assertEquals("Cid", text(rows.get(0), R.id.userName));
        assertEquals(room.getString(R.string.user_kicked_blocked),
                text(room.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));
    }

    @Test
    public void othersCannotKick() {
        ChatRoomActivity room = openGroupSettings(1);
        View member = rows((RecyclerView) room.findViewById(R.id.membersRecycler)).get(0);
        assertEquals("Bob", text(member, R.id.userName));
        // User 1 is not g2's admin, so the kick button is gone.
        assertEquals(View.GONE, member.findViewById(R.id.kickMember).getVisibility());
    }

    @Test
    public void memberInfoStartsAConversation() {
        ChatRoomActivity room = openGroupSettings(0);
        // Row 1 is Cid, since row 0 is Bob.
        rows((RecyclerView) room.findViewById(R.id.membersRecycler)).get(1).performClick();
        PersonInfoActivity person = startNext(room, PersonInfoActivity.class);
        assertEquals("Cid", text(person.getWindow().getDecorView(), R.id.personName));

        person.findViewById(R.id.startChatButton).performClick();
        ChatRoomActivity chat = startNext(person, ChatRoomActivity.class);
        assertEquals("Cid", chat.getTitle().toString());
        // Starting the chat writes conversation 1_3, made from the user ids 1 and 3.
        assertEquals("1_3", get("Conversation/1_3/Conv_Id"));
    }

    @Test
    public void pickedUserMovesToTheStripAndBackOnDelete() {
        ChatRoomActivity room = openGroupSettings(0);
        RecyclerView search = room.findViewById(R.id.searchRecycler);
        RecyclerView strip = room.findViewById(R.id.flowRecycler);
        assertEquals(2, rows(search).size());
        ((EditText) room.findViewById(R.id.searchUsers)).setText("DA");
        assertEquals(1, rows(search).size());

        // Picking Dana takes her out of the filtered search list, puts her in the strip and adds
        // her to PublicUtils.tempUsersForAddMembers.
        rows(search).get(0).performClick();
        assertEquals(0, rows(search).size());
        assertEquals("Dana", text(rows(strip).get(0), R.id.userNameFlow));
        assertEquals("4", PublicUtils.tempUsersForAddMembers.get(0).getUserID());

        // Deleting from the strip empties it and the shared temporary list, and Dana returns to
        // the search rows, shown through android.R.id.text1.
        rows(strip).get(0).findViewById(R.id.delete).performClick();
        assertEquals(0, rows(strip).size());
        assertTrue(PublicUtils.tempUsersForAddMembers.isEmpty());
        assertEquals("Dana", text(rows(search).get(0), android.R.id.text1));
    }
}
