// Stand-in for the Google Places SDK's Places entry point: initialisation only (the served Places
// AAR needs newer androidx than this build's aapt can link). Place search is done by
// AutocompleteSupportFragment with the platform Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static void createClient(Context context) {
    }
}
