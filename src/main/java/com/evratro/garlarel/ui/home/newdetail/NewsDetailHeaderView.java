/*
 * A FrameLayout that inflates the news detail header layout into itself, binds the child views
 * with ButterKnife, and fills them from a NewInfoBean in setDetail. setDetail sets the title, the
 * author avatar and name, a short add time, the tag flow list and the HTML body, which is shown
 * through an HtmlGifTextViewProxy. setDetail must run before getHtmlImageUrls, because the proxy
 * is only created there. Clicks on the avatar and on the report text are passed to an optional
 * NewDetailOnClickListener. onDestory releases the bindings, after which the bound view fields are
 * null.
 */
package com.evratro.garlarel.ui.home.newdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.common.NewsWebView;
import com.evratro.garlarel.view.XCFlowLayout;
import com.evratro.garlarel.view.gifview.HtmlGifTextViewProxy;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailHeaderView extends FrameLayout {

    private static final String TAG = "Garlarel_NewsDetailHeaderView";
    private static final String NICK = "garlarel";

    @BindView(R.id.detail_title_tv)
    TextView mTitleTv;
    @BindView(R.id.detail_author_rl)
    public RelativeLayout mDetailAuthorRl;

    @BindView(R.id.comment_report_tv)
    TextView mCommentReportTv;
    @BindView(R.id.html_text)
    HtmlTextView mHtmlTextView;
    @BindView(R.id.author_head_iv)
    ImageView mAuthorHeadIv;
    @BindView(R.id.author_tv)
    TextView mAuthorTv;
    @BindView(R.id.update_time_tv)
    TextView mUpdateTimeTv;
    @BindView(R.id.flow_layout)
    XCFlowLayout mFlowLayout;
    @BindView(R.id.follow_cbx)
    CheckBox followCbx;
    @BindView(R.id.head_bottom_lly)
    LinearLayout mHeadBottomLly;

    private Unbinder unbinder;
    private Context mContext;
    private HtmlGifTextViewProxy mHtmlGifTextViewProxy;

    public NewsDetailHeaderView(Context context) {
        this(context, null);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Inflation and binding happen in the constructor, so the bound fields are set before any
        // caller can reach setDetail.
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_news_detail_header, this);
        // Target and source are both this view, so the ids are looked up among the children that
        // were just inflated into it.
        unbinder = ButterKnife.bind(this, this);
    }

    public void setDetail(final NewInfoBean bean, NewsWebView.LoadWebListener loadWebListener) {

        // Sample HTML content; built but not used
        String str = "当日上午，教育部召开新闻发布会，介绍2019年全国义务教育均衡发展督导评估有关情况。"
                + "<img src=\"https://imgeconomy.gmw.cn/attachement/jpg/site2/20200525/f44d30758ab02035e9b43d.jpg\" width=\"798\" height=\"413\" >"
                + "会上，国务院教育督导委员会办公室主任、教育部教育督导局局长田祖荫透露，教育部已经把修订教育督导条例列入了今年的年度工作重点，另外，"
                + "教育督导问责办法初稿已经出来，近期将广泛征求社会各方意见。\n"
                + "会上，有记者提问，"
                + "<img src=\"https://n.sinaimg.cn/news/crawl/162/w550h412/20200527/450e-itzixrt7120429.jpg\" width=\"798\" height=\"413\" >"
                + "今年年初，中共中央办公厅、国务院办公厅印发了"
                + "<img src=\"https://n.sinaimg.cn/news/crawl/600/w600h800/20200527/c8a6-itzixrt7122706.jpg\" alt=\"测量登山队出发，冲顶珠峰。扎西次仁 摄\" data-link=\"\">"
                + "《关于深化新时代教育督导体制机制改革的意见》，能否"
                + "介绍" + "<img class=\"normal\" width=\"500px\" data-loadfunc=\"0\" src=\"" +
                "https://pics4.baidu.com/feed/faedab64034f78f0fae21cbe04d9b353b1191c84.jpeg?token=ff1a5c6c5fa74aec4d544bc8ccdc68b0\" data-loaded=\"0\">"
                + "一下目前让教育督导“长牙齿”的工作进展。"
                + "<img width=\"100px\" height=\"100px\" src='[发呆.gif]'>";

        mTitleTv.setText(bean.getTitle());

        // The report text is hidden when the logged-in user's id equals the article's user id;
        // otherwise it is shown. Both branches are needed because the view can be filled again
        // with a different bean.
        if (GarlaRelManager.getLoginManager().getLoginBean().getUser_id() == bean.getUser_id()) {
            mCommentReportTv.setVisibility(GONE);
        } else {
            mCommentReportTv.setVisibility(VISIBLE);
        }

        // If the avatar cannot be shown, the Glide helper is given the ball-team mipmap as its
        // placeholder.
        ImageLoaderHelper.loadImageByGlide(mAuthorHeadIv,
                bean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
        mAuthorTv.setText(bean.getNickname());
        mUpdateTimeTv.setText(TimeUtils.getShortTime(bean.getAdd_time()));
        initFlowLayout(bean.getTags());

        // Each call builds a new proxy around the same HtmlTextView, so getHtmlImageUrls reflects
        // the content from the latest setDetail.
        mHtmlGifTextViewProxy = new HtmlGifTextViewProxy(mHtmlTextView);
        mHtmlGifTextViewProxy.setContext(bean.getContent());
    }

    public List<String> getHtmlImageUrls() {
        // This throws a NullPointerException if setDetail has not run yet, because the proxy field
        // is still null.
        return mHtmlGifTextViewProxy.getImageUrls();
    }

    public CheckBox getFollowCbx() {
        return followCbx;
    }

    /**
     * This is public, so a caller can replace the tags without calling setDetail again.
     */
    public void initFlowLayout(List<String> list) {
        mFlowLayout.setFlowList(list, 3, R.layout.layout_border_text);
    }

    /**
     * Both the avatar and the report text route here, and the listener tells them apart by the
     * view's id. With no listener set, the click is dropped.
     */
    @OnClick({R.id.author_head_iv, R.id.comment_report_tv})
    public void onViewClicked(View view) {
        if (mNewDetailOnClickListener != null) {
            mNewDetailOnClickListener.onViewClick(view);
        }
    }

    private NewDetailOnClickListener mNewDetailOnClickListener;

    public NewDetailOnClickListener getNewDetailOnClickListener() {
        return mNewDetailOnClickListener;
    }

    public void setNewDetailOnClickListener(NewDetailOnClickListener newDetailOnClickListener) {
        this.mNewDetailOnClickListener = newDetailOnClickListener;
    }

    public interface NewDetailOnClickListener {
        void onViewClick(View view);
    }

    /**
     * Calling this a second time reaches the binding's unbind, which throws IllegalStateException
     * once the bindings are cleared.
     */
    public void onDestory() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
