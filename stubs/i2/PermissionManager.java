package i2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the permission library: b(activity).c(request, callback) asks the system for the
 * request's permissions through the activity's result registry and reports the system's answer.
 */
public class PermissionManager {
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private final ComponentActivity activity;

    private PermissionManager(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    public static PermissionManager b(Activity activity) {
        return new PermissionManager(activity);
    }

    public void c(PermissionRequest request, PermissionCallback callback) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("i2.permissions." + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> denied = new ArrayList<>();
                    for (String permission : request.permissions) {
                        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            denied.add(permission);
                        }
                    }
                    if (denied.isEmpty()) {
                        callback.onGranted();
                    } else {
                        callback.onDenied(denied);
                    }
                });
        launcher[0].launch(request.permissions);
    }
}
