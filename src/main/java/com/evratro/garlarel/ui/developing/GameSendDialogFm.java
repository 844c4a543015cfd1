/*
 * A bottom dialog that lets the user pick an email address from a radio group and hands it back
 * through GameSendDialogImpl. The address follows the checked radio button's text. Either close
 * button reports it, one with the DB flag false and one with it true, and then dismisses the
 * dialog.
 */
package com.evratro.garlarel.ui.developing;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class GameSendDialogFm extends BaseDialogFragment {

    private static final String TAG = "SkinSettingDialogFm";

    private TextView close_tv, close_tvDB;
    private RadioGroup setting_rg;

    /**
     * Default address, reported if no radio button is checked before a close button is tapped.
     */
    String email = "tester@mail.example";
    GameSendDialogImpl gameSendDialogImpl;

    public interface GameSendDialogImpl {
        void settingBack(String email,boolean contanDb);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_game_send_mail_setting;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public View initData(View rootView) {

        setting_rg = (RadioGroup) rootView.findViewById(R.id.setting_rg);
        close_tv = rootView.findViewById(R.id.close_tv);
        close_tvDB = rootView.findViewById(R.id.close_tvDB);
        setting_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The button's label becomes the address, so the labels must be the addresses
                // themselves.
                RadioButton rb = (RadioButton) radioGroup.findViewById(i);
                email = rb.getText().toString();
            }
        });
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the callback directly, so setGameSendDialogImpl must have been called
                // before this tap.
                gameSendDialogImpl.settingBack(email,false);
                dismiss();
            }
        });
        close_tvDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the other button, but asks for the DB to be included.
                gameSendDialogImpl.settingBack(email,true);
                dismiss();
            }
        });

        return rootView;
    }

    public void setGameSendDialogImpl(GameSendDialogImpl gameSendDialogImpl) {
        this.gameSendDialogImpl = gameSendDialogImpl;
    }
}
