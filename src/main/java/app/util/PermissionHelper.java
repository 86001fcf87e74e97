/*
 * Static helpers that request a runtime permission, check whether one is granted, and open the
 * app's system settings page where the user can change permissions.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Helpers method for permissions
 */
public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    private PermissionHelper() {

    }

    /**
     * The rationale flag is read before requesting, and the request is always sent whatever that
     * flag says. The result of the request arrives later through the activity's permission
     * callback under permissionRequestCode.
     */
    public static boolean requestPermission(Activity activity, String permission, int permissionRequestCode) {
        boolean isShowExplanation = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        ActivityCompat.requestPermissions(activity,  new String[]{permission}, permissionRequestCode);
        return isShowExplanation;
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:" URI with this app's package name, so the settings screen opens on
        // this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        Context applicationContext = activity.getApplicationContext();
        int result = ContextCompat.checkSelfPermission(applicationContext, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
        } else {
                return false;
        }
    }
}
