/*
 * Lists the two view callbacks FindPresenter uses. onFindListSuccess receives the unflattened
 * sections, while the flattened rows come from getFindList.
 */
package com.evratro.garlarel.ui.find.presenter.pcallback;

import com.evratro.garlarel.ui.find.bean.FindBean;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface FindListCallBack {
    interface View extends BaseView {
        void onFindListSuccess(List<FindBean> list);
        void onFaile(int code, String msg);
    }
}
