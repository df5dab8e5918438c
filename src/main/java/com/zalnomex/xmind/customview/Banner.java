package com.zalnomex.xmind.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the image banner; all behaviour comes from the library banner.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
