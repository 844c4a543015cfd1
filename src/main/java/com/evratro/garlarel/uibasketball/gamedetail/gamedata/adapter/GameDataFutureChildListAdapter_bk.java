/*
 * Renders one row per upcoming game of a team, showing the date with the competition name, both
 * teams' names and logos, and the number of days until the game. bindView fills a single row
 * layout from the bean at that position and alternates the row background by index. The
 * constructor registers a click listener that opens the game detail screen for the tapped row's
 * event id.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.uibasketball.gamedetail.BallGameDetailsActivity_bk;
import com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean.GameDataFutureChildBean_bk;
import com.evratro.garlarel.view.TeamHeadView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class GameDataFutureChildListAdapter_bk extends BaseRecyclerAdapter<GameDataFutureChildBean_bk> {

    private static final String TAG = GameDataFutureChildListAdapter_bk.class.getSimpleName();

    /* 天 */
    private static final String MT_Date_Day2 = LgTools.getString("MT_Date_Day2", "天");
    /**
     * The four colours are resolved from the skin resources once, when the adapter is created,
     * using the shared BaseManager context rather than the constructor's context; rows bound later
     * reuse these stored values.
     */
    private int table_item_bg1 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.white);
    private int table_item_bg2 = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.table_bg);
    private int color_chatball_review = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.chatball_review);
    private int COLOR_NOR = SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.input_edit);

    private Context context;
    /**
     * The context is captured both in a field and by the final parameter used in the click
     * listener below.
     */
    public GameDataFutureChildListAdapter_bk(final Context context) {
        super(context);
        this.context = context;

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object t) {
                // The clicked item arrives as Object and is cast without a check, so the adapter's
                // data must hold only GameDataFutureChildBean_bk.
                GameDataFutureChildBean_bk liveItem = (GameDataFutureChildBean_bk)t;
                // The event id of the tapped row identifies the game to open; the "data" string is
                // passed alongside it as the second argument.
                BallGameDetailsActivity_bk.startBallGameDetailsActivity(context,
                        liveItem.getEvent_id(), "data");
            }
        });
    }

    @Override
    public int getLayoutId(int type) {
        // Every view type uses the same row layout, so the type argument is ignored.
        return R.layout.item_gamedata_future_tableheader_bk;
    }

    @Override
    public void bindView(RecyclerViewHolder viewHolder, int position) {
        // The position comes from the recycler and is expected to be within the current data list.
        GameDataFutureChildBean_bk gameDataFutureChildBean = getData().get(position);

        TextView dateAndGameNameTv = (TextView) viewHolder.getView(com.eldebex.R.id.dateAndGameNameTv);   // 赛事/日期
        TeamHeadView teamATHV = (TeamHeadView) viewHolder.getView(com.eldebex.R.id.teamATHV);             // 主队名称
        TeamHeadView teamBTHV = (TeamHeadView) viewHolder.getView(com.eldebex.R.id.teamBTHV);             // 客队名称
        TextView delayDateTv = (TextView) viewHolder.getView(R.id.delayDateTv);       // 间隔

        dateAndGameNameTv.setTextColor(color_chatball_review);


        // 主队logo
        teamATHV.setName(gameDataFutureChildBean.getMain_team_name());
        teamATHV.setLogo(gameDataFutureChildBean.getMain_team_images());
        // 客队LOGO
        teamBTHV.setName(gameDataFutureChildBean.getCust_team_name());
        teamBTHV.setLogo(gameDataFutureChildBean.getCust_team_images());

        teamATHV.setTextColor(COLOR_NOR);
        teamBTHV.setTextColor(COLOR_NOR);


        // Two lines in one view: the formatted historical date, a newline, then the match name.
        dateAndGameNameTv.setText(TimeUtils2.INSTANCE.getYYYY_MM_DD(gameDataFutureChildBean.getHistorical_date()) + "\n" + gameDataFutureChildBean.getMatch_name());

        // The spacing value is followed directly by the localized day word, with no space between
        // them.
        delayDateTv.setText(gameDataFutureChildBean.getSpacing() + MT_Date_Day2);

        // Even positions get table_item_bg1 and odd ones table_item_bg2, so position 0 is white
        // and position 1 uses table_bg, producing striped rows.
        viewHolder.itemView.setBackgroundColor(position%2==0?table_item_bg1:table_item_bg2);
    }
}
