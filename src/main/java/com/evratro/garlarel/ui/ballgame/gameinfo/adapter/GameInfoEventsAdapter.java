/*
 * Draws a match timeline. rData turns a game event response into row items through EventsHolder
 * and replaces the list, and convert binds five row kinds: a start marker, home rows, away rows, a
 * final score row and a legend of event labels. Home and away rows each show the minute and a
 * score whose colors stress that side's own number; the score is visible only when the row's
 * events include a goal. Each of these rows also holds a nested vertical list of its events, drawn
 * by EventListAdapter with type 2 or 3 for the side. The nested list's layout manager, the shared
 * spacing decoration and the adapter are set up once per row view and reused when that view is
 * bound again.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.adapter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.socket.push.push1011.EventContentBean;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.BallActionsUtil;
import com.evratro.garlarel.ui.ballgame.gameinfo.GetGameEventResp;
import com.evratro.garlarel.ui.ballgame.gameinfo.bean.GameEventBean;
import com.evratro.garlarel.ui.ballgame.summary.EventsHolder;
import com.evratro.garlarel.view.FullyLinearLayoutManager;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GameInfoEventsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Labels are fetched by key once per adapter instance, so later changes to what LgTools
     * returns only reach adapters created afterwards.
     */
    private String end = LgTools.getString("MT_End", "结束"); // 结束
    private String MT_Goal = LgTools.getString("MT_Goal", "进球"); // 进球
    private String MT_OwnGoal = LgTools.getString("MT_OwnGoal", "乌龙球"); // 乌龙球
    private String MT_Penalty = LgTools.getString("MT_Penalty", "点球"); // 点球
    private String MT_Assist = LgTools.getString("MT_Assist", "助攻"); // 助攻
    private String MT_MissPenalty = LgTools.getString("MT_MissPenalty", "罚失点球"); // 罚失点球
    private String MT_RedCard = LgTools.getString("MT_RedCard", "红牌"); // 红牌
    private String MT_YellowCard = LgTools.getString("MT_YellowCard", "黄牌"); // 黄牌
    private String APP_Lineups_InOut = LgTools.getString("APP_Lineups_InOut", "换上/换下"); // 换上/换下
    private String MT_2YellowTo1Red = LgTools.getString("MT_2YellowTo1Red", "2黄换1红"); // 2黄换1红

    /**
     * Score colors are read from the skin once at construction; goal_color marks the number of the
     * side whose row it is, and not_goal_color marks the other number.
     */
    public int goal_color = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),
            R.color.goal_color);

    public int not_goal_color = SkinCompatResources.getColor(BaseManager.getInstance().getContext(),
            R.color.not_goal_color);
    public GameInfoEventsAdapter(List<MultiItemEntity> datas) {
        super(datas);
        addItemType(1, R.layout.item_game_begin);
        addItemType(2, R.layout.item_gameevent_a);
        addItemType(3, R.layout.item_gameevent_b);
        addItemType(4, R.layout.item_game_end);
        addItemType(5, R.layout.item_game_event_rules);
    }

    /**
     * Replaces the whole list with the items built from the response; isLiving is only passed on
     * to dealEventData.
     */
    public void rData(GetGameEventResp getGameEventResp, boolean isLiving) {
        List<MultiItemEntity> multiItemEntityList = EventsHolder.Companion.dealEventData(getGameEventResp, isLiving);
        setList(multiItemEntityList);
    }

    /**
     * One decoration instance is added to each nested event list when that list is first set up,
     * giving every event a 5 dp gap below it.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, Utils.dipToPx(BaseManager.getInstance().getContext(), 5));
        }
    };

    public void func(int[] a) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == 0) {
                for (int j = i + 1; j < a.length - 1; j++) {
                    if (a[j] > 0) {
                        exchange(a, i, j + 1);
                    }
                }
            }
        }

    }

    /**
     * Swaps two entries of the array in place; both indices must be within its bounds.
     */
    private void exchange(int[] a, int i, int j) {
        int tmp = a[i];
        a[i] = a[j];
        a[j] = tmp;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            // Start rows have nothing to bind.
            case 1:
                break;
            case 2:
                GameEventBean eventAItemBean = (GameEventBean) item;
                TextView scoreTvA = holder.findView(R.id.score_tv);
                TextView miniteTvA = holder.findView(R.id.miniteTv);
                // A fraction such as "2:1" splits on the colon. A value such as "2-1" yields one
                // part there, so it is split again on the dash to give "2" and "1". If there are
                // still fewer than two parts, the score text is left as it was.
                if (!StringUtils.isEmpty(eventAItemBean.getFraction())) {
                    String[] scores = eventAItemBean.getFraction().split(":");
                    if (scores.length < 2) {
                        scores = eventAItemBean.getFraction().split("-");
                    }
                    if (scores.length > 1) {
                        scoreTvA.setText("");
                        // In a home row the first number is drawn in goal_color and the rest, ":1"
                        // in the example, in not_goal_color; the text is cleared first because the
                        // spans are appended to what is already shown.
                        ViewUtil.Companion.appendSpan(scoreTvA,
                                new TextSpanCreater.Builder(scores[0])
                                        .setColor(goal_color)
                                        .setStyle(Typeface.BOLD)
                                        .build().create());
                        ViewUtil.Companion.appendSpan(scoreTvA,
                                new TextSpanCreater.Builder(":" + scores[1])
                                        .setColor(not_goal_color)
                                        .setStyle(Typeface.BOLD)
                                        .build().create());
                    }
                }
                // Visibility depends only on whether the events include a goal, not on whether a
                // score could be parsed.
                scoreTvA.setVisibility(hasGoalEvent(eventAItemBean.getEventList()) ? View.VISIBLE : View.GONE);
                miniteTvA.setText(eventAItemBean.getInterval_time() + "'");
                RecyclerView eventsRvA = holder.findView(R.id.eventsRv);
                RecyclerView.Adapter eA = eventsRvA.getAdapter();
                // A recycled row view keeps its nested adapter, so setup runs only the first time;
                // running it on every bind would add another decoration each time.
                if (eA == null) {
                    FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(eventsRvA.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    eventsRvA.addItemDecoration(itemDecoration);
                    eventsRvA.setLayoutManager(linearLayoutManager);
                    eA = new EventListAdapter(eventsRvA.getContext(), 2);
                    eventsRvA.setAdapter(eA);
                }
                EventListAdapter eventListAdapter = (EventListAdapter) eA;
                eventListAdapter.setData(eventAItemBean.getEventList());
                // A null or empty event list hides the nested list, though the list is still
                // handed to the adapter first.
                if (eventAItemBean.getEventList() == null || eventAItemBean.getEventList().size() == 0) {
                    eventsRvA.setVisibility(View.GONE);
                } else {
                    eventsRvA.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GameEventBean eventBItemBean = (GameEventBean) item;
                TextView scoreTvB = holder.findView(R.id.score_tv);
                TextView miniteTvB = holder.findView(R.id.miniteTv);
                scoreTvB.setVisibility(hasGoalEvent(eventBItemBean.getEventList()) ? View.VISIBLE : View.GONE);
                if (!StringUtils.isEmpty(eventBItemBean.getFraction())) {
                    String[] scores = eventBItemBean.getFraction().split(":");
                    if (scores.length < 2) {
                        scores = eventBItemBean.getFraction().split("-");
                    }
                    if (scores.length > 1) {
                        scoreTvB.setText("");
                        // Away rows mirror the home coloring: "2:" is drawn in not_goal_color and
                        // the second number in goal_color.
                        ViewUtil.Companion.appendSpan(scoreTvB,
                                new TextSpanCreater.Builder(scores[0] + ":")
                                        .setColor(not_goal_color)
                                        .setStyle(Typeface.BOLD)
                                        .build().create());
                        ViewUtil.Companion.appendSpan(scoreTvB,
                                new TextSpanCreater.Builder(scores[1])
                                        .setColor(goal_color)
                                        .setStyle(Typeface.BOLD)
                                        .build().create());

                    }
                }

                miniteTvB.setText(eventBItemBean.getInterval_time() + "'");
                RecyclerView eventsRvB = holder.findView(R.id.eventsRv);
                RecyclerView.Adapter eB = eventsRvB.getAdapter();
                if (eB == null) {
                    FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(eventsRvB.getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    eventsRvB.addItemDecoration(itemDecoration);
                    eventsRvB.setLayoutManager(linearLayoutManager);
                    // Type 3 makes the nested rows put icons at the end and align right.
                    eB = new EventListAdapter(eventsRvB.getContext(), 3);
                    eventsRvB.setAdapter(eB);
                }
                EventListAdapter eventListAdapterB = (EventListAdapter) eB;
                eventListAdapterB.setData(eventBItemBean.getEventList());
                if (eventBItemBean.getEventList() == null || eventBItemBean.getEventList().size() == 0) {
                    eventsRvB.setVisibility(View.GONE);
                } else {
                    eventsRvB.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                GameEventBean eventDItemBean = (GameEventBean) item;
                TextView endScoreTv = holder.findView(R.id.endScoreTv);
                // The localized end label is joined to the fraction; a label "End" and fraction
                // "2:1" give "End 2:1".
                endScoreTv.setText(String.format(end + " %s", eventDItemBean.getFraction()));
                break;
            case 5:
                TextView goal_tv = holder.findView(R.id.goal_tv); // 进球
                TextView ownGoal_tv = holder.findView(R.id.ownGoal_tv);// 乌龙球
                TextView penalty_tv = holder.findView(R.id.penalty_tv);// 点球
                TextView flostTv = holder.findView(R.id.flostTv);// 罚失点球
                TextView red_card_tv = holder.findView(R.id.red_card_tv);// 红牌
                TextView yellow_card_tv = holder.findView(R.id.yellow_card_tv);// 黄牌
                TextView up_tv = holder.findView(R.id.up_tv);// 换上/换下
                TextView y2changeRed = holder.findView(R.id.y2changeRed);//2黄换1红
                // Two legend labels get the input_edit color from the skin, and the missed-penalty
                // label gets the card_miss icon at its start.
                flostTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.input_edit));
                y2changeRed.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.input_edit));
                flostTv.setCompoundDrawablesWithIntrinsicBounds(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), R.mipmap.card_miss), null, null, null);
                TextView down_tv = holder.findView(R.id.down_tv);// 换上/换下
                goal_tv.setText(MT_Goal);
                ownGoal_tv.setText(MT_OwnGoal);
                penalty_tv.setText(MT_Penalty);
                flostTv.setText(MT_MissPenalty);
                red_card_tv.setText(MT_RedCard);
                yellow_card_tv.setText(MT_YellowCard);
                up_tv.setText(APP_Lineups_InOut);
                y2changeRed.setText(MT_2YellowTo1Red);
                break;

        }
    }


    /**
     * Returns true at the first event whose record BallActionsUtil.isGoal accepts; a null or empty
     * list gives false.
     */
    private boolean hasGoalEvent(List<EventContentBean> eventList) {
        if (eventList == null) {
            return false;
        }
        for (EventContentBean content : eventList) {
            if (BallActionsUtil.isGoal(content.getRecord())) {
                return true;
            }
        }
        return false;
    }
}
