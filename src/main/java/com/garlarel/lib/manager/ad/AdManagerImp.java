package com.garlarel.lib.manager.ad;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * ad 广告对外方法
 */
public interface AdManagerImp {
	// 初始化底部导航栏小红点
	void initAdNav(BottomNavigationView view);

	// 显示导航栏小红点
	void showNavAd(int type);

	// 显示其他地方等广告
	void showAd(int type);

	// 进入应用，检查和显示广告点
	void getAD();

	// 用户注册，检查和显示广告点
	void showUserRegisterAd(int type, BottomNavigationView view);

	// 用户注册，显示弹窗广告
	void showUserRegisterPopupsAd();
}
