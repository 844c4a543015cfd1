package com.evratro.garlarel.ui.msg.bean;

import java.util.List;

/**
 * One page of v1.4/tidings/notice-list, read by NoticeFragment.
 */
public class NoticeBean {

    /**
     * Null until set; NoticeFragment null-checks it.
     */
    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    public void setList(List<Notice> list) {
        this.list = list;
    }

    /**
     * One notice of the list. NoticeFragment only moves these into its adapter; the fields the
     * row shows belong here once NoticeAdapter reads them.
     */
    public static class Notice {
        private int id;
        private String title;
        private long add_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }
    }
}
