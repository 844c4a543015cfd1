/* Stand-in for UltimateBarX (com.zackratos.ultimatebarx:ultimatebarx), not served by any registry here: only the members this app calls. */
package com.zackratos.ultimatebarx.ultimatebarx;

import android.content.res.Resources;

/** Heights of the system bars, read from the system's dimension resources. */
public class UltimateBarX {

    private UltimateBarX() {
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
