/*
 * Binds one FaceInfo to a grid cell. Addresses starting with "http" are loaded through the
 * Glide-based ImageLoaderHelper, and any other address is read as an app asset and decoded into a
 * bitmap. In both paths the resulting bitmap is also stored as the cell view's tag, so code
 * holding the view can read the image back.
 */
package com.evratro.garlarel.ui.ballgame.view.faceview;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BallChatFaceListAdapter extends BaseQuickAdapter<FaceInfo,BaseViewHolder> {
    
    public BallChatFaceListAdapter(List<FaceInfo> data) {
        super(R.layout.item_ballchat_face,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FaceInfo item) {
        try {
            if (item.getAddr().startsWith("http")){
                // Returning false from both callbacks lets Glide carry on with its default
                // handling, so the image is still set on the view. The tag is written only once a
                // load succeeds.
                ImageLoaderHelper.loadImageByGlideAsBitmap((ImageView) baseViewHolder.getView(R.id.faceIv),item.getAddr(), -1, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        baseViewHolder.itemView.setTag(resource);
                        return false;
                    }
                });
            } else {
                AssetManager assets = getContext().getAssets();
                InputStream open = null;
                try {
                    // Asset paths are relative to the assets root, such as "ballchatemjj/Ohno.png"
                    // from BallChatFaceLayout. A missing file throws IOException, which is
                    // printed, and no image is set for the cell.
                    open = assets.open(item.getAddr());
                    Bitmap bitmap = BitmapFactory.decodeStream(open);
                    open.close();
                    baseViewHolder.setImageBitmap(R.id.faceIv, bitmap);
                    baseViewHolder.itemView.setTag(bitmap);
                }catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }catch (Exception e) {
            // Reached by any other exception, such as a null address failing at startsWith. It is
            // printed rather than thrown out of convert.
            e.printStackTrace();
        }
    }

}
