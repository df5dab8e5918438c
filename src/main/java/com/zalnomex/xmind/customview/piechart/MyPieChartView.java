package com.zalnomex.xmind.customview.piechart;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The achievement screen's pie chart: the same chart as MyPieChartView2 (wedges of
 * PieChartBean with their own radius, PieChartView attributes).
 */
public class MyPieChartView extends MyPieChartView2 {

    public MyPieChartView(Context context) {
        super(context);
    }

    public MyPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
