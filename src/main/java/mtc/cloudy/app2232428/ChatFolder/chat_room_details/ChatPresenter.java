/*
 * Keeps the screen's chat list, which starts with one greeting response read from the app's string
 * resources. Each finished edit-text entry becomes an input item that the attached view is told
 * about.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.settings.APP;

public class ChatPresenter implements ChatContract.Presenter {

    private ArrayList<ChatObject> chatObjects;
    private ChatContract.View view;

    public ChatPresenter() {
        chatObjects = new ArrayList<>();
        ChatResponse chatResponse = new ChatResponse();
        chatResponse.setText(APP.getInstance()
                .getApplicationContext().getString(R.string.greetingMessage));
        chatObjects.add(chatResponse);
    }

    @Override
    public void attachView(ChatContract.View view) {
        this.view = view;
    }

    @Override
    public ArrayList<ChatObject> getChatObjects() {
        return chatObjects;
    }

    /**
     * attachView must run first, because view is used without a null check. The index passed is
     * that of the new last item, for example 1 for the first message after the greeting.
     */
    @Override
    public void onEditTextActionDone(String messageText) {
        ChatInput chatInput = new ChatInput();
        chatInput.setText(messageText);
        chatObjects.add(chatInput);
        view.notifyAdapterObjectAdded(chatObjects.size() - 1);
        view.scrollChatDown();
    }

}
