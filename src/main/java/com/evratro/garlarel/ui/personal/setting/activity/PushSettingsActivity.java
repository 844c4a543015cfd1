/*
 * Lets the user view and change push preferences. isNotification reads whether the system allows
 * the app's notifications. If it does, getSettings loads the server settings, ticks the
 * checkboxes, caches the flags in SPfUtil and shows a count on the football row; if not, two
 * checkboxes are cleared. Toggling a checkbox posts one name/value pair through pushSettings, and
 * a failed post flips that box back through setValue. Returning from any screen started here runs
 * isNotification again, and an event with code 103 reloads the settings.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.game.home.SocketPushSetting;
import com.evratro.garlarel.ui.personal.bean.PushSettingBean;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PushSettingsActivity extends BaseActivity {


    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.breaking_news)
    CheckBox breaking_news;
    @BindView(R.id.assistant)
    CheckBox assistant;
    @BindView(R.id.football)
    HorizontalCommonMenu football;
    @BindView(R.id.other_competitions)
    HorizontalCommonMenu other_competitions;
    @BindView(R.id.fangan)
    CheckBox fangan;
    @BindView(R.id.fangan_ll)
    LinearLayout fangan_ll;
    @BindView(R.id.fangan_tv)
    TextView fangan_tv;
    @BindView(com.eldebex.R.id.notification)
    HorizontalCommonMenu notification;

    @BindView(R.id.basketball)
    HorizontalCommonMenu basketball;
    @BindView(R.id.havetoLogin)
    LinearLayout havetoLogin;

    @BindView(R.id.severPush)
    CheckBox severPush;

    /**
     * Replaced by each successful getSettings; getJson reads its id for every change request.
     */
    PushSettingBean bean = new PushSettingBean();
    //开关  true  开  false 关
    private boolean isOpened = false;

    /**
     * push_news and push_comments are used both as request names and as SPfUtil keys; push_plan is
     * only sent, and push_all is only a cache key.
     */
    private String push_news = "push_news";
    private String push_comments = "push_comments";
    private String push_plan = "push_plan";
    private String push_all = "push_all";


    /**
     * getJson parses these request values with Integer.valueOf, so they must stay numeric strings.
     */
    private String open = "1";
    private String off = "0";

    AntiShakeUtil util = new AntiShakeUtil();

    @Override
    public void initData(Bundle bundle) {
        // Hides the havetoLogin group for signed-out users; getSettings also returns early for
        // them.
        if (!isSingIN()) {
            havetoLogin.setVisibility(View.GONE);
        }
        textTitle.setText(LgTools.getString("ME_PushSettings", "推送设置"));

        isNotification();
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_push_settings;
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity entity) {
        // Code 103 reloads the settings from the server; every other event is ignored.
        if (entity.getCode() == 103) {
            getSettings();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back hides any progress indicator left by a pending request before the normal back
            // handling runs.
            hideProgress();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.football, R.id.assistant, R.id.fangan, com.nn.guide.R.id.layoutBack, com.eldebex.R.id.notification, R.id.breaking_news, R.id.severPush, R.id.basketball, R.id.other_competitions})
    public void onViewClicked(View view) {
        // When util.check returns true for this view id, the click is dropped.
        if (util.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.football:
                startActivityForResult(new Intent(PushSettingsActivity.this, FootballMatchActivity.class), 0);
                break;
            case R.id.assistant:
                // CheckBox toggles before its click is delivered, so isChecked is already the new
                // state to send.
                if (assistant.isChecked()) {
                    pushSettings(push_comments, open);
                } else {
                    pushSettings(push_comments, off);
                }
                break;
            case R.id.fangan:
                if (fangan.isChecked()) {
                    pushSettings(push_plan, open);
                } else {
                    pushSettings(push_plan, off);
                }
                break;
            case R.id.breaking_news:
                if (breaking_news.isChecked()) {
                    pushSettings(push_news, open);
                } else {
                    pushSettings(push_news, off);
                }
                break;

            case com.nn.guide.R.id.layoutBack:
                finish();
                break;
            case com.eldebex.R.id.notification:
                OpenNotification();
                break;
            case R.id.severPush:
                if (severPush.isChecked()) {
                    // No request is sent for this switch. When checked, it calls
                    // setSocketStartOffService and starts the IM service; when unchecked, it only
                    // calls setSocketCloseOffService.
                    SocketPushSetting.INSTANCE.setSocketStartOffService();
                    GarlaRelManager.getSocketManager().startIMService();
                } else {
                    SocketPushSetting.INSTANCE.setSocketCloseOffService();
                }

                break;

            default:
                break;
        }
    }

    private void isNotification() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(getApplicationContext());
        // Read again on every call, including after returning from the system settings screen.
        isOpened = manager.areNotificationsEnabled();
        if (isOpened) {
            notification.setRightText(LgTools.getString("ME_PushSettings_On", "已开启"), Color.WHITE);
            getSettings();
        } else {
            notification.setRightText(LgTools.getString("ME_PushSettings_Off", "未开启"), Color.WHITE);
            // Without the permission these boxes are cleared in the UI only; nothing is sent to
            // the server.
            assistant.setChecked(false);
            breaking_news.setChecked(false);
        }

        // The server-push box mirrors the stored switch whether or not notifications are allowed.
        severPush.setChecked(SocketPushSetting.INSTANCE.isOpenSocketServicePush());
    }

    private void OpenNotification() {
        // On API 21 and up it opens the app's notification settings, and on API 19 it opens the
        // app details screen. Either way the return goes through onActivityResult, which reads the
        // permission again.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent i = new Intent();
            i.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            i.putExtra("android.provider.extra.APP_PACKAGE", getApplicationContext().getPackageName());
            i.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            startActivityForResult(i, 0);
        } else if (Build.VERSION.SDK_INT == 19) {
            Intent i = new Intent();
            i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            i.addCategory("android.intent.category.DEFAULT");
            i.setData(Uri.parse("package:" + getApplication().getPackageName()));
            startActivityForResult(i, 0);
        }
    }

    /**
     * 获取所有推送设置
     */
    private void getSettings() {
        if (!isSingIN()) {
            return;
        }
        RetrofitAchieve.GetSettings("", new DefaultObserver<PushSettingBean>() {
            @Override
            public void onSuccess(ResponseResult<PushSettingBean> result) {
                try {
                    // A null payload returns before the checkboxes or the cache are touched.
                    bean = result.getData();
                    if (bean == null) {
                        return;
                    }
                    breaking_news.setChecked(bean.isPush_news());
                    assistant.setChecked(bean.isPush_comments());
                    fangan.setChecked(bean.isPush_plan());

                    SPfUtil.getInstance().setBoolean(push_news, bean.isPush_news());
                    SPfUtil.getInstance().setBoolean(push_comments, bean.isPush_comments());
                    SPfUtil.getInstance().setBoolean(push_all, bean.isPush_all());
                    // Cached and shown on the football row as that number over 7, e.g. 3 becomes
                    // "3/7".
                    SPfUtil.getInstance().setInt("open_numbe", bean.getOpen_numbe());
                    SPfUtil.getInstance().setBoolean("isPush_plan", bean.isPush_plan());
                    football.setRightText(bean.getOpen_numbe() + "/7", Color.WHITE);

                    hideProgress();
                } catch (Exception e) {
                    // Any exception while applying the result is printed and swallowed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String message) {
                hideProgress();
                showToast(message);
            }
        });

    }

    private void pushSettings(String name, String value) {
        LogUtil.i("Pushsetting", "状态" + isOpened);

        // With system notifications off, no request is made and the two checkboxes are reset.
        if (!isOpened) {
            showToast("请打总开关");

            assistant.setChecked(false);
            breaking_news.setChecked(false);
            return;
        }

        // Each of the callbacks below hides this progress indicator again.
        showProgress();

        RetrofitAchieve.pushSettings(getJson(name, value), new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> result) {
                // On success the checkbox keeps its new state and the server's message is shown.
                showToast(result.getMsg());
                hideProgress();
            }

            @Override
            public void onException(int code, String message) {
                // On failure setValue flips the checkbox back, so it again shows the state before
                // the click.
                setValue(name, value);
                hideProgress();
                showToast(message);
            }
        });

    }

    /**
     * Rolls a checkbox back after a failed change by setting it opposite to the value sent, e.g. a
     * failed open ("1") for push_news unchecks breaking_news. Any name other than push_news or
     * push_plan falls through to assistant.
     */
    private void setValue(String name, String value) {
        if (push_news.equals(name)) {
            if (value.equals(open)) {
                breaking_news.setChecked(false);
            } else {
                breaking_news.setChecked(true);
            }
        } else if (push_plan.equals(name)) {
            fangan.setChecked(!value.equals(open));
        } else {
            if (value.equals(open)) {
                assistant.setChecked(false);
            } else {
                assistant.setChecked(true);
            }
        }
    }


    /**
     * Builds the request body, e.g. name push_plan, value "1" and bean id 5 give
     * {"name":"push_plan","value":1,"id":5}. A parse failure is printed, and the fields added so
     * far are still returned.
     */
    private String getJson(String name, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("value", Integer.valueOf(value));
            object.put("id", Integer.valueOf(bean.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both screens started from here use request code 0. Any return refreshes the permission
        // state and, if notifications are allowed, the settings.
        isNotification();
    }
}
