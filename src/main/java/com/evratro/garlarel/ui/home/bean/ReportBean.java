package com.evratro.garlarel.ui.home.bean;

import java.util.List;

/**
 * One report reason from content/violates. A reason with children opens a sub list; type tells
 * an expert report (0) from a tort report (1).
 */
public class ReportBean extends com.garlarel.lib.bean.report.ReportBean {
    private int id;
    private String violate_name;
    private int type;
    private String icon;
    private List<ReportBean> child;

    public int getId() {
        return id;
    }

    public String getViolate_name() {
        return violate_name == null ? "" : violate_name;
    }

    public int getType() {
        return type;
    }

    public void setViolate_name(String violate_name) {
        this.violate_name = violate_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ReportBean> getChild() {
        return child;
    }
}
