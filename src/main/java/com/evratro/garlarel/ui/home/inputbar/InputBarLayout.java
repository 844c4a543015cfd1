/*
 * Inflates the message input bar (edit box, face and plus check boxes, a send text and a frame
 * holding a chosen gif face) into this ConstraintLayout, and switches between a send button and a
 * plus button. The face and plus check boxes work as toggles, where a checked box means its panel
 * is closed. Showing or hiding panels is handed to an InputBarLayoutOnClickListener, and sending
 * goes to an InputBarViewOnClickListener together with the edit box and gif view. mButtonModel,
 * the gif frame's visibility and the edit text together decide which button shows. Call onDestory
 * when the bar is no longer used, to drop the view bindings.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlarel.lib.utils.UIUtils;
import com.evratro.garlarel.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * <pre>
 *     desc   : 消息输入框
 * </pre>
 */
public class InputBarLayout extends ConstraintLayout {

    //按钮显示为加号按钮
    public static final int MODEL_ADD_BUTTON = 1;
    //按钮始终显示为发送按钮
    public static final int MODEL_SEND_BUTTON = 2;
    /**
     * When true, showAddBtn keeps the plus box GONE as well as the send text, so in that state
     * neither button shows.
     */
    private boolean isNoshowAddView = false;

    @BindView(R.id.input_edit)
    InputEditText mInputEdit;
    @BindView(R.id.face_gifview)
    GifImageView mFaceGifview;
    @BindView(R.id.gifface_fly)
    FrameLayout mGiffaceFly;
    @BindView(R.id.face_cb)
    CheckBox mFaceCb;
    @BindView(R.id.add_view_iv)
    CheckBox mAddViewIv;
    @BindView(R.id.send_tv)
    TextView mSendTv;
    @BindView(R.id.send_fl)
    FrameLayout mSendFl;
    @BindView(R.id.input_lly)
    LinearLayout mInputLly;
    private InputBarViewOnClickListener mInputBarViewOnClickListener;
    private InputBarLayoutOnClickListener mInputBarLayoutOnClickListener;
    /**
     * With MODEL_SEND_BUTTON, showSendOrAddBtn always takes the send branch whatever the text.
     * Only showAddBtnModel changes it, to MODEL_ADD_BUTTON, and nothing in this class sets it
     * back.
     */
    private int mButtonModel = MODEL_SEND_BUTTON;//默认始终带发送按钮

    private Unbinder mBinder;
    protected View mView;

    public InputBarLayout(Context context) {
        super(context);
        initView();
    }

    public InputBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InputBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views to the bar itself. bind must follow
        // before the listeners below touch mInputEdit, because the @BindView fields are still null
        // until then.
        mView = inflate(getContext(), R.layout.layout_message_input_bar, this);
        // ButterKnife.bind loads InputBarLayout_ViewBinding, which also gives the edit box a click
        // listener. The setOnClickListener call below runs later and replaces it, so edit-box taps
        // reach that anonymous listener rather than onViewClicked.
        mBinder = ButterKnife.bind(this, mView);

        //编辑框聚焦状态改变事件
        mInputEdit.setOnFocusChangeListener((view, hasFocus) -> {
            // Only gaining focus matters here; losing it, as showAddBtn and hideSoftInput cause,
            // leaves the panels as they are.
            if ( hasFocus ) {
                //编辑框聚焦时隐藏【表情输入布局】和【功能选择布局】
                hideInputMorePaneLayout();
            }
        });
        mInputEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑框单击事件，隐藏【表情输入布局】和【功能选择布局】
                hideInputMorePaneLayout();
            }
        });
    }

    /**
     * A second unbind would make the binding throw, so mBinder is set to null after the first call
     * and later calls do nothing.
     */
    public void onDestory() {
        if ( mBinder != null ) {
            mBinder.unbind();
            mBinder = null;
        }
    }

    /**
     * 根据模式显示为加号按钮
     */
    public void showAddBtnModel() {
        // From here on, an empty box with no visible gif face shows the plus button instead of
        // send.
        this.mButtonModel = MODEL_ADD_BUTTON;//切换模式为：加号按钮
        // Example: in add mode with an empty box and no gif, typing one character calls
        // showSendOrAddBtn and the send button appears. Deleting that character brings the plus
        // button back, and showAddBtn also clears focus.
        mInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showSendOrAddBtn();//根据内容切换按钮
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the plus state at once without waiting for text input, so focus is cleared here
        // too.
        showAddBtn();//显示加号按钮
    }

    /**
     * 当内容不为空时显示发送按钮
     */
    public void showSendOrAddBtn() {
        String input = mInputEdit.getText().toString();
        int sendFlyVisibility = mGiffaceFly.getVisibility();
        // The plus button needs all three conditions: empty text, a gif frame that is not VISIBLE
        // (INVISIBLE counts as absent) and add mode. If any one fails, send shows; for example,
        // add mode with text "" and the gif VISIBLE gives send.
        if ( TextUtils.isEmpty(input) && sendFlyVisibility != View.VISIBLE && mButtonModel != MODEL_SEND_BUTTON ) {
            showAddBtn();//显示加号按钮
        } else {
            showSendBtn();//显示发送按钮
        }
    }

    /**
     * <p>
     * 单击外部可取消状态变更
     */
    public void clickOutsideTouchableStateChange() {
        // 1.隐藏软键盘
        hideSoftInput();
        // 2.清空或者切换评论状态
        clearInputCommentState();
        // 3.隐藏更多面板layout
        hideInputMorePaneLayout();
    }

    /**
     * 清空或者切换评论状态
     * <p>
     * 1.【表情】和【面板】不起作用的时候
     * 2.有【表情】或者输入框有文字时，可作为评论内容
     * 3.【有Hint】时清空文本输入框
     */
    public void clearInputCommentState() {
        String input = mInputEdit.getText().toString();
        int sendFlyVisibility = mGiffaceFly.getVisibility();
        // Here only GONE counts as no face, so an INVISIBLE frame keeps the content. With text ""
        // and the frame GONE, clearInputEdit resets the text, hint and gif.
        if ( !TextUtils.isEmpty(input) || sendFlyVisibility != View.GONE ) {
            // 1.有【表情】或者输入框有文字时，可作为评论内容
        } else {
            clearInputEdit();// 2.有Hint时，清空文本输入框
        }
    }

    /**
     * 设置布局是否可用状态，禁用输入，
     */
    public void setInputBarEnabled(boolean enabled) {
        mInputEdit.setEnabled(enabled);
        mSendTv.setEnabled(enabled);
        mFaceCb.setEnabled(enabled);
        mAddViewIv.setEnabled(enabled);
    }

    /**
     * 显示加号按钮
     */
    public void showAddBtn() {
        // In add mode this runs on every text change that empties the box, so emptying the box
        // also drops its focus.
        mInputEdit.clearFocus();//编辑框取消聚焦
        mSendTv.setVisibility(View.GONE);
        //判断是否可以显示加号按钮
        if(isNoshowAddView){
            mAddViewIv.setVisibility(View.GONE);
        } else {
            mAddViewIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示发送按钮
     */
    public void showSendBtn() {
        mSendTv.setVisibility(View.VISIBLE);//显示发送按钮
        mAddViewIv.setVisibility(View.GONE);
    }

    /**
     * 显示键盘
     */
    public void showSoftInput() {
        // requestFocus has no effect on a view that cannot take focus in touch mode, so both flags
        // are forced first. The keyboard is shown only once focus is held.
        mInputEdit.setFocusable(true);// 强制获取焦点
        mInputEdit.setFocusableInTouchMode(true);
        mInputEdit.requestFocus();// 请求获取焦点
        UIUtils.showInput(mInputEdit);// 显示软键盘
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // The keyboard is hidden before focus is dropped. showFaceLayout and showAddPanelLayout
        // call this so their panel takes the keyboard's place.
        UIUtils.hideInput(mInputEdit);// 隐藏键盘
        mInputEdit.clearFocus();// 编辑框失去焦点
    }

    /**
     * 隐藏功能更多布局
     *
     * 1.【表情】和【面板】按钮设为选中状态
     * 2.隐藏【表情】和【面板】的面板布局
     */
    public void hideInputMorePaneLayout() {
        // Checked means closed. A CheckBox toggles itself before its click listener runs, so a
        // checked box shows the closed state and the next tap unchecks it and opens that panel.
        checkFaceBtn(true);
        checkAddBtn(true);
        // Without a listener the boxes are still reset, but no panel is hidden. InputPanelLayout
        // sets this listener in its initView.
        if( mInputBarLayoutOnClickListener != null ) {
            mInputBarLayoutOnClickListener.hideInputMorePaneLayout();
        }
    }

    /**
     * 显示【表情】的面板布局
     */
    private void showFaceLayout() {
        hideSoftInput();//隐藏键盘
        // Unchecking face and checking plus leaves at most one box in the open state, matching the
        // single panel shown.
        checkFaceBtn(false);
        checkAddBtn(true);
        if( mInputBarLayoutOnClickListener != null ) {
            mInputBarLayoutOnClickListener.showFaceLayout();
        }
    }

    /**
     * 显示【面板】的面板布局
     */
    public void showAddPanelLayout() {
        hideSoftInput();//隐藏键盘
        // The plus box is not set here. When reached from onViewClicked, the tap has already
        // unchecked it; a direct call leaves it as it was.
        checkFaceBtn(true);
        if( mInputBarLayoutOnClickListener != null ) {
            mInputBarLayoutOnClickListener.showAddPanelLayout();
        }
    }

    /**
     * 【面板】按钮，开始选中状态
     * @param isChecked true为选中状态；false为取消选中
     */
    public void checkAddBtn(boolean isChecked) {
        mAddViewIv.setChecked(isChecked);
    }

    /**
     * 【表情】按钮，开始选中状态
     * @param isChecked true为选中状态；false为取消选中
     */
    public void checkFaceBtn(boolean isChecked) {
        mFaceCb.setChecked(isChecked);
    }

    /**
     * 隐藏【表情】图标
     */
    public void delGifFace() {
        // InputPanelLayout stores the selected FaceInfo in this tag, and setCache and the send
        // listener read it, so a null tag means there is no face.
        mFaceGifview.setTag(null);
        mGiffaceFly.setVisibility(View.GONE);
    }

    @OnClick({
    R.id.face_cb, R.id.add_view_iv, R.id.send_tv, R.id.send_fl,
    R.id.gifface_fly, R.id.input_lly, R.id.input_edit})
    public void onViewClicked(View view) {
        // Bound ids that have no case below (send_fl, input_lly, input_edit) fall through with no
        // action.
        switch ( view.getId() ) {

        case R.id.add_view_iv:      // 【加号】按钮
            // The box has already toggled: checked now means the tap closed the plus panel, and
            // unchecked means it opened it.
            if ( mAddViewIv.isChecked() ) {
                hideInputMorePaneLayout();
            } else {
                showAddPanelLayout();
            }
            break;
        case R.id.face_cb:          // 【表情】按钮
            if ( mFaceCb.isChecked() ) {
                hideInputMorePaneLayout();
            } else {
                showFaceLayout();
            }
            break;
        case R.id.send_tv:          // 【发送消息】按钮
            if ( mInputBarViewOnClickListener != null ) {
                // The gif view's tag holds the chosen FaceInfo or null, so the listener can read
                // both the text and the face.
                mInputBarViewOnClickListener.sendButton(view, mInputEdit, mFaceGifview);
            }
            break;
        case R.id.gifface_fly:      // 【表情】的父布局（隐藏）
            // The button is recomputed after the face is removed, because with empty text in add
            // mode it should go back to plus.
            delGifFace();//移除gif图
            showSendOrAddBtn();
            break;

        }
    }

    /**
     * 清空输入框的文字和表情
     */
    public void clearInputEdit() {
        mInputEdit.setText("");
        mInputEdit.setTag(null);
        mInputEdit.setHint(R.string.say_what);//设置输入框默认提示
        // If the box did not have focus, gaining it here runs the focus listener, which hides the
        // panels.
        mInputEdit.requestFocus();
        delGifFace();//隐藏【表情】图标
    }

    /**
     * 单击发送按钮的点击事件,返回View和InputEditText对象
     *
     */
    public interface InputBarViewOnClickListener {
        /**
         * faceGifView carries the chosen face in its tag; a null tag means the message is text
         * only.
         */
        void sendButton(View view, EditText editText, GifImageView faceGifView);
    }

    public interface InputBarLayoutOnClickListener {
        /**
         * The bar calls these only after setting its own check boxes; the listener is what
         * actually changes the panel.
         */
        void hideInputMorePaneLayout();
        void showAddPanelLayout();
        void showFaceLayout();
    }

    public InputBarLayoutOnClickListener getInputBarLayoutOnClickListener() {
        return mInputBarLayoutOnClickListener;
    }

    public void setInputBarLayoutOnClickListener(
    InputBarLayoutOnClickListener inputBarLayoutOnClickListener) {
        mInputBarLayoutOnClickListener = inputBarLayoutOnClickListener;
    }

    public void setInputBarViewOnClickListener(
    InputBarViewOnClickListener inputBarViewOnClickListener) {
        mInputBarViewOnClickListener = inputBarViewOnClickListener;
    }

    public InputEditText getInputEdit() {
        return mInputEdit;
    }

    public GifImageView getFaceGifview() {
        return mFaceGifview;
    }

    public FrameLayout getGiffaceFly() {
        return mGiffaceFly;
    }

    public CheckBox getFaceCb() {
        return mFaceCb;
    }

    public boolean isNoshowAddView() {
        return isNoshowAddView;
    }

    /**
     * Only true hides the plus box at once. Setting false leaves it hidden until showAddBtn runs
     * again.
     */
    public void setNoshowAddView(boolean noshowAddView) {
        isNoshowAddView = noshowAddView;
        if(isNoshowAddView){
            mAddViewIv.setVisibility(View.GONE);
        }
    }
}
