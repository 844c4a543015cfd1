/*
 * Binds three kinds of list rows from a player's results: a win/draw/loss proportion bar for a
 * chosen day range, a trend chart of recent results for a chosen game count, and a panel that
 * swaps between three win-rate views. The first two row types work the same way. A row of
 * CheckBoxes stores each box's position as its tag and the bound item as the parent's tag. A
 * shared click listener writes the tapped position into the item's index and calls
 * notifyDataSetChanged, so convert rebinds the row with the new range. The colors and
 * proportionNames arrays share one order: 0 win, 1 draw, 2 loss.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hfy.nested_scrolling_layout2.NestedScrollingParent2LayoutImpl3;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.PersonCenterNearDayItem;
import com.evratro.garlarel.ui.circles.bean.PersonCenterNearTimesItem;
import com.evratro.garlarel.ui.circles.bean.PersonCenterWinProItem;
import com.evratro.garlarel.ui.circles.response.GetExpertRecordResp;
import com.evratro.garlarel.ui.circles.view.PcenterLeagueWinProView;
import com.evratro.garlarel.ui.circles.view.PcenterTypeWinProView;
import com.evratro.garlarel.ui.circles.view.PcenterWinNearStatuView;
import com.evratro.garlarel.view.StateView;
import com.evratro.garlarel.view.TrendChartBar;
import com.evratro.garlarel.view.WinningProportionBar;
import com.evratro.mvpbase.mvputils.DisplayUtil;
import com.evratro.mvpbase.mvputils.MathUtil;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class AchievementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item types returned by getItemType; the constructor maps each one to its row layout, and
     * convert switches on the same values.
     */
    public static final int ITEM_NEAR_DAY =1;
    public static final int ITEM_NEAR_TIMES = 2;
    public static final int ITEM_WIN_PROBABILITY = 3;
    FragmentManager fragmentManager;

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    NestedScrollingParent2LayoutImpl3 parentRv;

    public void setParentRv(NestedScrollingParent2LayoutImpl3 parentRv) {
        this.parentRv = parentRv;
    }

    public AchievementAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(ITEM_NEAR_DAY, R.layout.item_pcenter_nearday);
        addItemType(ITEM_NEAR_TIMES, R.layout.item_pcenter_neartimes);
        addItemType(ITEM_WIN_PROBABILITY, R.layout.item_pcenter_win_probability);
        dividerPaint = new Paint();
        // The divider color is resolved from skin resources once, here, and the Paint keeps that
        // int for as long as the adapter lives.
        dividerPaint.setColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.border));
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves half of dp1 (integer division) to the right of each child, so with dp1
                // = 3 px the gap is 1 px, and with dp1 = 1 px it is 0.
                outRect.right = dp1/2;//返回space宽度
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childCount = parent.getChildCount();
                // Stops one before the last child, and only even indices draw, so a divider
                // follows the first child of each pair; with 5 children, bars are drawn after
                // children 0 and 2 only.
                for(int j=0;j<childCount-1;j++){
                    if (j%2==0){
                        View child =parent.getChildAt(j);
                        // The bar is centered on the child's right edge, dp1/2 to each side, so
                        // dp1 = 3 px gives a 2 px wide bar.
                        int left = child.getRight()-(dp1/2);
                        int right = child.getRight()+(dp1/2);
                        c.drawRect(left,child.getTop(),right,child.getBottom(),dividerPaint);
                    }
                }
            }
        };
    }
    /**
     * Field initializers run after super(data) and before the rest of the constructor body, so
     * dp1, colors and proportionNames are set before any binding uses them.
     */
    int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(),1);
    /**
     * Index order matches proportionNames and the counters in convert. The middle (draw) color is
     * a fixed value, while the other two follow the skin.
     */
    int[] colors = new int[]{
            SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.color_logout),
            Color.parseColor("#FF8B43"),
            SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.bar_gamepro_lost),
    };
    RecyclerView.ItemDecoration itemDecoration;
    Paint dividerPaint;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A null item leaves the row's views as they were from any earlier binding.
        if (item==null) return;
        switch (item.getItemType()){
            case ITEM_NEAR_DAY:{
                // The cast relies on every type-1 item being a PersonCenterNearDayItem; any other
                // class throws ClassCastException.
                PersonCenterNearDayItem centerNearDayItem = (PersonCenterNearDayItem) item;
                TextView nearDayCountTv  = helper.getView(R.id.nearDayCountTv);
                LinearLayout winFilterLL  = helper.getView(R.id.winFilterLL);
                WinningProportionBar proportionBar  = helper.getView(R.id.proportionBar);
                StateView stateView  = helper.getView(R.id.stateView);
                // The parent carries the item and each child carries its position, which is how
                // daysCheckBoxClickListener finds both from the tapped view.
                winFilterLL.setTag(centerNearDayItem);
                // Every child of winFilterLL must be a CheckBox for the cast below. Only the child
                // whose position equals the item's index is checked, so an index past the last
                // child leaves none checked.
                for (int j = 0; j < winFilterLL.getChildCount(); j++) {
                    winFilterLL.getChildAt(j).setOnClickListener(daysCheckBoxClickListener);
                    winFilterLL.getChildAt(j).setTag(j);
                    if (j!=centerNearDayItem.getIndex()){
                        ((CheckBox)winFilterLL.getChildAt(j)).setChecked(false);
                    }else{
                        ((CheckBox)winFilterLL.getChildAt(j)).setChecked(true);
                    }
                }
                float[] percentArr = new float[3];
                // The stored index must also be a valid position in getPercent_tu, or get throws
                // IndexOutOfBoundsException.
                GetExpertRecordResp.PercentTuBean ptBean = centerNearDayItem.getPercent_tu().get(centerNearDayItem.getIndex());

                nearDayCountTv.setText(String.format("[%s]", ptBean.getTotal()));
                // The shares are computed from win + draw + lose, not from getTotal, which is only
                // shown as text. For example, 6/2/2 gives a sum of 10.
                float sumTotal = ptBean.getWin()+ptBean.getDraw()+ptBean.getLose();
                if (sumTotal>0f){
                    percentArr[0] = MathUtil.getProportionFloat(ptBean.getWin(),sumTotal);
                    percentArr[1] = MathUtil.getProportionFloat(ptBean.getDraw(),sumTotal);
                    percentArr[2] = MathUtil.getProportionFloat(ptBean.getLose(),sumTotal);
                    stateView.showContentNoAnim();
                }else{
                    percentArr[0] = 0;
                    percentArr[1] = 0;
                    percentArr[2] = 0;
                    stateView.showErrorText(LgTools.getString("MT_NoData", "暂无数据!"));
                    stateView.setErrorDrawable((R.mipmap.icon_zr_wsj));
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);

                }
                // Shares, colors and names are passed as parallel arrays, all in win, draw, loss
                // order.
                proportionBar.setProportions(percentArr,colors,proportionNames);
            }break;
            case ITEM_NEAR_TIMES:{
                PersonCenterNearTimesItem centerNearTimesItem = (PersonCenterNearTimesItem) item;
                TrendChartBar trendChartBar = helper.getView(R.id.trendChartBar);
                LinearLayout winFilterLL  = helper.getView(R.id.winFilterLL);
                TextView nearTimesTv = helper.getView(R.id.nearTimesTv);
                StateView stateView  = helper.getView(R.id.stateView);
                winFilterLL.setTag(centerNearTimesItem);
                for (int j = 0; j < winFilterLL.getChildCount(); j++) {
                    winFilterLL.getChildAt(j).setOnClickListener(timesCheckBoxClickListener);
                    winFilterLL.getChildAt(j).setTag(j);
                    if (j!=centerNearTimesItem.getIndex()){
                        ((CheckBox)winFilterLL.getChildAt(j)).setChecked(false);
                    }else{
                        ((CheckBox)winFilterLL.getChildAt(j)).setChecked(true);
                    }
                }
                // The same index precondition applies to getGraphs.
                GetExpertRecordResp.GraphsBean graphsBean = centerNearTimesItem.getGraphs().get(centerNearTimesItem.getIndex());

                int count = graphsBean.getValue().size();
                TrendChartBar.ChartPoint[] chartPoints = new TrendChartBar.ChartPoint[count];
                // One counter per result kind, sized from proportionNames, so it always has three
                // slots.
                int[] countArr =new int[proportionNames.length];
                for (int i = 0; i<graphsBean.getValue().size(); i++) {
                    TrendChartBar.ChartPoint chartPoint = new TrendChartBar.ChartPoint();
                    chartPoint.x = i;
                    chartPoint.y = graphsBean.getValue().get(i);
                    chartPoints[i] = chartPoint;
                    // Values outside 0 to 2 are colored white and not counted, so the three counts
                    // can sum to less than count. For example, values [0, 2, 5, 0] give count 4, 2
                    // wins, 0 draws and 1 loss.
                    switch (graphsBean.getValue().get(i)) {
                        case 0://赢
                            chartPoints[i].color = colors[0];
                            countArr[0]+=1;
                            break;
                        case 1://走
                            chartPoints[i].color = colors[1];
                            countArr[1]+=1;
                            break;
                        case 2://输
                            chartPoints[i].color = colors[2];
                            countArr[2]+=1;
                            break;
                        default:
                            chartPoints[i].color =  Color.parseColor("#ffffff");
                            break;
                    }
                }
                nearTimesTv.setText(String.format("[近%1$d场 %2$d胜 %3$d走 %4$d负]", count, countArr[0], countArr[1], countArr[2]));
                // Each legend label is the result name, a space and its count, for example the win
                // name followed by " 2".
                String[] vArr = new String[proportionNames.length];
                for (int i = 0; i < proportionNames.length; i++) {
                    vArr[i] = proportionNames[i]+" "+countArr[i];
                }
                // An empty series skips setParams, so the chart is not given new points on this
                // bind.
                if (count==0){
                    stateView.showErrorText(LgTools.getString("MT_NoData", "暂无数据!"));
                    stateView.setErrorDrawable((R.mipmap.icon_zr_wsj));
                    stateView.setErrorTvMarginBottom(0);
                    stateView.setErrorTvTextSize(12);
                    stateView.setErrorTvDrawablePadding(8);
                }else {
                    stateView.showContentNoAnim();
                    trendChartBar.setParams(colors,vArr,chartPoints);
                }

            }break;
            case ITEM_WIN_PROBABILITY:{
                ViewGroup selectLL = helper.getView(R.id.selectLL);
                ViewGroup containerLL = helper.getView(R.id.containerLL);
                PersonCenterWinProItem winProItem = (PersonCenterWinProItem) item;
                List<View> fragmentList = new ArrayList<>();
                // Exactly three views are created, one per selector. If selectLL had more than
                // three children, indexing frags below would throw ArrayIndexOutOfBoundsException.
                View[] frags ={PcenterTypeWinProView.getInstance(getContext()),PcenterLeagueWinProView.getInstance(getContext()),PcenterWinNearStatuView.getInstance(getContext())};

                for (int j = 0; j < selectLL.getChildCount(); j++) {
                    fragmentList.add(frags[j]);
                }
                for (int j = 0; j < selectLL.getChildCount(); j++) {
                    // A fresh listener is attached to each selector on every bind. It captures
                    // this bind's frags, containerLL and selectLL.
                    selectLL.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the container first so only one view is shown. Then only the
                            // selector whose id equals the clicked view's id is checked, which
                            // requires the selectors to have distinct ids.
                            containerLL.removeAllViews();
                            for (int i = 0; i < selectLL.getChildCount(); i++) {
                                if (v.getId() == selectLL.getChildAt(i).getId()){
                                    ((CheckBox)selectLL.getChildAt(i)).setChecked(true);
                                }else {
                                    ((CheckBox)selectLL.getChildAt(i)).setChecked(false);
                                }
                            }
                            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            // The view is chosen by the clicked selector's position, not its id,
                            // and gets a top padding of 20 sp converted to pixels.
                            containerLL.addView(frags[selectLL.indexOfChild(v)], layout);
                            frags[selectLL.indexOfChild(v)].setPadding(0, DisplayUtil.sptopx(getContext(),20f),0,0);
                        }
                    });
                }
                // The default first view is added only when the container is empty, so a rebind
                // keeps whichever view was chosen earlier.
                if (containerLL.getChildCount()==0){
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    containerLL.addView(frags[0], layout);
                    frags[0].setPadding(0,DisplayUtil.sptopx(getContext(),20f),0,0);
                }
            }break;
        }
    }

    /**
     * Pager adapter that serves a fixed list of fragments by position, with titles taken from a
     * parallel array.
     */
    private static class PcenterPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> tabFrags;
        String[] mTitles;

        public PcenterPagerAdapter(FragmentManager fm,List<Fragment> tabFrags, String[] titles) {
            super(fm);
            this.tabFrags = tabFrags;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return tabFrags.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles must have at least as many entries as tabFrags, or a valid page position
            // throws ArrayIndexOutOfBoundsException here.
            return mTitles[position];
        }
        @Override
        public Fragment getItem(int position) {
            return tabFrags.get(position);
        }
    }

    /**
     * Result names in the same index order as colors and the win/draw/loss counters.
     */
    String[] proportionNames = new String[]{
            "赢","走","输"
    };
    /**
     * Reads the position that convert stored as an Integer tag and the item stored on the parent.
     * It writes the new index and rebinds every row, which moves the checked box and redraws the
     * bar for the new range.
     */
    View.OnClickListener daysCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (int) view.getTag();
            PersonCenterNearDayItem dayItem = (PersonCenterNearDayItem) ((View)view.getParent()).getTag();
            dayItem.setIndex(index);
            notifyDataSetChanged();
        }
    };
    /**
     * Same flow as the day listener, but the parent tag must be a PersonCenterNearTimesItem, so
     * the trend chart is rebuilt for the chosen game count.
     */
    View.OnClickListener timesCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (int) view.getTag();
            PersonCenterNearTimesItem dayItem = (PersonCenterNearTimesItem) ((View)view.getParent()).getTag();
            dayItem.setIndex(index);
            notifyDataSetChanged();
        }
    };
}
