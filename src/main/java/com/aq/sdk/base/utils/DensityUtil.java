/*
 * Converts density-independent pixels to pixels for the context's screen.
 */
package com.aq.sdk.base.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
