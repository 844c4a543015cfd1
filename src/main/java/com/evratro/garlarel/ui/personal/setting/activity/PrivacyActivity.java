/*
 * Shows the privacy settings screen, whose only action opens the blacklist. Repeated taps are
 * filtered by AntiShakeUtil, and the list opens only when isLoginToLoginUI returns true.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseActivity;

/*
 *隐私设置
 */
public class PrivacyActivity extends BaseActivity {

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("隐私");
    }

    @BindView(R.id.textTitle)
    TextView textTitle;
    /**
     * One instance per screen, so the repeat-tap check compares against earlier taps on this
     * activity only.
     */
    AntiShakeUtil util =new AntiShakeUtil();
    @OnClick( R.id.blacklist)
    public void onViewClicked(View view) {
        // When check returns true for this view id, the tap is dropped before the switch runs.
        if (util.check(view.getId())){
            return;
        }
        switch (view.getId()) {

            case R.id.blacklist:
                // The blacklist opens only when this check returns true.
                if (isLoginToLoginUI()){
                    PrivacyListActivity.startTeamDetailActivity(PrivacyActivity.this);
                }
                break;
        }
    }
}
