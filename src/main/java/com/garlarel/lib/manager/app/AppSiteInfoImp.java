/*
 * Callback for a site-info request: fail receives an error id and message, and onSuccess receives
 * the site bean.
 */
package com.garlarel.lib.manager.app;

import com.garlarel.lib.bean.SiteInfoBean;

public interface AppSiteInfoImp {
	/**
	 * 获取站点信息失败
	 */
	public void fail(int errorId, String error);

	/**
	 * 获取站点信息成功
	 */
	public void onSuccess(SiteInfoBean site);
}
