/*
 * Shows the users chosen so far for adding to a group as chips, each with a picture, a shortened
 * name and a delete button. appUsers comes from the caller and is shown as given. A delete tap
 * removes that user from the shared PublicUtils.tempUsersForAddMembers list, rebuilds appUsers
 * from it, refreshes the chips and calls updateSearchRecycler on the AddMembersCallBacks, so the
 * search list can update too. appUsers is therefore kept as a mirror of the shared list.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.PublicUtils;
import mtc.cloudy.app2232428.new_chat.Utils.AddMembersCallBacks;

public class FlowRecyclerAdapter extends RecyclerView.Adapter<FlowRecyclerAdapter.FlowUserViewHolder> {

    private Context context;
    private ArrayList<AppUser> appUsers;
    /**
     * Receives updateSearchRecycler after each removal of a chip.
     */
    private AddMembersCallBacks fragemnt;

    public FlowRecyclerAdapter(Context context, ArrayList<AppUser> appUsers, AddMembersCallBacks fragemnt) {
        this.fragemnt = fragemnt;
        this.context = context;
        this.appUsers = appUsers;
    }

    @NonNull
    @Override
    public FlowUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_flowlayout, parent, false);
        return new FlowUserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final FlowUserViewHolder holder, int position) {
        final AppUser appUser = appUsers.get(position);

        // Only a successful load hides the spinner.
        Picasso.with(context).load(appUser.getUserURL()).into(holder.userImage,new Callback() {
            @Override
            public void onSuccess() {
                holder.progressMember.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError() {

            }
        });

        String UserName = appUser.getUserName();
        // Names longer than 8 characters keep their first 7 and get "..": "abcdefghij" (10)
        // becomes "abcdefg..". A name of exactly 8 is shown whole.
        if (UserName.length() > 8) {
            UserName = UserName.substring(0, 7) + "..";
        }
        holder.userNameFlow.setText(UserName);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users are matched by ID, so the chip's own AppUser object does not need to be
                // the one held in the shared list.
                for (int i = 0; i < PublicUtils.tempUsersForAddMembers.size(); i++) {
                    if (PublicUtils.tempUsersForAddMembers.get(i).getUserID().equals(appUser.getUserID())) {
                        PublicUtils.tempUsersForAddMembers.remove(i);
                        // appUsers must be a separate list from tempUsersForAddMembers, because
                        // clear() on a shared object would empty both before addAll runs.
                        appUsers.clear();
                        appUsers.addAll(PublicUtils.tempUsersForAddMembers);
                        notifyDataSetChanged();
                        fragemnt.updateSearchRecycler();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return appUsers.size();
    }

    static class FlowUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userImage)
        CircleImageView userImage;
        @BindView(R.id.userNameFlow)
        TextView userNameFlow;
        @BindView(R.id.progressMember)
        ProgressBar progressMember;
        @BindView(R.id.delete)
        CircleImageView delete;

        FlowUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
