/* Stand-in for lib_zxing (com.uuzuche:lib_zxing), not served by any registry here: only the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/** Keeps the screen metrics the scan screen sizes itself by. */
public class ZXingLibrary {
    static float density;
    static int screenWidth;
    static int screenHeight;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }
}
