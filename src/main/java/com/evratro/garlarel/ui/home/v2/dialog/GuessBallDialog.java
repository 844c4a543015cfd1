/*
 * Shows a live quiz question for a match as a centred view: both teams' images and names, the
 * score and match minute, and the question's answers. The Builder collects all inputs, and
 * initData reads them once to bind the views. whetherAnswer picks between two modes. If the user
 * has answered, the answers show as a one-column result list with a close icon. If not, they show
 * as a two-column button grid under a 15-second countdown. Tapping a button reaches backPosition,
 * then sumbit with that answer's id; tapping the countdown sends id 0. sumbit needs a signed-in
 * user, posts through CourseRetrofit and hides the view once the post succeeds.
 */
package com.evratro.garlarel.ui.home.v2.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.h5.R;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.home.v2.adapter.GuessButtonAdapter;
import com.evratro.garlarel.ui.home.v2.adapter.GuessItemAdapter;
import com.evratro.garlarel.ui.home.v2.bean.GuessBean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.dialog.BaseDialogView;
import com.evratro.mvpbase.mvputils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class GuessBallDialog extends BaseDialogView implements GuessButtonAdapter.ListenerBack {

    private Builder builder;
    private Activity mActivity;
    private Boolean isSelect = true;
    private RecyclerView mRecycler;
    private GuessItemAdapter mPercentageAdapter;
    private GuessButtonAdapter mAdapter;
    private Boolean isChoice = false;
    private TextView titleTv;
    private TextView countdownTv;
    private RoundedImageView zhushengImg;
    private RoundedImageView keshengImg;
    private TextView expertNameTv;
    private TextView keshengNameTv;
    private TextView homeTeamScore;
    private TextView visitingTeamScore;
    private TextView time_long;
    private ImageView close_iv;
    /**
     * Created only in the unanswered mode, so it stays null in the answered mode; every cancel
     * call is guarded for that.
     */
    private CountDownTimer countDownTimer;
    private TextView time_tv;
    /**
     * Filled from the question's answers in initData and shared by whichever adapter is shown;
     * backPosition indexes into it, so its order must match the adapter's order.
     */
    private List<GuessBean.answersBean> answersList = new ArrayList<>();

    /**
     * Only stores the builder; no views exist yet, so every builder value is read later in
     * initData.
     */
    public GuessBallDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    /**
     * Binds the views from the layout and fills them from the builder and its GuessBean, then
     * wires the close and countdown taps and sets up one of the two modes. Needs setGuessBean and
     * setwhetherAnswer to have been called on the builder.
     */
    @Override
    public View initData(View contentView) {
        mRecycler = (RecyclerView) contentView.findViewById(R.id.recycler);
        time_tv = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.time_tv);

        titleTv = (TextView) contentView.findViewById(com.eldebex.R.id.titleTv);
        countdownTv = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.countdownTv);
        close_iv = (ImageView) contentView.findViewById(com.evratro.garlarel.R.id.close_iv);
        zhushengImg = (RoundedImageView) contentView.findViewById(com.evratro.garlarel.R.id.zhushengImg);
        setImg(builder.main_team_images, zhushengImg);

        keshengImg = (RoundedImageView) contentView.findViewById(com.evratro.garlarel.R.id.resultIv);
        setImg(builder.cust_team_images, keshengImg);


        expertNameTv = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.expertNameTv);
        expertNameTv.setText(TextUtil.subTextString(builder.main_team_name,10));
        keshengNameTv = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.keshengNameTv);
        keshengNameTv.setText(TextUtil.subTextString(builder.cust_team_name,10));


        homeTeamScore = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.home_score);
        homeTeamScore.setText(builder.home_team_score);
        visitingTeamScore = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.visiting_score);
        visitingTeamScore.setText(builder.visiting_team_score);
        time_long = (TextView) contentView.findViewById(com.evratro.garlarel.R.id.time_long);
        // Shows the minute with an apostrophe suffix, e.g. "67'"; the GuessBean value below
        // replaces it.
        time_long.setText(builder.timeLong + "'");
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first stops later ticks from rewriting the text and stops onFinish
                // from reporting a cancel after the view is already hidden.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setVisibility(View.GONE);
            }
        });
        countdownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Id 0 marks "no choice" in sumbit, which reports it as a cancel. The view hides
                // right away, without waiting for the server reply or a sign-in.
                sumbit(0);
                setVisibility(View.GONE);
            }
        });
        answersList.addAll(builder.guessBean.getAnswers());
        titleTv.setText(builder.guessBean.getQuestion_name());
        // The question's own scores and minute replace the builder values set above, so the
        // GuessBean decides what is shown.
        homeTeamScore.setText(builder.guessBean.getHome_score() + "");
        visitingTeamScore.setText(builder.guessBean.getAway_score() + "");
        time_long.setText(builder.guessBean.getMatch_time() + "");

        // whetherAnswer is a boxed Boolean, so it is unboxed here and throws NullPointerException
        // if setwhetherAnswer was never called.
        if (builder.whetherAnswer) {
            time_tv.setText(LgTools.getString("Quiz_The_Score_At_The_Time", "采访时刻比分情况"));
            close_iv.setVisibility(View.VISIBLE);
            countdownTv.setVisibility(View.GONE);
            setItemAdapter();
        } else {
            time_tv.setText(LgTools.getString("Quiz_Current_Score_Situation","目前比分情况"));
            CountTime();
            countdownTv.setVisibility(View.VISIBLE);
            close_iv.setVisibility(View.GONE);
            setButtonAdapter();
        }
        return contentView;
    }

    /**
     * Counts 15 seconds in one-second ticks and rewrites the countdown label on each tick. When
     * time runs out, the view hides without submitting anything.
     */
    private void CountTime() {
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long timer) {

                // The +1 keeps the label from ever reaching 0. For example, 14998 ms left gives 14
                // + 1 = 15s, and 999 ms left gives 0 + 1 = 1s.
                int seconds = (int) (timer / 1000) + 1;

                String str = LgTools.getString("MT_Close", "关闭");
                // Builds text such as "<label>(12s)" from the localized close label, passing the
                // "12s" part and a color resource to TextUtil.
                SpannableString span1 = TextUtil.getSpannable(builder.mContext,
                        str + "(" + seconds + "s)",
                        seconds + "s",
                        com.evratro.garlarel.R.color.color_logout);
                countdownTv.setText(span1);
            }

            @Override
            public void onFinish() {
                setVisibility(View.GONE);
                // A timeout is logged under the same analytics event as an explicit cancel in
                // sumbit.
                FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel");
            }
        };
        countDownTimer.start();
    }

    /**
     * Answered mode: a single-column grid of the answers from GuessItemAdapter, with no selection
     * callback.
     */
    private void setItemAdapter() {
        mPercentageAdapter = new GuessItemAdapter(getContext());
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 1);
        mRecycler.setLayoutManager(layoutManager1);
        mRecycler.setAdapter(mPercentageAdapter);
        mPercentageAdapter.setData(answersList);
        mPercentageAdapter.notifyDataSetChanged();
    }

    /**
     * Unanswered mode: a two-column grid of answer buttons. Passing this as the listener routes
     * taps to backPosition.
     */
    private void setButtonAdapter() {
        mAdapter = new GuessButtonAdapter(getContext(), this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setData(answersList);
        mAdapter.notifyDataSetChanged();
    }

    private void setImg(String url, ImageView image) {
        // Loads the image URL with Glide, falling back to the default news icon.
        ImageLoaderHelper.
                loadImageByGlide(image, url,
                        com.evratro.garlarel.R.mipmap.icon_defual_news, null);
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public void resize() {
        // Width is the window width less 5dp, and height wraps the content.
        FrameLayout.LayoutParams bgP = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5f), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(bgP);
    }


    @Override
    public void backPosition(int position) {
        int answer_id = answersList.get(position).getAnswer_id();
        sumbit(answer_id);
    }

    private void sumbit(int answer_id) {

        // A signed-out user is sent to login and nothing is posted. In that case the dialog stays
        // and the countdown keeps running, unless the caller already hid the view.
        if (!GarlaRelManager.getUserInfoManager().isSingIN()){
            GarlaRelManager.getLoginManager().openLoginActivity();
            return;
        }

        if (answer_id==0){
            FireBaseTools.getInstance().report("MatchDetail_TabData_GuessCancel");
        }else{
            FireBaseTools.getInstance().report("MatchDetail_TabChat_BtnChoiceGuess");
            FireBaseTools.getInstance().report("MatchDetail_TabData_GuessOk");
        }

        // Posts the chosen answer together with room, question, event and sport type. Only a
        // successful reply stops the timer and hides the view; onException does nothing, so on
        // failure the view stays as it is.
        CourseRetrofit.questionAnswerSubmit(builder.room_id, answer_id, builder.guessBean.getQuestion_id(), builder.event_id, builder.sport_type, new DefaultObserver<Object>() {
            @Override
            public void onException(int code, String message) {

            }

            @Override
            public void onSuccess(ResponseResult<Object> result) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.dialog_guess_ball;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each time the view leaves its window, the builder's listener gets cancel(""). Any
        // exception thrown by the listener is caught and printed, so it cannot break detaching.
        super.onDetachedFromWindow();
        try {
            if (builder != null) {
                if (builder.mListener != null)
                    builder.mListener.cancel("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects match, team and question data with chained setters; build() passes this same
     * instance to the dialog, which reads it only in initData.
     */
    public static class Builder {
        private Context mContext;

        private int main_team_id;
        private String main_team_name;
        private String main_team_images;
        private int cust_team_id;
        private String cust_team_name;
        private String cust_team_images;
        private int question_id;
        /**
         * Defaults to 1 when setSport_type is not called, and is sent with every submit.
         */
        private int sport_type = 1;
        private int room_id;
        private int event_id;
        private GuessBean guessBean;
        /**
         * Boxed, so it stays null until setwhetherAnswer runs; initData needs it set.
         */
        private Boolean whetherAnswer;
        private String timeLong;
        private String visiting_team_score;
        private String home_team_score;
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setwhetherAnswer(boolean whetherAnswer) {
            this.whetherAnswer = whetherAnswer;
            return this;
        }

        public Builder setTimeLong(String timeLong) {
            this.timeLong = timeLong;
            return this;
        }

        /**
         * The guest-team score is stored as the visiting score shown on the right.
         */
        public Builder setCustTeamScore(String cust_team_score) {
            this.visiting_team_score = cust_team_score;
            return this;
        }

        public Builder setHomeTeamScore(String main_team_score) {
            this.home_team_score = main_team_score;
            return this;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public Builder setQuestion_id(int question_id) {
            this.question_id = question_id;
            return this;
        }

        public int getSport_type() {
            return sport_type;
        }

        public Builder setSport_type(int sport_type) {
            this.sport_type = sport_type;
            return this;
        }

        public int getRoom_id() {
            return room_id;
        }

        public Builder setRoom_id(int room_id) {
            this.room_id = room_id;
            return this;
        }

        public int getEvent_id() {
            return event_id;
        }

        public Builder setEvent_id(int event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder mainTeamId(int mainTeamId) {
            this.main_team_id = mainTeamId;
            return this;
        }

        public Builder mainTeamName(String name) {
            this.main_team_name = name;
            return this;
        }

        public Builder mainTeamImages(String images) {
            this.main_team_images = images;
            return this;
        }

        public Builder custTeamId(int id) {
            this.cust_team_id = id;
            return this;
        }

        public Builder custTeamName(String name) {
            this.cust_team_name = name;
            return this;
        }

        public Builder custTeamImages(String images) {
            this.cust_team_images = images;
            return this;
        }


        public Builder setListener(ForecastSuccessListener l) {
            mListener = l;
            return this;
        }

        public Builder setGuessBean(GuessBean guessBean) {
            this.guessBean = guessBean;
            return this;
        }

        public GuessBallDialog build() {

            return new GuessBallDialog(mContext, this);
        }

        private ForecastSuccessListener mListener;
    }

    /**
     * Callback set through Builder.setListener; of its methods, this dialog only calls cancel,
     * when it detaches.
     */
    public interface ForecastSuccessListener {
        void cancel(String msg);

        // 预测比分回调
        void accessSuccessful(BaseDialogFragment baseDialogFragment, int choice);

        void error(String msg);
    }
}
