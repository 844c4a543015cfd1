/*
 * Carries out app-wide navigation and site-info requests for the shared library interface. Each
 * open method builds an intent from whatever activity ActivityManager reports as current and
 * starts it from that same activity, so a foreground activity must exist at call time. The extras
 * "data", "tab", "twoTab", "homeTab" and "isCollection" tell MainActivity which page to show.
 * "tab" is an int in one method and a String in another, so MainActivity must read it with the
 * getter that matches its caller. getAppSiteInfo fetches site info and caches it as JSON in shared
 * preferences.
 */
package com.evratro.garlarel;

import android.content.Intent;

import com.google.gson.Gson;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.app.AppManagerImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.ballgame.experts.detail.GameExpertDetailActivity;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.mvpbase.ActivityManager;

public class AppManager implements AppManagerImp {

    @Override
    public void openMainActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MainActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openMainActivity(int data) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MainActivity.class);
        intent.putExtra("data", data);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openCollonFragment(int tab, int twoTab) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MainActivity.class);
        // Marks the launch as a request for the collection screen; tab and twoTab pick its first-
        // and second-level tabs.
        intent.putExtra("isCollection", true);
        intent.putExtra("tab", tab);//收藏的tab
        intent.putExtra("twoTab", twoTab);//收藏的tab
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }


    @Override
    public void openMainActivity(int data, String tab) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MainActivity.class);
        //data主界面显示页数
        intent.putExtra("data", data);
        intent.putExtra("tab", tab);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openMainActivityHomeTab(int homeTab) {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MainActivity.class);
        //data主界面显示页数
        intent.putExtra("data", 1);
        intent.putExtra("homeTab", homeTab);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openPlanDetailActivity(int id) {
        PlanDetailActivity.Companion.startToExpertDetailActivity(ActivityManager.getInstance().currentActivity(), id);
    }

    @Override
    public void openGameExpertDetailActivity(int id) {
       GameExpertDetailActivity.Companion.startToGameExpertDetailActivity(ActivityManager.getInstance().currentActivity(), id);
    }

    @Override
    public String getBallGameDetailsActivityClassName() {
        // Only the simple name is returned, e.g. "BallGameDetailsActivity", with no package
        // prefix.
        return BallGameDetailsActivity.class.getSimpleName();
    }

    @Override
    public void getAppSiteInfo() {
        RetrofitAchieve.siteInfo(new DefaultObserver<SiteInfoBean>() {
            @Override
            public void onSuccess(ResponseResult<SiteInfoBean> response) {
                // Only a response with non-null data overwrites the "SITE_INFO" entry; otherwise
                // the previously cached JSON stays, since onException ignores the failure.
                if (response!=null&&response.getData()!=null) {
                    Gson gson = new Gson();
                    SiteInfoBean siteInfoBean = response.getData();
                    SPfUtil.getInstance().setString("SITE_INFO", gson.toJson(siteInfoBean));
                }else {
                    onException(response.getRet(),response.getMsg());
                }
            }

            @Override
            public void onException(int ret, String msg) {
            }
        });
    }

    @Override
    public boolean isCollctionTab() {
        return MainActivity.Companion.isCollction();
    }
}
