/*
 * Shows a person's article list, one row per NewInfoBean with a title, an optional first image and
 * a time-and-comment-count line. The count line uses a format string built once in the constructor
 * and reused for every row.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.eldebex.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.home.bean.NewInfoBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class PersonArticlelistAdapter extends BaseRecyclerAdapter<NewInfoBean> {
    private static final String TAG = PersonArticlelistAdapter.class.getSimpleName();

    private String countFormat;
    /**
     * Used for skin colour lookups during binding.
     */
    private Context context;

    public PersonArticlelistAdapter(Context context) {
        super(context);
        this.context = context;
        StringBuilder stringBuilder = new StringBuilder(" · ");
        // Builds the shared format: " · " with "%s" inserted in front and "%d评论" appended gives
        // "%s · %d评论", so each row prints the short time, a dot separator and the comment count.
        countFormat = stringBuilder.insert(0, "%s").append("%d评论").toString();
    }


    @Override
    public void bindView(RecyclerViewHolder holder, int pos) {
        // getArticle_images is dereferenced without a null check, so each bean must carry a
        // non-null image list.
        final NewInfoBean newInfoBean = getData().get(pos);

        QMUIQQFaceView contentTv = holder.getView(R.id.contentTv);
        ImageView artImgIV = holder.getView(com.evratro.garlarel.R.id.artImgIv);
        TextView timeCommentTv = holder.getView(com.evratro.garlarel.R.id.timeCommentTv);

        contentTv.setText(newInfoBean.getTitle());
        contentTv.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.color_web_font));

        if (newInfoBean.getArticle_images().size() > 0) {
            // Visibility is set in both branches so a recycled row never keeps an image slot from
            // an earlier article.
            artImgIV.setVisibility(View.VISIBLE);

            ImageLoaderHelper.loadImageByGlide(artImgIV, newInfoBean.getArticle_images().get(0), -1, null);
        } else {
            artImgIV.setVisibility(View.GONE);
        }

        // %d requires getComment_num to return an integral value, or String.format throws
        // IllegalFormatConversionException.
        timeCommentTv.setText(String.format(countFormat, TimeUtils.getShortTime(newInfoBean.getAdd_time()),
                newInfoBean.getComment_num()));
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_personal_art;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
