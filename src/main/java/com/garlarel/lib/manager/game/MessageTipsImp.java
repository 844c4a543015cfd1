/*
 * Callback for getMessageTips: success delivers a RemindSettingsBean, failure a code and message.
 */
package com.garlarel.lib.manager.game;

import com.garlarel.lib.bean.game.RemindSettingsBean;

public interface MessageTipsImp {

    void onSuccess(RemindSettingsBean remindSettingsBean);

    void fail(int code, String msg);
}
