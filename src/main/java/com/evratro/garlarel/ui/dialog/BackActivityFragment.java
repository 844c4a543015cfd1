/*
 * Callback for handing data of any type back to a chosen screen.
 */
package com.evratro.garlarel.ui.dialog;

/**
 * 所有类型数据返回到指定的界面
 */
public interface BackActivityFragment {
    void onBackData(Object object);
}
