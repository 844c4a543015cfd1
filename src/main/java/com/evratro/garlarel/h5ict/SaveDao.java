/*
 * Saves images requested by the H5 layer. saveImage first shows WebViewDialogFm, using the
 * foreground activity from H5BaseDao, and saves the picture at the given URL only when the dialog
 * calls back. getImagUrl decodes image data passed as a string into a bitmap and writes it to the
 * app cache.
 */
package com.evratro.garlarel.h5ict;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.BitmapUtil;
import com.garlarel.lib.utils.FileUtils;
import com.evratro.garlarel.ui.dialog.WebViewDialogFm;
import com.evratro.mvpbase.mvputils.ImageUtil;

public class SaveDao extends H5BaseDao {

    private static SaveDao saveDao;

    private SaveDao() {
    }

    public static SaveDao getInstance() {
        if (saveDao == null) {
            saveDao = new SaveDao();
        }
        return saveDao;
    }


    /**
     * The save runs inside the dialog callback, so nothing is saved until the dialog calls
     * backImgType.
     */
    public void saveImage(String url) {
        WebViewDialogFm WebViewDialogFm = new WebViewDialogFm(new WebViewDialogFm.BackImgType() {

            @Override
            public void backImgType(String type) {
                try {
                    // 保存图片
                    ImageUtil.savePicture(getActivity().getBaseContext(), url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The cast assumes the foreground activity is an AppCompatActivity; any other type throws
        // ClassCastException here.
        WebViewDialogFm.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "dialogFragment");

    }


    /**
     * value holds the image as a string and is decoded to a bitmap. It is saved in the "eldebex"
     * cache folder as <current millis>.jpg.
     */
    public void getImagUrl(String value) {
        try {
            // Blocks the calling thread for one second before closing any loading dialog and
            // writing the file.
            Thread.sleep(1000);
            hideProgress();
            //获取绝对路径
            String filePath =
                    FileUtils.getCacheDir(BaseManager.getInstance().getContext().getApplicationContext(), "eldebex");
            //获取图片名称
            String fileName = System.currentTimeMillis() + ".jpg";
            //将字符串转换为bitmap
            Bitmap mBitmap = ImageUtil.stringtoBitmap(value);
            //保存图片
            BitmapUtil.saveMyBitmap(filePath, fileName, mBitmap, 100, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
