/*
 * Robolectric tests of PermissionTool.checkPermission on the main activity, where setup grants
 * phone state and leaves storage denied. When every requested permission is already held, the
 * listener hears onGranted at once and no dialog appears. Otherwise a non-cancelable AlertDialog
 * explains the missing one: its positive button makes the activity request it, and its negative
 * button reports denial without a request. The answer helper plays the system's part by optionally
 * granting storage and then feeding the result to onRequestPermissionsResult.
 */
package com.peldevo.paint;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.peldevo.paint.utils.PermissionTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionToolTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Each listener call is appended, so the tests check both which answer came and that exactly
     * one came.
     */
    private final List<String> answers = new ArrayList<>();
    private final PermissionTool.OnPermissionListener listener = new PermissionTool.OnPermissionListener() {
        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only phone state is granted, so a request for both permissions leaves storage as the
        // single missing one.
        shadowOf(activity.getApplication()).grantPermissions(PHONE);
    }

    private AlertDialog askStorage() {
        PermissionTool.checkPermission(activity, listener, PHONE, STORAGE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf((Dialog) dialog).isCancelable());
        // The dialog's first message line must be the PermissionTip text for storage; lines after
        // the first newline are ignored.
        assertEquals(PermissionTool.PermissionTip.get(STORAGE), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().split("\n")[0]);
        return dialog;
    }

    /** "好的", then the system answers the request as given. */
    private void answer(boolean grant) {
        // The positive click comes first, and idling the looper lets the request be made before it
        // is read back from the shadow activity.
        askStorage().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        if (grant) {
            // On a grant, the permission is also granted in the app, so the app's state agrees
            // with the grant result passed in.
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void allGrantedAnswersAtOnce() {
        PermissionTool.checkPermission(activity, listener, PHONE);
        assertEquals("granted", answers.get(0));
        // With nothing missing, no dialog is ever shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void okRequestsTheDeniedOnesAndReportsTheSystemsGrant() {
        answer(true);
        assertEquals("[granted]", answers.toString());
    }

    @Test
    public void aPermissionTheSystemDeniesReachesOnDenied() {
        answer(false);
        assertEquals("[denied]", answers.toString());
    }

    @Test
    public void cancelReportsDenied() {
        askStorage().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied]", answers.toString());
        // Cancel must report denial without any permission request reaching the system.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
