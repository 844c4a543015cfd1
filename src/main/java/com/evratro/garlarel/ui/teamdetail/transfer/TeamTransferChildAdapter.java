/*
 * Binds one member row per TeamMemberBean: an avatar loaded through Glide with a default team
 * icon, the name, an info line and a formatted transfer date.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.teamdetail.lineup.TeamMemberBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class TeamTransferChildAdapter extends BaseRecyclerAdapter<TeamMemberBean> {

    private static final String TAG = TeamTransferChildAdapter.class.getSimpleName();

    /**
     * The suffix placed after the age is resolved once per adapter, by key with a fallback.
     */
    private final String PLAYER_SUI = LgTools.getString("Player_Sui","岁");

    private Context context;

    public TeamTransferChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_team_transfer_child;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, final int position) {
        TeamMemberBean bean = getData().get(position);
        ImageView avatarIv = (ImageView) holder.getView(R.id.avatarIv);
        // This id comes from com.eldebex.R; the other views use com.evratro.garlarel.R.
        TextView nameTv = (TextView) holder.getView(com.eldebex.R.id.nameTv);
        TextView infoTv = (TextView) holder.getView(R.id.infoTv);
        TextView timeTv = (TextView) holder.getView(R.id.timeTv);
        // Passes the default team icon resource along with the image source.
        ImageLoaderHelper.loadImageByGlide(avatarIv, bean.getImage(), R.mipmap.icon_defual_ballteam, null);
        nameTv.setText(bean.getPerson_name());
        // Joins age plus suffix, position and country with middle dots. For example, age 25,
        // position "F" and country "Z" give "25" + suffix + " · F · Z". Because the age uses %1$d,
        // it must be an integral number or format throws.
        infoTv.setText(String.format("%1$d"+PLAYER_SUI +" · %2$s · %3$s", bean.getAge(), bean.getPosition(), bean.getCountry()));
        // The transfer time is formatted through TimeUtils.getyyyy_MM_dd.
        timeTv.setText(TimeUtils.getyyyy_MM_dd(bean.getTran_time()));
    }
}
