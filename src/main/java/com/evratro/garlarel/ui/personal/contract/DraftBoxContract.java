/*
 * Draft box view callbacks: a code after a deletion, a code and message on failure, and the draft
 * list as a JSON string.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface DraftBoxContract {
    interface View extends BaseView {

        void onDraftDeleteSucces(int code);

        void onFaile(int code, String msg);

        void onDraftListSucces(String jsonData);
     }
}
