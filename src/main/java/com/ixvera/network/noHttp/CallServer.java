package com.ixvera.network.noHttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.core.NetSetting;
import com.ixvera.network.core.NetworkInterceptor;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs requests and hands their results to the main thread. A request carries its sign as the
 * okhttp tag; cancelBySign drops every pending request with that sign, so its callback never runs.
 */
public class CallServer {

    private static CallServer instance;

    private final Gson gson = new Gson();
    private final List<Call> calls = new ArrayList<>();

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * Sends the request; the body goes to every NetworkInterceptor and then, parsed into the
     * callback's type argument, to callback.onSuccess.
     */
    public <T> void add(Request request, final ICallback<T> callback) {
        final Type type = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        Call call = NetSetting.getInstance().getClient().newCall(request);
        synchronized (calls) {
            calls.add(call);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> callback.onFail(-1, "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final Object result = parse(body, type, response.isSuccessful());
                deliver(call, () -> {
                    for (NetworkInterceptor interceptor : NetSetting.getInstance().getInterceptors()) {
                        interceptor.interceptor(body);
                    }
                    if (result == null) {
                        callback.onFail(code, "数据解析失败");
                    } else {
                        callback.onSuccess((T) result);
                    }
                });
            }
        });
    }

    /**
     * Cancels every pending request signed with sign (the object given to ProRequest.get).
     */
    public void cancelBySign(Object sign) {
        synchronized (calls) {
            for (Iterator<Call> it = calls.iterator(); it.hasNext(); ) {
                Call call = it.next();
                if (call.request().tag() == sign) {
                    call.cancel();
                    it.remove();
                }
            }
        }
    }

    private Object parse(String body, Type type, boolean successful) {
        if (type == String.class) {
            return successful ? body : null;
        }
        try {
            return gson.fromJson(body, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Runs the result on the main thread unless the request was cancelled meanwhile.
     */
    private void deliver(final Call call, final Runnable result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (calls) {
                if (!calls.remove(call)) {
                    return;
                }
            }
            result.run();
        });
    }
}
