/*
 * Reports whether a package with the given name is installed, by scanning every installed package
 * and recording a match found among the non-system ones.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalnomex.xmind.beans.AppInfo;

import java.util.List;

/**
 *
 * 判断手机上是否安装了指定的非系统应用
 */

public class PhoneUtil {
    public static boolean isAvilible(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        AppInfo appInfo = new AppInfo();
        for (PackageInfo pi:pinfo){
            // 判断应用是否是系统应用
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (packageName.equals(pi.packageName)){
                    appInfo.setPackageName(pi.packageName);
                    appInfo.setAppIntent(packageManager.getLaunchIntentForPackage(pi.packageName));//获取该程序的启动程序的intent
                }
            }
        }
        // The result depends only on whether a matching package name was recorded into appInfo
        // during the scan. The launch intent stored alongside it is not read here.
        return appInfo.getPackageName()!=null;
    }
}
