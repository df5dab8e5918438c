/*
 * Sets the activity window's alpha back to 1 when the popup it is attached to is dismissed. The
 * activity is held weakly, so the listener does not keep it alive.
 */
package com.zalnomex.xmind.customview;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
    private WeakReference<Activity> mActivity;

    public PopupDismissListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    // Restores the window's full opacity once the popup is gone
    @Override
    public void onDismiss() {
        Activity activity = mActivity.get();
        // If the activity has already been collected, there is no window to restore.
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }
}
