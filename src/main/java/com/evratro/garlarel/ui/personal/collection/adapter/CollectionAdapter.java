/*
 * A RecyclerView adapter that lists collected entries, one row per element of a list the caller
 * supplies. Each row shows an avatar, the author, the like and comment counts, a short time and a
 * body view. onBindViewHolder fills the fixed widgets, then setOnclick wires the clickable areas
 * to the CollectionListener, and setContentView inflates a fresh body layout chosen by the entry's
 * layout_type and swaps it into the row's content container. The adapter keeps no state of its own
 * beyond the list, the context and the listener, so clicks are only reported to the listener and
 * never change the list here.
 */
package com.evratro.garlarel.ui.personal.collection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.CollectionBean;
import com.evratro.mvpbase.mvputils.HtmlUtil;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.MyViewHolder> {
    private Context context;

    /**
     * The constructor stores this list reference as given and getItemCount reads its size, so a
     * caller that changes the list must notify the adapter itself.
     */
    private List<CollectionBean.bean> courseBeanList;
    /**
     * Every click handler calls this listener with no null check, so a non-null listener is needed
     * before any row is tapped.
     */
    private CollectionListener mListener;

    public CollectionAdapter(List<CollectionBean.bean> courseBeanList, Context context, CollectionListener listener) {
        this.courseBeanList = courseBeanList;
        this.context = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach=false keeps the RecyclerView layout params from the XML
        // root but leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
        return new MyViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CollectionBean.bean bean = courseBeanList.get(position);
        PictureUtils.loadCircleImg(holder.imageView, bean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);
        holder.title.setText(bean.getAuthor());
        holder.like_num.setText(bean.getLike_num());
        holder.comment_num.setText(bean.getComment_num());

        Drawable drawable;
        // Only is_like == 1 shows the liked icon; 0 or any other value falls back to the normal
        // thumbs-up icon.
        if(bean.getIs_like() == 1){
            drawable= context.getResources().getDrawable(R.mipmap.icon_has_like);
        }else{
            drawable= context.getResources().getDrawable(R.mipmap.maotiquanxiangqing_icon_zan_normat);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so without this call the
        // icon would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.like_num.setCompoundDrawables(drawable, null, null, null);
        String time = TimeUtils.getShortTime(bean.getAdd_time());
        holder.tiem.setText(time);
        // Listeners are re-attached on every bind so that a recycled holder reports the bean it
        // now shows rather than the one it showed before.
        setOnclick(holder, bean);
        setContentView(holder, bean, position);

    }
    /**
     * 设置界面
     */
    private void setContentView(MyViewHolder holder, CollectionBean.bean bean, int position) {
        int layout = 0;
        // layout_type picks the body layout: 0 text only, 1 one right image, 2 three images, 3 one
        // bottom image; for example type 2 gives layout_three_img.
        switch (bean.getLayout_type()) {
            case 0:
                layout = R.layout.layout_one_text;
                break;
            case 1:
                layout = R.layout.layout_one_right_img;
                break;
            case 2:
                layout = R.layout.layout_three_img;
                break;
            case 3:
                layout = R.layout.layout_one_bottom_img;
                break;
            default:

                break;

        }
        // A new body view is inflated on every bind with no root, so the root's layout_*
        // attributes from the XML are not applied.
        View convertView = LayoutInflater.from(context).inflate(layout, null);
        switch (bean.getLayout_type()) {
            case 1:

                // Types 1, 2 and 3 all read element 0 of article_images, so those entries need at
                // least one image.
                ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView), bean.getArticle_images().get(0), -1, null);

                break;
            case 2:

                ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView1), bean.getArticle_images().get(0), -1, null);
                // For two images, imageView1 and imageView2 are filled and imageView3 is hidden;
                // for three or more, only the first three are shown.
                if (bean.getArticle_images().size() >= 2) {
                    ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView2), bean.getArticle_images().get(1), -1, null);
                }
                if (bean.getArticle_images().size() >= 3) {
                    ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView3), bean.getArticle_images().get(2), -1, null);
                } else {
                    convertView.findViewById(R.id.imageView3).setVisibility(View.GONE);
                }
                break;
            case 3:

                ImageLoaderHelper.loadImageByGlide(convertView.findViewById(R.id.imageView), ImageUtil.getImageW(bean.getArticle_images().get(0),260), -1, null);
                break;
            default:

                break;

        }

        TextView contentText = convertView.findViewById(R.id.home_title_tv);
        // HTML tags are stripped from the title, so it shows as plain text rather than being
        // rendered.
        String text = HtmlUtil.delHTMLTag(bean.getTitle());
        contentText.setText(text);
        // The container is cleared before adding, otherwise a recycled row would stack the bodies
        // of every entry it has shown.
        holder.mContent.removeAllViews();
        holder.mContent.addView(convertView);
    }
    private void setOnclick(MyViewHolder holder, CollectionBean.bean item) {
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.AttentionBack(item);
            }
        });

        holder.like_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.LikeBack(item);
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.ShareBack(item);
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.ItemBack(item);
            }
        });
        holder.comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.CommentBack(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;
        TextView collect,like_num,comment_num;
        LinearLayout mContent;
        LinearLayout item;
        ImageView share;
        TextView tiem;
        ImageView imageinfo_tv;


        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.title);
            // The content container id comes from com.necer.R rather than the app's R, so
            // item_collection must use that id.
            mContent = itemView.findViewById(com.necer.R.id.content);
            like_num = itemView.findViewById(R.id.like_num);
            comment_num = itemView.findViewById(R.id.comment_num);
            imageinfo_tv=itemView.findViewById(R.id.imageinfo_tv);
            tiem = itemView.findViewById(R.id.tiem);
            collect = itemView.findViewById(R.id.collect);
            share = itemView.findViewById(R.id.share);
            item = itemView.findViewById(R.id.item);

        }

    }


    /**
     * One callback per clickable area of a row, and each receives the bean bound to that row at
     * its last bind.
     */
    public interface CollectionListener {
        void AttentionBack(CollectionBean.bean item);

        void LikeBack(CollectionBean.bean item);

        void ShareBack(CollectionBean.bean item);
        void ItemBack(CollectionBean.bean item);
        void CommentBack(CollectionBean.bean item);
    }

}
