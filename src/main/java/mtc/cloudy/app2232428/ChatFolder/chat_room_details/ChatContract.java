/*
 * Pairs a presenter, which owns the message list and handles typed text, with a view that it tells
 * to refresh and scroll.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import java.util.ArrayList;

public interface ChatContract {

    interface Presenter {
        void attachView(View view);

        ArrayList<ChatObject> getChatObjects();

        void onEditTextActionDone(String messageText);

    }

    interface View {
        void notifyAdapterObjectAdded(int objposition);

        void scrollChatDown();
    }

}
