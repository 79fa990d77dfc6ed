package com.caldetec.vendor;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import io.paperdb.Paper;

/**
 * The application: a handle on itself for code without a context; Paper's storage and Firebase
 * (from the settings in values/config.xml) set up once.
 */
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
        FirebaseApp.initializeApp(this);
    }
}
