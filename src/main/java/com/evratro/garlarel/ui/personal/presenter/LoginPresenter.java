/*
 * Sends login requests for phone, third-party and email sign-in, requests SMS codes and, after a
 * phone or third-party login, pulls reminder settings into local preferences. ThirdLogin and Login
 * both funnel into LoginIN, which builds an encrypted JSON body through EncapsulationStr and posts
 * it with RetrofitAchieve.LoginAll. loginIn builds its own email body and posts it through the
 * same call. On success the login data goes to the login manager before the view's showSuccess,
 * and each view callback is skipped once the view is inactive. getMessageTips writes only to
 * SPfUtil and never to the view.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.garlarel.lib.bean.login.LoginBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.EncryptionUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.personal.contract.LoginSuccessContract;
import com.evratro.mvpbase.presenter.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginSuccessContract.View> {
    /**
     * 第三方登录
     *
     * @param loginWay
     * @param code
     * @param qqOpenID
     * @param name
     * @param imageUrl
     */
    public void ThirdLogin(String loginWay, String code, String qqOpenID, String name, String imageUrl) {
        // The open ID becomes identification_id and Authentication is passed empty. The body
        // therefore gets a captcha or password key only when loginWay is "phone" or "password",
        // and that key carries an empty value or its MD5.
        LoginIN(qqOpenID, "", loginWay, code, name, imageUrl);
    }

    /**
     * 手机验证登录
     *
     * @param phone
     * @param validcode
     * @param type
     */
    public void Login(String phone, String validcode, String type) {
        // The argument order differs from the signature: type becomes login_type and the fixed
        // "phone" becomes code. For example, Login("p", "1234", "phone") yields login_type
        // "phone", so EncapsulationStr adds captcha "1234"; any other type sends no captcha.
        LoginIN(phone, validcode, type, "phone", "", "");
    }

    /**
     * 邮箱登录
     *
     * @param email
     * @param passcode
     * @param refreshtoken
     * @param from_login   登录传40000，其他按注册上报
     */
    public void loginIn(String email, String passcode, String refreshtoken, int from_login) {
        // Unlike EncapsulationStr, this body always carries fixed email fields, a zero uid and no
        // guest_token. The passcode is sent only as its MD5 digest, and refreshtoken goes in as
        // captcha.
        JSONObject object = new JSONObject();
        try {
            object.put("login_type", "email");
            object.put("code", "email");
            object.put("identification_id", email);
            object.put("password", EncryptionUtils.getMD5(passcode));
            object.put("captcha", refreshtoken);
            object.put("nickname", "");
            object.put("user_avatar", "");
            object.put("activities_code", "");
            object.put("activity_key", "");
            object.put("uid", 0);
            object.put("login_code", from_login);
        } catch (JSONException e) {
            // A failed put is only printed, so the body is still encrypted and sent with whatever
            // keys were added before it.
            e.printStackTrace();
        }
        String encryptionStr = Utils.Encryption(object);

        RetrofitAchieve.LoginAll(new DefaultObserver<LoginBean>() {
            // The login manager stores the result first, then the view is notified. The analytics
            // event depends on from_login: 40000 counts as a login and any other value as a
            // registration.
            @Override
            public void onSuccess(ResponseResult<LoginBean> liuResponseResult) {
                if (isViewActive()) {
                    GarlaRelManager.getLoginManager().loginSuccesTodo(liuResponseResult.getData());
                    getView().showSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());

                    if (from_login == 40000) {
                        FireBaseTools.getInstance().report("UserLogin_Success");
                    } else {
                        FireBaseTools.getInstance().report("UserRegister_Success");
                    }
                }
            }

            // Only from_login 40000 reports a failure event; other failures reach the view without
            // an analytics event.
            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailt(ret, msg);
                    if (from_login == 40000) {
                        FireBaseTools.getInstance().report("UserLogin_Faild");
                    }
                }
            }

        }, encryptionStr);
    }

    /**
     * Returns the body encrypted by Utils.Encryption, with the guest token read from preferences
     * under GTOKEN. login_type must be non-null because equals is called on it, and it picks the
     * credential key: "phone" puts Authentication as captcha, "password" puts its MD5 as password,
     * and any other type sends neither.
     */
    public String EncapsulationStr(String identification_id, String nickname, String user_avatar, String login_type, String code, String Authentication) {
        JSONObject object = new JSONObject();
        try {
            object.put("identification_id", identification_id);
            object.put("nickname", nickname);
            object.put("user_avatar", user_avatar);
            object.put("login_type", login_type);
            object.put("code", code);
            object.put("guest_token", SPfUtil.getInstance().getString("GTOKEN"));
            if (login_type.equals("phone")) {
                object.put("captcha", Authentication);
            } else if (login_type.equals("password")) {
                object.put("password", EncryptionUtils.getMD5(Authentication));
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return Utils.Encryption(object);
    }

    public void LoginIN(String identification_id, String
            Authentication, String login_type, String code, String nickname, String user_avatar) {
        String encapsulationStr = EncapsulationStr(identification_id, nickname, user_avatar, login_type, code, Authentication);
        RetrofitAchieve.LoginAll(new DefaultObserver<LoginBean>() {
            // After the login data is stored, reminder-setting fetches for group 0 and group 1
            // start before showSuccess; they finish later and independently.
            @Override
            public void onSuccess(ResponseResult<LoginBean> liuResponseResult) {
                if (isViewActive()) {
                    GarlaRelManager.getLoginManager().loginSuccesTodo(liuResponseResult.getData());
                    getMessageTips(0);
                    getMessageTips(1);
                    getView().showSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailt(ret, msg);
                }
            }

        }, encapsulationStr);
    }


    /**
     * The server message is toasted on both success and failure while the view is active, but only
     * success reaches the view through MsmSuccess.
     */
    public void SendMsm(String phone, int send_type, int project_code) {
        RetrofitAchieve.SendMsm(phone, send_type, project_code, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> liuResponseResult) {
                if (isViewActive()) {
                    ToastUtil.show(liuResponseResult.getMsg(), 1);
                    getView().MsmSuccess(liuResponseResult.getRet(), liuResponseResult.getMsg(), liuResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    ToastUtil.show(msg, 1);
                }
            }
        });

    }

    /**
     * 拉取提醒设置做本地持久化
     *
     * @param stop_type
     */
    public void getMessageTips(int stop_type) {
        CourseRetrofit.getMessageTips(new DefaultObserver<RemindSettingsBean>() {
            @Override
            public void onSuccess(ResponseResult<RemindSettingsBean> remindSettingsBeanResponseResult) {
                // stop_type 0 stores eleven booleans and any other value stores four others. There
                // is no isViewActive check, so values are saved even after the view is gone, and
                // the empty onException leaves earlier stored values untouched.
                if (stop_type == 0) {
                    setSPFValue("MatchRemind", remindSettingsBeanResponseResult.getData().isFocus_on_events());
                    setSPFValue("Corners", remindSettingsBeanResponseResult.getData().isCorner_kick_display());//角球数据
                    setSPFValue("GoalRanking", remindSettingsBeanResponseResult.getData().isTeam_ranking_display());
                    setSPFValue("HandicapIndex", remindSettingsBeanResponseResult.getData().isHandicap_index_display());
                    setSPFValue("RedAndYellowCards", remindSettingsBeanResponseResult.getData().isBookings_display());
                    setSPFValue("GoalVoice", remindSettingsBeanResponseResult.getData().isGoal_voice());//进球语音播报
                    setSPFValue("GoalPop", remindSettingsBeanResponseResult.getData().isGoal_pop());//进球弹窗播报
                    setSPFValue("GoalShock", remindSettingsBeanResponseResult.getData().isGoal_shake());//进球振动
                    setSPFValue("RedYellowVoice", remindSettingsBeanResponseResult.getData().isBookings_voice());//红黄牌语音播报
                    setSPFValue("RedYellowPop", remindSettingsBeanResponseResult.getData().isBookings_pop());//红黄牌弹窗播报
                    setSPFValue("RedYellowShock", remindSettingsBeanResponseResult.getData().isBookings_shake());//红黄牌振动
                } else {
                    setSPFValue("goal_ranking_bk", remindSettingsBeanResponseResult.getData().team_ranking_bask);
                    setSPFValue("ch_now", remindSettingsBeanResponseResult.getData().handicap_index_immediate);
                    setSPFValue("all_priot", remindSettingsBeanResponseResult.getData().handicap_index_rolling_disc);
                    setSPFValue("chk_live", remindSettingsBeanResponseResult.getData().live_content);
                }
            }

            @Override
            public void onException(int ret, String msg) {

            }
        });


    }

    /**
     * Writes one boolean to the SPfUtil singleton under the given key.
     */
    private void setSPFValue(String key, boolean chose) {
        SPfUtil.getInstance().setBoolean(key, chose);
    }

    @Override
    public void onStart() {

    }

}
