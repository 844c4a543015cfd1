/*
 * Holds a year string, a num list of strings, a public match_count, a current label and a supp_id.
 * year, num and current start with non-null defaults.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:赛程顶部年份以及赛程轮次
 *
 */
public class CourseCountBean {

    private String year = "20";
    private List<String> num = new ArrayList<>();
    /**
     * Public with no accessors; it defaults to 0.
     */
    public int match_count;
    private String current ="第1轮";
    private int supp_id;

    public String getCurrent() {
        // Returns "" in place of null, for example after setCurrent(null).
        return current == null ? "" : current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getYear() {
        return year;
    }

    public List<String> getNum() {
        return num;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setNum(List<String> num) {
        this.num = num;
    }

    public void setSupp_id(int supp_id) {
        this.supp_id = supp_id;
    }

    public int getSupp_id() {
        return supp_id;
    }
}
