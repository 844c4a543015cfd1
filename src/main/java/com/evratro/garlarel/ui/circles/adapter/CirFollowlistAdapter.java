/*
 * Binds posts into list rows, each showing avatar, nickname, time, a follow button, expandable
 * text, a community link, like and comment counts, an image grid and a report button. Like and
 * follow callbacks change the CirPostModel held in the view's tag, refresh the whole list and post
 * that model on the default EventBus. One shared click listener dispatches by view id and reads
 * the post from the clicked view's tag, so bindView must tag every view it wires to that listener.
 * Expand state is kept on the model, so recycled rows get it back when rebound.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.PostActionsView;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class CirFollowlistAdapter extends BaseRecyclerAdapter<CirPostModel> {

    private static final String TAG = CirFollowlistAdapter.class.getSimpleName();
    /**
     * Used for skin colour and drawable lookups and for starting activities; the report popup
     * casts getContext() to Activity, so reporting needs an Activity context.
     */
    private Context context;


    public CirFollowlistAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_cirlefollow;
    }


    /**
     * Flips is_like first, then moves the count by the sign of the new value: is_like 0 and
     * like_num 4 become 1 and 5, and a second success gives 0 and 4. A tag that is not a
     * CirPostModel is ignored.
     */
    ZanTextView.ZanCallBack zanCallBack = new ZanTextView.ZanCallBack() {
        @Override
        public void onSuccess(ZanTextView zanTv, Object tag) {
            if (null != tag && tag instanceof CirPostModel) {
                CirPostModel data = (CirPostModel) tag;
                data.setIs_like(data.getIs_like() == 1 ? 0 : 1);
                data.setLike_num(data.getLike_num() + (data.getIs_like() == 1 ? 1 : -1));
                zanTv.setLike(data.getIs_like() == 1);
                notifyDataSetChanged();
                EventBus eventBus = EventBus.getDefault();
                eventBus.post(data);
            }
        }

        @Override
        public void onFaile() {

        }
    };

    /**
     * A success here is handled as an unfollow: every post by that user is removed, the model is
     * marked unfollowed with event tag 2 and posted on the EventBus. Removal matches only on
     * user_id, so it does not depend on the flags being set afterwards.
     */
    FollowTextView.FollowCallBack followCallBack = new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView followTv, Object tag) {
            if (null != tag && tag instanceof CirPostModel) {
                CirPostModel data = (CirPostModel) tag;
                cancelFollow(data);
                data.setIs_follow(0);
                data.setEventTag(2);
                EventBus eventBus = EventBus.getDefault();
                eventBus.post(data);
            }
        }

        @Override
        public void onFaile() {

        }
    };

    @Override
    public void bindView(RecyclerViewHolder holder, final int position) {
        // The bean is captured by the listeners created below, so they act on the model bound here
        // even after the list changes.
        final CirPostModel bean = getData().get(position);
        ImageView headIv = (ImageView) holder.getView(com.eldebex.R.id.headIv);
        RoundedImageView logoIv = (RoundedImageView) holder.getView(R.id.logoIv);
        TextView uNameTv = (TextView) holder.getView(R.id.uNameTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        FollowTextView actionTv = (FollowTextView) holder.getView(com.eldebex.R.id.actionTv);
        ExpandableTextView contentFv = (ExpandableTextView) holder.getView(R.id.contentFv);
        TextView communityTv = (TextView) holder.getView(R.id.communityTv);
        View communityRl = holder.getView(R.id.communityRl);
        ZanTextView zanTv = (ZanTextView) holder.getView(R.id.zanTv);
        TextView commentTv = (TextView) holder.getView(R.id.commentTv);
        TextView shareTv = (TextView) holder.getView(R.id.shareTv);
        TextView reporterTv = (TextView) holder.getView(R.id.comment_report_tv);
        PostActionsView actionsV = (PostActionsView) holder.getView(R.id.actionsV);


        PictureUtils.loadCircleImg(headIv, bean.getUser_avatar(), -1, null);
        ImageLoaderHelper.loadImageByGlide(logoIv, bean.getRelation_icon(), R.mipmap.icon_defual_ballteam, null);
        // Nickname must be non-null because trim is called on it directly.
        uNameTv.setText(bean.getNickname().trim());
        timeTv.setText(TimeUtils.getShortTime(bean.getAdd_time()));
        // The label text is fixed, while the colour and background still switch on is_follow == 1.
        actionTv.setText("已关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionTv.setTextColor(SkinCompatResources.getColor(context, bean.getIs_follow() == 1 ? R.color.color_border_text : R.color.nv_text_chose));
        actionTv.setBackground(SkinCompatResources.getDrawable(context, bean.getIs_follow() == 1 ? R.drawable.bg_has_guanzhu : R.drawable.bg_guanzhu));
        actionTv.setTag(bean);
        actionTv.setNeed2NoticeForCancel(true);
        actionTv.setParams(bean.getUser_id(), 1, true);
        actionTv.setFollowCallBack(followCallBack);

        // With the model flag set the view is bound as STATUS_CONTRACT, otherwise as
        // STATUS_EXPAND; setStatus does nothing, so the state lives only in the model flag that
        // the listener below updates.
        if (bean.isExpan()) {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_CONTRACT;
                }

                @Override
                public void setStatus(StatusType statusType) {

                }
            });
        } else {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_EXPAND;
                }

                @Override
                public void setStatus(StatusType statusType) {

                }
            });
        }
        contentFv.setContent(bean.getContent());
        // The text block is hidden when the content is empty.
        contentFv.setVisibility(StringUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        contentFv.setTextColor(SkinCompatResources.getColor(context, R.color.post_title));
        communityTv.setText(bean.getRelation_name());
        // The community row is hidden when the post has no relation name.
        communityRl.setVisibility(StringUtils.isEmpty(bean.getRelation_name()) ? View.GONE : View.VISIBLE);
        communityRl.setOnClickListener(listener);
        communityRl.setTag(bean);

        zanTv.setText(String.valueOf(bean.getLike_num()));
        zanTv.setTextColor(SkinCompatResources.getColor(context, R.color.color_time_text));
        zanTv.setChecked(bean.getIs_like() == 1);
        commentTv.setText(String.valueOf(bean.getComment_num()));
        actionsV.setShareNum(bean.getShare_num());

        // The tag set just after this lets zanCallBack find the model to update when the like
        // request succeeds.
        zanTv.setParams(bean.getId(), 5, bean.getPost_type(), bean.getIs_like() == 1);
        zanTv.setZanCallBack(zanCallBack);
        zanTv.setTag(bean);


        // Stores the clicked status on the model, then refreshes the whole list so the rebind
        // above picks the matching status.
        contentFv.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                if (StatusType.STATUS_EXPAND == statusType) {
                    bean.setExpan(true);
                    notifyDataSetChanged();
                } else {
                    bean.setExpan(false);
                    notifyDataSetChanged();
                }
            }
        });
        headIv.setOnClickListener(listener);
        headIv.setTag(bean);
        shareTv.setOnClickListener(listener);
        shareTv.setTag(bean);
        commentTv.setOnClickListener(listener);
        commentTv.setTag(bean);

        RecyclerView imgsRv = (RecyclerView) holder.getView(com.eldebex.R.id.imgsRv);

        // A recycled row keeps its image adapter, so the layout manager, decoration and adapter
        // are created only on the first bind; later binds only reset the span count. Two or more
        // image paths give 3 columns and one path gives 1, e.g. 2 paths → 3 and 1 path → 1.
        IMGsAdapter imgsAdapter = (IMGsAdapter) imgsRv.getAdapter();

        // Forward touches on the image grid to the item view
        imgsRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });

        if (null == imgsAdapter) {
            GridLayoutManager layoutManager = new GridLayoutManager(context, bean.getImgPaths().size() > 1 ? 3 : 1);

            imgsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int pos = (parent.getChildAdapterPosition(view)) % 2;

                }
            });

            imgsRv.setLayoutManager(layoutManager);
            imgsAdapter = new IMGsAdapter(context);
            // Item height is set to the item width, giving square cells.
            imgsAdapter.setITEM_H(imgsAdapter.getITEM_W());
            imgsRv.setAdapter(imgsAdapter);
        } else {
            ((GridLayoutManager) imgsRv.getLayoutManager()).setSpanCount(bean.getImgPaths().size() > 1 ? 3 : 1);
        }
        // A tap on any image is reported as a tap on the whole row: the outer listener gets the
        // row view, the row position and the bean, not the image index, so an outer listener must
        // be registered first.
        imgsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object data) {
                getmOnItemClickListener().onItemClick(holder.itemView, position, bean);

            }
        });
        // The grid shows getImages(), while the span count above is based on getImgPaths().
        imgsAdapter.setData(bean.getImages());

        // The report button is hidden on the user's own posts.
        reporterTv.setVisibility(bean.isIs_self() ? View.GONE : View.VISIBLE);
        reporterTv.setTag(bean);
        reporterTv.setOnClickListener(listener);
    }

    // Removes every post by the unfollowed user from the list
    public void cancelFollow(CirPostModel mFollowBean) {
        // Matches are collected first and removed after the loop, so the list is not changed while
        // it is being iterated. With data [A(u1), B(u2), C(u1)], unfollowing u1 leaves [B]; with
        // null data nothing happens.
        List<CirPostModel> mNewsBeans = new ArrayList<>();
        if (getData() != null) {
            for (CirPostModel newsBean : getData()) {
                if (newsBean.getUser_id() == mFollowBean.getUser_id()) {
                    mNewsBeans.add(newsBean);
                }
            }
            getData().removeAll(mNewsBeans);
            notifyDataSetChanged();
        }
    }


    /**
     * Every wired view carries its CirPostModel as a tag, and the view id picks the action.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CirPostModel bean = (CirPostModel) view.getTag();
            switch (view.getId()) {
                case com.eldebex.R.id.headIv:

                    // The profile screen opens only when the context is a BaseActivity; otherwise
                    // the tap does nothing.
                    if (context instanceof BaseActivity) {
                        PersonCenterActivity.Companion.startToPersonCenterActivity(context, bean.getUser_id());
                    }

                    break;
                case R.id.communityRl:
                    CirNewsActivity.startCirNewsActivity(context, bean.getPost_type(), bean.getRelation_id(), bean.getRelation_name());
                    break;
                case R.id.commentTv:
                    CirPostDetailActivity2.startNewsDetailActivity(context, bean.getId(), bean.getPost_type(), 1);
                    break;
                case R.id.comment_report_tv:
                    // Posts of type 0 are reported with type 3 and all other types with 5.
                    int reporterType = bean.getPost_type() == 0 ? 3 : 5;
                    new ReportPWindow.Builder((Activity) getContext())
                            .setReportId(bean.getId())
                            .setUserId(bean.getUser_id())
                            .setArticleName(bean.getNickname())
                            .setReportType(reporterType)
                            .showCollection(true, bean.getIs_collect())
                            .setOnClick(new ReportPWindow.OnClickListener() {
                                @Override
                                public void requestReport(int result) {
                                    // Result 0 toggles is_collect and refreshes the list; any
                                    // other result leaves the model unchanged.
                                    if (result == 0) {
                                        bean.setIs_collect(bean.getIs_collect() == 1 ? 0 : 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            }).build().showAsDropDown(view);
                    break;
                case R.id.shareTv:
                    // Title, keyword as content and the id as a string are copied over; post_type
                    // 0 or 1 selects the matching type setter and other types set none, and images
                    // are added only when the path list is non-empty.
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(bean.getTitle());
                    shareBean.setContent(bean.getKeyword());
                    shareBean.setContentId(String.valueOf(bean.getId()));
                    if (bean.getPost_type() == 0) {
                        shareBean.setPostType();
                    } else if (bean.getPost_type() == 1) {
                        shareBean.setPostItemType();
                    }
                    if (null != bean.getImgPaths() && bean.getImgPaths().size() > 0) {
                        shareBean.setImgs(bean.getImgPaths());
                    }
                    break;
            }
        }
    };
}
