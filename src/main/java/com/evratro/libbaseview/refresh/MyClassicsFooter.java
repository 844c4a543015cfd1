/*
 * A ClassicsFooter whose label strings are refreshed from LgTools before each state change, so the
 * footer follows the current language.
 */
package com.evratro.libbaseview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * <pre>
 *     @description 自定义的上拉刷新的足部
 * </pre>
 */
public class MyClassicsFooter extends ClassicsFooter{
    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Runs before super so the updated strings are already in place when the superclass
        // handles the new state.
        resetText();// 每次状态变化前重置多语言文本
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    /**
     * 重置文本
     */
    public void resetText(){
        // Release and failed keep the library's static defaults instead of a language lookup.
        mTextRelease =REFRESH_FOOTER_RELEASE;
        mTextLoading =LgTools.getString("MT_Refresh_Loading", "正在加载");
        mTextRefreshing =LgTools.getString("MT_Refresh_Refreshing", "正在刷新");
        mTextFinish =LgTools.getString("MT_Refresh_LoadCompleted", "加载完成");
        mTextFailed =REFRESH_FOOTER_FAILED;
        mTextNothing =LgTools.getString("MT_Refresh_NoMoreData", "已加载全部数据");
    }

}
