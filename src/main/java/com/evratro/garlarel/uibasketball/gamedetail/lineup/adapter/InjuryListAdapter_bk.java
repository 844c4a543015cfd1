/*
 * Lists one team's injured players inside an injury entry, showing avatar, name, shirt number with
 * position, and reason on each row. Tapping the avatar opens that player's detail screen. The
 * row's bean is stored as the avatar's tag, so one shared listener can find which player was
 * tapped.
 */
package com.evratro.garlarel.uibasketball.gamedetail.lineup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballplayer.BallPlayerActivity;
import com.evratro.garlarel.uibasketball.gamedetail.lineup.bean.InjuryBean_bk;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class InjuryListAdapter_bk extends BaseRecyclerAdapter<InjuryBean_bk> {

    /**
     * Template whose `[n]` is replaced by the shirt number; for number 23 the fallback gives
     * "23号", followed by two spaces and the position.
     */
    private static String Player_Number2 = LgTools.getString("Player_Number2", "[n]号"); 

    private static final String TAG = InjuryListAdapter_bk.class.getSimpleName();

    public InjuryListAdapter_bk(Context context, int main_team_id) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_injury_child;
    }

    @Override
    public void bindView(RecyclerViewHolder helper, int position) {
        InjuryBean_bk bean = getData().get(position);
        // 头像
        ImageView headIv  = helper.getView(R.id.playerAvatarIv);
        TextView nameTv = helper.getView(R.id.playerNameTv);
        TextView infoTv = helper.getView(R.id.playerInfoTv);
        TextView reasonTextView = helper.getView(R.id.reasonTv);

        TextView clothes_num_tv = helper.getView(R.id.clothes_num_tv);
        // Hidden on every bind, since the number is shown in the info line instead.
        clothes_num_tv.setVisibility(View.GONE);

        // The tag is reset on every bind, so a recycled row opens the player it currently shows.
        headIv.setTag(bean);
        headIv.setOnClickListener(listener);
        // 头像
        String image = bean.getImage();
        // Passes a default head image along with the player's image address.
        ImageLoaderHelper.loadImageByGlide(headIv, image, R.mipmap.teamer_head_default, null);
        // 姓名
        nameTv.setText(bean.getPerson_name());
        // 信息（号码、位置）
        infoTv.setText(Player_Number2.replace("[n]", String.valueOf(bean.getClothes_num()))+"  "+bean.getPosition());
        // 原因
        reasonTextView.setText(bean.getReason());
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the bean that `bindView` stored as the tag and opens the detail screen
            // with its person id.
            InjuryBean_bk bean = (InjuryBean_bk) v.getTag();
            // 跳转到详情
            BallPlayerActivity.startBallPlayerActivity(v.getContext(),bean.getPerson_id());
        }
    };
}
