// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.liwy.easyhttp.callback.OnDownloadCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.liwy.easyhttp.common.EasyRequest;
import com.liwy.easyhttp.impl.RequestService;
import com.liwy.easyhttp.interceptor.Interceptor;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Sends requests through the RequestService's OkHttp client. The answer text is parsed with Gson
 * into the type argument of the success callback (a String type gets the text itself); every
 * callback runs on the main thread.
 */
public class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();

    private final Gson gson = new Gson();
    private RequestService requestService;
    private boolean intercept;
    private Interceptor interceptor;

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static EasyRequest.Builder getBuilder() {
        return new EasyRequest.Builder();
    }

    /** POST bodies default to JSON and answers are parsed with Gson, the only kinds the app uses. */
    public EasyHttp initHttpService(RequestService requestService, int defaultMediaType, String parseType) {
        this.requestService = requestService;
        return this;
    }

    public EasyHttp isLog(boolean log) {
        return this;
    }

    public EasyHttp isIntercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /** The interceptor sees the answer text before the success callback. */
    public EasyHttp addIntercepor(Interceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void cancelHttp(Object tag) {
        requestService.cancel(tag);
    }

    public void get(EasyRequest r) {
        requestService.get(r, answer(r));
    }

    public void post(EasyRequest r) {
        requestService.post(r, answer(r));
    }

    public void upload(EasyRequest r) {
        requestService.upload(r, answer(r));
    }

    /** GET, saved as saveDir/fileName (the last path segment when no name is given). */
    public void download(final EasyRequest r) {
        requestService.get(r, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (!call.isCanceled()) {
                    onMain(() -> r.onDownloadCallback.onError(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                List<String> path = call.request().url().pathSegments();
                final File file = new File(r.saveDir, r.fileName != null ? r.fileName : path.get(path.size() - 1));
                try (Response res = response; BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    if (!res.isSuccessful()) {
                        throw new IOException("HTTP " + res.code());
                    }
                    sink.writeAll(res.body().source());
                } catch (final IOException e) {
                    file.delete();
                    onMain(() -> r.onDownloadCallback.onError(e.getMessage()));
                    return;
                }
                onMain(() -> ((OnDownloadCallback<File>) r.onDownloadCallback).onSuccess(file));
            }
        });
    }

    private Callback answer(final EasyRequest r) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    error(r, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String text;
                final Object result;
                try {
                    text = response.body().string();
                    Type type = ((ParameterizedType) r.onSuccessCallback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
                    result = type == String.class ? text : gson.fromJson(text, type);
                } catch (Exception e) {
                    error(r, e);
                    return;
                }
                onMain(() -> {
                    if (intercept && interceptor != null && interceptor.processSuccess(text)) {
                        return;
                    }
                    ((OnSuccessCallback<Object>) r.onSuccessCallback).success(result);
                });
            }
        };
    }

    private void error(final EasyRequest r, final Exception e) {
        onMain(() -> {
            if (intercept && interceptor != null && interceptor.processError(e)) {
                return;
            }
            r.onErrorCallback.error(e);
        });
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
