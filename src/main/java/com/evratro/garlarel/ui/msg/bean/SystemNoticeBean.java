/*
 * Wraps a list of system notices, each holding content text and an integer add_time.
 */
package com.evratro.garlarel.ui.msg.bean;

import java.util.List;

public class SystemNoticeBean {

    /**
     * Not initialised, so getList returns null until setList is called.
     */
    private List<SystemNotice> list;


    public List<SystemNotice> getList() {
        return list;
    }

    public void setList(List<SystemNotice> list) {
        this.list = list;
    }

    public class SystemNotice{

        private String content;
        private int add_time;

        public int getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
