package mtc.cloudy.app2232428.new_chat.Utils;

/**
 * Implemented by the screen that picks new group members; told when a picked user is taken out.
 */
public interface AddMembersCallBacks {
    void updateSearchRecycler();
}
