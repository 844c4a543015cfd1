/*
 * Score dialog for a goal event. It shows both teams' images and scores, the match time and a
 * percentage, with that percentage highlighted in green inside a localized sentence. When the view
 * is built, a ten-second countdown starts on the close label; it updates once per second and hides
 * the dialog when it runs out. Tapping the label cancels the timer and hides the dialog at once.
 * All shown values come from Builder, so the dialog must be made with build(), and initData must
 * run before the timer is touched, since it creates it.
 */
package com.evratro.garlarel.ui.home.v2.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.dialog.BaseDialogView;
import com.evratro.mvpbase.mvputils.TextUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoalDialog extends BaseDialogView {

    /**
     * Created in CountTime from initData; the close label's click cancels it.
     */
    private CountDownTimer countDownTimer;
    private Builder builder;
    private TextView countdownTv, homeTeamScore, visitingTeamScore, time_tv,
            percentageDesibeTv, mPercentage;
    /**
     * Home and away team images.
     */
    private RoundedImageView zhushengImg, keshengImg;

    private Activity mActivity;

    public GoalDialog(Context mContext) {
        super(mContext);
        setCancelable(false);
    }

    public GoalDialog(Context mContext, Builder builder) {
        super(mContext);
        this.builder = builder;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_goal;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public View initData(View view) {
        countdownTv = view.findViewById(R.id.countdownTv);
        zhushengImg = view.findViewById(R.id.zhushengImg);
        // Loaded through Glide with a shared default placeholder.
        setImg(builder.main_team_images, zhushengImg);
        // The away team image sits in the view with id resultIv.
        keshengImg = view.findViewById(R.id.resultIv);
        setImg(builder.cust_team_images, keshengImg);
        homeTeamScore = view.findViewById(R.id.home_score);
        homeTeamScore.setText(builder.home_team_score);
        visitingTeamScore = view.findViewById(R.id.visiting_score);
        visitingTeamScore.setText(builder.cust_team_score);
        time_tv = view.findViewById(R.id.time_tv);
        time_tv.setText(builder.timeLong);
        percentageDesibeTv = view.findViewById(R.id.percentageDesibeTv);
        mPercentage = view.findViewById(R.id.percentageTv);
        String string = LgTools.getString("Quiz_Maintained_Describe","若此比分保持到终场，本场比赛的预测命中比例为：[n]");
        // The template's "[n]" is replaced by the percentage, e.g. "60%" turns "...: [n]" into
        // "...: 60%"; a null percentage throws here.
        string=string.replace("[n]",builder.percentage);
        // The same value is then searched for and colored in the finished sentence.
        percentageDesibeTv.setText(matcherSearchText(string, builder.percentage));
        mPercentage.setText(builder.percentage);

        countdownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the pending ticks and onFinish, so the view is not hidden a
                // second time later.
                countDownTimer.cancel();
                setVisibility(View.GONE);
            }
        });
        CountTime();
        return view;
    }

    /**
     * Colors every match of keyword in text green (#159F48). The keyword is compiled as a regular
     * expression, so characters such as "." or "+" act as regex operators rather than literal
     * text; text with no match comes back without spans.
     */
    public SpannableString matcherSearchText(String text, String keyword) {
        SpannableString string = new SpannableString(text);
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#159F48")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return string;

    }

    private void CountTime() {
        // Ten seconds in total with a tick every second; onTick first runs right after start.
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 1 so the label counts down from 10 to 1 rather than 9 to 0: e.g. 9990 ms
                // left gives 9 + 1 = 10, and 450 ms left gives 0 + 1 = 1.
                int time = (int) (millisUntilFinished / 1000 + 1);
                String string = LgTools.getString("MT_Close","关闭");
                // The label is the localized close word plus "(Ns)"; the "Ns" part and a color
                // resource are passed to TextUtil together with the builder's context.
                SpannableString mContent =TextUtil.getSpannable(builder.mContext,string+"(" + time + "s)", time + "s", R.color.color_logout);
                countdownTv.setText(mContent);
            }

            @Override
            public void onFinish() {
                // Hides the dialog when the ten seconds pass without a tap.
                setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    private void setImg(String path, ImageView imageView) {
        ImageLoaderHelper.loadImageByGlide(imageView,path,R.mipmap.icon_defual_news,null);
    }

    @Override
    public void resize() {
        // Window width less 5dp in pixels, with the height wrapping the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(com.garlarel.lib.utils.Utils.getWindowWidth(getContext()) - com.garlarel.lib.utils.Utils.dipToPx(getContext(), 5), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
    }

    public interface ForecastSuccessListener {
        void accessSuccessful(BaseDialogFragment dialog, int position);

        void cancel(String message);

        void error(String message);
    }

    /**
     * Holds the values the dialog shows. initData reads the image paths, the two scores, the time
     * and the percentage, and CountTime uses mContext; the ids, names and listener are stored but
     * not read by initData.
     */
    public static class Builder {
        private ForecastSuccessListener mListener;
        private Context mContext;
        private int event_id, main_team_id, cust_team_id;
        private String timeLong, percentage;
        private String home_team_score;
        private String cust_team_score;
        private String main_team_name, main_team_images;
        private String cust_team_name, cust_team_images;

        /**
         * Returns timeLong, the text shown in time_tv.
         */
        public String getTime() {
            return timeLong;
        }

        public Builder setPercentage(String percentage) {
            this.percentage = percentage;
            return this;
        }

        public Builder setTimeLong(String timeLong) {
            this.timeLong = timeLong;
            return this;
        }

        public String getHome_team_score() {
            return home_team_score;
        }

        public Builder setHomeTeamScore(String home_team_score) {
            this.home_team_score = home_team_score;
            return this;
        }

        public String getCust_team_score() {
            return cust_team_score;
        }

        public Builder setCust_team_score(String cust_team_score) {
            this.cust_team_score = cust_team_score;
            return this;
        }

        public int getEvent_id() {
            return event_id;
        }

        public Builder setEvent_id(int event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder mainTeamId(int main_team_id) {
            this.main_team_id = main_team_id;
            return this;
        }

        public Builder mainTeamName(String main_team_name) {
            this.main_team_name = main_team_name;
            return this;
        }

        public Builder mainTeamImages(String main_team_images) {
            this.main_team_images = main_team_images;
            return this;
        }

        public Builder custTeamId(int cust_team_id) {
            this.cust_team_id = cust_team_id;
            return this;
        }

        public Builder custTeamName(String cust_team_name) {
            this.cust_team_name = cust_team_name;
            return this;
        }

        public Builder custTeamImages(String cust_team_images) {
            this.cust_team_images = cust_team_images;
            return this;
        }

        public Builder setListener(ForecastSuccessListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder(Context context) {
            mContext = context;
        }

        public GoalDialog build() {
            return new GoalDialog(mContext, this);
        }
    }
}
