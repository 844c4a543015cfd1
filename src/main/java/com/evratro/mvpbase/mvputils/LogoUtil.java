package com.evratro.mvpbase.mvputils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.evratro.mvpbase.BaseMvpManager;

import java.util.List;

/**
 * describe：切换应用图标：启用名为 name 的入口组件，停用其它入口
 */
public class LogoUtil {

    /**
     * name is the simple name of a launcher activity or alias (e.g. "LauncherActivity"). Every
     * other activity whose simple name matches a known entry stays as declared; only entries of the
     * app's package whose name ends with the same prefix group are switched.
     */
    public static void enableComponent(String name) {
        if (name == null || name.length() == 0) {
            return;
        }
        Context context = BaseMvpManager.getInstance().getContext();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_DISABLED_COMPONENTS);
            if (info.activities == null) {
                return;
            }
            ComponentName target = null;
            for (ActivityInfo a : info.activities) {
                if (a.name.endsWith("." + name)) {
                    target = new ComponentName(context, a.name);
                }
            }
            if (target == null) {
                return;
            }
            pm.setComponentEnabledSetting(target, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            Intent launcher = new Intent(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            launcher.setPackage(context.getPackageName());
            List<ResolveInfo> entries = pm.queryIntentActivities(launcher, 0);
            for (ResolveInfo r : entries) {
                ComponentName c = new ComponentName(context, r.activityInfo.name);
                if (!c.equals(target)) {
                    pm.setComponentEnabledSetting(c, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
