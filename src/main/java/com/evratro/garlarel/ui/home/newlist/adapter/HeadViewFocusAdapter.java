/*
 * Binds a mixed list of followed matches to three row layouts: type 2 is a header with a date and
 * a match count, type 0 is a match row with teams, scores and a status label, and type 1 is a row
 * whose layout click posts a sticky FocusTurnEvent(2). For match rows, convert hands off to
 * setView, which picks the status text from event_status_result and event_status_id. setView
 * starts the TimeSecView only for result 2 and routes the other results through setRoundText. mMap
 * is filled once in the constructor and only read afterwards.
 */
package com.evratro.garlarel.ui.home.newlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.utils.TimeUtils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.widget.TimeSecView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.circles.event.FocusTurnEvent;
import com.evratro.garlarel.ui.home.bean.FocusBean;
import com.evratro.garlarel.view.ResourcesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事
 */
public class HeadViewFocusAdapter extends BaseMultiItemQuickAdapter<FocusBean.ListBean, BaseViewHolder> {
    /**
     * Labels for event_status_result values 3, 4 and 6, read by the default branch of setView; any
     * other result reaching that branch gets null here, which setRoundText shows as "-".
     */
    private Map<Integer, String> mMap = new HashMap<>();

    public HeadViewFocusAdapter(List<FocusBean.ListBean> data) {
        super(data);
        // The type numbers registered here are the same ones the switch in convert handles.
        addItemType(0, R.layout.layout_homeitem_focus_item);//item
        addItemType(1, R.layout.layout_view_focus);
        addItemType(2, R.layout.layout_view_focus_head);
        mMap.put(3, "完场");
        mMap.put(4, "中断");
        mMap.put(6, "取消");
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusBean.ListBean bean) {
        switch (bean.getItemType()) {
            case 2:
                TextView current_month = helper.findView(R.id.current_month);
                current_month.setText(TimeUtils.getMMdd(bean.getCurrent_month()));
                TextView count = helper.findView(R.id.count);
                // The match count is shown with a fixed unit suffix appended.
                count.setText(bean.getCount() + "场");
                break;
            case 0:
                setView(helper, bean);
                break;
            case 1:
                LinearLayout check_layout = helper.findView(R.id.check_layout);
                // A new listener is set on every bind and replaces the one a recycled holder
                // already carried.
                check_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posted sticky, so a subscriber that registers after the click still
                        // receives the latest FocusTurnEvent.
                        EventBus.getDefault().postSticky(new FocusTurnEvent(2));
                    }
                });
                break;
        }
    }

    private void setView(BaseViewHolder holder, FocusBean.ListBean bean) {
        TextView com_name = holder.findView(R.id.com_name);
        // Competition name and round are joined with no separator; the view with id round is a
        // separate field that shows the status.
        com_name.setText(bean.getCom_name() + bean.getRound());
        TextView round = holder.findView(R.id.round);
        TimeSecView secV = holder.findView(R.id.secV);
        ImageView team_image = holder.findView(R.id.main_team_image);
        ImageLoaderHelper.loadImageByGlide(team_image, bean.getMain_team_image(),
                ResourcesUtil.getResource(getContext(), R.mipmap.icon_defual_ballteam), null);
        TextView main_team_name = holder.findView(R.id.main_team_name);
        main_team_name.setText(bean.getMain_team_name());
        TextView main_team_score = holder.findView(R.id.main_team_score);
        main_team_score.setText(bean.getMain_team_score());
        ImageView cust_team_image = holder.findView(R.id.cust_team_image);
        ImageLoaderHelper.loadImageByGlide(cust_team_image, bean.getCust_team_image(),
                ResourcesUtil.getResource(getContext(), R.mipmap.icon_defual_ballteam), null);
        TextView cust_team_name = holder.findView(R.id.cust_team_name);
        cust_team_name.setText(bean.getCust_team_name());
        TextView cust_team_score = holder.findView(R.id.cust_team_score);
        cust_team_score.setText(bean.getCust_team_score());
        // The ticker colour is reset on every bind because holders are reused across rows.
        secV.setTextColor(getContext().getResources().getColor(R.color.title_clors));
        switch (bean.getEvent_status_result()) {
            case 1:
                // Result 1 with status id 18 shows a fixed label in place of the formatted start
                // time.
                setRoundText(round, bean.getEvent_status_id() == 18 ? "推迟" : TimeUtils.getChatTime(bean.getStart_time()));
                round.setTextColor(getContext().getResources().getColor(R.color.color_item_text));
                secV.close();
                break;
            case 2:
                // Default text from GameBkState, replaced below by a minute count for status ids
                // 2, 3, 6 and 7.
                String text = GameBkState.getState(bean.getEvent_status_result(), bean.getEvent_status_id(), 0, false);
                double elapsed = bean.elapsed;
                // Minutes since current_time, plus the bean's elapsed value; e.g. with status id
                // 2, an m of 47 shows "45+" and an m of 30 shows "30".
                long m = (long) (Math.ceil((TimeUtils.getCurrentSec() - bean.getCurrent_time()) / 60L) + elapsed);
                switch (bean.getEvent_status_id()) {
                    case 2:
                        text = m >= 45 ? "45+" : m + "";
                        break;
                    case 3:
                        text = m >= 90 ? "90+" : m + "";
                        break;
                    case 6:
                    case 7:
                        text = m + "";
                        break;
                }
                round.setText(text);
                // Only result 2 runs the ticker; the other branches close it so a recycled holder
                // does not keep ticking.
                secV.start();
                round.setTextColor(getContext().getResources().getColor(R.color.title_clors));
                main_team_score.setTextColor(getContext().getResources().getColor(R.color.title_clors));
                cust_team_score.setTextColor(getContext().getResources().getColor(R.color.title_clors));
                break;
            default:
                // Results other than 1 and 2 take their label from mMap, e.g. 4 gives its entry,
                // while 5 gives null and so "-".
                setRoundText(round, mMap.get(bean.getEvent_status_result()));
                secV.close();
                break;
        }
        LinearLayout layout_view = holder.findView(R.id.layout_view);
        layout_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the match details screen with the bean id and an empty second argument.
                BallGameDetailsActivity.startBallGameDetailsActivity(getContext(), bean.getid(), "");
            }
        });
    }

    /**
     * Shows the text, or "-" when it is null, and always applies the normal item colour.
     */
    private void setRoundText(TextView round, String text) {
        if (text == null) {
            round.setText("-");
        } else {
            round.setText(text);
        }
        round.setTextColor(getContext().getResources().getColor(R.color.color_item_text));
    }
}
