/*
 * Shows a two-level list of report reasons taken from the report cache and turns a tap on a reason
 * into a request or a new screen. Top-level entries with children slide to a child page with a
 * back header, while leaf entries are dispatched by matching their names against mFormal, mTort
 * and mCollection, then by report type 7, and otherwise sent as a tip-off. mReportList, mReportId,
 * mReportType, mUserId and isSubscribe are shared by the click handler, the setters and the
 * network callbacks, and each outcome goes to the host through ReportListOnClickListener.
 */
package com.evratro.garlarel.ui.dialog;

import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.manager.report.ReportCacheManagerImp;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.HomeRetrofit;
import com.evratro.garlarel.model.ReportRetrofit;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.ReportBean;
import com.evratro.garlarel.ui.report.ReportMainActivity;
import com.evratro.garlarel.ui.report.TortActivity;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ReportListLayout extends BaseLayout {

    private ImageView mBackIv;
    private View mRootView;
    private View mBackView;
    private TextView mTextview;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private List<ReportBean> mReportList;
    private ReportAdapter mReportAdapter;
    private int mReportId;
    private int mReportType;
    private int mUserId;
    /**
     * These three labels are matched with contains against item names, both to choose a tap's
     * action and to edit the list in setArticleName, setCollectionData and removeAuthor.
     */
    private String mFormal = "拉黑";
    private String mCollection = "收藏";
    private String mTort = "侵权举报";
    private String article_name;
    /**
     * Set by setCollectionData; 0 makes a collection tap send 1 to mCollectionData, and any other
     * value sends 0.
     */
    private int isSubscribe;


    private ReportListOnClickListener mReportListOnClickListener;

    /**
     * The type is stored before initView, unlike the attribute constructors, which leave it at 0
     * until setReportType.
     */
    public ReportListLayout(Context context, int reportType) {
        super(context, reportType);
        mContext = context;
        mReportType = reportType;
        initView();
        Log.i("12222222", "ReportListLayout" + mReportType);
    }

    public ReportListLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
    }

    public ReportListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        // Views are looked up with findViewById in initData instead.
        useButterKnife = false;
    }

    @Override
    public int getResViewId() {
        return R.layout.layout_reyclerview;
    }

    @Override
    public void initData(View contentVew) {
        mTextview = (TextView) contentVew.findViewById(R.id.textview);
        mRootView = contentVew.findViewById(R.id.popup_root_view);
        mBackIv = (ImageView) contentVew.findViewById(R.id.report_back_iv);
        mBackView = contentVew.findViewById(R.id.back_layout);
        // Back arrow and back row do the same: slide the list in from the left, hide the header
        // and restore the top-level list.
        mBackIv.setOnClickListener(v -> {
            toPrevPageAnimator();
            mBackView.setVisibility(View.GONE);
            mReportAdapter.setNewInstance(mReportList);
        });
        mBackView.setOnClickListener(v -> {
            toPrevPageAnimator();
            mBackView.setVisibility(View.GONE);
            mReportAdapter.setNewInstance(mReportList);
        });
        Log.i("12222222", "初始化" + mReportType);
        // mReportList is filled only by updateViolatesCache at the end of this method, which also
        // hands it to this adapter.
        mReportAdapter = new ReportAdapter(mReportList);
        mRecyclerView = (RecyclerView) contentVew.findViewById(com.eldebex.R.id.recyclerview);
        mRecyclerView.setAdapter(mReportAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mReportAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // Reads from the adapter's current data, which is the top-level list or, after
                // drilling down, a parent's children, so position matches what is shown.
                ReportBean reportBean = (ReportBean) adapter.getData().get(position);
                if (reportBean.getChild() != null && reportBean.getChild().size() > 0) {
                    // A parent whose name contains mTort opens ReportMainActivity with the target
                    // id and type instead of showing its children; other parents slide to a child
                    // page titled with the parent's name.
                    if (reportBean.getViolate_name().contains(mTort)) {
                        Intent intent = new Intent(getContext(), ReportMainActivity.class);
                        intent.putExtra("reprodId", mReportId);
                        intent.putExtra("reprotType", mReportType);
                        getContext().startActivity(intent);
                    } else {
                        toNextPageAnimator();
                        mTextview.setText(reportBean.getViolate_name());
                        mReportAdapter.setNewInstance(reportBean.getChild());
                        mBackView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Leaf actions are tried in order and the first match wins: mFormal, mTort,
                    // mCollection, then type 7, then a tip-off for logged-in users. A name
                    // rewritten by setArticleName, such as mFormal + ":X", still takes the first
                    // branch.
                    if (reportBean.getViolate_name().contains(mFormal)) {
                        blackAdd(1);
                        // The listener is told at once with the user id; blackAdd's reply calls it
                        // again when the request is sent.
                        if (mReportListOnClickListener != null) {
                            mReportListOnClickListener.requestReportStart(getUserId());
                        }
                    } else if (reportBean.getViolate_name().contains(mTort)) {
                        Intent intent = new Intent(getContext(), ReportMainActivity.class);
                        intent.putExtra("reprodId", mReportId);
                        intent.putExtra("reprotType", mReportType);
                        getContext().startActivity(intent);
                        if (mReportListOnClickListener != null) {
                            mReportListOnClickListener.requestReportStart(getUserId());
                        }
                    } else if (reportBean.getViolate_name().contains(mCollection)) {
                        if (isSubscribe == 0) {
                            mCollectionData(1);
                        } else {
                            mCollectionData(0);
                        }
                        if (mReportListOnClickListener != null) {
                            mReportListOnClickListener.requestReportStart(getUserId());
                        }
                    } else if (mReportType == 7) {
                        if (reportBean.getType() == 1) {
                            TortActivity.startActivity(getContext(), "1", reportBean.getId(), reportBean.getViolate_name(), mReportId);

                        } else if (reportBean.getType() == 0) {
                            expertReport(reportBean);
                        }
                    } else if (((BaseActivity) mContext).isLoginToLoginUI()) {
                        getTipOffAll(reportBean.getId());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // Runs last because it needs mReportAdapter created above.
        updateViolatesCache();
    }

    /**
     * Sends type 0 with the item id as tipoff_id and the target id as plan_id. Success and failure
     * both show the message and call requestReportStart(0), so a host such as ReportDialogFm
     * closes either way.
     */
    private void expertReport(ReportBean reportBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        map.put("tipoff_id", reportBean.getId());
        map.put("plan_id", mReportId);
        ReportRetrofit.expertReport(map, new DefaultObserver<Objects>() {
            @Override
            public void onSuccess(ResponseResult<Objects> result) {
                ToastUtil.show(result.getMsg(), -1);
                if (mReportListOnClickListener != null) {
                    mReportListOnClickListener.requestReportStart(0);
                }
            }

            @Override
            public void onException(int code, String message) {
                ToastUtil.show(message, -1);
                if (mReportListOnClickListener != null) {
                    mReportListOnClickListener.requestReportStart(0);
                }
            }
        });

    }

    /**
     * Posts a like with collectionType 6 and strType 1 for type 5 or 0 otherwise; e.g. a topicType
     * target with isSubscribe 0 sends postLike(id, 6, 1, 1). Success shows the server message and
     * reports 0, failure reports -1.
     */
    private void mCollectionData(int isCollceion) {
        int strType;
        int collectionType = 6;
        if (mReportType == 5) {
            strType = 1;
        } else {
            strType = 0;
        }

        RetrofitAchieve.postLike(mReportId, collectionType, strType, isCollceion, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                ToastUtil.show(result.getMsg(), -1);
                if (mReportListOnClickListener != null) {
                    mReportListOnClickListener.requestReportStart(0);
                }
            }

            @Override
            public void onException(int code, String message) {
                mReportListOnClickListener.requestReportStart(-1);
            }
        });

    }

    private void updateViolatesCache() {
        // The reasons are the cached content/violates (expert/violates for plans, type 7); an empty
        // cache is requested again for the next opening.
        ReportCacheManagerImp cache = GarlaRelCacheManager.getReportCacheManager();
        List cached = mReportType == 7 ? cache.getProgrammeReportList() : cache.getReportList();
        if (cached.isEmpty()) {
            if (mReportType == 7) cache.requestExpertViolates(); else cache.requestViolates();
        }
        // Copies the cached list so removals made by removeAuthor and setCollectionData change
        // this copy, not the cache's list.
        mReportList = new ArrayList<ReportBean>(cached);
        mReportAdapter.setNewInstance(mReportList);
        if (mReportList != null) {
            mReportList.size();
        }
    }

    /**
     * Forward starts the list one width to the right and moves it to 0; backward starts one width
     * to the left.
     */
    private void toNextPageAnimator() {
        startAnimatorSet(mRecyclerView.getWidth());
    }

    private void toPrevPageAnimator() {
        startAnimatorSet(-mRecyclerView.getWidth());
    }

    /**
     * Plays both fades and the slide together over 120 ms with a linear interpolator; f is only
     * the start of translationX, which always ends at 0.
     */
    private void startAnimatorSet(float f) {
        ObjectAnimator alphaObjectAnimator1 = ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1f, 0f);
        ObjectAnimator translationObjectAnimator = ObjectAnimator.ofFloat(mRecyclerView, "translationX", f, 0f);
        ObjectAnimator alphaObjectAnimator2 = ObjectAnimator.ofFloat(mRecyclerView, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(120);
        animatorSet.playTogether(alphaObjectAnimator1, translationObjectAnimator, alphaObjectAnimator2);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.start();
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    public int getReportType() {
        return mReportType;
    }

    public void setReportType(int mReportType) {
        // Only stores the value: the reason list chosen in updateViolatesCache is not reloaded,
        // but tap dispatch and mCollectionData read the new type.
        this.mReportType = mReportType;


    }

    public int getReportId() {
        return mReportId;
    }

    public void setReportId(int mReportId) {
        this.mReportId = mReportId;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public int getUserId() {
        return mUserId;
    }

    //设置作者名称
    public void setArticleName(String article_name) {
        // Each top-level name containing mFormal becomes mFormal + ":" + the name; with name "X"
        // that gives mFormal:X, and a second call rebuilds from mFormal, so it replaces rather
        // than appends. Children are left as they are.
        this.article_name = article_name;
        if (mReportList != null) {
            for (ReportBean reportBean : mReportList) {
                if (reportBean.getViolate_name().contains(mFormal)) {
                    String rname = mFormal + ":" + this.article_name;
                    reportBean.setViolate_name(rname);
                }
            }
        }
        mReportAdapter.notifyDataSetChanged();

    }

    //true：添加到ui中，false：将数据删除
    public void setCollectionData(Boolean state, int isSubscribe) {
        try {
            // true drops entries containing mCollection, then puts a new collection entry at the
            // top whose label and icon follow isSubscribe, and stores isSubscribe for the next
            // tap; false only drops them. Both labels contain mCollection, so either one is
            // removed by the next call.
            if (state) {
                // Nothing is added while mReportList is null.
                if (mReportList != null) {
                    for (int i = 0; i < mReportList.size(); i++) {
                        ReportBean newsbean = mReportList.get(i);
                        if (newsbean.getViolate_name().contains(mCollection)) {
                            mReportList.remove(newsbean);
                        }
                    }
                    ReportBean colectionreport = new ReportBean();
                    if (isSubscribe == 0) {
                        colectionreport.setViolate_name("收藏");
                        colectionreport.setIcon("https://static.example/app/collection.png");
                    } else {
                        colectionreport.setViolate_name("取消收藏");
                        colectionreport.setIcon("https://static.example/app/un-collection.png");
                    }
                    mReportList.add(0, colectionreport);
                    this.isSubscribe = isSubscribe;
                }

            } else {
                for (int i = 0; i < mReportList.size(); i++) {
                    ReportBean addReport = mReportList.get(i);
                    if (addReport.getViolate_name().contains(mCollection)) {
                        mReportList.remove(addReport);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeAuthor() {
        // Walks backwards so removing an entry does not shift the entries still to visit; children
        // are pruned through their iterator for the same reason.
        for (int i = mReportList.size() - 1; i >= 0; i--) {
            ReportBean newsbean = mReportList.get(i);
            // Drops entries containing mFormal or mTort, at the top level and inside each entry's
            // children.
            if (newsbean.getViolate_name().contains(mFormal) || newsbean.getViolate_name().contains(mTort)) {
                mReportList.remove(newsbean);
            }
            if (newsbean.getChild() != null && newsbean.getChild().size() > 0) {
                Iterator<ReportBean> iterator = newsbean.getChild().iterator();
                while (iterator.hasNext()) {
                    ReportBean respootbeen = iterator.next();
                    if (respootbeen.getViolate_name().contains(mFormal) || respootbeen.getViolate_name().contains(mTort)) {
                        iterator.remove();
                    }
                }
            }

        }
        mReportAdapter.notifyDataSetChanged();

    }


    private boolean isItExist(ReportBean reportBean) {
        String sname = reportBean.getViolate_name();
        if (sname.length() > 4) {
            String startnm = sname.substring(0, 5);
            return mFormal.equalsIgnoreCase(startnm);
        }
        return false;
    }

    private void blackAdd(int type) {
        // Sends only when the ISSINGIN flag is true; otherwise it shows a toast and the listener
        // is not called here.
        if (SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            HomeRetrofit.blackAdd(mUserId, type, new DefaultObserver<Object>() {
                @Override
                public void onSuccess(ResponseResult result) {
                    // Called before the result is checked, so the host hears back on any reply; a
                    // network error calls neither the listener nor a toast.
                    mReportListOnClickListener.requestReportStart(getUserId());
                    if (null != result && result.isSuccess()) {
                        ToastUtil.showLong("拉黑成功");
                    } else {
                        ToastUtil.showLong(result.getMsg());
                    }
                }

                @Override
                public void onException(int code, String message) {

                }
            });
        } else {
            ToastUtil.showLong("请先登录");
        }
    }

    private void getTipOffAll(int id) {
        // Sends the type, the target id and the chosen reason's id; any reply calls reportdismiss
        // and then toasts the server's result, while a network error does nothing.
        HomeRetrofit.getTipOffAll(mReportType, mReportId, id, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult result) {
                mReportListOnClickListener.reportdismiss();
                if (null != result && result.isSuccess()) {
                    ToastUtil.showLong("举报成功");
                } else {
                    ToastUtil.showLong(result.getMsg());
                }
            }

            @Override
            public void onException(int code, String message) {

            }
        });
    }


    public ReportListOnClickListener getReportListOnClickListener() {
        return mReportListOnClickListener;
    }

    public void setReportListOnClickListener(ReportListOnClickListener reportListOnClickListener) {
        mReportListOnClickListener = reportListOnClickListener;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * requestReportStart receives the user id, 0 or -1 depending on the caller; reportdismiss
     * follows a tip-off reply.
     */
    public interface ReportListOnClickListener {
        void requestReportStart(int isSubscribe);

        void reportdismiss();
    }

    public static class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
        public ReportAdapter(List<ReportBean> data) {
            super(R.layout.item_reportwindow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportBean reportBean) {
            // The last row hides its divider, found by comparing getItemPosition with the current
            // data size.
            if (getItemPosition(reportBean) == getData().size() - 1) {
                helper.setGone(R.id.line_view, true);
            } else {
                helper.setGone(R.id.line_view, false);
            }
            helper.setText(R.id.report_name, reportBean.getViolate_name());
            ImageView imageView = (ImageView) helper.findView(R.id.report_icon_iv);
            // Rows without an icon hide the image; otherwise ImageLoaderHelper loads it and the
            // image is shown.
            if (TextUtils.isEmpty(reportBean.getIcon())) {
                imageView.setVisibility(View.GONE);
            } else {
                ImageLoaderHelper.loadImageByGlide(imageView, reportBean.getIcon(), R.mipmap.qunliao_jubao_icon_2, null);
                imageView.setVisibility(View.VISIBLE);
            }
            // The arrow shows only for entries with children, matching those that open a child
            // page on tap.
            if (reportBean.getChild() != null && reportBean.getChild().size() > 0) {
                helper.setVisible(R.id.back_icon_iv, true);
            } else {
                helper.setVisible(R.id.back_icon_iv, false);
            }
        }
    }
}
