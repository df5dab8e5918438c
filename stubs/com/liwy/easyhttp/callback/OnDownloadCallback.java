// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.callback;

public interface OnDownloadCallback<T> {
    void onSuccess(T file);

    void onError(String message);
}
