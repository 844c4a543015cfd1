/*
 * Saves message and follow remind settings to the server and loads the current settings through
 * the game cache manager, reporting to a RemindSettingsContract.View. The two save methods forward
 * their arguments to CourseRetrofit and report only failures; a successful save tells the view
 * nothing. Each callback checks isViewActive before touching the view, since a response can arrive
 * after the view has gone.
 */
package com.evratro.garlarel.ui.game.home.setting;

import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.manager.game.MessageTipsImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.mvpbase.presenter.BasePresenter;

public class RemindSettingsPresenter extends BasePresenter<RemindSettingsContract.View> {
    @Override
    public void onStart() {
    }

    /**
     * 消息提醒设置
     */
    public void setMessageTipseDit(int message_num,int match_id,int match_remind_time,int gold_remind_num,
                                   int gold_remind_time,int gold_remind_match_id,  boolean id_message,
                                   boolean gold_messge,boolean remindMatch,boolean remind_match, boolean remind_ywzq,boolean remind_yygold) {
        // Arguments are forwarded in declaration order; many are adjacent ints or booleans, so
        // swapping two of them still compiles and sends the wrong setting.
        CourseRetrofit.setMessageTipseDit(message_num ,  match_id ,  match_remind_time ,  gold_remind_num ,
                gold_remind_time,  gold_remind_match_id, id_message,  gold_messge
                , remindMatch,  remind_match,  remind_ywzq,  remind_yygold,new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
            }
            @Override
            public void onException(int code, String message) {
                if (!isViewActive()) return;
                getView().onFailt(code,message);
            }
        });
    }

    /**
     * 关注提醒
     */
    public void setMessageTipseDitBK(int match_id,boolean remind_match
    , boolean remind_ywzq,  int messageType) {
        // messageType is sent last, after the two flags, and the response body is never read.
        CourseRetrofit.setMessageTipseDitBK(match_id,remind_match, remind_ywzq, messageType, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                if (!isViewActive()) return;
            }
            @Override
            public void onException(int code, String message) {
                if (!isViewActive()) return;
                // Save failures use onFailt, the same callback as load failures, not
                // onSettingFailt.
                getView().onFailt(code,message);
            }
        });}


    public void getMessageTips(int type) {
        // Loads through GarlaRelCacheManager rather than calling CourseRetrofit directly. A result is
        // shown with an empty version, and errors share the onFailt callback used by the save
        // calls.
        GarlaRelCacheManager.getGameCacheManager().getMessageTips( type, new MessageTipsImp() {

                               @Override
                               public void onSuccess(RemindSettingsBean bean) {
                                   if (!isViewActive()) return;
                                   getView().showSuccess(bean, "");
                               }

                               @Override
                               public void fail(int errCode, String errMsg) {
                                   if (!isViewActive()) return;
                                   getView().onFailt(errCode, errMsg);
                               }
                           }
        );
    }

}
