/*
 * Pairs two public int tab indices, oneTab and twoTab, which the constructor takes together.
 */
package com.evratro.modulecollection.bean;

public class TabBean {
    public int oneTab;//第几个tab
    public int twoTab;//第二个tab

    public TabBean(int oneTab, int twoTab) {
        this.oneTab = oneTab;
        this.twoTab = twoTab;
    }
}
