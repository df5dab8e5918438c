/*
 * Wraps the private "staff_config" SharedPreferences with typed get and put calls. The logged-in
 * user is stored as Gson JSON under "UserInfo". Every write uses commit, so it finishes before the
 * call returns, and its boolean result is ignored. clear empties the whole file, the user info
 * included.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalnomex.xmind.beans.LoginModelBean;

/**
 * SharedPreferences工具类，登录用户信息以JSON保存
 */
public class SpUtil {
    private static final String SP_NAME = "staff_config";
    private static final String USER_INFO = "UserInfo";
    private SharedPreferences sp;

    private SpUtil(Context context) {
        // The application context keeps the wrapper from holding an activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper each time; the preferences themselves are shared by the application.
     */
    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    public void saveSpString(String key, String value) {
        // commit writes to disk on the calling thread, unlike apply.
        sp.edit().putString(key, value).commit();
    }

    public String getSpString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putIntValue(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public int getIntValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 保存登录用户信息
     */
    public void setUserInfo(LoginModelBean userInfo) {
        // A fresh Gson per call; the JSON replaces any earlier user.
        saveSpString(USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 登录用户信息，未保存时为null
     */
    public LoginModelBean getUserInfo() {
        // The empty default string makes Gson return null instead of throwing.
        return new Gson().fromJson(sp.getString(USER_INFO, ""), LoginModelBean.class);
    }

    /**
     * 清除所有保存的数据
     */
    public void clear(Context context) {
        // Uses the same name and mode as the constructor, so it empties the same file this wrapper
        // reads.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
