// Stand-in for Firebase Performance Monitoring's FirebasePerfOkHttpClient: runs the OkHttp call
// unchanged, without measuring it.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
