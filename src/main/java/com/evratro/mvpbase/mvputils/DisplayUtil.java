/*
 * Converts between dp, sp and px using the display metrics of the context's resources. dp uses
 * density, and sp uses scaledDensity, so sp results also follow the user's font-size setting. The
 * float forms return the exact result, and the int-returning forms round.
 */
package com.evratro.mvpbase.mvputils;

import android.content.Context;

/**
 * describe：dp / sp / px 换算
 */
public class DisplayUtil {

    public static float diptopx(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }

    public static float diptopx(Context context, int dip) {
        return diptopx(context, (float) dip);
    }

    public static float pxtodip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    // 整数 px 转整数 dp（四舍五入）
    public static int pxtodip(Context context, int px) {
        // Adding 0.5 before the cast rounds to the nearest value for non-negative input, e.g. 3 px
        // at density 2.0 gives 1.5 + 0.5, which becomes 2.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // sp 转整数 px（四舍五入）
    public static int sptopx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    // 整数 sp 转整数 px（四舍五入），用于 AbsoluteSizeSpan
    public static int sptopx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
