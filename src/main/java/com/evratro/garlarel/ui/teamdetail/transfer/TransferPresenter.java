/*
 * Fetches a team's transfer years and paged transfer lists through RetrofitAchieve and forwards
 * each result to the attached view. Both requests finish asynchronously. Results are dropped when
 * the view is no longer active. Failures carry ERROR_YEARS or ERROR_TRANSFER_LIST, so one onFaile
 * handler can tell them apart.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class TransferPresenter extends BasePresenter<TransferCallBack.View> {
    public static final int ERROR_YEARS = 1;
    public static final int ERROR_TRANSFER_LIST = 2;

    /**
     * No setup happens at start; requests run only when the get methods are called.
     */
    @Override
    public void onStart() {

    }

    public void getTransferYears(int teamId){
        RetrofitAchieve.getTransferYears(teamId, 1, new DefaultObserver<int[]>() {
            @Override
            public void onSuccess(ResponseResult<int[]> t) {
                // The response can arrive after the screen is gone, so the view is checked before
                // use. The data is passed on exactly as getData returns it.
                if (isViewActive()) {
                    getView().onGetTransferYearsSuccess(t.getData());
                }
            }

            @Override
            public void onException(int resultCode, String responseMessage) {
                if (isViewActive()) {
                    getView().onFaile(resultCode, responseMessage, ERROR_YEARS);
                }
            }
        });
    }

    /**
     * Fetches one page per call; the caller keeps track of which page to ask for next.
     */
    public void getTransferList(int teamId,int page){
        RetrofitAchieve.getTransferList(teamId, page, 1, new DefaultObserver<List<TeamTransferBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<TeamTransferBean>> t) {
                if (isViewActive()) {
                    getView().onGetTransferList(t.getData());
                }
            }

            @Override
            public void onException(int resultCode, String responseMessage) {
                if (isViewActive()) {
                    getView().onFaile(resultCode, responseMessage, ERROR_TRANSFER_LIST);
                }
            }
        });
    }
}
