/*
 * Callback with two methods, each passing the FilteringBean the user acted on.
 */
package com.evratro.garlarel.ui.course.filtering.listener;

import com.garlarel.lib.bean.database.FilteringBean;

public interface FragmentBackListener {
    void clickItem(FilteringBean fragmentBackBean);

    /*
    顶部tap默认 虎扑列表的选中更改
     */
    void onBackClickItem(FilteringBean fragmentBackBean);
}
