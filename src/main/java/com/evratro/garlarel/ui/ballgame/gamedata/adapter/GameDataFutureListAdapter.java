/*
 * Draws one card per GameDataFutureBean: a team logo and name, a fixed localized header row, and a
 * nested list of that team's entries drawn by GameDataFutureChildListAdapter. The nested
 * RecyclerView gets its layout manager and adapter the first time a row view is bound. Later binds
 * of that view reuse them and only replace the data. When the bean's list is null or empty, the
 * state view shows a no-data message with compact styling.
 */
package com.evratro.garlarel.ui.ballgame.gamedata.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.ballgame.gamedata.bean.GameDataFutureBean;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.garlarel.view.StateView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import skin.support.content.res.SkinCompatResources;

public class GameDataFutureListAdapter extends BaseRecyclerAdapter<GameDataFutureBean> {
    private static final String TAG = GameDataFutureListAdapter.class.getSimpleName();

    private Context context;
    /**
     * Header labels are looked up once per adapter instance through LgTools, and each has its own
     * default text.
     */
    private final String EventDetail_BaseData_Header_RQSS = LgTools.getString("EventDetail_BaseData_Filter_SS", "日期/赛事");
    private final String EventDetail_BaseData_Header_ZD = LgTools.getString("EventDetail_BaseData_Header_ZD", "主队");
    private final String EventDetail_BaseData_Header_KD = LgTools.getString("EventDetail_BaseData_Header_KD", "客队");
    private final String EventDetail_BaseData_Header_JG = LgTools.getString("EventDetail_BaseData_Header_JG", "间隔");
    private final String EventDetail_BaseData_Header_ZS = LgTools.getString("EventDetail_BaseData_Header_ZS", "走势");
    /**
     * One dip in pixels, computed once and used to scale the state view's padding.
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);

    private final String NO_DATA = LgTools.getString("MT_NoData", "暂无数据~");

    public GameDataFutureListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return com.evratro.garlarel.R.layout.item_gamedata_future_child;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        GameDataFutureBean gameDataFutureBean = getData().get(position);
        // A null entry returns before any view in the row is touched.
        if (gameDataFutureBean == null) return;

        RoundedImageView teamLogoIv = holder.getView(R.id.teamLogoIv);
        TextView futureFilterTv = holder.getView(R.id.filterTv);
        TextView courtCountTv = holder.getView(com.evratro.garlarel.R.id.courtTv);
        TextView showMoreTv = holder.getView(R.id.showMoreTv);
        View rankTableHeader = holder.getView(com.evratro.garlarel.R.id.rankTableHeader);
        StateView stateView = holder.getView(com.garlarel.h5.R.id.stateView);

        TextView dateAndGameNameTv = holder.getView(R.id.dateAndGameNameTv);
        TextView custTv = holder.getView(R.id.main_custTv);
        TextView offsetTv = holder.getView(R.id.trendTv);
        TextView delayDateTv = holder.getView(com.evratro.garlarel.R.id.delayDateTv);

        // 日期/赛事, 主队/客队, 间隔, 走势
        dateAndGameNameTv.setText(EventDetail_BaseData_Header_RQSS);
        // The home and away labels share one column, joined with a slash.
        custTv.setText(EventDetail_BaseData_Header_ZD + "/" + EventDetail_BaseData_Header_KD);
        delayDateTv.setText(EventDetail_BaseData_Header_JG);
        offsetTv.setText(EventDetail_BaseData_Header_ZS);
        // The show-more control is always hidden in this list.
        showMoreTv.setVisibility(View.GONE);

        // The team image loads through Glide, with the default team icon resource as the fallback.
        ImageLoaderHelper.loadImageByGlide(teamLogoIv, gameDataFutureBean.getTeam_image(), com.evratro.garlarel.R.mipmap.icon_defual_ballteam, null);
        courtCountTv.setText(gameDataFutureBean.getTeam_name());

        Drawable drawable = SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.drawable.bg_gamedata_tableheader);
        rankTableHeader.setBackground(drawable);

        RecyclerView futureChildListRv = holder.getView(com.evratro.garlarel.R.id.futureChildListRv);
        // Row views are recycled, so an existing adapter means this holder has been bound before.
        // Reusing that adapter avoids building a new layout manager and adapter on every bind.
        RecyclerView.Adapter adapter = futureChildListRv.getAdapter();
        if (adapter == null) {
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(futureChildListRv.getContext());
            fullyLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            futureChildListRv.setLayoutManager(fullyLinearLayoutManager);
            adapter = new GameDataFutureChildListAdapter(futureChildListRv.getContext());
            futureChildListRv.setAdapter(adapter);
        }
        ((GameDataFutureChildListAdapter) adapter).setData(gameDataFutureBean.getL());
        // A null list and an empty list both take the no-data branch. One or more items shows the
        // content without animation.
        if (gameDataFutureBean.getL() != null && gameDataFutureBean.getL().size() > 0) {
            stateView.showContentNoAnim();
        } else {
            stateView.showErrorText(NO_DATA);
            stateView.setErrorDrawable(0);
            stateView.setErrorTvMarginBottom(0);
            stateView.setErrorTvTextSize(12);
            stateView.setErrorTvDrawablePadding(8);
            // The top and bottom padding is ten dips each. For example, that is 20 px on a device
            // where one dip is 2 px.
            stateView.setPadding(0, dp1 * 10, 0, dp1 * 10);
        }
    }
}
