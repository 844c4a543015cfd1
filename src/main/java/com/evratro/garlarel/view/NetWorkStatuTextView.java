/*
 * Shows a banner that is hidden by default and displays a fixed network-failure message with an
 * icon on each side. It listens for NetWorkStatu events on the default EventBus and shows itself
 * only while the status reports no connection. Tapping it opens the system settings through
 * OsUtils.toSetting. It registers with EventBus during construction and again, guarded, after
 * inflation, and unregisters on detach.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.OsUtils;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class NetWorkStatuTextView extends AppCompatTextView {
    private Context context;
    /**
     * Field initializers run before the constructor body, so these sizes come from BaseManager's
     * context rather than the constructor's.
     */
    private int dp10 = Utils.dipToPx(BaseManager.getInstance().getContext(), 10);
    private int dp15 = Utils.dipToPx(BaseManager.getInstance().getContext(), 15);

    public NetWorkStatuTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NetWorkStatuTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NetWorkStatuTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setGravity(Gravity.CENTER_VERTICAL);
        setVisibility(GONE);
        setCompoundDrawablesWithIntrinsicBounds(R.mipmap.net_error, 0, R.mipmap.icon_jt, 0);
        setCompoundDrawablePadding(dp10);
        setPadding(dp15, dp10, dp15, dp10);
        setText("网络连接失败,请检查网络设置.");
        setTextColor(SkinCompatResources.getColor(getContext(), R.color.ziliaoku));
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.net_error_bg));
        setTextSize(14);

        setOnClickListener(mOnClickListener);
        // EventBus throws if the same subscriber registers twice. This guard and the one in
        // onFinishInflate let both paths run safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            OsUtils.toSetting(getContext());
        }
    };

    /**
     * Because the subscription is sticky, the last posted status is delivered right after
     * registering, so a new banner matches the current connection state. MAIN mode keeps
     * visibility changes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(NetWorkStatu netWorkStatu) {
        if (netWorkStatu.isNetWorkConn()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Registration happens only in construction and inflation, so a view that is detached and
        // attached again no longer gets status events. Any failure while unregistering is only
        // printed.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }
}
