/*
 * Shows a bottom dialog with radio choices for how a conversation notifies the user, loads the
 * current choice from the server and saves each new choice back. getRemindMe must run first: it
 * stores the conversation id, checks the matching button and only then sets mFristLoad, and from
 * that point on a change in the group triggers settingRemindMe. A saved choice is broadcast as a
 * RemindMeEvent on EventBus, filled from the presenter passed to setChatPresenter, which must be
 * set before the user picks.
 */
package com.evratro.garlarel.ui.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.ui.home.bean.RemindMeBean;
import com.evratro.garlarel.ui.home.bean.RemindMeEvent;
import com.evratro.garlarel.ui.msg.chat.ChatPresenter;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class RemindSettingDialogFm extends BaseDialogFragment {
    private static final String TAG = "RemindSettingDialogFm";

    private RadioGroup mSettingGroup;
    private TextView mSettingTipView;
    /**
     * Current choice code, -2 until the server reply or a button sets it; codes -1, 0, 1 and 2 map
     * to close_rb, all_message_rb, tip_me_rb and praise_me_rb.
     */
    private int mValue = -2;

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_remind_setting;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getCloseBtnId() {
        return R.id.close_tv;
    }

    @Override
    public View initData(View contentVew) {
        mSettingGroup = contentVew.findViewById(R.id.setting_rg);
        mSettingTipView = contentVew.findViewById(R.id.setting_tip_tv);
        // Each button's tag holds its code as a string, e.g. a tag "1" gives mValue 1. Checks made
        // before mFristLoad is true, such as the one getRemindMe makes to show the loaded value,
        // send no save.
        mSettingGroup.setOnCheckedChangeListener(((group, checkedId) -> {
            if (mFristLoad) {
                mValue = Integer.parseInt((String) contentVew.findViewById(checkedId).getTag());
                settingRemindMe();
            }
        }));
        return contentVew;
    }

    private ChatPresenter mChatPresenter;

    public void setChatPresenter(ChatPresenter chatPresenter) {
        mChatPresenter = chatPresenter;
    }

    private int mConversationId;
    private boolean mFristLoad = false;

    public void getRemindMe(int conversationId) {
        mConversationId = conversationId;
        HomeRetrofit.remindMe(new DefaultObserver<RemindMeBean>() {
            @Override
            public void onSuccess(ResponseResult<RemindMeBean> result) {
                if (null != result && result.isSuccess()) {
                    if (result.getData() != null) {
                        // A true status hides the tip view and a false one shows it.
                        if (result.getData().isStatus()) {
                            mSettingTipView.setVisibility(View.GONE);
                        } else {
                            mSettingTipView.setVisibility(View.VISIBLE);
                        }
                        mValue = result.getData().getMessage_tips();
                        // Codes outside -1..2 fall back to all_message_rb.
                        int id = R.id.all_message_rb;
                        switch (mValue) {
                            case -1:
                                id = R.id.close_rb;
                                break;
                            case 0:
                                id = R.id.all_message_rb;
                                break;
                            case 1:
                                id = R.id.tip_me_rb;
                                break;
                            case 2:
                                id = R.id.praise_me_rb;
                                break;
                        }
                        mSettingGroup.check(id);
                    }

                }
                // Set after the check above so that check is not saved, and also set on failure so
                // the user can still change the choice.
                mFristLoad = true;
            }

            @Override
            public void onException(int code, String message) {
                mFristLoad = true;
            }
        }, mConversationId);
    }

    /**
     * Sends the same request as getRemindMe plus "edit" and mValue, reusing the mConversationId
     * stored there.
     */
    private void settingRemindMe() {
        HomeRetrofit.remindMe(new DefaultObserver<RemindMeBean>() {
            @Override
            public void onSuccess(ResponseResult<RemindMeBean> result) {
                if (null != result && result.isSuccess()) {
                    ToastUtil.showLong("设置成功");
                    RemindMeEvent event = new RemindMeEvent();
                    event.setId(mChatPresenter.getId());
                    event.setRemindMeBean(result.getData());
                    event.setPostType(mChatPresenter.getPostType());
                    event.setRelationId(mChatPresenter.getRelationId());
                    event.setRelationType(mChatPresenter.getRelationType());
                    EventBus.getDefault().post(event);
                } else {
                    // A reply that is null or not a success shows the same failure toast as a
                    // network error.
                    this.onException(-1, "");
                }
            }

            @Override
            public void onException(int code, String message) {
                ToastUtil.showLong("设置失败");
            }
        }, mConversationId, "edit", mValue);
    }
}
