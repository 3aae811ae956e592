package com.ixvera.network.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Settings shared by every request: the HTTP client, the headers sent with each request and the
 * interceptors that see each response body.
 */
public class NetSetting {

    private static NetSetting instance;

    private OkHttpClient client;
    private Map<String, String> headers = new HashMap<>();
    private List<NetworkInterceptor> interceptors = new ArrayList<>();

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    /**
     * Called once from the application's onCreate; starts with no interceptors.
     */
    public void init(Context context) {
        client = new OkHttpClient();
        interceptors = new ArrayList<>();
    }

    /**
     * Replaces the headers sent with every later request.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public OkHttpClient getClient() {
        return client;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<NetworkInterceptor> getInterceptors() {
        return interceptors;
    }
}
