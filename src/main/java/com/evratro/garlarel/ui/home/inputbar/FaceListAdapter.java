/*
 * Binds each FaceInfo into layout_face_list by loading its addr as a GIF from the app assets and
 * showing its name.
 */
package com.evratro.garlarel.ui.home.inputbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class FaceListAdapter extends BaseQuickAdapter<FaceInfo, BaseViewHolder> {


    public FaceListAdapter(List<FaceInfo> data) {
        super(R.layout.layout_face_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceInfo item) {
        // Both calls sit in one try, so if the asset cannot be opened, the stack trace is printed
        // and the name is not set for that row either.
        try {
            helper.setImageDrawable(R.id.face_gifview, new GifDrawable(getContext().getAssets(), item.getAddr()));
            helper.setText(com.eldebex.R.id.name_tv, item.getName());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
