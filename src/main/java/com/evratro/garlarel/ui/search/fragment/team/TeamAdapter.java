/*
 * Binds each TeamBean in the adapter's data list to a row that shows the team logo, the team name
 * and a fixed action label. A tap on the action view is passed to the Listener with the row's
 * position. The owner looks that position up in its own list, so that list and the adapter's data
 * must stay in the same order.
 */
package com.evratro.garlarel.ui.search.fragment.team;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class TeamAdapter extends BaseRecyclerAdapter<TeamBean> {

    private static final String TAG = TeamAdapter.class.getSimpleName();

    private Context context;

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    private View.OnClickListener actionsOnClickListener;

    /**
     * Receives action taps. It is called without a null check, so the constructor must be given a
     * non-null listener.
     */
    private Listener mListner;

    public interface Listener {
        void clickItem(int position);
    }

    public TeamAdapter(Context _context, Listener listener) {
        super(_context);
        context = _context;
        mListner = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_team_data;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, final int position) {
        FollowTextView actionTv = (FollowTextView) holder.getView(R.id.actionTv);
        ImageView logoIv = (ImageView) holder.getView(com.evratro.garlarel.R.id.cirLogoIv);
        TextView titleTv = (TextView) holder.getView(R.id.titleTv);

        ConstraintLayout layout = (ConstraintLayout) holder.getView(com.evratro.garlarel.R.id.layout);

        // Reads the item at the bound position. The click handler below captures this same
        // position, so it reports the index the row had when it was bound.
        TeamBean bean = getData().get(position);

        actionTv.setText("查看");
        actionTv.setTextColor(SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.color_edit_border));
        actionTv.setBackground(SkinCompatResources.getDrawable(context, com.evratro.garlarel.R.drawable.bg_guanzhu));
        actionTv.setNeed2NoticeForCancel(true);
        // Loads the logo with Glide, passing the default team icon as the fallback image.
        ImageLoaderHelper.loadImageByGlide(logoIv, bean.getTeam_image_leyu(),
                com.evratro.garlarel.R.mipmap.icon_defual_ballteam, null);
        titleTv.setText(bean.getTeam_name());
        actionTv.setTag(bean);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListner.clickItem(position);
            }
        });
    }
}
