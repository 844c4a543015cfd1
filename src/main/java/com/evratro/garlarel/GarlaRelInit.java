/*
 * Lazily created singleton that starts the consent-gated services: push, sound playback, H5
 * content with offline fetch, the ICT controller, QR display settings and crash reporting.
 */
package com.evratro.garlarel;

import com.garlarel.h5.H5Manager;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.h5ict.H5ICTController;
import com.evratro.mvpbase.mvputils.SoundPlayer;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class GarlaRelInit {

    private static GarlaRelInit init;

    public static GarlaRelInit getInstance() {
        if (init == null) {
            init = new GarlaRelInit();
        }
        return init;
    }

    public void init(){
        // Nothing starts until the USER_ALLOW preference is true; no done-flag is kept, so each
        // call after consent runs the whole setup again.
        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
            return;
        }
        //消息推送
        GarlaRelManager.getPushManager().init(BaseManager.getInstance().getContext());
        //声音
        SoundPlayer.init(BaseManager.getInstance().getContext());
        //所有h5
        H5Manager.Companion.init();
        // Follows H5Manager's init so get() has an instance to request offline content from.
        H5Manager.Companion.get().getH5Offline();
        //初始化ICT
        H5ICTController.init();
        ZXingLibrary.initDisplayOpinion(BaseManager.getInstance().getContext());
        CrashReport.initCrashReport(BaseManager.getInstance().getContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
