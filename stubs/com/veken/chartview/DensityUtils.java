// Working replacement for the chart library's helpers (not served by any registry): only the members this app calls.
package com.veken.chartview;

import android.content.Context;

import java.util.Locale;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Two decimals, always with a '.' separator. */
    public static String floatFormat(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** Two decimals, always with a '.' separator, so Float.parseFloat reads it back (NaN stays "NaN"). */
    public static String float2Format(float value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
