/*
 * When a phone-state broadcast reports the ringing state, posts a MessageEvent with code
 * DIANHUAHURU on the default EventBus; other states and intents without the state extra post
 * nothing.
 */
package com.zalnomex.xmind.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.zalnomex.xmind.AppConstant;
import com.zalnomex.xmind.beans.message.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 电话监听：来电时通过EventBus发出DIANHUAHURU
 */
public class BroadcastReceiverMgr extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is on the left, so a missing extra compares as false rather than throwing.
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setCode(AppConstant.DIANHUAHURU);
            EventBus.getDefault().post(messageEvent);
        }
    }
}
