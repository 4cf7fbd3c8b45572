/*
 * Wires the four views of an add-members chip into a FlowRecyclerAdapter.FlowUserViewHolder and
 * releases them again. The constructor finds each view in the source by resource ID, checks its
 * type and sets the holder's field; unbind nulls the same four fields and throws if it is called a
 * second time.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mtc.cloudy.app2232428.R;

public class FlowRecyclerAdapter$FlowUserViewHolder_ViewBinding implements Unbinder {
  private FlowRecyclerAdapter.FlowUserViewHolder target;

  @UiThread
  public FlowRecyclerAdapter$FlowUserViewHolder_ViewBinding(FlowRecyclerAdapter.FlowUserViewHolder target,
      View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.userNameFlow = Utils.findRequiredViewAsType(source, R.id.userNameFlow, "field 'userNameFlow'", TextView.class);
    target.progressMember = Utils.findRequiredViewAsType(source, R.id.progressMember, "field 'progressMember'", ProgressBar.class);
    // delete has the same view type as userImage, so both are looked up as CircleImageView.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowRecyclerAdapter.FlowUserViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.userNameFlow = null;
    target.progressMember = null;
    target.delete = null;
  }
}
