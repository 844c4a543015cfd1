/*
 * Wraps one public, mutable boolean flag set through the constructor.
 */
package com.garlarel.h5.bean;

/**
 * AppBarLayout是否展开的事件
 */
public class AppBarLayoutExpndBean {
    public boolean isExpand = false;

    public AppBarLayoutExpndBean(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
