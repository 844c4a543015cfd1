/*
 * Binds each live-commentary entry to an item_ballgame_live row, filling an action icon, the
 * incident text and the elapsed minute. Substitution entries (either change type) show the up and
 * down icons and two player names, taken from the comment split on newlines. Every other type
 * hides the player views and shows the type's drawable, or a default icon. Rows are recycled, so
 * each branch sets visibility and icons explicitly rather than relying on the previous row's
 * state.
 */
package com.evratro.garlarel.ui.ballgame.livevideo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionType;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import skin.support.content.res.SkinCompatResources;

public class BallGameLiveAdapter extends BaseRecyclerAdapter<BallGameLiveBean> {

    private static final String TAG = BallGameLiveAdapter.class.getSimpleName();
    private Context context;
    public BallGameLiveAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ballgame_live;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {

        // The entry comes from the adapter's own data list, so the position must be inside that
        // list's current range.
        BallGameLiveBean entity = getData().get(position);
        HtmlTextView tv = (HtmlTextView) holder.getView(R.id.html_text);
        ImageView typeIv = (ImageView) holder.getView(R.id.typeIv);
        ImageView typeIv2 = (ImageView) holder.getView(R.id.typeIv2);
        TextView tv_playera = (TextView) holder.getView(R.id.playerATv);
        TextView tv_playerb = (TextView) holder.getView(R.id.playerBTv);

        //换人


        if(entity.getType_id() == BallActionType.T_CHANGE_UP.getType() || entity.getType_id() == BallActionType.T_CHANGE_DOWN.getType() ) {
            typeIv2.setVisibility(View.VISIBLE);
            tv_playera.setVisibility(View.VISIBLE);
            tv_playerb.setVisibility(View.VISIBLE);
            typeIv.setImageResource(BallActionType.T_CHANGE_UP.getDrawable());
            typeIv2.setImageResource(BallActionType.T_CHANGE_DOWN.getDrawable());
            String comment = entity.getComment();
            // A comment such as "A\nB" gives two names, A for the incoming slot and B for the
            // outgoing one.
            String[] comments = comment.split("\n");
            if(comments.length > 0){
                tv_playera.setText(comments[0]);
            }
            // With only one line, such as "A", the row falls back to the single icon_inorout icon
            // and hides both name views, even though the first name was already set.
            if(comments.length > 1){
               tv_playerb.setText(comments[1]);
            }else{
                typeIv2.setVisibility(View.GONE);
                tv_playera.setVisibility(View.GONE);
                tv_playerb.setVisibility(View.GONE);
                typeIv.setImageResource(R.mipmap.icon_inorout);
            }

        }else {
            typeIv2.setVisibility(View.GONE);
            tv_playera.setVisibility(View.GONE);
            tv_playerb.setVisibility(View.GONE);
            // A positive result is treated as a valid drawable resource; zero or less means the
            // type has no icon of its own, so the default message icon is used.
            if(BallActionsUtil.getDrawableByType(entity.getType_id())>0){
                typeIv.setImageResource(BallActionsUtil.getDrawableByType(entity.getType_id()));
            }else {
                typeIv.setImageResource(R.mipmap.icon_ballmsg_def);
            }
        }
        // The colour is read from the skin resources on every bind, so the current skin is
        // applied. Elapsed text has all apostrophes removed and one appended, so "45'" and "45"
        // both show 45'.
        tv.setText(entity.getIncident_text());
        tv.setTextColor(SkinCompatResources.getColor(context, R.color.color_web_font));
        ((TextView) holder.getView(R.id.timeTv)).setText(entity.getElapsed().replace("'","") + "'");
    }

}
