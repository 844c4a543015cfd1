/*
 * Fills the header of a circle post detail screen: author, content, follow and report controls,
 * circle row, like, comment and share counts, image grid and recommended posts. initView inflates
 * the layout and binds the views. setDetail then fills everything from one post and installs a
 * fresh recommendation adapter, so setPostRecommendList must run after setDetail or its data is
 * dropped along with the old adapter. Taps on the seven ids listed on onViewClicked go to the
 * NewDetailOnClickListener, while avatar, image and recommendation taps open screens directly.
 * After onDestory unbinds the views, the other methods must not be called.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.ConfigUtil;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.adapter.IMGsAdapter;
import com.evratro.garlarel.ui.circles.adapter.PostDetailRecomAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.garlarel.ui.home.common.NewsWebView;
import com.evratro.garlarel.view.gifview.HtmlGifTextViewProxy;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 圈子帖子详情  --头部
 */
public class CirPostDetailHeaderView extends FrameLayout {
    /**
     * Kept so a recommendation tap can start the recommended post's screen.
     */
    private Context mContext;

    @BindView(R.id.detail_author_rl)
    public RelativeLayout mDetailAuthorRl;
    @BindView(R.id.author_head_iv)
    ImageView mAuthorHeadIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;           //昵称
    @BindView(R.id.update_time_tv)
    TextView mUpdateTimeTv;

    @BindView(R.id.follow_cbx)
    CheckBox followCbx;
    @BindView(R.id.comment_report_tv)
    TextView mCommentReportTv;
    @BindView(R.id.html_text)
    HtmlTextView mHtmlTextView;     //帖子内容

    /**
     * Binding returned by ButterKnife.bind in initView; released in onDestory.
     */
    private Unbinder unbinder;
    @BindView(R.id.head_bottom_lly)
    public LinearLayout mHeadBottomLly;

    @BindView(com.eldebex.R.id.imgsRv)
    RecyclerView imgsRv;
    @BindView(com.eldebex.R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.aboutRecRv)
    RecyclerView aboutRecRv;//推荐帖子
    @BindView(R.id.logoIv)
    RoundedImageView logoIv;
    @BindView(R.id.cirNameTv)
    TextView cirNameTv;
    @BindView(com.eldebex.R.id.profileTv)
    TextView profileTv;
    @BindView(R.id.toCirTv)
    TextView toCirTv;

    @BindView(R.id.cirRl)
    RelativeLayout cirRl;
    @BindView(R.id.actionsV)
    PostActionsView actionsV;
    @BindView(R.id.aboutRecTv)
    TextView aboutRecTv;//推荐标题
    @BindView(R.id.line3)
    View line3;//推荐分割线


    /**
     * 顶部菜单点击监听
     */
    private NewDetailOnClickListener mNewDetailOnClickListener;

    public interface NewDetailOnClickListener {
        public void onViewClick(View view);
    }

    public CirPostDetailHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CirPostDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirPostDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private static final String NICK = "garlarel";
    private void initView() {
        inflate(getContext(), R.layout.layout_post_detail_header, this);
        // Binding must follow inflate, since it looks up the inflated children by id and throws
        // when one is missing.
        unbinder = ButterKnife.bind(this, this);
        followCbx.setBackgroundResource(R.drawable.bg_guanzhu5);
        followCbx.setTextColor(getResources().getColorStateList(R.color.selector_follow_textcolor2, getContext().getTheme()));
    }

    /**
     * Can be called again on the same view: the image adapter is reused, while the recommendation
     * adapter is recreated empty each time.
     */
    public void setDetail(CirPostModel detail, NewsWebView.LoadWebListener loadWebListener) {
        new HtmlGifTextViewProxy(mHtmlTextView).setContext(detail.getContent());
        mHtmlTextView.setVisibility(StringUtils.isEmpty(detail.getContent()) ? View.GONE : View.VISIBLE);
        // The follow box is hidden when the post's user id equals the logged-in user's, and the
        // report text copies that visibility, so both show only on other users' posts.
        followCbx.setVisibility(detail.getUser_id() ==GarlaRelManager.getLoginManager().getLoginBean().getUser_id() ? View.GONE : View.VISIBLE);
        mCommentReportTv.setVisibility(followCbx.getVisibility());

        ImageLoaderHelper.loadImageByGlide(mAuthorHeadIv, detail.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
        ImageLoaderHelper.loadImageByGlide(logoIv, detail.getRelation_icon(), R.mipmap.icon_defual_ballteam, null);

        cirNameTv.setText(detail.getRelation_name());
        // The circle row needs both the circle entrance config flag and a non-empty circle name.
        if(ConfigUtil.INSTANCE.isCIRCLE_ENTRANCE()) {
            cirRl.setVisibility(StringUtils.isEmpty( detail.getRelation_name()) ? View.GONE : View.VISIBLE);
        }else {
            cirRl.setVisibility(View.GONE);
        }
        // A brief "abc" shows as "(abc)"; an empty brief leaves profileTv's earlier text
        // untouched.
        if (!StringUtils.isEmpty(detail.getBrief())) {
            profileTv.setText(String.format("(%s)", detail.getBrief()));
        }
        actionsV.setZanNum(detail.getLike_num());
        actionsV.setCommentNum(detail.getComment_num());
        actionsV.setShareNum(detail.getShare_num());
        actionsV.checkZan(detail.getIs_like() == 1);

        if (detail.getImgPaths() == null) {
            detail.setImages(new ArrayList<>());
        }
        IMGsAdapter imGsAdapter = (IMGsAdapter) imgsRv.getAdapter();
        // The first call creates the grid with 1 column for zero or one image and 3 otherwise.
        // Later calls only change the span count, e.g. 4 images give 3 columns and 1 image gives
        // 1.
        if (imGsAdapter == null) {
            imgsRv.setLayoutManager(new GridLayoutManager(getContext(), detail.getImgPaths() == null || detail.getImgPaths().size() <= 1 ? 1 : 3));
            imGsAdapter = new IMGsAdapter(getContext());
            imgsRv.setAdapter(imGsAdapter);
        } else {
            ((GridLayoutManager) imgsRv.getLayoutManager()).setSpanCount(detail.getImgPaths().size() > 1 ? 3 : 1);
        }
        // Item height is set to item width, so each image cell is square.
        imGsAdapter.setITEM_H(imGsAdapter.getITEM_W());
        imGsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object bean) {
                // Opening the preview casts the context to Activity, so this view must be created
                // with an Activity context.
                if (detail != null && detail.getImgPaths() != null) {
                    ActivityUtil.gotoLargeImagePreView((Activity) getContext(), position, detail.getImgPaths());
                }
            }
        });
        imGsAdapter.setData(detail.getImages());
        // The delete icon shows only when isIs_self is true.
        deleteIv.setVisibility(detail.isIs_self() ? VISIBLE : GONE);

        mAuthorTv.setText(detail.getNickname());
        mUpdateTimeTv.setText(TimeUtils.getShortTime(detail.getAdd_time()));
        // Tapping the avatar opens the person center for the post author's user id.
        mAuthorHeadIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonCenterActivity.Companion.startToPersonCenterActivity(getContext(),detail.getUser_id());

            }
        });

        //推荐帖子
        aboutRecRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Each call replaces the recommendation adapter with a new empty one, which drops any list
        // set before.
        PostDetailRecomAdapter postDetailRecomAdapter = new PostDetailRecomAdapter(getContext());
        aboutRecRv.setAdapter(postDetailRecomAdapter);
        postDetailRecomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object bean) {
                PostRecomBean postRecomBean = (PostRecomBean) bean;
                CirPostDetailActivity2.startNewsDetailActivity(mContext,postRecomBean.getId(),postRecomBean.getPost_type(),0);
            }
        });
        // This only hides the recommendation title and divider; showing them is left to
        // setPostRecommendList.
        if (!ConfigUtil.INSTANCE.isPOST_RECOMMEND()) {
            aboutRecTv.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
    }

    /**
     * When the recommend config flag is off, or the list is empty or null, the title and divider
     * are hidden and the adapter is not touched. Otherwise both are shown and the list goes to the
     * adapter made by setDetail, or to a new adapter when none exists.
     */
    public void setPostRecommendList(List<PostRecomBean> list) {
        if (!ConfigUtil.INSTANCE.isPOST_RECOMMEND()) {
            aboutRecTv.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            return;
        }
        if (list == null || list.size() == 0) {
            aboutRecTv.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            return;
        }
        aboutRecTv.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        PostDetailRecomAdapter postDetailRecomAdapter = (PostDetailRecomAdapter) aboutRecRv.getAdapter();
        if (postDetailRecomAdapter == null) {
            postDetailRecomAdapter = new PostDetailRecomAdapter(getContext());
            aboutRecRv.setAdapter(postDetailRecomAdapter);
        }
        postDetailRecomAdapter.setData(list);

    }

    /**
     * Count and checked state are set together so the like control stays in step.
     */
    public void checkZan(boolean zan, int zanNum) {
        actionsV.setZanNum(zanNum);
        actionsV.checkZan(zan);
    }

    /**
     * Only the comment count is refreshed; the model's other fields are ignored.
     */
    public void refreshHeader(CirPostModel detail) {
        actionsV.setCommentNum(detail.getComment_num());

    }

    public void setShareNum(int shareNum) {
        actionsV.setShareNum(shareNum);
    }
    public CheckBox getFollowCbx(){
        return followCbx;
    }

    /**
     * Receives taps from the like, comment, share, circle logo, to-circle, delete and report
     * views; taps are dropped while no listener is set.
     */
    @OnClick({R.id.zanTv, R.id.commentTv, R.id.shareTv, R.id.logoIv, R.id.toCirTv, com.eldebex.R.id.deleteIv, R.id.comment_report_tv})
    public void onViewClicked(View view) {
        if (mNewDetailOnClickListener == null){
            return;
        }
        mNewDetailOnClickListener.onViewClick(view);
    }


    public NewDetailOnClickListener getNewDetailOnClickListener() {
        return mNewDetailOnClickListener;
    }

    public void setNewDetailOnClickListener(NewDetailOnClickListener newDetailOnClickListener) {
        mNewDetailOnClickListener = newDetailOnClickListener;
    }

    /**
     * Call once: a second call unbinds again, which throws IllegalStateException. After the first
     * call the bound fields are null.
     */
    public void onDestory() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
