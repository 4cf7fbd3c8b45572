/*
 * Shows a list of chat rooms, one row each, and narrows it by a search on room names. The adapter
 * holds two list references: chatRooms, the full list passed in, and chatRoomsFiltered, which
 * starts as that same list and is what getItemCount and onBindViewHolder read. getFilter builds
 * the matching subset on the filter's worker thread, and publishResults swaps it in and refreshes
 * the rows. Binding fills each row from its ChatRoomModel, marks rooms the current user has not
 * seen, loads the room picture with Picasso and opens ChatRoomActivity on a tap of the row's
 * container.
 */
package mtc.cloudy.app2232428.new_chat.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import mtc.cloudy.app2232428.R;
import mtc.cloudy.app2232428.new_chat.ChatRoomActivity;
import mtc.cloudy.app2232428.new_chat.Models.ChatRoomModel;
import mtc.cloudy.app2232428.new_chat.PublicUtils;

public class ChatsRecyclerAdapter extends RecyclerView.Adapter<ChatsRecyclerAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Full, unfiltered list; the filter always searches this one, so an empty query brings every
     * room back.
     */
    private ArrayList<ChatRoomModel> chatRooms;
    /**
     * The list actually shown; it is the same object as chatRooms until a non-empty query replaces
     * it.
     */
    private ArrayList<ChatRoomModel> chatRoomsFiltered;
    String TAG = "test";
    int counter = 0;
    //constructor
    public ChatsRecyclerAdapter(Context context, ArrayList<ChatRoomModel> chatRooms) {
        this.context = context;
        this.chatRooms = chatRooms;
        // Because the reference is shared, changes the caller makes to its list show here until a
        // non-empty query replaces it.
        this.chatRoomsFiltered = chatRooms;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_new_chats, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The spinner is hidden by a successful image load in the callback below, or at once when
        // the room has no image.
        holder.progressBar.setVisibility(View.VISIBLE);
        // The position indexes the filtered list, not chatRooms, so it agrees with getItemCount.
        final ChatRoomModel chatRoomModel = chatRoomsFiltered.get(position);
        Log.d(TAG, "onBindViewHolder: " + position);
        // This listener on the whole row only logs; opening the room is done by the
        // containerLayout listener below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: " + position);
            }
        });


        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the room type, a source tag and the ChatRoomModel itself; putExtra with a
                // model object needs it to be Serializable or Parcelable.
                Intent intent = new Intent(context, ChatRoomActivity.class);
                intent.putExtra("chatType", chatRoomModel.getChatRoomType());
                intent.putExtra("intentSource", "ChatsFragment");
                intent.putExtra("intentChatRoom", chatRoomModel);
                context.startActivity(intent);

            }
        });

        holder.chatTitleTextView.setText(chatRoomModel.getChatRoomName());

        String chatPreviewMessages = chatRoomModel.getChatRoomLatestMessage();


        // Empty by default, so a room with no last sender shows no sender label; a sender name
        // such as user1 becomes "user1 : ".
        String lastMsgSenderNAme = "";
        if (chatRoomModel.getLastMsgSenderName() != null) {
            // The match is on user name, so messages from the current user show the you string;
            // PublicUtils.currentUser must be set before any row is bound.
            if (chatRoomModel.getLastMsgSenderName().equals(PublicUtils.currentUser.getUserName())) {
                lastMsgSenderNAme = context.getString(R.string.you);
            } else {
                lastMsgSenderNAme = chatRoomModel.getLastMsgSenderName() + " : ";
            }
        }

        holder.recentMessageSenderNAme.setText(lastMsgSenderNAme);
        holder.chatRecentMsgTextView.setText(chatPreviewMessages);

        String time = PublicUtils.getTime(chatRoomModel.getChatRoomLatestMessageTimeStamp());
        holder.chatTimeTextView.setText(time);


        // A room is unread when notSeenUsers has the current user's ID as a key. The row is then
        // tinted and the indicator shown; otherwise a recycled row gets back the plain look, with
        // the title's text colours.
        if (chatRoomModel.getNotSeenUsers() != null && chatRoomModel.getNotSeenUsers().containsKey(PublicUtils.currentUser.getUserID())) {
            holder.containerLayout.setBackgroundResource(R.color.gray1);
            holder.chatRecentMsgTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.chatTimeTextView.setTextColor(ContextCompat.getColor(context, R.color.greenDark));
            holder.newMessageIndicator.setVisibility(View.VISIBLE);
        } else {
            // Resource 0 removes the row's background, undoing the tint a recycled row may still
            // have.
            holder.containerLayout.setBackgroundResource(0);
            holder.chatRecentMsgTextView.setTextColor(holder.chatTitleTextView.getTextColors());
            holder.chatTimeTextView.setTextColor(holder.chatTitleTextView.getTextColors());
            holder.newMessageIndicator.setVisibility(View.GONE);
        }

        // Null or empty image URLs skip loading, and clear a recycled row's picture.
        if (chatRoomModel.getChatRoomImage() != null && !chatRoomModel.getChatRoomImage().isEmpty()){
            // Picasso's into() replaces any earlier request on the same view, so a recycled row
            // does not later receive the previous room's picture.
            Picasso.with(context).load(chatRoomModel.getChatRoomImage()).into(holder.chatPicImageView, new Callback() {
                @Override
                public void onSuccess() {
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
                @Override
                public void onError() {
                }
            });
        } else {
            // Cancelling first stops a load started for the row's previous room from arriving
            // after the picture is cleared.
            Picasso.with(context).cancelRequest(holder.chatPicImageView);
            holder.chatPicImageView.setImageDrawable(null);
            holder.progressBar.setVisibility(View.INVISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search the RecyclerView only asks for matching
        // rows.
        return chatRoomsFiltered.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.containerLayout)
        public LinearLayout containerLayout;
        /**
         * This field is package-private while the others are public; the binding class is in the
         * same package, so it can still set it.
         */
        @BindView(R.id.newMessageIndicator)
        AVLoadingIndicatorView newMessageIndicator;
        @BindView(R.id.progressmain)
        public ProgressBar progressBar;
        @BindView(R.id.chatPicImageView)
        public CircleImageView chatPicImageView;
        @BindView(R.id.chatTitleTextView)
        public TextView chatTitleTextView;
        @BindView(R.id.chatRecentMsgTextView)
        public TextView chatRecentMsgTextView;
        @BindView(R.id.chatTimeTextView)
        public TextView chatTimeTextView;

        @BindView(R.id.recentMessageSenderNAme)
        public TextView recentMessageSenderNAme;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads any field.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call; it keeps no state of its own and works only on the
        // adapter's lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the filter's own thread, so chatRoomsFiltered is left to publishResults.
                String charString = charSequence.toString();
                ArrayList<ChatRoomModel> matches;
                // An empty query returns chatRooms itself, not a copy. For the query "ab", both
                // sides are lower-cased, so names "Abba" and "Crab" both match.
                if (charString.isEmpty()) {
                    matches = chatRooms;
                } else {
                    ArrayList<ChatRoomModel> filteredList = new ArrayList<>();
                    for (ChatRoomModel chatRoomModel : chatRooms) {
                        // Case-insensitive substring match on the room name, so getChatRoomName
                        // must not return null for any room.
                        if (chatRoomModel.getChatRoomName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(chatRoomModel);
                        }
                    }
                    matches = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = matches;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, so swapping the list and notifying at the same point
                // keeps the RecyclerView consistent with its data; values is always the ArrayList
                // built above.
                chatRoomsFiltered = (ArrayList<ChatRoomModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
