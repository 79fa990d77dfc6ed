/*
 * Filters the requested permissions down to those that apply on this Android version and are not
 * yet granted. It then either calls the handler at once or hands the rest to PermissionsActivity.
 * The handler waits in a static field until that activity reads and clears it, so only one request
 * can be pending at a time.
 */
package com.caldetec.vendor.askPermission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Runtime permissions: calls the handler at once when every permission is held, otherwise asks
 * through PermissionsActivity and calls it with the answer. Storage permissions that this Android
 * version no longer grants (apps reach their own and shared media without them) count as held.
 */
public class Permissions {
    /**
     * Shared with PermissionsActivity; a second check before the first answer replaces the earlier
     * handler.
     */
    static PermissionHandler pendingHandler;

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (applies(permission) && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        pendingHandler = handler;
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the asking screen.
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void checkAsk(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        check(context, permissions, rationale, options, handler);
    }

    private static boolean applies(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            // Write storage applies only below Q and read storage only below Tiramisu;
            // notifications apply only from Tiramisu on. A permission that does not apply counts
            // as held.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
        }
        if ("android.permission.POST_NOTIFICATIONS".equals(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        }
        return true;
    }
}
