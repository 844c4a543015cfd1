package com.evratro.mvpbase.mvputils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * describe：导航栏信息
 */
public class NavigationBarInfo {

    /**
     * True when the real screen is taller or wider than the app's window, i.e. a navigation bar
     * takes space.
     */
    public static boolean hasNavBar2(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
