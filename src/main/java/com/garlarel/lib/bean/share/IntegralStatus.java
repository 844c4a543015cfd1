/*
 * Read-only result; both fields read 0 when never set.
 */
package com.garlarel.lib.bean.share;

/**
 * 每日积分赠送结果：status 为 1 时获得 integral 积分
 */
public class IntegralStatus {
    private int status;
    private int integral;

    public int getStatus() {
        return status;
    }

    public int getIntegral() {
        return integral;
    }
}
