/*
 * Renders each FansSearchBean from a list it shares with its owner as a row with avatar, nickname,
 * introduction and a follow button, and forwards row and button taps to a FansListener.
 * onBindViewHolder reads the bean at the position and hands it to Follow. Follow styles the button
 * for the bean's follow state, wires its click, and hides it on the signed-in user's own row. The
 * adapter only reads the list and the follow flags. For a button to change, the listener's owner
 * must update the list and notify the adapter.
 */
package com.evratro.garlarel.ui.search.fragment.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.manager.GarlaRelManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.view.ResourcesUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class UserFansAdapter extends RecyclerView.Adapter<UserFansAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied; the owner fills and clears this same list, so getItemCount
     * and binding read its current contents.
     */
    private List<FansSearchBean> courseBeanList;
    private FansListener mListener;
    private Context context;

    public UserFansAdapter(List<FansSearchBean> courseBeanList, Context context, FansListener mListener) {
        this.courseBeanList = courseBeanList;
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_fans, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FansSearchBean bean = courseBeanList.get(position);
        Follow(holder, bean);
        holder.txtName.setText(bean.getNickname());
        holder.txtintroduction.setText(bean.getBrief_introduction());
        // The avatar is drawn as a circle, with the default team icon passed as the default image.
        PictureUtils.loadCircleImg(holder.imageView,bean.getUser_avatar(), ResourcesUtil.getResource(context, R.mipmap.icon_defual_ballteam),null);
        holder.cl_personal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean captured at bind time is passed, so the listener gets the row's data
                // without looking up a position.
                mListener.OnClickItem(bean);
            }
        });
    }


    /**
     * Sets the follow button's text, colour, background and icon from isIs_follow. It also
     * installs the click that picks follow or unfollow, and decides whether the button shows at
     * all.
     */
    private void Follow(MyViewHolder holder, final FansSearchBean bean) {
        if (bean.isIs_follow()) {
            holder.status.setText("已关注");
            holder.status.setTextColor(context.getResources().getColor(R.color.color_item_text));
            // Clears the icon that a recycled holder may still carry from an earlier bind in the
            // unfollowed state.
            holder.status.setCompoundDrawables(null, null, null, null);
            holder.status.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_has_guanzhu));
        } else {
            holder.status.setText("关注");
            holder.status.setTextColor(context.getResources().getColor(R.color.dialog_text_border));
            Drawable ConnectOutlined = context.getResources().getDrawable(R.mipmap.maotiquan_icon_guanzhu);
            holder.status.setBackground(SkinCompatResources.getDrawable(context, R.drawable.bg_guanzhu));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the icon has empty bounds and does not show.
            ConnectOutlined.setBounds(0, 0, ConnectOutlined.getMinimumWidth(), ConnectOutlined.getMinimumHeight());
            holder.status.setCompoundDrawables(ConnectOutlined, null, null, null);
        }
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decides on the bound bean's flag when clicked: a followed row asks to unfollow,
                // any other row asks to follow, both passing the row's user id.
                if (bean.isIs_follow()) {
                    mListener.FansCancelSuccess(bean.getUser_id());
                } else {
                    mListener.Subscribed(bean.getUser_id());
                }
            }
        });
        // Hides the button on the row whose id equals the logged-in user's id, so nobody is
        // offered to follow themselves; ids are compared as ints.
        if (bean.getUser_id() == GarlaRelManager.getLoginManager().getLoginBean().getUser_id()) {
            holder.status.setVisibility(View.GONE);
        } else {
            holder.status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtName, txtintroduction, status;
        LinearLayout cl_personal;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtintroduction = (TextView) view.findViewById(R.id.txtintroduction);
            status = (TextView) view.findViewById(R.id.status);
            cl_personal = (LinearLayout) view.findViewById(R.id.cl_personal);
        }

    }

    /**
     * Implemented by the owning fragment; the int passed to Subscribed and FansCancelSuccess is
     * the row's user id.
     */
    public interface FansListener {
        public void OnClickItem(FansSearchBean bean);

        public void Subscribed(int subject_id);

        public void FansCancelSuccess(int subject_id);

    }


}
