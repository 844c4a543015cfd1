/*
 * Wraps a context so it can ask the package manager about other installed packages.
 */
package com.garlarel.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装应用相关工具
 */
public class ApplicationUtil {
    private Context mContext;

    private ApplicationUtil(Context context) {
        this.mContext = context;
    }

    public static ApplicationUtil newInstance(Context context) {
        return new ApplicationUtil(context);
    }

    /**
     * Whether an app with this package name is installed.
     */
    public boolean isHasApp(String packageName) {
        try {
            // Flag 0 asks for no extra details, because only whether the lookup succeeds matters.
            // A NameNotFoundException means the package is absent.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
