/*
 * Draws an image span with its vertical centre on the midpoint between the text's ascent and
 * descent lines, instead of on the baseline.
 */
package com.zalnomex.xmind.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable d){
        super(d);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }


    //  垂直居中
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Ascent is negative, so with baseline y=100, ascent -30 and descent 8 the text centre is
        // (108+70)/2=89, and a drawable 40 tall gets transY 69, spanning 69 to 109.
        int transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
