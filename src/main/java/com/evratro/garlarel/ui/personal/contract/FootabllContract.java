/*
 * View callbacks for the get and set football requests: each has a success form with code, message
 * and untyped data, and a failure form with code and message.
 */
package com.evratro.garlarel.ui.personal.contract;

import com.evratro.mvpbase.view.BaseView;

public interface FootabllContract {
    interface View extends BaseView {
        void getFootballSuccess( int code ,String msg ,Object date);
         void getFootballonFailt(int code, String msg);
        void setFootballshowSuccess(int code, String msg, Object data);
        void setFootballonFailt(int code, String msg);

    }
}
