package com.evratro.garlarel.ui.find.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.find.adapter.FindCirlistAdapter;

import java.io.Serializable;

/**
 * One entry of a find-list group. type says where it leads: 0 the fan circle, 1 a news article,
 * 2 a post, 3 a topic post, 4 an H5 page at url. groupName is the title of its group, set when the
 * groups are flattened.
 */
public class FindJumpBean implements MultiItemEntity, Serializable {

    private int id;
    private int type;
    private String title;
    private String image;
    private String dark;
    private String url;
    private String groupName;

    @Override
    public int getItemType() {
        return FindCirlistAdapter.ITEM_FIND_JUMP;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDark() {
        return dark;
    }

    public void setDark(String dark) {
        this.dark = dark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
