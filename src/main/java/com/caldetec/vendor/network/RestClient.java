/*
 * Builds Retrofit service instances that all share one OkHttp client and the RxJava 1 call
 * adapter, so interface methods return Observables. The variants differ only in base URL and
 * converter, and the converter decides how a response body becomes the declared return type.
 */
package com.caldetec.vendor.network;

import com.caldetec.vendor.utils.VariableBag;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. createService hands back each answer as its raw (encoded) body
 * text; createServicePaytm parses the answers with Gson.
 */
public class RestClient {

    /**
     * Every service shares this client and so one connection pool. Connecting may take up to 30
     * seconds, and each read or write may wait up to 60.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static <S> S createService(Class<S> serviceClass) {
        return createService(serviceClass, VariableBag.COMMON_URL);
    }

    /**
     * A new Retrofit is built on each call. The scalars converter hands a String return type the
     * body text unchanged.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    public static <S> S createServicePaytm(Class<S> serviceClass, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
