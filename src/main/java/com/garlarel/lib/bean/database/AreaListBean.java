/*
 * One area row in the database filter list, holding its events and two local fields, isExpand and
 * position, that only the setters change. As a MultiItemEntity it reports item type 0 for every
 * area, whatever its data.
 */
package com.garlarel.lib.bean.database;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 资料库筛选的一个地区：名称、旗帜图片和该地区的赛事列表
 */
public class AreaListBean implements Serializable, MultiItemEntity {
    private int id;
    private String area_name;
    private String area_image;
    private List<FilteringBean> event_list;
    /**
     * Whether the area's events are folded away in the list (local state, not from the server).
     */
    private boolean isExpand;
    /**
     * Written through setPosition, but there is no getter for it.
     */
    private int position;

    public int getId() {
        return id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_image() {
        return area_image;
    }

    public void setArea_image(String area_image) {
        this.area_image = area_image;
    }

    public List<FilteringBean> getEvent_list() {
        return event_list;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * The setter is named setIsExpand, while the getter is named isExpand.
     */
    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
