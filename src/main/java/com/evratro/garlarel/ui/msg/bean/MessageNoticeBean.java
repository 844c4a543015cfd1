package com.evratro.garlarel.ui.msg.bean;

/**
 * Detail of one notice (v1.4/tidings/notice-details), shown by MessageNoticeActivity.
 */
public class MessageNoticeBean {

    private String title;
    /**
     * Passed to TimeUtils.getShortTime as is.
     */
    private long add_time;
    /**
     * HTML loaded into the activity's web view.
     */
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
