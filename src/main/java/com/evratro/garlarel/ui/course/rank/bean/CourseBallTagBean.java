/*
 * Wraps a single list of CourseLeftBean items; getList returns null until setList is called.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.List;

public class CourseBallTagBean {

    private List<CourseLeftBean> list;

    public void setList(List<CourseLeftBean> list) {
        this.list = list;
    }

    public List<CourseLeftBean> getList() {
        return list;
    }

}
