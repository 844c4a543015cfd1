/*
 * Builds a four-column grid of animated faces from a comma-separated key list stored in
 * preferences under keys_emojj. initView, run by every constructor, splits the stored string,
 * turns each key into a FaceInfo whose asset path is emjj/<key>.gif, and attaches a
 * FaceListAdapter over that list. Item clicks are forwarded with the full face list to the
 * optional OnFaceItemClickListener.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lamfire.utils.StringUtils;
import com.garlarel.lib.db.SPfUtil;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.garlarel.view.MRecyclerView;
import com.evratro.mvpbase.mvputils.JavaUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceLayout extends MRecyclerView {
    private OnFaceItemClickListener mOnFaceItemClickListener;

    private final String FACE_TAG = "[%s]";

    private List<String> emojjKeys = new ArrayList<>();

    public FaceLayout(Context context) {
        super(context);
        initView();
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        String keys = SPfUtil.getInstance().getString("keys_emojj");
        // When the stored string is empty, the key list stays empty and the grid shows nothing.
        if (!StringUtils.isEmpty(keys)) {
            String[] keysArray = keys.split(",");
            // A stored value of a,b,c splits into three keys, kept in stored order.
            JavaUtil.Array2List(emojjKeys, keysArray);
        }

        List<FaceInfo> list = new ArrayList<>();
        for (String key : emojjKeys) {
            FaceInfo faceInfo = new FaceInfo();
            faceInfo.setName(key);
            // For a key smile the asset path is emjj/smile.gif, which FaceListAdapter opens from
            // the app assets.
            faceInfo.setAddr("emjj/" + key + ".gif");
            list.add(faceInfo);
        }
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        FaceListAdapter adapter = new FaceListAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The listener is read at click time, so it can be set after construction.
            if (mOnFaceItemClickListener != null) {
                mOnFaceItemClickListener.onItemClick(adapter1, view, position, list);
            }
        });
        setAdapter(adapter);
    }

    public OnFaceItemClickListener getOnFaceItemClickListener() {
        return mOnFaceItemClickListener;
    }

    public void setOnFaceItemClickListener(OnFaceItemClickListener onFaceItemClickListener) {
        mOnFaceItemClickListener = onFaceItemClickListener;
    }

    public interface OnFaceItemClickListener {
        /**
         * @param faceDatas 由本地表情键生成的表情列表
         */
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, List<FaceInfo> faceDatas);
    }
}
