/*
 * Turns each connectivity broadcast into one online flag by asking ConnectivityManager for the
 * active network and handing the result to the shared ConnectivityListner instance, keeping no
 * state of its own.
 */
package com.caldetec.vendor.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caldetec.vendor.utils.ConnectivityListner;

/**
 * Receives ConnectivityManager.CONNECTIVITY_ACTION and passes the new online state to
 * ConnectivityListner.
 */
public class InternetConnection extends BroadcastReceiver {

    public InternetConnection() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        ConnectivityListner.getInstance().setState(info != null && info.isConnected());
    }
}
