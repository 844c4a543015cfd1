/*
 * A bottom dialog that switches the app between the day and night skins. On opening, the saved
 * "WhiteAndheaven" flag decides which radio button is checked. Each choice applies its skin, saves
 * the flag, dismisses the dialog, reports to the skinsettingBack callback and posts RefreshUiBean
 * on EventBus. Cancel works through the base class's close-button id.
 */
package com.evratro.garlarel.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

/**
 * 皮肤设置弹框
 */
public class SkinSettingDialogFm extends BaseDialogFragment {

    private static final String TAG = "SkinSettingDialogFm";
    private TextView close_tv;
    private RadioButton mRijian,mYejian;
    /**
     * 回调的接口
     */

   public interface skinsettingBack{
        /**
         * True means night mode was chosen.
         */
        public void settingBack(Boolean isNightMode);
   }

    /**
     * Null when the system recreates the dialog, which makes onCreate close it.
     */
    private skinsettingBack mBack;

    public SkinSettingDialogFm(skinsettingBack back) {
       mBack = back;
    }

    public SkinSettingDialogFm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no callback to report a choice to, so it closes.
        if (mBack == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View initData(View contentView) {

        mRijian = contentView.findViewById(R.id.rijian);

        mYejian =  contentView.findViewById(R.id.yejian);

        close_tv = contentView.findViewById(R.id.close_tv);

        close_tv.setText(LgTools.getString("MT_Cancel","取消"));
        // A stored true means night mode, so the night button starts checked; otherwise day is
        // checked.
        if (SPfUtil.getInstance().getBoolean("WhiteAndheaven")){
            mYejian.setChecked(true);
        }else {
            mRijian.setChecked(true);
        }

        mRijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // If applying the skin throws, the steps after it are skipped, so the saved
                    // flag and the callback do not change; the exception is printed and ignored.
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    SPfUtil.getInstance().setBoolean("WhiteAndheaven",false);
                    dismiss();
                    // The callback runs after dismiss and before the refresh event.
                    mBack.settingBack(false);
                    EventBus.getDefault().post(new RefreshUiBean());//换肤
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mYejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // Loads the skin named "night"; a failure here skips the later steps, the same
                    // as in the day listener.
                    SkinCompatManager.getInstance().loadSkin("night", 1);
                    SPfUtil.getInstance().setBoolean("WhiteAndheaven",true);
                    dismiss();
                    mBack.settingBack(true);
                    EventBus.getDefault().post(new RefreshUiBean());//换肤
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Button labels come from language keys, with Chinese defaults.
        mRijian.setText(LgTools.getString("ME_ThemeMode_Light","日间模式"));
        mYejian.setText(LgTools.getString("ME_ThemeMode_Dark","夜间模式"));

        return contentView;
    }

    @Override
    public int getCloseBtnId() {
        // The base class uses this id to close the dialog on cancel.
        return R.id.close_tv;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_skin_setting;
    }




}
