/*
 * Defines a view with only success and failure callbacks, each carrying a code and a message.
 */
package com.evratro.garlarel.ui.course.rank.contract;

import com.evratro.mvpbase.view.BaseView;

public interface PointsLeagueContract {
    interface View extends BaseView {

        void showSuccess(int code, String msg);
        void onFailt(int code, String msg);
    }
}
