package com.garlarel.lib.bean.report;

/**
 * 举报类型（ReportCacheManagerImp 缓存的举报/方案举报列表项）
 */
public class ReportBean {
}
