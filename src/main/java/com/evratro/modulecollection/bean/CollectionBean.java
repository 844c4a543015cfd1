/*
 * Holds two public lists of FilteringBean, one for each tournament field, and both start empty
 * rather than null.
 */
package com.evratro.modulecollection.bean;

import com.garlarel.lib.bean.database.FilteringBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionBean {
    public List<FilteringBean> fb_tournament = new ArrayList<>();
    public List<FilteringBean> bb_tournament = new ArrayList<>();

}
