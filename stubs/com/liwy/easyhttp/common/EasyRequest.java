// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.common;

import com.liwy.easyhttp.callback.OnDownloadCallback;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/** One request as built by {@link Builder}; EasyHttp sends it. */
public class EasyRequest {
    public final String url;
    public final Map<String, Object> params;
    public final Map<String, String> headers;
    public final String mediaType;
    public final RequestBody requestBody;
    public final Object tag;
    public final List<EasyFile> uploadFiles;
    public final String saveDir;
    public final String fileName;
    public final OnSuccessCallback<?> onSuccessCallback;
    public final OnErrorCallback onErrorCallback;
    public final OnDownloadCallback<?> onDownloadCallback;

    private EasyRequest(Builder b) {
        url = b.url;
        params = b.params;
        headers = b.headers;
        mediaType = b.mediaType;
        requestBody = b.requestBody;
        tag = b.tag;
        uploadFiles = b.uploadFiles;
        saveDir = b.saveDir;
        fileName = b.fileName;
        onSuccessCallback = b.onSuccessCallback;
        onErrorCallback = b.onErrorCallback;
        onDownloadCallback = b.onDownloadCallback;
    }

    public static class Builder {
        private String url;
        private Map<String, Object> params;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String mediaType;
        private RequestBody requestBody;
        private Object tag;
        private final List<EasyFile> uploadFiles = new ArrayList<>();
        private String saveDir;
        private String fileName;
        private OnSuccessCallback<?> onSuccessCallback;
        private OnErrorCallback onErrorCallback;
        private OnDownloadCallback<?> onDownloadCallback;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** "json" or "form": how a POST sends its params. */
        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        /** A POST body sent as it is, instead of one made from the params. */
        public Builder requestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder addUploadFile(EasyFile file) {
            uploadFiles.add(file);
            return this;
        }

        public Builder setSaveDir(String saveDir) {
            this.saveDir = saveDir;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setOnSuccessCallback(OnSuccessCallback<?> onSuccessCallback) {
            this.onSuccessCallback = onSuccessCallback;
            return this;
        }

        public Builder setOnErrorCallback(OnErrorCallback onErrorCallback) {
            this.onErrorCallback = onErrorCallback;
            return this;
        }

        public Builder setOnDownloadCallback(OnDownloadCallback<?> onDownloadCallback) {
            this.onDownloadCallback = onDownloadCallback;
            return this;
        }

        public EasyRequest build() {
            return new EasyRequest(this);
        }
    }
}
