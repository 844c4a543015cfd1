package com.evratro.garlarel.ui.msg.chat;

/**
 * 是否显示精彩留言
 * 0全部 1我评论的 2我回复的 3@我的 4我赞过的 5热门
 */
public interface RequestTypeImp {

    /**
     * These are values for ChatPresenter.setRequestType. Type 0, the full list, has no constant.
     */
    int MY_COMMENT = 1;
    int MY_REPLY = 2;
    int AT_ME = 3;
    int MY_PRAISE = 4;
    int HOT_COMMENT = 5;
}
