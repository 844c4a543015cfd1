/*
 * Renders a team lineup as a list of role sections, each with a header row and a nested list of
 * members. Each item is a TeamRoleBean whose item type picks the role: 1 coach, 5 goalkeeper, 4
 * back, 3 midfield, 2 forward. convert labels the header, gives the nested RecyclerView a
 * TeamLineUpChildAdapter of the matching kind, feeds it the role's members and shows a no-data
 * text when there are none. Tapping a member opens that player's page by person id.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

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
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView2;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

public class TeamLineUpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {


    /**
     * Team id handed to each child adapter when it is created; set it before rows are bound,
     * because adapters already made keep the old value.
     */
    private int team_id;
    /**
     * Labels are resolved once, when the adapter is built, so a later language change shows only
     * in a new adapter.
     */
    private final String TEAM_HEADCOACH = LgTools.getString("Team_HeadCoach","主教练");
    private final String TEAM_GOALKEEPER = LgTools.getString("Team_Goalkeeper","守门员");
    private final String TEAM_FULLBACK = LgTools.getString("Team_FullBack","后卫");
    private final String TEAM_MIDFIELD = LgTools.getString("Team_Midfield","中场");
    private final String TEAM_FORWARD = LgTools.getString("Team_Forward","前锋");
    private final String TEAM_ENTERS = LgTools.getString("MT_PlayerMathes","出场");
    private final String TEAM_GOALS = LgTools.getString("Team_Goals","进球");
    private final String TEAM_ASSIST = LgTools.getString("Team_Assist","助攻");
    private final String MT_CLEARANCEKICK = LgTools.getString("MT_ClearanceKick_Addr","解围");
    private final String MT_SAVEBALL = LgTools.getString("MT_SaveBall_Addr","扑救");
    private final String noData = LgTools.getString("DataBank_NoData","暂无数据");
    
    public TeamLineUpAdapter(List<MultiItemEntity> data) {
        super(data);
        // All five role types share one layout; registering them as separate types keeps recycled
        // rows within one role, so a row's nested adapter always matches its role.
        addItemType(1, R.layout.item_team_lineup);
        addItemType(5, R.layout.item_team_lineup);
        addItemType(4, R.layout.item_team_lineup);
        addItemType(3, R.layout.item_team_lineup);
        addItemType(2, R.layout.item_team_lineup);
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // The cast requires every item in the data list to be a TeamRoleBean.
        TeamRoleBean teamRoleBean = (TeamRoleBean) item;

        TextView roleNameTv = helper.findView(R.id.roleNameTv);//角色名称
        TextView appearTv = helper.findView(R.id.appearTv);//出场
        TextView goalTv = helper.findView(com.eldebex.R.id.goalTv);//进球
        TextView assistTv = helper.findView(R.id.AssistTv);//助攻
        appearTv.setText(TEAM_ENTERS);
        goalTv.setText(TEAM_GOALS);
        assistTv.setText(TEAM_ASSIST);

        RecyclerView recyclerView = helper.findView(R.id.memberListRv);//队员列表
        StateView2 stateView = helper.findView(com.garlarel.h5.R.id.stateView);
        // Resets the state view first, because a recycled row may still show the no-data state of
        // an earlier item.
        stateView.showContentNoAnim();
        // A recycled row keeps its nested adapter; only a fresh row gets a new one below.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        switch (item.getItemType()){
            case 1:
                roleNameTv.setText(TEAM_HEADCOACH);

                // The coach header hides the stat labels with INVISIBLE rather than GONE, so they
                // keep their space and the header layout does not shift.
                appearTv.setVisibility(View.INVISIBLE);
                goalTv.setVisibility(View.INVISIBLE);
                assistTv.setVisibility(View.INVISIBLE);

                if (adapter == null){
                    // Child type 1 makes the nested rows show only avatar and name.
                    adapter = new TeamLineUpChildAdapter(recyclerView.getContext(),1,getTeam_id());
                }
                break;
            case 5:
                roleNameTv.setText(TEAM_GOALKEEPER);
                // The goalkeeper header swaps the second and third column labels to saves and
                // clearances.
                goalTv.setText(MT_SAVEBALL);
                assistTv.setText(MT_CLEARANCEKICK);
                if (adapter == null){
                    // Child type 2 is the goalkeeper kind; back, midfield and forward all use type
                    // 3.
                    adapter = new TeamLineUpChildAdapter(recyclerView.getContext(),2,getTeam_id());
                }
                break;
            case 4:
                roleNameTv.setText(TEAM_FULLBACK);
                if (adapter == null){
                    adapter = new TeamLineUpChildAdapter(recyclerView.getContext(), 3,getTeam_id());
                }
                break;
            case 3:
                roleNameTv.setText(TEAM_MIDFIELD);
                if (adapter == null){
                    adapter = new TeamLineUpChildAdapter(recyclerView.getContext(), 3,getTeam_id());
                }
                break;
            case 2:
                roleNameTv.setText(TEAM_FORWARD);
                if (adapter == null){
                    adapter = new TeamLineUpChildAdapter(recyclerView.getContext(), 3,getTeam_id());
                }
                break;
        }

        // The role's member list is handed to the child adapter on every bind, so a recycled row
        // shows the current item's members.
        recyclerView.setAdapter(adapter);
        ((TeamLineUpChildAdapter)adapter).setData(teamRoleBean.getMemberList());
        if (adapter != null){
            ((TeamLineUpChildAdapter)adapter).setOnItemClickListener(onItemClickListener);
        }
        // Example: a midfield item with a null or empty member list leaves the nested list empty
        // and shows the no-data text, with no icon and 10dp of top padding.
        if (teamRoleBean.getMemberList() == null || teamRoleBean.getMemberList().size() == 0){
            stateView.showErrorText(noData);
            stateView.setErrorDrawable(0);
            stateView.setPadding(0, (int) DisplayUtil.diptopx(getContext(),10),0,0);
        }
    }

    /**
     * Shared click listener for the nested rows; the row data arrives as a TeamMemberBean, whose
     * person id opens the player page.
     */
    BaseRecyclerAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position, Object data) {
            TeamMemberBean memberBean = (TeamMemberBean) data;
            BallPlayerActivity.startBallPlayerActivity(v.getContext(),memberBean.getPerson_id());
        }
    };

    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0,0,0, Utils.dipToPx(BaseManager.getInstance().getContext(),15));
        }
    };

}
