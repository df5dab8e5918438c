// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.callback;

public interface OnSuccessCallback<T> {
    void success(T t);
}
