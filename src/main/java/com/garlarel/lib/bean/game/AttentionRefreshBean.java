/*
 * Pairs an int id with an is_collect flag, both set by the constructor.
 */
package com.garlarel.lib.bean.game;

public class AttentionRefreshBean {

    public boolean is_collect = false;
    public int id;

    public AttentionRefreshBean(int id, boolean is_collect) {
        this.id = id;
        this.is_collect = is_collect;
    }
}
