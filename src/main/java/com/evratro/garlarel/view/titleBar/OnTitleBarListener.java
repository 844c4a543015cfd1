package com.evratro.garlarel.view.titleBar;

import android.view.View;

/**
 * OnTitleBarListener -> 标题栏点击监听
 */
public interface OnTitleBarListener {

    /** The left view (usually back) was tapped. */
    void onLeftClick(View v);

    /** The title was tapped. */
    void onTitleClick(View v);

    /** The right view was tapped. */
    void onRightClick(View v);
}
