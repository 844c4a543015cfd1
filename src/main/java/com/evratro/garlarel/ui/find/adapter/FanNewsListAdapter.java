/*
 * Binds each feed post: author, time, collapsible text, like list, picture grid and nested comment
 * list. Every action view reports to the one listener set by setActionsOnClickListener and carries
 * its post as its tag, so that listener can tell which post was hit. The picture grid and comment
 * list reuse the nested FanImgAdapter and FanCommentAdapter created on first bind and refill them
 * for each post. Whether the text is expanded lives on the model, so it survives view recycling;
 * changing it redraws the whole list.
 */
package com.evratro.garlarel.ui.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.Utils;
import com.eldebex.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.find.bean.FanLikeModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class FanNewsListAdapter extends BaseRecyclerAdapter<FanNewsModel> {
    private Context context;
    private int contentW;

    public FanNewsListAdapter(Context context) {
        super(context);
        this.context = context;
        // Screen width less 85 dp; the cast requires an Activity context.
        contentW = Utils.getWidth_Height((Activity) context)[0] - Utils.dipToPx(context, 85);

    }


    private View.OnClickListener actionsOnClickListener;

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }



    /**
     * Offsets go by adapter position only: items 3 to 5 get 8 px above and below, in raw pixels
     * rather than dp.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition >= 3 && childAdapterPosition <= 5) {
                outRect.set(0, 8, 0, 8);
            }
        }
    };

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        FanNewsModel dataBean = getData().get(position);
        ImageView headIv = (ImageView) holder.getView(R.id.headIv);
        TextView nicknameTv = (TextView) holder.getView(R.id.nicknameTv);
        TextView timeTv = (TextView) holder.getView(com.evratro.garlarel.R.id.timeTv);
        ExpandableTextView contentTv = (ExpandableTextView) holder.getView(com.evratro.garlarel.R.id.content_tv);
        TextView zanTv = (TextView) holder.getView(com.evratro.garlarel.R.id.zanTv);
        TextView commentTv = (TextView) holder.getView(com.evratro.garlarel.R.id.commentTv);
        TextView zanListTv = (TextView) holder.getView(com.evratro.garlarel.R.id.zanList_tv);
        View zanListLl = holder.getView(com.evratro.garlarel.R.id.zanListLL);
        View line = holder.getView(R.id.line);
        View deleteTv = holder.getView(com.evratro.garlarel.R.id.deleteTv);
        RecyclerView imgsRv = (RecyclerView) holder.getView(R.id.imgsRv);
        RecyclerView commentsRv = (RecyclerView) holder.getView(com.evratro.garlarel.R.id.commentsRv);
        headIv.setOnClickListener(actionsOnClickListener);
        headIv.setTag(dataBean);
        zanTv.setOnClickListener(actionsOnClickListener);
        commentTv.setOnClickListener(actionsOnClickListener);
        deleteTv.setOnClickListener(actionsOnClickListener);
        zanTv.setTag(dataBean);
        commentTv.setTag(dataBean);
        deleteTv.setTag(dataBean);
        contentTv.setVisibility(StringUtils.isEmpty(dataBean.getContent()) ? View.GONE : View.VISIBLE);
        zanTv.setCompoundDrawablesWithIntrinsicBounds(dataBean.isIs_like() ?
                com.evratro.garlarel.R.mipmap.icon_has_like : com.evratro.garlarel.R.mipmap.tiezi_icon_zan, 0, 0, 0);
        // The divider between likes and comments shows only when a post has both.
        if (dataBean.getComments() != null && dataBean.getComments().size() > 0 && dataBean.getLike_users().size() > 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
        // Only the author, matched against the user_id saved in SPfUtil, sees the delete action.
        if (dataBean.getUser_id() == SPfUtil.getInstance().getInt("user_id")) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.GONE);
        }
        zanListLl.setVisibility(dataBean.getLike_users().size() > 0 ? View.VISIBLE : View.GONE);
        commentsRv.setVisibility(dataBean.getComments().size() > 0 ? View.VISIBLE : View.GONE);

        PictureUtils.loadCircleImg(headIv, dataBean.getUser_avatar(), -1, null);
        nicknameTv.setText(dataBean.getNickname().trim());
        timeTv.setText(TimeUtils.getShortTime(dataBean.getAdd_time()));
        // The view's status comes from the model flag: isExpan true binds STATUS_CONTRACT, and
        // false binds STATUS_EXPAND. setStatus stores nothing, so the flag changes only through
        // the click listener below.
        if (dataBean.isExpan()) {
            contentTv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_CONTRACT;
                }

                @Override
                public void setStatus(StatusType status) {

                }
            });
        } else {
            contentTv.bind(new ExpandableStatusFix() {
                @Override
                public StatusType getStatus() {
                    return StatusType.STATUS_EXPAND;
                }

                @Override
                public void setStatus(StatusType status) {

                }
            });
        }
        contentTv.setContent(dataBean.getContent());
        contentTv.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.color_web_font));
        // A click reporting STATUS_EXPAND sets the flag, and any other status clears it.
        // notifyDataSetChanged then rebinds every row, so this row picks up its new status.
        contentTv.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType status) {
                if (StatusType.STATUS_EXPAND == status) {
                    dataBean.setExpan(true);
                    notifyDataSetChanged();
                } else {
                    dataBean.setExpan(false);
                    notifyDataSetChanged();
                }
            }
        });

        // Example: likes from A and B build "A, B, ". trim drops the trailing space and
        // deleteCharAt drops the comma, leaving "A, B". With no likes the text is cleared.
        StringBuilder zanSb = new StringBuilder();
        for (FanLikeModel dataBean1 : dataBean.getLike_users()) {
            zanSb.append(dataBean1.getNickname()).append(", ");
        }
        if (zanSb.length() > 0) {
            String content = zanSb.toString().trim();
            StringBuilder contentSb = new StringBuilder(content);
            zanListTv.setText(contentSb.deleteCharAt(contentSb.length() - 1).toString());
        } else {
            zanListTv.setText("");
        }
        imgsRv.setVisibility(dataBean.getImg_attr().size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter adapter = imgsRv.getAdapter();
        // One picture gives one column, two or four give two, and any other count, zero included,
        // gives three. These match the cell widths FanImgAdapter picks.
        int spanCount = 2;
        if (dataBean.getImg_attr().size() == 1) {
            spanCount = 1;
        } else if (dataBean.getImg_attr().size() == 2 || dataBean.getImg_attr().size() == 4) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        // The first bind of a view creates the grid and its adapter. Later binds of the recycled
        // view only change the span count, which assumes the layout manager set here is still a
        // GridLayoutManager.
        if (adapter == null) {
            imgsRv.setLayoutManager(new GridLayoutManager(context, spanCount));
            adapter = new FanImgAdapter(context);
            imgsRv.setAdapter(adapter);
        } else {
            GridLayoutManager layoutManager = (GridLayoutManager) imgsRv.getLayoutManager();
            layoutManager.setSpanCount(spanCount);
        }
        FanImgAdapter imgAdapter = (FanImgAdapter) adapter;
        // The nested adapter's own list is cleared and refilled rather than replaced, then handed
        // back through setData.
        List<ImgModel> urls = imgAdapter.getData();
        if (urls == null) {
            urls = new ArrayList<>();
        }
        urls.clear();
        // Each picture keeps its original image path and its reported size, which FanImgAdapter
        // uses to shape a single picture.
        for (FanNewsModel.Imge dataBean1 : dataBean.getImg_attr()) {
            ImgModel imgModel = new ImgModel();
            imgModel.setPath(dataBean1.getOriginal_img());
            imgModel.setWidth(dataBean1.getImg_width());
            imgModel.setHeight(dataBean1.getImg_height());
            urls.add(imgModel);
        }
        imgAdapter.setData(urls);
        commentsRv.setVisibility(dataBean.getComments().size() > 0 ? View.VISIBLE : View.GONE);
        RecyclerView.Adapter adapter1 = commentsRv.getAdapter();
        // Like the image grid, the comment list and its adapter are created once per view and
        // reused on later binds.
        if (adapter1 == null) {
            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            commentsRv.setLayoutManager(linearLayoutManager);
            adapter1 = new FanCommentAdapter(context);
            commentsRv.setAdapter(adapter1);
        }
        FanCommentAdapter commentAdapter = (FanCommentAdapter) adapter1;
        // The parent post must be set before setData so each comment line is tagged with the post
        // it belongs to.
        commentAdapter.setActionsOnClickListener(actionsOnClickListener);
        commentAdapter.setParentBean(dataBean);
        commentAdapter.setData(dataBean.getComments());


    }


    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_funnews;
    }

    /**
     * Removes a deleted news item from the list and redraws it; an item not in the list changes
     * nothing.
     */
    public void removeData(FanNewsModel model) {
        if (getData() != null && getData().remove(model)) {
            notifyDataSetChanged();
        }
    }


}
