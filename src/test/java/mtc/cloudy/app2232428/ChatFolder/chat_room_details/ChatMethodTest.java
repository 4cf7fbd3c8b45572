package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import static mtc.cloudy.app2232428.TestDatabase.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mtc.cloudy.app2232428.TestDatabase;

import org.junit.Before;
import org.junit.Test;

public class ChatMethodTest {

    @Before
    public void clearDatabase() {
        TestDatabase.clear();
    }

    @Test
    public void roomIdPutsTheSmallerUserIdFirstAndStoresTheConversation() {
        assertEquals("3_12", ChatMethod.creat_chate_room(12, 3));
        assertEquals("3_12", ChatMethod.creat_chate_room(3, 12));

        Map<String, Object> conversation = (Map<String, Object>) get("Conversation/3_12");
        assertEquals("3_12", conversation.get("Conv_Id"));
        assertEquals("Single", conversation.get("Conv_Type"));
        assertEquals("12", conversation.get("User_Id"));
    }

    @Test
    public void messagesSentInTheSameSecondAreAllStoredInOrder() {
        long before = ChatMethod.get_TimeStamp();
        assertEquals("1_2", ChatMethod.creat_massage_room(1, 2, "Hello", "Ann", "file:///ann.png", "1_2", ""));
        ChatMethod.creat_massage_room(2, 1, "Hi Ann", "Bob", "", "1_2", "");

        Map<String, Object> messages = (Map<String, Object>) get("SupportMessage/1_2");
        assertEquals(2, messages.size());
        Iterator<Object> sent = messages.values().iterator();
        Map<String, Object> message = (Map<String, Object>) sent.next();
        assertEquals("Hello", message.get("Msg_text"));
        assertEquals("1", message.get("Sender_Id"));
        assertEquals("Ann", message.get("name_user"));
        long time = (Long) message.get("Timestamp");
        assertEquals(0, time % 1000);
        assertTrue(time >= before && time <= ChatMethod.get_TimeStamp());
        assertEquals("Hi Ann", ((Map<String, Object>) sent.next()).get("Msg_text"));
    }

    @Test
    public void recentEntryOfEachUserNamesTheOtherOne() {
        ChatMethod.send_massage_resent(1, 2, "Hi", "Ann", "Bob", "ann.png", "bob.png", "1_2");

        Map<String, Object> senders = (Map<String, Object>) get("Recent/1/1_2");
        assertEquals("Hi", senders.get("Last_Msg"));
        assertEquals("Bob", senders.get("title"));
        assertEquals("bob.png", senders.get("Image_user"));
        assertEquals("2", senders.get("reciver"));

        Map<String, Object> receivers = (Map<String, Object>) get("Recent/2/1_2");
        assertEquals("Hi", receivers.get("Last_Msg"));
        assertEquals("Ann", receivers.get("title"));
        assertEquals("ann.png", receivers.get("Image_user"));
        assertEquals("1", receivers.get("reciver"));
    }

    @Test
    public void allMessagesOfARoomComeWithTheirSendersAndNoOtherRoomsMessages() {
        TestDatabase.put("SupportMessage/1_2/1000", TestDatabase.map("Msg_text", "first", "Sender_Id", "1"));
        TestDatabase.put("SupportMessage/1_2/2000", TestDatabase.map("Msg_text", "second", "Sender_Id", "2"));
        TestDatabase.put("SupportMessage/1_3/1000", TestDatabase.map("Msg_text", "elsewhere", "Sender_Id", "3"));

        List<modules_chat> messages = ChatMethod.getAllMassage("1_2");
        assertEquals(2, messages.size());
        assertEquals("1", messages.get(0).getConv_Id());
        assertEquals("first", messages.get(0).getMsg_text());
        assertEquals("2", messages.get(1).getConv_Id());
        assertEquals("second", messages.get(1).getMsg_text());

        List<modules_chat> otherRoom = ChatMethod.getAllMassage("1_3");
        assertEquals(1, otherRoom.size());
        assertEquals("elsewhere", otherRoom.get(0).getMsg_text());
    }
}
