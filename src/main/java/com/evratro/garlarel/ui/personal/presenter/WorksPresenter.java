/*
 * Loads a page of posts and drives an action menu for each post. getPosts requests one page and
 * hands the ListBean to the view. getPostListenr stores the Context in the presenter and returns
 * the adapter callback that shows a PopupWindow beside a tapped post, over a gray overlay. The
 * tapped post is kept in worksBean and the single popup in popupWindow, and the three click
 * listeners read both, so getPostListenr and a showPopWindows call must come before any menu
 * click. Pin and delete send a request and call refreshWorks on success; appeal opens
 * RepresentationsActivity.
 */
package com.evratro.garlarel.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.adapter.WorksViewTypeAdapter;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.garlarel.ui.personal.beanrequest.PostRequest;
import com.evratro.garlarel.ui.personal.contract.WorksContract;
import com.evratro.garlarel.ui.report.RepresentationsActivity;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class WorksPresenter extends BasePresenter<WorksContract.View> {
    /**
     * Post whose menu was opened last; showPopWindows sets it and all three menu listeners read
     * it, so it is null until a menu has been shown.
     */
    private WorksBean worksBean;
    /**
     * Created on the first showPopWindows call and reused for every later post.
     */
    private PopupWindow popupWindow = null;

    @Override
    public void onStart() {

    }

    /**
     * 帖子列表
     */
    public void getPosts(int pag) {
        // Requests the given page, 20 posts at a time, with type fixed to 1.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("page", pag);
        objectMap.put("pageSize", 20);
        objectMap.put("type", 1);
        RetrofitAchieve.getArticleList(objectMap, new DefaultObserver<ListBean<WorksBean>>() {
            @Override
            public void onSuccess(ResponseResult<ListBean<WorksBean>> response) {
                if (isViewActive()) {
                    getView().getWorksSucces(response.getData());
                }

            }

            @Override
            public void onException(int code, String e) {
                if (isViewActive()) {

                }

            }
        });
    }

    public WorksViewTypeAdapter.WorksListenrImp getPostListenr(Context context ) {
        this.context = context;
        // One gray overlay view per listener. It is added to the activity content on each show and
        // removed by the dismiss listener, since adding it while it is still attached would throw.
        View grayView = LayoutInflater.from(context).inflate(R.layout.dialog_post_gray, null);

        return new WorksViewTypeAdapter.WorksListenrImp() {

            @Override
            public void showPopWindows(View view, WorksBean worksBeans) {

                worksBean = worksBeans;
                // The status bar is set to 0 while the menu is up; the dismiss listener restores
                // the skin's white.
                StatusCompat.setStatusBarColor((Activity) context,0);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content)).addView(grayView, lp);
                View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);
                int[] location = new int[2];
                // Anchor position in window coordinates; location[1] is its top edge, used both to
                // choose the direction and to compute the upward offset.
                view.getLocationInWindow(location);
                // 用于获取屏幕高度大小
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // 在不同的设备，因为底部导航栏的存在，displayMetrics.heightPixels 获取的高度不同
                ((Activity)getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                // Real metrics include any navigation bar, so the space below the anchor is
                // measured against the full screen height.
                int windowWith = displayMetrics.widthPixels;
                int windowHight = displayMetrics.heightPixels;
                // A zero MeasureSpec is UNSPECIFIED, which gives the menu's natural height before
                // it is shown.
                contentView.measure(0, 0);
                int popHeight = contentView.getMeasuredHeight();
                //底部布局样式选择
                boolean pullupDown;
                //判断是否pull-up popupwindown
                if ((windowHight - location[1]) > (popHeight + 250)) {
                    // Opens downward only when the space below the anchor's top exceeds popHeight
                    // + 250 px. Example: with a screen of 2400, an anchor top of 1800 and
                    // popHeight 300, 600 > 550 opens it down; an anchor top of 2000 leaves 400, so
                    // it opens up.
                    pullupDown = false;
                    //window下方，popup向下拉
                } else {
                    pullupDown = true;
                    //window上方，popup向上拉
                }
                if (popupWindow == null) {
                    // Built from this call's contentView; later calls reach it through
                    // getContentView. Its click listeners read the worksBean field, so they act on
                    // whichever post was tapped last.
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    // Runs for every way the menu closes, so the status bar and the overlay are
                    // restored even after an outside tap.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            StatusCompat.setStatusBarColor((Activity) context,SkinCompatResources.getColor(context, R.color.white));
                            ((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content)).removeView(grayView);
                        }
                    });

                    contentView.findViewById(R.id.delete_tv).setOnClickListener(deleteTvOnclickListener);
                    contentView.findViewById(R.id.top_tv).setOnClickListener(topTvOnclickListener);
                    // A tap on windows_lay closes the menu, which triggers the dismiss listener
                    // above.
                    contentView.findViewById(R.id.windows_lay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    contentView.findViewById(R.id.shenshuTv).setOnClickListener(shensuOnclickListener);

                }
                TextView topTv = popupWindow.getContentView().findViewById(R.id.top_tv);
                TextView deleteTv = popupWindow.getContentView().findViewById(R.id.delete_tv);
                TextView shenshuTv = popupWindow.getContentView().findViewById(R.id.shenshuTv);
                // Delete is always shown; a post with isDelete set offers appeal instead of pin,
                // and any other post offers pin instead of appeal.
                if (worksBean.isDelete()) {
                    topTv.setVisibility(View.GONE);
                    deleteTv.setVisibility(View.VISIBLE);
                    shenshuTv.setVisibility(View.VISIBLE);
                } else {
                    topTv.setVisibility(View.VISIBLE);
                    deleteTv.setVisibility(View.VISIBLE);
                    shenshuTv.setVisibility(View.GONE);
                }
                // The label reads cancel-pin when is_top is 1 and pin otherwise, matching the
                // status the pin listener will send.
                topTv.setText(worksBean.getIs_top() == 1 ? "取消置顶" : "置顶");
                LinearLayout layout_bg = popupWindow.getContentView().findViewById(R.id.layout_bg);

                // Upward and downward menus use different background images.
                if (pullupDown) {
                    layout_bg.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuangx));
                } else
                    layout_bg.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuang));

                // A show call while the menu is already open closes it instead.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (pullupDown) {

                        // An upward menu is placed with its top popHeight + 160 px above the
                        // anchor's top; for example, popHeight 300 and an anchor top of 2000 give
                        // y 1540.
                        int offset = popHeight + 160;
                        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
                                location[1] - offset);

                    } else
                        popupWindow.showAsDropDown(view, 0, 0, Gravity.TOP);
                }

            }
        };
    }


    /**
     * 申诉
     */
    View.OnClickListener shensuOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (worksBean != null) {
                // Passes the post's reason and id with a fixed 1, then closes the menu.
                RepresentationsActivity.Companion.toStartRepresentationsActivity(context, worksBean.getReason(), worksBean.getId(), 1);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };

    /**
     * 置顶
     */
    View.OnClickListener topTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PostRequest request = new PostRequest();
            request.setType(0);
            request.setRelation_id(worksBean.getId());
            // Flips the pin state: is_top 0 sends status 1, and any other value sends 0.
            request.setStatus(worksBean.getIs_top() == 0 ? 1 : 0);
            RetrofitAchieve.toPostTop(request, new DefaultObserver<Object>() {
                @Override
                public void onSuccess(ResponseResult<Object> response) {
                    if (isViewActive()) {

                        getView().refreshWorks();
                    }
                }

                @Override
                public void onException(int code, String e) {
                    if (isViewActive()) {
                        getView().onFailt(code, e);
                    }
                }
            });
            // The menu closes right after the request is sent; the list is refreshed only when the
            // reply succeeds.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };


    /**
     * 删除
     */
    View.OnClickListener deleteTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Closing the menu first also restores the status bar and removes the overlay before
            // the dialog appears.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            ConfirmDialog confirmDialog = new ConfirmDialog((Activity) context, 1);
            confirmDialog.setmTitle("确定删除此贴?");
            confirmDialog.setCancelText("取消");
            confirmDialog.setConfirmText("删除");
            confirmDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
            confirmDialog.show();
            confirmDialog.setCancellistener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog dialog, String tag) {
                    dialog.dismiss();
                }
            });

            confirmDialog.setConfirmListener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog dialog, String tag) {
                    // worksBean is read when confirm is tapped, so it must still hold the post
                    // this dialog was opened for.
                    dialog.dismiss();
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 0);
                    map.put("relation_id", worksBean.getId());
                    RetrofitAchieve.toPostDelete(map, new DefaultObserver<Object>() {
                        @Override
                        public void onSuccess(ResponseResult<Object> response) {
                            if (isViewActive()) {

                                getView().refreshWorks();
                            }
                        }

                        @Override
                        public void onException(int code, String e) {
                            if (isViewActive()) {
                                getView().onFailt(code, e);
                            }
                        }
                    });
                }
            });

        }
    };

}
