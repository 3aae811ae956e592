/*
 * Builds and sends one HTTP request through okhttp. RequestBuilder collects a URL, a sign,
 * parameters and upload files; build() wraps it, and one send method encodes the parameters as a
 * query string, a form, a JSON body or a multipart body. Every request gets the current NetSetting
 * headers and the sign as its okhttp tag, then goes to CallServer, which runs it and calls back.
 * Parameters keep insertion order, and a key added twice keeps its last value.
 */
package com.ixvera.network;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvera.network.core.ICallback;
import com.ixvera.network.core.NetSetting;
import com.ixvera.network.noHttp.CallServer;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: ProRequest.get(screen).setUrl(..).addParam(..).build(), then one of the *Async
 * methods. The screen is the sign that CallServer.cancelBySign cancels by. Null values are not
 * sent.
 */
public class ProRequest {

    /**
     * Used only by postBodyAsync.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Held by reference, so changes made to the RequestBuilder after build() show in later sends.
     */
    private final RequestBuilder builder;

    private ProRequest(RequestBuilder builder) {
        this.builder = builder;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    /**
     * GET, params in the query string.
     */
    public <T> void getAsync(ICallback<T> callback) {
        HttpUrl.Builder url = HttpUrl.get(builder.url).newBuilder();
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // newRequest first sets the bare URL; this url() call replaces it with the one carrying
        // the query.
        send(newRequest().url(url.build()).get(), callback);
    }

    /**
     * POST, params as form fields.
     */
    public <T> void postAsync(ICallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                // Values go through String.valueOf, so an Integer 5 is sent as "5".
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        send(newRequest().post(form.build()), callback);
    }

    /**
     * Callers pass true; the request is the same form POST as postAsync(callback).
     */
    public <T> void postAsync(boolean flag, ICallback<T> callback) {
        postAsync(callback);
    }

    /**
     * POST, params as a JSON object body.
     */
    public <T> void postBodyAsync(ICallback<T> callback) {
        // Gson serializes the whole params map, so an Integer 5 stays the JSON number 5 instead of
        // the string "5".
        send(newRequest().post(RequestBody.create(JSON, new Gson().toJson(builder.params))), callback);
    }

    /**
     * POST multipart: params as form fields, each file of upLoadImages under its field name.
     */
    public <T> void uploadFiles(ICallback<T> callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        for (Map.Entry<String, List<String>> files : builder.files.entrySet()) {
            for (String path : files.getValue()) {
                File file = new File(path);
                // The content type comes from the file extension, such as "a.png" to "image/png";
                // an unknown extension gives null and falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart(files.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            }
        }
        send(newRequest().post(multipart.build()), callback);
    }

    /**
     * The URL, the sign and the headers last given to NetSetting.
     */
    private Request.Builder newRequest() {
        Request.Builder request = new Request.Builder().url(builder.url).tag(builder.sign);
        for (Map.Entry<String, String> header : NetSetting.getInstance().getHeaders().entrySet()) {
            // header() replaces any earlier value of the same name; headers are read at send time,
            // so a later setHeaders affects only later requests.
            request.header(header.getKey(), header.getValue());
        }
        return request;
    }

    private <T> void send(Request.Builder request, ICallback<T> callback) {
        // CallServer reads T from the callback's class to decide how to parse the body.
        CallServer.getRequestInstance().add(request.build(), callback);
    }

    public static class RequestBuilder {

        private final Object sign;
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, List<String>> files = new LinkedHashMap<>();

        private RequestBuilder(Context context) {
            // The Context itself is the sign, compared by identity in cancelBySign, so cancelling
            // needs the same object instance.
            this.sign = context;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            // Re-adding an existing key replaces its value but keeps its original position.
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * Local file paths by field name, sent by uploadFiles.
         */
        public RequestBuilder upLoadImages(Map<String, List<String>> images) {
            // A field name given again replaces its whole path list; lists are not merged.
            files.putAll(images);
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
