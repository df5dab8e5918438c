/*
 * Mutable holder pairing a package name with an Intent, both set through setters, where only the
 * package name can be read back.
 */
package com.zalnomex.xmind.beans;

import android.content.Intent;

public class AppInfo {
    private String packageName;
    private Intent appIntent;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppIntent(Intent appIntent) {
        this.appIntent = appIntent;
    }
}
