package com.evratro.garlarel.ui.home.bean;

/**
 * Daily points result (status and integral), the same shape as the library's IntegralStatus.
 */
public class IntegralStatus extends com.garlarel.lib.bean.share.IntegralStatus {
}
