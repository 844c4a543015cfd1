/*
 * Lists circles that can be picked, each row with a logo, name, two counters and a "select"
 * button. Picking posts the row's CommunityCirBean on the default EventBus and then calls the
 * optional listener passed to the second constructor.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class SelectCirlistAdapter extends BaseRecyclerAdapter<CommunityCirBean> {
    private Context context;
    View.OnClickListener selListener;
    private int chosePosition;

    public SelectCirlistAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public SelectCirlistAdapter(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        selListener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_cirledata;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        TextView addActionTv = holder.getView(R.id.actionTv);
        // The label, icon, colour and background are all reset on every bind, so recycled rows all
        // look the same.
        addActionTv.setText("选择");
        addActionTv.setCompoundDrawablesWithIntrinsicBounds(com.evratro.garlarel.R.mipmap.add_white, 0, 0, 0);
        ImageView cirLogoIv = holder.getView(com.evratro.garlarel.R.id.cirLogoIv);
        TextView titleTv = holder.getView(R.id.titleTv);
        TextView tieziTV = holder.getView(com.evratro.garlarel.R.id.tieziTv);
        TextView fansTV = holder.getView(com.evratro.garlarel.R.id.fensiTv);
        CommunityCirBean bean = getData().get(position);
        ImageLoaderHelper.loadImageByGlide(cirLogoIv, bean.getCircle_icon(), -1,null);
        titleTv.setText(bean.getCircle_name());
        // A type equal to "circle" picks the first wording for both counters, and any other type,
        // null included, picks the second. For example, a circle with 12 posts shows the first
        // wording with 12.
        tieziTV.setText(String.format("circle".equals(bean.getType())?"帖子 %d条":"讨论  %d",bean.getCircle_post_num()));
        fansTV.setText(String.format("circle".equals(bean.getType())?"粉丝 %d":"关注  %d",bean.getCircle_follower_num()));
        addActionTv.setOnClickListener(listener);
        addActionTv.setTextColor(Color.parseColor("#ffffff"));
        addActionTv.setBackground(SkinCompatResources.getDrawable(context,com.evratro.garlarel.R.drawable.shape_send));
        // The bean is stored as a tag so the shared click listener knows which circle was chosen.
        addActionTv.setTag(bean);
    }

    /**
     * The bean is posted on EventBus first. Subscribers using the default posting thread mode get
     * it before the optional listener is called. When no listener was given, only the event is
     * sent.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            CommunityCirBean tag = (CommunityCirBean) view.getTag();
            EventBus.getDefault().post(tag);
            if (null != selListener) {
                selListener.onClick(view);
            }
        }
    };
}
