/*
 * Binds WorksBean articles into four layouts picked by each item's getItemType: 0 text, 1 single
 * image below, 2 multi-image, 3 single image on the right. convert loads images only for types 1,
 * 2 and 3. It then writes the title, the status with update time, and the read, comment and like
 * counts for every type. The more button passes the item to WorksListenrImp for a popup. An
 * exception during binding is printed, and the rest of that row is left unwritten.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.WorksBean;
import com.evratro.mvpbase.mvputils.ImageUtil;

import java.util.List;

public class WorksViewTypeAdapter extends BaseMultiItemQuickAdapter<WorksBean, BaseViewHolder> {

    private WorksListenrImp worksListenrImp;

    public WorksViewTypeAdapter(List<WorksBean> data, WorksListenrImp worksListenrImp) {
        super(data);
        // addItemType maps an item type to the layout used for it; the quick adapter inflates by
        // the value each item returns from getItemType.
        addItemType(3, R.layout.layout_worksitem_imagetext);//单图-图在右面
        addItemType(2, R.layout.layout_worksitem_multiimage);//多图
        addItemType(1, R.layout.layout_worksitem_imagetext_hori);//单图-图在下方
        addItemType(0, R.layout.layout_worksitem_text);//文字
        this.worksListenrImp = worksListenrImp;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorksBean item) {
        try {
            String imgUrl = "";
            List<String> imgPaths = item.getArticle_images();
            switch (item.getItemType()) {
                // Types 3 and 1 share one path because both layouts hold a single imageView; only
                // the first path is loaded, with width value 500.
                case 3://单图右侧
                case 1:
                    if (imgPaths != null && imgPaths.size() > 0) {
                        imgUrl = imgPaths.get(0);
                        ImageView img = helper.getView(R.id.imageView);
                        String url = ImageUtil.getImageW(imgUrl, 500);
                        ImageLoaderHelper.loadImageByGlide(img, url, -1, null);
                    }
                    break;
                case 2://多图
                    // Up to three paths fill imageView1 to imageView3 in order; for example, two
                    // paths fill imageView1 and imageView2 and leave imageView3 unwritten.
                    if (imgPaths != null && imgPaths.size() > 0) {
                        imgUrl = imgPaths.get(0);
                        String url = ImageUtil.getImageW(imgUrl, 260);
                        ImageLoaderHelper.loadImageByGlide((ImageView) helper.getView(R.id.imageView1), url, -1, null);
                        if (imgPaths.size() >= 2) {
                            ImageLoaderHelper.loadImageByGlide((ImageView) helper.getView(R.id.imageView2), ImageUtil.getImageW(imgPaths.get(1), 260), -1, null);
                        }
                        if (imgPaths.size() >= 3) {
                            ImageLoaderHelper.loadImageByGlide((ImageView) helper.getView(R.id.imageView3), ImageUtil.getImageW(imgPaths.get(2), 260), -1, null);
                        }
                    }
                    break;
            }
            // Runs for every type, including 0, which has no case in the switch.
            helper.setText(R.id.home_title_tv, item.getTitle());
            // Status string and long-form update time joined by " . ".
            helper.setText(R.id.home_comment_tv, String.format("%s . %s", item.getArticleStatus(),
                    TimeUtils.getLongTime(item.getUpdate_time())));
            helper.setText(R.id.read_tv, String.format("%s", item.getView_num()));
            helper.setText(R.id.pinglun_tv, String.format("%s", item.getComment_num()));
            helper.setText(R.id.dianzan_tv, String.format("%s", item.getLike_num()));

            // A new listener is set on each bind so that it refers to the item now bound to this
            // holder.
            helper.getView(R.id.more_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    worksListenrImp.showPopWindows(v, item);
                }
            });
        } catch (Exception e) {
            // Any exception stops binding at the failing call; fields after it keep whatever the
            // holder already showed.
            e.printStackTrace();
        }
    }

    public interface WorksListenrImp {
        void showPopWindows(View view, WorksBean article);
    }
}
