/*
 * Declares the callbacks a remind settings screen receives: loaded and saved settings with a
 * version string, progress show and hide, and separate failure calls for loading and for saving.
 */
package com.evratro.garlarel.ui.game.home.setting;

import com.garlarel.lib.bean.game.RemindSettingsBean;
import com.evratro.mvpbase.view.BaseView;

public interface RemindSettingsContract {
    interface View extends BaseView {
        void showSuccess(RemindSettingsBean settingsBean,String version);

        void showSettingSuccess( RemindSettingsBean bean,String version);

        void showProgress();

        void hideProgress();

        void onFailt(int code, String errorMsg);

        void onSettingFailt(int code, String errorMsg);
    }
}
