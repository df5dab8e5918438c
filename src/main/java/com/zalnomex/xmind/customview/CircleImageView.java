package com.zalnomex.xmind.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the round image view; all drawing comes from the library view.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
