/*
 * After registration, shows a non-cancellable dialog with the generated nickname and a
 * server-chosen avatar, and shaking the device fetches another avatar. initData binds the views
 * and localized texts, registers a ShakeSensor and makes the first getImagData call. Each
 * successful fetch stores the URL in imagPath, reports it through the listener's cancel method and
 * loads it into the round image. The save button hands the latest imagPath to continuenformationI
 * and dismisses, and onStop unregisters the sensor.
 */
package com.evratro.garlarel.ui.personal.dialog;

import android.content.Context;
import android.hardware.SensorEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.ui.personal.head.ShakeSensor;
import com.evratro.garlarel.ui.personal.head.bean.HeadBean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.PictureUtils;

public class RegisterSuccessDialog extends BaseDialogFragment {
    private String imagPath;
    private Context mContext;
    private RegisterSuccessListener updataListener;
    private TextView nicknameTv, registerTV, registerSkipTv, shakeTv;
    private Button updata_button;
    private ImageView hand_img;
    private String name;
    private ImageView imageView;
    private ShakeSensor mShakeSensor;


    public RegisterSuccessDialog() {
        this.setCancelable(false);
    }

    /**
     * name is shown in nicknameTv; a given context is used for the shake sensor, and getContext()
     * is used otherwise.
     */
    public RegisterSuccessDialog(Context mContext, String name, RegisterSuccessListener listener) {
        this.updataListener = listener;
        this.mContext = mContext;
        this.setCancelable(false);
        this.name = name;
    }

    @Override
    public View initData(View v) {
        nicknameTv = v.findViewById(R.id.nicknameTv);
        // The imported R is com.eldebex.R, so the garlarel ids are written fully qualified, while
        // nicknameTv is looked up through the imported R.
        hand_img = (ImageView) v.findViewById(com.evratro.garlarel.R.id.hand_img);
        nicknameTv = (TextView) v.findViewById(R.id.nicknameTv);
        registerTV = (TextView) v.findViewById(com.evratro.garlarel.R.id.registerTV);
        registerSkipTv = (TextView) v.findViewById(com.evratro.garlarel.R.id.registerSkipTv);
        shakeTv = (TextView) v.findViewById(com.evratro.garlarel.R.id.shakeTv);

        // LgTools.getString takes a language key and a Chinese fallback; the fallbacks read
        // "registered!", "an avatar and nickname were generated at random" and "shake for a
        // surprise".
        registerTV.setText(LgTools.getString("ME_Login_RegisterDone", "注册成功！"));
        registerSkipTv.setText(LgTools.getString("ME_Login_RegisterDone_AvatarNameSetTips1", "已为你随机生成1张头像及昵称"));
        shakeTv.setText(LgTools.getString("ME_Login_RegisterDone_AvatarNameSetTips2", "摇一摇有惊喜哦~"));


        updata_button = v.findViewById(com.evratro.garlarel.R.id.updata_button);
        updata_button.setText(LgTools.getString("MT_Save", "保存"));
        updata_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An exception from the listener or from dismiss is printed rather than thrown out
                // of the click handler.
                try {
                    if (updataListener != null) {
                        updataListener.continuenformationI(imagPath);
                    }

                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imageView = (ImageView) v.findViewById(com.evratro.garlarel.R.id.yaohuang);
        // The sensor is registered before the first fetch, so shakes count as soon as the view is
        // built, while getImagData supplies the first avatar.
        initShakeSensor();
        getImagData();

        nicknameTv.setText(name);


        return v;
    }


    private void initShakeSensor() {
        mShakeSensor = new ShakeSensor(mContext != null ? mContext : getContext(), 6000);
        mShakeSensor.register();
        mShakeSensor.setShakeListener(new ShakeSensor.OnShakeListener() {
            @Override
            public void onShakeComplete(SensorEvent sensorEvent) {
                ActivityUtil.oneVibrator();
                getImagData();
                ImgShaking();
            }
        });
    }

    /**
     * 摇晃的动画
     */
    private void ImgShaking() {
        // Moves the image 5 px left and back, at 100 ms per pass, repeated 3 times in reverse, so
        // 4 passes take about 400 ms; the overshoot interpolator swings it past each end.
        TranslateAnimation mShaking = new TranslateAnimation(0, -5, 0, 0);
        mShaking.setInterpolator(new OvershootInterpolator());
        mShaking.setDuration(100);
        mShaking.setRepeatCount(3);
        mShaking.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(mShaking);
        mShaking.start();
    }


    /**
     * Uses the first entry's URL as imagPath, passes it to the listener's cancel method and loads
     * it as a circular image into hand_img. An empty list or null data throws inside the try and
     * is only printed, leaving the previous avatar in place, and onException does nothing.
     */
    private void getImagData() {
        PersonalKRetrofit.getSelectAvatar(new DefaultObserver<HeadBean>() {
            @Override
            public void onSuccess(ResponseResult<HeadBean> response) {

                try {
                    HeadBean avatar = response.getData();

                    String url = avatar.list.get(0).getUrl();
                    imagPath = url;

                    updataListener.cancel(imagPath);

                    PictureUtils.loadCircleImg(hand_img, imagPath, -1, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onException(int eCode, String eMsg) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        // Unregisters the sensor that initShakeSensor registered, so shakes stop arriving once the
        // dialog stops.
        mShakeSensor.unregister();

        super.onStop();

    }

    @Override
    public int getCloseBtnId() {

        return 0;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.dialog_register_success;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    public interface RegisterSuccessListener {
        void cancel(String imagPath);

        void continuenformationI(String imagPath);

    }
}
