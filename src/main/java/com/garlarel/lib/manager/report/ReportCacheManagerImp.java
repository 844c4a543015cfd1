/*
 * Contract for caching two ReportBean lists, one for programmes and one general, each with a
 * setter and getter, plus two request methods returning nothing.
 */
package com.garlarel.lib.manager.report;

import com.garlarel.lib.bean.report.ReportBean;

import java.util.List;

public interface ReportCacheManagerImp {

    void requestViolates();

    void requestExpertViolates();

    void setProgrammeReportList(List<ReportBean> list);

    void setReportList(List<ReportBean> list);

    List<ReportBean> getProgrammeReportList();

    List<ReportBean> getReportList();
}
