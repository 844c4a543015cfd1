/*
 * Binds a list of fan or subscription entries to rows of the item_my_fans layout, showing each
 * entry's nickname, introduction, round avatar and a follow-state button. The constructor keeps
 * the caller's list reference, so item count and binding read that list directly and the caller
 * must notify after changing it. Every user action goes to the FansListener: a tap on the row area
 * calls OnClickItem, and a tap on the status button calls Subscribed or FansCancelSuccess
 * depending on is_subscribe, with the tab value "1". The adapter never changes is_subscribe
 * itself, so the button changes look only after the data is updated and rebound.
 */
package com.evratro.garlarel.ui.personal.fans.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.fans.bean.FansAndSubscribeBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class FansAdapter extends RecyclerView.Adapter<FansAdapter.MyViewHolder> {

    private List<FansAndSubscribeBean> courseBeanList;
    private Context context;
    private FansListener mListener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;//头像
        TextView txtName,txtintroduction,status;
        LinearLayout cl_personal;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            txtName = view.findViewById(R.id.txtName);
            txtintroduction = view.findViewById(R.id.txtintroduction);
            status = view.findViewById(R.id.status);
            cl_personal = view.findViewById(R.id.cl_personal);

        }
    }

    public FansAdapter(List<FansAndSubscribeBean> courseBeanList, Context context,FansListener mListener) {
        this.courseBeanList = courseBeanList;
        this.mListener=mListener;
        this.context=context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FansAndSubscribeBean bean = courseBeanList.get(position);
        // The status button is styled first, and both branches set its text, colour, icon and
        // background, so a recycled holder keeps nothing from the entry it showed before.
        Follow(holder,bean);
        holder.txtName.setText(bean.getNickname());
        holder.txtintroduction.setText(bean.getBrief_introduction());

        PictureUtils.loadCircleImg(holder.imageView,bean.getUser_avatar(),R.mipmap.icon_defual_ballteam,null);

        // A new listener is set on every bind so the click carries the bean for the current
        // position, not the bean from an earlier use of this holder.
        holder.cl_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnClickItem(bean);
            }
        });

    }
    //关注
    private void Follow(MyViewHolder holder, FansAndSubscribeBean bean) {
        // Only 1 gets the first style. Every other value gets the icon style.
        if(bean.is_subscribe()==1){
            holder.status.setText("已关注");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_item_text));
            holder.status.setCompoundDrawables(null, null, null, null);
            holder.status.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_has_guanzhu));
        }else {
            holder.status.setText("关注");
            holder.status.setTextColor(context.getResources().getColor(R.color.dialog_text_border));
            // setCompoundDrawables does not size the drawable, and its bounds start empty, so they
            // are set to its minimum width and height below before it is attached; without that
            // the icon would not show.
            Drawable dw = context.getResources().getDrawable(R.mipmap.maotiquan_icon_guanzhu);
            holder.status.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_guanzhu));
            dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
            holder.status.setCompoundDrawables(dw,null, null, null);
        }
        // is_subscribe is read again at tap time, so the choice between follow and unfollow uses
        // the bean's value when the button is pressed, not the value it had when the row was
        // styled.
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bean.is_subscribe()==1){
                    //粉丝取消关注
                    mListener.FansCancelSuccess(bean.getUser_id(),"1");
                }else {
                    //粉丝关注
                    mListener.Subscribed(bean.getUser_id(),"1");
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    public interface FansListener {
        //关注
        void Subscribed(int user_id,String from_tab);
        //取消关注
        void FansCancelSuccess(int user_id,String from_tab);
        //进入用户主页
        void OnClickItem(FansAndSubscribeBean bean);
    }
}
