/*
 * Serializable holder for the two button groups of the personal-center menu. Its fields have no
 * setters or constructor, so only reflection-based parsing fills them. Both lists are null until
 * filled.
 */
package com.garlarel.lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心的菜单（站点信息 center_tab）：内容管理与其他两组按钮
 */
public class CenterTab implements Serializable {
    private List<Subclass> content_management;
    private List<Subclass> other;

    public List<Subclass> getContent_management() {
        return content_management;
    }

    public List<Subclass> getOther() {
        return other;
    }

    /**
     * One button: name shown, mark chooses the action, link for web pages, show_type for hiding.
     */
    public static class Subclass implements Serializable {
        private String name;
        private int mark;
        private String link;
        /**
         * Unlike mark, which is an int, show_type is kept as a String.
         */
        private String show_type;

        public String getName() {
            return name;
        }

        public int getMark() {
            return mark;
        }

        public String getLink() {
            return link;
        }

        public String getShow_type() {
            return show_type;
        }
    }
}
