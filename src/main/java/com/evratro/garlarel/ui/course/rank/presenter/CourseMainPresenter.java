/*
 * Requests counts with a string parameter and hands the CourseCountBean list to the view's
 * setRound, or the code and message to onFailt. Both callbacks run inside try blocks, so an
 * exception thrown by the view is caught there.
 */
package com.evratro.garlarel.ui.course.rank.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.database.details.BaseketBallContract;
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class CourseMainPresenter extends BasePresenter<BaseketBallContract.View> {

    @Override
    public void onStart() {

    }
    /*
 *   带参数
 * */
    public void getHowManyTimes(String param) {
        // The parameter string goes to CourseRetrofit.getHowManyTimes unchanged.
        CourseRetrofit.getHowManyTimes(new DefaultObserver<List<CourseCountBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CourseCountBean>> result) {
                // An exception here is dropped without any trace, while the failure path below
                // prints its stack trace.
                try {
                    if (isViewActive()) {
                        getView().setRound(result.getData());
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onException(int code, String msg) {
                try {
                    if (isViewActive()) {
                        getView().onFailt(code, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();;
                }

            }
        }, param);
    }
}
