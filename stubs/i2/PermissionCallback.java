package i2;

import java.util.List;

/**
 * Stand-in for the permission library's callback: onGranted when every permission asked for is
 * granted, else onDenied with the denied ones.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> denied);
}
