/*
 * Binds each TeamScheduleBean to a match row: a date header, kick-off time, tournament and round,
 * both teams with logos and scores, and a collect button. The date header appears only when a
 * row's year_time differs from the previous row's, so rows must arrive grouped by date for one
 * header per date. A successful collect posts a NowBean with the match id and collect flag, and an
 * AttentionCountBean, on EventBus after reporting an analytics event.
 */
package com.evratro.garlarel.ui.teamdetail.schedule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.utils.TimeUtils2;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.game.home.bean.AttentionCountBean;
import com.evratro.garlarel.view.CollectImageView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class TeamScheduleAdapter extends BaseRecyclerAdapter<TeamScheduleBean> {
    private static final String TAG = TeamScheduleAdapter.class.getSimpleName();
    private Context context;

    public TeamScheduleAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_team_schedule;
    }

    @Override
    public void bindView(RecyclerViewHolder helper, int position) {
        TeamScheduleBean item = getData().get(position);
        TextView dateAndGameNameTv = helper.getView(R.id.dateAndGameNameTv);
        TextView timeTv = helper.getView(com.evratro.garlarel.R.id.timeTv);
        TextView sessionNoTv = helper.getView(com.evratro.garlarel.R.id.sessionNoTv);
        TextView roundTv = helper.getView(R.id.roundTv);
        TextView teamAnameTv = helper.getView(com.evratro.garlarel.R.id.teamAnameTv);
        TextView scoreATv = helper.getView(R.id.scoreATv);
        TextView scoreBTv = helper.getView(R.id.scoreBTv);
        ImageView teamLogoAIv = helper.itemView.findViewById(R.id.teamLogoAIv);
        ImageView teamLogoBIv = helper.itemView.findViewById(com.evratro.garlarel.R.id.teamLogoBIv);
        TextView teamBnameTv = helper.getView(com.evratro.garlarel.R.id.teamBnameTv);
        CollectImageView collectIv = helper.getView(com.evratro.garlarel.R.id.collectIv);
        String date = item.getYear_time();
        // Show the date header only on the first item of each date
        if (position > 0) {
            TeamScheduleBean lastItem = getData().get(position - 1);
            // Example: year_time values X, X, Y show the header on rows 0 and 2 and hide it on row
            // 1; equal dates that are not adjacent each get their own header.
            if (date.equals(lastItem.getYear_time())) {
                // Both branches set visibility because a recycled row keeps its previous
                // visibility.
                dateAndGameNameTv.setVisibility(View.GONE);
            } else {
                dateAndGameNameTv.setVisibility(View.VISIBLE);
            }
        } else {
            dateAndGameNameTv.setVisibility(View.VISIBLE);
        }
        // Clears any click listener left on a recycled row.
        dateAndGameNameTv.setOnClickListener(null);
        dateAndGameNameTv.setText(date);
        timeTv.setText(TimeUtils2.INSTANCE.getMMDD_HHMM(item.getStart_time()));
        sessionNoTv.setText(item.getCh_name());
        roundTv.setText(item.getRound());
        teamAnameTv.setText(item.getTeam_main_name());
        // Scores appear only when is_start is 1; any other value shows dashes, so unset scores are
        // not displayed as real numbers.
        if (item.getIs_start() == 1) {
            scoreATv.setText(String.valueOf(item.getTeam_main_score()));
            scoreBTv.setText(String.valueOf(item.getTeam_cust_score()));
        } else {
            scoreATv.setText("-");
            scoreBTv.setText("-");
        }

        // Both logo loads pass the default team icon resource along with the image from the
        // database.
        ImageLoaderHelper.loadImageByGlide(teamLogoAIv, item.getMain_images(), com.evratro.garlarel.R.mipmap.icon_defual_ballteam, null);
        ImageLoaderHelper.loadImageByGlide(teamLogoBIv, item.getCust_images(), com.evratro.garlarel.R.mipmap.icon_defual_ballteam, null);
        teamBnameTv.setText(item.getTeam_cust_name());

        collectIv.setParams(item.getId(), 1, 1, item.isIs_collect());
        collectIv.setNeed2NoticeForCancel(true);
        // The callback below casts its object to TeamScheduleBean, which matches the bean stored
        // as the tag here.
        collectIv.setTag(item);
        // A new callback is set on every bind and replaces the one left on a recycled row.
        collectIv.setCollectCallBack(new CollectImageView.CollectCallBack() {
            @Override
            public void onSuccess(CollectImageView button, Object object) {

                FireBaseTools.getInstance().report("TeamProfile_BtnFolloewMatch");
                if (object != null) {
                    TeamScheduleBean item = (TeamScheduleBean) object;
                    // Uses the bean passed to the callback, not the one captured when this row was
                    // bound.
                    EventBus.getDefault().post(new NowBean(item.getId(), item.isIs_collect()));
                    EventBus.getDefault().post(new AttentionCountBean());

                }
            }

            @Override
            public void onFaile() {

            }
        });

    }
}
