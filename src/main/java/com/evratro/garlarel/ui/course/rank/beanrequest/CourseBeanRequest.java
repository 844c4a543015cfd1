/*
 * Holds the parameters of one course request as plain fields with preset values, read and changed
 * through getters and setters; nothing here checks the values it is given.
 */
package com.evratro.garlarel.ui.course.rank.beanrequest;

public class CourseBeanRequest {

    /**
     * Has no preset value, so it stays 0 until setSupp_id is called.
     */
    private int supp_id;
    /**
     * Public and settable through setCmp_id, but it has no getter, unlike every other field; it
     * starts at 0.
     */
    public int cmp_id = 0;//	int	赛事ID
    private String year = "19-20";//	str	赛季年份
    private String cpt_turns = "1";
    /**
     * Paging starts at page 1 with a page size of 1000, so unless set, the values describe a first
     * page of up to 1000 items.
     */
    private int page = 1;
    private int page_size = 1000;
    private int type = 1;

    private String mark = "";

    public void setSupp_id(int supp_id) {
        this.supp_id = supp_id;
    }

    public int getSupp_id() {
        return supp_id;
    }

    public void setCmp_id(int cmp_id) {
        this.cmp_id = cmp_id;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setCpt_turns(String cpt_turns) {
        this.cpt_turns = cpt_turns;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getYear() {
        return year;
    }

    public String getCpt_turns() {
        return cpt_turns;
    }

    public int getPage() {
        return page;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getType() {
        return type;
    }

    public String getMark() {
        return mark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
