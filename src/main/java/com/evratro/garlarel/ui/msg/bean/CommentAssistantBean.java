/*
 * Holds a state flag and a list of comment-assistant entries, each a plain record of ids, titles,
 * content, timing and flags set and read through paired accessors. Each entry also offers two
 * derived views: getNoRead turns a null unread text into an empty string, and getAtMe builds an
 * HTML font fragment from is_remind and the current skin. No method links the outer object to its
 * entries; callers fill the list and read it back.
 */
package com.evratro.garlarel.ui.msg.bean;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class CommentAssistantBean {
    /**
     * Starts at 1 until setState is called; nothing shown here reads or changes it otherwise.
     */
    private int state = 1;
    /**
     * Begins as an empty ArrayList, so getList returns a usable list before any setList; setList
     * stores the caller's list itself, and passing null makes getList return null.
     */
    private List<CommentAssistant> list = new ArrayList<>();

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }



    public List<CommentAssistant> getList() {
        return list;
    }

    public void setList(List<CommentAssistant> list) {
        this.list = list;
    }

    public class CommentAssistant {

        private String level_title;
        private String level_content = "";
        private int object_id;
        private int state;
        private long last_time;
        private int red_dot;
        private int level;
        private int type;
        private int id;
        private String level_image;
        private String noRead = "";
        /**
         * At -1 getAtMe returns an empty string, since only 1 or 2 produce a label.
         */
        private int is_remind = -1;
        /**
         * Also starts at -1, so an entry whose message id was never set reads back -1 rather than
         * 0.
         */
        private int msgId = -1;
        private int update_time;


        public void setIs_remind(int is_remind) {
            this.is_remind = is_remind;
        }

        public int getIs_remind() {
            return is_remind;
        }

        public String getLevel_image() {
            return level_image;
        }

        public void setLevel_image(String level_image) {
            this.level_image = level_image;
        }

        /**
         * Picks the colour from the skin library: a non-null, non-empty skin package name selects
         * #DC463C, otherwise #F84444. It then wraps a bracketed label in a font tag for is_remind
         * 1 or 2 and returns an empty string for any other value. For example, is_remind 2 with no
         * skin loaded gives <font color ='#F84444'>[...]</font> holding the second label.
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
            // setNoRead accepts null, and this check keeps callers from getting null back.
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
}
