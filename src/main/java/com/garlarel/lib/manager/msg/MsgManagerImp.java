package com.garlarel.lib.manager.msg;

/**
 * Entry points for the message screens. In openChatActivity, -1 marks a system sender, or no
 * replied message.
 */
public interface MsgManagerImp {

    /**
     * 打开系统消息列表
     */
    void openSystemNoticeActivity();

    /**
     * 打开私信聊天框
     */
    void openStandInsideLetterActivity();

    /**
     * 打开通知
     */
    void openNoticeActivity();

    /**
     * 打开开赛提醒
     */
    void openRemindMsgActivity();

    /**
     * 打开聊天
     * @param userid 来源id，系统为-1
     * @param username 聊天的姓名
     * @param usertype 来源，用户，系统。详情见Const
     * @param avatar 头像
     * @param call_id 回复的消息id，可以为空-1
     */
    void openChatActivity(int userid, String username, int usertype, String avatar, String call_id);
}
