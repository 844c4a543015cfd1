/*
 * Binds each search result to one of five layouts chosen by its item type, then fills in the
 * author, title, counts, time, avatar and relation views shared by the layouts. Types 3 and 1 load
 * the first article image, type 2 loads up to three, and types 0 and 5 load none. The report and
 * follow controls are shown or hidden by comparing the item with the logged-in user id. An
 * exception during binding is printed, and that row stays as far as it got.
 */
package com.evratro.garlarel.ui.search.fragment.news;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.TextUtil;

import java.util.List;

/**
 * @description 搜索文章列表适配器
 */
public class NewsSearchAdapter extends BaseMultiItemQuickAdapter<NewInfoBean, BaseViewHolder> {


    /**
     * The list reference goes to the base adapter as its data. The fragment passes the presenter's
     * own list, so presenter edits appear after a notify. Each item's getItemType picks the layout
     * registered below.
     */
    public NewsSearchAdapter(List<NewInfoBean> data) {
        super(data);
        addItemType(3, R.layout.layout_homeitem_imagetext); //图文类型
        addItemType(2, R.layout.layout_homeitem_multiimage); //多图类型
        addItemType(1, R.layout.layout_homeitem_imagetext_hori); //横向图文类型

        addItemType(0, R.layout.layout_homeitem_text); //纯文本类型
        addItemType(5, R.layout.item_cirlefollow); //关注类型
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewInfoBean item) {
        try {
            List<String> images;
            images = item.getArticle_images();

            // Types 0 and 5 fall through without loading any image.
            switch (item.getItemType()) {
                case 3: //图文样式
                case 1: //横向图文样式
                    if (images != null && images.size() > 0) {
                        ImageLoaderHelper.loadImageByGlide((ImageView) baseViewHolder.getView(R.id.imageView), images.get(0)
                                , -1, null);
                    }
                    break;
                case 2: //多图样式
                    // Each extra image loads only if it exists: two images fill imageView1 and
                    // imageView2, and imageView3 is not loaded.
                    if (images != null && images.size() > 0) {
                        ImageLoaderHelper.loadImageByGlide((ImageView) baseViewHolder.getView(R.id.imageView1), images.get(0)
                                , -1, null);
                        if (images.size() >= 2) {
                            ImageLoaderHelper.loadImageByGlide((ImageView) baseViewHolder.getView(R.id.imageView2), images.get(1)
                                    , -1, null);
                        }
                        if (images.size() >= 3) {
                            ImageLoaderHelper.loadImageByGlide((ImageView) baseViewHolder.getView(R.id.imageView3), images.get(2)
                                    , -1, null);
                        }
                    }
                    break;
            }

            baseViewHolder.setText(R.id.nametxt, item.getAuthor_name());
            baseViewHolder.setText(R.id.home_hot, item.getRelation_name());
            // getViewOrNull is used because not every layout has these views. The plain getView
            // calls further down assume the view exists, and if one is missing the catch ends
            // binding for that row.
            if (baseViewHolder.getViewOrNull(R.id.home_title_tv) != null)
                baseViewHolder.setText(R.id.home_title_tv, item.getTitle());

            if (baseViewHolder.getViewOrNull(R.id.home_comment_tv) != null)
                baseViewHolder.setText(R.id.home_comment_tv, String.format("%s评 · %s赞", item.getComment_num(), item.getLike_num()));

            if (baseViewHolder.getViewOrNull(R.id.comment_report_tv) != null)
                baseViewHolder.setVisible(R.id.comment_report_tv, GarlaRelManager.getLoginManager().getLoginBean().getUser_id() != item.getUser_id());

            CheckBox dockingBox = (CheckBox) baseViewHolder.getView(R.id.follow_cbx);

            //自己发的文章不显示举报和关注
            if (item.getAuthor_id() == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) {
                baseViewHolder.getView(R.id.home_report_iv).setVisibility(View.GONE);
                dockingBox.setVisibility(View.GONE);
            } else {
                baseViewHolder.getView(R.id.home_report_iv).setVisibility(View.VISIBLE);
                dockingBox.setVisibility(View.VISIBLE);
                if (item.getIs_follow() == 0) {
                    dockingBox.setVisibility(View.VISIBLE);
                } else {
                    dockingBox.setVisibility(View.GONE);
                }
            }
            TextView titme = (TextView) baseViewHolder.getView(R.id.tiem);
            titme.setVisibility(View.VISIBLE);
            titme.setText(TimeUtils.getShortTime(item.getAdd_time()));
            PictureUtils.loadCircleImg((ImageView) baseViewHolder.getView(R.id.headimage), item.getUser_avatar(), -1, null);
            baseViewHolder.setText(R.id.home_hot, item.getRelation_name());
            ImageView hot = (ImageView) baseViewHolder.getView(R.id.img_hot);
            // The relation icon is loaded only when TextUtil.isText accepts its value, and hidden
            // otherwise.
            if (TextUtil.isText(item.getRelation_icon())) {
                hot.setVisibility(View.VISIBLE);
                PictureUtils.loadCircleImg(hot, item.getRelation_icon(), -1, null);
            } else {
                hot.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
