/*
 * Binds a mixed list of circle posts and banner rows into a RecyclerView. bindView picks the path
 * by item view type: type 2 casts the entity to Banner and fills an auto-playing carousel through
 * BannerPaddingViewHolder, and any other type casts it to CirHotBean and fills the post card. The
 * like, follow and shared click handlers all read the CirHotBean stored in a view's tag and change
 * its flags in place. They then call notifyDataSetChanged so every visible row rebinds from the
 * changed beans, and like and follow changes are also posted on the default EventBus.
 * getItemViewType and getLayoutId must agree on the value 2, because one picks the banner layout
 * and the other casts for it.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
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
import com.garlarel.ad.SwBannerIntent;
import com.garlarel.ad.bean.BannerBean;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.click.AntiShakeUtil;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.response.Banner;
import com.evratro.garlarel.ui.circles.response.CirHotBean;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.PostActionsView;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * Description:帖子列表适配器
 */

public class CirHotListAdapter extends BaseRecyclerAdapter<MultiItemEntity> {

    private static final String TAG = CirHotListAdapter.class.getSimpleName();
    /**
     * Used for the image grid's layout manager, skin colours and starting activities from the
     * click handlers.
     */
    private Context context;
    private View.OnClickListener actionsOnClickListener;

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    public CirHotListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void bindView(final RecyclerViewHolder holder, int position) {
        // The entity is fetched once here; which class it is cast to below depends only on the
        // holder's view type.
        MultiItemEntity multiItemEntity = getData().get(position);
        // 类型 2 为轮播图
        if (holder.getItemViewType()==2){
            // This cast holds only while getItemViewType returns 2 for Banner entities alone.
            // setPages gets a factory, so the carousel builds a new BannerPaddingViewHolder for
            // each page it creates.
            Banner bannerBean= (Banner) multiItemEntity;
            MZBannerView mMZBanner=holder.getView(R.id.banner_normal);
                mMZBanner.setPages(bannerBean.getBanner(), () -> new BannerPaddingViewHolder());
                // Called on every bind of a banner row, so the carousel restarts its scrolling
                // each time the row is rebound.
                mMZBanner.start();

        }else {
            final CirHotBean cirHotBean = (CirHotBean) multiItemEntity;
            RecyclerView imgsRv = holder.getView(R.id.imgsRv);
            // Forwards touches on the nested image grid to the card's own onTouchEvent, so presses
            // on the images still reach the row; the card's return value decides whether the event
            // is consumed.
            imgsRv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //让RcyclerView 触摸事件也能传递
                    return holder.itemView.onTouchEvent(event);
                }
            });
            // The nested RecyclerView is recycled together with its row. A null adapter therefore
            // means this view is being bound for the first time, and any other value means it is a
            // reused row.
            IMGsAdapter adapter = (IMGsAdapter) imgsRv.getAdapter();
            if (adapter == null) {
                // One image gets one full-width column, and two or more get three columns. For
                // example, 4 images give 3 columns in 2 rows, and an empty list also gives 1
                // column.
                GridLayoutManager layoutManager = new GridLayoutManager(context, cirHotBean.getImgPaths().size() <= 1 ? 1 : 3);
                // The decoration is added only on first setup, so rebinding a recycled row does
                // not stack another decoration. The offsets stay as the superclass sets them.
                imgsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int itemPosition = parent.getChildAdapterPosition(view);
                        int column = itemPosition % 2;


                    }
                });
                imgsRv.setLayoutManager(layoutManager);
                adapter = new IMGsAdapter(context);
                // Sets ITEM_H to the value of ITEM_W, giving every grid cell equal width and
                // height.
                adapter.setITEM_H(adapter.getITEM_W());
                imgsRv.setAdapter(adapter);
            } else {
                // A reused row may have shown a post with a different number of images, so only
                // the span count is reset. For example, a row that held 5 images (3 columns) and
                // now holds 1 image switches to 1 column.
                GridLayoutManager layoutManager = (GridLayoutManager) imgsRv.getLayoutManager();
                layoutManager.setSpanCount(cirHotBean.getImgPaths().size() <= 1 ? 1 : 3);
            }
            // 点击图片事件

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int imgPosition, Object object) {
                    // A tap on any image reports the whole post and its list position to the
                    // adapter's own item listener; the tapped image's index is not passed on. The
                    // position is the one captured in this bind.
                    getmOnItemClickListener().onItemClick(holder.itemView, position, cirHotBean);
                }
            });
            // The grid is filled from getImgs, while the span count above is worked out from
            // getImgPaths.
            adapter.setData(cirHotBean.getImgs());
            ImageView headIv = holder.getView(R.id.headIv);
            RoundedImageView logoIv = holder.getView(R.id.logoIv);
            TextView uNameTv = holder.getView(R.id.uNameTv);
            TextView timeTv = holder.getView(R.id.timeTv);
            FollowTextView actionTv = holder.getView(R.id.actionTv);
            ExpandableTextView contentFv = holder.getView(R.id.contentFv);
            TextView communityTv = holder.getView(R.id.communityTv);
            View communityRl = holder.getView(R.id.communityRl);
            ZanTextView zanTv = holder.getView(R.id.zanTv);
            TextView commentTv = holder.getView(R.id.commentTv);
            TextView shareTv = holder.getView(R.id.shareTv);
            TextView comment_report_tv = holder.getView(R.id.comment_report_tv);
            PostActionsView actionsV = holder.getView(R.id.actionsV);

            // Loads the author avatar clipped to a circle.
            PictureUtils.loadCircleImg(headIv, cirHotBean.getUser_avatar(), -1, null);
            // Loads the relation icon, falling back to the default ball-team image.
            ImageLoaderHelper.loadImageByGlide(logoIv, cirHotBean.getRelation_icon(), R.mipmap.icon_defual_ballteam, null);
            uNameTv.setText(cirHotBean.getNickname().trim());
            timeTv.setText(TimeUtils.getShortTime(cirHotBean.getPublish_time()));
            // The expanded state lives in the bean's isExpan flag, so it survives row recycling.
            // true binds a fixed STATUS_CONTRACT and false binds a fixed STATUS_EXPAND. The status
            // objects always report that fixed value, and the click listener below is what changes
            // the bean.
            if (cirHotBean.isExpan()) {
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
            contentFv.setContent(cirHotBean.getContent());
            // Hides the text block entirely when the post has no content.
            contentFv.setVisibility(StringUtils.isEmpty(cirHotBean.getContent()) ? View.GONE : View.VISIBLE);
            contentFv.setTextColor(SkinCompatResources.getColor(context, R.color.post_title));
            communityTv.setText(cirHotBean.getRelation_name());
            // The community row shows only when a relation name exists. Its tag carries the bean
            // so the shared listener can open that community.
            communityRl.setVisibility(StringUtils.isEmpty(cirHotBean.getRelation_name()) ? View.GONE : View.VISIBLE);
            communityRl.setOnClickListener(listener);
            communityRl.setTag(cirHotBean);
            // is_like is an int flag in which 1 means liked; any other value shows the unliked
            // state.
            zanTv.setChecked(cirHotBean.isIs_like() == 1);
            zanTv.setText(String.valueOf(cirHotBean.getLike_num()));
            commentTv.setText(String.valueOf(cirHotBean.getComment_num()));
            actionsV.setShareNum(cirHotBean.getShare_num());

            // Passes the post id, the constant 5, the post type and the current liked state to the
            // like view.
            zanTv.setParams(cirHotBean.getId(), 5,
                    cirHotBean.getPost_type(), cirHotBean.isIs_like() == 1);
            zanTv.setTextColor(SkinCompatResources.getColor(context, R.color.color_time_text));
            // Every row shares one callback; it finds its post through the tag set on zanTv
            // further down.
            zanTv.setZanCallBack(zanCallBack);
            // A tap stores the new state on the bean and rebinds every row. The bind code above
            // then turns that flag back into the fixed status the text view shows.
            contentFv.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
                @Override
                public void onClick(StatusType status) {
                    if (StatusType.STATUS_EXPAND == status) {
                        cirHotBean.setExpan(true);
                        notifyDataSetChanged();
                    } else {
                        cirHotBean.setExpan(false);
                        notifyDataSetChanged();
                    }

                }
            });
            // The follow button is hidden on the user's own posts.
            actionTv.setVisibility(cirHotBean.isIs_self() ? View.GONE : View.VISIBLE);
            actionTv.setParams(cirHotBean.getUser_id(), 1,
                    cirHotBean.isIs_follow() == 1);
            // The follow flag sets the label, the icon (none once followed), the text colour and
            // the background together, so these must stay in step.
            actionTv.setText(cirHotBean.isIs_follow() == 1 ? "已关注" : "关注");
            actionTv.setCompoundDrawablesWithIntrinsicBounds(
                    cirHotBean.isIs_follow() == 1 ? 0 : R.mipmap.maotiquan_icon_guanzhu,
                    0, 0, 0);
            actionTv.setTextColor(SkinCompatResources.getColor(context,
                    cirHotBean.isIs_follow() == 1 ? R.color.color_border_text : R.color.nv_text_chose));
            actionTv.setBackground(SkinCompatResources.getDrawable(context, cirHotBean.isIs_follow() == 1 ? R.drawable.bg_has_guanzhu : R.drawable.bg_guanzhu));

            // The shared follow callback gets its post from the tag set on the next line.
            actionTv.setFollowCallBack(followCallBack);
            actionTv.setTag(cirHotBean);
            zanTv.setTag(cirHotBean);
            shareTv.setOnClickListener(listener);
            shareTv.setTag(cirHotBean);
            headIv.setOnClickListener(listener);
            headIv.setTag(cirHotBean);
            commentTv.setOnClickListener(listener);
            commentTv.setTag(cirHotBean);
            // The report menu is hidden on the user's own posts; its tag and the shared listener
            // are set together so the menu knows which post it acts on.
            comment_report_tv.setVisibility(cirHotBean.isIs_self() ? View.GONE : View.VISIBLE);
            comment_report_tv.setTag(cirHotBean);
            comment_report_tv.setOnClickListener(listener);
        }
    }


    /**
     * On success, flips is_follow between 1 and 0. It then copies the new value to every
     * CirHotBean in the list with the same user_id, so all of that author's posts show the same
     * button after the rebind. For example, if one user has three posts on screen, following from
     * any one of them marks all three as followed.
     */
    FollowTextView.FollowCallBack followCallBack = new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView followTextView, Object object) {
            if (object != null && object instanceof CirHotBean) {
                CirHotBean cirHotBean = (CirHotBean) object;
                cirHotBean.setIs_follow(cirHotBean.isIs_follow() == 1 ? 0 : 1);
                followTextView.setFollow(cirHotBean.isIs_follow() == 1);
                for (MultiItemEntity multiItemEntity : getData()) {
                    if (multiItemEntity instanceof CirHotBean) {
                        CirHotBean bean = (CirHotBean) multiItemEntity;
                        if (bean.getUser_id() == cirHotBean.getUser_id()) {
                            bean.setIs_follow(cirHotBean.isIs_follow());
                        }

                    }
                }
                notifyDataSetChanged();
                // Posts the changed bean on the default EventBus so other subscribers can update
                // their copies.
                EventBus.getDefault().post(cirHotBean);
            }
        }

        // On failure nothing is changed, so the bean and button keep their previous state.
        @Override
        public void onFaile() {

        }
    };

    /**
     * Returns the entity's own item type; the value 2 must mean Banner for the casts in bindView
     * to hold.
     */
    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    /**
     * On success, flips is_like, then adjusts like_num by one in the direction of the new state.
     * For example, like_num 7 with is_like 0 becomes is_like 1 and like_num 8, and a second toggle
     * goes back to 0 and 7.
     */
    ZanTextView.ZanCallBack zanCallBack = new ZanTextView.ZanCallBack() {
        @Override
        public void onSuccess(ZanTextView zanTextView, Object object) {
            if (object != null && object instanceof CirHotBean) {
                CirHotBean cirHotBean = (CirHotBean) object;
                cirHotBean.setIs_like(cirHotBean.isIs_like() == 1 ? 0 : 1);
                cirHotBean.setLike_num(
                        cirHotBean.getLike_num() + (cirHotBean.isIs_like() == 1 ? 1 : -1));
                zanTextView.setLike(cirHotBean.isIs_like() == 1);
                notifyDataSetChanged();
                EventBus.getDefault().post(cirHotBean);
            }

        }

        @Override
        public void onFaile() {

        }
    };
    /**
     * Dispatches by view id. Each branch casts the view's tag to CirHotBean, which relies on
     * bindView setting the tag on every view it gives this listener.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.shareTv:
                    CirHotBean shareCir = (CirHotBean) view.getTag();
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(shareCir.getTitle());
                    shareBean.setContent(shareCir.getKeyword());
                    shareBean.setContentId(String.valueOf(shareCir.getId()));
                    // post_type 0 and 1 pick the two share kinds; any other value leaves the
                    // ShareBean's default kind.
                    if (shareCir.getPost_type() == 0) {
                        shareBean.setPostType();
                    } else if (shareCir.getPost_type() == 1) {
                        shareBean.setPostItemType();
                    }

                    // Images are attached only when the post has at least one image path.
                    if (shareCir.getImgPaths() != null && shareCir.getImgPaths().size() > 0) {
                        shareBean.setImgs(shareCir.getImgPaths());
                    }
                    break;

                case R.id.commentTv:
                    CirHotBean cirHotBean1 = (CirHotBean) view.getTag();
                    // Opens the post detail with the post id, its type and the constant 1.
                    CirPostDetailActivity2.startNewsDetailActivity(context, cirHotBean1.getId(), cirHotBean1.getPost_type(),
                            1);
                    break;
                case R.id.comment_report_tv:
                    final CirHotBean cirHotBean = (CirHotBean) view.getTag();
                    int reportType;
                    // post_type 0 maps to report type 3, and every other type maps to 5.
                    if (cirHotBean.getPost_type() == 0) {
                        reportType = 3;
                    } else {
                        reportType = 5;
                    }
                    // getContext() is cast to Activity, so this adapter must be created with an
                    // Activity context or the report tap throws a ClassCastException.
                    ReportPWindow.Builder builder = new ReportPWindow.Builder((Activity) getContext())
                            .setReportId(cirHotBean.getId())
                            .setUserId(cirHotBean.getUser_id())
                            .setArticleName(cirHotBean.getNickname())
                            .setReportType(reportType)
                            .showCollection(true, cirHotBean.isIs_collect())
                            .setOnClick(new ReportPWindow.OnClickListener() {
                                @Override
                                public void requestReport(int flag) {
                                    // Only flag 0 is handled here. It flips the collected flag
                                    // locally and rebinds, so the next time this menu opens it
                                    // shows the new collection state.
                                    if (flag == 0) {
                                        cirHotBean.setIs_collect(cirHotBean.isIs_collect() == 1 ? 0 : 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                    ReportPWindow build = builder.build();
                    build.showAsDropDown(view);

                    break;
                case R.id.communityRl:
                    CirHotBean cirHotBean2 = (CirHotBean) view.getTag();
                    // Opens the community page using the post type together with the relation id
                    // and name.
                    CirNewsActivity.startCirNewsActivity(context, cirHotBean2.getPost_type(),
                            cirHotBean2.getRelation_id(), cirHotBean2.getRelation_name());
                    break;
                case R.id.headIv:
                    CirHotBean cirHotBean3 = (CirHotBean) view.getTag();

                    // The profile page opens only when the adapter's context is a BaseActivity;
                    // otherwise the tap does nothing.
                    if (context instanceof BaseActivity)
                        PersonCenterActivity.Companion.startToPersonCenterActivity(context,cirHotBean3.getUser_id());
                    break;
            }

        }
    };

    /**
     * View type 2 gets the banner layout and every other type gets the post card, matching the
     * casts in bindView.
     */
    @Override
    public int getLayoutId(int itemType) {
        if (itemType == 2) {
            return R.layout.layout_hot_banner;
        }
        return R.layout.item_cirlefollow;
    }

    /**
     * Carousel page holder. createView inflates the page once and keeps the image and text views,
     * which onBind then fills for each banner.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<BannerBean> {
        private ImageView mImageView;
        private TextView mDesTv;
        AntiShakeUtil antiShakeUtil=new AntiShakeUtil();

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            mDesTv = (TextView) view.findViewById(R.id.banner_des_tv);
            // The description text is always hidden, so only the image is shown on a banner page.
            mDesTv.setVisibility(View.GONE);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final BannerBean data) {
            ImageLoaderHelper.loadImageByGlide(mImageView,data.getImage(),-1,null);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理防抖动
                    if (antiShakeUtil.check(v.getId())) {
                        return;
                    }
                    // Hands the tapped banner's data to SwBannerIntent, which opens its target.
                    SwBannerIntent.INSTANCE.OpenBannertisement(data);
                }
            });
        }
    }



}
