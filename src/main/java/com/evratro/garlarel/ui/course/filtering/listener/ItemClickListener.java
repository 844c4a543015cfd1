/*
 * Callback whose first two methods report a FilteringBean and whose last two report the
 * AreaListBean of a row being expanded or collapsed.
 */
package com.evratro.garlarel.ui.course.filtering.listener;

import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;

public interface ItemClickListener {
    /*
    长按点击
     */
    void clickItem(FilteringBean BackBean);

    /*
    顶部DragView 点击事件
     */
    void onBackClickItem(FilteringBean BackBean);

    /*
    二维布局的展开箭头
     */
    void onExpandChildren(AreaListBean areaListBean);

    /*
    二维布局的隐藏箭头
     */
    void onHideChildren(AreaListBean areaListBean);
}
