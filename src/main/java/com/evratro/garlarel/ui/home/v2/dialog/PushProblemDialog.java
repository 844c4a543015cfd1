/*
 * Shows a match question as a dialog that cannot be cancelled, with both teams' badges and names,
 * the match time as hours and minutes, a count text, and up to two answer buttons. The Builder
 * collects every value, and build() passes the builder itself to the constructor. initData reads
 * those fields when the content view is built, so all setters must run before then. Tapping an
 * answer passes its id to matchGuide. For ids 1 and 2, matchGuide opens the match detail screen on
 * a chosen tab. It then reports the choice to the server and dismisses the dialog when the call
 * returns.
 */
package com.evratro.garlarel.ui.home.v2.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.BallGameRetrofit;
import com.evratro.garlarel.ui.game.home.bean.GuideTemplateBean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class PushProblemDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Set once in the constructor and read by initData and matchGuide; every value shown or sent
     * comes from it.
     */
    private Builder builder;

    private RoundedImageView zhushengImg;
    private TextView expertNameTv;
    private RoundedImageView keshengImg;
    private TextView keshengNameTv;
    private TextView time_tv;
    private TextView foreNumTv;
    private Activity mActivity;
    private TextView sendForeTv;

    private Boolean isSelect = true;
    private Boolean isChoice = false;

    public PushProblemDialog(Builder builder) {
        this.builder = builder;
        // With cancelable off, back presses and outside taps do not close the dialog, so it closes
        // only through the dismiss calls in initData and matchGuide.
        this.setCancelable(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_push_problem;
    }

    @Override
    public View initData(View contentView) {

        zhushengImg = contentView.findViewById(R.id.zhushengImg);
        setImg(builder.main_team_images, zhushengImg);

        // The guest team badge is found under the resultIv id.
        keshengImg = contentView.findViewById(R.id.resultIv);
        setImg(builder.cust_team_images, keshengImg);

        expertNameTv = contentView.findViewById(R.id.expertNameTv);
        expertNameTv.setText(builder.main_team_name);

        keshengNameTv = contentView.findViewById(R.id.keshengNameTv);
        keshengNameTv.setText(builder.cust_team_name);

        // This id and sendForeTv's come from a different R class than the other views, so the
        // layout must provide both ids.
        foreNumTv = contentView.findViewById(com.eldebex.R.id.foreNumTv);
        foreNumTv.setText(builder.foreNumTv);

        time_tv = contentView.findViewById(R.id.time_tv);
        // Only the hour and minute of match_time are shown.
        time_tv.setText(TimeUtils2.INSTANCE.getHHmm(builder.match_time));

        sendForeTv = contentView.findViewById(com.eldebex.R.id.sendForeTv);
        TextView countdownTv = contentView.findViewById(R.id.countdownTv);
        // sendTv and the sendForeTv field find the same view, which shows the only answer or the
        // second of two.
        TextView sendTv = contentView.findViewById(com.eldebex.R.id.sendForeTv);

        // With no answer there is nothing to pick and no other way to close the dialog, so it
        // closes at once. With one answer only sendTv is used. Otherwise the first two answers
        // fill countdownTv and sendTv.
        if (builder.ResultList.isEmpty()) {//没有答案
            dismissAllowingStateLoss();
        } else if (builder.ResultList.size() == 1) {//投票只有一个
            countdownTv.setVisibility(View.GONE);
            sendTv.setVisibility(View.VISIBLE);
            // For example, a single answer with id 1 shows its value here, and tapping it opens
            // the prediction tab.
            sendTv.setText(builder.ResultList.get(0).value);
            sendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchGuide(builder.ResultList.get(0).id);
                }
            });

        } else {//投票有2个
            countdownTv.setVisibility(View.VISIBLE);
            sendTv.setVisibility(View.VISIBLE);
            countdownTv.setText(builder.ResultList.get(0).value);
            sendTv.setText(builder.ResultList.get(1).value);

            countdownTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchGuide(builder.ResultList.get(0).id);
                }
            });
            sendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    matchGuide(builder.ResultList.get(1).id);
                }
            });
        }
        return contentView;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        return "TOP";
    }

    /**
     * type is the tapped answer's id. For example, 2 opens the chat_ball tab for event_id and
     * dismisses at once. Ids other than 1 and 2 open nothing and leave the dialog up until the
     * report below returns.
     */
    private void matchGuide(int type) {
        if (type == 1) {//观点
            GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(builder.event_id, "prediction");
            dismiss();
        } else if (type == 2) {//聊球
            GarlaRelManager.getGameDetailManager().openBallGameDetailsActivity(builder.event_id, "chat_ball");
            dismiss();
        }

        // The choice is reported for every id, together with guide_id and event_id. Both callbacks
        // dismiss, so the dialog ends up closed whether the report succeeds or fails.
        BallGameRetrofit.INSTANCE.matchGuide(builder.guide_id, builder.event_id, type, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> t) {
                // dismiss can throw once the host's state has been saved, so the exception is only
                // logged.
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int errCode, String msg) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setImg(String url, ImageView imageView) {
        // The badge URL is loaded through Glide, with the default news icon passed to the helper
        // as the fallback image.
        ImageLoaderHelper.loadImageByGlide(imageView, url, R.mipmap.icon_defual_news, null);
    }

    @Override
    public void resize() {
        // Width is the window width minus 5 dp. For example, with 5 dp worth 15 px on a 1080 px
        // window, the dialog is 1065 px wide; height wraps its content.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(Utils
                .getWindowWidth(this.getContext()) - Utils.dipToPx(getContext(), 5.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        // getView() is null until the content view exists, so this must run after it is created.
        this.getView().setLayoutParams(p);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.eldebex.R.id.sendForeTv) {
            isChoice.booleanValue();
        }
    }

    /**
     * Chained setters each store one value and return this. build() hands over this builder
     * itself, not a copy, so setters called before the dialog's view is built still take effect.
     * ResultList starts empty, so an unset list closes the dialog at once, and an unset foreNumTv
     * shows a blank count. Passing null to setResultList makes initData throw.
     */
    public static class Builder {
        private Context mContext;
        private int event_id;
        private int main_team_id;
        private String main_team_name;
        private String main_team_images;
        private int cust_team_id;
        private String cust_team_name;
        private String cust_team_images;
        private long match_time;
        private List<GuideTemplateBean.GuideAnser> ResultList = new ArrayList<>();
        private String foreNumTv = "";
        private int guide_id;
        private ForecastSuccessListener mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public int getEvent_id() {
            return event_id;
        }

        public Builder setEvent_id(int event_id) {
            this.event_id = event_id;
            return this;
        }


        public Builder mainTeamId(int teamId) {
            this.main_team_id = teamId;
            return this;
        }

        public Builder mainTeamName(String teamName) {
            this.main_team_name = teamName;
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

        public Builder custTeamName(String teamName) {
            this.cust_team_name = teamName;
            return this;
        }

        public Builder custTeamImages(String cust_team_images) {
            this.cust_team_images = cust_team_images;
            return this;
        }

        public Builder setforeNumTv(String foreNumTv) {
            this.foreNumTv = foreNumTv;
            return this;
        }

        public Builder setMatchTime(long match_time) {
            this.match_time = match_time;
            return this;
        }


        public Builder setGuideId(int guide_id) {
            this.guide_id = guide_id;
            return this;
        }

        public Builder setResultList(List<GuideTemplateBean.GuideAnser> ResultList) {
            this.ResultList = ResultList;
            return this;
        }

        public Builder setListener(ForecastSuccessListener mListener) {
            this.mListener = mListener;
            return this;
        }

        public PushProblemDialog build() {
            return new PushProblemDialog(this);
        }
    }

    public interface ForecastSuccessListener {
        void accessSuccessful(BaseDialogFragment dialog, int type);

        void cancel(String msg);

        void error(String msg);
    }
}
