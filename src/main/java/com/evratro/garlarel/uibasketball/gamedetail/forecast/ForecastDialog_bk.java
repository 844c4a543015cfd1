/*
 * Shows a forecast dialog with two team images and two selectable panels, and submits the user's
 * pick to the server. A caller fills a `Builder` (event, counts, team data, listener), and
 * `build()` hands that `Builder` to the dialog. `onSaveInstanceState` and `onCreate` copy the
 * `Builder` values through a `Bundle` so a re-created fragment can rebuild it, but without the
 * listener. A panel click sets `isSelect` and `isChoice` and restyles both panels. The send button
 * then maps the choice to win code 1 or 2 and calls `sumbti`, whose server callbacks notify the
 * listener and close the dialog.
 */
package com.evratro.garlarel.uibasketball.gamedetail.forecast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.dialog.ConfirmDialog;
import com.evratro.mvpbase.mvputils.ViewUtil;

public class ForecastDialog_bk extends BaseDialogFragment implements View.OnClickListener {
    private RoundedImageView zhushengImg;
    private RelativeLayout isZhuSheng;
    private RelativeLayout isKeSheng;
    private RoundedImageView keshengImg;
    private TextView foreNumTv;
    private TextView sendForeTv;
    /**
     * True after an `is_zhusheng` click and false after an `is_kesheng` click; it is read only
     * once `isChoice` is true.
     */
    private Boolean isSelect = true;
    /**
     * Stays false until either panel is clicked; until then the send button only shows a toast.
     */
    private Boolean isChoice = false;

    private Activity mActivity;

    /**
     * Holds everything the dialog shows plus the listener. `initData` dereferences it without a
     * check, so it must be set by the `Builder` constructor or rebuilt in `onCreate` before the
     * view is built.
     */
    private  Builder builder;
    @Override
    public int getContentViewResId() {
        return R.layout.dialog_forecast_bk;
    }

    @Override
    public int getCloseBtnId() {
        // Returns 0 instead of a view id; closing is wired by hand in `initData` through
        // `close_iv` and `countdownTv`.
        return 0;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    /**
     * Only marks the dialog non-cancelable; this constructor sets no `builder`.
     */
    public ForecastDialog_bk(Context context) {
        setCancelable(false);
    }

    /**
     * Used by `Builder.build()`, so the dialog reads the caller's `Builder` object directly.
     */
    public ForecastDialog_bk(Builder builder){
        this.builder=builder;
    }

    /**
     * No-argument form for framework re-creation; `builder` then comes from the saved state in
     * `onCreate`.
     */
    public ForecastDialog_bk() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilds only when no `Builder` was passed and there is saved state, using the same keys
        // `onSaveInstanceState` writes. The listener is not in the `Bundle`, so after re-creation
        // every `mListener != null` check skips its callback.
        if (builder == null && savedInstanceState != null) {
            builder = new Builder(getActivity())
                    .setEvent_id(savedInstanceState.getInt("event_id"))
                    .setTotal(savedInstanceState.getInt("total"))
                    .setFrequency(savedInstanceState.getInt("frequency"))
                    .mainTeamId(savedInstanceState.getInt("main_team_id"))
                    .mainTeamName(savedInstanceState.getString("main_team_name"))
                    .mainTeamImages(savedInstanceState.getString("main_team_images"))
                    .custTeamId(savedInstanceState.getInt("cust_team_id"))
                    .custTeamName(savedInstanceState.getString("cust_team_name"))
                    .custTeamImages(savedInstanceState.getString("cust_team_images"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when `builder` is null, so a later `onCreate` leaves `builder` null
        // too.
        if (builder != null) {
            outState.putInt("event_id", builder.event_id);
            outState.putInt("total", builder.total);
            outState.putInt("frequency", builder.frequency);
            outState.putInt("main_team_id", builder.main_team_id);
            outState.putString("main_team_name", builder.main_team_name);
            outState.putString("main_team_images", builder.main_team_images);
            outState.putInt("cust_team_id", builder.cust_team_id);
            outState.putString("cust_team_name", builder.cust_team_name);
            outState.putString("cust_team_images", builder.cust_team_images);
        }
    }

    @Override
    public View initData(View v) {
        zhushengImg = v.findViewById(R.id.zhushengImg);
        // Both team images go through `setImg`, which shows a placeholder icon while loading or
        // when the URL fails.
        setImg(builder.main_team_images,zhushengImg);
        keshengImg = v.findViewById(R.id.resultIv);
        setImg(builder.cust_team_images,keshengImg);
        isZhuSheng = (RelativeLayout) v.findViewById(R.id.is_zhusheng);
        isZhuSheng.setOnClickListener(this);
        isKeSheng = (RelativeLayout) v.findViewById(R.id.is_kesheng);
        isKeSheng.setOnClickListener(this);
        sendForeTv = v.findViewById(com.eldebex.R.id.sendForeTv);
        sendForeTv.setOnClickListener(this);
        foreNumTv = v.findViewById(com.eldebex.R.id.foreNumTv);
        // Example: with `total` 3 and `frequency` 2, these three steps give the daily text with 3,
        // then "2" appended as a #2877FF span, then "次".
        foreNumTv.setText(String.format("每天可预测%d次，今天剩余", builder.total));
        ViewUtil.appendSpan(foreNumTv, ViewUtil.createSpan("" + builder.frequency, Color.parseColor("#2877FF"), -1, -1, false, null));
        ViewUtil.appendText(foreNumTv, "次");
        v.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the listener about the cancel with an empty string before closing;
                // `countdownTv` below closes without any callback.
                if(builder.mListener!=null){
                    builder.mListener.cancel("");
                }
               dismiss();
            }
        });

        v.findViewById(R.id.countdownTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return v;
    }


    private void isSelect() {
        // This preference picks the `_night` background variants for the unselected panel.
        Boolean WhiteAndHeaven = SPfUtil.getInstance().getBoolean("WhiteAndheaven");

        // The chosen panel gets its own shape (`shape_forecast_zhu` or `shape_forecast_ke`), and
        // the other panel gets the plain select shape or its night variant.
        if (isSelect) {
            isZhuSheng.setBackgroundResource(R.drawable.shape_forecast_zhu);
            if (!WhiteAndHeaven) {
                isKeSheng.setBackground(getResources().getDrawable(R.drawable.shape_forecast_select));
            } else {
                isKeSheng.setBackground(getResources().getDrawable(R.drawable.shape_forecast_select_night));
            }

        } else {
            isKeSheng.setBackgroundResource(R.drawable.shape_forecast_ke);
            if (!WhiteAndHeaven) {
                isZhuSheng.setBackground(getResources().getDrawable(R.drawable.shape_forecast_select));
            } else {
                isZhuSheng.setBackground(getResources().getDrawable(R.drawable.shape_forecast_select_night));
            }
        }
    }

    private void setImg(String url, ImageView view) {
        // Loads through Glide with `icon_defual_news` as placeholder.
        ImageLoaderHelper.loadImageByGlide(view, url, R.mipmap.icon_defual_news, null);
    }


    @Override
    public void resize() {
        // The width is the window width minus 5dp, e.g. 1080px at density 3 gives 1080 − 15 =
        // 1065px; the height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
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

        // Panel clicks only record and restyle the choice; nothing is sent until `sendForeTv` is
        // clicked.
        switch (v.getId()) {
            case R.id.is_zhusheng:
                isSelect = true;
                isChoice = true;
                isSelect();
                break;

            case R.id.is_kesheng:
                isSelect = false;
                isChoice = true;
                isSelect();

                break;
            case com.eldebex.R.id.sendForeTv:
                // Example: clicking `is_kesheng` then `sendForeTv` calls `sumbti(builder.event_id,
                // 2)`; clicking send first shows the "choose a target" toast.
                if (isChoice) {
                    if (isSelect) {
                        sumbti(builder.event_id, 1);
                    } else {
                        sumbti(builder.event_id, 2);
                    }
                } else {
                    ToastUtil.show("请选择预测对象", Toast.LENGTH_SHORT);
                }

                break;
        }
    }

    private void  showMsgDialog() {

        // The cast needs `builder.mContext` to be an `Activity`; the `Builder` rebuilt in
        // `onCreate` uses `getActivity()`, which satisfies this.
        ConfirmDialog confirmDialog = new ConfirmDialog(((Activity)builder.mContext),1);
        // The prompt has only a confirm button, and confirming closes both the prompt and this
        // forecast dialog.
        confirmDialog.setmTitle("比赛开始后无法发表预测！")
                .setContentGravity(Gravity.CENTER)
                .setCancelButtonHide()
                .setConfirmText("知道了")
                .setConfirmListener(new ConfirmDialog.IActionListener() {
                    @Override
                    public void onAction(ConfirmDialog dialog, String text) {
                        dialog.dismiss();
                        ForecastDialog_bk.this.dismiss();
                    }
                }).show();
    }



    private void sumbti(int eventId, final int win) {
        // No request is sent when this login check returns false.
        if (GarlaRelManager.getLoginManager().isLoginToLoginUI()) {
            // `win` is 1 or 2 from `onClick`; the third argument is always 2 here.
            RetrofitAchieve.forecastPublish(eventId, win, 2, new DefaultObserver<Object>() {
                @Override
                public void onSuccess(ResponseResult<Object> t) {
                    if(builder.mListener!=null){
                        builder.mListener.accessSuccessful(ForecastDialog_bk.this,win);
                    }
                    ToastUtil.showShort("发布成功!");
                    // Uses `dismissAllowingStateLoss` so closing doesn't throw if the response
                    // arrives after the fragment's state has been saved.
                    ForecastDialog_bk.this.dismissAllowingStateLoss();
                }

                @Override
                public void onException(int code, String msg) {
                    // Both the error callback and the message dialog run only when a listener is
                    // set.
                    if(builder.mListener!=null){
                        builder.mListener.error(msg);
                        showMsgDialog();
                    }
                }
            });
        }
    }

    /**
     * Collects the dialog's data; each setter returns `this` for chaining, and `build()` passes
     * this same object into the dialog.
     */
    public static class Builder {


        private Context mContext;
        //今天剩余预测次数
        private int frequency;
        //总预测次数
        private int total;
        //赛事id
        private int event_id;
        //主队id
        private int main_team_id;

        public int getEvent_id() {
            return event_id;
        }

        public Builder setEvent_id(int event_id) {
            this.event_id = event_id;
            return this;
        }

        //客队id
        private int cust_team_id;
        //主队头像
        private String main_team_images;
        //客队头像
        private String cust_team_images;

        public Builder(Context context) {
            this.mContext=context;
        }

        public Builder setTotal(int total) {
            this.total = total;
            return this;
        }

        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder mainTeamId(int id) {
            this.main_team_id = id;
            return this;
        }

        public Builder mainTeamName(String name) {
            this.main_team_name = name;
            return this;
        }

        //主队名称
        private String main_team_name;


        public Builder mainTeamImages(String mainTeamImages) {
            this.main_team_images = mainTeamImages;
            return this;
        }

        public Builder custTeamId(int id) {
            this.cust_team_id = id;
            return this;
        }

        //客队名称
        private String cust_team_name;

        public Builder custTeamName(String name) {
            this.cust_team_name = name;
            return this;
        }

        public Builder custTeamImages(String teamImages) {
            this.cust_team_images = teamImages;
            return this;
        }

        private ForecastSuccessListener mListener;

        public Builder setListener(ForecastSuccessListener listener) {
            this.mListener = listener;
            return this;
        }


        /**
         * Logs the collected values at info level, then creates the dialog holding a reference to
         * this `Builder`.
         */
        public ForecastDialog_bk build() {
            Log.i("ForecastDialog", "剩余次数:" + frequency + " 总数：" + total + " 客队头像" + cust_team_images + " 客队名称" + cust_team_name
                    + " 主队头像" + main_team_images + " 主队头像" + main_team_name + " 主队ID" + main_team_id);
            return new ForecastDialog_bk(this);
        }
    }

    /**
     * `accessSuccessful` gets the win code (1 or 2) after a successful publish, `cancel` gets ""
     * from the close button, and `error` gets the server message.
     */
    public interface ForecastSuccessListener {
        void accessSuccessful(BaseDialogFragment dialog, int type);
        void cancel(String cancel);
        void error(String string);
    }

}
