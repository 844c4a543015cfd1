/*
 * Opens the ImagePicker library's grid screen and its delete-capable preview screen by class name
 * for a result. It also loads circular images with Glide. ImagePicker's shared singleton carries
 * the selection limit and crop flag into the grid screen, so openImagePicker sets them before
 * starting it. The caller's onActivityResult tells the two flows apart by REQUEST_CODE_SELECT and
 * REQUEST_CODE_PREVIEW.
 */
package com.evratro.mvpbase.mvputils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：图片选择、预览和圆形图片加载
 * 选图结果：requestCode 10000，resultCode 1004，ImagePicker.EXTRA_RESULT_ITEMS
 * 预览结果：requestCode 10001，resultCode 1005，ImagePicker.EXTRA_IMAGE_ITEMS
 */
public class PictureUtils {

    public static final int REQUEST_CODE_SELECT = 10000;
    public static final int REQUEST_CODE_PREVIEW = 10001;

    // ImagePicker 的选图页和预览页（由 ImagePicker 库在清单中注册）
    private static final String IMAGE_GRID_ACTIVITY = "com.lzy.imagepicker.ui.ImageGridActivity";
    private static final String IMAGE_PREVIEW_DEL_ACTIVITY = "com.lzy.imagepicker.ui.ImagePreviewDelActivity";
    // ImageGridActivity 直接打开相机
    private static final String EXTRAS_TAKE_PICKERS = "TAKE";
    /**
     * These keys are plain strings that the preview screen must read under the same names; a
     * misspelt key is not reported, and the value is just not found.
     */
    private static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    private static final String EXTRA_FROM_ITEMS = "extra_from_items";

    /**
     * 打开图片选择
     *
     * @param isCamera 直接拍照
     * @param isCrop   选中后裁剪（头像）
     * @param maxNum   最多选几张
     */
    public static void openImagePicker(Activity activity, boolean isCamera, boolean isCrop, int maxNum) {
        // ImagePicker is a shared singleton, so the limit and crop flag persist into later pickers
        // until the next call overwrites them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setSelectLimit(maxNum);
        imagePicker.setCrop(isCrop);
        Intent intent = new Intent();
        intent.setClassName(activity, IMAGE_GRID_ACTIVITY);
        if (isCamera) {
            intent.putExtra(EXTRAS_TAKE_PICKERS, true);
        }
        activity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 预览已选图片，可删除
     */
    public static void openImgReview(Activity activity, int position, List<ImageItem> images) {
        Intent intent = new Intent();
        intent.setClassName(activity, IMAGE_PREVIEW_DEL_ACTIVITY);
        // The list is copied into an ArrayList, so the extra is a concrete Serializable list
        // whatever List type the caller passed.
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>(images));
        intent.putExtra(EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(EXTRA_FROM_ITEMS, true);
        activity.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * 圆形图片；placeholder 为 -1 时不设占位图
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadCircleImg(ImageView view, String url, int placeholder, RequestListener listener) {
        if (view == null) {
            return;
        }
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeholder != -1) {
            // The same resource serves as the error image, so a failed load still shows the
            // placeholder.
            options = options.placeholder(placeholder).error(placeholder);
        }
        // The raw RequestBuilder lets any RequestListener be attached without matching its type
        // argument, which the suppressed warnings cover.
        RequestBuilder builder = Glide.with(view.getContext()).load(url).apply(options);
        if (listener != null) {
            builder = builder.listener(listener);
        }
        builder.into(view);
    }
}
