/*
 * Application class that sets up the shared managers, collections and sound player only in the
 * main process; every process creates its own instance, so the others skip this setup.
 */
package com.evratro.garlarel;

import androidx.multidex.MultiDexApplication;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.OsUtils;
import com.evratro.libbaseview.BaseViewManager;
import com.evratro.mvpbase.BaseMvpManager;
import com.evratro.mvpbase.mvputils.SoundPlayer;

public class MApp extends MultiDexApplication {
    private static final String TAG = MApp.class.getSimpleName();
    private static MApp mInstance;
    public String packageName = "com.eldebex";

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = OsUtils.getProcessName(getApplicationContext(), android.os.Process.myPid());
        // mInstance is kept whenever the process name resolves, but setup runs only when that name
        // equals packageName.
        if (processName != null) {
            mInstance = this;
            if (processName.equals(packageName)) {
                BaseManager.getInstance().init(mInstance);
                BaseViewManager.getInstance().init(mInstance);
                BaseMvpManager.getInstance().init(mInstance);
                GarlaRelManager.getCollectionManager().init();
                SoundPlayer.init(this);
            }
        }
    }
}
