/*
 * Holds two lists of tab-bar entries, each with an id, name, mark and link; the lists start empty
 * and the setters replace them outright.
 */
package com.evratro.garlarel.ui.expert.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpertTabBarBean {
    public List<ExpertTabBar> top_list = new ArrayList<>();
    public List<ExpertTabBar> two_list = new ArrayList<>();

    public List<ExpertTabBar> getTop_list() {
        return top_list;
    }

    public void setTop_list(List<ExpertTabBar> top_list) {
        this.top_list = top_list;
    }

    public List<ExpertTabBar> getTwo_list() {
        return two_list;
    }

    public void setTwo_list(List<ExpertTabBar> two_list) {
        this.two_list = two_list;
    }

    /**
     * ExpertTabBar is an inner (non-static) class, so each instance needs an enclosing
     * ExpertTabBarBean to be created.
     */
    public class ExpertTabBar {
        public int id = 0;
        public String name = "";
        public int mark = 0;
        public String link = "";
    }
}
