/*
 * One bottom tab of the database filter, holding its id, its name and its areas; after parsing,
 * only tab_name can be changed.
 */
package com.garlarel.lib.bean.database;

import java.io.Serializable;
import java.util.List;

/**
 * 资料库筛选的一个分类（底部标签）：标签名和它下面的地区
 */
public class FilteringBottomBean implements Serializable {
    private int id;
    private String tab_name;
    private List<AreaListBean> area_list;

    public int getId() {
        return id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public List<AreaListBean> getArea_list() {
        return area_list;
    }
}
