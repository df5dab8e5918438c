/*
 * Binds the push alias to the logged-in staff member and removes it at logout, both with sequence
 * 1.
 */
package com.zalnomex.xmind.utils.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.utils.SpUtil;

/**
 * 推送别名：登录后绑定为员工uuid，退出登录时解绑
 */
public class JPushUtil {
    private static final int SEQUENCE = 1;

    public static void registerUserJpush(Context context) {
        // The uuid is read from the "ClientId" preference; if it was never saved, the alias is the
        // JPUSHUTIL prefix alone.
        String staffUuid = SpUtil.getInstance(context).getSpString("ClientId", "");
        JPushInterface.setAlias(context, SEQUENCE, AppConstant.RequestPath.JPUSHUTIL + staffUuid);
    }

    public static void registeroutLoginJpush(Context context) {
        JPushInterface.deleteAlias(context, SEQUENCE);
    }
}
