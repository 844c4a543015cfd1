/*
 * Drives the bottom navigation's red dots and the tab pop-up ads from one shared instance. getAD
 * fetches tabbar ads and rebuilds mDotTabbarIds, the set of tabbar ids that still earn a dot.
 * showDots maps those ids onto menu positions through the id list stored as the nav view's tag.
 * showNavAd drops an id once its tab is visited and records that in AdUtil under a key made of the
 * tabbar id followed by mTabbar. Dots are drawn only after initAdNav has supplied the view, so
 * either initAdNav or getAD may run first.
 */
package com.garlarel.ad;

import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.ad.dao.AdPopupsDao;
import com.garlarel.ad.dao.AdUtil;
import com.garlarel.ad.model.RetrofitAd;
import com.garlarel.lib.manager.ad.AdManagerImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告对外入口（GarlaRelManager.getAdManager() 按类名加载，首页导航 NavViewEventFragment 用 getInstance()）。
 * 底部导航的小红点来自 tabbar 广告（ad_list，position "tabbar"，type 1），按 tabbar_id 落到导航项上；
 * 弹窗广告交给 AdPopupsDao，切换到某个 tab 时弹出它的广告。
 */
public class AdManager implements AdManagerImp {

    private static AdManager adManager;

    public static AdManager getInstance() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    private AdManager() {
    }

    private BottomNavigationView mNavView;
    private AdPopupsDao mAdPopupsDao = new AdPopupsDao();
    // 需要显示小红点的 tabbar_id
    private List<Integer> mDotTabbarIds = new ArrayList<>();
    private String mTabbar = AdConfig.POSITION.TABBAR;

    // 初始化底部导航栏小红点
    @Override
    public void initAdNav(BottomNavigationView view) {
        mNavView = view;
        showDots();
    }

    /**
     * 切换到 tabbar_id 为 type 的页面：这个页面的小红点算已看过，去掉它
     */
    @Override
    public void showNavAd(int type) {
        // Integer.valueOf selects remove(Object); remove(int) would delete by index instead. The
        // seen flag is written only when the id really had a dot. For example, type 3 with ids [3,
        // 5] stores true under 3 + mTabbar and leaves [5].
        if (mDotTabbarIds.remove(Integer.valueOf(type))) {
            AdUtil.instance.setSPkey(type + mTabbar, true);
        }
        showDots();
    }

    // 显示这个 tab 的弹窗广告
    @Override
    public void showAd(int type) {
        mAdPopupsDao.toShowPopups(type);
    }

    /**
     * 进入应用：取 tabbar 广告定小红点，取弹窗广告
     */
    @Override
    public void getAD() {
        RetrofitAd.adImgList(mTabbar, 0, AdConfig.TYPE.TABBAR, 0, new DefaultObserver<List<AdvertisingBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<AdvertisingBean>> result) {
                // Cleared first so that each successful fetch rebuilds the dot set from scratch; a
                // null data list therefore leaves no dots at all.
                mDotTabbarIds.clear();
                if (result.getData() != null) {
                    for (AdvertisingBean bean : result.getData()) {
                        // show_type 2 的广告每次取到都重新显示
                        if (bean.getShow_type() == 2) {
                            // The flag is set to false before getFloatViewKey is asked about the
                            // same key below.
                            AdUtil.instance.setSPkey(bean.getTabbar_id() + mTabbar, false);
                        }
                        // The contains check keeps an id from being added twice when several ads
                        // share a tabbar_id; the first qualifying ad adds it.
                        if (!mDotTabbarIds.contains(bean.getTabbar_id())
                                && AdUtil.instance.getFloatViewKey(bean.getTabbar_id() + mTabbar, bean)) {
                            mDotTabbarIds.add(bean.getTabbar_id());
                        }
                    }
                }
                showDots();
            }

            @Override
            public void onException(int code, String message) {
            }
        });
        // Pop-up ads are requested right after the tabbar request is sent, without waiting for its
        // result.
        mAdPopupsDao.getAdPopups();
    }

    // 用户注册，检查和显示广告点
    @Override
    public void showUserRegisterAd(int type, BottomNavigationView view) {
        // The view is set first, so that showNavAd can clear the dot for type and redraw.
        initAdNav(view);
        showNavAd(type);
    }

    // 用户注册，显示弹窗广告
    @Override
    public void showUserRegisterPopupsAd() {
        mAdPopupsDao.getAdPopups();
    }

    /**
     * 导航项 id 是它在菜单里的位置，导航栏的 tag 按同样顺序存着 tabbar_id（NavViewEventFragment.createMenu）
     */
    private void showDots() {
        // With no view, or a tag that is not a List, there is nothing to map ids onto. The dots
        // wait for a later call.
        if (mNavView == null || !(mNavView.getTag() instanceof List)) {
            return;
        }
        List<?> tabbarIds = (List<?>) mNavView.getTag();
        for (int itemId = 0; itemId < tabbarIds.size(); itemId++) {
            // contains compares with equals, so tag entries must be Integers to match. For
            // example, tag [1, 4, 7] with dots {4} badges item 1 and removes the badges on items 0
            // and 2.
            if (mDotTabbarIds.contains(tabbarIds.get(itemId))) {
                // getOrCreateBadge reuses an existing badge, so repeated redraws do not stack
                // badges.
                mNavView.getOrCreateBadge(itemId);
            } else {
                mNavView.removeBadge(itemId);
            }
        }
    }
}
