package com.belvitro.lottery123.webservice;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * A Retrofit on ApiKeys.URLKey.BaseURL, or on the system property api.base.url when it is set.
     * Replies come back on the main thread, where WS_Manager shows its toasts and closes its dialog.
     */
    public static Retrofit getClient() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", ApiKeys.URLKey.BaseURL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
