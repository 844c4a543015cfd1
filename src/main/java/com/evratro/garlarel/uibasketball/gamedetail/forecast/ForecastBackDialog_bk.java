/*
 * Shows a dialog with the user's match forecast, styled as neutral, a correct guess or a wrong
 * guess depending on the outcome type. A Builder collects the team image, team id, forecast
 * choice, outcome type and listener, and build() hands it to the dialog, where initData reads it
 * to fill the views. Pressing the confirm button passes team_id to the listener, if one is set,
 * and closes the dialog. Labels come from LgTools with Chinese fallbacks, and icons and title size
 * switch on whether the current language is Chinese.
 */
package com.evratro.garlarel.uibasketball.gamedetail.forecast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.LanguageManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import skin.support.content.res.SkinCompatResources;

/**
 * Describe:  预测返回对话框
 */

public class ForecastBackDialog_bk extends BaseDialogFragment implements View.OnClickListener {
    private LinearLayout is_kesheng;
    private TextView titleTv;
    private ImageView resultIv;
    private ImageView mengyeIv;

    private Boolean isSelect = true;

    private ImageView myForecastIv;
    private TextView myForecastTv;
    private Builder builder;
    private Context mContext;
    private TextView sendForeTv;

    /**
     * This constructor leaves builder null, and a dialog without a builder closes as soon as its
     * view is made. The shown dialog has to come from Builder.build().
     */
    public ForecastBackDialog_bk(Context mContext) {
       this.mContext = mContext;
        setCancelable(false);
    }

    /**
     * Android uses this no-argument constructor when it re-creates the fragment, which is why
     * initData must cope with a null builder.
     */
    public ForecastBackDialog_bk() {
    }

    public ForecastBackDialog_bk(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_forecast_backbk;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public View initData(View view) {
        // A dialog that the framework re-created has no builder, so it closes.
        if (builder == null) {
            dismissAllowingStateLoss();
            return view;
        }
        resultIv = (ImageView) view.findViewById(R.id.resultIv);
        setImg(builder.team_images,resultIv);
        sendForeTv = (TextView) view.findViewById(com.eldebex.R.id.sendForeTv);
        sendForeTv.setText(LgTools.getString("MT_Okay","好的"));
        sendForeTv.setOnClickListener(this);

        myForecastIv = (ImageView) view.findViewById(R.id.myForecastIv);
        myForecastTv = (TextView) view.findViewById(R.id.myForecastTv);
        // A my_forecast of 2 shows the away-win icon and label and 1 shows the home-win ones; any
        // other value leaves the layout's defaults in place.
        if(builder.my_forecast==2) {
            myForecastIv.setImageResource(LanguageManager.Companion.isChinese()?R.mipmap.icon_kesheng:R.mipmap.forecast_ky);
            myForecastTv.setText(LgTools.getString("EventDetail_Forecast_SPFGuess_7","客胜"));
        } else if(builder.my_forecast==1) {
            myForecastIv.setImageResource(LanguageManager.Companion.isChinese() ? R.mipmap.icon_zhusheng : R.mipmap.forecast_zy);
            myForecastTv.setText(LgTools.getString("EventDetail_Forecast_SPFGuess_5","主胜"));
        }
        is_kesheng = (LinearLayout) view.findViewById(R.id.is_kesheng);
        titleTv = (TextView) view.findViewById(com.eldebex.R.id.titleTv);
        titleTv.setText(LgTools.getString("EventDetail_Forecast_SPFGuess_13","本场比赛您的预测"));
        // The title size is 22 for Chinese and 18 otherwise, set before the type branches so that
        // every branch keeps it.
        titleTv.setTextSize(LanguageManager.Companion.isChinese()?22:18);
        mengyeIv = (ImageView) view.findViewById(R.id.mengyeIv);
        // type selects the result styling: 0 only shows the title, 1 adds the win background and a
        // green bold-italic title, and 2 shows the mengyeIv overlay and halves the alpha of the
        // team image and forecast. Builder leaves type at 0 unless setType is called.
        if(builder.type==0) {
            mengyeIv.setVisibility(View.GONE);
            is_kesheng.setBackground(null);
            titleTv.setVisibility(View.VISIBLE);
        }else if(builder.type==1){
            mengyeIv.setVisibility(View.GONE);
            // The win background is loaded with the builder's context, while type 2 uses
            // getContext() for its color.
            is_kesheng.setBackground(SkinCompatResources.getDrawable(builder.mContext,R.mipmap.icon_triumph_forecast));
            titleTv.setTypeface(null, Typeface.BOLD_ITALIC);
            titleTv.setTextColor(Color.parseColor("#159F48"));
            titleTv.setText(LgTools.getString("EventDetail_Forecast_SPFGuess_17","猜对了,真棒~"));
            titleTv.setVisibility(View.VISIBLE);
        }else if(builder.type==2){
            mengyeIv.setVisibility(View.VISIBLE);
            is_kesheng.setBackground(null);
            titleTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.dia_rule_tc));
            titleTv.setText(LgTools.getString("EventDetail_Forecast_SPFGuess_18","你猜错了！别气馁~"));
            titleTv.setVisibility(View.VISIBLE);
            resultIv.setAlpha(0.5f);
            myForecastIv.setAlpha(0.5f);
            myForecastTv.setAlpha(0.5f);
        }
        return view;
    }

    private void setImg(String image_url,ImageView iv){
        ImageLoaderHelper.loadImageByGlide(iv, image_url, R.mipmap.icon_defual_news,null);

    }


    @Override
    public void resize(){
        // The width is the window width less Utils.dipToPx of 65, and the height wraps content;
        // for a 1080 window and a result of 195 that gives 885.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(),65), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(lp);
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
            // builder is non-null here because the click listener is attached only after
            // initData's null check, and the dialog closes whether or not a listener exists.
            if(builder.mListener!=null && isSelect){
                builder.mListener.continuenformationI(builder.team_id);
            }
            dismiss();
        }
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    /**
     * Every setter returns the builder so calls can chain; int fields left unset stay 0, which
     * initData treats as type 0 and as no forecast choice.
     */
    public static class Builder{
        private Context mContext;
        private String team_images;
        private String team_name;
        private int team_id;
        private int my_forecast;
        private int type;
        private ForecastSuccessListener mListener;

        public Builder setMyForecast(int my_forecast){
            this.my_forecast = my_forecast;
            return this;
        }
        public Builder setType(int type){
            this.type = type;
            return this;
        }

        public Builder teamId(int team_id){
            this.team_id = team_id;
            return this;
        }
        public Builder teamName(String team_name){
            this.team_name = team_name;
            return this;
        }

        public Builder teamImages(String team_images){
            this.team_images = team_images;
            return this;
        }
        public Builder setListener(ForecastSuccessListener Listener){
            this.mListener = Listener;
            return this;
        }
        public Builder(Context mContext){
            this.mContext=mContext;
        }

        public ForecastBackDialog_bk build(){
            // Logs the values before building; team_name is used only in this log line.
            LogUtil.i("ForecastBackDialog_bk", " 类型："+type+" 主队头像"+team_images+" 主队头像"+team_name+" 主队ID"+team_id);
            return new ForecastBackDialog_bk(this);
        }
    }

    /**
     * Only continuenformationI is called from this dialog.
     */
    public interface ForecastSuccessListener {
        void continuenformationI(int team_id);
        void cancel(String msg);
    }

}
