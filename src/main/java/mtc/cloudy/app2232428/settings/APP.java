package mtc.cloudy.app2232428.settings;

import android.app.Application;

/**
 * The application, reachable from code that has no context of its own.
 */
public class APP extends Application {
    private static APP instance;

    public static APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
