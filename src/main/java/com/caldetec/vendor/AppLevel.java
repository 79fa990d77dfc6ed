package com.caldetec.vendor;

import android.app.Application;

import io.paperdb.Paper;

/** The application: a handle on itself for code without a context, and Paper's storage opened once. */
public class AppLevel extends Application {
    public static AppLevel instance;

    public static AppLevel getInstence() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Paper.init(this);
    }
}
