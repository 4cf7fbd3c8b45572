package mtc.cloudy.app2232428.new_chat.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.Adapters.FlowRecyclerAdapter;
import mtc.cloudy.app2232428.new_chat.Adapters.GroupInfoMembersAdapter;
import mtc.cloudy.app2232428.new_chat.Models.AppUser;
import mtc.cloudy.app2232428.new_chat.Models.GroupModel;
import mtc.cloudy.app2232428.new_chat.PublicUtils;
import mtc.cloudy.app2232428.new_chat.Utils.AddMembersCallBacks;
import mtc.cloudy.app2232428.new_chat.Utils.ChildAddedListener;

/**
 * The settings of one group (argument groupID): its members, whom the admin may kick, and the
 * picking of users to add: a search list of the users who are neither members nor picked, and the
 * strip of those picked (PublicUtils.tempUsersForAddMembers).
 */
public class GroupSettingsFragment extends Fragment implements AddMembersCallBacks {
    private GroupModel groupModel;
    private final Set<String> memberIDs = new HashSet<>();
    private final ArrayList<AppUser> allUsers = new ArrayList<>();
    private final ArrayList<AppUser> members = new ArrayList<>();
    private final ArrayList<AppUser> pickedUsers = new ArrayList<>();
    private final ArrayList<AppUser> searchResults = new ArrayList<>();
    private RecyclerView membersRecycler;
    private EditText searchUsers;
    private SearchUsersAdapter searchAdapter;
    private FlowRecyclerAdapter flowAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_settings, container, false);
        final TextView groupName = view.findViewById(R.id.groupName);
        membersRecycler = view.findViewById(R.id.membersRecycler);
        membersRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        PublicUtils.tempUsersForAddMembers.clear();
        flowAdapter = new FlowRecyclerAdapter(getContext(), pickedUsers, this);
        RecyclerView flowRecycler = view.findViewById(R.id.flowRecycler);
        flowRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        flowRecycler.setAdapter(flowAdapter);

        searchAdapter = new SearchUsersAdapter();
        RecyclerView searchRecycler = view.findViewById(R.id.searchRecycler);
        searchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycler.setAdapter(searchAdapter);
        searchUsers = view.findViewById(R.id.searchUsers);
        searchUsers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSearchRecycler();
            }
        });

        final String groupID = getArguments().getString("groupID");
        PublicUtils.firebaseReference.child("groups").addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                if (snapshot.getKey().equals(groupID)) {
                    Map<String, Object> group = (Map<String, Object>) snapshot.getValue();
                    groupModel = new GroupModel(groupID, (String) group.get("groupName"), (String) group.get("groupAdminID"));
                    groupName.setText(groupModel.getGroupName());
                    if (group.get("members") instanceof Map) {
                        memberIDs.addAll(((Map<String, Object>) group.get("members")).keySet());
                    }
                    listenToUsers();
                }
            }
        });
        return view;
    }

    private void listenToUsers() {
        PublicUtils.firebaseReference.child("users").addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                AppUser user = new AppUser(snapshot);
                allUsers.add(user);
                if (memberIDs.contains(user.getUserID())) {
                    // A new adapter takes the signed-in user out of the members again.
                    members.add(user);
                    membersRecycler.setAdapter(new GroupInfoMembersAdapter(getContext(), members, groupModel));
                }
                updateSearchRecycler();
            }
        });
    }

    @Override
    public void updateSearchRecycler() {
        String query = searchUsers.getText().toString().toLowerCase();
        searchResults.clear();
        for (AppUser user : allUsers) {
            if (!memberIDs.contains(user.getUserID()) && !PublicUtils.tempUsersForAddMembers.contains(user)
                    && user.getUserName().toLowerCase().contains(query)) {
                searchResults.add(user);
            }
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Writes notifications/&lt;userID&gt;/&lt;groupID&gt; (type and groupName) for each user. It needs
     * nothing of the fragment's own, so it also works on one that was only constructed.
     */
    public void sendNotification(ArrayList<String> userIDs, String groupID, String type, String groupName) {
        for (String userID : userIDs) {
            Map<String, Object> notification = new HashMap<>();
            notification.put("type", type);
            notification.put("groupName", groupName);
            PublicUtils.firebaseReference.child("notifications").child(userID).child(groupID).updateChildren(notification);
        }
    }

    private void pick(AppUser user) {
        PublicUtils.tempUsersForAddMembers.add(user);
        pickedUsers.add(user);
        flowAdapter.notifyDataSetChanged();
        updateSearchRecycler();
    }

    /** The search list's rows: a user's name; a tap picks the user. */
    private class SearchUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final AppUser user = searchResults.get(position);
            ((TextView) holder.itemView).setText(user.getUserName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return searchResults.size();
        }
    }
}
