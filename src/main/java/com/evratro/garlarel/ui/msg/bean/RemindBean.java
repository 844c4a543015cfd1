/*
 * Stores one reminder entry with the same fields and derived views as
 * CommentAssistantBean.CommentAssistant, but as a top-level class. Most members are plain
 * accessors; getAtMe turns is_remind and the active skin into an HTML label, and getNoRead never
 * returns null.
 */
package com.evratro.garlarel.ui.msg.bean;

import skin.support.content.res.SkinCompatResources;

public class RemindBean {
    private int id;
    private String level_image;
    private String level_title;
    private String level_content = "";
    private int state;
    private String noRead = "";
    private int level;
    private int object_id;
    private int type;
    private int red_dot;
    /**
     * Held as a long, whereas update_time is an int.
     */
    private long last_time;
    /**
     * With this -1 default getAtMe yields an empty string until 1 or 2 is set; msgId below
     * likewise reads -1 until set.
     */
    private int is_remind = -1;
    private int msgId = -1;
    private int update_time;


    public void setIs_remind(int is_remind) {
        this.is_remind = is_remind;
    }

    public int getIs_remind() {
        return is_remind;
    }

    /**
     * Reads the skin package name twice; any non-empty name selects #DC463C, while null or empty
     * selects #F84444. is_remind 1 picks the first bracketed label and 2 the second. For example,
     * is_remind 1 under a loaded skin returns <font color ='#DC463C'>[...]</font> with the first
     * label, while 0 returns an empty string.
     */
    public String getAtMe() {
        String atMe;
        if (SkinCompatResources.getInstance().getSkinPkgName() != null && SkinCompatResources.getInstance().getSkinPkgName().length() > 0) {
            atMe = "#DC463C";
        } else {
            atMe = "#F84444";
        }
        int isRemind = is_remind;
        return isRemind == 1 ? "<font color ='" + atMe + "'>[有人@我]</font>" : isRemind == 2 ? "<font color ='" + atMe + "'>[有人赞我]</font>" : "";
    }

    public void setNoRead(String noRead) {
        this.noRead = noRead;
    }

    public String getNoRead() {
        // A null passed to setNoRead comes back as an empty string, matching the field's initial
        // value.
        return noRead == null ? "" : noRead;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getObject_id() {
        return object_id;
    }

    public String getLevel_title() {
        return level_title;
    }

    public long getLast_time() {
        return last_time;
    }

    public String getLevel_content() {
        return level_content;
    }

    public int getState() {
        return state;
    }

    public String getLevel_image() {
        return level_image;
    }

    public int getRed_dot() {
        return red_dot;
    }

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public void setLevel_title(String level_title) {
        this.level_title = level_title;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setLevel_content(String level_content) {
        this.level_content = level_content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLevel_image(String level_image) {
        this.level_image = level_image;
    }

    public void setRed_dot(int red_dot) {
        this.red_dot = red_dot;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
