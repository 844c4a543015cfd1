package com.garlarel.lib.manager.app;

import com.garlarel.lib.manager.oss.OSSresultImp;

/**
 * GarlaRelManager has no getter returning this type, so it is obtained elsewhere.
 */
public interface AppCacheManagerImp {
	public void getAppSiteInfo(AppSiteInfoImp imp);

	void getOSSConfig(OSSresultImp imp);

	int [] getEndLoc();
}
