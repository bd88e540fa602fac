package boot;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Starts what the libraries' own manifest providers would start; their manifests aren't merged
 * into the app's, so utilcode gets its Application here.
 */
public class AppBoot {
    public static void init(Application application) {
        Utils.init(application);
    }
}
