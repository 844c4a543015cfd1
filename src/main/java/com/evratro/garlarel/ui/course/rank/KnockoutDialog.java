/*
 * Dialog that shows one knockout pairing: team logos, names, scores, which side advanced, optional
 * broadcast text, and taps that open match details. The constructor stores the leg data and flags,
 * and initData binds the views, then fills either the one-leg or the two-leg layout based on
 * isTwoRounds. In the two-leg layout, the home side of leg one is the away side of leg two. Its
 * aggregate is therefore leg one's main score plus leg two's cust score. The tap handlers read the
 * event ids only when tapped, so setPlayId must be called before any tap.
 */
package com.evratro.garlarel.ui.course.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.mvputils.TextUtil;

public class KnockoutDialog extends BaseDialogFragment {
    // 晋级tv(主)
    ImageView jinji_main_tv;
     // 晋级tv(客)
    ImageView jinji_cust_tv;
    TextView main_name_tv;
    TextView cust_team_name_tv;
    TextView fujiasi_time_tv, kick_tv;
    // 晋级主队logo
    ImageView main_team_img;
    // 晋级客队logo
    ImageView cust_team_img;

    // 比分详情
    TextView total_score_detail_tv;
    // 分隔线
    View has_two_round_border;
    LinearLayout has_two_round_lay;
    TextView total_score_tv;
    // 第一回合时间日期
    TextView one_fujiasi_time_tv;
    // 第二回合时间日期
    TextView two_fujiasi_time_tv;
    // 一回合比分
    TextView one_score_detail_tv;
    // 二回合比分
    TextView two_score_detail_tv;
    // 左边logo（第一回合主队）
    ImageView one_main_team_img;
    // 右边logo（第一回合客队）
    ImageView one_cust_team_img;
    // 左边logo（第二回合主队）
    ImageView two_main_team_img;
    // 右边边logo（第二回合客队）
    ImageView two_cust_team_img;
    // 转播信息
    TextView tvRadio_broadcast;
    // 点球边框
    View has_dianqui_border;
    /**
     * Tap target used only by the one-leg layout.
     */
    View has_one_play;
    /**
     * Tap targets used only by the two-leg layout, one for each leg.
     */
    View has_two_play_main;
    View has_two_play_cust;
    private boolean isTwoRounds, isFinals;
    /**
     * promotion_team_id is compared with team ids only in the one-leg layout.
     */
    private int promotion_team_id, first_event_id, two_event_id;
    /**
     * first_rounds is read in both layouts; two_rounds is read only when isTwoRounds is true.
     */
    private PointsKnockoutBean.KnockoutBean.Rounds first_rounds, two_rounds;
    //转播信息
    private String radio_broadcast;

    /**
     * The dialog is made non-cancelable, so the imgExit button bound in initData is its way to
     * close.
     */
    public KnockoutDialog(boolean isFinals, boolean isTwoRounds, int promotion_team_id, PointsKnockoutBean.KnockoutBean.Rounds first_rounds, PointsKnockoutBean.KnockoutBean.Rounds two_rounds, String radio_broadcast) {
        setCancelable(false);// 设置不能点击空白处退出
        this.isTwoRounds = isTwoRounds;
        this.first_rounds = first_rounds;
        this.two_rounds = two_rounds;
        this.promotion_team_id = promotion_team_id;
        this.isFinals = isFinals;
        this.radio_broadcast = radio_broadcast;
    }

    /**
     * Stores the event ids that the detail-screen tap handlers open.
     */
    public void setPlayId(int first_event_id, int two_event_id) {
        this.first_event_id = first_event_id;
        this.two_event_id = two_event_id;
    }

    @Override
    public View initData(View view) {
        view.findViewById(R.id.imgExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KnockoutDialog.this.dismiss();
            }
        });
        // 晋级tv(主)
        jinji_main_tv = view.findViewById(R.id.jinji_main_tv);
        // 晋级tv(客)
        jinji_cust_tv = view.findViewById(R.id.jinji_cust_tv);
        main_name_tv = view.findViewById(R.id.main_name_tv);
        cust_team_name_tv = view.findViewById(R.id.cust_team_name_tv);
        fujiasi_time_tv = view.findViewById(R.id.fujiasi_time_tv);
        kick_tv = view.findViewById(R.id.kick_tv);
        // 晋级主队logo
        main_team_img = view.findViewById(R.id.main_team_img);
        // 晋级客队logo
        cust_team_img = view.findViewById(R.id.cust_team_img);
        // 比分详情
        total_score_detail_tv = view.findViewById(R.id.total_score_detail_tv);
        // 分隔线
        has_two_round_border = view.findViewById(R.id.has_two_round_border);
        has_two_round_lay = view.findViewById(R.id.has_two_round_lay);
        total_score_tv = view.findViewById(R.id.total_score_tv);
        // 第一回合时间日期
        one_fujiasi_time_tv = view.findViewById(R.id.one_fujiasi_time_tv);
        // 第二回合时间日期
        two_fujiasi_time_tv = view.findViewById(R.id.two_fujiasi_time_tv);
        // 一回合比分
        one_score_detail_tv = view.findViewById(R.id.one_score_detail_tv);
        // 二回合比分
        two_score_detail_tv = view.findViewById(R.id.two_score_detail_tv);
        // 左边logo（第一回合主队）
        one_main_team_img = view.findViewById(R.id.one_main_team_img);
        // 右边logo（第一回合客队）
        one_cust_team_img = view.findViewById(R.id.one_cust_team_img);
        // 左边logo（第二回合主队）
        two_main_team_img = view.findViewById(R.id.two_main_team_img);
        // 右边边logo（第二回合客队）
        two_cust_team_img = view.findViewById(R.id.two_cust_team_img);
        // 转播信息
        tvRadio_broadcast = view.findViewById(R.id.tvRadio_broadcast);
        // 点球边框
        has_dianqui_border = view.findViewById(R.id.has_dianqui_border);
        has_one_play = view.findViewById(R.id.has_one_play);
        has_two_play_main = view.findViewById(R.id.has_two_play_main);
        has_two_play_cust = view.findViewById(R.id.has_two_play_cust);
        // The two-leg block is shown or hidden before it is filled, so only one layout's data is
        // visible.
        if (isTwoRounds) {
            showTwoRoundsView();
            setTwoRoundsData();
        } else {
            hideTwoRoundsView();
            setOnlyOneRoundsData();
        }

        // A null or empty broadcast string hides the broadcast line.
        if (radio_broadcast != null && radio_broadcast.length() > 0) {
            tvRadio_broadcast.setText(radio_broadcast);
            tvRadio_broadcast.setVisibility(View.VISIBLE);
        } else {
            tvRadio_broadcast.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 隐藏两回合的View
     */
    private void hideTwoRoundsView() {
        has_two_round_border.setVisibility(View.GONE);
        has_two_round_lay.setVisibility(View.GONE);
    }

    /**
     * 将两回合的View显示
     */
    private void showTwoRoundsView() {
        has_two_round_border.setVisibility(View.VISIBLE);
        has_two_round_lay.setVisibility(View.VISIBLE);
    }

    /**
     * 单回合数据
     */
    private void setOnlyOneRoundsData() {
        // 设置左边and右边logo
        setImageView(main_team_img, first_rounds.main_team.getTeam_image());
        setImageView(cust_team_img, first_rounds.cust_team.getTeam_image());
        // 设置主客队伍名称
        main_name_tv.setText(first_rounds.main_team.getTeam_name());
        cust_team_name_tv.setText(first_rounds.cust_team.getTeam_name());
        // 时间显示
        if (first_rounds.event_status_result == 1) {
            // start_time is in seconds and is widened to long before scaling to milliseconds; the
            // time is set only when event_status_result is 1, otherwise the layout's own text
            // stays.
            fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(first_rounds.main_team.start_time * 1000L));
        }
        // 显示比分
        total_score_detail_tv.setText(first_rounds.main_team.score + " - " + first_rounds.cust_team.score);
        // 判断是否晋级了
        // 判断是否为晋级逻辑-主队竞赛ID表示为晋级队伍，否则为客队
        if (promotion_team_id == first_rounds.main_team.team_id) {
            // 主队晋级
            jinji_main_tv.setVisibility(View.VISIBLE);
            // If promotion_team_id matches neither team, both markers keep their layout
            // visibility.
            jinji_cust_tv.setVisibility(View.INVISIBLE);
        } else if (promotion_team_id == first_rounds.cust_team.team_id) {
            // 客队晋级
            jinji_main_tv.setVisibility(View.INVISIBLE);
            jinji_cust_tv.setVisibility(View.VISIBLE);
        }
        // Dims the side that did not win; a level score such as 1-1 dims the home logo.
        if (first_rounds.main_team.score > first_rounds.cust_team.score) {
            cust_team_img.setAlpha(0.2f);
        } else {
            main_team_img.setAlpha(0.2f);
        }

        // 判断是否有点球操作
        if (first_rounds.main_team.score == first_rounds.cust_team.score) {
            // A level score hides both the kick text and the penalty border; an unlevel score
            // hides only the border and leaves kick_tv as laid out.
            kick_tv.setVisibility(View.GONE);
            has_dianqui_border.setVisibility(View.GONE);
        } else {
            has_dianqui_border.setVisibility(View.GONE);

        }

        // In one-leg mode a tap on the row opens leg one, and the per-leg handlers are cleared.
        has_one_play.setOnClickListener(view -> {
            // 有一回合赛制，跳转到第一回合
            BallGameDetailsActivity.startBallGameDetailsActivity(getContext(), first_event_id, "");
        });
        has_two_play_main.setOnClickListener(null);
        has_two_play_cust.setOnClickListener(null);
    }


    /**
     * 两回合数据
     */
    private void setTwoRoundsData() {
        // This time text is replaced later in this method by the total-score label.
        if (first_rounds.event_status_result == 1) {
            fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(first_rounds.main_team.start_time * 1000L));
        }

        // Aggregate comparison: with leg one at 2-1 and leg two at 1-1, the first-leg home team
        // totals 2+1=3 against 1+1=2, so only the home marker is shown.
        if (first_rounds.main_team.score + two_rounds.cust_team.score > first_rounds.cust_team.score + two_rounds.main_team.score) {
            jinji_main_tv.setVisibility(View.VISIBLE);
        } else {
            jinji_main_tv.setVisibility(View.INVISIBLE);
        }
        if (first_rounds.cust_team.score + two_rounds.main_team.score > first_rounds.main_team.score + two_rounds.cust_team.score) {
            jinji_cust_tv.setVisibility(View.VISIBLE);
        } else {
            jinji_cust_tv.setVisibility(View.INVISIBLE);
        }

        // When the first-leg home team leads on aggregate, the away logo is dimmed; otherwise the
        // home logo is set fully opaque.
        if (first_rounds.main_team.score + two_rounds.cust_team.score > first_rounds.cust_team.score + two_rounds.main_team.score) {
            cust_team_img.setAlpha(0.2f);
        } else {
            main_team_img.setAlpha(1f);
        }

        // 判断是否有点球操作
        if (first_rounds.main_team.score + two_rounds.cust_team.score == first_rounds.cust_team.score + two_rounds.main_team.score) {
            kick_tv.setVisibility(View.GONE);
            has_dianqui_border.setVisibility(View.GONE);
            // On a level aggregate, the markers are decided by leg one's point_sphere values: with
            // 4 against 5, only the away marker shows, and equal values hide both.
            if (first_rounds.main_team.point_sphere > first_rounds.cust_team.point_sphere) {
                jinji_main_tv.setVisibility(View.VISIBLE);
            } else {
                jinji_main_tv.setVisibility(View.INVISIBLE);
            }

            if (first_rounds.cust_team.point_sphere > first_rounds.main_team.point_sphere) {
                jinji_cust_tv.setVisibility(View.VISIBLE);
            } else {
                jinji_cust_tv.setVisibility(View.INVISIBLE);

            }

        } else {
            has_dianqui_border.setVisibility(View.GONE);
        }

        // The logos are loaded after the markers are decided and use the leg-one teams as home and
        // away.
        setImageView(main_team_img, first_rounds.main_team.getTeam_image());
        setImageView(cust_team_img, first_rounds.cust_team.getTeam_image());

        // 主客队名称
        main_name_tv.setText(TextUtil.subTextString(first_rounds.main_team.getTeam_name(), 10));
        cust_team_name_tv.setText(TextUtil.subTextString(first_rounds.cust_team.getTeam_name(), 10));
        fujiasi_time_tv.setText(LgTools.getString("MT_TotalScore", "总比分"));
        // The total uses the same sums as the marker checks, home aggregate first.
        total_score_detail_tv.setText((first_rounds.main_team.score + two_rounds.cust_team.score) + " - " + (first_rounds.cust_team.score + two_rounds.main_team.score));


        //一回合
        one_fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(first_rounds.main_team.start_time * 1000));
        setImageView(one_main_team_img, first_rounds.main_team.getTeam_image());
        setImageView(one_cust_team_img, first_rounds.cust_team.getTeam_image());

        one_score_detail_tv.setText(first_rounds.main_team.score + " : " + first_rounds.cust_team.score);
        //第一回合比分对比
        if (first_rounds.main_team.score > first_rounds.cust_team.score) {
            one_cust_team_img.setAlpha(0.2f);
        } else {
            one_main_team_img.setAlpha(0.2f);
        }

        two_fujiasi_time_tv.setText(TimeUtils.getDayhourandmin(two_rounds.main_team.start_time * 1000));
        setImageView(two_main_team_img, two_rounds.main_team.getTeam_image());
        setImageView(two_cust_team_img, two_rounds.cust_team.getTeam_image());

        two_score_detail_tv.setText(two_rounds.main_team.score + " : " + two_rounds.cust_team.score);
        //第二回合比分对比
        if (two_rounds.main_team.score > two_rounds.cust_team.score) {
            //客队淘汰
            two_cust_team_img.setAlpha(0.2f);
        } else {
            //主队淘汰
            two_main_team_img.setAlpha(0.2f);
        }

        // In two-leg mode the row tap is cleared, and each leg's own view opens that leg's event.
        has_one_play.setOnClickListener(null);
        // 回合赛制，第一回合和第二回合都有单独的点击事件
        has_two_play_main.setOnClickListener(view -> {
            // 有二回合赛制，跳转到第一回合
            BallGameDetailsActivity.startBallGameDetailsActivity(getContext(), first_event_id, "");
        });
        has_two_play_cust.setOnClickListener(view -> {
            // 有二回合赛制，跳转到第二回合
            BallGameDetailsActivity.startBallGameDetailsActivity(getContext(), two_event_id, "");
        });


    }


    /**
     * 设置每个淘汰赛队伍的图片
     */
    private void setImageView(ImageView view, String imgUrl) {

        // Loads a circular image with icon_mtty as the fallback; both listener methods return
        // false, so Glide keeps its default handling of the result.
        PictureUtils.loadCircleImg(view, imgUrl, R.mipmap.icon_mtty, new RequestListener() {

            @Override
            public boolean onLoadFailed(GlideException glideException, Object o, Target target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
                return false;
            }
        });

    }

    @Override
    public int getCloseBtnId() {
        // Returns 0 instead of a view id; closing is handled by the imgExit listener set in
        // initData.
        return 0;
    }

    @Override
    public int getContentViewResId() {
        // This layout must contain every id that initData looks up.
        return R.layout.item_taotaisai_toast_layout;
    }

    @Override
    public String getLocation() {
        // Placement string handed to the base dialog.
        return "CENTER";
    }


}
