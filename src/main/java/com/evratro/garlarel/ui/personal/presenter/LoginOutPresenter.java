/*
 * Logs the user out on the server. On success it tells the view and then runs the login manager's
 * local logout step. On failure it reports the error to the view and also shows the message as a
 * toast. Both happen only while the view is active, so the local logout step is skipped if the
 * view is gone when the response arrives.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.presenter.BasePresenter;

public class LoginOutPresenter extends BasePresenter<SuccessContract.View> {
     public void logOut(){
         RetrofitAchieve.logOut(new DefaultObserver<LoginBean>() {
             @Override
             public void onSuccess(ResponseResult<LoginBean> responseResult) {
                 if (isViewActive()){
                     getView().showSuccess(responseResult.getRet(),responseResult.getMsg(),responseResult.getData());
                     // Runs after the view has received the success callback, so the view sees the
                     // result before the local logout step.
                     GarlaRelManager.getLoginManager().logoutSuccesTodo();
                 }
             }

             @Override
             public void onException(int ret, String msg) {
                 if (isViewActive()){
                     getView().onFailt(ret,msg);
                     ToastUtil.show(msg,0);
                 }
             }
         });
     }


    @Override
    public void onStart() {

    }

}
