/*
 * Lists a group's members, without the current user, for a group info screen. Each row shows the
 * member's name and picture, and a tap opens PersonInfoActivity with the member's ID. When a
 * GroupModel is given and the current user is its admin, rows also get a kick action. That action
 * removes the member through PublicUtils, records them under the group's blockedUsersFromGroup in
 * Firebase, sends a "type3" notification and drops the row.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Fragments.GroupSettingsFragment;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.Models.GroupModel;
import mtc.cloudy.app2232428.new_chat.PersonInfoActivity;
import mtc.cloudy.app2232428.new_chat.PublicUtils;

public class GroupInfoMembersAdapter extends RecyclerView.Adapter<GroupInfoMembersAdapter.AllUsersViewHolder> {

    private Context context;
    private ArrayList<AppUser> groupMembers;
    /**
     * Null when the two-argument constructor is used, in which case the kick setup is skipped for
     * every row.
     */
    private GroupModel groupModel;

    public GroupInfoMembersAdapter(Context context, ArrayList<AppUser> groupMembers) {
        this.context = context;
        this.groupMembers = groupMembers;
        // Removes the current user from the caller's own list, not from a copy, so the caller's
        // list changes too.
        for (int i = 0; i < groupMembers.size(); i++) {
            if (groupMembers.get(i).getUserID().equals(PublicUtils.currentUser.getUserID())) {
                groupMembers.remove(i);
            }
        }
    }

    public GroupInfoMembersAdapter(Context context, ArrayList<AppUser> groupMembers, GroupModel groupModel) {
        this.context = context;
       this.groupMembers = groupMembers;
        this.groupModel = groupModel;
        // Same removal as in the other constructor; it also changes the list that was passed in.
        for (int i = 0; i < groupMembers.size(); i++) {
            if (groupMembers.get(i).getUserID().equals(PublicUtils.currentUser.getUserID())) {
                groupMembers.remove(i);
            }
        }
    }

    @NonNull
    @Override
    public AllUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_member_layout, parent, false);
        return new AllUsersViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AllUsersViewHolder holder, int position) {

        final AppUser member = groupMembers.get(position);
        holder.memberName.setText(member.getUserName());
        // Loaded without a callback; progressMember is not touched anywhere in this adapter.
        Picasso.with(context ).load(member.getUserURL()).into(holder.memberImage);
        // The send-message button is hidden on every row.
        holder.sendMemeberMessage.setVisibility(View.GONE);
        holder.containerOfUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonInfoActivity.class);
                   // The member's ID is the only extra, under the key personID.
                   intent.putExtra("personID", member.getUserID());
                context.startActivity(intent);
            }
        });
        // The kick setup needs a group with an admin ID equal to the current user's ID; a null
        // model or a null admin ID skips it.
        if (groupModel != null && groupModel.getGroupAdminID() != null && groupModel.getGroupAdminID().equals(PublicUtils.currentUser.getUserID())) {
            holder.kickMember.setVisibility(View.VISIBLE);
            holder.kickMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PublicUtils.kickGroupMember(member.getUserID(), groupModel.getGroupID());
                    // Stores the group ID as the value at
                    // groups/<groupID>/blockedUsersFromGroup/<memberID>, marking this member as
                    // blocked from the group.
                    PublicUtils.firebaseReference.child("groups").child(groupModel.getGroupID()).child("blockedUsersFromGroup").child(member.getUserID()).setValue(groupModel.getGroupID());

                    ArrayList<String> userIDs=new ArrayList<>();
                    userIDs.add(member.getUserID());

                    // A fresh GroupSettingsFragment is created just for this call to
                    // sendNotification, with the kicked member as the only recipient.
                    new GroupSettingsFragment().sendNotification(userIDs,groupModel.getGroupID(),"type3",groupModel.getGroupName());

                    // Removes the member by object rather than by the bound position, so the right
                    // row goes even if the list shifted since binding; notifyDataSetChanged then
                    // redraws all rows.
                    groupMembers.remove(member);
                    notifyDataSetChanged();
                    Snackbar.make(v, context.getString(R.string.user_kicked_blocked), Snackbar.LENGTH_LONG).show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return groupMembers.size();
    }

    static class AllUsersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.memberImage)
        CircleImageView memberImage;
        @BindView(R.id.userName)
        TextView memberName;
        @BindView(R.id.sendMemeberMessage)
        ImageView sendMemeberMessage;
        @BindView(R.id.containerOfMember)
        LinearLayout containerOfUserLayout;
        @BindView(R.id.progressMember)
        ProgressBar progressMember;
        @BindView(R.id.kickMember)
        TextView kickMember;


        AllUsersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
