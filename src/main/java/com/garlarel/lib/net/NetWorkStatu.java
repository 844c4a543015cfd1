/*
 * Event object holding one int status fixed at construction; isNetWorkConn is true only when the
 * status is 0.
 */
package com.garlarel.lib.net;

/**
 * 网络状态事件：statu 为 0 表示已连接，1 表示断开
 */
public class NetWorkStatu {
    private int statu;

    public NetWorkStatu(int statu) {
        this.statu = statu;
    }

    public int getStatu() {
        return statu;
    }

    public boolean isNetWorkConn() {
        return statu == 0;
    }
}
