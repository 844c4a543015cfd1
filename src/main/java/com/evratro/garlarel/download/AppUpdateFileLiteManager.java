/*
 * Decides whether to show UpdataLiteDialog, using a stored STARTTIME value and a minute threshold
 * read from the site info. toUpdata checks quietly. It needs a stored start time, LITE_UPDATA
 * unset, the threshold passed, and no installed package com.evratro.garlarel. toUpdataOfPerson
 * tests the package first and shows a toast when it is installed. It ignores LITE_UPDATA.
 */
package com.evratro.garlarel.download;

import androidx.appcompat.app.AppCompatActivity;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.AppSiteInfoUtils;
import com.garlarel.lib.utils.ApplicationUtil;
import com.garlarel.lib.utils.ToastUtil;

public class AppUpdateFileLiteManager {


    public static void toUpdata(AppCompatActivity context) {
        if (SPfUtil.getInstance().getLong("STARTTIME") > 0 && !SPfUtil.getInstance().getBoolean("LITE_UPDATA") && isTimeOk()) {
            if (ApplicationUtil.newInstance(context).isHasApp("com.evratro.garlarel")) {
                return;
            }
            new UpdataLiteDialog().show(context.getSupportFragmentManager(), "updataLite");
        }
    }

    public static void toUpdataOfPerson(AppCompatActivity context) {
        //判断是否安装完整版  如果安装了 不再显示安装完整版
        if (ApplicationUtil.newInstance(context).isHasApp("com.evratro.garlarel")) {
            ToastUtil.show(context, "您已安装完整版,无需再安装");
            return;
        }
        if (SPfUtil.getInstance().getLong("STARTTIME") > 0 && isTimeOk()) {
            new UpdataLiteDialog().show(context.getSupportFragmentManager(), "updataLite");
        }
    }

    /**
     * True once more than getUpgrade_num minutes have passed since STARTTIME; for example
     * upgrade_num 30 gives 1,800,000 ms. An unset STARTTIME of 0 would make nearly any clock pass,
     * so both callers first require STARTTIME > 0.
     */
    public static boolean isTimeOk() {
        if (System.currentTimeMillis() - (SPfUtil.getInstance().getLong("STARTTIME")) > AppSiteInfoUtils.getSiteInfoBean().getUpgrade_num() * 60 * 1000L) {
            return true;
        } else {
            return false;
        }
    }
}
