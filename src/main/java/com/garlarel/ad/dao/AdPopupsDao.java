/*
 * Fetches the popup ads from the server and shows, for the current tab, the first ad bound to that
 * tab as a dialog. getAdPopups requests ads at position "popups", stores the list in
 * mPopupsResult, resets the per-tab flag of every ad with show_type 2, then calls toShowPopups.
 * toShowPopups remembers the tab id and only goes on when the current activity is an
 * AppCompatActivity and a list has been loaded. showDialog checks a preference key built from the
 * tab id and "popups" through AdUtil, and writes true under that key once the dialog is closed or
 * clicked.
 */
package com.garlarel.ad.dao;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.garlarel.ad.AdConfig;
import com.garlarel.ad.SwBannerIntent;
import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.ad.dialog.HomeAdvertingDialog;
import com.garlarel.ad.model.RetrofitAd;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.mvpbase.ActivityManager;

import java.util.List;

public class AdPopupsDao extends AdDao {

    /**
     * Null until the first successful fetch; while null, toShowPopups shows nothing.
     */
    public List<AdvertisingBean> mPopupsResult;
    /**
     * Used both as the request position and as the suffix of every per-tab preference key.
     */
    private String mPopups = "popups";
    // 当前 tabbar 位置，只有 1~5 会检查弹窗
    private int tabbarId = 0;


    public void getAdPopups() {
        // Sends number 0, type POPUPS and tabbar_id 0, so one request returns ads for all tabs,
        // which showDialog then filters by tab.
        RetrofitAd.adImgList(mPopups, 0, AdConfig.TYPE.POPUPS, 0, new DefaultObserver<List<AdvertisingBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<AdvertisingBean>> result) {
                // A null payload keeps the previous list and shows nothing.
                if (result.getData() != null) {
                    mPopupsResult = result.getData();

                    if (mPopupsResult != null) {
                        for (AdvertisingBean advertisement : mPopupsResult) {
                            // Flags are reset before toShowPopups runs, so a reset ad can show in
                            // this same pass.
                            clearPoPups(advertisement);
                        }
                    }
                    // Uses the last stored tab id, so a tab chosen before the response arrived
                    // still gets its popup.
                    toShowPopups();
                }
            }

            // Failures are ignored and the previous list stays in place.
            @Override
            public void onException(int code, String value) {

            }
        });
    }


    public void toShowPopups() {
        toShowPopups(tabbarId);
    }

    public void toShowPopups(int tabbarId) {
        // Stored before the early returns, so a later no-argument call retries the same tab.
        this.tabbarId = tabbarId;
        // The dialog needs a support FragmentManager; any other activity, or none, shows nothing.
        if (!(ActivityManager.getInstance().currentActivity() instanceof AppCompatActivity)) {
            return;
        }

        FragmentManager manager = ((AppCompatActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager();
        //  如果有公告查看公告是否需要弹出
        if (mPopupsResult != null) {
            // Only ids 1 to 5 lead to a dialog; the default 0 and any other id show nothing.
            switch (this.tabbarId) {
                case 1:
                    showDialog(1, manager);
                    break;
                case 2:
                    showDialog(2, manager);
                    break;
                case 3:
                    showDialog(3, manager);
                    break;
                case 4:
                    showDialog(4, manager);
                    break;
                case 5:
                    showDialog(5, manager);
                    break;
            }
        }
    }

    private void showDialog(int tabbarId, FragmentManager manager) {
        AdvertisingBean tempAd = null;
        // The first ad with a matching tab id wins; later ads for the same tab are ignored.
        for (AdvertisingBean advertisementBase : mPopupsResult) {
            if (advertisementBase.getTabbar_id() == tabbarId) {
                tempAd = advertisementBase;
                break;
            }
        }
        if (tempAd == null) {
            return;
        }
        // For tab 3 the key is "3popups", the same key clearPoPups builds from an ad's tab id.
        String keyStr = tabbarId + mPopups;
        // The dialog is created only when getFloatViewKey returns true for this key and ad.
        if (AdUtil.instance.getFloatViewKey(keyStr, tempAd)) {
            HomeAdvertingDialog dialog = new HomeAdvertingDialog(BaseManager.getInstance().getContext(),
                    tempAd, new HomeAdvertingDialog.RegisterSuccessListener() {
                @Override
                public void cancel(String data) { //关闭弹窗
                    // Closing and clicking both write true under the key, so either ends the popup
                    // for that tab until a show_type 2 reset.
                    AdUtil.instance.setSPkey(keyStr, true);
                }

                @Override
                public void continuenformationI(AdvertisingBean advertisement) {//点击弹窗
                    AdUtil.instance.setSPkey(keyStr, true);
                    SwBannerIntent.INSTANCE.OpenAdvertisement(advertisement);
                }
            });
            dialog.show(manager, "AgreementDialog");
        }
    }


    // getShow_type 为2时重置弹出标记，可以再次弹出
    private void clearPoPups(AdvertisingBean advertisement) {
        // Ads with any other show_type keep whatever flag is stored.
        if (advertisement.getShow_type() == 2) {
            AdUtil.instance.setSPkey(advertisement.getTabbar_id() + mPopups, false);
        }
    }


}
