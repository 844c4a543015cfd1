/*
 * Carries one int state taken from PageStateImpl's four codes; the constructor stores any int
 * without checking its range.
 */
package com.garlarel.h5.bean;

public class H5PageStateEvent {
    public interface PageStateImpl{
        int FINISH = 0;//完成回调
        int STATE = 1;//状态切换回调
        int RELOAD = 2;//重新加载
        int REFRESH = 3;//刷新当前页面
    }

    public int state = PageStateImpl.FINISH;
    public H5PageStateEvent(int state) {
        this.state = state;
    }
}
