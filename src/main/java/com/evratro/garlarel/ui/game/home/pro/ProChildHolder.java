/*
 * Binds one match row (a NowBean) of an expandable list to its views and wires its taps. The
 * constructor looks up every child view once. setChildText then runs a fixed sequence of setters,
 * and each one resets visibility, text and colour for its own views, so a reused holder keeps
 * nothing from an earlier row. The caller's imgFails list is shared across binds and gathers icon
 * URLs that failed to load. Order matters: setCorner reads the half-time visibility left by
 * setHalf, and showViewDividerView reads visibility left by setOdds and setHalf. initClick
 * attaches the favourite toggle and the row tap, which capture the list and position.
 */
package com.evratro.garlarel.ui.game.home.pro;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.bean.collection.FollowCountBean;
import com.garlarel.lib.bean.game.AttentionRefreshBean;
import com.garlarel.lib.bean.game.basketball.GameBkState;
import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.ex.DBNowBeanTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.AppSiteInfoUtils;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.skin.ResourcesUtil;
import com.evratro.libbaseview.widget.TimeSecView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.ballgame.BallGameDetailsActivity;
import com.evratro.garlarel.ui.game.home.bean.LoginCheckBean;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.view.ShopAnimTools;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class ProChildHolder {

    /**
     * Taken from the root view in the constructor; every skin colour and drawable lookup below
     * resolves through it.
     */
    Context context;

    TextView stateTv, teamMainNameTv, teamCustNameTv, tvMainHuangpai, tvMainHongpai, tvCustHuangpai, tvCustHongpai,
            reasonTv, countTv, team_main_scoreTv, team_cust_scoreTv, half_courtTv, corner_kickTv,
            odds_up_left, odds_up_middle, odds_up_right, odds_down_left, odds_down_middle, odds_down_right;

    LinearLayout oddLay, itemView, teamLay, half_courtLay, reasonLay;
    View dividerView, right_dividerView;

    RelativeLayout fanLay, shouchang_img_lay;
    ImageView shouchang_img;

    /**
     * Started in refreshText while a match clock is shown and closed otherwise, so its running
     * state follows the bound row.
     */
    TimeSecView tvMoFen;
    ImageView team_image_main_img, team_image_cust_img, imgVideo, imgVideoAnimation;

    /**
     * Some ids come from com.eldebex.R. The inflated layout must contain all of them, or later
     * setters fail on a null view.
     */
    public ProChildHolder(View view) {
        // Only the root view is kept implicitly through this context; every child view is found
        // here, once per holder, and reused for each later bind.
        context = view.getContext();
        stateTv = view.findViewById(com.eldebex.R.id.stateTv);
        tvMoFen = view.findViewById(R.id.tvMoFen);
        teamMainNameTv = view.findViewById(R.id.teamMainNameTv);
        teamCustNameTv = view.findViewById(R.id.teamCustNameTv);
        tvMainHuangpai = view.findViewById(R.id.tvMainHuangpai);
        tvMainHongpai = view.findViewById(R.id.tvMainHongpai);
        tvCustHuangpai = view.findViewById(R.id.tvCustHuangpai);
        tvCustHongpai = view.findViewById(R.id.tvCustHongpai);
        team_main_scoreTv = view.findViewById(R.id.team_main_scoreTv);
        team_cust_scoreTv = view.findViewById(R.id.team_cust_scoreTv);

        odds_up_left = view.findViewById(R.id.odds_up_left);
        odds_up_middle = view.findViewById(R.id.odds_up_middle);
        odds_up_right = view.findViewById(R.id.odds_up_right);

        odds_down_left = view.findViewById(R.id.odds_down_left);
        odds_down_middle = view.findViewById(R.id.odds_down_middle);
        odds_down_right = view.findViewById(R.id.odds_down_right);

        oddLay = view.findViewById(R.id.oddLay);

        reasonTv = view.findViewById(R.id.reasonTv);
        reasonLay = view.findViewById(R.id.reasonLay);
        countTv = view.findViewById(com.eldebex.R.id.countTv);
        fanLay = view.findViewById(R.id.fanlay);

        half_courtTv = view.findViewById(R.id.half_courtTv);
        corner_kickTv = view.findViewById(R.id.corner_kickTv);

        shouchang_img_lay = view.findViewById(R.id.shouchang_img_lay);
        shouchang_img = view.findViewById(R.id.shouchang_img);

        itemView = view.findViewById(R.id.itemView);
        teamLay = view.findViewById(com.eldebex.R.id.teamLay);
        half_courtLay = view.findViewById(R.id.half_courtLay);
        dividerView = view.findViewById(R.id.dividerView);
        right_dividerView = view.findViewById(R.id.right_dividerView);

        team_image_main_img = view.findViewById(R.id.team_image_main_img);
        team_image_cust_img = view.findViewById(R.id.team_image_cust_img);
        imgVideo = view.findViewById(R.id.imgVideo);
        imgVideoAnimation = view.findViewById(R.id.imgVideoAnimation);
    }

    ///子条目内容设置
    public void setChildText(NowBean nowBean, List<String> imgFails) {
        // Public entry point for a bind; imgFails must be a mutable list owned by the caller,
        // since failed icon URLs are appended to it.
        setChildItemText(nowBean, imgFails);
    }

    ///子条目内容设置
    private void setChildItemText(NowBean nowBean, List<String> imgFails) {
        // The order is significant: setCorner reads half_courtTv visibility, so setHalf must run
        // before it, and setState overwrites some of the text that refreshText writes into
        // stateTv.
        setTeam(nowBean);
        setState(nowBean);
        setScore(nowBean);
        setCard(nowBean);
        setHalf(nowBean);
        setCorner(nowBean);
        setOdds(nowBean);
        setReason(nowBean);
        setCount(nowBean);
        setShouChang(nowBean);
        setImage(nowBean, imgFails);
        setVideo(nowBean);
    }

    /**
     * An icon URL already in imgFails skips the network and shows the local placeholder at once. A
     * failed load adds its URL to the list, so the next bind of any row with that icon also goes
     * straight to the placeholder.
     */
    private void setImage(NowBean nowBean, List<String> imgFails) {
        try {
            //glide 要处理异常
            if (!imgFails.contains(nowBean.team_main.icon)) {
                // ImageUtil.getImageW is passed the raw icon and 50. The same mipmap serves as
                // placeholder for the request and as the fallback image in the else branch.
                ImageLoaderHelper.loadImageByGlide(team_image_main_img, ImageUtil.getImageW(nowBean.team_main.icon, 50), R.mipmap.icon_mtty, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        try {
                            // Runs on a Glide callback after the bind returned, so the list is
                            // changed later than the contains check above; a failure here is only
                            // logged.
                            imgFails.add(nowBean.team_main.icon);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Returning false leaves failure handling to Glide, so the target still
                        // shows whatever error or placeholder image the loader set up.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
            } else {
                // ResourcesUtil.getResource maps the placeholder id through the skin resources
                // before it is set.
                team_image_main_img.setImageResource(ResourcesUtil.getResource(team_image_main_img.getContext(), R.mipmap.icon_mtty));
            }
            if (!imgFails.contains(nowBean.team_cust.icon)) {
                ImageLoaderHelper.loadImageByGlide(team_image_cust_img, ImageUtil.getImageW(nowBean.team_cust.icon, 50), R.mipmap.icon_mtty, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        try {
                            imgFails.add(nowBean.team_cust.icon);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                });
            } else {
                team_image_cust_img.setImageResource(ResourcesUtil.getResource(team_image_cust_img.getContext(), R.mipmap.icon_mtty));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrows each team name so the card badges beside it still fit. Each card type a team holds
     * takes 65 px off the container width. Example: width 400 with a yellow and a red card gives
     * 400 - 65 - 65 = 270, so the name gets a max width of 270.
     */
    private void setTeam(NowBean nowBean) {
        // Before the first layout pass, getWidth returns 0, so both values end up at or below 100
        // and the max width is left as it was.
        int w = teamLay.getWidth(), w1 = teamLay.getWidth();
        if (nowBean.team_main.yellow_card > 0) {
            w -= 65;
        }
        if (nowBean.team_main.red_card > 0) {
            w -= 65;
        }

        if (nowBean.team_cust.yellow_card > 0) {
            w1 -= 65;
        }

        if (nowBean.team_cust.red_card > 0) {
            w1 -= 65;
        }

        // The 100 px floor stops a narrow or unmeasured container from shrinking the name to
        // almost nothing.
        if (w > 100) {
            teamMainNameTv.setMaxWidth(w);
        }

        if (w1 > 100) {
            teamCustNameTv.setMaxWidth(w1);
        }

        teamMainNameTv.setText(nowBean.team_main.name);
        teamCustNameTv.setText(nowBean.team_cust.name);

    }

    /**
     * refreshText runs first and writes the clock or state shorthand. The branches below then
     * replace that text for results 3, 2 (status ids 18 and 17 only) and 4, and for any unlisted
     * result. For result 1, and for result 2 with other status ids, only the colour changes, and
     * the text from refreshText stays.
     */
    private void setState(NowBean nowBean) {

        refreshText(nowBean);

        // The fallback after each key is the text shown when the language tools have no entry for
        // it.
        if (nowBean.event_status_result == 3) {
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
            stateTv.setText(LgTools.getString("Bifen_FB_Status_Finished_Abbr", "完"));
        } else if (nowBean.event_status_result == 2) {
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            if (nowBean.event_status_id == 18) {
                stateTv.setText(LgTools.getString("Bifen_FB_Status_Postponed_Abbr", "推迟"));
            } else if (nowBean.event_status_id == 17) {
                stateTv.setText(LgTools.getString("Bifen_Postpone_Abbr", "延期"));

            }
        } else if (nowBean.event_status_result == 4) {
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("Bifen_Cancel_Abbr", "取消"));
        } else if (nowBean.event_status_result == 1) {
            stateTv.setTextColor(Color.parseColor("#F84444"));
        } else {
            stateTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            stateTv.setText(LgTools.getString("MT_Unknown", "未知"));
        }
    }

    /**
     * Both icons are made visible first, and every branch then hides the animation view, so it
     * never stays visible after this method. Playback types 1 and 3 share one drawable and type 2
     * uses another. Any other value hides the video icon too.
     */
    private void setVideo(NowBean nowBean) {
        imgVideo.setVisibility(View.VISIBLE);
        imgVideoAnimation.setVisibility(View.VISIBLE);

        if (nowBean.playback_type == 1 || nowBean.playback_type == 3) {
            imgVideo.setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.bs_icon_zzb));
            imgVideoAnimation.setVisibility(View.GONE);
        } else if (nowBean.playback_type == 2) {
            imgVideo.setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.bs_icon_3dzb));
            imgVideoAnimation.setVisibility(View.GONE);
        } else {
            imgVideo.setVisibility(View.GONE);
            imgVideoAnimation.setVisibility(View.GONE);

        }
    }

    /**
     * Public so a ticking list can refresh the clock without a full rebind. It starts from the
     * shorthand that GameBkState gives for the status, then, for the timed status ids, replaces it
     * with a minute count. The shown string is also stored in nowBean.showState.
     */
    public void refreshText(NowBean nowBean) {

        String str = GameBkState.getStateShorthand(nowBean.event_status_result, nowBean.event_status_id, 0, false);
        long now_sec = TimeUtils.getCurrentSec();
        // Minutes are the seconds since current_time divided by 60 in long arithmetic, plus the
        // elapsed value. Example: now 1000, current_time 820, elapsed 30 gives 180 / 60 = 3, ceil
        // 3, plus 30 = 33.
        long min = (long) (Math.ceil((now_sec - nowBean.current_time) / 60L) + nowBean.elapsed);
        switch (nowBean.event_status_id) {
            case 2://上半场
                // From 45 minutes on, the first-half label is capped as "45+" and not shown as a
                // growing number; with the example above, 33 stays "33".
                if (min >= 45)
                    str = "45+";
                else str = "" + min;
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            case 6:
            case 7://第一次加时 第二次加时
                // Status ids 6 and 7 have no cap, so the raw minute count is shown however large
                // it gets.
                str = "" + min;
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            case 3://下半场
                // The second-half label is capped at "90+" in the same way as the first half.
                if (min >= 90)
                    str = "90+";
                else {
                    str = "" + min;
                }
                tvMoFen.setVisibility(View.VISIBLE);
                tvMoFen.setTextColor(Color.parseColor("#F8321B"));
                tvMoFen.start();
                break;
            default:
                // INVISIBLE and not GONE, so the clock view keeps its space and the row layout
                // does not shift when the clock stops.
                tvMoFen.setVisibility(View.INVISIBLE);
                tvMoFen.close();
        }
        stateTv.setText(str);

        nowBean.showState = str;
    }

    /**
     * Scores and a styled background appear only for results 1, 3 and 4, and result 3 gets the
     * pink background with red text. Any other result shows "-" for both teams and clears the
     * background, so a reused view loses an earlier row's style.
     */
    private void setScore(NowBean nowBean) {
        if (nowBean.event_status_result == 1 || nowBean.event_status_result == 3 ||
                nowBean.event_status_result == 4) {
            team_main_scoreTv.setText(nowBean.team_main_score);
            team_cust_scoreTv.setText(nowBean.team_cust_score);
            if (nowBean.event_status_result == 3) {
                team_main_scoreTv.setBackgroundResource(R.drawable.bg_pink_car);
                team_cust_scoreTv.setBackgroundResource(R.drawable.bg_pink_car);
                team_main_scoreTv.setTextColor(Color.parseColor("#F84444"));
                team_cust_scoreTv.setTextColor(Color.parseColor("#F84444"));
            } else {
                team_main_scoreTv.setBackgroundResource(R.drawable.bg_blue_car);
                team_cust_scoreTv.setBackgroundResource(R.drawable.bg_blue_car);
                team_main_scoreTv.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
                team_cust_scoreTv.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
            }
        } else {
            team_main_scoreTv.setText("-");
            team_cust_scoreTv.setText("-");
            team_main_scoreTv.setBackground(null);
            team_cust_scoreTv.setBackground(null);
            team_main_scoreTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
            team_cust_scoreTv.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
        }
    }

    /**
     * Only is_collect decides the icon; initClick flips that flag and then refreshes the adapter,
     * which rebinds and reaches this method.
     */
    private void setShouChang(NowBean nowBean) {
        if (nowBean.is_collect) {
            shouchang_img.setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.icon_shoucang_selected));
        } else {
            shouchang_img.setImageDrawable(SkinCompatResources.getDrawable(context, R.mipmap.icon_shoucang));
        }
    }

    /**
     * All four badges are hidden before the preference check, so turning the "RedAndYellowCards"
     * preference off (default true) leaves none showing, even on reused views. A badge shows only
     * for a count above zero.
     */
    private void setCard(NowBean nowBean) {
        tvMainHuangpai.setVisibility(View.GONE);
        tvMainHongpai.setVisibility(View.GONE);

        tvCustHuangpai.setVisibility(View.GONE);
        tvCustHongpai.setVisibility(View.GONE);

        if (!SPfUtil.getInstance().getBoolean("RedAndYellowCards", true))
            return;

        if (nowBean.team_main.yellow_card > 0) {
            tvMainHuangpai.setVisibility(View.VISIBLE);
            tvMainHuangpai.setText(nowBean.team_main.yellow_card + "");
        }
        if (nowBean.team_main.red_card > 0) {
            tvMainHongpai.setVisibility(View.VISIBLE);
            tvMainHongpai.setText(nowBean.team_main.red_card + "");
        }
        if (nowBean.team_cust.yellow_card > 0) {
            tvCustHuangpai.setVisibility(View.VISIBLE);
            tvCustHuangpai.setText(nowBean.team_cust.yellow_card + "");
        }
        if (nowBean.team_cust.red_card > 0) {
            tvCustHongpai.setVisibility(View.VISIBLE);
            tvCustHongpai.setText(nowBean.team_cust.red_card + "");
        }
    }

    /**
     * Both half-time views are made visible first and hidden again only for result 2. Status id 2
     * gets a single space and not the score, and the field keeps its visibility so setCorner below
     * still sees it as VISIBLE.
     */
    private void setHalf(NowBean nowBean) {
        half_courtTv.setVisibility(View.VISIBLE);
        half_courtLay.setVisibility(View.VISIBLE);
        if (nowBean.event_status_result == 2) {
            half_courtTv.setVisibility(View.GONE);
            half_courtLay.setVisibility(View.GONE);
        } else {
            if (nowBean.event_status_id == 2)//上半场
                half_courtTv.setText(" ");
            else
                half_courtTv.setText(LgTools.getString("Bifen_FB_Half", "半") + " " + nowBean.half_court.getTeam_main() + "-" + nowBean.half_court.getTeam_cust());
        }
    }

    /**
     * The "Corners" preference (default true) hides the view outright. For result 2 the corner
     * view becomes INVISIBLE while the half view is visible, which keeps the columns aligned, and
     * GONE otherwise. After setHalf, half_courtTv is always GONE for result 2, so GONE is taken
     * here.
     */
    private void setCorner(NowBean nowBean) {
        if (!SPfUtil.getInstance().getBoolean("Corners", true)) {
            corner_kickTv.setVisibility(View.GONE);
            return;
        }
        corner_kickTv.setVisibility(View.VISIBLE);
        if (nowBean.event_status_result == 2) {
            if (half_courtTv.getVisibility() == View.VISIBLE)
                corner_kickTv.setVisibility(View.INVISIBLE);
            else
                corner_kickTv.setVisibility(View.GONE);
        } else {
            corner_kickTv.setText(LgTools.getString("Bifen_FB_Corner", "角") + " " + nowBean.corner_kick.team_main + "-" + nowBean.corner_kick.team_cust);
        }
    }

    /**
     * The odds block appears only for result 2. The right divider is shown alongside it and stays
     * visible even when the "HandicapIndex" preference or a site odds_status of 0 hides the odds
     * themselves.
     */
    private void setOdds(NowBean nowBean) {
        if (nowBean.event_status_result != 2) {
            oddLay.setVisibility(View.GONE);
            right_dividerView.setVisibility(View.GONE);
            return;
        }
        oddLay.setVisibility(View.VISIBLE);
        right_dividerView.setVisibility(View.VISIBLE);

        if (!SPfUtil.getInstance().getBoolean("HandicapIndex", true) || AppSiteInfoUtils.getSiteInfoBean().getOdds_status() == 0) {
            oddLay.setVisibility(View.GONE);
            return;
        }
        oddLay.setVisibility(View.VISIBLE);

        // A row counts as closed when odds_up is "-" or all three parts are empty strings. It then
        // shows only the middle cell with the Bifen_Feng text, and the side cells go INVISIBLE so
        // the middle keeps its position.
        if (nowBean.getOdds().getOdds_up().equals("-") || ("".equals(nowBean.getOdds().getOdds_up_left()) && "".equals(nowBean.getOdds().getOdds_up_right()) && "".equals(nowBean.getOdds().getOdds_up_middle()))) {
            odds_up_middle.setText(LgTools.getString("Bifen_Feng", "封"));
            odds_up_left.setVisibility(View.INVISIBLE);
            odds_up_right.setVisibility(View.INVISIBLE);
            odds_up_middle.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
        } else {
            odds_up_left.setVisibility(View.VISIBLE);
            odds_up_right.setVisibility(View.VISIBLE);
            odds_up_left.setText(nowBean.getOdds().getOdds_up_left());
            odds_up_right.setText(nowBean.getOdds().getOdds_up_right());
            odds_up_middle.setText(nowBean.getOdds().getOdds_up_middle());
            // An all-blank side value becomes a single space, so the TextView never ends up with
            // empty text.
            if (nowBean.getOdds().getOdds_up_left().trim().length() == 0) {
                odds_up_left.setText(" ");
            }
            if (nowBean.getOdds().getOdds_up_right().trim().length() == 0) {
                odds_up_right.setText(" ");
            }
            // Colour codes come from the odds data; see setOddColors for the mapping.
            setOddColors(odds_up_left, nowBean.getOdds().getOdds_up_left_color());
            setOddColors(odds_up_right, nowBean.getOdds().getOdds_up_right_color());
            odds_up_middle.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));

        }

        // Same closed-row rule and layout as the upper row, applied to the lower odds fields.
        if (nowBean.getOdds().getOdds_down().equals("-") || ("".equals(nowBean.getOdds().getOdds_down_left()) && "".equals(nowBean.getOdds().getOdds_down_right()) && "".equals(nowBean.getOdds().getOdds_down_middle()))) {
            odds_down_middle.setText(LgTools.getString("Bifen_Feng", "封"));
            odds_down_left.setVisibility(View.INVISIBLE);
            odds_down_right.setVisibility(View.INVISIBLE);
            odds_down_middle.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
        } else {
            odds_down_left.setVisibility(View.VISIBLE);
            odds_down_right.setVisibility(View.VISIBLE);
            odds_down_left.setText(nowBean.getOdds().getOdds_down_left());
            odds_down_right.setText(nowBean.getOdds().getOdds_down_right());
            odds_down_middle.setText(nowBean.getOdds().getOdds_down_middle());
            if (nowBean.getOdds().getOdds_down_left().trim().length() == 0) {
                odds_down_left.setText(" ");
            }
            if (nowBean.getOdds().getOdds_down_right().trim().length() == 0) {
                odds_down_right.setText(" ");
            }
            setOddColors(odds_down_left, nowBean.getOdds().getOdds_down_left_color());
            setOddColors(odds_down_right, nowBean.getOdds().getOdds_down_right_color());
            odds_down_middle.setTextColor(SkinCompatResources.getColor(context, R.color.text_title_color));
        }
    }

    /**
     * Maps a one-letter code: "d" gives the fixed red, "u" gives the pan_down skin colour, and any
     * other non-null value gives the slogan colour. The string is compared with equals, so a null
     * code throws here.
     */
    private void setOddColors(TextView t, String color) {
        if (color.equals("d")) {
            t.setTextColor(Color.parseColor("#f8321b"));
        } else if (color.equals("u")) {
            t.setTextColor(SkinCompatResources.getColor(context, R.color.pan_down));
        } else {
            t.setTextColor(SkinCompatResources.getColor(context, R.color.text_slogan_color));
        }
    }

    /**
     * Both null and an empty string hide the whole reason row, not just its text.
     */
    private void setReason(NowBean nowBean) {
        if (nowBean.reason != null && nowBean.reason.length() > 0) {
            reasonLay.setVisibility(View.VISIBLE);
            reasonTv.setText(nowBean.reason);
        } else
            reasonLay.setVisibility(View.GONE);
    }

    /**
     * A plan_num of 0 hides the count badge. The click listener is set in both cases and opens the
     * detail screen on its "recommend" section for this row's id, with any exception logged.
     */
    private void setCount(NowBean nowBean) {
        if (nowBean.plan_num == 0) {
            fanLay.setVisibility(View.GONE);
        } else {
            fanLay.setVisibility(View.VISIBLE);
            countTv.setText(nowBean.plan_num + "");
        }
        fanLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(nowBean.id, "recommend");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must be called after setChildText, because the right divider depends on the visibility that
     * setOdds and setHalf left. It is hidden only when both the odds block and the half-time block
     * are GONE.
     */
    public void showViewDividerView(boolean show) {
        if (show)
            dividerView.setVisibility(View.VISIBLE);
        else {
            dividerView.setVisibility(View.INVISIBLE);
        }
        if (oddLay.getVisibility() == View.GONE && half_courtLay.getVisibility() == View.GONE)
            right_dividerView.setVisibility(View.GONE);
        else
            right_dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Each bind replaces both listeners, and they capture this call's list, position and adapter.
     * Taps therefore act on the item at childPosition when tapped, and the list should not be
     * reordered without rebinding.
     */
    public void initClick(BaseExpandableListAdapter adapter, List<NowBean> itemlistBeans, int childPosition, boolean isAll) {

        shouchang_img_lay.setOnClickListener(view -> {
            // The analytics event is chosen from isAll, or otherwise from the first item's result,
            // so the list must be non-empty. Results other than 1, 2 and 3 report nothing.
            if (isAll) {
                FireBaseTools.getInstance().report("FootballList_All_Fav");
            } else {
                int event_status_result = itemlistBeans.get(0).event_status_result;
                if (event_status_result == 1) {
                    FireBaseTools.getInstance().report("FootballList_Live_Live_Fav");
                } else if (event_status_result == 2) {
                    FireBaseTools.getInstance().report("FootballList_Live_coming_Fav");
                } else if (event_status_result == 3) {
                    FireBaseTools.getInstance().report("FootballList_Live_End_Fav");
                }
            }

            // The flag is flipped in memory and the item is written through DBNowBeanTools before
            // any event is posted, so listeners read the new state.
            itemlistBeans.get(childPosition).is_collect = !itemlistBeans.get(childPosition).is_collect;
            DBNowBeanTools.insetColloctionFoot(itemlistBeans.get(childPosition));
            //未登录先登录
            if (!GarlaRelManager.getUserInfoManager().isSingIN())
                EventBus.getDefault().post(new LoginCheckBean());
            // FollowCountBean is posted 520 ms later through the favourite icon's handler, after
            // the tap's other events and the adapter refresh.
            shouchang_img.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FollowCountBean());
                }
            }, 520);
            NowBean nowBean = itemlistBeans.get(childPosition);
            // Carries the id and the new is_collect value so other screens can update the same
            // match.
            EventBus.getDefault().post(new AttentionRefreshBean(nowBean.id, nowBean.is_collect));
            // Refreshing the adapter rebinds rows, so setShouChang redraws the icon from the
            // flipped flag; the cart animation then runs on shouchang_img with the new state.
            adapter.notifyDataSetChanged();
            ShopAnimTools.getShopAnimTools().addCart(shouchang_img, itemlistBeans.get(childPosition).is_collect);
            adapter.notifyDataSetChanged();
            ShopAnimTools.getShopAnimTools().addCart(shouchang_img, itemlistBeans.get(childPosition).is_collect);
        });
        // A row tap reports "MatchDetail" and opens the detail screen on its "overview" section
        // for the item at childPosition.
        itemView.setOnClickListener(view -> {
            FireBaseTools.getInstance().report("MatchDetail");
            BallGameDetailsActivity.startBallGameDetailsActivity(context, itemlistBeans.get(childPosition).id, "overview");
        });
    }

}
