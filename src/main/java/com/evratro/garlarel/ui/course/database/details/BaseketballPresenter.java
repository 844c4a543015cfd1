/*
 * Fetches count data for one id through CourseRetrofit and forwards it to the attached view.
 * getHowManyTimes passes an observer and the id. On success the bean list goes to setRound, and on
 * exception the code and message go to onFailt. Each callback first checks isViewActive, so a
 * detached view receives nothing.
 */
package com.evratro.garlarel.ui.course.database.details;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class BaseketballPresenter extends BasePresenter<BaseketBallContract.View> {
    /**
     * Nothing is requested on start; data arrives only after getHowManyTimes is called.
     */
    @Override
    public void onStart() {

    }

    public void getHowManyTimes(String id) {
        CourseRetrofit.getHowManyTimes(new DefaultObserver<List<CourseCountBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CourseCountBean>> result) {
                try {
                    if (isViewActive()){
                        getView().setRound(result.getData());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onException(int code, String msg) {
                try {
                    if (isViewActive()){
                        getView().onFailt(code,msg);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        },id);
    }
}
