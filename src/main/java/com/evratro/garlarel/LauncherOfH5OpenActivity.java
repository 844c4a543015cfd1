/*
 * Splash entry for launches through a link whose "data" query parameter is passed on to
 * MainActivity. Launched normally, it records the first launch time, shows and refreshes the
 * startup ad under the same "startupImgPath" preference as LauncherActivity, and runs a
 * five-second countdown. The skip button, the countdown or a return from an opened ad calls
 * startMainActivity, which forwards data once. If the launch only brought an existing task to the
 * front, data goes straight to IntentTools and the activity finishes without a splash.
 */
package com.evratro.garlarel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.garlarel.ad.SwBannerIntent;
import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.MemoryTools;
import com.evratro.libbaseview.glide.sunfusheng.progress.GlideApp;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.IntentTools;
import com.evratro.mvpbase.mvputils.status.StatusCompat;

import java.util.List;

public class LauncherOfH5OpenActivity extends AppCompatActivity {

    private CountDownTimer mTimer;
    private final static String TAG = LauncherOfH5OpenActivity.class.getSimpleName();
    Button btn_back;
    /**
     * Guards startMainActivity so only its first call starts MainActivity.
     */
    private Boolean isClick = false;
    private Gson gson = new Gson();
    /**
     * Set by an ad tap that opened an ad; holds back the countdown's navigation and lets onResume
     * navigate.
     */
    private boolean isShowAd = false;

    private ImageView adtImg;
    private AdvertisingBean advertisingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            // The link is parsed before startIntent; without this step data would still be its
            // default "".
            getH5Intent();
            IntentTools.Companion.startIntent(data);
            finish();
            return;
        }
        recordTime();
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(R.layout.activity_launcher);
        adtImg = (ImageView) findViewById(R.id.adtImg);
        btn_back = (Button) findViewById(R.id.btn_back);
        initView();
        initCache();
        // Runs after the timer starts but still within onCreate, before any tick or click can be
        // handled, so navigation sees the parsed value.
        getH5Intent();
    }

    private void startMainActivity() {
        if (!isClick) {
            isClick = true;
            Intent intent = new Intent(LauncherOfH5OpenActivity.this, MainActivity.class);
            // Sent as a String under "data", where AppManager puts an int under the same key.
            intent.putExtra("data",data);
            startActivity(intent);
            finish();
        }
    }
    private void getH5Intent() {

        Uri uri = getIntent().getData();
            if (uri != null) {
                // getQueryParameter returns null when the parameter is missing, so data can become
                // null; with no URI at all it stays "".
                data = uri.getQueryParameter("data");
            }
    }
    private void initCache() { }



    private void recordTime() {
        long timer=SPfUtil.getInstance().getLong("STARTTIME");
        // Only a missing or non-positive stored time is replaced, keeping the first launch's
        // timestamp.
        if (timer<=0){
            SPfUtil.getInstance().setLong("STARTTIME",System.currentTimeMillis());
        }
    }

    private void initView() {
        getImage();
        if (!GarlaRelManager.getGuideManager().isShowGuide()) {
            if (mTimer == null) {
                mTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            // Remaining time truncated to whole seconds, e.g. 1996 ms gives 1.
                            int secondsLeft = (int) (millisUntilFinished / 1000);
                            // Low-level devices only show the count, or "Jumping..." at 0, and
                            // leave navigation to onFinish.
                            if (MemoryTools.isLowLevelMachine(LauncherOfH5OpenActivity.this)){
                                if (secondsLeft>=1){
                                    btn_back.setText(secondsLeft + " ");
                                }
                                if(secondsLeft==0){
                                    btn_back.setText("Jumping...");
                                }
                            }else {
                                btn_back.setText(secondsLeft + " ");
                                // On other devices the tick reading 1 navigates, before onFinish
                                // is reached, unless an ad was opened.
                                if (secondsLeft == 1) {
                                    if (!isShowAd)
                                        startMainActivity();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // On other devices onFinish does nothing, as the tick at 1 has already
                        // navigated unless an ad is showing.
                        if (MemoryTools.isLowLevelMachine(LauncherOfH5OpenActivity.this)){
                            if (!isShowAd)
                                startMainActivity();
                        }
                    }
                }.start();
            }
            btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startMainActivity();
                }
            });
        }
    }
    /**
     * Default "" is forwarded when the intent carries no URI.
     */
    private String data = "";

    private void getImage() {
        String imgPath = getImagePath();
        // A cached path shows at once; "" skips the first load.
        if (imgPath.length() >0){
            loadImage(adtImg,imgPath);
        }

        RetrofitAchieve.adImg("startup", "1", new DefaultObserver<List<AdvertisingBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<AdvertisingBean>> response) {
                try {
                    String path = response.getData().get(0).getImage();
                    // Cache and reload only when the server's first ad has a new path.
                    // getImagePath here also resets advertisingBean to the cached bean, so the
                    // next assignment is what points taps at the new ad. Failures, including an
                    // empty list, are swallowed.
                    if (!getImagePath().equals(path)){
                        SPfUtil.getInstance().setString("startupImgPath", gson.toJson(response.getData().get(0)));
                        advertisingBean = response.getData().get(0);
                        loadImage(adtImg, response.getData().get(0).getImage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onException(int ret, String msg) {

            }
        });
    }

    private String getImagePath() {
        try {
            // Side effect: advertisingBean is replaced by the cached bean; "" comes back for no
            // cache, a null image or bad JSON.
            advertisingBean = gson.fromJson(SPfUtil.getInstance().getString("startupImgPath"), AdvertisingBean.class);
            if (advertisingBean != null) {
                if (advertisingBean.getImage() != null){
                    return advertisingBean.getImage();
                }else {
                    return "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void loadImage(ImageView imageView, String path) {
        try {
            GlideApp.with(BaseManager.getInstance().getContext().getApplicationContext()).asDrawable()
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .dontTransform()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            try {
                                getWindow().setBackgroundDrawable(null);
                                // Tap handling starts only once an image is displayed.
                                adtImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
                                            return;
                                        }
                                        if (advertisingBean != null) {
                                            // A failed open leaves isShowAd false, so the
                                            // countdown still navigates.
                                            isShowAd = SwBannerIntent.INSTANCE.OpenAdvertisement(advertisingBean);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // false keeps Glide's default of setting the drawable on the view.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an opened ad continues to MainActivity with the link data.
        if (isShowAd) {
            startMainActivity();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            // Stops ticks after the activity is gone.
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
