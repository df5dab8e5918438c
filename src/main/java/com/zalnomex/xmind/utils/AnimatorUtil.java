/*
 * Animates a view's layout height between two values and shows or hides the view around that
 * animation. The four-argument form works out the start and end heights and passes them to the
 * five-argument form, which runs a ValueAnimator that writes each frame's value into the view's
 * own LayoutParams object.
 */
package com.zalnomex.xmind.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

public class AnimatorUtil {
    public static void animHeightToView(View view, int start, int end, final boolean isToShow, long duration) {
        ValueAnimator valueAni = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each frame writes the animated int into the shared LayoutParams and applies it again, so
        // the view is laid out at that height.
        valueAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                layoutParams.height = value.intValue();
                view.setLayoutParams(layoutParams);
                view.requestLayout();
            }
        });

        // Showing makes the view visible before the first frame so its growth can be seen, while
        // hiding sets GONE only after the last frame, once the height has reached its end value.
        valueAni.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationStart(Animator animation) {
                if (isToShow) view.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isToShow) view.setVisibility(View.GONE);
            }
        });
        valueAni.setDuration(duration);
        valueAni.start();
    }

    /**
     *
     * @param view            给哪个View 设置
     */
    public static void animHeightToView(Activity activity, View view, boolean isToShow, long duration) {
        if (isToShow) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Measures against the display width and height to find the full height the view
            // wants, which becomes the end height of a grow from 0.
            view.measure(point.x, point.y);
            animHeightToView(view, 0, view.getMeasuredHeight(), isToShow, duration);
        } else {
            // Collapses from whatever height is currently set in the layout params down to 0.
            animHeightToView(view, view.getLayoutParams().height, 0, isToShow, duration);
        }
    }
}
