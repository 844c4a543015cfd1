/*
 * Stacks an InputBarLayout and an InputMorePanelLayout vertically and connects them: the bar's
 * panel requests are forwarded to the panel. A tap on a face item loads that face's gif from the
 * app assets into the bar and shows the send button. The back key closes an open panel before
 * anything else sees it. setCache and showCache save and restore the typed text and the chosen
 * face under a key the caller gives. onDestory releases the bindings of this layout and its bar.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lamfire.utils.StringUtils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.entity.FaceInfo;
import com.evratro.mvpbase.mvputils.CacheUtil;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import skin.support.content.res.SkinCompatResources;

/**
 * <pre>
 *     desc   : 发送消息封装布局
 * </pre>
 */
public class InputPanelLayout extends LinearLayout {

    /**
     * Suffix for the second cache entry: the key alone holds the text, and the key plus this
     * suffix holds the face as JSON or an empty string.
     */
    private static final String _KEY_FACE_CACHE = "_face";
    @BindView(R.id.input_bar_layout)
    InputBarLayout mInputBarLayout;
    @BindView(R.id.input_more_layout)
    InputMorePanelLayout mInputMorePanelLayout;

    private Unbinder mBinder;
    protected View mView;
    private boolean isNoshowAddView = false;
    /**
     * One Gson instance serves both toJson in setCache and fromJson in showCache.
     */
    private Gson gson = new Gson();

    public InputPanelLayout(Context context) {
        super(context);
        initView();
    }

    public InputPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.color_comment_input_bg));
        // Full width and wrapped height are set from code; a parent that adds this view with its
        // own params may still replace them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setOrientation(VERTICAL);

        mView = inflate(getContext(), R.layout.layout_message_input_panel, this);
        mBinder = ButterKnife.bind(this, mView);

        // This bridge lets the bar's box taps, focus changes and clicks open or close the panel;
        // without it the bar only toggles its boxes.
        mInputBarLayout.setInputBarLayoutOnClickListener(new InputBarLayout.InputBarLayoutOnClickListener() {
            //隐藏状态
            @Override
            public void hideInputMorePaneLayout() {
                mInputMorePanelLayout.hideInputMorePanelLayout();
            }

            //显示表情
            @Override
            public void showFaceLayout() {
                mInputMorePanelLayout.showFaceLayout();
            }

            //显示更多
            @Override
            public void showAddPanelLayout() {
                mInputMorePanelLayout.showAddPanelLayout();
            }
        });

        mInputMorePanelLayout.getAddPanelRecyclerView().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });

        mInputMorePanelLayout.getFaceLayout().setOnFaceItemClickListener(new FaceLayout.OnFaceItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position,
            List<FaceInfo> list) {
                try {
                    //显示表情Gif一套逻辑
                    showFace(list.get(position));
                    // The send button is forced even in add mode with empty text, because the gif
                    // frame is now VISIBLE and counts as content.
                    mInputBarLayout.showSendBtn();//表情显示则发送按钮显示
                } catch ( Exception e ) {
                    e.printStackTrace();
                    // If the gif asset cannot be read (GifDrawable throws IOException) or the
                    // position is out of range, the frame is hidden so no blank face shows. The
                    // send button is left unchanged, since the line above was skipped.
                    mInputBarLayout.getGiffaceFly().setVisibility(GONE);
                }
            }
        });
    }

    /**
     * 显示表情
     */
    private void showFace(FaceInfo faceInfo) throws IOException {
        mInputBarLayout.getGiffaceFly().setVisibility(VISIBLE);
        mInputBarLayout.getFaceGifview()
        .setImageDrawable(new GifDrawable(getContext().getAssets(), faceInfo.getAddr()));
        // The tag is set only after the gif has decoded, so a failed load keeps the previous tag.
        mInputBarLayout.getFaceGifview().setTag(faceInfo);//Tag用来传递当前选择的表情信息
    }

    /**
     * The action is not checked. The first back event while a panel shows, normally ACTION_DOWN,
     * hides the panel and is consumed; the matching ACTION_UP then finds the panel hidden and
     * passes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //按返回键时，输入更多的layout隐藏
        if ( event.getKeyCode() == KeyEvent.KEYCODE_BACK && mInputMorePanelLayout
                .isShowInputMorePanelLayout() ) {
            //是否显示【表情输入】或【功能选择】布局;
            //如果有显示则隐藏【表情输入】和【功能选择】布局
            mInputBarLayout.hideInputMorePaneLayout();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public InputBarLayout getInputBarLayout() {
        return mInputBarLayout;
    }

    /**
     * 保存缓存
     */
    public void setCache(String key){
        //先记住文本
        CacheUtil.setCache(key, getText());
        //再记住表情Gif
        FaceInfo faceInfo = (FaceInfo) mInputBarLayout.getFaceGifview().getTag();
        if(faceInfo != null){
            // With a face selected, the FaceInfo is stored as JSON. Otherwise the empty string
            // overwrites any older face saved under the same key.
            CacheUtil.setCache(key + _KEY_FACE_CACHE, gson.toJson(faceInfo));
        } else {
            CacheUtil.setCache(key + _KEY_FACE_CACHE, "");
        }
    }

    public String getText(){
        return mInputBarLayout.getInputEdit().getText().toString();
    }

    public void setText(String text){
        mInputBarLayout.getInputEdit().setText(text);
        // Puts the cursor after the last character; text must be non-null because its length sets
        // that position.
        mInputBarLayout.getInputEdit().setSelection(text.length());
    }

    /**
     * 读取缓存
     */
    public void showCache(String key){
        //先读取文本
        String cacheText = (String) CacheUtil.getCache(key, String.class);
        // A null cached text is skipped, since setText needs a string. An empty string still goes
        // through.
        if(cacheText != null){
            setText(cacheText);
        }
        //再读取表情
        String faceString =
                (String) CacheUtil.getCache(key + _KEY_FACE_CACHE, String.class);
        // A missing entry or an empty one, as setCache writes when there is no face, means there
        // is no face to restore.
        if(!StringUtils.isEmpty(faceString)){
            FaceInfo faceInfo = gson.fromJson(faceString, FaceInfo.class);
            try {
                showFace(faceInfo);
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }

        // Example: cached text "" with face JSON present gives send. When both are empty, the
        // button is left as it was.
        if(!StringUtils.isEmpty(cacheText) || !StringUtils.isEmpty(faceString)){
            //有缓存的情况下恢复工具条状态
            mInputBarLayout.showSendBtn();
        }
    }

    public InputMorePanelLayout getInputMorePanelLayout() {
        return mInputMorePanelLayout;
    }

    public void onDestory() {
        // Each level drops its own Unbinder after use, so calling onDestory again does not unbind
        // twice.
        if ( mBinder != null ) {
            mBinder.unbind();
            mBinder = null;
        }
        if ( mInputBarLayout != null ) {
            mInputBarLayout.onDestory();
        }
    }

    public boolean isNoshowAddView() {
        return isNoshowAddView;
    }

    public void setNoshowAddView(boolean noshowAddView) {
        isNoshowAddView = noshowAddView;
        // Forwarded to the bar at once, so true hides the plus button immediately.
        mInputBarLayout.setNoshowAddView(isNoshowAddView);
    }

    public void setNoShowView(){
        // Only the bar is hidden; the more panel keeps its own visibility.
        mInputBarLayout.setVisibility(GONE);
    }

    public void setShowView(){mInputBarLayout.setVisibility(VISIBLE);}

    /**
     * 显示发送按钮
     */
    public void showSendBtn(){
        mInputBarLayout.showSendBtn();
    }
}
