/*
 * Holds two in-memory lists of report reasons, one for general content and one for expert plans.
 * Both are filled by asynchronous requests and read back through the getters. Each list starts
 * empty, so a read before its request succeeds returns an empty list. A successful response with
 * data replaces the list with a fresh copy. Null data or an error leaves the previous list in
 * place.
 */
package com.evratro.modulereport;

import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.ReportRetrofit;
import com.evratro.garlarel.ui.home.bean.ReportBean;
import com.garlarel.lib.manager.report.ReportCacheManagerImp;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报原因缓存：content/violates (articles, posts, comments) and expert/violates (plans), loaded
 * at start-up by GarlaRelCacheManager.initPreData and read by the report list.
 */
public class ReportCacheManager implements ReportCacheManagerImp {

    /**
     * Starts as an empty list so getters return non-null until a setter is given null.
     */
    private List<com.garlarel.lib.bean.report.ReportBean> reportList = new ArrayList<>();
    private List<com.garlarel.lib.bean.report.ReportBean> programmeReportList = new ArrayList<>();

    private ReportCacheManager() { }

    @Override
    public void requestViolates() {
        HomeRetrofit.getViolates(new DefaultObserver<List<ReportBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<ReportBean>> result) {
                if (result.getData() != null) {
                    // The app's ReportBean list is copied into a list of the library bean. This
                    // compiles only because the app type is a subtype of the library type.
                    setReportList(new ArrayList<>(result.getData()));
                }
            }

            @Override
            public void onException(int code, String message) { }
        });
    }

    @Override
    public void requestExpertViolates() {
        ReportRetrofit.getExpertViolates(new DefaultObserver<List<ReportBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<ReportBean>> result) {
                if (result.getData() != null) {
                    setProgrammeReportList(new ArrayList<>(result.getData()));
                }
            }

            @Override
            public void onException(int code, String message) { }
        });
    }

    @Override
    public void setProgrammeReportList(List<com.garlarel.lib.bean.report.ReportBean> list) {
        // Stored by reference. A null argument is accepted and later returned by the getter
        // unchanged.
        programmeReportList = list;
    }

    @Override
    public void setReportList(List<com.garlarel.lib.bean.report.ReportBean> list) {
        reportList = list;
    }

    @Override
    public List<com.garlarel.lib.bean.report.ReportBean> getProgrammeReportList() {
        // Returns the stored list itself, so a caller's changes alter the cache.
        return programmeReportList;
    }

    @Override
    public List<com.garlarel.lib.bean.report.ReportBean> getReportList() {
        return reportList;
    }
}
