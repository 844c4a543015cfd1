/*
 * Binds search-result posts into rows that show the author's avatar, name and time, follow and
 * like toggles, collapsible content, the circle name, the comment count and a nested image grid.
 * Each row's CirPostModel is stored as the tag of its clickable views, so one shared click
 * listener can find the tapped post and route by view id to the post detail, a share bean or the
 * author's page. The follow, like and expand handlers change the models in place and then call
 * notifyDataSetChanged, so rows are redrawn from the updated models. Report taps go to the
 * Listener given to the constructor.
 */
package com.evratro.garlarel.ui.search.fragment.post;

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
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.circles.adapter.IMGsAdapter;
import com.evratro.garlarel.ui.circles.bean.CirPostModel;
import com.evratro.garlarel.ui.share.bean.ShareBean;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.ResourcesUtil;
import com.evratro.garlarel.view.ZanTextView;
import com.evratro.mvpbase.mvputils.HtmlUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class PostSearchAdapter extends BaseRecyclerAdapter<CirPostModel> {
    private static final String TAG = PostSearchAdapter.class.getSimpleName();
    private Context context;
    /**
     * Called directly from each row's report button, so the listener passed to the constructor
     * must not be null.
     */
    private Listener mListener;

    public PostSearchAdapter(Context context, Listener listener) {
        super(context);
        this.context = context;

        this.mListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_cirlefollow;
    }

    @Override
    public void bindView(final RecyclerViewHolder holder, final int position) {
        final CirPostModel bean = getData().get(position);

        ImageView headIv = (ImageView) holder.getView(com.eldebex.R.id.headIv);
        TextView uNameTv = (TextView) holder.getView(R.id.uNameTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        ExpandableTextView contentFv = (ExpandableTextView) holder.getView(R.id.contentFv);
        TextView communityTv = (TextView) holder.getView(R.id.communityTv);
        TextView commentTv = (TextView) holder.getView(R.id.commentTv);
        TextView shareTv = (TextView) holder.getView(R.id.shareTv);
        RoundedImageView radioImgView = (RoundedImageView) holder.getView(R.id.logoIv);
        // The circle logo and the user avatar are loaded as circles and both pass the same default
        // ball-team drawable.
        PictureUtils.loadCircleImg(radioImgView, bean.getRelation_icon(),ResourcesUtil.getResource(getContext(), R.mipmap.icon_defual_ballteam), null);

        // 图标
        PictureUtils.loadCircleImg(headIv, bean.getUser_avatar(),ResourcesUtil.getResource(getContext(), R.mipmap.icon_defual_ballteam), null);
        // 昵称
        uNameTv.setText(bean.getNickname().trim());
        // 时间
        timeTv.setText(TimeUtils.getShortTime(bean.getAdd_time()));
        // 是否关注
        initFollowTextView(holder, bean, position);
        // 点赞状态
        initZanTextView(holder, bean);

        // The library reads the row's state from the bound status fix: a post marked expanded
        // reports STATUS_CONTRACT, any other post reports STATUS_EXPAND. setStatus is empty, so
        // the state is kept only in bean.isExpan, which the click listener below updates.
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
        // Visibility is judged on the content with HTML tags removed, so a body that holds only
        // markup hides the view. The presenter also strips tags when a page loads.
        contentFv.setVisibility(StringUtils.isEmpty(HtmlUtil.delHTMLTag(bean.getContent())) ? View.GONE : View.VISIBLE);
        contentFv.setTextColor(SkinCompatResources.getColor(context,R.color.post_title));
        // Tapping expand marks the post expanded and tapping contract clears the mark. The whole
        // list is then redrawn, so bindView binds again with the new status.
        contentFv.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType type) {
                if (StatusType.STATUS_EXPAND == type) {
                    bean.setExpan(true);
                    notifyDataSetChanged();
                } else {
                    bean.setExpan(false);
                    notifyDataSetChanged();
                }
            }
        });
        // 圈名称
        communityTv.setText(bean.getRelation_name());

        // 评论数量
        commentTv.setText(String.valueOf(bean.getComment_num()));

        // 点击进入用户详情
        headIv.setOnClickListener(listener);
        // The shared listener reads the post back from the view's tag, so each view given that
        // listener also gets the post as its tag.
        headIv.setTag(bean);

        shareTv.setOnClickListener(listener);
        shareTv.setTag(bean);

        // 点击进入详情
        commentTv.setOnClickListener(listener);
        commentTv.setTag(bean);

        // 图片展示列表
        initImgAdapter(holder, bean, position);

        // 举报
        TextView reportTv = (TextView) holder.getView(R.id.comment_report_tv);
        reportTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the row position captured at bind time. The fragment uses the tapped
                // view as the anchor for its report popup.
                mListener.onShareItem(v, position, bean);
            }
        });
    }

    /**
     * 详情图片
     */
    private void initImgAdapter(final RecyclerViewHolder holder, final CirPostModel bean, final int position) {
        // Row views are recycled, so the nested grid is built only when it has no adapter yet. On
        // later binds only its span count and data change. A post with zero or one image path uses
        // one column, and a post with more uses three.
        final RecyclerView imgsRv = (RecyclerView) holder.getView(com.eldebex.R.id.imgsRv);
        int maxSpanCount = 3;

        IMGsAdapter adapter = (IMGsAdapter) imgsRv.getAdapter();

        // Touches on the image grid are passed to the row's own view, so the row still handles a
        // touch that lands on an image.
        imgsRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        if (adapter == null) {
            maxSpanCount = bean.getImgPaths().size() <= 1 ? 1 : maxSpanCount;
            GridLayoutManager layoutManager = new GridLayoutManager(context, maxSpanCount);
            imgsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int pos = parent.getChildAdapterPosition(view) % 2;
                }
            });
            imgsRv.setLayoutManager(layoutManager);
            adapter = new IMGsAdapter(context);
            // Item height is set equal to the item width, which makes each cell square.
            adapter.setITEM_H(adapter.getITEM_W());
            imgsRv.setAdapter(adapter);
        } else {
            maxSpanCount = bean.getImgPaths().size() <= 1 ? 1 : maxSpanCount;
            ((GridLayoutManager) imgsRv.getLayoutManager()).setSpanCount(maxSpanCount);
        }

        // Tapping any image reports the whole post at the row position to this adapter's item
        // click listener, which the fragment sets to open the post detail. imgPosition is not
        // used.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int imgPosition, Object obj) {
                getmOnItemClickListener().onItemClick(holder.itemView, position, bean);
            }
        });

        // The span count is worked out from getImgPaths, while the grid shows getImages.
        adapter.setData(bean.getImages());
    }

    /**
     * 构建点赞data
     */
    private void initZanTextView(RecyclerViewHolder holder, CirPostModel model) {
        ZanTextView zanTv = (ZanTextView) holder.getView(R.id.zanTv);
        zanTv.setText(String.valueOf(model.getLike_num()));
        zanTv.setTextColor(SkinCompatResources.getColor(context,R.color.color_time_text));

        // is_like 1 means liked; any other value counts as not liked.
        zanTv.setChecked(model.getIs_like() == 1);
        zanTv.setParams(model.getId(), 5, model.getPost_type(), model.getIs_like() == 1);
        zanTv.setZanCallBack(new ZanTextView.ZanCallBack() {
            @Override
            public void onSuccess(ZanTextView view, Object data) {
                // Only a CirPostModel payload is handled; any other payload leaves the state
                // unchanged.
                if (data == null || !(data instanceof CirPostModel)) {
                    return;
                }
                CirPostModel postModel = ((CirPostModel) data);

                // The like state is flipped and the count moves one step the same way. For
                // example, is_like 0 with like_num 7 becomes 1 and 8, and 1 with 8 becomes 0 and
                // 7.
                postModel.setIs_like(postModel.getIs_like() == 1 ? 0 : 1);
                postModel.setLike_num(postModel.getLike_num() + (postModel.getIs_like() == 1 ? 1 : -1));
                view.setLike(postModel.getIs_like() == 1);
                notifyDataSetChanged();
                // The changed post goes onto the default EventBus. PostSearchFragment has a
                // CirPostModel subscriber that re-runs the search.
                EventBus.getDefault().post(postModel);
            }

            @Override
            public void onFaile() {
            }
        });

        zanTv.setTag(model);
    }

    /**
     * 构建关注Item
     */
    private void initFollowTextView(final RecyclerViewHolder holder, final CirPostModel bean, final int position) {
        final FollowTextView actionTv = (FollowTextView) holder.getView(com.eldebex.R.id.actionTv);

        // A followed author (is_follow 1) gets 已关注 with no icon and the has-followed background.
        // Anyone else gets 关注 with the follow icon.
        actionTv.setText(bean.getIs_follow() == 1 ? "已关注" : "关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(bean.getIs_follow() == 1 ? 0 : R.mipmap.maotiquan_icon_guanzhu, 0, 0, 0);
        actionTv.setTextColor(SkinCompatResources.getColor(context, bean.getIs_follow() == 1 ? R.color.color_border_text : R.color.nv_text_chose));
        actionTv.setBackground(SkinCompatResources.getDrawable(context,bean.getIs_follow() == 1 ? R.drawable.bg_has_guanzhu : R.drawable.bg_guanzhu));

        actionTv.setTag(bean);
        actionTv.setNeed2NoticeForCancel(true);
        actionTv.setParams(bean.getUser_id(), 1, bean.getIs_follow() == 1);
        actionTv.setFollowCallBack(new FollowTextView.FollowCallBack() {

            @Override
            public void onSuccess(FollowTextView view, Object data) {
                // 强转关注对象
                if (data == null || !(data instanceof CirPostModel)) {
                    return;
                }

                // On success, is_follow is flipped on every loaded post whose user_id matches the
                // bound post's author, so all rows by that author change together. For example,
                // three posts by one author all go from 1 to 0 after an unfollow.
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).getUser_id() == bean.getUser_id()) {
                        getData().get(i).setIs_follow(getData().get(i).getIs_follow() == 1 ? 0 : 1);
                    }
                }
                notifyDataSetChanged();
            }

            @Override
            public void onFaile() {
            }
        });
    }

    /**
     * One listener serves the comment, share and avatar views of every row: it takes the post from
     * the view's tag and branches on the view id. Any other id does nothing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CirPostModel postModel = (CirPostModel) v.getTag();

            switch (v.getId()) {
                case R.id.commentTv: {
                    // Opens the detail with the post's id and type, passing 1 here where the
                    // fragment's image-tap path passes 0.
                    CirPostDetailActivity2.startNewsDetailActivity(context,postModel.getId(),postModel.getPost_type(),1);
                }
                break;

                case R.id.shareTv: {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(postModel.getTitle());
                    shareBean.setContent(postModel.getKeyword());
                    shareBean.setContentId(String.valueOf(postModel.getId()));

                    // Type 1 uses setPostItemType; types 0 and 2 and any other value use
                    // setPostType.
                    if (postModel.getPost_type() == 0) {
                        shareBean.setPostType();

                    } else if (postModel.getPost_type() == 1) {
                        shareBean.setPostItemType();

                    } else if (postModel.getPost_type() == 2) {
                        shareBean.setPostType();

                    } else {
                        shareBean.setPostType();
                    }

                    // Images are attached only when the post has at least one image path.
                    if (null != postModel.getImgPaths() && postModel.getImgPaths().size() > 0) {
                        shareBean.setImgs(postModel.getImgPaths());
                    }
                }
                break;

                case com.eldebex.R.id.headIv: {
                    // The person page opens only when the context is a BaseActivity; the fragment
                    // builds this adapter with getBaseActivity().
                    if (context instanceof BaseActivity) {
                        PersonCenterActivity.Companion.startToPersonCenterActivity(context, postModel.getUser_id());
                    }
                }
                break;
            }
        }
    };

    /**
     * Implemented by PostSearchFragment, which shows a report popup anchored at targetView.
     */
    public interface Listener {
        void onShareItem(View targetView, int position, Object data);
    }
}
