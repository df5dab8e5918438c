/*
 * Draws a pie chart from a list of PieChartBean values, each slice with its own colour and radius,
 * optionally covered by a centred filled circle with a text label to form a ring. setData turns
 * the values into shares of the total, and onMeasure fixes the centre point that drawArc and
 * onDraw use. onDraw paints the slices and then the inner circle and text. The progress field
 * limits how far round the slices are painted, and setIsNeedAnimation(true, time) animates it from
 * 0 to 360 with a redraw on every frame, so setData should come before the animation starts.
 */
package com.zalnomex.xmind.customview.piechart;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.zalnomex.staffb.R;
import com.zalnomex.xmind.beans.PieChartBean;
import com.veken.chartview.DensityUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyPieChartView2 extends View {
    /**
     * Largest share from setData, as a fraction from 0 to 1; onMeasure measures its percent text
     * into dataTextBound.
     */
    private float maxText;
    private boolean isTextOutCircle = true;
    private Context mContext;
    private Paint textPaint;//画数据提示文字的画笔
    private Rect dataTextBound = new Rect();//画数据提示文字的，地理位置，宽高，中心点，边际点
    private float textOutCircleMargin;
    private Rect insideRect;//内环文字的边界

    private int textColor;
    private int pieChartCircleRadius = 100;
    private Paint insidePaint;//画内环的画笔
    private float insideRadiusPercent;
    private boolean isNeedInside = false;
    private String insideText = "";
    private int insideBgColor;//背景色
    private int insideTextSize;
    private int insideTextColor;//文字颜色
    private int radius;
    /**
     * Share of the total for each bean, as a fraction from 0 to 1 rather than degrees, in the same
     * order as mList.
     */
    private float[] angle; // 新的百分比数据
    private Paint arcPaint;// 画圆弧的
    /**
     * Set in onMeasure to half the measured size, so they hold 0 until the first measure pass.
     */
    private float pointCircleX, pointCircleY;// 圆 中心坐标
    /**
     * Degrees swept so far, from 0 to 360; at 360 every slice is drawn in full.
     */
    private float progress = 360; //新旧角度转换进度
    private RectF rectF;//圆弧起始到结束的位置信息，画圆弧的参数
    private float markerLineLength = 30;
    private List<PieChartBean> mList = new ArrayList<>();
    private float mTextSize = 14;//数据文字大小
    private float mTextHeight;
    private float textBottom;

    public float getInsideRadiusPercent() {
        return insideRadiusPercent;
    }

    public void setInsideRadiusPercent(float insideRadiusPercent) {
        this.insideRadiusPercent = insideRadiusPercent;
    }

    public int getInsideTextColor() {
        return insideTextColor;
    }

    public void setInsideTextColor(int insideTextColor) {
        this.insideTextColor = insideTextColor;
    }

    public int getInsideTextSize() {
        return insideTextSize;
    }

    public void setInsideTextSize(int insideTextSize) {
        this.insideTextSize = insideTextSize;
        insidePaint.setTextSize(insideTextSize);
        if (!TextUtils.isEmpty(insideText)) {
            insidePaint.getTextBounds(insideText, 0, insideText.length(), insideRect);
        }
        invalidate();
    }

    public boolean isTextOutCircle() {
        return isTextOutCircle;
    }

    public void setTextOutCircle(boolean textOutCircle) {
        isTextOutCircle = textOutCircle;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isNeedInside() {
        return isNeedInside;
    }

    public void setNeedInside(boolean needInside) {
        isNeedInside = needInside;
    }

    public String getInsideText() {
        return insideText;
    }

    public void setInsideText(String insideText) {
        this.insideText = insideText;
        if (!TextUtils.isEmpty(insideText)) {
            insidePaint.getTextBounds(insideText, 0, insideText.length(), insideRect);
        }
        invalidate();
    }


    public int getInsideBgColor() {
        return insideBgColor;
    }

    public void setInsideBgColor(int insideBgColor) {
        this.insideBgColor = insideBgColor;
    }


    public MyPieChartView2(Context context) {
        this(context, null);
    }

    public MyPieChartView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPieChartView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        // Attributes are read by index into the PieChartView styleable array, so each index must
        // match the position of that attribute in the array.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PieChartView);

        textColor = a.getColor(8, Color.WHITE);
        textOutCircleMargin = a.getDimensionPixelSize(9, 5);
        insideRadiusPercent = a.getFloat(3, 0.5f);
        isNeedInside = a.getBoolean(7, true);
        insideText = a.getString(4);
        insideBgColor = a.getColor(2, Color.WHITE);
        insideTextSize = a.getDimensionPixelSize(6, DensityUtils.dip2px(context, 10));
        insideTextColor = a.getColor(5, Color.TRANSPARENT);
        pieChartCircleRadius = a.getDimensionPixelSize(0, pieChartCircleRadius);

        a.recycle();
        init();

    }


    private void init() {
        radius = pieChartCircleRadius;
        // textOutCircleMargin is passed through dip2px here, after being read in the constructor.
        textOutCircleMargin = DensityUtils.dip2px(mContext, textOutCircleMargin);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // This size is replaced by invalidateTextPaintAndMeasurements at the end of init, which
        // sets mTextSize in sp.
        textPaint.setTextSize(DensityUtils.dip2px(mContext, 14f));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD); // 加粗

        insidePaint = new Paint();
        insidePaint.setAntiAlias(true);
        insidePaint.setColor(insideBgColor);
        insidePaint.setTextSize(insideTextSize);
        // insideRect stays empty until some text is measured into it; onDraw uses its width and
        // height to centre the inner label.
        insideRect = new Rect();

        invalidateTextPaintAndMeasurements();
    }

    /**
     * 饼图部分
     */
    private RectF pieChartCircleRectF = new RectF();

    /**
     * Builds a square with sides of twice pieChartCircleRadius, centred on the view's current
     * size; getWidth()/2 is integer division, so an odd width rounds the centre down.
     */
    private void initPieChartCircleRectF() {
        pieChartCircleRectF.left = getWidth() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.top = getHeight() / 2 - pieChartCircleRadius;
        pieChartCircleRectF.right = pieChartCircleRectF.left + pieChartCircleRadius * 2;
        pieChartCircleRectF.bottom = pieChartCircleRectF.top + pieChartCircleRadius * 2;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpace, int heightMeasureSpace) {
        super.onMeasure(widthMeasureSpace, heightMeasureSpace);

        int measureWidth, measureHeight;

        int widthSize = MeasureSpec.getSize(widthMeasureSpace);
        int widthMode = MeasureSpec.getMode(widthMeasureSpace);
        int heightSize = MeasureSpec.getSize(heightMeasureSpace);
        int heightMode = MeasureSpec.getMode(heightMeasureSpace);

        // Without an exact size the view asks for the diameter plus padding. For example, radius
        // 100 and padding 10 on each side gives 220, and under AT_MOST with a limit of 150 the
        // result is 150.
        if (widthMode == MeasureSpec.EXACTLY) {
            measureWidth = widthSize;
        } else {
            measureWidth = radius * 2 + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                measureWidth = Math.min(measureWidth, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else {
            measureHeight = radius * 2 + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                measureHeight = Math.min(measureHeight, heightSize);
            }
        }
        setMeasuredDimension(measureWidth, measureHeight);
        pointCircleX = measureWidth / 2;
        pointCircleY = measureHeight / 2;
        String maxTextStrPercent = DensityUtils.floatFormat(maxText * 100) + "%";
        textPaint.getTextBounds(maxTextStrPercent, 0, maxTextStrPercent.length(), dataTextBound);

        // drawArc replaces this rectangle for each slice with one sized by that bean's own radius.
        rectF = new RectF(pointCircleX - radius, pointCircleY - radius, pointCircleX + radius, pointCircleY + radius);
        if (!TextUtils.isEmpty(insideText)) {
            insidePaint.getTextBounds(insideText, 0, insideText.length(), insideRect);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPieChartCircleRectF();
        drawArc(canvas);
        if (isNeedInside) {
            insidePaint.setColor(insideBgColor);
            // The inner circle is drawn after the slices, so it covers their centres and leaves a
            // ring.
            canvas.drawCircle(pointCircleX, pointCircleY, radius * insideRadiusPercent, insidePaint);
            insidePaint.setColor(insideTextColor);
            if (!TextUtils.isEmpty(insideText)) {//绘制文字
                // The same paint is reused for the text after its colour is switched. The baseline
                // sits half the text height below the centre, which centres the glyph bounds
                // vertically.
                canvas.drawText(insideText, pointCircleX - insideRect.width() / 2, pointCircleY + insideRect.height() / 2, insidePaint);
            }

        }
    }

    private void drawTextInner(Canvas canvas) {
        // 画内环上的文字
        for (int i = 0; i < mList.size(); i++) {
            // The last slice is labelled with a full 360 degrees, and startAngle is always 0, so
            // each label sits at half its own sweep from angle 0. Positions are relative to the
            // canvas origin, not to pointCircleX and pointCircleY.
            float sweepAngle = i != mList.size() - 1 ? angle[i] * 360 : 360;
            if (sweepAngle != 0) {
                canvas.save();
                float startAngle = 0;
                float _eachAngle = startAngle + sweepAngle / 2;
                double hudu2 = _eachAngle / 180 * Math.PI;
                float x = (float) Math.cos(hudu2);
                float y = (float) Math.sin(hudu2);
                //  计算文字显示的位置
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // For example, a share of 0.25 gives a sweep of 90 degrees, and 90 / 360 formats
                // as 25.00%.
                DecimalFormat format = new DecimalFormat("#0.00%");
                float percent = sweepAngle / 360;
                String percentStr = format.format(percent);//保留两位小数的百分比
                canvas.drawText(percentStr, mList.get(i).getRadius() / 2 * x, (float) (mList.get(i).getRadius() / 2 * y + Math.abs(fontMetrics.ascent)), textPaint);
                canvas.restore();
            }

        }

    }


    private void drawArc(Canvas canvas) {
        float currentAngle = 0;
        for (int i = 0; i < mList.size(); i++) {
            //最后一块取剩余的角度
            float sweepAngle = i != mList.size() - 1 ? angle[i] * 360 : 360 - currentAngle;

            if (sweepAngle != 0) {//角度为0的扇区不画
                arcPaint.setColor(mList.get(i).getColor());
                // A slice is painted only once progress reaches its start angle. It is painted
                // from its start up to progress, and later slices are drawn over the part of it
                // that runs past their own start.
                float scaleHeight = progress - currentAngle;
                // 动画用的
                if ((scaleHeight >= 0)) {
                    rectF = new RectF(pointCircleX - mList.get(i).getRadius(),
                            pointCircleY - mList.get(i).getRadius(),
                            pointCircleX + mList.get(i).getRadius(),
                            pointCircleY + mList.get(i).getRadius());

                    canvas.drawArc(rectF, currentAngle, progress - currentAngle, true, arcPaint);
                }
                currentAngle += sweepAngle;

            }

        }
    }


    /**
     * 画背景色的颜色
     *
     * @param canvas
     */
    private void drawAllSectors(Canvas canvas) {
        // Sweeps come straight from the raw values here, not from angle. For example, values 1 and
        // 3 give a total of 4, so the first sector starts at 0 and sweeps 90 degrees, and the
        // second starts at 90 and sweeps 270.
        float startValue = 0;
        float totalVlaue = 0;
        //计算总值
        for (PieChartBean pieChartBean : mList) {
            totalVlaue += pieChartBean.getValue();
        }
        for (PieChartBean pieChartBean : mList) {
            float startAngle = (startValue / totalVlaue) * 360;
            startValue += pieChartBean.getValue();
            float cartAngleArc = (pieChartBean.getValue() / totalVlaue) * 360;
            // Every sector gets the same colour, so together they fill the whole
            // pieChartCircleRectF disc.
            drawSector(canvas, mContext.getResources().getColor(R.color.color_f4f4f4), startAngle, cartAngleArc);
        }

    }

    protected void drawSector(Canvas canvas, int color, float startAngle, float sweepAngle) {
        // A new Paint is created on every call, so calling this from a draw pass allocates on
        // every frame.
        Paint mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);

        canvas.drawArc(pieChartCircleRectF, startAngle, sweepAngle, true, mPaint);

    }

    private void drawText(Canvas canvas, float x, float y, String text) {

    }





    /**
     * Applies mTextSize as sp and caches the line height and bottom offset that
     * drawMarkerLineAndText uses to centre text on a point.
     */
    private void invalidateTextPaintAndMeasurements() {

        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getContext().getResources().getDisplayMetrics()));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        mTextHeight = fontMetrics.descent - fontMetrics.ascent;
        textBottom = fontMetrics.bottom;

    }

    protected void drawMarkerLineAndText(int type,Canvas canvas, int index, float sweepAngle, String text) {
        float centerX = getWidth()/2;
        float centerY = getHeight()/2;
        // The label point lies halfway out from the view centre along the given angle, in degrees
        // clockwise from the positive x axis.
        centerX += (pieChartCircleRadius / 2 * Math.cos(Math.toRadians(sweepAngle)));
        centerY += (pieChartCircleRadius / 2 * Math.sin(Math.toRadians(sweepAngle)));
        textPaint.setColor(Color.WHITE);
        // Angles between 90 and 270 degrees fall on the left half, so there the text is shifted
        // left by its width and ends at the point instead of starting at it.
        if (270 > sweepAngle && sweepAngle > 90) {
            canvas.drawText(text, centerX - textPaint.measureText(text), centerY + mTextHeight / 2 - textBottom, textPaint);
        } else {
            canvas.drawText(text, centerX, centerY + mTextHeight / 2 - textBottom, textPaint);
        }
    }


    /**
     * Stores the list without copying it and computes each value's share of the total. Shares are
     * rounded through DensityUtils.float2Format and then parsed back to float, so they may not add
     * up to exactly 1.
     */
    public void setData(List<PieChartBean> mList) {
        this.mList = mList;
        angle = new float[mList.size()];
        float numoftotal = 0;
        for (int i = 0; i < mList.size(); i++) {
            numoftotal += mList.get(i).getValue();
        }
        for (int i = 0; i < mList.size(); i++) {
            //	计算百分比
            angle[i] = Float.parseFloat(DensityUtils.float2Format(mList.get(i).getValue() / numoftotal));
        }

        // maxText is left unchanged for an empty list.
        if (angle != null && angle.length > 0) {

            maxText = angle[0];
            for (int i = 1; i < angle.length; i++) {
                if (maxText < angle[i]) {
                    maxText = angle[i];
                }
            }
        }
    }

    /**
     * @isNeedAnimation 是否需要动画
     * @time 动画总共需要的时间
     */
    public void setIsNeedAnimation(boolean isNeedAnimation, long time) {
        if (isNeedAnimation) {
            // The animated value goes from 0 to 360 degrees and is written to progress, and each
            // update calls invalidate, so drawArc reveals the slices clockwise.
            ValueAnimator mAnimator = ValueAnimator.ofFloat(0, 360);
            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            //扫过的区域
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //记录画过的弧度
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.setDuration(time);
            mAnimator.start();
        }
    }

    public void setIsNeedAnimation(boolean isNeedAnimation) {
        // Turning animation off sets progress back to 360 so that the next draw shows every slice
        // in full; passing true here changes nothing.
        if (!isNeedAnimation) {
            progress = 360;
        }
    }
}
