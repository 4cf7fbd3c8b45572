/*
 * Common base for chat row holders, so the adapter can bind any row through one abstract
 * onBindView call.
 */
package mtc.cloudy.app2232428.ChatFolder.chat_room_details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindView(ChatObject chatObject);

}
