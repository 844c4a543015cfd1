/*
 * Binds a feed whose entries are either header rows, no-data placeholder rows or CirPostModel post
 * cards. Only post cards are filled in; the other two types get their layout and nothing more.
 * bindView copies a post's fields into the card, nests an IMGsAdapter grid for its images, and
 * tags each interactive view with the post. The shared follow and like callbacks and the click
 * listener read the post back from those tags, change its fields, call notifyDataSetChanged to
 * redraw, and in the first two cases post the same model on the default EventBus.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.PostActionsView;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 贴子资讯详情
 */
public class CirOrConversationInfoAdapter extends BaseRecyclerAdapter<MultiItemEntity> {

    private static final String TAG = CirOrConversationInfoAdapter.class.getSimpleName();
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_NODATA_HEADER = 2; // 占位的adapter
    private View.OnClickListener actionsOnClickListener;
    private Context context;
    /**
     * Set from outside through setPost_type and 0 until then. It is passed to the like control and
     * to the detail screen opened from the comment button, while a row tap uses the post's own
     * post type.
     */
    private int post_type;

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    public CirOrConversationInfoAdapter(Context context) {
        super(context);
        this.context = context;
        // A row tap opens the detail screen with the post's id and its own post type, and passes 0
        // as the last argument. The comment button passes 1 in that position.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object o) {
                if (o instanceof CirPostModel) {
                    CirPostModel bean = (CirPostModel) o;
                    CirPostDetailActivity2.startNewsDetailActivity(context, bean.getId(), bean.getPost_type(), 0);
                }
            }
        });
    }

    @Override
    public void bindView(final RecyclerViewHolder holder, final int position) {
        MultiItemEntity multiItemEntity = getData().get(position);
        // Header and no-data rows return here, so the cast below is reached only for post rows.
        if (holder.getItemViewType() == ITEM_TYPE_HEADER || holder.getItemViewType() == ITEM_TYPE_NODATA_HEADER) return;
        final CirPostModel bean = (CirPostModel) multiItemEntity;
        final RecyclerView imgsRv = holder.getView(com.eldebex.R.id.imgsRv);
        // Touches on the nested image grid are handed to the row's own view. A press on the image
        // area is then handled by the row's touch handling, not swallowed by the inner
        // RecyclerView.
        imgsRv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A post with no image paths gets an empty image list, so the grid is given a list to
        // show.
        if (bean.getImgPaths() == null) bean.setImages(new ArrayList<ImgModel>());
        // Recycled holders already carry a grid adapter. Only on the first bind are the layout
        // manager and adapter created; later binds just reset the span count. One image gives 1
        // column and four images give 3.
        IMGsAdapter imGsAdapter = (IMGsAdapter) imgsRv.getAdapter();
        if (imGsAdapter == null) {
            imgsRv.setLayoutManager(new GridLayoutManager(context, bean.getImgPaths() == null || bean.getImgPaths().size() <= 1 ? 1 : 3));
            imGsAdapter = new IMGsAdapter(context);
            // The cell height is set equal to the computed cell width, so grid cells are square.
            imGsAdapter.setITEM_H(imGsAdapter.getITEM_W());
            imgsRv.setAdapter(imGsAdapter);
        } else {
            ((GridLayoutManager) imgsRv.getLayoutManager()).setSpanCount(bean.getImgPaths().size() <= 1 ? 1 : 3);
        }
        // The listener is set again on every bind because it captures this row's position and
        // post. An image tap is forwarded to the row listener, so it opens the detail screen
        // exactly as a row tap does.
        imGsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int imgPosition, Object o) {
                getmOnItemClickListener().onItemClick(holder.itemView, position, bean);
            }
        });
        imGsAdapter.setData(bean.getImages());
        ImageView headIv = holder.getView(com.eldebex.R.id.headIv);
        RoundedImageView logoIv = holder.getView(R.id.logoIv);
        TextView uNameTv = holder.getView(R.id.uNameTv);
        TextView timeTv = holder.getView(R.id.timeTv);
        FollowTextView actionTv = holder.getView(com.eldebex.R.id.actionTv);
        ExpandableTextView contentFv = holder.getView(R.id.contentFv);
        TextView communityTv = holder.getView(R.id.communityTv);
        final View communityRl = holder.getView(R.id.communityRl);
        ZanTextView zanTv = holder.getView(R.id.zanTv);
        TextView commentTv = holder.getView(R.id.commentTv);
        TextView shareTv = holder.getView(R.id.shareTv);
        TextView comment_report_tv = holder.getView(R.id.comment_report_tv);
        PostActionsView actionsV = holder.getView(R.id.actionsV);
        PictureUtils.loadCircleImg(headIv, bean.getUser_avatar(), -1, null);
        ImageLoaderHelper.loadImageByGlide(logoIv, bean.getRelation_icon(), R.mipmap.icon_defual_ballteam, null);
        uNameTv.setText(bean.getNickname() != null ? bean.getNickname().trim() : "");
        timeTv.setText(TimeUtils.getShortTime(bean.getAdd_time()));
        // The status handed to the text view is the opposite of the flag: isExpan true binds
        // STATUS_CONTRACT and false binds STATUS_EXPAND. setStatus is empty, so the view cannot
        // store a state change here. The flag is updated instead by the expand-or-contract click
        // listener below, and the next bind reads it.
        if (bean.isExpan()) {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_CONTRACT;
                }

                @Override
                public void setStatus(StatusType status) {

                }
            });
        } else {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_EXPAND;
                }

                @Override
                public void setStatus(StatusType status) {

                }
            });
        }

        contentFv.setContent(bean.getContent());
        // Posts with empty content hide the text block completely.
        contentFv.setVisibility(StringUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        contentFv.setTextColor(SkinCompatResources.getColor(context, R.color.post_title));
        communityTv.setText(bean.getRelation_name());
        // The community row is hidden when the post has no relation name.
        communityRl.setVisibility(StringUtils.isEmpty(bean.getRelation_name()) ? View.GONE : View.VISIBLE);
        zanTv.setChecked(bean.getIs_like() == 1);
        zanTv.setText(String.valueOf(bean.getLike_num()));
        zanTv.setTextColor(SkinCompatResources.getColor(context, R.color.color_time_text));
        /** 点赞参数配置*/
        zanTv.setParams(bean.getId(), 5, post_type, bean.getIs_like() == 1);
        // One callback instance serves every row. The tag set next is how it finds the post that
        // was liked.
        zanTv.setZanCallBack(zanCallBack);
        zanTv.setTag(bean);

        commentTv.setText(String.valueOf(bean.getComment_num()));
        actionsV.setShareNum(bean.getShare_num());

        // A toggle stores the new state on the post, then redraws the whole list. The next bind
        // picks its branch above from that stored flag.
        contentFv.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType status) {
                if (StatusType.STATUS_EXPAND == status) {
                    bean.setExpan(true);
                    notifyDataSetChanged();
                } else {
                    bean.setExpan(false);
                    notifyDataSetChanged();
                }
            }
        });
        //自己不显示
        actionTv.setVisibility(bean.isIs_self() ? View.GONE : View.VISIBLE);
        // Label, icon, text color, background and follow parameters below are all keyed on
        // is_follow == 1. A followed author shows "已关注" with no icon, anyone else shows "关注" with
        // the follow icon.
        actionTv.setText(bean.getIs_follow() == 1 ? "已关注" : "关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(bean.getIs_follow() == 1 ? 0 : R.mipmap.maotiquan_icon_guanzhu, 0, 0, 0);
        actionTv.setTextColor(SkinCompatResources.getColor(context, bean.getIs_follow() == 1 ? R.color.color_border_text : R.color.nv_text_chose));
        actionTv.setBackground(SkinCompatResources.getDrawable(context, bean.getIs_follow() == 1 ? R.drawable.bg_has_guanzhu : R.drawable.bg_guanzhu));
        // The follow control gets the author's user id, 1 as its second argument, and the current
        // follow state.
        actionTv.setParams(bean.getUser_id(), 1, bean.getIs_follow() == 1);
        actionTv.setFollowCallBack(followCallBack);
        actionTv.setTag(bean);

        // Comment and report taps go to this adapter's own listener. Share and avatar taps go to
        // actionsOnClickListener, which stays null until setActionsOnClickListener is called.
        // Every one of these views is tagged with the post so its handler can read it back.
        commentTv.setOnClickListener(listener);
        commentTv.setTag(bean);
        shareTv.setOnClickListener(actionsOnClickListener);
        shareTv.setTag(bean);
        headIv.setOnClickListener(actionsOnClickListener);
        headIv.setTag(bean);

        // The report entry is hidden on the user's own posts, just as the follow button is.
        comment_report_tv.setVisibility(bean.isIs_self() ? View.GONE : View.VISIBLE);
        comment_report_tv.setTag(bean);
        comment_report_tv.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the entity reports from getItemType.
        return getData().get(position).getItemType();
    }

    @Override
    public int getLayoutId(int position) {
        // Value 0 (the same as ITEM_TYPE_HEADER) selects the banner layout and
        // ITEM_TYPE_NODATA_HEADER (2) selects the no-data layout. Every other value, including
        // ITEM_TYPE_NORMAL, gets the post card.
        switch (position) {
            case 0:
                return R.layout.layout_home_banner;
            case ITEM_TYPE_NODATA_HEADER:
                return R.layout.header_nodata;
        }
        return R.layout.item_cirlefollow;
    }

    /**
     * Runs after a follow or unfollow succeeds and flips is_follow on the tagged post. For
     * example, 0 becomes 1 and eventTag becomes 1. onFaile does nothing, so the model is left
     * unchanged when the request fails.
     */
    FollowTextView.FollowCallBack followCallBack = new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView v, Object o) {
            if (o == null || !(o instanceof CirPostModel)) return;
            CirPostModel bean = (CirPostModel) o;
            bean.setIs_follow(bean.getIs_follow() == 1 ? 0 : 1);
            /** 此处eventTag : 1 为关注,2为取消关注*/
            bean.setEventTag(bean.getIs_follow() == 1 ? 1 : 2);
            notifyDataSetChanged();
            EventBus.getDefault().post(bean);
        }

        @Override
        public void onFaile() {

        }
    };

    /**
     * Runs after a like or unlike succeeds. It flips is_like first, then moves like_num by the new
     * state. Liking a post at 7 likes gives is_like 1 and 8 likes; unliking at 8 gives 7. The
     * control is also told its new state before the list is redrawn and the post is published.
     */
    ZanTextView.ZanCallBack zanCallBack = new ZanTextView.ZanCallBack() {
        @Override
        public void onSuccess(ZanTextView v, Object o) {
            if (o == null || !(o instanceof CirPostModel)) return;
            CirPostModel bean = (CirPostModel) o;
            bean.setIs_like(bean.getIs_like() == 1 ? 0 : 1);
            bean.setLike_num(bean.getLike_num() + (bean.getIs_like() == 1 ? 1 : -1));
            v.setLike(bean.getIs_like() == 1);
            notifyDataSetChanged();
            EventBus.getDefault().post(bean);
        }

        @Override
        public void onFaile() {
        }
    };

    /**
     * Reads the post from the view's tag, so it works only for views tagged in bindView. It
     * branches on the view id.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final CirPostModel bean = (CirPostModel) v.getTag();
            switch (v.getId()) {
                case R.id.commentTv:
                    CirPostDetailActivity2.startNewsDetailActivity(context, bean.getId(), post_type, 1);
                    break;
                case R.id.comment_report_tv:
                    int reportType;
                    // A post with post_type 0 is reported with type 3; any other post_type uses 5.
                    if (bean.getPost_type() == 0) {
                        reportType = 3;
                    } else {
                        reportType = 5;
                    }
                    // getContext() is cast to Activity, so the adapter must be built with an
                    // Activity context. The popup also shows the post's current collect state.
                    new ReportPWindow.Builder((Activity) getContext())
                            .setReportId(bean.getId())
                            .setUserId(bean.getUser_id())
                            .setArticleName(bean.getNickname())
                            .setReportType(reportType)
                            .showCollection(true, bean.getIs_collect())
                            .setOnClick(new ReportPWindow.OnClickListener() {
                                @Override
                                public void requestReport(int action) {
                                    // 0: 收藏状态切换
                                    if (action == 0) {
                                        // Action 0 flips is_collect locally and redraws; every
                                        // other action is ignored here.
                                        bean.setIs_collect(bean.getIs_collect() == 1 ? 0 : 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            })
                            .build()
                            .showAsDropDown(v);
                    break;
                default:
                    break;
            }
        }
    };

}
