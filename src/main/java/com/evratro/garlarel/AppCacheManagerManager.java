/*
 * Gives the cache-manager interface the end location array, read from MainActivity's companion on
 * every call instead of being held here.
 */
package com.evratro.garlarel;

import com.garlarel.lib.manager.app.AppCacheManagerImp;
import com.garlarel.lib.manager.app.AppSiteInfoImp;
import com.garlarel.lib.manager.oss.OSSresultImp;

public class AppCacheManagerManager implements AppCacheManagerImp {

    @Override
    public int[] getEndLoc() {
        return MainActivity.Companion.getEndLoc();
    }

    @Override
    public void getAppSiteInfo(AppSiteInfoImp iInfo) {

    }

    @Override
    public void getOSSConfig(OSSresultImp result) {

    }
}
