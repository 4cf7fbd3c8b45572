package mtc.cloudy.app2232428;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import mtc.cloudy.app2232428.new_chat.Utils.ChildAddedListener;

/** Writes and reads the in-memory database by path, for the tests. */
public class TestDatabase {
    public static final DatabaseReference ROOT = FirebaseDatabase.getInstance().getReference();

    public static void clear() {
        ROOT.setValue(null);
    }

    public static void put(String path, Object value) {
        ROOT.child(path).setValue(value);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The value at a path, or null: read as the app reads, through its parent's child events. */
    public static Object get(String path) {
        int cut = path.lastIndexOf('/');
        final String key = path.substring(cut + 1);
        final Object[] found = new Object[1];
        ROOT.child(path.substring(0, Math.max(cut, 0))).addChildEventListener(new ChildAddedListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildKey) {
                if (snapshot.getKey().equals(key) && found[0] == null) {
                    found[0] = snapshot.getValue();
                }
            }
        });
        return found[0];
    }
}
