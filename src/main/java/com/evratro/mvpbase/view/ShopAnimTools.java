/*
 * Flies a copy of the favourite icon from a tapped image along a curve to an end point held by the
 * app cache manager, inside the current activity's root RelativeLayout. The single shared instance
 * keeps the decoded bitmap for reuse, while the path measure and position buffer are overwritten
 * on every call. A value animator walks the curve and moves the copy each frame, then removes it
 * when the animation ends.
 */
package com.evratro.mvpbase.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelCacheManager;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.R;

/**
 * Des : 收藏转移
 */
public class ShopAnimTools {
    /**
     * Replaced on every addCart call and read by that call's update listener.
     */
    private PathMeasure mPathMeasure;
    private Bitmap bitmap = null;
    /**
     * Filled by getPosTan with x and y on each frame, so no new array is made per frame.
     */
    private float[] mCurrentPosition = new float[2];
    private static ShopAnimTools shopAnimTools = null;

    private ShopAnimTools() {
    }

    /**
     * Creates the single instance on the first call and returns it on every later call.
     */
    public static ShopAnimTools getShopAnimTools() {
        if (shopAnimTools == null) {
            shopAnimTools = new ShopAnimTools();
        }
        return shopAnimTools;
    }


    /**
     * When isOpen is false, only the scale effect runs and no icon flies.
     */
    public void addCart(final ImageView goods, boolean isOpen) {
        if (!isOpen) {
            ScaleAnimationTools.getInstance().toScale(goods);
            return;
        }
        // Decoded once and kept in the field, so later calls skip the decoding.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeStream(BaseManager.getInstance().getContext().getResources().openRawResource(R.mipmap.icon_shoucang_selected));
        }
        ViewGroup parents = (ViewGroup) ActivityManager.getInstance().currentActivity().findViewById(android.R.id.content);
        // The cast needs the first child of the content view to be a RelativeLayout.
        final RelativeLayout rl = (RelativeLayout) parents.getChildAt(0);

        final ImageView goods2 = new ImageView(BaseManager.getInstance().getContext());
        goods2.setImageBitmap(bitmap);
        // These are raw pixel sizes, because LayoutParams takes pixels.
        int w = 60, h = 60;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        rl.addView(goods2, params);
        //创建动画
        int[] loc1 = new int[2];
        rl.getLocationInWindow(loc1);
        int[] loc = new int[2];
        goods.getLocationInWindow(loc);
        int[] endLoc = GarlaRelCacheManager.getAppCacheManager().getEndLoc();
        // Window coordinates minus the root's origin give local ones. With goods at (300,500) and
        // size 100x100, and the root at (0,80), the start is (350,470).
        float startX = loc[0] - loc1[0] + goods.getWidth() / 2;
        float startY = loc[1] - loc1[1] + goods.getHeight() / 2;
        float toX = endLoc[0] - loc1[0] + goods.getWidth() / 3;
        float toY = endLoc[1] - loc1[1] + goods.getHeight() / 2;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the mid x and the start y, so the curve leaves sideways and
        // then bends toward the target.
        path.quadTo((startX + toX) / 2, startY, toX, toY);

        mPathMeasure = new PathMeasure(path, false);
        ScaleAnimationTools.getInstance().toScale(goods);
        //属性动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(520);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long l = System.currentTimeMillis();
                float value = (Float) valueAnimator.getAnimatedValue();
                // The copy stays hidden for the first 30 units, so it first shows a little away
                // from the tapped image.
                if (value < 30) {
                    goods2.setVisibility(View.INVISIBLE);
                    return;
                }
                goods2.setVisibility(View.VISIBLE);
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // The copy sits at the root's top-left, so translating it by the path point puts
                // it on the curve.
                goods2.setTranslationX(mCurrentPosition[0]);
                goods2.setTranslationY(mCurrentPosition[1]);
            }
        });

        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the temporary icon so that copies do not pile up in the layout.
                rl.removeView(goods2);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
