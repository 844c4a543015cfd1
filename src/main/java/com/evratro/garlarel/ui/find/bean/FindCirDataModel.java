/*
 * Describes one fan-circle row in the flattened Find list. FindPresenter.dealData builds one for
 * every FindJumpBean of type 0, filling in the name, logo and section title. When a newer post is
 * flagged in shared preferences, it also sets the newest poster's id, avatar and post id. As a
 * MultiItemEntity it reports an item type to the list adapter, and groupName lets rows be grouped
 * by the section they came from.
 */
package com.evratro.garlarel.ui.find.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FindCirDataModel implements MultiItemEntity, Serializable {
    private String cirName;
    private String cirLogo;
    // 所属group的名字，同一类型的放在一个模块somethingGroup
    private String groupName;
    /**
     * Separate from getItemType and never set by dealData, so it stays 0 unless a caller sets it.
     */
    private int type;
    // 最新用户的id
    private int new_user_id;
    // 最新用户的头像
    private String new_user_avatar;
    // 最新id
    private int new_id;
    // 有最新消息的话，显示该用户头像
    private boolean hasNew;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCirName() {
        return cirName;
    }

    public void setCirName(String cirName) {
        this.cirName = cirName;
    }

    public String getCirLogo() {
        return cirLogo;
    }

    public void setCirLogo(String cirLogo) {
        this.cirLogo = cirLogo;
    }

    public int getNew_user_id() {
        return new_user_id;
    }

    public void setNew_user_id(int new_user_id) {
        this.new_user_id = new_user_id;
    }

    public String getNew_user_avatar() {
        return new_user_avatar;
    }

    public void setNew_user_avatar(String new_user_avatar) {
        this.new_user_avatar = new_user_avatar;
    }

    public int getNew_id() {
        return new_id;
    }

    public void setNew_id(int new_id) {
        this.new_id = new_id;
    }

    /**
     * dealData sets this from a stored flag before it fills the newest-user fields. While it is
     * false, new_user_id, new_user_avatar and new_id keep their defaults of 0, null and 0.
     */
    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    @Override
    public int getItemType() {
        // Returns 1 whatever the type field holds, so the adapter treats every instance as the
        // same item type.
        return 1;
    }
}
