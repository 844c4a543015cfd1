/*
 * Callbacks a transfer screen receives: available years, a page of transfers, or a failure tagged
 * by which request failed.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface TransferCallBack {
    interface View extends BaseView {
        void onGetTransferYearsSuccess(int[] years);
        void onGetTransferList(List<TeamTransferBean> transferList);
        void onFaile(int tag,String message,int type);
    }
}
