package com.caldetec.vendor.utils;

/**
 * Holds whether the device is online, as last reported by network.InternetConnection, and tells
 * one listener whenever that report comes in.
 */
public class ConnectivityListner {

    private static ConnectivityListner instance;

    private OnCustomStateListener listener;
    private boolean state;

    public interface OnCustomStateListener {
        void stateChanged();
    }

    public static synchronized ConnectivityListner getInstance() {
        if (instance == null) {
            instance = new ConnectivityListner();
        }
        return instance;
    }

    public void setListener(OnCustomStateListener listener) {
        this.listener = listener;
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
        if (listener != null) {
            listener.stateChanged();
        }
    }
}
