/*
 * Holds a face layout and an add-panel list and shows at most one of them. Each show method makes
 * the container visible and sets both children, so exactly one is VISIBLE. Hiding only sets the
 * container GONE and leaves the children as they were until the next show.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evratro.garlarel.R;

import skin.support.content.res.SkinCompatResources;

/**
 * <pre>
 *     desc   : 输入框中【表情】和【面板】切换布局
 * </pre>
 */
public class InputMorePanelLayout extends LinearLayout {

    FaceLayout mFaceLayout;
    AddPanelRecyclerView mAddPanelRecyclerView;

    public InputMorePanelLayout(Context context) {
        super(context);
        initView();
    }

    public InputMorePanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputMorePanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Takes the same skin colour as InputPanelLayout's background.
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.color_comment_input_bg));
        View contentView = inflate(getContext(), R.layout.layout_input_more_panel, this);
        mFaceLayout = (FaceLayout) contentView.findViewById(R.id.face_layout);
        // Both casts require the inflated layout to contain these ids with these view types.
        mAddPanelRecyclerView = (AddPanelRecyclerView) contentView.findViewById(R.id.add_panel_layout);
    }

    /**
     * 显示表情面板
     */
    public void showFaceLayout(){
        setVisibility(View.VISIBLE);
        mFaceLayout.setVisibility(View.VISIBLE);
        mAddPanelRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 显示添加面板
     */
    public void showAddPanelLayout()
    {
        setVisibility(View.VISIBLE);
        mFaceLayout.setVisibility(View.GONE);
        mAddPanelRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏更多面板
     */
    public void hideInputMorePanelLayout() {
        setVisibility(View.GONE);
    }

    /**
     * 是否显示更多面板
     */
    public boolean isShowInputMorePanelLayout() {
        // Example: after showFaceLayout and then hideInputMorePanelLayout, the face child is still
        // VISIBLE but the container is GONE, so this returns false.
        return getVisibility() == View.VISIBLE &&
                (mFaceLayout.getVisibility() == View.VISIBLE ||
                        mAddPanelRecyclerView.getVisibility() == View.VISIBLE);
    }

    public AddPanelRecyclerView getAddPanelRecyclerView() {
        return mAddPanelRecyclerView;
    }

    public FaceLayout getFaceLayout() {
        return mFaceLayout;
    }
}
