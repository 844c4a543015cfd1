/*
 * Sends user feedback and fetches the data a feedback screen needs. Each call reports to the view
 * only while the view is still active. feedBack packs the type, question, phone and image list
 * into a FeedbackBean and sends it as a JSON string. siteInfo loads site details and OssData loads
 * the OSS upload config as a string, each with its own success and error callbacks.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.google.gson.Gson;
import com.garlarel.lib.bean.SiteInfoBean;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.bean.FeedbackBean;
import com.evratro.garlarel.ui.personal.contract.FeedBackContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedBackContract.View> {

    public void feedBack(int type,String question,String phone,List<String> imgs) {
        // The whole bean is serialized with a default Gson, which leaves null fields out of the
        // JSON, so a null phone or image list is simply absent.
        Gson gson=new Gson();
        FeedbackBean bean=new FeedbackBean();
        bean.setType(type);
        bean.setQuestion(question);
        bean.setPhone(phone);
        bean.setImgs(imgs);
        RetrofitAchieve.feedBack(gson.toJson(bean), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (isViewActive()){
                    // Passes ret, message and data through unchanged, so the view decides what
                    // counts as success.
                    getView().showSuccess(responseResult.getRet(),responseResult.getMsg(),responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()){
                    getView().onFailt(ret,msg);
                }
            }
        });
    }


    public void siteInfo() {
        RetrofitAchieve.siteInfo(new DefaultObserver<SiteInfoBean>() {
            @Override
            public void onSuccess(ResponseResult<SiteInfoBean> responseResult) {
                if (isViewActive()){
                    getView().siteInfoSuccess(responseResult.getRet(),responseResult.getMsg(),responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()){
                    getView().siteInfoError(ret,msg);
                }
            }
        });

    }


    /**
     * The config arrives as a raw string; the view is left to parse it.
     */
    public void OssData(){
        RetrofitAchieve.getOSSConfig(new DefaultObserver<String>() {
            @Override
            public void onSuccess(ResponseResult<String> responseResult) {
                if (isViewActive()){
                    getView().onOssSuccess(responseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()){
                    getView().onOssError(ret,msg);
                }
            }
        });
    }

    @Override
    public void onStart() {

    }
}
