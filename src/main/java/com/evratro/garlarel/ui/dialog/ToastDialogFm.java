/*
 * A centered toast-style dialog fragment that shows a text and an optional image, then closes
 * itself after a given delay. A caller builds it with the text, and optionally a drawable, then
 * calls show. With the one-argument constructor a default icon is used. The no-argument
 * constructor leaves text null, which onCreate treats as a restored copy and dismisses.
 */
package com.evratro.garlarel.ui.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.garlarel.lib.BaseManager;

public class ToastDialogFm extends BaseDialogFragment {
    private static final String TAG = "ToastDialogFm";
    /**
     * 图片、内容
     */
    private ImageView mImage;
    private TextView mText;

     String  text  ;

     Drawable img ;

    public ToastDialogFm(String text, Drawable img) {
        this.text = text;
        this.img = img;
    }

    public ToastDialogFm() {
    }

    public ToastDialogFm(String text ) {
        this.text = text;
        // The default icon is loaded through BaseManager's context rather than the fragment's, so
        // this works before the fragment is attached.
        this.img = BaseManager.getInstance().getContext().getResources().getDrawable(R.mipmap.shezhi_icon_jbcg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no text, image or timer of its own, so it closes.
        if (text == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View initData(View contentView) {


        mImage = contentView.findViewById(R.id.imgview);
        mText = contentView.findViewById(R.id.text);
        mText.setText(text);
        // With a null image, the image view keeps whatever the layout inflated.
        if(img!=null){
            mImage.setImageDrawable(img);
        }

        return contentView;
    }

    public interface skinsettingBack{
        void settingBack(Boolean isSetSkin);
    }


    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_toast;
    }


    /**
     * time is the delay in milliseconds before the auto-dismiss. Calling show again on an added
     * dialog skips showing but still schedules another dismiss.
     */
    public void show(FragmentActivity activity,long time) {

        // Only shows when not added yet, and at once, so its view exists for the auto-dismiss below.
        if(!this.isAdded()){
            this.showNow(activity.getSupportFragmentManager(), TAG);
        }

        if(getView()!=null){
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The dismiss is skipped once the activity is destroyed or the dialog is
                        // no longer visible, for example after the user closed it; any exception
                        // is printed and dropped.
                        if(activity!=null&&!activity.isDestroyed()&&ToastDialogFm.this.isVisible())
                            ToastDialogFm.this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            },time);
        }
    }
}
