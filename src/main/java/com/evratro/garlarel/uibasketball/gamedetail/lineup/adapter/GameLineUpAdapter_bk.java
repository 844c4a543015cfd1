/*
 * Renders a basketball game's lineup screen as three kinds of list entry (starting lineup,
 * substitutes and injuries), each tied to its own layout through a type constant. `convert`
 * switches on the entry's type, casts it to the matching bean, sets a localized title, and then
 * either shows content or switches the `StateView` to a no-data message. Substitute entries pair
 * home and away players row by row into table beans for a nested list. Injury entries hand each
 * team's member list to its own nested injury adapter. Nested adapters are created on the first
 * bind of a holder and kept when the holder is recycled, so later binds only replace their data.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.adapter;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.AlternateItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.InjuryItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpAlternateTableBean_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.LineUpStartItem_bk;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.PlayerBean_bk;
import com.evratro.garlarel.view.BallGameView_bk;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.TeamHeadView;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameLineUpAdapter_bk extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * These values must equal what each entity bean returns from `getItemType`, because the
     * constructor registers a layout for exactly these three.
     */
    public static final int ITEM_LINEUP_STARTS_BK = 1; // 首发阵容
    public static final int ITEM_ALTERNATE_BK = 3; // 替补阵容
    public static final int ITEM_INJURY_BK = 4; // 伤停情况

    /**
     * 20dp in pixels, computed once; the injury no-data state uses half of it (10dp) as top
     * padding and all of it as bottom padding.
     */
    private int dp20 = Utils.dipToPx(BaseManager.getInstance().getContext(),20f);
    /**
     * Resolved once when the adapter is built and reused on every bind, unlike the ball-game
     * background, which is looked up again on each bind.
     */
    private final int bgColor = SkinCompatResources.getColor( BaseManager.getInstance().getContext(),R.color.item_content_bg);
    /**
     * Each lookup takes a language key and a fallback text, and is done once per adapter instance
     * rather than per bind.
     */
    final String NODATA_LINEUP_START = LgTools.getString("EventDetail_LineUp_First_NoData", "暂无首发阵容数据");
    final String NODATA_ALTERNATE = LgTools.getString("EventDetail_LineUp_Substitution_NoData", "暂无替补阵容数据");
    final String NODATA_INJURY = LgTools.getString("EventDetail_LineUp_PlayerInjury_NoDataTip", "暂无伤停情况数据");
    final String EventDetail_LineUp_First = LgTools.getString("EventDetail_LineUp_First","首发阵容");
    final String EventDetail_LineUp_Substitution = LgTools.getString("EventDetail_LineUp_Substitution","替补阵容");
    final String EventDetail_LineUp_Injury = LgTools.getString("EventDetail_LineUp_Injury","伤停情况");
    final String EventDetail_LineUp_Reason = LgTools.getString("EventDetail_LineUp_Reason","原因");

    public GameLineUpAdapter_bk(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_LINEUP_STARTS_BK, R.layout.item_lineup_starts_bk);
        addItemType(ITEM_ALTERNATE_BK,R.layout.item_lineup_alternate_bk);
        addItemType(ITEM_INJURY_BK, R.layout.item_lineup_injury_bk);
        // Each item view gets a bottom offset and no other spacing; the dp value is converted to
        // pixels on each call.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The base call clears the rect, and the `set` below then replaces all four sides,
                // so only the bottom offset survives.
                super.getItemOffsets(outRect, view, parent, state);
                // 每项下方留 15dp 间距
                outRect.set(0,0,0, Utils.dipToPx(BaseManager.getInstance().getContext(),15));
            }
        };
    }

    // 主客队 id
    private int cust_team_id;
    /**
     * The team ids kept here are separate from the ones the entities carry; binding reads team
     * data only from each entity.
     */
    public int getCust_team_id() {
        return cust_team_id;
    }
    public void setCust_team_id(int cust_team_id) {
        this.cust_team_id = cust_team_id;
    }
    private int main_team_id;
    public int getMain_team_id() {
        return main_team_id;
    }
    public void setMain_team_id(int main_team_id) {
        this.main_team_id = main_team_id;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than the three constants falls through the switch, and its view is left
        // as inflated.
        switch (item.getItemType()) {
            case ITEM_LINEUP_STARTS_BK: {
                StateView stateView = helper.findView(R.id.stateView);
                TextView titleTv = helper.findView(R.id.titleTv);

                LineUpStartItem_bk lineUpStartItem = (LineUpStartItem_bk) item;
                titleTv.setText(EventDetail_LineUp_First);

                BallGameView_bk ballGameView = helper.findView(R.id.ballGameV);
                ballGameView.setBackgroundColor(SkinCompatResources.getColor( BaseManager.getInstance().getContext(),R.color.item_content_bg));
                // Members are passed to the court view before the emptiness check, so it always
                // receives the data even when the no-data message is shown.
                ballGameView.setMembers(lineUpStartItem.getUpper(),lineUpStartItem.getBelow());
                // Only the upper side decides: if it is null or has no members, the message
                // appears even when the lower side has players.
                if(lineUpStartItem.getUpper() == null || lineUpStartItem.getUpper().getMember() == null || lineUpStartItem.getUpper().getMember().size() == 0){
                    // The same no-data styling (no drawable, no bottom margin, size 12 text, 8
                    // drawable padding) is applied in all three cases.
                    stateView.showErrorText(NODATA_LINEUP_START);
                    stateView.setErrorDrawable(0);
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);
                }
                else{
                    stateView.showContent();
                }
                break;
            }
            case ITEM_ALTERNATE_BK: {
                AlternateItem_bk al = (AlternateItem_bk) item;
                // 空对象
                if (al.getMain_team() == null || al.getCust_team() == null){
                    return;
                }
                StateView stateView = helper.findView(R.id.stateView);

                StringBuilder titleStrBf = new StringBuilder();
                titleStrBf.append(EventDetail_LineUp_Substitution);

                TextView titleTv = helper.findView(R.id.titleTv);
                titleTv.setText(titleStrBf);

                RecyclerView list = helper.findView(R.id.playerListRv);

                TeamHeadView leftInfo = helper.findView(R.id.teamATHV);
                TeamHeadView rightInfo = helper.findView(R.id.teamBTHV);


                // Only the team objects were null-checked above; their member lists must be
                // non-null here.
                int mTeamRowSize = al.getMain_team().getMember().size();
                int kTeamRowSize = al.getCust_team().getMember().size();

                stateView.setBackgroundColor(bgColor);
                leftInfo.setName(al.getMain_team().getTeam_name());
                leftInfo.setLogo(al.getMain_team().getTeam_image());
                rightInfo.setName(al.getCust_team().getTeam_name());
                rightInfo.setLogo(al.getCust_team().getTeam_image());
                // Content is shown when at least one side has substitutes; a one-sided list still
                // fills the table.
                if (mTeamRowSize != 0 || kTeamRowSize != 0) {
                    stateView.showContent();
                    List<LineUpAlternateTableBean_bk> dataList = new ArrayList<>();
                    //添加数据
                    int size = mTeamRowSize > kTeamRowSize ? mTeamRowSize : kTeamRowSize;
                    for (int index = 0; index < size; index++) {
                        PlayerBean_bk mTeamPlayer = index < mTeamRowSize ? al.getMain_team().getMember().get(index) : null;
                        PlayerBean_bk kTeamPlayer = index < kTeamRowSize ? al.getCust_team().getMember().get(index) : null;
                        LineUpAlternateTableBean_bk aItem = new LineUpAlternateTableBean_bk(mTeamPlayer, kTeamPlayer);
                        dataList.add(aItem);
                    }
                    // Creating the layout manager and adapter only when none is attached keeps a
                    // recycled holder from stacking new adapters; later binds reuse it.
                    RecyclerView.Adapter mAdapter = list.getAdapter();
                    if (mAdapter == null) {
                        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(list.getContext());
                        manager.setOrientation(RecyclerView.VERTICAL);
                        list.setLayoutManager(manager);
                        mAdapter = new AlternateListAdapter_bk(list.getContext());
                        list.setAdapter(mAdapter);
                    }
                    ((AlternateListAdapter_bk) mAdapter).setData(dataList);
                }
                else{
                    stateView.showErrorText(NODATA_ALTERNATE);
                    stateView.setErrorDrawable(0);
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);
                }
                break;
            }
            case ITEM_INJURY_BK: {
                InjuryItem_bk inj = (InjuryItem_bk) item;
                // Leaves before any view is set when either team is missing.
                if (inj.getMain_team() == null || inj.getCust_team() == null){
                    return;
                }
                StateView stateView = helper.findView(R.id.stateView);
                TextView titleTv = helper.findView(R.id.titleTv);
                // Both reason column headers get the same localized label.
                TextView reasonATv = helper.findView(R.id.reasonATv);
                TextView reasonBTv = helper.findView(R.id.reasonBTv);
                reasonATv.setText(EventDetail_LineUp_Reason);
                reasonBTv.setText(EventDetail_LineUp_Reason);

                titleTv.setText(EventDetail_LineUp_Injury);

                RecyclerView teamAListRv = helper.findView(R.id.teamAListRv);
                RecyclerView teamBListRv = helper.findView(R.id.teamBListRv);

                TeamHeadView leftInfo = helper.findView(R.id.teamATHV);
                TeamHeadView rightInfo = helper.findView(R.id.teamBTHV);

                stateView.setBackgroundColor(bgColor);
                leftInfo.setLogo(inj.getMain_team().getTeam_image());
                leftInfo.setName(inj.getMain_team().getTeam_name());
                rightInfo.setLogo(inj.getCust_team().getTeam_image());
                rightInfo.setName(inj.getCust_team().getTeam_name());
                // The no-data state appears only when both teams have no injured members; one
                // empty side still shows content.
                if (inj.getCust_team().getMember().size() == 0
                        && inj.getMain_team().getMember().size() == 0){
                    stateView.showErrorText(NODATA_INJURY);
                    stateView.setErrorDrawable(0);
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);
                    // The padding is reset in the other branch because a recycled holder may keep
                    // the no-data padding from an earlier bind.
                    stateView.setPadding(0,dp20/2,0,dp20);
                }
                else{
                    stateView.showContent();
                    stateView.setPadding(0,0,0,0);
                }

                // Both nested lists are fed even in the no-data state; each receives its team id
                // only when its adapter is first created.
                RecyclerView.Adapter mAdapter = teamAListRv.getAdapter();
                if (mAdapter == null) {
                    FullyLinearLayoutManager manager = new FullyLinearLayoutManager(teamAListRv.getContext());
                    manager.setOrientation(RecyclerView.VERTICAL);
                    teamAListRv.setLayoutManager(manager);
                    mAdapter = new InjuryListAdapter_bk(teamAListRv.getContext(), inj.getMain_team().getTeam_id());
                    teamAListRv.setAdapter(mAdapter);
                }
                ((InjuryListAdapter_bk) mAdapter).setData(inj.getMain_team().getMember());

                mAdapter = teamBListRv.getAdapter();
                if (mAdapter == null) {
                    FullyLinearLayoutManager manager = new FullyLinearLayoutManager(teamBListRv.getContext());
                    manager.setOrientation(RecyclerView.VERTICAL);
                    teamBListRv.setLayoutManager(manager);
                    mAdapter = new InjuryListAdapter_bk(teamBListRv.getContext(), inj.getCust_team().getTeam_id());
                    teamBListRv.setAdapter(mAdapter);
                }
                ((InjuryListAdapter_bk) mAdapter).setData(inj.getCust_team().getMember());

                break;
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
            }
        }
    };

    RecyclerView.ItemDecoration itemDecoration;
}
