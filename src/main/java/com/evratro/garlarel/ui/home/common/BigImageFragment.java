/*
 * Shows one image full screen from the URL passed in the arguments under IMG_URL. initView sets a
 * tap that closes the host activity and a long press that opens a save dialog, then calls
 * loadData. URLs containing ".gif" load through Glide's GIF path into the GIF view, which replaces
 * the photo view. Other URLs load into the photo view. A progress listener keyed by the URL drives
 * the circular progress view, and both Glide listeners hide it once a load succeeds or fails.
 */
package com.evratro.garlarel.ui.home.common;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evratro.libbaseview.glide.sunfusheng.progress.CircleProgressView;
import com.evratro.libbaseview.glide.sunfusheng.progress.OnProgressListener;
import com.evratro.libbaseview.glide.sunfusheng.progress.ProgressManager;
import com.evratro.garlarel.R;
import com.evratro.garlarel.common.event.DownLoadIMGEvent;
import com.evratro.garlarel.ui.dialog.LargeIMGDialogFm;
import com.evratro.mvpbase.view.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class BigImageFragment extends BaseFragment {

    /**
     * Argument key for the image URL. loadData reads it without null checks, so the arguments
     * bundle and this entry must both be present.
     */
    public static final String IMG_URL = "imgUrl";

    @BindView(R.id.pv_pic)
    ImageLoadPhotoView mIvPic;
    @BindView(R.id.gif_pic)
    GifImageView mGifPic;
    @BindView(R.id.progressView)
    CircleProgressView mCircleProgressView;

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        // A tap closes the whole host activity, not only this fragment. The null check covers a
        // tap that arrives after the fragment is detached.
        mIvPic.setOnClickListener(view1 -> {
            if (getActivity() != null)
                getActivity().finish();

        });
        mIvPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                LargeIMGDialogFm dialogFm = new LargeIMGDialogFm();
                // Only the dialog's save action is handled, and it just posts an empty
                // DownLoadIMGEvent on the default EventBus. No download happens in this fragment.
                dialogFm.setActionsListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.saveImgTv) {
                            EventBus.getDefault().post(new DownLoadIMGEvent());
                        }
                    }
                });
                dialogFm.show(requireActivity().getSupportFragmentManager(), "LargeIMGDialogFm");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Runs after the listeners are set and uses the same bound views.
        loadData();
        return view;
    }

    protected void loadData() {
        String imgUrl = getArguments().getString(IMG_URL);
        // Progress is matched by the URL string, so the circle moves only for loads of this exact
        // URL. The null check skips updates after unbind has cleared the field.
        ProgressManager.addListener(imgUrl, new OnProgressListener() {
            @Override
            public void onProgress(boolean isComplete, int percentage, long bytesRead, long totalBytes) {
                if (mCircleProgressView != null) {
                    mCircleProgressView.setProgress(percentage);
                }
            }
        });
        // This is a plain substring test. "x.gif?s=1" takes the GIF path, while a GIF served from
        // a URL without ".gif" loads through the static path.
        if (imgUrl.contains(".gif")) {
            mGifPic.setVisibility(View.VISIBLE);
            mIvPic.setVisibility(View.GONE);
            // The photo view is hidden in this branch, so the GIF view gets its own tap-to-close
            // listener. It casts the context to Activity.
            mGifPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity)getContext()).finish();
                }
            });
            Glide.with(mContext)
                    .asGif()
                    .load(imgUrl)
                    .listener(new RequestListener<GifDrawable>() {
                        // Both callbacks only hide the progress circle and return false. Glide
                        // then still applies its usual result to the target: the loaded GIF or its
                        // error handling.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            if (mCircleProgressView != null) {
                                mCircleProgressView.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (mCircleProgressView != null) {
                                mCircleProgressView.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(mGifPic);
        } else {
            Glide.with(mContext)
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        // Same handling as the GIF branch, for static images loaded into the photo
                        // view.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (mCircleProgressView != null) {
                                mCircleProgressView.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (mCircleProgressView != null) {
                                mCircleProgressView.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .into(mIvPic);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_big_image;
    }

}
