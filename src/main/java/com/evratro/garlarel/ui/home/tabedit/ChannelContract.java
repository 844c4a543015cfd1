/*
 * Declares the callbacks a channel-editing screen receives: channel data on success, and failure
 * or success codes with messages.
 */
package com.evratro.garlarel.ui.home.tabedit;

import com.evratro.garlarel.bean.ChannelBean;
import com.evratro.mvpbase.view.BaseView;

public interface ChannelContract {

    interface View extends BaseView {
        void refishHomeChannelData(ChannelBean Channel);

        void onFailt(int errCode, String msg);

        void showSuccess(int errCode, String msg);
    }

}
