/*
 * Immutable event object carrying one int category, set at construction and only readable
 * afterwards.
 */
package com.garlarel.lib.event;

/**
 * 清除未读事件，type 表示清除的类别
 */
public class ClearUnReadEvent {
    private int type;

    public ClearUnReadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
