package setup;

import android.app.Application;

import org.xutils.x;

/**
 * Sets up xUtils, which NetWorkHelper calls through x.http().
 */
public class AppSetup {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void init(Application application) {
            x.Ext.init(application);
        }
    }
}
