/*
 * Shows chat messages in a RecyclerView and picks each row's layout from the item's getType value:
 * 0 inflates chat_card1 with ChatInputVH, and any other value inflates chat_card2 with
 * ChatResponseVH. The two set_ methods append a message of the matching kind, refresh the list and
 * ask the passed view to scroll down.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;

public class ChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so items that another holder of the same list
     * adds show up here after a notify call.
     */
    private ArrayList<ChatObject> chatObjects;

    public ChatAdapter(ArrayList<ChatObject> chatObjects) {
        this.chatObjects = chatObjects;
    }

    public void set_me_massage(String massage, ChatContract.View view) {
        ChatInput cc = new ChatInput();
        cc.setText(massage);
        chatObjects.add(cc);
        // notifyDataSetChanged redraws every row, not only the one appended at the end.
        notifyDataSetChanged();
        view.scrollChatDown();
    }

    public void set_sender_massage(String massage, ChatContract.View view) {
        ChatResponse cr = new ChatResponse();
        cr.setText(massage);
        chatObjects.add(cr);
        notifyDataSetChanged();
        view.scrollChatDown();

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            // ChatInput
            case 0: {
                View view = inflater.inflate(R.layout.chat_card1, parent, false);
                return new ChatInputVH(view);
            }
            // ChatResponse
            case 1: {
                View view = inflater.inflate(R.layout.chat_card2, parent, false);
                return new ChatResponseVH(view);
            }

            // Any type other than 0 or 1 falls back to the response layout.
            default: {
                View view = inflater.inflate(R.layout.chat_card2, parent, false);
                return new ChatResponseVH(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(chatObjects.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return chatObjects.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return chatObjects.size();
    }
}
