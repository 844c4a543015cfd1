/*
 * Callback contract that list rows use to report expanding or hiding an area's children and
 * selecting or cancelling a filter item.
 */
package com.evratro.garlarel.ui.personal.expert.application.good;

import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;

public interface GoodatClickListener {
    public void onExpandChildren(AreaListBean bean);
    public void SelectedClickItem(FilteringBean bean);
    public void CancelClickItem(FilteringBean bean);
    public void onHideChildren(AreaListBean bean);//隐藏赛事项目
}
