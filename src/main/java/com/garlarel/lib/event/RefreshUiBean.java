package com.garlarel.lib.event;

/**
 * 刷新界面事件（如换肤后），不带数据
 */
public class RefreshUiBean {
}
