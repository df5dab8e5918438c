/*
 * Same pie drawing as PieView, but sets the inherited holeRatio to 0.5 after PieView's constructor
 * runs, overriding what that constructor set.
 */
package com.zalnomex.xmind.customview.piechart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 环形饼图：与PieView相同，中间空心
 */
public class PieView2 extends PieView {

    public PieView2(Context context) {
        this(context, null);
    }

    public PieView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        holeRatio = 0.5f;
    }
}
