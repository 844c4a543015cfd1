/*
 * Shows a horizontal login prompt, inflated from a layout and bound with ButterKnife. Its texts
 * come from LgTools with built-in fallbacks. Close hides the bar and reports false to the
 * listener. Login asks the host BaseActivity to route to the login screen, reports "Score_Gologin"
 * to Firebase and reports true. On each gain of window focus it reloads its texts and hides itself
 * if the login bean says the user is signed in.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.mvpbase.view.base.BaseActivity;

public class NotLoginTipBar extends LinearLayout {
    private Context context;

    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.loginTv)
    TextView loginTv;

    private OnNotLoginClickListener onNotLoginClickListener;

    public void setOnNotLoginClickListener(OnNotLoginClickListener onNotLoginClickListener) {
        this.onNotLoginClickListener = onNotLoginClickListener;
    }

    public NotLoginTipBar(Context context) {
        this(context, null);
    }

    public NotLoginTipBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotLoginTipBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NotLoginTipBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Inflating with this as the root attaches the layout to the bar before binding. This must
        // come before initText, which uses loginTv.
        ButterKnife.bind(LayoutInflater.from(context).inflate(com.evratro.garlarel.R.layout.v_notlogin_tipbar, this));
        initText();

        setOrientation(HORIZONTAL);
        closeIv.setOnClickListener(mainOnClickListener);
        loginTv.setOnClickListener(mainOnClickListener);
    }

    private void initText() {
        TextView tipTv = findViewById(com.evratro.garlarel.R.id.login_tripTv);
        // LgTools looks up the text by key and falls back to the given string.
        tipTv.setText(LgTools.getString("Bifen_UnloginTip", "登录后可跨设备查看关注的比赛哦~"));
        loginTv.setText(LgTools.getString("ME_Login_Signin", "登录"));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Texts are reloaded on every focus gain so that changed LgTools strings show. The bar is
        // hidden only when a login bean exists and reports signed in, and nothing here shows it
        // again.
        if (hasWindowFocus) {
            initText();
            if (GarlaRelManager.getLoginManager().getLoginBean() != null) {
                if (GarlaRelManager.getLoginManager().getLoginBean().isSingIN()) {
                    setVisibility(GONE);
                }
            }
        }
    }

    View.OnClickListener mainOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.closeIv:
                    setVisibility(GONE);
                    if (onNotLoginClickListener != null) {
                        onNotLoginClickListener.click(false);
                    }
                    break;
                case R.id.loginTv:
                    ((BaseActivity) getContext()).isLoginToLoginUI();
                    FireBaseTools.getInstance().report("Score_Gologin");
                    if (onNotLoginClickListener != null) {
                        onNotLoginClickListener.click(true);
                    }
                    break;
            }
        }
    };

    /**
     * Receives true after the login tap and false after the close tap.
     */
    public interface OnNotLoginClickListener {
        void click(boolean isLogin);
    }
}
