/*
 * Binds one basketball match row from a NowBeanBk: setData runs setOne for the header (league tag,
 * start time, status, plan count, favourite icon, row taps), setTwo for the teams (logos, names,
 * ranks, scores), then setThird for the footer (live line, comment count, video icon, and either
 * the reason or the score gap and total). Colours, texts and visibility mostly branch on
 * event_status_result values 1 to 4. setBasketAdapter and setRemove must be called before the
 * favourite tap, because that tap reads isAll and ballGameCollect refreshes basketAdapter.
 * ballGameCollect flips the bean's favourite flag, saves it, posts EventBus events and redraws the
 * list.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.wheelview.TimeUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.game.home.bean.LoginCheckBean;
import com.evratro.mvpbase.mvputils.TextUtil;
import com.evratro.mvpbase.view.ShopAnimTools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class BasketChildHolder {



    private LinearLayout layLive_matches;
    private TextView tvLive_matches;
    private TextView tvLottery_competition;
    private LinearLayout layReason;
    private TextView tvReason;
    private TextView tvFenCha;
    private TextView tvCount;
    private View viewLive_matches;
    private LinearLayout layFenCha;
    private TextView tvComment_num;
    private ImageView imgPlayback_type;
    private TextView fencha;
    private TextView zongfen;
    private LinearLayout item_lay;





    private TextView tvCom_name;
    private TextView tvStart_time;
    private TextView tvState;
    private LinearLayout plan_numLay;
    private TextView plan_numTv;
    // 收藏
    private LinearLayout shouchang_img_lay;
    private ImageView shouchang_img;
    private ImageView imgMainTeam_icon;
    private ImageView imgCustTeam_icon;
    private TextView tvTeamMainName;
    private TextView tvTeamCustName;
    private TextView TvMainRank;
    private TextView TvCustRank;
    private TextView TvTeam_main_score;
    private TextView TvTeam_cust_score;

    /**
     * Row state filled from outside: the bean by setData, the adapter by setBasketAdapter, and the
     * list flag and list by setRemove.
     */
    protected NowBeanBk nowBeanBk;
    protected BasketAdapter basketAdapter;
    protected Boolean isAll;
    protected List<NowBeanBk> nowBeanBklist;
    /**
     * Looks up every child view once so each later bind only sets values; an id absent from the
     * layout leaves its field null and the matching set call throws.
     */
    public BasketChildHolder(View itemView) {

        tvCom_name = (TextView) itemView.findViewById(R.id.tvCom_name);
        tvStart_time = (TextView) itemView.findViewById(R.id.tvStart_time);
        tvState = (TextView) itemView.findViewById(R.id.tvState);
        plan_numLay = (LinearLayout) itemView.findViewById(R.id.plan_numLay);
        plan_numTv = (TextView) itemView.findViewById(R.id.plan_numTv);
        shouchang_img_lay = itemView.findViewById(R.id.shouchang_img_lay);
        shouchang_img = itemView.findViewById(R.id.shouchang_img);
        imgMainTeam_icon = itemView.findViewById(R.id.imgMainTeam_icon);
        imgCustTeam_icon = itemView.findViewById(R.id.imgCustTeam_icon);
        tvTeamMainName = itemView.findViewById(R.id.tvTeamMainName);
        tvTeamCustName = itemView.findViewById(R.id.tvTeamCustName);
        TvMainRank = itemView.findViewById(R.id.TvMainRank);
        TvCustRank = itemView.findViewById(R.id.TvCustRank);
        TvTeam_main_score = itemView.findViewById(R.id.TvTeam_main_score);
        TvTeam_cust_score = itemView.findViewById(R.id.TvTeam_cust_score);
        layLive_matches = itemView.findViewById(R.id.layLive_matches);
        tvLive_matches = itemView.findViewById(R.id.tvLive_matches);
        tvLottery_competition = itemView.findViewById(R.id.tvLottery_competition);
        layReason = itemView.findViewById(R.id.layReason);
        tvReason = itemView.findViewById(R.id.tvReason);
        tvFenCha = itemView.findViewById(R.id.tvFenCha);
        tvCount = itemView.findViewById(R.id.tvCount);
        viewLive_matches = itemView.findViewById(R.id.viewLive_matches);
        layFenCha = itemView.findViewById(R.id.layFenCha);
        tvComment_num = itemView.findViewById(R.id.tvComment_num);
        imgPlayback_type = itemView.findViewById(R.id.imgPlayback_type);
        fencha = itemView.findViewById(R.id.fencha);
        zongfen = itemView.findViewById(R.id.zongfen);
        item_lay = (LinearLayout) itemView.findViewById(R.id.item_lay);







    }

    public void setBasketAdapter(BasketAdapter basketAdapter) {
        this.basketAdapter = basketAdapter;
    }

    /**
     * Binds the three sections in order, then sets the gap and total label texts from LgTools by
     * key.
     */
    public void setData(NowBeanBk nowBeanBk) {
        this.nowBeanBk = nowBeanBk;
        setOne(nowBeanBk);
        setTwo(nowBeanBk);
        setThird(nowBeanBk);
        fencha.setText(LgTools.getString("Bifen_ScoreGap","分差"));
        zongfen.setText(LgTools.getString("Bifen_ScoreTotal","总分"));
    }


    public void setRemove(Boolean isAll, List<NowBeanBk> nowBeanBklist) {
        this.isAll = isAll;
        this.nowBeanBklist = nowBeanBklist;
    }

    /**
     * 设置标题布局 第一布局
     * @param nowBeanBk
     */
    private void setOne(final NowBeanBk nowBeanBk) {

        //set类名名称
        tvCom_name.setText(nowBeanBk.com_name);
        // Tag background comes from the bean's colour string; see getDrawable for the fallback
        // when it is missing or malformed.
        tvCom_name.setBackground(getDrawable(nowBeanBk.color));

        // Replaces the full name set above with a version passed through TextUtil.subTextString
        // with a limit of 8.
        tvCom_name.setText(TextUtil.subTextString(nowBeanBk.com_name, 8));



        // start_time is in seconds; the long literal keeps the multiply from overflowing int, e.g.
        // 3,000,000 s times 1000 is past the int maximum.
        tvStart_time.setText(TimeUtils.gethourandmin(nowBeanBk.start_time * 1000L));


        // Status 3 uses the title colour, 2 and 4 the slogan colour, and 1 a fixed hex colour; any
        // other value leaves the text and colour from the row's previous bind.
        if (nowBeanBk.event_status_result == 3) {
            tvState.setText(GameBkState.getStateShorthand(3,nowBeanBk.event_status_id,nowBeanBk.time_remaining,true));
            tvState.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_title_color));
        } else if (nowBeanBk.event_status_result == 2) {
            tvState.setText(GameBkState.getStateShorthand(2,nowBeanBk.event_status_id,nowBeanBk.time_remaining,true));
            tvState.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_slogan_color));
        } else if (nowBeanBk.event_status_result == 4) {
            tvState.setText(GameBkState.getStateShorthand(4,nowBeanBk.event_status_id,nowBeanBk.time_remaining,true));
            tvState.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_slogan_color));
        } else if (nowBeanBk.event_status_result == 1) {
            String state = GameBkState.getStateShorthand(1,nowBeanBk.event_status_id,nowBeanBk.time_remaining,true);
            tvState.setTextColor(Color.parseColor("#F84444"));
            tvState.setText(state);
        }

        // A plan count of 0 hides the badge; otherwise the count is shown and a tap opens the
        // prediction tab, passing 1 for status 3 and 2 for every other status.
        if(nowBeanBk.plan_num==0){
            plan_numLay.setVisibility(View.GONE);
        }else{
            plan_numLay.setVisibility(View.VISIBLE);
            plan_numTv.setText(""+nowBeanBk.plan_num);
            plan_numLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nowBeanBk.event_status_result == 3){
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id,"prediction",1);
                    }else{
                        GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id,"prediction",2);
                    }
                }
            });
        }

        // The favourite icon reflects is_collect as it stands now; ballGameCollect flips the flag
        // and notifies the adapter, so the icon is redrawn on the next bind.
        if (nowBeanBk.is_collect) {
            shouchang_img.setImageDrawable(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),R.mipmap.icon_shoucang_selected_bk));
        } else {
            shouchang_img.setImageDrawable(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(),R.mipmap.icon_shoucang_bk));
        }

        // The analytics event name depends on isAll, which is unboxed here, so setRemove must have
        // set it before the first tap.
        shouchang_img_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAll) {
                    FireBaseTools.getInstance().report("BaskballList_All_Fav");
                } else {
                    FireBaseTools.getInstance().report("BaskballList_Hot_Fav");
                }
                ballGameCollect(nowBeanBk);
            }
        });

        // 设置 线性布局 进入 赛事直播 即时比分
        item_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 opens the details screen on the live tab; every other status opens it
                // on the chat tab.
                if (nowBeanBk.event_status_result == 3){
                    GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id,"live");
                }else{
                    GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id,"chat_ball");
                }
            }
        });
    }

    /**
     * Fills both team columns the same way: logo, bold name, optional bracketed rank, score and
     * score colour.
     */
    private void setTwo(final NowBeanBk nowBeanBk) {
        //主队Logo
        setImageView(imgMainTeam_icon,nowBeanBk.getTeam_main().team_icon);
        //客队Logo
        setImageView(imgCustTeam_icon,nowBeanBk.getTeam_cust().team_icon);
        //主队明称
        tvTeamMainName.setText(nowBeanBk.getTeam_main().name);
        //客队名称
        tvTeamCustName.setText(nowBeanBk.getTeam_cust().name);
        //粗体字
        tvTeamMainName.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
        tvTeamCustName.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
        // 有排名时队名截得更短
        try {
            // Names are shortened to 12 when a rank will sit beside them and to 18 otherwise; any
            // exception falls back to the 18 limit.
            if (null!=nowBeanBk.getTeam_main().rank && nowBeanBk.getTeam_main().rank.length() > 0) {
                tvTeamMainName.setText(TextUtil.subTextString(nowBeanBk.getTeam_main().name, 12));
            } else {
                tvTeamMainName.setText(TextUtil.subTextString(nowBeanBk.getTeam_main().name, 18));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvTeamMainName.setText(TextUtil.subTextString(nowBeanBk.getTeam_main().name, 18));
        }
        try {
            if (null!=nowBeanBk.getTeam_cust().rank && nowBeanBk.getTeam_cust().rank.length() > 0) {
                tvTeamCustName.setText(TextUtil.subTextString(nowBeanBk.getTeam_cust().name, 12));
            } else {
                tvTeamCustName.setText(TextUtil.subTextString(nowBeanBk.getTeam_cust().name, 18));
            }
        } catch (Exception e) {
            e.printStackTrace();
            tvTeamCustName.setText(TextUtil.subTextString(nowBeanBk.getTeam_cust().name, 18));
        }

        // 设置排名参数    开启排名
        if (SPfUtil.getInstance().getBoolean("goal_ranking_bk",true)) {
            try {
                if (nowBeanBk.getTeam_main().rank.length() > 0) {
                    TvMainRank.setText("[" + nowBeanBk.getTeam_main().rank + "]");
                } else {
                    TvMainRank.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                TvMainRank.setText("");
            }
            try {
                if (nowBeanBk.getTeam_cust().rank.length() > 0) {
                    TvCustRank.setText("[" + nowBeanBk.getTeam_cust().rank + "]");
                } else {
                    TvCustRank.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                TvCustRank.setText("");
            }

        } else {
            TvMainRank.setText("");
            TvCustRank.setText("");

        }
        // 这两种状态不显示排名
        if (nowBeanBk.event_status_result == 3 || nowBeanBk.event_status_result == 1) {
            // Applied after the preference check so that statuses 3 and 1 always clear the ranks,
            // whatever the preference.
            TvMainRank.setText("");
            TvCustRank.setText("");
        }

        // 设置 主队 客队 比分
        if (nowBeanBk.event_status_result == 2) {
            // Status 2 shows a dash for both scores instead of the numbers; every other status
            // prints team_main_score and team_cust_score.
            TvTeam_main_score.setText(("-"));
            TvTeam_cust_score.setText(("-"));
        } else {
            TvTeam_main_score.setText(("" + nowBeanBk.team_main_score));
            TvTeam_cust_score.setText(("" + nowBeanBk.team_cust_score));
        }

        // 设置颜色
        if (nowBeanBk.event_status_result == 2) {
            // Status 2 uses the slogan colour, 3 a fixed hex colour, and 1 the pan_down colour;
            // status 4 and other values keep the colour from the previous bind.
            TvTeam_main_score.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_slogan_color));
            TvTeam_cust_score.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.text_slogan_color));
        } else if (nowBeanBk.event_status_result == 3) {
            TvTeam_main_score.setTextColor(Color.parseColor("#f84444"));
            TvTeam_cust_score.setTextColor(Color.parseColor("#f84444"));
        } else if (nowBeanBk.event_status_result == 1) {
            TvTeam_main_score.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.pan_down));
            TvTeam_cust_score.setTextColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.pan_down));
        }

        //设置粗体字
        TvTeam_main_score.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
        TvTeam_cust_score.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);

    }

    /**
     * Fills the footer: the live commentary line, the lottery_competition text, the comment count,
     * the video icon, and either the reason or the gap and total.
     */
    private void setThird(final NowBeanBk nowBeanBk) {


        // The live line and its divider show only for status 1, only while the chk_live preference
        // is on (its default), and only when live_matches has entries.
        if (nowBeanBk.event_status_result != 1) {
            layLive_matches.setVisibility(View.GONE);
            viewLive_matches.setVisibility(View.GONE);
        } else {
            try {
                if (SPfUtil.getInstance().getBoolean("chk_live",true)) {
                    layLive_matches.setVisibility(View.VISIBLE);
                    // 底部分割线
                    viewLive_matches.setVisibility(View.VISIBLE);
                    if (nowBeanBk.getLive_matches() != null && nowBeanBk.getLive_matches().size() > 0) {
                        layLive_matches.setVisibility(View.VISIBLE);
                        // 底部分割线
                        viewLive_matches.setVisibility(View.VISIBLE);
                        // Only the first live_matches entry is shown, as its comment_time and desc
                        // joined by a space.
                        tvLive_matches.setText(nowBeanBk.getLive_matches().get(0).comment_time + " " + nowBeanBk.getLive_matches().get(0).desc);
                    } else {
                        layLive_matches.setVisibility(View.GONE);
                        // 底部分割线
                        viewLive_matches.setVisibility(View.GONE);
                    }
                } else {
                    layLive_matches.setVisibility(View.GONE);
                    viewLive_matches.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading the preference or the list hides both the line and its
                // divider instead of leaving them half shown.
                layLive_matches.setVisibility(View.GONE);
                viewLive_matches.setVisibility(View.GONE);
            }
        }

        // 赔率公司
        tvLottery_competition.setText((nowBeanBk.lottery_competition));

        // 评论数量
        if (nowBeanBk.comment_num > 0) {
            tvComment_num.setVisibility(View.VISIBLE);
            tvComment_num.setText("" + nowBeanBk.comment_num);
        } else {
            tvComment_num.setVisibility(View.GONE);
        }

        /** 1表示有视频 其他表示无 */
        if (nowBeanBk.playback_type == 1) {
            imgPlayback_type.setVisibility(View.VISIBLE);
        } else {
            imgPlayback_type.setVisibility(View.GONE);
        }

        //分差
        //原因
        if (nowBeanBk.reason.length() > 0) {
            layReason.setVisibility(View.VISIBLE);
            tvReason.setText(nowBeanBk.reason);
            layFenCha.setVisibility(View.GONE);
        } else {
            layReason.setVisibility(View.GONE);

            layFenCha.setVisibility(View.VISIBLE);
            // Gap is home minus away and can be negative: 98 to 91 gives gap 7 and total 189,
            // while 85 to 90 gives gap -5.
            int fencha = nowBeanBk.team_main_score - nowBeanBk.team_cust_score;
            tvFenCha.setText(""+fencha);
            int zongfen = nowBeanBk.team_main_score + nowBeanBk.team_cust_score;
            tvCount.setText(""+zongfen);
            // The block computed above is still hidden for status 2 and for event_status_id values
            // 16, 17 and 18.
            if(nowBeanBk.event_status_result==2||nowBeanBk.event_status_id==16||nowBeanBk.event_status_id==17
                    ||nowBeanBk.event_status_id==18||nowBeanBk.event_status_id==16){
                layFenCha.setVisibility(View.GONE);
            }
        }

    }

    // 设置 头像
    private void setImageView(ImageView view,String url){
        // Shows the icon_mtty placeholder while the image loads or when it cannot be loaded.
        ImageLoaderHelper.loadImageByGlide(view,url,R.mipmap.icon_mtty,null);
    }



    /**
     * 动态设置背景
     * @param colorData
     * @return
     */
    private GradientDrawable getDrawable(String colorData) {
        // Starts from a fixed hex default; only strings beginning with # are parsed, and a
        // malformed or null value is caught, so the default stays.
        int data = Color.parseColor("#F84444");
        try {
            if (colorData.startsWith("#") ) { //是有道规则的字符串
                data = Color.parseColor(colorData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GradientDrawable bottomBg = new GradientDrawable();
        bottomBg.setColor(data);
        // Converts a 2 dp corner radius to pixels for the current screen density.
        bottomBg.setCornerRadius(Utils.dipToPx(BaseManager.getInstance().getContext(), 2));
        return bottomBg;
    }

    /**
     * 收藏
     *
     * @param nowBeanBk
     */
    public void ballGameCollect(NowBeanBk nowBeanBk) {
        // Delays the FollowCountBean post by 520 ms, so listeners receive it after the flag
        // change, save and adapter refresh below have already run.
        shouchang_img.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FollowCountBean());
            }
        }, 520);
        // The flag is flipped before it is saved, sent in AttentionRefreshBean, and passed to the
        // animation, so all of them carry the new state.
        nowBeanBk.is_collect = !nowBeanBk.is_collect;
        DBNowBeanTools.insetColloctionBaseket(nowBeanBk);

        EventBus.getDefault().post(new LoginCheckBean());

        // 用于 Event 刷新
        EventBus.getDefault().post(new AttentionRefreshBean(nowBeanBk.id, nowBeanBk.is_collect));
        // Redraws the whole list through the adapter set by setBasketAdapter, which must be
        // non-null at this point.
        basketAdapter.notifyDataSetChanged();

        ShopAnimTools.getShopAnimTools().addCart(shouchang_img, nowBeanBk.is_collect);

        // Reports the All-list event name whichever list the tap came from.
        FireBaseTools.getInstance().report("BaskballList_All_Fav");
    }


}
