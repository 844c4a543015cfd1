/*
 * Shows circle posts as list rows with author, expandable text, community, time, like, comment and
 * share counts, and a nested image grid. bindView fills each row from its CirPostModel and tags
 * the clickable views with that model, so the one shared click listener and the like callback can
 * act on the right post. Those handlers change the model (like state and count, expand flag,
 * collect flag) and then call notifyDataSetChanged, so every visible row is rebound from the
 * changed data.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.dialog.ReportPWindow;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.PostActionsView;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class PostlistAdapter extends BaseRecyclerAdapter<CirPostModel> {
    private Context context;

    public PostlistAdapter(Context context) {
        super(context);
        this.context = context;
        // One decoration is built here and shared by every nested image grid. It keeps the offsets
        // set by the superclass.
        itemDecoration =new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index=parent.getChildAdapterPosition(view)%2;
            }
        };
    }

    private static final String TAG = PostlistAdapter.class.getSimpleName();

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_personal_post;
    }

    /**
     * Shared by all rows. The post comes from the tag that bindView put on the ZanTextView, not
     * from a position.
     */
    ZanTextView.ZanCallBack zanCallBack = new ZanTextView.ZanCallBack() {
        @Override
        public void onSuccess(ZanTextView zanTextView, Object obj) {
            if (obj != null && obj instanceof CirPostModel) {
                CirPostModel model = (CirPostModel) obj;
                // The flag is flipped before the count is changed, so the sign follows the new
                // state. For example, is_like 0 with like_num 7 becomes is_like 1 with like_num 8,
                // and a second success brings it back to 0 and 7.
                model.setIs_like(model.getIs_like() == 1 ? 0 : 1);
                model.setLike_num(model.getLike_num() + (model.getIs_like() == 1 ? 1 : -1));
                zanTextView.setLike(model.getIs_like() == 1);
                // The callback does not know the row position, so the whole list is rebound to
                // show the new count.
                notifyDataSetChanged();
            }
        }

        @Override
        public void onFaile() {

        }
    };
    private RecyclerView.ItemDecoration itemDecoration;


    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        CirPostModel bean = getData().get(position);
        RoundedImageView avatarIv = holder.getView(R.id.avatarIv);
        RoundedImageView logoIv = holder.getView(R.id.logoIv);
        ExpandableTextView contentFv = holder.getView(R.id.contentFv);
        TextView communityTv = holder.getView(R.id.communityTv);
        View communityRl = holder.getView(R.id.communityRl);
        TextView nameTv = holder.getView(com.eldebex.R.id.nameTv);
        TextView timeTv = holder.getView(R.id.timeTv);
        ZanTextView zanTv = holder.getView(R.id.zanTv);
        TextView commentTv = holder.getView(R.id.commentTv);
        TextView shareTv = holder.getView(R.id.shareTv);
        TextView commentReportTv = holder.getView(R.id.comment_report_tv);
        PostActionsView actionsV = holder.getView(R.id.actionsV);

        // The report action is hidden on the user's own posts.
        commentReportTv.setVisibility(bean.isIs_self() == true ? View.GONE : View.VISIBLE);
        ImageLoaderHelper.loadImageByGlide(avatarIv, bean.getUser_avatar(), R.mipmap.icon_defual_ballteam,null);
        ImageLoaderHelper.loadImageByGlide(logoIv, bean.getRelation_icon(), R.mipmap.icon_defual_ballteam,null);
        nameTv.setText(bean.getNickname());
        // The expand flag lives on the bean because holders are recycled. Each bind hands the text
        // view a fixed status built from that flag: a flagged post reports STATUS_CONTRACT, any
        // other reports STATUS_EXPAND.
        if (bean.isExpan()) {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public void setStatus(StatusType status) {

                }

                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_CONTRACT;
                }
            });
        } else {
            contentFv.bind(new ExpandableStatusFix() {
                @Override
                public void setStatus(StatusType status) {

                }

                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_EXPAND;
                }
            });
        }
        contentFv.setContent(bean.getContent());
        contentFv.setTextColor(SkinCompatResources.getColor(context,R.color.color_web_font));
        communityTv.setText(bean.getRelation_name());
        // The community strip is hidden when the post has no relation name.
        communityRl.setVisibility(StringUtils.isEmpty(bean.getRelation_name())?View.GONE:View.VISIBLE);
        timeTv.setText(TimeUtils.getShortTime(bean.getAdd_time()));
        zanTv.setText(String.valueOf(bean.getLike_num()));
        actionsV.setShareNum(bean.getShare_num());
        zanTv.setChecked(bean.getIs_like() == 1);
        // The like view gets the post id, type and current liked state here. The 5 is passed
        // through as it stands.
        zanTv.setParams(bean.getId(), 5, bean.getPost_type(), bean.getIs_like() == 1);
        commentTv.setText(String.valueOf(bean.getComment_num()));
        zanTv.setZanCallBack(zanCallBack);
        // The tag must be set on every bind, or a recycled view would toggle the post it showed
        // before.
        zanTv.setTag(bean);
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
        RecyclerView imgsRv = holder.getView(com.eldebex.R.id.imgsRv);
        // Touches on the inner grid are handed to the row's own view, so a press on the images
        // acts like a press on the row.
        imgsRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A recycled row keeps the grid adapter it was given before. The adapter, layout manager
        // and decoration are set up only the first time, so the decoration is not added again on
        // each bind.
        IMGsAdapter gridAdapter = (IMGsAdapter) imgsRv.getAdapter();
        if (gridAdapter==null){
            // More than one image path gives 3 columns, otherwise 1. For example, 1 image uses a
            // single column and 4 images use 3.
            GridLayoutManager layoutManager = new GridLayoutManager(context,bean.getImgPaths().size()>1?3:1);
            imgsRv.addItemDecoration(itemDecoration);
            imgsRv.setLayoutManager(layoutManager);
            gridAdapter = new IMGsAdapter(context);
            // Item height is set equal to item width, so the cells are square.
            gridAdapter.setITEM_H(gridAdapter.getITEM_W());
            imgsRv.setAdapter(gridAdapter);
        }else {
            // On reuse, only the span count has to follow the new post's image count.
            GridLayoutManager layoutManager= (GridLayoutManager) imgsRv.getLayoutManager();
            layoutManager.setSpanCount(bean.getImgPaths().size()>1?3:1);
        }
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index, Object obj) {
                // A tap on any image is reported as a tap on the whole post, with the row position
                // and bean. The image index is not passed on.
                getmOnItemClickListener().onItemClick(holder.itemView,position,bean);
            }
        });
        // The grid's data comes from getImages, while the column count above comes from
        // getImgPaths.
        gridAdapter.setData(bean.getImages());

        shareTv.setOnClickListener(listener);
        shareTv.setTag(bean);
        commentTv.setOnClickListener(listener);
        commentTv.setTag(bean);

        commentReportTv.setTag(bean);
        commentReportTv.setOnClickListener(listener);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each view handled here was tagged with its CirPostModel in bindView.
            CirPostModel bean = (CirPostModel) view.getTag();
            switch (view.getId()) {
                case R.id.shareTv:
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(bean.getTitle());
                    shareBean.setContent(bean.getKeyword());
                    shareBean.setContentId(String.valueOf(bean.getId()));
                    // Post type 0 and 1 pick the two share kinds. Any other type leaves the share
                    // kind unset.
                    if (bean.getPost_type() == 0) {
                        shareBean.setPostType();
                    } else if (bean.getPost_type() == 1) {
                        shareBean.setPostItemType();
                    }
                    // Images are attached only when the path list exists and is not empty.
                    if (bean.getImgPaths() != null && bean.getImgPaths().size() > 0) {
                        shareBean.setImgs(bean.getImgPaths());
                    }

                    break;
                case R.id.commentTv:
                    // Opens the post's detail screen with its id and type.
                    CirPostDetailActivity2.startNewsDetailActivity(context, bean.getId(), bean.getPost_type(), 1);
                    break;
                case R.id.comment_report_tv:
                    int reportType;
                    // Type 0 reports as 3, and every other post type reports as 5.
                    if (bean.getPost_type() == 0) {
                        //帖子
                        reportType = 3;
                    } else {
                        //实体帖子
                        reportType = 5;
                    }
                    // getContext() is cast to Activity, so the adapter must be built with an
                    // Activity context or this line throws.
                    new ReportPWindow.Builder((Activity) getContext()).setReportId(bean.getId()).setUserId(bean.getUser_id())
                            .setArticleName(bean.getNickname()).setReportType(reportType)
                            .showCollection(true, bean.getIs_collect())
                            .setOnClick(new ReportPWindow.OnClickListener() {
                                @Override
                                public void requestReport(int isCollection) {
                                    // Only a result of 0 toggles the collect flag. Other values
                                    // leave the post unchanged.
                                    if (isCollection == 0) {
                                        bean.setIs_collect(bean.getIs_collect() == 1 ? 0 : 1);
                                        notifyDataSetChanged();
                                    }
                                }

                            }).build().showAsDropDown(view);
                    break;
            }
        }
    };
}
