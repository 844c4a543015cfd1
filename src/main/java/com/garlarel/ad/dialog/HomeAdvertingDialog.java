/*
 * A dialog fragment that shows one ad image centered, almost full width, and cannot be cancelled.
 * Tapping the image passes the ad to the listener's continuenformationI, and tapping the close
 * icon calls cancel with an empty string. Both handlers notify the listener before dismissing. Its
 * layout, position and size come from the overrides that BaseDialogFragment reads.
 */
package com.garlarel.ad.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlarel.ad.bean.AdvertisingBean;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulead.R;
import com.evratro.libbaseview.glide.sunfusheng.progress.GlideApp;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class HomeAdvertingDialog extends BaseDialogFragment {

    private RegisterSuccessListener mListener;
    private Context mContext;
    private AdvertisingBean mBean;

    private String imagPath;


    public HomeAdvertingDialog(Context context, AdvertisingBean bean, RegisterSuccessListener listener) {
        mListener = listener;
        mContext = context;
        mBean = bean;
        // With cancelling turned off, back presses and outside taps do not close it, so the two
        // click handlers are the only ways out and each one notifies the listener.
        setCancelable(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_home_adverting;
    }


    @Override
    public View initData(View rootView) {
        // Glide loads the ad's image through the application context and keeps only the decoded
        // resource in its disk cache.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.updata_lay);
        // 加载图片
        GlideApp.with(imageView.getContext().getApplicationContext()).asDrawable().load(mBean.getImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(null).into(imageView);


        //给imageView点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the caller can act on the ad while the
                // dialog is still attached.
                mListener.continuenformationI(mBean);
                dismiss();
            }
        });
        rootView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel always receives an empty string.
                mListener.cancel("");
                dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void resize() {
        // Width is the window width minus 5 dp and height wraps the image; if dipToPx returns 15
        // on a 1080 px window, the width is 1065 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public String getLocation() {
        // Position string that the base class reads to place the dialog.
        return "CENTER";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 监听
     */
    public interface RegisterSuccessListener {
        void cancel(String data);

        void continuenformationI(AdvertisingBean bean);
    }

}
