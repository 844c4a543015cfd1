/*
 * Shows a popup with two checkboxes for following and subscribing, built from a Builder carrying
 * the current states and an ActionListener. Building inflates the layout, sets each checkbox from
 * its state and dims the host activity window to 0.6 alpha. A tap dismisses the popup, which
 * restores full alpha, and then reports the flipped state to the listener. showAsDropDown(View)
 * places the popup at a fixed offset from the anchor.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DialogUtil;

public class PersonalPWindow extends PopupWindow {

    private Activity mActivity;
    /**
     * One dp converted to pixels through the application context; it scales the placement offsets.
     */
    private final int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);

    public interface ActionListener {
        void onFollow(int state);
        void onSubscribe(int state);
    }

    public PersonalPWindow(final Builder builder) {
        super(builder.activity);
        this.mActivity = builder.activity;
        initView(mActivity, builder);
    }

    public static class Builder {

        private Activity activity;
        /**
         * Stays 0 unless set, and only the value 1 counts as active; any other value shows the
         * unchecked state.
         */
        private int is_follow;
        private int is_subscribe;
        ActionListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setActionsListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setIs_follow(int is_follow) {
            this.is_follow = is_follow;
            return this;
        }

        public Builder setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
            return this;
        }

        public PersonalPWindow build(){
            return new PersonalPWindow(this);
        }
    }


    private void initView(Context context, final Builder builder) {

        View view = LayoutInflater.from(context).inflate(R.layout.pop_personal, null);
        final CheckBox focusWritingTv = (CheckBox) view.findViewById(R.id.focusWritingTv);
        final CheckBox focusReommendTv = (CheckBox) view.findViewById(R.id.focusReommendTv);
        view.findViewById(R.id.focusWritingFl);
        view.findViewById(R.id.lineLL);
        View focusReommendFl = view.findViewById(R.id.focusReommendFl);

        focusReommendFl.setVisibility(View.VISIBLE);

        // Each checkbox state and label come from its Builder flag.
        focusWritingTv.setChecked(builder.is_follow==1);
        focusReommendTv.setChecked(builder.is_subscribe==1);
        focusWritingTv.setText(builder.is_follow==1?"已关注他的创作动态":"关注他的创作动态");
        focusReommendTv.setText(builder.is_subscribe==1?"已订阅他的推介":"订阅他的推介");
        focusWritingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalPWindow.this.dismiss();
                if (null != builder && null != builder.listener) {
                    // Checks the inverse of the Builder's flag, not the checkbox's current state,
                    // so is_follow=1 gives setChecked(false) and onFollow(0).
                    focusWritingTv.setChecked(builder.is_follow!=1);
                    builder.listener.onFollow(focusWritingTv.isChecked() ? 1:0);
                }
            }
        });

        focusReommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalPWindow.this.dismiss();
                if (null != builder && null != builder.listener) {
                    focusReommendTv.setChecked(builder.is_subscribe!=1);
                    builder.listener.onSubscribe(focusReommendTv.isChecked() ? 1:0);
                }
            }
        });

        setContentView(view);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // A transparent drawable is set so that only the inflated layout is drawn.
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back dismisses and consumes the event. Other keys return false so normal
                // handling continues.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    PersonalPWindow.this.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Passes MATCH_PARENT, half of wh[0] plus 50 dp, and MATCH_PARENT. For example, wh[0]=1080
        // at 3x density gives 540+150=690.
        int[] wh= Utils.getWidth_Height(mActivity);
        int h = Utils.dipToPx(mActivity, 50f);
        DialogUtil.setPWindowPros(this, ViewGroup.LayoutParams.MATCH_PARENT,
                wh[0]/2+h, ViewGroup.LayoutParams.MATCH_PARENT);
        // Dimming starts at construction, not at show time. It lasts until dismiss restores 1f.
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Hands off to calculatePopWindowPos, which calls the three-argument overload, so there is
        // no recursion.
        calculatePopWindowPos(anchor);
    }

    @Override
    public void dismiss() {
        // Every close path goes through here: both taps, back and outside touches. Alpha is
        // restored before the window is removed.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // Changes the attributes of the whole activity window, not the popup's own.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    private void calculatePopWindowPos(final View anchorView) {
        final int[] windowPos = new int[2];
        int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int[] wh = Utils.getWidth_Height(mActivity);
        int screenHeight = wh[1];
        int screenWidth = wh[0];
        // 计算contentView的高宽
        final View contentView = getContentView();
        // Zero specs mean UNSPECIFIED, so the layout reports its natural size.
        contentView.measure(0, 0);
        int windowHeight = contentView.getMeasuredHeight();

        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        if (isNeedShowUp) {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = anchorLoc[0];
            windowPos[1] = anchorLoc[1];
        }


        // The x offset is -(screenWidth/2 + 50 dp - anchor width), and y is 3 dp below the anchor.
        // For example, 1080 px wide, dp1=3 and a 90 px anchor give x=-(540+150-90)=-600 and y=9.
        showAsDropDown(anchorView,
                -(screenWidth/2+dp1*50-anchorView.getWidth()),
                0+dp1*3);
    }
}
