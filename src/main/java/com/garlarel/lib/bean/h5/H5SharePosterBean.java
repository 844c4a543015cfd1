package com.garlarel.lib.bean.h5;

/**
 * H5 页面传来的海报分享数据（ShareManagerImp.showBillShareDialog 的参数）
 */
public class H5SharePosterBean {
}
