// Stand-in for the EasyHttp library (not served by any registry): only the members this app calls.
package com.liwy.easyhttp.common;

import com.google.gson.Gson;

import java.util.Map;

public class ProcessUtils {
    /** Lists and beans among the values become JSON arrays and objects; null values are left out. */
    public static String map2json(Map<String, Object> map) {
        return new Gson().toJson(map);
    }
}
