/*
 * Binds member rows inside one lineup role section, using one row layout for every row. The type
 * set at construction decides the row form. Type 1 shows only avatar and name, while other types
 * also show age, shirt number, country and three stat counts. Tapping an avatar opens the player's
 * page for the member stored in that view's tag.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class TeamLineUpChildAdapter extends BaseRecyclerAdapter<TeamMemberBean> {
    private static final  String  TAG  =  TeamLineUpChildAdapter.class.getSimpleName();

    private Context   context;
    private int type;//加载类型 1:主教练 2:守门员 3:后卫,前卫，前锋
    private int team_id;
    private final String PLAYER_SUI = LgTools.getString("Player_Sui","岁");
    private final String PLAYER_NUMBER = LgTools.getString("Player_Number","号");

    public TeamLineUpChildAdapter(Context context,int type,int team_id) {
        super(context);
        this.context = context;
        setType(type);
        this.team_id = team_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        TeamMemberBean bean = getData().get(position);

        ImageView avatarIv = (ImageView) holder.getView(R.id.avatarIv);//头像
        TextView nameTv = (TextView) holder.getView(com.eldebex.R.id.nameTv);//姓名
        TextView infoTv = (TextView) holder.getView(R.id.infoTv);//基本信息
        TextView appearTv = (TextView) holder.getView(R.id.appearTv);//出场
        TextView goalTv = (TextView) holder.getView(com.eldebex.R.id.goalTv);//进球
        TextView assistTv = (TextView) holder.getView(R.id.AssistTv);//助攻
        //分隔线
        View line1 = holder.getView(R.id.line1);
        View line2 = holder.getView(R.id.line2);
        View line3 = holder.getView(R.id.line3);

        // The coach form hides the info line, the stats and the dividers; INVISIBLE keeps their
        // space in the row.
        if (type == 1){//教练加载
            infoTv.setVisibility(View.GONE);
            appearTv.setVisibility(View.INVISIBLE);
            goalTv.setVisibility(View.INVISIBLE);
            assistTv.setVisibility(View.INVISIBLE);
            line1.setVisibility(View.INVISIBLE);
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.INVISIBLE);
        }else {
            infoTv.setVisibility(View.VISIBLE);
            appearTv.setVisibility(View.VISIBLE);
            goalTv.setVisibility(View.VISIBLE);
            assistTv.setVisibility(View.VISIBLE);
            // Example: age 25, number 10 and country Brazil give "25岁 · 10号 · Brazil" when the two
            // labels resolve to 岁 and 号.
            infoTv.setText(String.format("%1$d"+PLAYER_SUI+" · %2$d"+PLAYER_NUMBER+" · %3$s",bean.getAge(),bean.getClothes_num(),bean.getCountry()));
        }
        ImageLoaderHelper.loadImageByGlide(avatarIv,bean.getImage(), R.mipmap.teamer_head_default,null);
        nameTv.setText(bean.getPerson_name());

        // Counts are set even in the coach form, where those views are hidden.
        appearTv.setText(String.valueOf(bean.getGames_played()));
        goalTv.setText(String.valueOf(bean.getGoals()));
        assistTv.setText(String.valueOf(bean.getAssists()));

        // One listener serves every row; the tag set next tells it which member was tapped, and
        // the tag is replaced on each bind, so a recycled row opens the member it now shows.
        avatarIv.setOnClickListener(listener);
        avatarIv.setTag(bean);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TeamMemberBean bean = (TeamMemberBean) view.getTag();
            // Starts the player page with the context given to the constructor.
            BallPlayerActivity.startBallPlayerActivity(context,bean.getPerson_id());
        }
    };

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_team_lineup_child;
    }


}
