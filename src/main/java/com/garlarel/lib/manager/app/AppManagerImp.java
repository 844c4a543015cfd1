/*
 * Declares app-wide navigation calls that open activities or tabs by index or id;
 * GarlaRelManager.getAppManager creates the implementation by reflection.
 */
package com.garlarel.lib.manager.app;

/**
 * 程序全局,比如打开某个页面
 */
public interface AppManagerImp {
	void openMainActivityHomeTab(int index);

	void openMainActivity();

	void openPlanDetailActivity(int planId);

	void openMainActivity(int home);

	void openMainActivity(int home, String cll);

	void openGameExpertDetailActivity(int planId);

	String getBallGameDetailsActivityClassName();

	void openCollonFragment(int mainTab, int collTab);

	void getAppSiteInfo();

	boolean isCollctionTab();
}
