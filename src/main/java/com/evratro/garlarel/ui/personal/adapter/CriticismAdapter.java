/*
 * Binds a list of CriticismBean.bean entries into item_criticism rows. Each row shows the avatar,
 * the nickname, the title with HTML tags stripped, the comment count, the user's own reply after a
 * fixed label, a short time and the first attached image. The adapter does not handle taps itself.
 * Taps on the whole row, the comment count and the avatar are each passed to the CriticismListener
 * along with the entry bound to that row, so the host screen decides what each tap does.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.CriticismBean;
import com.evratro.mvpbase.mvputils.HtmlUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class CriticismAdapter extends RecyclerView.Adapter<CriticismAdapter.MyViewHolder> {
    private Context context;

    /**
     * This is the list the caller passed in, held by reference and not copied. Row count and
     * binding read it directly, so any change the caller makes must be followed by a notify call
     * on this adapter.
     */
    private List<CriticismBean.bean> courseBeanList;
    private CriticismListener mListener;

    public CriticismAdapter(List<CriticismBean.bean> courseBeans, Context context, CriticismListener criticismListener) {
        this.courseBeanList = courseBeans;
        this.context = context;
        this.mListener = criticismListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_criticism, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final CriticismBean.bean bean = courseBeanList.get(position);
        PictureUtils.loadCircleImg(holder.imageView, bean.getUser_avatar(),R.mipmap.icon_defual_ballteam,null);
        holder.title.setText(bean.getNickname());
        holder.content.setText(HtmlUtil.delHTMLTag(bean.getTitle()));

        holder.comment_num.setText(bean.getComment_num());

        holder.comment_text.setText("我的回复："+ bean.getComment_text());
        holder.comment_text.setEnabled(false);

        String timee = TimeUtils.getShortTime(bean.getAdd_time());
        holder.tiem.setText(timee);

        // The path defaults to empty and the image view is hidden when the entry has no images.
        // With images, only the first is used, so three images give img.get(0). getImg() must
        // return a non-null list, or size() throws.
        String path = "";
        if (bean.getImg().size() != 0) {
            path = bean.getImg().get(0);
            holder.imageinfo_tv.setVisibility(View.VISIBLE);
        } else {
            holder.imageinfo_tv.setVisibility(View.GONE);
        }
        // The loader runs in both branches, so a recycled holder always gets a new load request
        // and never keeps an earlier row's request.
        ImageLoaderHelper.loadImageByGlide(holder.imageinfo_tv,path,-1,null);
        // Listeners are attached again on every bind, so a recycled holder reports the entry bound
        // now and not one from an earlier position.
        setOnclick(holder,bean);
    }
    private void setOnclick(final MyViewHolder holder,final CriticismBean.bean bean){
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.ItemBack(bean);
            }
        });
        holder.comment_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.CommentBack(bean);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.ImagViewBack(bean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding never has to search the view tree
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imageinfo_tv;
        TextView title, content, comment_num, tiem, comment_text;
        LinearLayout item;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            comment_num = view.findViewById(R.id.comment_num);
            imageinfo_tv = view.findViewById(R.id.imageinfo_tv);
            tiem = view.findViewById(R.id.tiem);
            comment_text = view.findViewById(R.id.comment_text);
            item = view.findViewById(R.id.item);
        }
    }
    /**
     * Has one callback per clickable view. Each callback receives the bean of the row that was
     * tapped, not its position.
     */
    public interface CriticismListener {
        void ItemBack(CriticismBean.bean bean);
        void CommentBack(CriticismBean.bean bean);
        void  ImagViewBack(CriticismBean.bean bean);
    }
}
