package com.garlarel.lib.manager.socket;

/**
 * close() does not reconnect by itself. delayedConnect takes a long delay, delayedClose an int.
 */
public interface SocketManagerImp {
    void startIMService();

    /**
     * Service start and stop are separate from startConnect and close on the connection.
     */
    void stopIMService();

    //通知 IMService 断开连接
    void sendMsgClose();

    //告知socket层收到 新消息展示
    void sendMsgReceipt(int messageId);

    //发送心跳包
    void sendHeartbeat();

    //发送注销通知
    void sendLogoutNotice();

    /**
     * 启动连接
     */
    public void startConnect();

    /**
     * 延迟连接
     * @param time
     */
    public void delayedConnect(long time);

    /**
     * 关闭连接，不会自动重连
     */
    public void close();

    /**
     * 延迟关闭连接
     * @param time
     */
    public void delayedClose(int time);

    /**
     * 是否连接
     *
     * @return
     */
    public boolean isConnected();

    /**
     * 是否正在连接
     *
     * @return
     */
    public boolean isConnecting();

    /**
     * 是否处于连接状态
     *
     * @return
     */
    public boolean isOpen();

    /**
     * 是否关闭
     *
     * @return
     */
    public boolean isClosed();

    /**
     * 是否用户断开连接
     *
     * @return
     */
    boolean isUserClose();

    /**
     * 重新连接
     */
    void reConnect2IM();

    boolean isTheSameToken();
}
