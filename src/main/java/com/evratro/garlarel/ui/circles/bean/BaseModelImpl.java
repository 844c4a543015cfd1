/*
 * Lets a model report the int type code of its multi-type item.
 */
package com.evratro.garlarel.ui.circles.bean;

public interface BaseModelImpl {
    /**
     * 获取多类型type
     */
    int getType();
}
