/*
 * Loads post lists for a view and runs a per-post popup menu for pinning and deleting. Lists come
 * either from a keyword search of collected posts or from a user page query, and both hand a
 * PostBean to getPostsSucces. getPostListenr must be called first: it stores the context and
 * returns the adapter listener that shows the popup, records the tapped post in chosePost and
 * wires the two click listeners. Those listeners read chosePost when clicked and call refreshPosts
 * with a FLAG constant once the server confirms.
 */
package com.evratro.garlarel.ui.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.personal.adapter.PostAdapter;
import com.evratro.garlarel.ui.personal.bean.ListBean;
import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.garlarel.ui.personal.beanrequest.PostRequest;
import com.evratro.garlarel.ui.personal.contract.PostContract;
import com.evratro.garlarel.ui.personal.write.bean.WritingImpl;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class PostPresenter extends BasePresenter<PostContract.View> {
    /**
     * Values passed to refreshPosts after a successful pin, unpin or delete.
     */
    public static final int FLAG_TOP = 1;
    public static final int FLAG_TOP_CANCEL = 2;
    public static final int FLAG_DEL = 3;
    /**
     * Created on the first popup request and reused afterwards, so its dismiss and click listeners
     * are set only once.
     */
    private PopupWindow popupWindow = null;
    /**
     * The post of the latest popup; it keeps its previous value when the tapped item is not a
     * PostBean.Post.
     */
    private PostBean.Post chosePost;


    /**
     * Fetches 20 collected posts per page, filtered by keyWord.
     */
    private void getPosts(int page, String keyWord) {
        PersonalKRetrofit.myCollectPost(page, 20, keyWord, new DefaultObserver<PostBean>() {
            @Override
            public void onSuccess(ResponseResult<PostBean> commentBeanResponseResult) {
                if (isViewActive()) {
                    getView().getPostsSucces(commentBeanResponseResult.getData());
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailt(ret, msg);
                }

            }
        });
    }

    /**
     * 获取帖子列表
     */
    public void getPosts(int pageindex, int pageType, String keyWord) {
        // pageType 1 is a search and sends nothing for an empty keyword, and keyWord must be
        // non-null there. Any other type lists with an empty keyword. For example, (3, 1, "")
        // makes no request, while (3, 2, "x") fetches page 3 unfiltered.
        if (pageType == 1) {
            if (keyWord.length() > 0) {
                getPosts(pageindex, keyWord);
            }
        } else {
            getPosts(pageindex, "");
        }
    }

    public void getUserPagePost(int page_num, int page, int page_size) {
        RetrofitAchieve.getUserPagePost(page_num, page, page_size, 1, new DefaultObserver<ListBean<CirPostModel>>() {
            @Override
            public void onSuccess(ResponseResult<ListBean<CirPostModel>> commentBeanResponseResult) {
                if (isViewActive()) {
                    // The list is serialised to JSON and parsed back as a PostBean, so fields
                    // carry over wherever the JSON names match.
                    String resData = new Gson().toJson(commentBeanResponseResult.getData());
                    PostBean postBean = new Gson().fromJson(resData, PostBean.class);
                    getView().getPostsSucces(postBean);
                }
            }

            @Override
            public void onException(int ret, String msg) {
                if (isViewActive()) {
                    getView().onFailt(ret, msg);
                }

            }
        });
    }


    public PostAdapter.PostListenrImp getPostListenr(Context context) {
        // Stored in the inherited context field, which must be an Activity because the popup code
        // and the delete dialog both cast it. The gray overlay is inflated once per call and
        // shared by every popup opened through the returned listener.
        this.context = context;
        View grayView = LayoutInflater.from(context).inflate(R.layout.dialog_post_gray, null);
        return new PostAdapter.PostListenrImp() {
            @Override
            public void showPopWindows(View view, int posi, WritingImpl data) {
                if (data instanceof PostBean.Post) {
                    chosePost = (PostBean.Post) data;
                }
                // Nothing is shown only while no post has ever been chosen.
                if (chosePost == null) {
                    return;
                }
                StatusCompat.setStatusBarColor((Activity) context, Color.TRANSPARENT);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // there is the key steps: the activities's root view is the android.R.id.content
                ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
                // The gray view covers the activity content as a dimming layer until the dismiss
                // listener removes it.
                contentView.addView(grayView, layoutParams);
                View popView = LayoutInflater.from(context).inflate(R.layout.dialog_post, null);
                int[] location = new int[2];
                //获取view在窗口中的位置
                view.getLocationInWindow(location);
                DisplayMetrics dm = new DisplayMetrics();
                @SuppressWarnings("deprecation")
                Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
                // 可以获取到包括虚拟功能键的整个屏幕尺寸（即含状态栏）
                display.getRealMetrics(dm);
                int windowWidth = dm.widthPixels;
                int windowHeight = dm.heightPixels;
                // Measuring with unspecified specs gives the popup's natural height before it has
                // been shown.
                popView.measure(0, 0);
                int contentHeight = popView.getMeasuredHeight();
                int flag = 0;//默认在view下方弹出
                // The popup opens above the anchor when the space below it is not more than the
                // popup height plus 250 pixels. For example, on a 2000-pixel screen with the
                // anchor top at 1700 and a popup height of 200, the space is 300, which is not
                // above 450, so flag becomes 1. With the anchor top at 1000, the space is 1000 and
                // the popup drops below.
                if (!(windowHeight - location[1] > contentHeight + 250)) {
                    flag = 1;//下方空间不足时在view上方弹出
                }
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchable(true);
                    //关闭时恢复状态栏颜色并移除灰色背景

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        // Resets the status bar to the skin's white colour and removes the overlay
                        // from the content view.
                        @Override
                        public void onDismiss() {
                            StatusCompat.setStatusBarColor(((Activity) context), SkinCompatResources.getColor(context, R.color.white));
                            ViewGroup contentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
                            contentView.removeView(grayView);
                        }
                    });
                    //添加置顶和删除事件
                    popView.findViewById(R.id.delete_tv).setOnClickListener(deleteTvOnclickListener);
                    // These listeners are attached only once, so they read chosePost at click time
                    // instead of holding the post of this call.
                    popView.findViewById(R.id.top_tv).setOnClickListener(topTvOnclickListener);
                    popView.findViewById(R.id.windows_lay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                }
                ((TextView) popupWindow.getContentView().findViewById(R.id.top_tv)).setText(chosePost.getIs_top() == 1 ? "取消置顶" : "置顶");
                final LinearLayout lAyout2 = popupWindow.getContentView()
                        .findViewById(R.id.layout_bg);
                // flag picks one of two background images, one for each side the popup opens on.
                if (flag != 0) {
                    lAyout2.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuangx));
                } else {
                    lAyout2.setBackground(SkinCompatResources.getDrawable(getContext(), R.mipmap.tiezi_jubao_img_tanchuang));
                }
                // A popup that is already showing is dismissed instead, so a second tap closes it.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    if (flag != 0) {
                        int xoff = location[0];
                        // Placed above the anchor: x matches the anchor's left edge and y is the
                        // anchor top minus the popup height minus 160, for example 1700 - 200 -
                        // 160 = 1340.
                        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xoff, location[1] - contentHeight - 160);
                    } else {
                        //显示在view下方
                        popupWindow.showAsDropDown(view, 0, 0, Gravity.TOP);
                    }
                }
            }
        };
    }

    /**
     * popWindow置顶监听
     */
    View.OnClickListener topTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The requested status is the opposite of is_top: 0 asks for 1 and any other value
            // asks for 0. The request also sends type 1 and the post id as relation_id.
            if (chosePost != null) {
                PostRequest request = new PostRequest();
                request.setType(1);
                request.setRelation_id(chosePost.getId());
                request.setStatus(chosePost.getIs_top() == 0 ? 1 : 0);

                RetrofitAchieve.toPostTop(request, new DefaultObserver<Object>() {
                    // The flag is read from chosePost when the reply arrives: is_top 0 gives
                    // FLAG_TOP and any other value gives FLAG_TOP_CANCEL.
                    @Override
                    public void onSuccess(ResponseResult<Object> liuResponseResult) {
                        if (isViewActive()) {
                            getView().refreshPosts(chosePost.getIs_top() == 0 ? FLAG_TOP : FLAG_TOP_CANCEL);//置顶后刷新列表
                        }
                    }

                    @Override
                    public void onException(int ret, String msg) {
                        if (isViewActive()) {
                            getView().onFailt(ret, msg);
                        }
                    }
                });
                // The popup closes right after the request is sent, without waiting for the reply.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        }
    };
    /**
     * popWindow删除监听
     */
    View.OnClickListener deleteTvOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup closes before the confirm dialog opens; cancel only dismisses the dialog.
            if (popupWindow != null && popupWindow.isShowing()) {//关闭弹窗
                popupWindow.dismiss();
            }
            ConfirmDialog mSignOutDialog = new ConfirmDialog(((Activity) context), 1);
            mSignOutDialog.setmTitle("确定删除此贴?");
            mSignOutDialog.setCancelText("取消");
            mSignOutDialog.setConfirmText("删除");
            mSignOutDialog.setContentGravity(Gravity.CENTER_HORIZONTAL);
            mSignOutDialog.show();
            mSignOutDialog.setCancellistener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog currDialog, String data) {
                    currDialog.dismiss();
                }
            });
            mSignOutDialog.setConfirmListener(new ConfirmDialog.IActionListener() {
                @Override
                public void onAction(ConfirmDialog currDialog, String data) {
                    currDialog.dismiss();
                    // On confirm, a type 1 delete for chosePost's id is sent, and only a
                    // successful reply asks the view to refresh with FLAG_DEL.
                    if (chosePost != null) {
                        Map<String, Object> requestBodys = new HashMap<>();
                        requestBodys.put("type", 1);
                        requestBodys.put("relation_id", chosePost.getId());
                        RetrofitAchieve.toPostDelete(requestBodys, new DefaultObserver<Object>() {
                            @Override
                            public void onSuccess(ResponseResult<Object> liuResponseResult) {
                                if (isViewActive()) {
                                    getView().refreshPosts(FLAG_DEL);//删除后刷新列表
                                }
                            }

                            @Override
                            public void onException(int ret, String msg) {
                                if (isViewActive()) {
                                    getView().onFailt(ret, msg);
                                }

                            }
                        });
                    }
                }
            });
        }
    };

    @Override
    public void onStart() {

    }
}
