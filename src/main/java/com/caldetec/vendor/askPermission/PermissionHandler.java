package com.caldetec.vendor.askPermission;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

/** What to do once Permissions has asked: onGranted when every permission is held. */
public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Some permission was refused; by default the user is told so. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission denied.", Toast.LENGTH_SHORT).show();
    }

    /** The permissions could not be asked for. */
    public void onError() {
    }
}
