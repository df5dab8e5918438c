/*
 * Tracks open activities in one static stack shared by every AppManager, reached through the
 * lazily created getAppManager instance. addActivity first drops entries that are already
 * finishing and then appends the new one. finishotherActivity finishes and removes every entry not
 * passed to it. AppExit finishes every entry and empties the stack.
 */
package com.zalnomex.xmind.manager;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the open screens so that flows can close everything behind them or leave the app.
 */
public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        // Pruning on each add keeps activities closed elsewhere from piling up; the same activity
        // added twice is held twice.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束除了指定Activity以外的所有Activity
     */
    public void finishotherActivity(Activity... keep) {
        List<Activity> keepList = Arrays.asList(keep);
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Matching uses equals on the kept activities; with no arguments the list is empty, so
            // every tracked activity finishes.
            if (!keepList.contains(activity)) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    /**
     * 结束所有Activity，退出应用
     */
    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop, because removing inside a for-each over the Stack would throw
        // ConcurrentModificationException.
        activityStack.clear();
    }
}
