/*
 * Binds CareerBean rows in a single-type list. Each row shows the team logo and name, a date
 * range, and appearances, goals and assists, along with localized column labels. It matches the
 * career case in PlayerCareerListAdapter, except that it passes -1 as the image placeholder where
 * that adapter passes a default team image.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import android.content.Context;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 *<pre>
 * <p>类说明：生涯数据列表Adapter</p>
 *</pre>
 * @类名： PlayerCareerChildListAdapter
 */
public class PlayerCareerChildListAdapter extends BaseRecyclerAdapter<CareerBean> {

    private static final String TAG = PlayerCareerChildListAdapter.class.getSimpleName();

    private Context context;

    /**
     * Label for a stint that has not ended, resolved once per adapter instance with a Chinese
     * fallback.
     */
    private final String NOW = LgTools.getString("MT_Date_SoFar", "至今");

    public PlayerCareerChildListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        CareerBean bean = getData().get(position);

        RoundedImageView avatarIv = ((RoundedImageView) holder.getView(R.id.avatarIv));
        TextView nameTv = (TextView) holder.getView(com.eldebex.R.id.nameTv);
        TextView dateAndGameNameTv = (TextView) holder.getView(com.eldebex.R.id.dateAndGameNameTv);
        TextView appearTv = (TextView) holder.getView(R.id.appearTv);           // 场次
        TextView goalTv = (TextView) holder.getView(com.eldebex.R.id.goalTv);  // 进球
        TextView assistsTv = (TextView) holder.getView(R.id.assistsTv);         // 助攻

        // The logo URL is the one CareerPreSenter filled from the local team lookup.
        ImageLoaderHelper.loadImageByGlide(avatarIv, bean.getTeam_image(), -1, null);

        // The range shows start and end joined by a hyphen. For example, a found_time of t and an
        // end_time of 0 give getYM2(t) + "-" + the "so far" label, while a nonzero end_time e
        // gives getYM2(t) + "-" + getYM2(e).
        dateAndGameNameTv.setText(String.format("%1$s-%2$s",
                TimeUtils.getYM2(bean.getFound_time()), bean.getEnd_time() == 0 ? NOW : TimeUtils.getYM2(bean.getEnd_time())));
        nameTv.setText(bean.getTeam_name());
        // Counts are converted with String.valueOf, since setText with an int would be read as a
        // string resource id.
        appearTv.setText(String.valueOf(bean.getAll_count()));
        goalTv.setText(String.valueOf(bean.getGet_score()));
        assistsTv.setText(String.valueOf(bean.getHelp_score()));


        TextView tvTeam_Enters = (TextView) holder.getView(R.id.tvTeam_Enters);
        TextView tvTeam_Goals = (TextView) holder.getView(R.id.tvTeam_Goals);
        TextView tvTeam_Assist = (TextView) holder.getView(R.id.tvTeam_Assist);

        // The labels are looked up again on every bind rather than cached.
        tvTeam_Enters.setText(LgTools.getString("MT_ChangTime", "场次"));
        tvTeam_Goals.setText(LgTools.getString("Team_Goals", "进球"));
        tvTeam_Assist.setText(LgTools.getString("Team_Assist", "助攻"));
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_player_career_child;
    }
}
