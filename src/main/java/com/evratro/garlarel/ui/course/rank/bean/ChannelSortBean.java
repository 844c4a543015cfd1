/*
 * Holds two lists of ChannelSort entries, one under added and one under not_added, each entry
 * carrying a com_id, a com_name and an id.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:排序数据
 */
public class ChannelSortBean {
    private List<ChannelSort> added;
    private List<ChannelSort> not_added;

    public List<ChannelSort> getAdded() {
        // When the field is null, a new empty list is returned on every call, so items added to
        // that list are not stored in the bean.
        return added == null ? new ArrayList<ChannelSort>() : added;
    }

    public List<ChannelSort> getNot_added() {
        return not_added == null ? new ArrayList<ChannelSort>() : not_added;
    }

    public void setAdded(List<ChannelSort> added) {
        this.added = added;
    }

    public void setNot_added(List<ChannelSort> not_added) {
        this.not_added = not_added;
    }

    /**
     * An inner, non-static class, so code that creates one needs an enclosing ChannelSortBean
     * instance.
     */
    public class ChannelSort {
        private int com_id;
        private String com_name;
        private int id;

        public int getCom_id() {
            return com_id;
        }

        public String getCom_name() {
            return com_name;
        }

        public void setCom_id(int com_id) {
            this.com_id = com_id;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
