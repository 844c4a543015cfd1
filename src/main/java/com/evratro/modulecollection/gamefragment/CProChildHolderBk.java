/*
 * Binds one match row of a collection list (team names, logos, scores, status or running clock, an
 * optional reason line and a favourite toggle) from a NowBean. The constructor looks up all child
 * views once. setChildText is the per-bind entry and hands the bean to private setters, most of
 * which branch on event_status_result. Tapping the favourite icon flips the bean's is_collect
 * flag, refreshes the shared CProAdapter, stores the bean through DBNowBeanTools and posts two
 * EventBus events. initClick and showViewDividerView are called separately by the adapter for the
 * row click and the divider.
 */
package com.evratro.modulecollection.gamefragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.modulecollection.R;
import com.evratro.mvpbase.view.ScaleAnimationTools;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class CProChildHolderBk {

    private int sport_type = 2;
    Context context;
    private LinearLayout itemLay;
    private TextView jieTv;
    private TextView com_nameTv;
    private ImageView imgSelect;
    private TextView timeTv;
    private TextView stateTv;
    private ImageView mainIcon;
    private TextView mainName;
    private ImageView custIcon;
    private TextView custName;
    private TextView team_main_scoreTv;
    private TextView team_cust_scoreTv;
    private LinearLayout reasonLay;
    private TextView reasonTv;
    private View viewD;
    /**
     * Adapter that owns this row. The favourite click calls notifyDataSetChanged on it so that
     * rows are rebound with the toggled flag.
     */
    private CProAdapter cProAdapter;

    /**
     * Finds every child view once from the inflated row, so later binds only set values. The row
     * layout must contain each of these ids, or later calls on the missing view fail.
     */
    public CProChildHolderBk(View view, CProAdapter cProAdapter) {
        context = view.getContext();
        itemLay = (LinearLayout) view.findViewById(R.id.itemLay);
        jieTv = (TextView) view.findViewById(R.id.jieTv);
        com_nameTv = (TextView) view.findViewById(R.id.com_nameTv);
        imgSelect = (ImageView) view.findViewById(R.id.imgSelect);
        timeTv = (TextView) view.findViewById(R.id.timeTv);
        stateTv = (TextView) view.findViewById(R.id.stateTv);
        mainIcon = (ImageView) view.findViewById(R.id.mainIcon);
        mainName = (TextView) view.findViewById(R.id.mainName);
        custIcon = (ImageView) view.findViewById(R.id.custIcon);
        custName = (TextView) view.findViewById(R.id.custName);
        team_main_scoreTv = (TextView) view.findViewById(R.id.team_main_scoreTv);
        team_cust_scoreTv = (TextView) view.findViewById(R.id.team_cust_scoreTv);
        reasonLay = (LinearLayout) view.findViewById(R.id.reasonLay);
        reasonTv = (TextView) view.findViewById(R.id.reasonTv);
        viewD = view.findViewById(R.id.viewD);
        this.cProAdapter = cProAdapter;
    }

    /**
     * Fills every part of the row from one bean. setImage also replaces the favourite click
     * listener so that it captures this bean and not one from an earlier bind.
     */
    public void setChildText(final NowBean nowBean) {
        com_nameTv.setText(nowBean.ch_name);
        setState(nowBean);
        setReson(nowBean);
        setImage(nowBean);
        setName(nowBean);
        setScore(nowBean);
    }

    private void setState(NowBean nowBean) {
        // Generic short label from GameBkState. It is shown for result 2 ids other than 17 and 18,
        // and for result 1 when the id is not one of the four quarter ids.
        String liveStateShortStr = GameBkState.getStateShorthand(nowBean.event_status_result, nowBean.event_status_id, 0, false);
        if (nowBean.event_status_result == 3) {
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            jieTv.setVisibility(View.GONE);
            // start_time is multiplied by 1000 as a long before it is formatted as hour and
            // minute, so a seconds value cannot overflow int during the conversion to
            // milliseconds.
            timeTv.setText(TimeUtils.gethourandmin(nowBean.start_time * 1000L));
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            stateTv.setText(LgTools.getString("Bifen_FB_Status_Finished_Abbr", "完"));
        } else if (nowBean.event_status_result == 2) {
            jieTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.gethourandmin(nowBean.start_time * 1000L));
            // Ids 18 and 17 each get their own postponed label. Any other id falls back to the
            // GameBkState shorthand.
            if (nowBean.event_status_id == 18) {
                stateTv.setText(LgTools.getString("Bifen_FB_Status_Postponed_Abbr", "推迟"));
            } else if (nowBean.event_status_id == 17) {
                stateTv.setText(LgTools.getString("Bifen_Postpone_Abbr", "延期"));
            } else {
                stateTv.setText(liveStateShortStr);
            }
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_summary_color));
            // Id 10 hides the start time but leaves the status label visible.
            if (nowBean.event_status_id == 10) {
                timeTv.setVisibility(View.GONE);
            }

        } else if (nowBean.event_status_result == 4) {
            jieTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.gethourandmin(nowBean.start_time * 1000L));
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("Bifen_FB_Status_Interrupted_Abbr", "中断"));
        } else if (nowBean.event_status_result == 1) {
            // While result is 1, the time view shows the remaining clock in place of the start
            // time. The status label is hidden and the period label takes its place.
            timeTv.setTextColor(Color.parseColor("#F84444"));
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.GONE);
            timeTv.setText(getTime(nowBean.time_remaining));
            jieTv.setVisibility(View.VISIBLE);
            // quarter in progress
            switch (nowBean.event_status_id) {
                case 23:
                    liveStateShortStr = LgTools.getString("EventSubStatus_quarter1_Abbr", "第1节");
                    break;
                case 24:
                    liveStateShortStr = LgTools.getString("EventSubStatus_quarter2_Abbr", "第2节");
                    break;
                case 25:
                    liveStateShortStr = LgTools.getString("EventSubStatus_quarter3_Abbr", "第3节");
                    break;
                case 26:
                    liveStateShortStr = LgTools.getString("EventSubStatus_quarter4_Abbr", "第4节");
                    break;
            }
            jieTv.setText(liveStateShortStr);
            // In this branch, id 10 also hides the running clock, leaving only the period label.
            if (nowBean.event_status_id == 10) {
                timeTv.setVisibility(View.GONE);
            }

        } else {
            jieTv.setVisibility(View.GONE);
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("MT_Unknown", "未知"));
        }
    }

    /**
     * Formats a seconds count as zero-padded MM:SS. For example, 605 gives 10 minutes and 5
     * seconds, so "10:05". Minutes are not capped, so 3725 gives "62:05". A negative value returns
     * an empty string.
     */
    private String getTime(int time) {
        if (time < 0) {
            return "";
        }
        String firStr = "";
        String lastStr = "";
        int mi = time / 60;
        int s = time % 60;
        firStr = mi < 10 ? "0" + mi : "" + mi;
        lastStr = s < 10 ? "0" + s : "" + s;

        return firStr + ":" + lastStr;
    }

    private void setReson(NowBean nowBean) {
        // Shows the reason bar only for a non-null, non-empty reason. Otherwise the bar is hidden
        // so a recycled row does not keep an old reason.
        if (nowBean.reason != null && nowBean.reason.length() > 0) {
            reasonLay.setVisibility(View.VISIBLE);
            reasonTv.setText(nowBean.reason);
        } else {
            reasonLay.setVisibility(View.GONE);
        }
    }

    private void setImage(final NowBean nowBean) {
        // The icon reflects the bean's current is_collect. The click below flips the flag, and the
        // adapter rebind returns here to redraw the icon.
        if (nowBean.is_collect) {
            imgSelect.setImageResource(R.mipmap.icon_shoucang_selected);
        } else {
            imgSelect.setImageResource(R.mipmap.icon_shoucang);
        }
        // Both team logos load through Glide, with R.mipmap.icon_mtty passed as the fallback
        // image.
        ImageLoaderHelper.loadImageByGlide(mainIcon, nowBean.team_main.icon, R.mipmap.icon_mtty, null);
        ImageLoaderHelper.loadImageByGlide(custIcon, nowBean.team_cust.icon, R.mipmap.icon_mtty, null);
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so that the adapter rebind, the stored copy and both
                // events all see the new value.
                nowBean.is_collect = !nowBean.is_collect;
                cProAdapter.notifyDataSetChanged();
                ScaleAnimationTools.getInstance().toScale(imgSelect);
                // Persists the toggled bean: setDataFt copies it into a NowBeanDb row, which is
                // then passed to DBNowBeanTools.insetColloctionBaseket.
                NowBeanDb nowBeanDb = new NowBeanDb();
                nowBeanDb.setDataFt(nowBean);
                DBNowBeanTools.insetColloctionBaseket(nowBeanDb);
                // Posts the match id with its new followed state, then posts a bare
                // FollowCountBean event.
                EventBus.getDefault().post(new ScoreAttentionRefreshBean(nowBean.id, nowBean.is_collect));
                EventBus.getDefault().post(new FollowCountBean());
            }
        });
    }

    private void setName(NowBean nowBean) {
        mainName.setText(nowBean.team_main.name);
        custName.setText(nowBean.team_cust.name);
    }


    /**
     * The caller decides divider visibility for each bind: true shows viewD, false removes it from
     * the layout.
     */
    public void showViewDividerView(boolean showDivider) {
        if (showDivider) {
            viewD.setVisibility(View.VISIBLE);
        } else {
            viewD.setVisibility(View.GONE);
        }
    }

    private void setScore(NowBean nowBean) {
        // Result 2 shows "-" for both sides in place of the stored scores. Every other value,
        // including unknown ones, prints both scores as numbers.
        if (nowBean.event_status_result == 2) {
            team_main_scoreTv.setText("-");
            team_cust_scoreTv.setText("-");
        } else {
            team_main_scoreTv.setText("" + nowBean.team_main_score);
            team_cust_scoreTv.setText("" + nowBean.team_cust_score);
        }
        // Result 2 uses the skin-aware slogan colour, result 1 uses one fixed colour, and every
        // other value uses another fixed colour.
        if (nowBean.event_status_result == 2) {
            team_main_scoreTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.text_slogan_color));
            team_cust_scoreTv.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.text_slogan_color));
        } else if (nowBean.event_status_result == 1) {
            team_main_scoreTv.setTextColor(Color.parseColor("#159F48"));
            team_cust_scoreTv.setTextColor(Color.parseColor("#159F48"));
        } else {
            team_main_scoreTv.setTextColor(Color.parseColor("#f84444"));
            team_cust_scoreTv.setTextColor(Color.parseColor("#f84444"));
        }
        team_main_scoreTv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        team_cust_scoreTv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
    }


    /**
     * The item is read from cProChild when the row is tapped, not at bind time, so the listener
     * opens whatever bean is at that position at the moment of the tap. Result 2 opens the details
     * screen with "chat_ball" and every other result with "live". Any exception, such as an
     * out-of-range position, is printed and swallowed.
     */
    public void initClick(CProAdapter adapter, ArrayList<NowBean> cProChild, final int position) {
        itemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    NowBean nowBean = cProChild.get(position);
                    if (nowBean.event_status_result == 2) {
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBean.id, "chat_ball");
                    } else {
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBean.id, "live");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
