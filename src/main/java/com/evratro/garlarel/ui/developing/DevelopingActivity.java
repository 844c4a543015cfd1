/*
 * Shows the developer menu: taps on its rows open the user debug, user link, environment setting
 * and H5 test screens, and the logout row turns developer mode off and closes the screen. The base
 * class takes the layout from initView and then calls initData, which fills the title and the
 * current user type. The view binding routes clicks to the two onViewClicked overloads.
 */
package com.evratro.garlarel.ui.developing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.eldebex.R;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;

public class DevelopingActivity extends BaseActivity {
    @BindView(R.id.hc_setting_env)
    HorizontalCommonMenu hcSettingEnv;
    @BindView(com.evratro.garlarel.R.id.user_development)
    HorizontalCommonMenu userDevelopment;
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    /**
     * Click filter keyed by view id, consulted before any menu row opens a screen.
     */
    private AntiShakeUtil util = new AntiShakeUtil();

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_developing;
    }

    @OnClick({com.evratro.garlarel.R.id.user_development, R.id.hc_setting_env, com.evratro.garlarel.R.id.user_link, com.evratro.garlarel.R.id.h5Test})
    public void onViewClicked(View view) {
        // When check returns true for this id, the tap is dropped and no screen starts.
        if (util.check(view.getId())) return;
        switch (view.getId()) {
            //用户管理
            case com.evratro.garlarel.R.id.user_development:
                Intent intent = new Intent(DevelopingActivity.this,
                        DevelopDebugActivity.class);
                startActivity(intent);
                break;
            case com.evratro.garlarel.R.id.user_link:
                Intent intent2 = new Intent(DevelopingActivity.this,
                        UserLinkActivity.class);
                startActivity(intent2);
                break;

            //环境设置
            case R.id.hc_setting_env:
                Intent intentSetting = new Intent(DevelopingActivity.this,
                        EnvironmentSettingActivity.class);
                startActivity(intentSetting);
                break;
            //h5测试
            case com.evratro.garlarel.R.id.h5Test:
                Intent intentH5Test = new Intent(DevelopingActivity.this,
                        H5TestActivity.class);

                startActivity(intentH5Test);
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("开发者设置");
        // This row has no bound field, so it is looked up here; its label gets the logged-in
        // user's type appended.
        HorizontalCommonMenu usertype = (HorizontalCommonMenu) findViewById(com.evratro.garlarel.R.id.usettype);
        usertype.setMenuText("当前用户状态" + GarlaRelManager.getLoginManager().getLoginBean().getUser_type());
    }

    /**
     * Clearing this flag makes DevelUtils.isDev return false from now on.
     */
    @OnClick(com.evratro.garlarel.R.id.logoutDeveloping)
    public void onViewClicked() {
        SPfUtil.getInstance().setBoolean("fabulous", false);
        finish();
    }
}
