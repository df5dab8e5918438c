/*
 * Puts the gift icon in front of a TextView's text.
 */
package com.zalnomex.xmind.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.zalnomex.staffb.R;

public class StringUtils {

    /**
     * 文字前加赠品图标
     */
    public static void TextViewImg(TextView textView, String text, Context context) {
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_gift);
        // getTextSize is in pixels and the cast truncates it; at 42.0 px the icon is bounded to 42
        // by 42, the height of the text.
        int size = (int) textView.getTextSize();
        drawable.setBounds(0, 0, size, size);
        // Two leading spaces: the span covers only index 0, so the first space carries the icon
        // and the second keeps a gap before the text.
        SpannableString spannable = new SpannableString("  " + text);
        spannable.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
