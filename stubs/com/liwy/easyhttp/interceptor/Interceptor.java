// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.interceptor;

/** Sees every answer before the request's own callbacks; returning true stops them. */
public interface Interceptor {
    boolean processSuccess(Object response);

    boolean processError(Exception e);
}
