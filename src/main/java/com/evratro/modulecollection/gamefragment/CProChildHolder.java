/*
 * Binds one NowBean to a match row that CProAdapter inflates, and wires the row's taps.
 * setChildText fills the league name, status, delay reason, favourite icon, team logos and names,
 * full-time score and half-time score. Within it, setState first calls refreshText, which writes
 * the live minute into timeTv. setState then overwrites timeTv with the start time for results 2,
 * 3 and 4, so a minute stays in timeTv only for result 1 and for unknown results. Tapping the star
 * flips is_collect on the shared bean, saves it through DBNowBeanTools, redraws the whole adapter
 * and posts two EventBus events. initClick makes the row open the match detail screen.
 */
package com.evratro.modulecollection.gamefragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean;
import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.widget.TimeSecView;
import com.evratro.modulecollection.R;
import com.evratro.mvpbase.view.ScaleAnimationTools;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class CProChildHolder {
    //NormalBottomLay
    private LinearLayout itemLay;
    private TextView com_nameTv, timeTv;
    private ImageView imgSelect;

    //中间布局
    private ImageView mainIcon, custIcon;
    private TextView stateTv, mainName, custName;
    /**
     * Shown and started only for the running status ids handled in refreshText, and closed for
     * every other id.
     */
    private TimeSecView tvMoFen;

    //右边分数
    private TextView team_main_scoreTv, team_cust_scoreTv;
    private TextView htTv, htSores;

    //底部中断布局
    private LinearLayout reasonLay;
    private TextView reasonTv;
    private View viewD;

    /**
     * This is the adapter that created the holder; the favourite toggle calls notifyDataSetChanged
     * on it so that every row rebinds.
     */
    private CProAdapter cProAdapter;

    Context context;

    private int sport_type = 1;


    /**
     * Looks up each child view once. Every id must exist in the inflated layout, or its field
     * stays null and the first bind fails.
     */
    public CProChildHolder(View itemView,CProAdapter cProAdapter) {
        context = itemView.getContext();
        itemLay = itemView.findViewById(R.id.itemLay);
        com_nameTv = itemView.findViewById(R.id.com_nameTv);
        imgSelect = itemView.findViewById(R.id.imgSelect);
        timeTv = itemView.findViewById(R.id.timeTv);

        tvMoFen = itemView.findViewById(R.id.tvMoFen);

        stateTv = itemView.findViewById(R.id.stateTv);
        mainIcon = itemView.findViewById(R.id.mainIcon);
        mainName = itemView.findViewById(R.id.mainName);
        custIcon = itemView.findViewById(R.id.custIcon);
        custName = itemView.findViewById(R.id.custName);

        team_main_scoreTv = itemView.findViewById(R.id.team_main_scoreTv);
        team_cust_scoreTv = itemView.findViewById(R.id.team_cust_scoreTv);
        htTv = itemView.findViewById(R.id.htTv);
        htSores = itemView.findViewById(R.id.htSores);

        reasonLay = itemView.findViewById(R.id.reasonLay);
        reasonTv = itemView.findViewById(R.id.reasonTv);
        viewD = itemView.findViewById(R.id.viewD);
        this.cProAdapter = cProAdapter;

    }

    public void setChildText(NowBean bean) {
        com_nameTv.setText(bean.ch_name);
        // setState writes timeTv twice: first the minute text from refreshText, then, for results
        // 2, 3 and 4, the start time.
        setState(bean);
        setReson(bean);
        setImage(bean);
        setName(bean);
        setScore(bean);
        setHalf(bean);
    }


    /**
     * 状态
     *
     * @param bean
     */
    private void setState(NowBean bean) {
        refreshText(bean);
        // start_time is multiplied by 1000L, a long, so the product uses long arithmetic and
        // cannot overflow int.
        if (bean.event_status_result == 3) {
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.gethourandmin(bean.start_time * 1000L));
            stateTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_title_color));
            stateTv.setText(LgTools.getString("Bifen_FB_Status_Finished_Abbr", "完"));

        } else if (bean.event_status_result == 2) {
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.gethourandmin(bean.start_time * 1000L));
            // Within result 2, status ids 18 and 17 get their own labels. Any other id hides
            // stateTv, so its not-started text is set but never seen.
            if (bean.event_status_id == 18) {
                stateTv.setText(LgTools.getString("Bifen_FB_Status_Postponed_Abbr", "推迟"));

            } else if (bean.event_status_id == 17) {
                stateTv.setText(LgTools.getString("Bifen_Postpone_Abbr", "延期"));
            } else {
                stateTv.setVisibility(View.GONE);
                stateTv.setText(LgTools.getString("Bifen_FB_Status_Unstart_Abbr", "未开始"));
            }
            stateTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_slogan_color));


        } else if (bean.event_status_result == 4) {
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.gethourandmin(bean.start_time * 1000L));
            stateTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("Bifen_FB_Status_Interrupted_Abbr", "中断"));

        } else if (bean.event_status_result == 1) {
            // In-play rows keep refreshText's minute in timeTv, drawn in red, and hide stateTv.
            timeTv.setTextColor(Color.parseColor("#F84444"));
            timeTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.GONE);

        } else {
            // Any other result leaves visibility as the previous bind set it and only relabels
            // stateTv as unknown; timeTv keeps refreshText's text.
            stateTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("MT_Unknown", "未知"));
        }

    }

    /**
     * Chooses the timeTv text and starts or closes tvMoFen based on event_status_id alone,
     * whatever event_status_result is.
     */
    public void refreshText(NowBean p) {
        int event_status_id;

        String scoreText;
        long elapsed;

        //以下轮询计算现在的球赛状态及分钟
        scoreText = GameBkState.getStateShorthand(p.event_status_result, p.event_status_id, 0,
                false);
        // Adds the minutes passed since the bean's current_time snapshot. The difference is
        // divided by 60L in integer arithmetic before Math.ceil runs, so it truncates toward zero:
        // 59 s gives 0 and 119 s gives 1.
        long add = (long) Math.ceil(((TimeUtils.getCurrentSec() - p.current_time)) / 60L);
        // For example, elapsed 40 with 180 s since the snapshot gives 43.
        elapsed = p.elapsed + add;
        event_status_id = p.event_status_id;
        switch (event_status_id) {
            // Status id 2 caps the label at 45+: 44 shows "44" and 47 shows "45+".
            case 2:
                scoreText = elapsed >= 45 ? "45+" : ("" + elapsed);
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            case 3:
                // Status id 3 caps the label the same way at 90+.
                scoreText = elapsed >= 90 ? "90+" : ("" + elapsed);
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            // Ids 6 and 7 show the raw minute with no cap.
            case 6:
            case 7:
                scoreText = "" + elapsed;
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            // Any other id keeps the GameBkState shorthand computed above and stops the timer.
            default:
                tvMoFen.setVisibility(View.INVISIBLE);
                tvMoFen.close();
                break;
        }
        timeTv.setText(scoreText);
    }

    private void setReson(NowBean bean) {
        // A null or empty reason hides the whole reason strip, which also clears a strip left over
        // from a recycled row.
        if (bean.reason != null && bean.reason.length() > 0) {
            reasonLay.setVisibility(View.VISIBLE);
            reasonTv.setText(bean.reason);
        } else {
            reasonLay.setVisibility(View.GONE);
        }
    }

    /**
     * 设置图标
     *
     * @param nowBean
     */
    private void setImage(NowBean nowBean) {
        if (nowBean.is_collect) {
            imgSelect.setImageResource(R.mipmap.icon_shoucang_selected);
        } else {
            imgSelect.setImageResource(R.mipmap.icon_shoucang);
        }

        // team_main and team_cust are read without null checks here and in setName, so every bean
        // must carry both teams.
        ImageLoaderHelper.loadImageByGlide(mainIcon, nowBean.team_main.icon, R.mipmap.icon_mtty, null);
        ImageLoaderHelper.loadImageByGlide(custIcon, nowBean.team_cust.icon, R.mipmap.icon_mtty, null);
        // Each bind replaces the previous listener, so the closure always targets the bean now
        // shown in this row.
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flip changes the bean inside the adapter's list, and notifyDataSetChanged
                // then redraws every row from that data.
                nowBean.is_collect = !nowBean.is_collect;
                cProAdapter.notifyDataSetChanged();
                ScaleAnimationTools.getInstance().toScale(imgSelect);
                //更新数据库，再发送通知，数据变化
                DBNowBeanTools.insetColloctionFoot(nowBean);
                // The first event carries the bean id and the new flag value; FollowCountBean is
                // posted with no data.
                EventBus.getDefault().post(new ScoreAttentionRefreshBean(nowBean.id,nowBean.is_collect));
                EventBus.getDefault().post(new FollowCountBean());


            }
        });
    }

    private void setName(NowBean bean) {
        mainName.setText(bean.team_main.name);
        custName.setText(bean.team_cust.name);

    }

    //分割线
    public void showViewDividerView(boolean b) {
        if (b) {
            viewD.setVisibility(View.VISIBLE);
        } else {
            viewD.setVisibility(View.GONE);
        }
    }

    private void setScore(NowBean bean) {
        // Scores appear only for results 1, 3 and 4. Result 3 uses the pink background with red
        // text, results 1 and 4 use the blue background with the pan_down colour, and every other
        // result shows dashes with the backgrounds cleared.
        if (bean.event_status_result == 1 || bean.event_status_result == 3 || bean.event_status_result == 4) {
            team_main_scoreTv.setText(bean.team_main_score);
            team_cust_scoreTv.setText(bean.team_cust_score);
            if (bean.event_status_result == 3) {
                team_main_scoreTv.setBackgroundResource(R.drawable.bg_pink_car);
                team_cust_scoreTv.setBackgroundResource(R.drawable.bg_pink_car);
                team_main_scoreTv.setTextColor(Color.parseColor("#F84444"));
                team_cust_scoreTv.setTextColor(Color.parseColor("#F84444"));
            } else {

                team_main_scoreTv.setBackgroundResource(R.drawable.bg_blue_car);
                team_cust_scoreTv.setBackgroundResource(R.drawable.bg_blue_car);
                team_main_scoreTv.setTextColor(SkinCompatResources.getColor(context,R.color.pan_down));
                team_cust_scoreTv.setTextColor(SkinCompatResources.getColor(context,R.color.pan_down));
            }
        } else {
            team_main_scoreTv.setText("-");
            team_cust_scoreTv.setText("-");
            team_main_scoreTv.setBackground(null);
            team_cust_scoreTv.setBackground(null);
            team_main_scoreTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_slogan_color));
            team_cust_scoreTv.setTextColor(SkinCompatResources.getColor(context,R.color.text_slogan_color));
        }
    }

    private void setHalf(NowBean bean) {
        htSores.setVisibility(View.VISIBLE);
        // Result 2 or status id 2 shows a dash. Every other case reads half_court, which must then
        // be non-null.
        if (bean.event_status_result == 2) {
            htSores.setText("-");
        } else if (bean.event_status_id == 2) {
            htSores.setText("-");
        } else {
            htSores.setText(bean.half_court.getTeam_main() + "-" + bean.half_court.getTeam_cust());
        }
        htTv.setText(LgTools.getString("Bifen_FB_Half", "半"));


    }


    /**
     * The listener captures list and position and looks the bean up at tap time, so a tap opens
     * whatever bean sits at that index when it happens.
     */
    public void initClick(final CProAdapter adapter, final ArrayList<NowBean> list, int position) {

        itemLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    NowBean bean = list.get(position);
                    // Result 2 passes "chat_ball" as the second argument to the detail screen, and
                    // every other result passes "live".
                    if (bean.event_status_result == 2) {
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(bean.id, "chat_ball");
                    } else {
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(bean.id, "live");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


}
