/*
 * Holds a chat_card1 row and shows an item's text in its tv_input_text field.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import android.view.View;
import android.widget.TextView;

import mtc.cloudy.app2232428.R;

public class ChatInputVH extends BaseViewHolder {
    private TextView tvInputText;

    public ChatInputVH(View itemView) {
        super(itemView);
        // The field is looked up once here, so each rebind only sets text.
        tvInputText = itemView.findViewById(R.id.tv_input_text);
    }

    @Override
    public void onBindView(ChatObject chatObject) {
        tvInputText.setText(chatObject.getText());
    }
}
