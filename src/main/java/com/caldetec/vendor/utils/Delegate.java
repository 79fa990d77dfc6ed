package com.caldetec.vendor.utils;

/**
 * Handles on live screens that other parts of the app (push messages, dialogs) call back into.
 * Each screen sets its own handle while it is alive.
 */
public class Delegate {
    public static com.caldetec.vendor.newTheme.activity.HomePageNewActivity HomePageNewActivity;
    public static com.caldetec.vendor.newTheme.subscriber.PackageListActivity packageListActivity;
}
