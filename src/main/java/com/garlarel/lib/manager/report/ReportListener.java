/*
 * Callback that receives a list position when reporting that item.
 */
package com.garlarel.lib.manager.report;

public interface ReportListener {
    void requestReport(int position);
}
