/*
 * Every share entry point funnels into the private show method. That method ignores the listener
 * and poster arguments, records the bean, and builds the dialog message from the bean's content
 * and URL. The last dialog and bean are kept in fields and exposed through getters.
 * integralDailyGive builds a three-key map, sends it as a JSON body, and reports the outcome
 * through the listener on the main thread. showIntegralDialogFm shows the points dialog only when
 * the current activity is a FragmentActivity.
 */
package com.evratro.moduleshare;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.evratro.garlarel.ui.dialog.IntegralDialogFm;
import com.garlarel.lib.bean.h5.H5SharePosterBean;
import com.garlarel.lib.bean.share.IntegralStatus;
import com.garlarel.lib.bean.share.ShareBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.share.H5ShareListener;
import com.garlarel.lib.manager.share.HttpDailyGiveListener;
import com.garlarel.lib.manager.share.ShareListener;
import com.garlarel.lib.manager.share.ShareManagerImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ShareManager -> 分享管理 (loaded by GarlaRelManager.getShareManager() by its class name)
 * No share platform is in the app: a share shows the ShareBean it was given (title, text, link)
 * in a dialog over the current screen and sends nothing, so its listener is never told of a
 * finished share. integralDailyGive posts the daily points grant to integral/daily-give and hands
 * the answer to its listener.
 */
public class ShareManager implements ShareManagerImp {

    /** The dialog last shown, for the screen's own checks. */
    private AlertDialog shareDialog;
    /**
     * Set before the activity check, so it holds the latest bean even when no dialog could be
     * shown.
     */
    private ShareBean lastShareBean;

    @Override
    public void showShareDialog(ShareBean shareBean) {
        // Delegates with a null listener, which the two-argument form does not read anyway.
        showShareDialog(shareBean, null);
    }

    @Override
    public void showShareDialog(ShareBean shareBean, ShareListener shareListener) {
        show(shareBean);
    }

    @Override
    public void showH5ShareDialog(ShareBean sharebean, H5ShareListener shareListener) {
        // Only the bean's title, content and URL reach the dialog. The listener is dropped.
        show(sharebean);
    }

    @Override
    public void showBillShareDialog(ShareBean shareBean, H5SharePosterBean sharePosterBean, H5ShareListener shareListener) {
        // The poster bean is not used, so a bill share looks the same as a plain share.
        show(shareBean);
    }

    private void show(ShareBean shareBean) {
        // A null bean returns before lastShareBean or shareDialog is touched.
        if (shareBean == null) {
            return;
        }
        lastShareBean = shareBean;
        Activity activity = GarlaRelManager.getActivityManager().currentActivity();
        // With no usable screen the bean is still recorded, but no dialog appears.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(shareBean.getContent())) {
            message.append(shareBean.getContent());
        }
        if (!TextUtils.isEmpty(shareBean.getUrl())) {
            // A newline is inserted only when both parts exist. Content "Hi" with URL "u" gives
            // "Hi\nu", and a URL alone gives "u".
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append(shareBean.getUrl());
        }
        // Each call builds a new dialog and replaces the stored reference. An earlier dialog that
        // is still open is not dismissed here.
        shareDialog = new AlertDialog.Builder(activity)
                .setTitle(shareBean.getTitle())
                .setMessage(message.toString())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Its only button is a cancel with no listener, which just dismisses the dialog.
        shareDialog.show();
    }

    public AlertDialog getShareDialog() {
        return shareDialog;
    }

    public ShareBean getLastShareBean() {
        return lastShareBean;
    }

    @Override
    public void integralDailyGive(int taskid, int type, String content, final HttpDailyGiveListener httpDailyGiveListener) {
        // The request keys are fixed: source carries taskid, term carries type, and tag carries
        // content with null replaced by an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("source", taskid);
        map.put("term", type);
        map.put("tag", content == null ? "" : content);
        // The request runs on the IO scheduler, and the observer callbacks arrive on the main
        // thread.
        RetrofitUtil.getGsonRetrofitNoCache()
                .create(ShareService.class)
                .integralDailyGive(RetrofitUtil.toJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseResult<IntegralStatus>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseResult<IntegralStatus> result) {
                        // Every response that reaches onNext is passed on as success. Checking the
                        // result's status is left to the listener.
                        if (httpDailyGiveListener != null) {
                            httpDailyGiveListener.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (httpDailyGiveListener != null) {
                            // Network and parsing errors are reported with code -1 and the
                            // throwable's message, which may be null.
                            httpDailyGiveListener.onFailure(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showIntegralDialogFm(int integral) {
        Activity activity = GarlaRelManager.getActivityManager().currentActivity();
        // instanceof also rejects null, so nothing is shown when there is no current activity or
        // it is not a FragmentActivity.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        IntegralDialogFm dialogFm = new IntegralDialogFm();
        dialogFm.setTextNum(integral);
        dialogFm.show((FragmentActivity) activity, 2000);
    }
}
