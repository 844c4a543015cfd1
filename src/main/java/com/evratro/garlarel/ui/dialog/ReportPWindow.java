/*
 * Shows a report menu as a popup below or above an anchor view, with a full-screen dimming mask
 * added behind it. Builder collects the report type, ids, article name and collection state, and
 * build hands them to the constructor. The constructor passes them into a ReportListLayout and
 * wires its callbacks back to this popup. showAsDropDown checks login, adds the mask, then
 * measures the content and places it. The overridden dismiss removes the mask before closing, so
 * any close path that goes through dismiss also clears it.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lzy.imagepicker.util.Utils;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseActivity;

public class ReportPWindow extends PopupWindow {
    private ReportListLayout mReportListLayout;

    private Activity mActivity;
    private Context mContext;
    private int mUserId;

    /**
     * Dim overlay currently attached to the window manager, or null when none is shown; removeMask
     * relies on the null so it never removes the same view twice.
     */
    private View maskView;
    private WindowManager windowManager;
    public interface OnClickListener {
        //1 文章 2 文章评论 3 帖子 4 帖子评论    5 圈子 6 圈子评论  7圈子方案
        void requestReport(int type);
    }

    public ReportPWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        initView(mActivity, builder);
    }

    private void initView(Context context, Builder builder) {
        this.mContext = context;
        this.mUserId = builder.UserId;
        this.windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // The layout is built with the report type, then given the remaining builder values; its
        // two callbacks below both close this popup.
        mReportListLayout = new ReportListLayout(context, builder.reportType);
        mReportListLayout.setReportId(builder.reportId);
        mReportListLayout.setUserId(builder.UserId);
        mReportListLayout.setArticleName(builder.article_name);
        mReportListLayout.setCollectionData(builder.collection, builder.is_subscribe);
        mReportListLayout.setReportListOnClickListener(new ReportListLayout.ReportListOnClickListener() {
            @Override
            public void requestReportStart(int type) {
                // Dismisses before forwarding the type, so the mask and popup are already gone
                // when requestReport runs; with a null listener the tap only closes the popup.
                dismiss();
                if (builder.mOnClickListener != null) {
                    builder.mOnClickListener.requestReport(type);
                }
            }

            @Override
            public void reportdismiss() {
                ReportPWindow.this.dismiss();
            }
        });
        setContentView(mReportListLayout);

        // Outside touches go to the popup and it takes focus, which lets the content's key
        // listener below receive the back key.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        // Any back-key event, down or up, closes the popup and is consumed.
        getContentView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        // The starting list width is three quarters of the screen, divided before multiplying: a
        // 1080 px screen gives 1080 / 4 * 3 = 810. calculatePopWindowPos replaces this width
        // before showing.
        DisplayMetrics pixels = Utils.getScreenPix(mActivity);
        int screenWidth = pixels.widthPixels / 4 * 3;
        mReportListLayout.getRecyclerView().getLayoutParams().width = screenWidth;
    }

    /**
     * Adds a full-screen translucent panel to the window that owns the given token; showAsDropDown
     * calls it just before calculatePopWindowPos shows the popup.
     */
    private void addMask(IBinder windowToken, Context context) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        layoutParams.token = windowToken;

        maskView = new View(context);
        // ARGB colour: black with alpha 0x2f out of 0xff, a light dim.
        maskView.setBackgroundColor(0x2f000000);
        maskView.setFitsSystemWindows(false);
        // Back on the mask removes only the mask, leaving the popup open.
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMask();
                    return true;
                }
                return false;
            }
        });

        windowManager.addView(maskView, layoutParams);
    }

    /**
     * Does nothing when no mask is attached, so dismiss can run it every time; removeViewImmediate
     * detaches the view synchronously.
     */
    private void removeMask() {
        if (maskView != null) {
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // When the activity is a BaseActivity and isLoginToLoginUI returns false, the popup closes
        // without adding a mask or showing. Other activities skip this check.
        if (mActivity instanceof BaseActivity) {
            if (!((BaseActivity) mActivity).isLoginToLoginUI()) {
                dismiss();
                return;
            }
        }
        addMask(anchor.getWindowToken(), anchor.getContext());
        calculatePopWindowPos(anchor);
    }

    @Override
    public void dismiss() {
        removeMask();
        super.dismiss();
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    private void calculatePopWindowPos(View anchorView) {
        final int[] SIZE = new int[2];
        final int[] windowPos = new int[2];
        anchorView.getLocationOnScreen(windowPos);
        // anchorLoc holds the anchor's height, not a position.
        int anchorLoc = anchorView.getHeight();
        DisplayMetrics pixels = Utils.getScreenPix(mActivity);
        int screenHeight = pixels.heightPixels;
        int screenWidth = pixels.widthPixels;

        //设置宽度为屏幕宽度减去40dp
        int popWidht = Utils.dp2px(mActivity, 40);
        // Width becomes the screen width minus 40 dp, for example 1080 - 120 = 960 px at a density
        // of 3; this must happen before measuring below.
        mReportListLayout.getRecyclerView().getLayoutParams().width = screenWidth - popWidht;

        //获取自身的长宽高
        View contentView = getContentView();
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the direction test needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        //判断需要向上弹出还是向下弹出显示
        boolean isNeedShowUp = (screenHeight - windowPos[1] - anchorLoc < popupHeight);

        // Space below is screen height minus anchor top minus anchor height: 2000 - 1700 - 100 =
        // 200 is less than a 300 px popup, so it opens upward at y = 1700 - 300 = 1400. Each
        // branch also sets a matching background image.
        if (isNeedShowUp) {
            SIZE[0] = screenWidth - popupWidth;
            SIZE[1] = windowPos[1] - popupHeight;
            mReportListLayout.getRootView().setBackgroundResource(R.mipmap.tiezi_jubao_img_tanchuangx);

        } else {
            SIZE[0] = screenWidth - popupWidth;
            SIZE[1] = windowPos[1] + anchorLoc;
            mReportListLayout.getRootView().setBackgroundResource(R.mipmap.tiezi_jubao_img_tanchuang);
        }
        // Only the vertical position SIZE[1] is passed, with the x offset fixed at 0.
        showAtLocation(anchorView, Gravity.TOP, 0, SIZE[1]);
    }

    /**
     * Fields keep their defaults (type 0, collection false, is_subscribe 0) unless set, and each
     * build call creates a new popup from the current values.
     */
    public static class Builder {
        public static final int TYPE_CIR_POST = 3;
        public static final int TYPE_CIR_POST_COMMENT = 4;
        public static final int TYPE_TOPIC_POST = 5;
        public static final int TYPE_TOPIC_POST_COMMENT = 6;
        public static final int TYPE_TOPIC_POST_PROGRAMME = 7;

        private Activity activity;
        private int reportType;
        private OnClickListener mOnClickListener;
        private int reportId;
        private String article_name;
        private int UserId;
        private Boolean collection = false;
        private int is_subscribe = 0;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * This setter and the named type methods below all write reportType, so the last one
         * called wins.
         */
        public Builder setReportType(int reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder setReportId(int reportId) {
            this.reportId = reportId;
            return this;
        }

        public Builder setArticleName(String article_name) {
            this.article_name = article_name;
            return this;
        }

        public Builder setUserId(int userId) {
            this.UserId = userId;
            return this;
        }

        /**
         * Both values go unchanged to ReportListLayout.setCollectionData.
         */
        public Builder showCollection(boolean show, int isSubscribe) {
            this.collection = show;
            this.is_subscribe = isSubscribe;
            return this;
        }

        public Builder articleType() {
            this.reportType = 1;
            return this;
        }

        public Builder articleCommentType() {
            this.reportType = 2;
            return this;
        }

        public Builder postsType() {
            this.reportType = TYPE_CIR_POST;
            return this;
        }

        public Builder postsCommentType() {
            this.reportType = TYPE_CIR_POST_COMMENT;
            return this;
        }

        public Builder topicType() {
            this.reportType = TYPE_TOPIC_POST;
            return this;
        }

        public Builder programmeTortType() {
            this.reportType = TYPE_TOPIC_POST_PROGRAMME;
            return this;
        }

        public Builder topicCommentType() {
            this.reportType = TYPE_TOPIC_POST_COMMENT;
            return this;
        }

        public Builder setOnClick(OnClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public ReportPWindow build() {
            return new ReportPWindow(this);
        }

    }
}
