package mtc.cloudy.app2232428.new_chat;

import static mtc.cloudy.app2232428.TestDatabase.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mtc.cloudy.app2232428.TestDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a user does: signed in as user 1, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class ChatAppTest {

    @Before
    public void seedUsers() {
        TestDatabase.clear();
        TestDatabase.put("users/1", map("userName", "Ann"));
        TestDatabase.put("users/2", map("userName", "Bob"));
        TestDatabase.put("users/3", map("userName", "Cid"));
    }

    static ChatsActivity startApp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("userID", "1").commit();
        return Robolectric.buildActivity(ChatsActivity.class).setup().get();
    }

    /** Starts the activity that the given one started last, and checks that it is of the given type. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The recycler's rows once the posted work has run and it has laid out. */
    static List<View> rows(RecyclerView recycler) {
        shadowOf(Looper.getMainLooper()).idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }
}
