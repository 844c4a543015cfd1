package com.evratro.garlarel.ui.search.bean;

/**
 * One keyword of the hot list or the search history.
 */
public class SearchBean {
    private String name;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
