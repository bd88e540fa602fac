/*
 * Asks for Android runtime permissions behind a consent dialog. checkPermission collects the
 * permissions not yet granted and joins their explanation lines from the static PermissionTip map
 * into one message. Only after the user taps the positive button does it hand those permissions to
 * PermissionManager, and the outcome reaches the caller through OnPermissionListener. Below API
 * 23, or when nothing is missing, the listener gets onGranted at once without a dialog.
 */
package com.peldevo.paint.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import i2.PermissionCallback;
import i2.PermissionManager;
import i2.PermissionRequest;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PermissionTool {

    public static void checkPermission(final Activity activity, final OnPermissionListener onPermissionListener, String... permissions) {
        // Runtime permission checks exist only from API 23; earlier ones grant manifest
        // permissions at install, so success is reported directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            List<String> mPermissionList = new LinkedList<>();
            boolean hasDenied = false;
            StringBuilder sb = new StringBuilder();
            for (String permission : permissions) {

                // Only denied permissions are requested again. One with no PermissionTip entry is
                // still requested but adds no line to the message.
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    mPermissionList.add(permission);
                    hasDenied = true;

                    if (!TextUtils.isEmpty(PermissionTip.get(permission))) {
                        sb.append(PermissionTip.get(permission));
                        sb.append("\n");
                    }
                }
            }

            if (hasDenied) {
                // The message is the tip lines followed by a fixed note. setCancelable(false)
                // leaves the two buttons as the only way out: the positive one starts the system
                // request, and the negative one reports onDenied.
                AlertDialog alertDialog = new AlertDialog.Builder(activity).setMessage(sb + "\n·您可以随时前往“设置”>“权限管理”，选择关闭以上权限调用以及撤回您的同意,撤回同意后APP仍然可以继续使用。").setPositiveButton("好的", (dialog, which) -> {
                    dialog.dismiss();

                    // The request holds only the missing permissions. The denied list given to the
                    // callback is not passed on, so the listener learns only that something was
                    // refused.
                    PermissionManager.b(activity).c(new PermissionRequest.Builder().permissions(mPermissionList.toArray(new String[0])).build(), new PermissionCallback() {
                        @Override
                        public void onDenied(List<String> denied) {

                            onPermissionListener.onDenied();

                        }

                        @Override
                        public void onGranted() {

                            onPermissionListener.onGranted();


                        }
                    });

                }).setNegativeButton("取消", (dialog, which) -> {

                    dialog.dismiss();
                    onPermissionListener.onDenied();
                }).setCancelable(false).show();

                // getButton returns a button only once the dialog is shown, so the colour is set
                // after show().
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            } else {
                onPermissionListener.onGranted();
            }
        } else {
            onPermissionListener.onGranted();
        }
    }

    /**
     * One explanation line per permission, keyed by its Manifest name. The map is public, so
     * entries put in elsewhere also appear in the dialog.
     */
    public static Map<String, String> PermissionTip = new HashMap<>();

    static {
        //phone
        PermissionTip.put(Manifest.permission.READ_PHONE_STATE, "·我们需要获取手机状态权限,用来识别用户的唯一性，用于统计和bug记录功能。");

        //存储
        PermissionTip.put(Manifest.permission.READ_EXTERNAL_STORAGE, "·我们需要获取读取存储空间权限，以提供正常的读写和下载服务");
        PermissionTip.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "·我们需要获取写入存储空间权限，以提供正常的读写和下载服务");
    }


    public interface OnPermissionListener {
        void onGranted();

        void onDenied();
    }
}
