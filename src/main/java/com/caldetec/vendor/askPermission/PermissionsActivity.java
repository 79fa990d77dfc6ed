/*
 * Asks the system for the permissions passed in its extra. It then takes the pending handler from
 * Permissions, clears it and reports once: onGranted, onDenied with the refused permissions, or
 * onError on an empty answer.
 */
package com.caldetec.vendor.askPermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/** A windowless screen that asks for the permissions Permissions.check needs and reports the answer. */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST = 6739;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // With nothing to ask for, or no handler to tell, the screen closes at once.
        if (permissions == null || Permissions.pendingHandler == null) {
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHandler handler = Permissions.pendingHandler;
        // Cleared before reporting, so the same handler cannot be called twice.
        Permissions.pendingHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no matching result counts as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            handler.onError();
        } else if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(this, denied);
        }
    }
}
