// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.callback;

public interface OnErrorCallback {
    void error(Exception e);
}
