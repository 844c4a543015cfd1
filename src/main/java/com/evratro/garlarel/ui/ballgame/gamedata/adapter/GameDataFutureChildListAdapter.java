/*
 * Draws one row per GameDataFutureChildBean: a formatted date with the match name, both teams'
 * names and logos, the result text and an interval value, all in one skin text color. The row
 * background alternates with position. Tapping a row posts the row's item object to the default
 * EventBus, so the click is handled by whatever subscribes to that bean's type.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureChildBean;
import com.evratro.garlarel.view.TeamHeadView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class GameDataFutureChildListAdapter extends BaseRecyclerAdapter<GameDataFutureChildBean> {
    private static final String TAG = GameDataFutureChildListAdapter.class.getSimpleName();

    private Context context;

    private int table_item_bg1;
    private int table_item_bg2;

    {
        table_item_bg1 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.bg_table_header);
        table_item_bg2 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.table_bg);
    }

    public GameDataFutureChildListAdapter(Context context) {
        super(context);
        this.context = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                // The item object from the base adapter is posted unchanged, and subscribers pick
                // it up by its type.
                EventBus.getDefault().post(o);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_gamedata_future_tableheader;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameDataFutureChildBean bean = getData().get(position);
        TextView dateAndGameNameTv = holder.getView(com.eldebex.R.id.dateAndGameNameTv);
        TeamHeadView teamATHV = holder.getView(com.eldebex.R.id.teamATHV);
        TeamHeadView teamBTHV = holder.getView(com.eldebex.R.id.teamBTHV);
        TextView scoreTv = holder.getView(com.eldebex.R.id.scoreTv);
        TextView custTv = holder.getView(com.eldebex.R.id.custTv);
        TextView delayDateTv = holder.getView(com.evratro.garlarel.R.id.delayDateTv);

        // The text color is looked up on every bind, unlike the two background colors, which are
        // cached.
        int tc = SkinCompatResources.getColor(context, R.color.input_edit);

        teamATHV.setTextColor(tc);
        teamBTHV.setTextColor(tc);
        scoreTv.setTextColor(tc);
        custTv.setTextColor(tc);
        delayDateTv.setTextColor(tc);

        // The formatted date and the match name are joined with a newline, so they appear on two
        // lines.
        dateAndGameNameTv.setText(TimeUtils2.INSTANCE.getYYYY_MM_DD(bean.getTd())+"\n"+bean.getMatch_name());
        teamATHV.setName(bean.getMain_team_name());
        teamBTHV.setName(bean.getCust_team_name());
        teamATHV.setLogo(bean.getMain_team_image());
        teamBTHV.setLogo(bean.getCust_team_image());
        teamATHV.setMaxLines(1);
        teamBTHV.setMaxLines(1);
        custTv.setText(bean.getCust_team_name());
        scoreTv.setText(bean.getAchievement());
        // getDs is turned into text with String.valueOf, so a number is shown as its plain digits.
        delayDateTv.setText(String.valueOf(bean.getDs()));


        // Even positions use table_bg and odd ones use bg_table_header. For example, rows 0, 2 and
        // 4 share one color, and rows 1 and 3 share the other.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? table_item_bg2 : table_item_bg1);
    }
}
