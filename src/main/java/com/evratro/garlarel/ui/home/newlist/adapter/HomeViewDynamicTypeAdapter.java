/*
 * Binds home feed entries to one of four layouts chosen by item type: 3 and 1 show one large
 * image, 2 shows up to three thumbnails, and 0 has no image step. After the image step, convert
 * fills the fields every layout shares: avatar, author, title, comment and like counts, report and
 * follow controls, the relation tag and the post time. The whole bind runs inside one try block,
 * so an exception stops the remaining steps for that row and is only printed.
 */
package com.evratro.garlarel.ui.home.newlist.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.TextUtil;

import java.util.List;

/**
 * 首页动态
 */
public class HomeViewDynamicTypeAdapter extends BaseMultiItemQuickAdapter<NewInfoBean, BaseViewHolder> {
    public HomeViewDynamicTypeAdapter(List<NewInfoBean> data) {
        super(data);
        // The shared view ids used later in convert, such as headimage, nametxt and hot_layout,
        // are looked up for every one of these four layouts.
        addItemType(3, R.layout.layout_homeitem_imagetext);
        addItemType(2, R.layout.layout_homeitem_multiimage);
        addItemType(1, R.layout.layout_homeitem_imagetext_hori);
        addItemType(0, R.layout.layout_homeitem_text);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewInfoBean item) {
        try {
            List<String> list = item.getArticle_images();
            switch (item.getItemType()) {
                case 1:
                case 3:
                    // Nothing is loaded when the image list is null or empty, so the view keeps
                    // what a recycled holder last showed.
                    if (list != null && list.size() > 0) {
                        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
                        // Only the first image is used here, requested through ImageUtil.getImageW
                        // at width 800, against 160 for the thumbnails below.
                        ImageLoaderHelper.loadImageByGlide(imageView, ImageUtil.getImageW(list.get(0), 800), -1, null);
                    }
                    break;
                case 2:
                    if (list != null && list.size() > 0) {
                        ImageView imageView = (ImageView) holder.getView(R.id.imageView1);
                        ImageView imageView2 = (ImageView) holder.getView(R.id.imageView2);
                        ImageView imageView3 = (ImageView) holder.getView(R.id.imageView3);
                        // An empty first URL hides its slot with GONE, while empty or absent
                        // second and third URLs use INVISIBLE, which keeps their space; e.g. a
                        // list of two URLs shows slots one and two and leaves slot three blank but
                        // sized.
                        imageView.setVisibility(StringUtils.isEmpty(list.get(0)) ? View.GONE : View.VISIBLE);
                        ImageLoaderHelper.loadImageByGlide(imageView, ImageUtil.getImageW(list.get(0), 160), -1, null);
                        if (list.size() >= 2) {
                            imageView2.setVisibility(StringUtils.isEmpty(list.get(1)) ? View.INVISIBLE : View.VISIBLE);
                            ImageLoaderHelper.loadImageByGlide(imageView2, ImageUtil.getImageW(list.get(1), 160), -1, null);
                        } else {
                            imageView2.setVisibility(View.INVISIBLE);
                        }
                        if (list.size() >= 3) {
                            imageView3.setVisibility(StringUtils.isEmpty(list.get(2)) ? View.INVISIBLE : View.VISIBLE);
                            ImageLoaderHelper.loadImageByGlide(imageView3, ImageUtil.getImageW(list.get(2), 160), -1, null);
                        } else {
                            imageView3.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;
            }
            PictureUtils.loadCircleImg((RoundedImageView) holder.getView(R.id.headimage), item.getUser_avatar(), -1, null);
            holder.setText(R.id.nametxt, item.getAuthor_name());
            holder.setText(R.id.home_title_tv, item.getTitle());
            // Comment and like counts fill one fixed template; e.g. 3 comments and 10 likes give
            // "3评 · 10赞".
            holder.setText(R.id.home_comment_tv, String.format("%s评 · %s赞", item.getComment_num(), item.getLike_num()));
            //自己的信息不能举报 不能关注
            if (item.getAuthor_id() == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) {
                // For the signed-in user's own entry both controls are hidden; the login bean is
                // read again on every bind.
                holder.getView(R.id.home_report_iv).setVisibility(View.GONE);
                holder.getView(R.id.follow_cbx).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.home_report_iv).setVisibility(View.VISIBLE);
                CheckBox checkBox = (CheckBox) holder.getView(R.id.follow_cbx);
                // An is_follow of 0 shows the follow box and sets it checked; any other value
                // hides it.
                if (item.getIs_follow() == 0) {
                    checkBox.setChecked(true);
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            }
            ImageView img_hot = (ImageView) holder.getView(R.id.img_hot);
            if (TextUtil.isText(item.getRelation_icon())) {
                img_hot.setVisibility(View.VISIBLE);
                PictureUtils.loadCircleImg(img_hot, item.getRelation_icon(), -1, null);
            } else {
                img_hot.setVisibility(View.GONE);
            }
            // home_hot is always made visible and given the relation name, even an empty one;
            // hot_layout below decides whether the group shows at all.
            holder.getView(R.id.home_hot).setVisibility(View.VISIBLE);
            holder.setText(R.id.home_hot, item.getRelation_name());

            LinearLayout hot_layout = (LinearLayout) holder.getView(R.id.hot_layout);
            // The tag group hides only when neither name nor icon has text; e.g. an icon with no
            // name still shows the group.
            if (!TextUtil.isText(item.getRelation_name()) && !TextUtil.isText(item.getRelation_icon())) {
                hot_layout.setVisibility(View.GONE);
            } else {
                hot_layout.setVisibility(View.VISIBLE);
            }
            TextView player_item_time = (TextView) holder.getView(R.id.tiem);
            player_item_time.setVisibility(View.VISIBLE);
            // The add time goes through TimeUtils.getShortTime on each bind, not once per item.
            player_item_time.setText(TimeUtils.getShortTime(item.getAdd_time()));
        } catch (Exception e) {
            // Views set before the failing step keep their new values, and the rest stay as the
            // recycled holder left them.
            e.printStackTrace();
        }
    }
}
