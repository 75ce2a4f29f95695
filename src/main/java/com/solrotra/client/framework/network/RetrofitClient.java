/*
 * Builds the app's one Retrofit lazily from the last base URL set, on a single OkHttpClient, with
 * Gson conversion and RxJava call adapting. setBaseUrl only records the host and drops the cached
 * Retrofit, so the next getRetrofit builds one for the new host. The OkHttpClient is built once
 * and kept across host changes. All three methods lock on the class.
 */
package com.solrotra.client.framework.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Each API client sets its host before it creates its service.
 * Setting: the system property {@code solrotra.server} (e.g. "http://127.0.0.1:8080") sends every
 * request, whatever its host, to that server instead.
 */
public final class RetrofitClient {

    public static final String SERVER_PROPERTY = "solrotra.server";

    private static String baseUrl;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;

    private RetrofitClient() {
    }

    public static synchronized void setBaseUrl(String url) {
        // Setting the same URL again keeps the cached Retrofit. A null url throws here.
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = null;
        }
    }

    public static synchronized Retrofit getRetrofit() {
        // setBaseUrl must have run first, since Retrofit.Builder rejects a null base URL.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // The property is read on every request, so changing it takes effect without
                    // rebuilding the client. When it is unset or not an http(s) URL, parse gives
                    // null and the request goes out unchanged.
                    HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
                    if (server != null) {
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return okHttpClient;
    }
}
