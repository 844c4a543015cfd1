/*
 * A bottom dialog for changing the avatar, with camera, album and avatar-library options plus
 * cancel. Each option sends a fixed string key to the BackImgType callback and then dismisses the
 * dialog. Labels come from language keys with Chinese defaults. Cancel works through the base
 * class's close-button id, so there is no listener for it here.
 */
package com.evratro.garlarel.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

//修改头像
public class SelectImgDialogFm extends BaseDialogFragment {

    private static final String TAG = "SelectImgDialogFm";
    private TextView camera_tv,photo_album_tv,maotiku_tv,close_tv;

   /**
    * Receives "camera", "Photo_album" or "head_img", depending on the option tapped.
    */
   public interface BackImgType{
        public void backImgType(String imgType);
   }

    BackImgType mBackImg;

    public SelectImgDialogFm(BackImgType backImg) {
       mBackImg = backImg;
    }

    /**
     * Leaves mBackImg null; onCreate then closes the dialog.
     */
    public SelectImgDialogFm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy the system restores has no listener to hand a choice to, so it closes.
        if (mBackImg == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View initData(View contentView) {

        // Each label is looked up by its language key, with the Chinese text as the default.
        camera_tv = contentView.findViewById(R.id.camera_tv);
        LgTools.setLanguage("ME_MyInfo_Camera","拍照",camera_tv);

        photo_album_tv = contentView.findViewById(R.id.photo_album_tv);
        LgTools.setLanguage("ME_MyInfo_Photos","从相册上传",photo_album_tv);

        maotiku_tv = contentView.findViewById(R.id.maotiku_tv);
        LgTools.setLanguage("ME_MyInfo_MTPhotos","头像库选取",maotiku_tv);

        close_tv = contentView.findViewById(R.id.close_tv);
        LgTools.setLanguage("MT_Cancel","取消",close_tv);

        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //camera
                mBackImg.backImgType("camera");
                dismiss();
            }
        });
        photo_album_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //photo_album
                mBackImg.backImgType("Photo_album");
                dismiss();
            }
        });
        maotiku_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //head_img
                mBackImg.backImgType("head_img");
                dismiss();
            }
        });

        return contentView;
    }

    @Override
    public int getCloseBtnId() {
        // The base class uses this id to close the dialog on cancel.
        return R.id.close_tv;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_select_img;
    }




}
