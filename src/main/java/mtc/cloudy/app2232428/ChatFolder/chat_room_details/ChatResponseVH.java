/*
 * Holds a chat_card2 row, used for type 1 and any unknown type, and shows an item's text in
 * tv_response_text.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import android.view.View;
import android.widget.TextView;

import mtc.cloudy.app2232428.R;

public class ChatResponseVH extends BaseViewHolder {
    private TextView tvResponseText;

    public ChatResponseVH(View itemView) {
        super(itemView);
        // The field is found once per holder, and every later binding reuses it.
        tvResponseText = itemView.findViewById(R.id.tv_response_text);
    }

    @Override
    public void onBindView(ChatObject chatObject) {
        tvResponseText.setText(chatObject.getText());
    }
}
