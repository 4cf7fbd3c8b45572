package mtc.cloudy.app2232428.new_chat.Utils;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * A ChildEventListener for the screens that read the children there are and those added later; the
 * other events are ignored unless a subclass overrides them.
 */
public abstract class ChildAddedListener implements ChildEventListener {
    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildKey) {
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildKey) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
