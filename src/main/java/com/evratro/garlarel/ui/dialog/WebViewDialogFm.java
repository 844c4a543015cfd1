/*
 * A bottom dialog fragment offering two picture sources, camera or photo album, and reporting the
 * choice to the BackImgType listener given to its constructor. Each option calls the listener with
 * a fixed string and then dismisses. R.id.close_tv is the close button id handed to
 * BaseDialogFragment.
 */
package com.evratro.garlarel.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

public class WebViewDialogFm extends BaseDialogFragment {
    private static final String TAG = "SelectImgDialogFm";
    private TextView camera_tv;
    private TextView photo_album_tv;


    /**
     * Null only after the no-argument constructor, and onCreate dismisses such an instance.
     */
    BackImgType mBackImg;

    public WebViewDialogFm(BackImgType backImg) {
        mBackImg = backImg;
    }

    public WebViewDialogFm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no listener to save the picture, so it closes.
        if (mBackImg == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View initData(View contentView) {

        camera_tv = contentView.findViewById(R.id.camera_tv);
        photo_album_tv = contentView.findViewById(R.id.photo_album_tv);
        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets this exact string, camera, or Photo_album for the album option
                // below, and runs before the dialog closes.
                mBackImg.backImgType("camera");
                dismiss();
            }
        });
        photo_album_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackImg.backImgType("Photo_album");
                dismiss();
            }
        });
        return contentView;
    }


    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getCloseBtnId() {
        return R.id.close_tv;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_webview;
    }

    public interface BackImgType {
        void backImgType(String type);
    }

}
