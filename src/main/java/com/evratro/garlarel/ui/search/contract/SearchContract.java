/*
 * Declares view callbacks for a search screen: success and failure with a code and message, and
 * new autocomplete strings.
 */
package com.evratro.garlarel.ui.search.contract;

import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {

        void showSuccess(int code, String msg);

        void onFailt(int code, String msg);

        void refishAutoResult(List<String> lists);
    }
}
