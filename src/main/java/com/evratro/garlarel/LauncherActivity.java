/*
 * Splash screen for normal launches. It stores the first-launch time, shows the cached startup ad
 * and refreshes it from the server, and, unless the guide is due, runs a countdown that opens
 * MainActivity; the skip button opens it at once. Tapping a loaded ad after consent may open the
 * ad, and coming back to this screen then moves on to MainActivity. Launches carrying an
 * "extra_data" string skip the splash and hand that payload to the push manager. Every route to
 * MainActivity goes through startMainActivity, which lets only the first call through.
 */
package com.evratro.garlarel;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.MemoryTools;
import com.evratro.libbaseview.glide.sunfusheng.progress.GlideApp;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.mvpbase.mvputils.status.StatusCompat;

import java.util.List;

/**
 * 启动界面
 */
public class LauncherActivity extends AppCompatActivity {

    private CountDownTimer mTimer;
    private final static String TAG = LauncherActivity.class.getSimpleName();
    Button btn_back;
    /**
     * Set by the first startMainActivity call so the timer, skip button and onResume cannot start
     * MainActivity twice.
     */
    private Boolean isClick = false;
    private Gson gson = new Gson();
    /**
     * True once an ad tap reports an opened ad; it stops the countdown from navigating and makes
     * onResume navigate instead.
     */
    private boolean isShowAd = false;

    private ImageView adtImg;
    /**
     * Ad behind the shown image: loaded from the cache by getImagePath, replaced by a newer server
     * result, and opened by the image's click handler.
     */
    private AdvertisingBean advertisingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FireBaseTools.getInstance().report("WhenStart");
        // A launch that only brought an existing task to the front closes this new instance
        // instead of showing the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            finish();
            return;
        }
        try {
            // No push payload, so the splash is built; both views must be found before initView,
            // which uses them.
            if (getIntent().getStringExtra("extra_data")==null||getIntent().getStringExtra("extra_data").length()==0){
                recordTime();
                StatusCompat.setStatusBarColor(this, Color.TRANSPARENT);
                setContentView(R.layout.activity_launcher);
                adtImg = (ImageView) findViewById(R.id.adtImg);
                btn_back = (Button) findViewById(R.id.btn_back);
                initView();
                initCache();
            }else {
                String extra_data=getIntent().getStringExtra("extra_data");
                // With a payload the push manager dispatches it and no splash layout is set.
                GarlaRelManager.getPushManager().distribution(extra_data);
            }
        }catch (Exception e){
            // Any exception on the payload path falls back to the full splash setup.
            recordTime();
            StatusCompat.setStatusBarColor(this, Color.TRANSPARENT);
            setContentView(R.layout.activity_launcher);
            adtImg = (ImageView) findViewById(R.id.adtImg);
            btn_back = (Button) findViewById(R.id.btn_back);
            initView();
            initCache();
        }
    }

    private void recordTime() {
        try {
            long timer=SPfUtil.getInstance().getLong("STARTTIME");
            // A stored value of 0 or less counts as unset, so only the first launch is recorded
            // and later launches keep it.
            if (timer<=0) {
                SPfUtil.getInstance().setLong("STARTTIME", System.currentTimeMillis());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initCache() {
        GarlaRelCacheManager.initPreData();
    }

    private void initView() {
        getImage();
        if (!GarlaRelManager.getGuideManager().isShowGuide()) {
            if (mTimer == null) {
                // One-element array so the anonymous timer can change the counter; it, not
                // millisUntilFinished, drives the label.
                int[] count = {5};
                mTimer = new CountDownTimer(10000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isFinishing()) {
                            long secondsLeft = millisUntilFinished / 1000;
                            // Trace: ticks show "5 ", "4 ", "3 ", "2 "; the fifth tick shows "1 ",
                            // drops the count to 0, switches to "skip" and navigates, about four
                            // seconds into the ten-second timer.
                            btn_back.setText(count[0] + " ");
                            count[0]--;
                            if (count[0] <= 0) {
                                // Clamped at 0, so every later tick keeps the "skip" label and
                                // calls startMainActivity again, which isClick turns into a no-op.
                                count[0] = 0;
                            }
                            if (count[0] <= 0) {
                                btn_back.setText("skip");
                                if (!isShowAd)
                                    startMainActivity();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only on low-level devices does the timer's end navigate; elsewhere the
                        // tick at count 0 has done it, and onFinish does nothing.
                        if (MemoryTools.isLowLevelMachine(LauncherActivity.this)){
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

    private void getImage() {
        // The cached image shows at once; an empty path, meaning no cached bean or no image, skips
        // this first load.
        String imgPath = getImagePath();
        if (imgPath.length() >0){
            loadImage(adtImg,imgPath);
        }


        RetrofitAchieve.adImg("startup", "1", new DefaultObserver<List<AdvertisingBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<AdvertisingBean>> response) {
                try {
                    String path = response.getData().get(0).getImage();
                    // Only a different path is cached and reloaded: cached "a" and server "a"
                    // changes nothing, while server "b" stores the whole bean as JSON and loads
                    // "b". Errors such as an empty list are swallowed, keeping the current image.
                    if (!getImagePath().equals(path)){
                        SPfUtil.getInstance().setString("startupImgPath", gson.toJson(response.getData().get(0)));
                        // getImagePath above has just reset advertisingBean to the cached bean, so
                        // this assignment is what makes a tap open the new ad.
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
            // Reassigns advertisingBean as a side effect; returns "" when there is no cached bean,
            // its image is null or the JSON fails to parse.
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
                                // The ad becomes clickable only once an image is shown, so taps
                                // before then do nothing.
                                adtImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!SPfUtil.getInstance().getBoolean("USER_ALLOW")) {
                                            return;
                                        }
                                        if (advertisingBean != null) {
                                            // isShowAd takes the open result, so a failed open
                                            // leaves the countdown in charge.
                                            isShowAd = SwBannerIntent.INSTANCE.OpenAdvertisement(advertisingBean);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning false lets Glide still put the drawable into the view.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMainActivity() {
        if (!isClick) {
            isClick = true;
            startActivity(new Intent(LauncherActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from an opened ad, the splash moves straight on to MainActivity.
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
        // Cancelling stops ticks from reaching a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

}
