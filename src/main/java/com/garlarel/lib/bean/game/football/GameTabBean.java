/*
 * Holds two lists of tab items (id and name), one per sport, both starting empty; FootCacheDao
 * stores it as Gson JSON under its tab cache key.
 */
package com.garlarel.lib.bean.game.football;

import java.util.ArrayList;
import java.util.List;

public class GameTabBean {

    /**
     * 篮球
     */
    private List<TabItem> basketball_tabs = new ArrayList<>();
    /**
     * 足球
     */
    private List<TabItem> football_tabs = new ArrayList<>();

    public List<TabItem> getBasketball_tabs() {
        return basketball_tabs;
    }

    public void setBasketball_tabs(List<TabItem> basketball_tabs) {
        this.basketball_tabs = basketball_tabs;
    }

    public List<TabItem> getFootball_tabs() {
        return football_tabs;
    }

    public void setFootball_tabs(List<TabItem> football_tabs) {
        this.football_tabs = football_tabs;
    }

    /**
     * TabItem is a non-static inner class, so creating one in code needs an enclosing GameTabBean
     * instance.
     */
    public class TabItem {
        public int id;
        public String name;
    }
}
