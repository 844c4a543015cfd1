/*
 * Callback with one method for success and one for failure, neither taking arguments.
 */
package com.garlarel.lib.impl.comment;

/**
 * 通用回调：操作成功或失败
 */
public interface CallImp {
    void onSuccess();

    void onException();
}
