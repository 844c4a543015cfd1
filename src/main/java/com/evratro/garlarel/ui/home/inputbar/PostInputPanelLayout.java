/*
 * A vertical post input panel: it inflates an input bar and an expandable "more" panel, then
 * relays the bar's callbacks so the more panel hides itself or shows its face or add section.
 * Typed text can be saved with setCache and restored with showCache through CacheUtil. The text
 * goes under the given key and a face entry under that key plus a suffix. Restoring either
 * non-empty value reveals the send button. A back press while the more panel is open collapses it
 * instead of passing the press on. Call onDestory once when the panel goes away to clear the
 * bindings and release the bar.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class PostInputPanelLayout extends LinearLayout {

    public PostInputPanelLayout(Context context) {
        super(context);
        initView();
    }

    public PostInputPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostInputPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with this view as root attaches the layout to it and returns this same view, so
     * mView is the panel itself.
     */
    protected View mView;

    @BindView(R.id.input_bar_layout)
    PostInputBarLayout mInputBarLayout;
    @BindView(R.id.input_more_layout)
    InputMorePanelLayout mInputMorePanelLayout;

    public void setInputMaxLength(int maxLength){
        mInputBarLayout.setInputMaxLength(maxLength);
    }

    private Unbinder mBinder;
    /**
     * Every constructor calls this, so the two bound child views exist as soon as construction
     * returns.
     */
    private void initView() {
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);

        mView = inflate(getContext(), R.layout.layout_post_message_input_panel,this);
        // The two bound fields below are null until this bind runs and again after onDestory
        // unbinds.
        mBinder = ButterKnife.bind(this, mView);

        mInputBarLayout.setInputBarLayoutOnClickListener(new PostInputBarLayout.InputBarLayoutOnClickListener() {

            @Override
            public void hideInputMorePaneLayout() {
                mInputMorePanelLayout.hideInputMorePanelLayout();
            }

            @Override
            public void showFaceLayout() {
                mInputMorePanelLayout.showFaceLayout();
            }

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

        // A face tap reveals the send button even when the text is empty; any exception from
        // showFace is only printed, so it cannot escape the click handler.
        mInputMorePanelLayout.getFaceLayout().setOnFaceItemClickListener(new FaceLayout.OnFaceItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position, List<FaceInfo> mDatas) {
                try {
                    showFace(mDatas.get(position));

                    mInputBarLayout.showSendBtn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    public void setHint(String hintText){
        mInputBarLayout.getInputEdit().setHint(hintText);
    }

    // 拦截返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // The key action is not checked, so both the down and the up event are consumed while the
        // more panel is showing.
        if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                mInputMorePanelLayout.isShowInputMorePanelLayout()){
            mInputBarLayout.hideInputMorePaneLayout();
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    public PostInputBarLayout getInputBarLayout() {
        return mInputBarLayout;
    }




    private final static String _KEY_FACE_CACHE = "_face";

    private Gson gson = new Gson();
    public void setCache(String key){
        // 缓存文字信息
        CacheUtil.setCache(key, getText());
        // 缓存表情
        CacheUtil.setCache(key + _KEY_FACE_CACHE,
                "");
    }


    /**
     *  获取输入框文字
     */
    public String getText(){
        return mInputBarLayout.getInputEdit().getText().toString();
    }


    /**
     *  设置输入框文字
     */
    public void setText(String text){
         mInputBarLayout.getInputEdit().setText(text);
         // Puts the cursor after the last character, so text must not be null.
         mInputBarLayout.getInputEdit().setSelection(text.length()); // 光标位置
    }

    public void showCache(String key){
        // 展示缓存文字信息
        String cacheText = (String) CacheUtil.getCache(key, String.class);
        // A missing cache entry leaves the current text untouched rather than clearing it.
        if (cacheText != null){
            setText(cacheText);
        }

        // 展示缓存表情图
        String cacheFace = (String) CacheUtil.getCache(key + _KEY_FACE_CACHE, String.class);
        if (!StringUtils.isEmpty(cacheFace)) {
            // A non-empty face entry must be JSON for FaceInfo. Only showFace sits inside the try,
            // so a parse failure propagates to the caller.
            FaceInfo faceInfo = gson.fromJson(cacheFace, FaceInfo.class);
            try {
                showFace(faceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // StringUtils.isEmpty is used here, so a cached empty string on both keys leaves the send
        // button hidden.
        if (!StringUtils.isEmpty(cacheText) || !StringUtils.isEmpty(cacheFace)) {
            showSendBtn();
        }
    }

    public InputMorePanelLayout getInputMorePanelLayout() {
        return mInputMorePanelLayout;
    }

    public void onDestory() {
        // Nulling mBinder makes a second call skip the unbind step.
        if (mBinder != null) {
            mBinder.unbind();
            mBinder = null;
        }
        if(mInputBarLayout != null) {
            mInputBarLayout.onDestory();
        }
    }

    private void showFace(FaceInfo item) throws IOException {
    }

    private boolean isNoshowAddView = false;
    public boolean isNoshowAddView() {
        return isNoshowAddView;
    }

    public void setNoshowAddView(boolean noshowAddView) {
        // The flag is kept here and also forwarded, so the bar and this panel agree on it.
        isNoshowAddView = noshowAddView;
        mInputBarLayout.setNoshowAddView(noshowAddView);
    }

    public void setNoShowView() {
        mInputBarLayout.setVisibility(View.GONE);
    }

    public void setShowView() {
        mInputBarLayout.setVisibility(View.VISIBLE);
    }

    public void showSendBtn() {
        mInputBarLayout.showSendBtn();
    }
}
