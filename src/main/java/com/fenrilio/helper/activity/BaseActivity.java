package com.fenrilio.helper.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Stack;

/**
 * Base for the helper screens: keeps every open screen on a shared stack and hands creation to
 * onBaseCreate, which runs before this screen joins the stack.
 */
public abstract class BaseActivity extends Activity {
    private static final Stack<Activity> activityStack = new Stack<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            onBaseCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e("BaseActivity", "onBaseCreate failed", e);
            finish();
            return;
        }
        activityStack.add(this);
    }

    protected void onBaseCreate(Bundle savedInstanceState) throws Exception {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.remove(this);
    }

    public int getActivityStackSize() {
        return activityStack.size();
    }

    /**
     * 栈顶的Activity
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity
     */
    public void finishActivity() {
        activityStack.remove(this);
        finish();
    }
}
