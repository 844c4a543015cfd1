/*
 * Loads a user's saved drafts and runs the action popup for each draft. getDraftsList fetches a
 * page and gives the view the data as a JSON string. getPostListenr must run first: it stores the
 * context and returns the listener an adapter calls when an item's menu is tapped. That listener
 * records the item in chosePost, dims the screen with a gray overlay and shows a popup above or
 * below the tapped view. The popup's edit and delete buttons both act on chosePost: edit opens the
 * matching editor, delete asks for confirmation and then deletes the draft on the server.
 */
package com.evratro.garlarel.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.EditPostActivity;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.adapter.PostAdapter;
import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.garlarel.ui.personal.contract.DraftBoxContract;
import com.evratro.garlarel.ui.personal.write.WriteActivity;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.garlarel.ui.personal.write.bean.WritingImpl;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.presenter.BasePresenter;

import skin.support.content.res.SkinCompatResources;

public class DraftBoxPresenter extends BasePresenter<DraftBoxContract.View> {

    /**
     * Requests one page of drafts, passing page and size straight to the server. On success the
     * untyped data is serialized back to JSON so the view can parse it into its own types. Both
     * callbacks do nothing once the view is no longer active.
     */
    public void getDraftsList(int page, int size) {
        RetrofitAchieve.getDraftsList(page, size, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> responseResult) {
                if (isViewActive()) {
                    Gson gson = new Gson();
                    getView().onDraftListSucces(gson.toJson(responseResult.getData()));
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFaile(ret, msg);
                }
            }
        });

    }

    /**
     * Built on the first showPopWindows call and reused after that, so the listeners and dismiss
     * handler wired then serve every later item.
     */
    private PopupWindow popupWindow = null;
    /**
     * The item whose menu was opened last. The edit and delete listeners read it when they are
     * clicked, not when the popup is built.
     */
    private WritingImpl chosePost;

    /**
     * Stores context for the click listeners, which cast it to Activity, so it must be an
     * Activity. The gray overlay is inflated here once and captured by the returned listener.
     */
    public PostAdapter.PostListenrImp getPostListenr(final Context context) {
        this.context = context;
        final View grayView = LayoutInflater.from(context).inflate(R.layout.dialog_post_gray, null);
        PostAdapter.PostListenrImp postListenerImp = new PostAdapter.PostListenrImp() {
            @Override
            public void showPopWindows(View clickView, int position, WritingImpl post) {
                chosePost = post;
                // Makes the status bar transparent while the overlay covers the content; onDismiss
                // restores it.
                StatusCompat.setStatusBarColor((Activity) context, Color.TRANSPARENT);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewGroup mContentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
                mContentView.addView(grayView, params);
                int[] location = new int[2];
                clickView.getLocationInWindow(location);

                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) getContext()).getWindowManager()
                        .getDefaultDisplay().getRealMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                int off = 150;
                int isTop = 0;
                // Distance from the tapped view's top to the bottom of the screen. On a 2340 px
                // screen with the view at y 2250 this is 90, which is not over 150, so isTop
                // becomes 1 and the popup opens above the view. With the view at y 1000 it is 1340
                // and the popup drops below.
                int marginTop = screenHeight - location[1];
                if (marginTop > off) {
                    isTop = 0;
                } else {
                    isTop = 1;
                }

                View view = LayoutInflater.from(context).inflate(R.layout.dialog_draft_box, null);
                if (popupWindow == null) {
                    // The popup is focusable, has a transparent background and accepts outside
                    // touches, so a tap outside it dismisses it.
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Each time the popup closes, by any route, this restores the skin's
                            // white status bar and removes the gray overlay.
                            StatusCompat.setStatusBarColor((Activity) context, SkinCompatResources.getColor(context, R.color.white));
                            ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
                            contentView.removeView(grayView);
                        }
                    });
                    view.findViewById(R.id.delete_tv).setOnClickListener(deleteTvOnclickListener);
                    view.findViewById(R.id.edit_tv).setOnClickListener(editTvOnclickListener);
                    view.findViewById(R.id.windows_lay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                }
                // Picks the bubble background to match the side: the x-suffixed image when the
                // popup sits above the view, the other image when it sits below.
                LinearLayout layout = (LinearLayout) popupWindow.getContentView().findViewById(R.id.layout_bg);
                if (isTop != 0) {
                    layout.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuangx));
                } else {
                    layout.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuang));
                }

                // If the popup is already open, the tap only closes it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (isTop != 0) {
                        // Measures with unspecified size to get the popup's height, so the popup's
                        // bottom edge lands at the tapped view's top.
                        view.measure(0, 0);
                        int height = view.getMeasuredHeight();
                        popupWindow.showAtLocation(clickView, Gravity.NO_GRAVITY, location[0], location[1] - height);
                    } else {
                        popupWindow.showAsDropDown(clickView, 0, 0, Gravity.TOP);
                    }
                }
            }
        };
        return postListenerImp;
    }

    /**
     * Closes the popup, then opens the editor that fits the chosen item. A PostBean.Post is
     * converted to a PostDrafitBean and passed to EditPostActivity with its type and relation
     * fields. A WritingDraftBean goes to WriteActivity unchanged. Any other type does nothing.
     */
    View.OnClickListener editTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            if (chosePost instanceof PostBean.Post) {
                PostBean.Post post = (PostBean.Post) chosePost;
                PostDrafitBean postDrafitBean = JavaUtil.modelAconvertoB(post, PostDrafitBean.class);
                EditPostActivity.startEditNewsActivity(context,
                        post.getPost_type(),
                        post.getRelation_id(), post.getRelation_name(), post.getRelation_icon(), postDrafitBean);
            } else if (chosePost instanceof WritingDraftBean) {
                WritingDraftBean writingDraftBean = (WritingDraftBean) chosePost;
                WriteActivity.Companion.startToWriteActivity(context, writingDraftBean);
            }
        }
    };

    /**
     * Closes the popup and asks for confirmation in a ConfirmDialog. Cancel only closes the
     * dialog; confirm closes it and sends the delete request.
     */
    View.OnClickListener deleteTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            final ConfirmDialog closeDialog = new ConfirmDialog((Activity) context, 1);
            closeDialog.setmTitle("确定删除此贴?");
            closeDialog.setCancelText("取消");
            closeDialog.setConfirmText("删除");
            closeDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
            closeDialog.show();
            closeDialog.setCancellistener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog dialog, String action) {
                    dialog.dismiss();
                }
            });
            closeDialog.setConfirmListener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog dialog, String action) {
                    dialog.dismiss();
                    // Tells the server which kind of draft is being deleted: 0 for a
                    // WritingDraftBean, 1 for anything else, such as a PostBean.Post.
                    int mark;
                    if (chosePost instanceof WritingDraftBean) {
                        mark = 0;
                    } else {
                        mark = 1;
                    }
                    RetrofitAchieve.toDraftsDelete(chosePost.getmId(), mark, new DefaultObserver<Object>() {
                        @Override
                        public void onSuccess(ResponseResult<Object> responseResult) {
                            if (isViewActive()) {
                                // Passes the deleted id so the view can remove that row.
                                getView().onDraftDeleteSucces(chosePost.getmId());
                            }

                        }

                        @Override
                        public void onException(int ret, String msg) {
                            if (isViewActive()) {
                                getView().onFaile(ret, msg);
                            }
                        }
                    });
                }
            });


        }
    };

    @Override
    public void onStart() {

    }
}
