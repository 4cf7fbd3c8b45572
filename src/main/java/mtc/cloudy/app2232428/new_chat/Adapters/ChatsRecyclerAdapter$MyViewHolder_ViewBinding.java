/*
 * Wires a chat-list row's views into a ChatsRecyclerAdapter.MyViewHolder and later releases them.
 * The constructor looks up eight views in the given source view by resource ID, checks each one's
 * type, and stores it straight into the holder's field; unbind then nulls the same fields. The
 * calls must come in that order, and unbind may run only once, since the stored target is what
 * marks the bindings as live.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import mtc.cloudy.app2232428.R;

public class ChatsRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null so that a second call can be
   * detected.
   */
  private ChatsRecyclerAdapter.MyViewHolder target;

  @UiThread
  public ChatsRecyclerAdapter$MyViewHolder_ViewBinding(ChatsRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws at once, with the
    // quoted field name in the message, instead of leaving a null field to fail later.
    target.chatPicImageView = Utils.findRequiredViewAsType(source, R.id.chatPicImageView, "field 'chatPicImageView'", CircleImageView.class);
    target.chatTitleTextView = Utils.findRequiredViewAsType(source, R.id.chatTitleTextView, "field 'chatTitleTextView'", TextView.class);
    target.chatRecentMsgTextView = Utils.findRequiredViewAsType(source, R.id.chatRecentMsgTextView, "field 'chatRecentMsgTextView'", TextView.class);
    target.chatTimeTextView = Utils.findRequiredViewAsType(source, R.id.chatTimeTextView, "field 'chatTimeTextView'", TextView.class);
    target.recentMessageSenderNAme = Utils.findRequiredViewAsType(source, R.id.recentMessageSenderNAme, "field 'recentMessageSenderNAme'", TextView.class);
    // The field progressBar is bound to the layout ID progressmain, so here the Java name and the
    // ID differ.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressmain, "field 'progressBar'", ProgressBar.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", LinearLayout.class);
    target.newMessageIndicator = Utils.findRequiredViewAsType(source, R.id.newMessageIndicator, "field 'newMessageIndicator'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsRecyclerAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so any repeat call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatPicImageView = null;
    target.chatTitleTextView = null;
    target.chatRecentMsgTextView = null;
    target.chatTimeTextView = null;
    target.recentMessageSenderNAme = null;
    target.progressBar = null;
    target.containerLayout = null;
    target.newMessageIndicator = null;
  }
}
