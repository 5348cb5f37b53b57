/*
 * Builds one shared Retrofit with 20-second connect, read and write timeouts, a Gson converter and
 * an RxJava 2 call adapter, which lets ApiServer methods return Observables. getInstance creates
 * it lazily with double-checked locking, and create makes service proxies from it.
 */
package com.brivitec.healthyelders.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit instance. The base URL comes from the system property
 * "healthyelders.baseUrl" and must end with "/" (ApiServer paths are relative).
 */
public class RetrofitClient {
    /**
     * Read only when the instance is built, so assigning it after the first getInstance call has
     * no effect.
     */
    public static String baseUrl = System.getProperty("healthyelders.baseUrl", "http://localhost:8080/");
    /**
     * volatile, so the unlocked first check sees a fully built instance and not a half-built one.
     */
    private static volatile RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
