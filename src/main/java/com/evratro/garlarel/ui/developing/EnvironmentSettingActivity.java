/*
 * Lets a developer choose the HTTP and websocket server addresses by tapping a preset or typing
 * one. Tapping a radio button copies its text into the matching edit field, a text watcher copies
 * each edit into http_url or ws_url, and save reads those fields. Save stores each address that
 * passes a prefix check. When both pass, it also clears the stored login and site data and shows a
 * dialog that empties the cache and exits the app, so the new servers are used on the next launch.
 */
package com.evratro.garlarel.ui.developing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.interceptor.cache.CacheManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.mvpbase.BaseMvpManager;
import com.evratro.mvpbase.view.base.BaseActivity;

public class EnvironmentSettingActivity extends BaseActivity {

    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;


    @BindView(R.id.http_edit)
    EditText httpEdit;
    @BindView(R.id.http_rdg)
    RadioGroup httpRdg;
    @BindView(R.id.ws_edit)
    EditText wsEdit;
    @BindView(R.id.ws_rdg)
    RadioGroup wsRdg;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Mirrors of the two edit fields; save validates these rather than reading the EditTexts.
     */
    String http_url = "";
    String ws_url = "";

    @BindView(R.id.testTv)
    RadioButton testTv;
    @BindView(R.id.devTv)
    RadioButton devTv;
    @BindView(R.id.readyTv)
    RadioButton readyTv;
    @BindView(R.id.releaseTv)
    RadioButton releaseTv;
    @BindView(R.id.testIM)
    RadioButton testIM;
    @BindView(R.id.devIM)
    RadioButton devIM;
    @BindView(R.id.readyIM)
    RadioButton readyIM;
    @BindView(R.id.releaseIM)
    RadioButton releaseIM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_environment_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs first so the release buttons already hold their addresses before any selection
        // copies text from them.
        initSet();
        textTitle.setText("选择环境");
        httpEdit.setText(SPfUtil.getInstance().getString("http_url"));
        wsEdit.setText(SPfUtil.getInstance().getString("ws_url"));
        // Seeded by hand because the watchers are attached only below, so they never see the
        // stored values set above.
        http_url = httpEdit.getText().toString().trim();
        ws_url = wsEdit.getText().toString().trim();
        httpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept untrimmed here; trimming happens only when the value is saved.
                http_url = s.toString();
            }
        });

        wsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ws_url = s.toString();
            }
        });

        httpRdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setText on the edit field fires its watcher, so picking a preset also updates
                // http_url.
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                httpEdit.setText(radioButton.getText().toString());
            }
        });
        wsRdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                wsEdit.setText(radioButton.getText().toString());
            }
        });
    }

    /**
     * Only the release buttons get their text here; the other presets keep whatever the layout
     * gives them.
     */
    private void initSet() {
        releaseTv.setText("https://api.sportsdata.example/");
        releaseIM.setText("wss://api.sportsdata.example:2083/conn?p=android&ver=1.3.1");
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        boolean httpOk ;
        // Only the prefix is checked: an address beginning with https passes, and one beginning
        // with ftp does not.
        if (http_url.startsWith("http")) {
            SPfUtil.getInstance().setString("http_url", http_url.trim());
            httpOk = true;
        } else {
            httpOk = false;
            Toast.makeText(this, "请输入合法的服务器地址", Toast.LENGTH_SHORT).show();
        }

        boolean wsOk;
        // The ws prefix accepts both ws and wss addresses. The two checks are independent, so a
        // valid HTTP address is saved even when this one is rejected.
        if (ws_url.startsWith("ws")) {
            SPfUtil.getInstance().setString("ws_url", ws_url.trim());
            wsOk = true;
        } else {
            wsOk = false;
            Toast.makeText(EnvironmentSettingActivity.this, "请输入合法的webSoket地址", Toast.LENGTH_SHORT).show();
        }
        // Runs only when both addresses pass. The sign-in flag, ids, tokens and site info are
        // cleared and the stored DB version is reset to 0, so the next launch holds no session
        // data from the previous servers.
        if (httpOk && wsOk) {
            SPfUtil.getInstance().setBoolean("ISSINGIN", false);
            SPfUtil.getInstance().setString("CID", "");
            SPfUtil.getInstance().setString("TOKEN", "");
            SPfUtil.getInstance().setString("HW_TOKEN", "");
            SPfUtil.getInstance().setString("user_core_item", "");
            SPfUtil.getInstance().setString("SITE_INFO", "");
            SPfUtil.getInstance().setLong("INIT_DB_VERSION", 0);
            // The cancel button is hidden and setCancelable(false) keeps the dialog from being
            // cancelled, so confirm is the only way out of it.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, 1).setmTitle("环境切换成功,请重新打开软件.").setConfirmListener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog confirmDialog, String str) {
                    confirmDialog.dismiss();
                    // Clears the network cache before the app exits, so no responses from the old
                    // server remain.
                    CacheManager.getInstance().removeAllCache();
                    BaseMvpManager.getInstance().exitApp();
                }
            }).setCancelButtonHide();
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        }
    }
}
