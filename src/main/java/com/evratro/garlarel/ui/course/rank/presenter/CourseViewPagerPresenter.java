/*
 * Loads the event filter list for the rank pager. getTrackList asks CourseRetrofit for the events
 * list with a fixed sport type, then hands the result and the caller's current value to the
 * attached view; on failure it passes the error code and message to the view instead.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.contract.CourseViewPagerContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseViewPagerPresenter extends BasePresenter<CourseViewPagerContract.View> {
    @Override
    public void onStart() {

    }

    public void getTrackList(String current) {
        // The query always sends sport_type 1. current is not sent to the server; it is only
        // passed back to setListData with the returned list.
        Map<Object, Object> map = new HashMap<>();
        map.put("sport_type", 1);
        CourseRetrofit.getMyEventsList(map,new DefaultObserver<List<FilteringBean>>(){

            @Override
            public void onSuccess(ResponseResult<List<FilteringBean>> result) {
                if(isViewActive()){
                    getView().setListData(result.getData(),current);
                }
            }

            @Override
            public void onException(int code, String msg) {
                if(isViewActive()){
                    getView().onFailt(code,msg);
                }
            }
        });
    }
}
