/*
 * Screen with a text input, a toggle checkbox and a panel that swaps places with the soft
 * keyboard, using the kpswitch library. onCreate first makes the status bar translucent, then sets
 * the layout. initData then binds the views, marks the root as fitting system windows and attaches
 * the keyboard and panel listeners. Toggling the checkbox either shows the panel and drops focus
 * from the input, or gives focus back to the input.
 */
package com.evratro.garlarel.ui.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.evratro.garlarel.R;

public class InputBarTencentActivity extends AppCompatActivity {

    private static final String TAG = "InputBarTencentActivity";

    private EditText mSendEdt;

    private CheckBox mPlusIv;

    private KPSwitchPanelLinearLayout mPanelRoot;

    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the fitsSystemWindows root set in initData: the translucent status bar lets
        // content run under the bar, and the root's padding moves it back out.
        adaptTheme(true);

        setContentView(R.layout.activity_input_bar_tencent);

        initData(savedInstanceState);
    }


    public void initData(Bundle savedInstanceState) {
        mPanelRoot = (KPSwitchPanelLinearLayout) findViewById(R.id.panel_root);

        mSendEdt = (EditText) findViewById(R.id.input_edit);

        mPlusIv = (CheckBox) findViewById(R.id.face_cb);

        mRecyclerView = (RecyclerView) findViewById(R.id.comment_recycler);

        adaptFitsSystemWindows(true);
        //监听键盘显示隐藏
        KeyboardUtil.attach(this, mPanelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                // Only logs the keyboard state; the panel's own height handling is done by the
                // library after attach.
                Log.d(TAG, String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
            }
        });
        //添加更多的面板切换监听
        KPSwitchConflictUtil.attach(mPanelRoot, mPlusIv, mSendEdt,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        // Clearing focus on the way to the panel keeps the keyboard from taking
                        // the space the panel now uses.
                        if (switchToPanel) {
                            mSendEdt.clearFocus();
                        } else {
                            mSendEdt.requestFocus();
                        }
                    }
                });

    }

    private void adaptFitsSystemWindows(boolean useEffect) {
        if (useEffect) {
            // 让{@code rootview}为fitsSystemWindows, 这样会给 rootview 预留出状态栏的高度
            findViewById(R.id.rootView).setFitsSystemWindows(true);
        }
    }

    private void adaptTheme(boolean useEffect) {
        if (useEffect) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // On back key release, the panel and keyboard are hidden and false is returned. The up
            // event never reaches super, so the default back handling that acts on it does not run
            // here.
            KPSwitchConflictUtil.hidePanelAndKeyboard(mPanelRoot);
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    //多窗口模式切换
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

}
