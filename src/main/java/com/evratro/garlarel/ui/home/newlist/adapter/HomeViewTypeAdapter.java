/*
 * Binds a mixed feed of ItemBean rows in RecyclerView. convert dispatches on ItemBean.getType() to
 * the article, post or plan binder, then sets the follow box and report icon for article and post
 * rows. Each item's view type picks one of the layouts registered in the constructor, and the
 * binder chosen must match that layout's ids. Because holders are recycled, every view whose
 * visibility is conditional is set both ways on each bind.
 */
package com.evratro.garlarel.ui.home.newlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.garlarel.ui.home.newlist.bean.ItemBean;
import com.evratro.garlarel.ui.home.newlist.bean.PlanBean;
import com.evratro.garlarel.ui.home.newlist.bean.PostBean;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.TextUtil;

import java.util.List;

/**
 * 首页频道列表: article rows use the article's layout_type (0-5), posts type 6 and expert plans
 * type 7. In dynamic mode (the follow feed) the follow box is not shown.
 */
public class HomeViewTypeAdapter extends BaseMultiItemQuickAdapter<ItemBean, BaseViewHolder> {

    private Context mContext;
    /**
     * When true (set through setDynamic), the follow box stays hidden for everyone.
     */
    private boolean isDynamic;

    public HomeViewTypeAdapter(List<ItemBean> data, Context context) {
        super(data);
        mContext = context;
        addItemType(NewInfoBean.ITEM_TEXT, R.layout.layout_homeitem_text);
        addItemType(NewInfoBean.ITEM_TEXT_IMAGE, R.layout.layout_homeitem_imagetext_hori);
        addItemType(NewInfoBean.ITEM_MULTI_IMAGE, R.layout.layout_homeitem_multiimage);
        addItemType(NewInfoBean.ITEM_TEXT_BIGIMAGE, R.layout.layout_homeitem_imagetext);
        // ITEM_POST and ITEM_TEXT_TIEZI reuse the text-only layout.
        addItemType(NewInfoBean.ITEM_POST, R.layout.layout_homeitem_text);
        addItemType(NewInfoBean.ITEM_TEXT_TIEZI, R.layout.layout_homeitem_text);
        addItemType(6, R.layout.layout_homeitem_post);
        addItemType(7, R.layout.layout_homeitem_plan);
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        // Any exception while binding is printed and leaves the row partly bound, instead of
        // crashing the list.
        try {
            if (item.getType() == ItemBean.ArticleNumber) {
                convertArticle(holder, item.getArticle());
            } else if (item.getType() == ItemBean.PostNumber) {
                convertPost(holder, item.getPost());
            } else if (item.getType() == ItemBean.PlanNumer) {
                convertPlan(holder, item.getPlan());
                // Plan rows have no follow box or report icon, so setFollow is skipped for them.
                return;
            }
            // For any row that is not an article, the follow flag is read from getPost().
            setFollow(holder, item.getAuthor_id(), item.getType() == ItemBean.ArticleNumber
                    ? item.getArticle().getIs_follow() : item.getPost().getIs_follow());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void convertArticle(BaseViewHolder holder, NewInfoBean article) {
        List<String> list = article.getArticle_images();
        switch (article.getItemType()) {
            case NewInfoBean.ITEM_TEXT_IMAGE:
            case NewInfoBean.ITEM_TEXT_BIGIMAGE:
                // Single-image layouts load only the first image, passed through
                // ImageUtil.getImageW with 800. With no images, the view keeps whatever it showed
                // before.
                if (list != null && list.size() > 0) {
                    ImageLoaderHelper.loadImageByGlide((ImageView) holder.getView(R.id.imageView), ImageUtil.getImageW(list.get(0), 800), -1, null);
                }
                break;
            case NewInfoBean.ITEM_MULTI_IMAGE:
                int[] ids = {R.id.imageView1, R.id.imageView2, R.id.imageView3};
                for (int i = 0; i < ids.length; i++) {
                    ImageView imageView = (ImageView) holder.getView(ids[i]);
                    if (list != null && list.size() > i) {
                        imageView.setVisibility(View.VISIBLE);
                        ImageLoaderHelper.loadImageByGlide(imageView, ImageUtil.getImageW(list.get(i), 160), -1, null);
                    } else {
                        // INVISIBLE keeps the slot's space, so a post with 2 images shows slots 1
                        // and 2 and leaves an empty third cell; the grid does not collapse.
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            default:
                break;
        }
        PictureUtils.loadCircleImg((RoundedImageView) holder.getView(R.id.headimage), article.getUser_avatar(), -1, null);
        holder.setText(R.id.nametxt, article.getAuthor_name());
        holder.setText(R.id.home_title_tv, article.getTitle());
        holder.setText(R.id.home_comment_tv, String.format("%s评 · %s赞", article.getComment_num(), article.getLike_num()));
        ImageView img_hot = (ImageView) holder.getView(R.id.img_hot);
        if (TextUtil.isText(article.getRelation_icon())) {
            img_hot.setVisibility(View.VISIBLE);
            PictureUtils.loadCircleImg(img_hot, article.getRelation_icon(), -1, null);
        } else {
            img_hot.setVisibility(View.GONE);
        }
        holder.setText(R.id.home_hot, article.getRelation_name());
        LinearLayout hot_layout = (LinearLayout) holder.getView(R.id.hot_layout);
        // The hot row is hidden only when both the relation name and the relation icon lack text;
        // either one alone keeps it visible.
        hot_layout.setVisibility(!TextUtil.isText(article.getRelation_name()) && !TextUtil.isText(article.getRelation_icon()) ? View.GONE : View.VISIBLE);
        ((TextView) holder.getView(R.id.tiem)).setText(TimeUtils.getShortTime(article.getAdd_time()));
    }

    private void convertPost(BaseViewHolder holder, PostBean post) {
        PictureUtils.loadCircleImg((RoundedImageView) holder.getView(R.id.headimage), post.getUser_avatar(), -1, null);
        holder.setText(R.id.nametxt, post.getNickname());
        holder.setText(R.id.home_title_tv, post.getContent());
        holder.setText(R.id.home_comment_tv, String.format("%s评 · %s赞", post.getComment_num(), post.getLike_num()));
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        // getImgs never returns null, so the size check is enough.
        if (post.getImgs().size() > 0) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImageByGlide(imageView, ImageUtil.getImageW(post.getImgs().get(0).getUrl(), 800), -1, null);
        } else {
            imageView.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tiem)).setText(TimeUtils.getShortTime(post.getAdd_time()));
    }

    private void convertPlan(BaseViewHolder holder, PlanBean plan) {
        PictureUtils.loadCircleImg((RoundedImageView) holder.getView(R.id.headimage), plan.getUser_avatar(), -1, null);
        holder.setText(R.id.nametxt, plan.getNickname());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.plan_recyclerview);
        // A fresh PlanAdapter and layout manager are built on every bind, so no plan rows carry
        // over from a recycled holder.
        PlanAdapter planAdapter = new PlanAdapter(mContext);
        if (plan.getList() != null) {
            planAdapter.refreshData(plan.getList());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(planAdapter);
    }

    /**
     * 自己的内容不能举报、不能关注. The follow box shows only for authors not yet followed, and
     * never in dynamic mode.
     */
    private void setFollow(BaseViewHolder holder, int authorId, int isFollow) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.follow_cbx);
        // Compares with the logged-in user's id. Own rows hide both the report icon and the follow
        // box.
        if (authorId == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) {
            holder.getView(R.id.home_report_iv).setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            holder.getView(R.id.home_report_iv).setVisibility(View.VISIBLE);
            // The box shows, checked, only when not in dynamic mode and isFollow is 0.
            if (!isDynamic && isFollow == 0) {
                checkBox.setChecked(true);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
        }
    }
}
