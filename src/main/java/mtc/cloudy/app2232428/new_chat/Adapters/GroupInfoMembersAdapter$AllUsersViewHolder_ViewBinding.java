/*
 * Wires the six views of a group-member row into a GroupInfoMembersAdapter.AllUsersViewHolder and
 * releases them again. The constructor finds each view in the source by resource ID and type and
 * sets the matching field; unbind, which may run only once, nulls all six.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mtc.cloudy.app2232428.R;

public class GroupInfoMembersAdapter$AllUsersViewHolder_ViewBinding implements Unbinder {
  private GroupInfoMembersAdapter.AllUsersViewHolder target;

  @UiThread
  public GroupInfoMembersAdapter$AllUsersViewHolder_ViewBinding(GroupInfoMembersAdapter.AllUsersViewHolder target,
      View source) {
    this.target = target;

    target.memberImage = Utils.findRequiredViewAsType(source, R.id.memberImage, "field 'memberImage'", CircleImageView.class);
    // The field memberName is bound to the layout ID userName.
    target.memberName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'memberName'", TextView.class);
    target.sendMemeberMessage = Utils.findRequiredViewAsType(source, R.id.sendMemeberMessage, "field 'sendMemeberMessage'", ImageView.class);
    // The field containerOfUserLayout is bound to the layout ID containerOfMember.
    target.containerOfUserLayout = Utils.findRequiredViewAsType(source, R.id.containerOfMember, "field 'containerOfUserLayout'", LinearLayout.class);
    target.progressMember = Utils.findRequiredViewAsType(source, R.id.progressMember, "field 'progressMember'", ProgressBar.class);
    target.kickMember = Utils.findRequiredViewAsType(source, R.id.kickMember, "field 'kickMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInfoMembersAdapter.AllUsersViewHolder target = this.target;
    // A second unbind throws here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberImage = null;
    target.memberName = null;
    target.sendMemeberMessage = null;
    target.containerOfUserLayout = null;
    target.progressMember = null;
    target.kickMember = null;
  }
}
