package com.garlarel.lib.manager.share;

import com.garlarel.lib.bean.h5.H5SharePosterBean;
import com.garlarel.lib.bean.share.ShareBean;

/**
 * Plain shares report to ShareListener (integral); H5 and bill shares report to H5ShareListener
 * (share type).
 */
public interface ShareManagerImp {

    /**
     * 分享
     *
     * @param shareBean 分享数据对象
     */
    void showShareDialog(ShareBean shareBean);


    /**
     * 显示分享弹窗并显示每日首次分享赠送分享集合
     *
     * @param shareBean
     * @param shareListener 分享返回监听
     *
     */
    void showShareDialog(ShareBean shareBean, ShareListener shareListener);


    /**
     * The result arrives through the listener, not a return value.
     */
    void integralDailyGive(int taskid, int type,String content,HttpDailyGiveListener httpDailyGiveListener);

    /**
     * 显示H5链接分享弹窗
     * @param sharebean
     * @param shareListener
     */
    void showH5ShareDialog(ShareBean sharebean, H5ShareListener shareListener);

    /**
     * Takes only the integral amount to display; no listener is notified.
     */
    void showIntegralDialogFm(int integral);

    /**
     * 显示H5账单海报分享弹窗
     * @param shareBean
     * @param sharePosterBean
     * @param shareListener
     */
    void showBillShareDialog(ShareBean shareBean, H5SharePosterBean sharePosterBean, H5ShareListener shareListener);
}
