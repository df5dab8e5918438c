/*
 * Keeps one shared countdown. Callers chain setMillisInFuture and setFinishDelegate, then call
 * start. start cancels any timer already running and starts a new Android CountDownTimer that
 * calls the stored callback when it ends. Both setters must come before start, because start reads
 * the values once.
 */
package com.zalnomex.xmind.utils;

import android.os.CountDownTimer;

/**
 * 共享的倒计时：设置时长和结束回调后start，重新start会先取消上一次
 */
public class CountDownTimerUtils {
    private static CountDownTimerUtils instance;
    private long millisInFuture;
    private FinishDelegate finishDelegate;
    private CountDownTimer countDownTimer;

    public interface FinishDelegate {
        void onFinish();
    }

    public static CountDownTimerUtils getCountDownTimer() {
        if (instance == null) {
            instance = new CountDownTimerUtils();
        }
        return instance;
    }

    public CountDownTimerUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownTimerUtils setFinishDelegate(FinishDelegate finishDelegate) {
        this.finishDelegate = finishDelegate;
        return this;
    }

    public void start() {
        cancel();
        // Captured at start, so a later setFinishDelegate affects only the next start, not the
        // timer already running.
        final FinishDelegate delegate = finishDelegate;
        // Ticks every 1000 ms but onTick is empty, so only the end matters; with 60000 the
        // callback runs after one minute.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (delegate != null) {
                    delegate.onFinish();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * The reference is kept after cancelling, so calling cancel again is harmless.
     */
    public void cancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
