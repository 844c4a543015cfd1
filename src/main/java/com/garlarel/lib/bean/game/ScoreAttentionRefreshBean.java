/*
 * Carries an int id and an is_collect flag; the constructor sets both public fields.
 */
package com.garlarel.lib.bean.game;

public class ScoreAttentionRefreshBean {

    public boolean is_collect = false;
    public int id;

    public ScoreAttentionRefreshBean(int id, boolean is_collect) {
        this.id = id;
        this.is_collect = is_collect;
    }
}
