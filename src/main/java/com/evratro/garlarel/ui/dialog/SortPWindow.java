/*
 * A popup menu with two sort choices, newest and by reply, built through its Builder from an
 * Activity and an optional ActionListener. Construction inflates the layout, wires both choices
 * and the back key to dismiss, sizes the popup and dims the Activity window to 0.6 alpha, all
 * before it is shown. showAsDropDown is routed to calculatePopWindowPos, which places the popup
 * above or below the anchor. Dismissing restores the window alpha to 1.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.DialogUtil;

public class SortPWindow extends PopupWindow {

    /**
     * The host Activity: its window is the one dimmed and restored, and it supplies the screen
     * size and dp conversion.
     */
    private Activity mActivity;

    public SortPWindow(Builder builder){
        super(builder.activity);
        mActivity = builder.activity;
        initView(mActivity, builder);
    }

    private void initView(Context context, Builder builder){
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sort, null);
        TextView sortByNewestTv = contentView.findViewById(R.id.sortByNewestTv);
        TextView sortByReplyTv = contentView.findViewById(R.id.sortByReplyTv);

        sortByNewestTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the listener runs, so the window alpha is already back
                // to 1 when the callback starts. The listener is read from the builder at tap
                // time, so one set after build still applies.
                dismiss();
                if (builder != null && builder.listener != null)
                    builder.listener.onSortByNewest(sortByNewestTv.getText().toString());
            }
        });
        sortByReplyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder != null && builder.listener != null)
                    builder.listener.onSortByReply(sortByReplyTv.getText().toString());
            }
        });

        this.setContentView(contentView);
        // Outside touch, touchability and focus are enabled; focus is what lets the content view's
        // key listener below receive the back key.
        setOutsideTouchable(true);
        setTouchable(true);
        this.setFocusable(true);

        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // 按返回键时关闭弹出框
        getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        int[] widthHeight = Utils.getWidth_Height(mActivity);
        int margin = Utils.dipToPx(mActivity, 20f);
        // Width is half the screen width less 20dp. On a 1080px-wide screen where 20dp is 60px,
        // that is 540 - 60 = 480px.
        int width = widthHeight[0] / 2 - margin;
        DialogUtil.setPWindowPros(this, ViewGroup.LayoutParams.MATCH_PARENT, width, ViewGroup.LayoutParams.MATCH_PARENT);
        // Dimming starts here, at construction rather than at show time; dismiss is what undoes
        // it.
        setBackgroundAlpha(0.6f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        calculatePopWindowPos(anchor);
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the base dismiss, so taps, the back key and outside touches all
        // undo the dimming.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    private void setBackgroundAlpha(float alpha){
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;  //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    private void calculatePopWindowPos(final View anchorView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        int[] widthHeight = Utils.getWidth_Height(mActivity);
        final int screenHeight = widthHeight[1];
        final int screenWidth = widthHeight[0];
        // 计算contentView的高宽
        final View contentView = getContentView();
        // measure(0, 0) passes an unspecified spec on both axes, so the measured size is the
        // content's own wanted size, not bounded by the screen.
        contentView.measure(0, 0);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);

        if (isNeedShowUp)
            {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        }
            else
            {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        // Both branches use the same x, the content width in from the right edge, shifted a
        // further 100dp left.
        showAtLocation(anchorView, Gravity.TOP, windowPos[0] - Utils.dipToPx(mActivity, 100f), windowPos[1]);
    }

    public static class Builder{
        private int sortType;
        private int sortId;
        ActionListener listener;

        private Activity activity;

        public Builder(Activity activity){
            this.activity = activity;
        }

        public Builder setSortType(int sortType){
            this.sortType = sortType;
            return this;
        }
        public Builder setSortId(int sortId){
            this.sortId = sortId;
            return this;
        }

        public Builder setActionsListener(ActionListener listener){
            this.listener = listener;
            return this;
        }
        public SortPWindow build(){
            return new SortPWindow(this);
        }
    }

    /**
     * Receives the chosen sort with the text of the tapped label; both callbacks run after the
     * popup has been dismissed.
     */
    public interface ActionListener{
        void onSortByNewest(String text);
        void onSortByReply(String text);
    }
}
