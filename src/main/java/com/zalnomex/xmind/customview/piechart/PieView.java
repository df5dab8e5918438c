/*
 * Draws each entry as a filled wedge whose sweep is its share of the total times 360, clipped by
 * progress so that progress running from 0 to 360 reveals the slices in order. When holeRatio is
 * above 0, a white circle of that share of the radius covers the middle. The setters only store
 * values and return this for chaining; nothing is redrawn until refresh or another invalidation.
 */
package com.zalnomex.xmind.customview.piechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：每个PieEntry按数值占比画一块，从12点钟方向顺时针；可在每块上显示百分比，可用动画展开。
 * 设置后调用refresh()重画。
 */
public class PieView extends View {
    private List<PieEntry> entries = new ArrayList<>();
    private boolean disPlayPercent = true;
    private boolean showAnimator = false;
    /**
     * 已画出的角度，动画从0到360
     */
    private float progress = 360;
    /**
     * 中间空心的半径占比，0为实心
     */
    protected float holeRatio = 0;
    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();
    /**
     * Percent pattern with two decimals, so a share of 0.125 prints "12.50%".
     */
    private DecimalFormat format = new DecimalFormat("#0.00%");

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public PieView setData(List<PieEntry> entries) {
        this.entries = entries;
        return this;
    }

    public PieView setDisPlayPercent(boolean disPlayPercent) {
        this.disPlayPercent = disPlayPercent;
        return this;
    }

    public PieView setShowAnimator(boolean showAnimator) {
        this.showAnimator = showAnimator;
        return this;
    }

    public void refresh() {
        if (showAnimator) {
            // Each animated refresh starts a new animator from 0, and every frame stores the angle
            // and redraws.
            ValueAnimator animator = ValueAnimator.ofFloat(0, 360);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = 360;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        // Empty data or a sum of zero or less draws nothing, which also avoids dividing by zero
        // below.
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half of the smaller padded side. Example: 300 by 200 with no padding gives
        // radius 100, centred at (150, 100).
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = 0;
        for (PieEntry entry : entries) {
            float sweep = entry.getValue() / total * 360;
            // Example: at progress 90 with slices of 120 and 240 degrees, the first draws 90 and
            // the second gets -30, so it is skipped.
            float drawn = Math.min(sweep, progress - start);
            if (drawn > 0) {
                arcPaint.setColor(entry.getColor());
                // Canvas angles start at 3 o'clock, so subtracting 90 starts at 12; useCenter true
                // fills wedges instead of rims.
                canvas.drawArc(rectF, start - 90, drawn, true, arcPaint);
            }
            // start advances by the full sweep even when the slice is partly or not at all drawn,
            // keeping later slices at their final angles.
            start += sweep;
        }
        if (holeRatio > 0) {
            arcPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRatio, arcPaint);
        }
        // Percentages appear once the whole pie is drawn, in the middle of each slice.
        if (disPlayPercent && progress >= 360) {
            // Labels sit midway between the hole edge and the outer edge, so radius 100 with
            // holeRatio 0.5 puts them at 75.
            float textRadius = radius * (1 + holeRatio) / 2;
            // Half of ascent plus descent is negative, so subtracting it lowers the baseline and
            // centres the text on the point.
            float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
            start = 0;
            for (PieEntry entry : entries) {
                float sweep = entry.getValue() / total * 360;
                // Entries with a zero share get no label.
                if (sweep > 0) {
                    double middle = Math.toRadians(start + sweep / 2 - 90);
                    canvas.drawText(format.format(entry.getValue() / total),
                            cx + (float) (textRadius * Math.cos(middle)),
                            cy + (float) (textRadius * Math.sin(middle)) - baseline, textPaint);
                }
                start += sweep;
            }
        }
    }
}
