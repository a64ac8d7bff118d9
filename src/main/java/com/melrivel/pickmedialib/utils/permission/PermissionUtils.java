package com.melrivel.pickmedialib.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    /**
     * onGranted at once when all permissions are held; else asks for them through the activity's
     * ActivityResultRegistry and answers onGranted only if every one was granted. reason is the
     * purpose shown to the user (not shown here).
     */
    @SuppressWarnings("unchecked")
    public static void requestPermission(Activity activity, String reason, Callback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // The &= still checks every permission. An empty list leaves granted true and answers
            // onGranted at once.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // This is a one-element array so that the result lambda can reach the launcher it is
        // passed to while being built.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The cast throws for an Activity that is not a ComponentActivity. The fixed key means
        // only one request at a time has a registration.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("PermissionUtils",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering first frees the fixed key before the next request registers it
                    // again.
                    launcher[0].unregister();
                    // An empty result counts as denied, as does any single refusal.
                    if (!result.isEmpty() && !result.containsValue(false)) callback.onGranted();
                    else callback.onDenied();
                });
        launcher[0].launch(permissions);
    }
}
