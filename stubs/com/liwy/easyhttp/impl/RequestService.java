// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.impl;

import com.liwy.easyhttp.common.EasyFile;
import com.liwy.easyhttp.common.EasyRequest;
import com.liwy.easyhttp.common.ProcessUtils;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Turns EasyRequests into OkHttp calls on the given client and runs them asynchronously. */
public class RequestService {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final OkHttpClient client;

    public RequestService(OkHttpClient client) {
        this.client = client;
    }

    /** The params go in the query string. */
    public void get(EasyRequest r, Callback callback) {
        HttpUrl.Builder url = HttpUrl.get(r.url).newBuilder();
        if (r.params != null) {
            for (Map.Entry<String, Object> e : r.params.entrySet()) {
                if (e.getValue() != null) {
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        enqueue(request(r).url(url.build()).get(), callback);
    }

    /** The given body, else the params as a form ("form") or as a JSON object. */
    public void post(EasyRequest r, Callback callback) {
        RequestBody body = r.requestBody;
        if (body == null && "form".equals(r.mediaType)) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : r.params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        } else if (body == null) {
            body = RequestBody.create(JSON, ProcessUtils.map2json(r.params));
        }
        enqueue(request(r).url(r.url).post(body), callback);
    }

    /** multipart/form-data: the params as text parts, then each file. */
    public void upload(EasyRequest r, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (r.params != null) {
            for (Map.Entry<String, Object> e : r.params.entrySet()) {
                body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (EasyFile f : r.uploadFiles) {
            body.addFormDataPart(f.requestKey, f.fileName, RequestBody.create(MediaType.parse(f.mediaType), f.file));
        }
        enqueue(request(r).url(r.url).post(body.build()), callback);
    }

    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private static Request.Builder request(EasyRequest r) {
        Request.Builder b = new Request.Builder().tag(r.tag);
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            b.addHeader(h.getKey(), h.getValue());
        }
        return b;
    }

    private void enqueue(Request.Builder request, Callback callback) {
        Request r = request.build();
        // The server stand-in speaks plain HTTP only: with this setting https calls reach it as http.
        if (r.isHttps() && Boolean.getBoolean("easyhttp.httpsAsHttp")) {
            r = r.newBuilder().url(r.url().newBuilder().scheme("http").port(80).build()).build();
        }
        client.newCall(r).enqueue(callback);
    }
}
