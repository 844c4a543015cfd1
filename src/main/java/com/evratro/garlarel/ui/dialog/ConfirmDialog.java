/*
 * Shows a message dialog that has a confirm button and, optionally, a cancel button, a large
 * title, a scrolling message and an input field, all built from one of two layouts. The
 * constructor finds every view once, and each chainable setter then toggles that view's
 * visibility, usually hiding it for empty text. Both buttons pass the dialog and the current input
 * text to an IActionListener, or simply dismiss it when no listener is set. show and dismiss both
 * check that the owning Activity exists and is not finishing. autoSplitText rewraps the message by
 * hand once the view has been laid out.
 */
package com.evratro.garlarel.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.KeyBoardUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;

/**
 * 自定义Dialog，对话框主要分为单一对话框和提示对话框；
 * 1.单一对话框主要用于显示信息，只有一个确认按钮；
 * 2.提示对话框主要用于显示是非类信息，有确认和取消按钮，可带输入框；
 */

public class ConfirmDialog extends BaseDialog {

    /**
     * The owning Activity, used for the finishing checks in show and dismiss, for string lookups
     * by resource id and for closing the keyboard.
     */
    private Activity mContext;
    private TextView mTitleTv;
    private EditText mEditText;
    private Button mConfirmBtn, mCancelBtn;
    private ScrollView sl;
    /**
     * btw is hidden and shown together with the cancel button by setCancelText, onlyHasOK and
     * setSingleModel.
     */
    private View mView, btw;
    /**
     * A null listener makes its button only dismiss the dialog; a set listener replaces that
     * dismissal, so it must dismiss the dialog itself if it should close.
     */
    private IActionListener confirmListener, cancelListener;
    private LinearLayout lay_ll, menu_ll;
    private TextView bigtitle;
    private int model = 1;
    private boolean needCloseOwenrAct = true;

    public ConfirmDialog setCancellistener(IActionListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmDialog setCancelabl(boolean cancelabl) {
        setCancelable(cancelabl);
        return this;
    }

    public boolean isNeedCloseOwenrAct() {
        return needCloseOwenrAct;
    }

    public ConfirmDialog setmCanceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setNeedCloseOwenrAct(boolean needCloseOwenrAct) {
        this.needCloseOwenrAct = needCloseOwenrAct;
    }

    public ConfirmDialog setContentGravity(int gravity) {
        mTitleTv.setGravity(gravity);
        return this;
    }

    /**
     * The big title ends up VISIBLE in every case, even for empty text, because showBigTitle(true)
     * follows the conditional.
     */
    public ConfirmDialog setBigTitle(String text) {
        bigtitle.setText(text);
        if (!StringUtils.isEmpty(text)) bigtitle.setVisibility(View.VISIBLE);
        showBigTitle(true);
        return this;
    }

    public ConfirmDialog setBigTitleGravity(int gravity){
        bigtitle.setGravity(gravity);
        return this;
    }

    public ConfirmDialog setBigTitleTextSize(float textSize){
        // textSize is read as dp, converted by Utils.dipToPx and applied in raw pixels, so the
        // system font-scale setting does not change it.
        bigtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dipToPx(mContext,textSize));
        return this;
    }

    public ConfirmDialog setBigTitleTypeFace(int type){
        // type is a Typeface style constant such as Typeface.BOLD, mapped to the matching default
        // typeface.
        bigtitle.setTypeface(Typeface.defaultFromStyle(type));
        return this;
    }


    public ConfirmDialog mutiContentText(String text,String keyWord,
                                         int keyWordstart, int keyWordEnd, int keyWordColor,
                                         boolean clickSpan,
                                         View.OnClickListener onClickListener){
        // setmTitle runs first so that the message view is made visible or hidden by keyWord;
        // ViewUtil then sets the full text and styles the given keyword range, with optional click
        // handling.
        setmTitle(keyWord);
        ViewUtil.Companion.setTextViewStyleAndOnClick(mContext,mTitleTv,text,keyWordstart,keyWordEnd,keyWordColor,clickSpan,onClickListener);
        return this;
    }

    public ConfirmDialog setETMinHeight(int ethight) {
        // Setting a minimum height also reveals the input field, even if setHint had hidden it.
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setMinHeight(ethight);
        return this;
    }

    public ConfirmDialog setETMaxHeight(int height) {
        // A height of 0 hides the field; any other value is a pixel cap and shows it.
        if (height == 0) {
            mEditText.setVisibility(View.GONE);
        } else {
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setMaxHeight(height);
        }
        return this;
    }

    public ConfirmDialog setmTitleMaxHeight(int height) {
        if (height == 0) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setMaxHeight(height);
        }
        // The scrolling movement method is set in both branches, so text taller than the cap
        // scrolls inside the TextView itself.
        mTitleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        return this;
    }

    public ConfirmDialog setEtTextGravity(int gravity) {
        mEditText.setGravity(gravity);
        return this;
    }

    public ConfirmDialog(Activity context, int type) {
        super(context, R.style.Theme_Dialog);
        mContext = context;

        // A type of 1 selects dialog_yes_or_no; every other value selects dialog_no_or_yes. Both
        // layouts must contain all of the ids looked up below.
        mView = LayoutInflater.from(context).inflate(type == 1 ? R.layout.dialog_yes_or_no : R.layout.dialog_no_or_yes
                , null);
        setContentView(mView);
        lay_ll = mView.findViewById(R.id.lay_ll);
        menu_ll = mView.findViewById(R.id.menu_ll);
        mTitleTv = (TextView) mView.findViewById(R.id.pop_tag);
        mEditText = (EditText) mView.findViewById(R.id.text_et);
        mConfirmBtn = (Button) mView.findViewById(R.id.yes);
        // Button labels come from LgTools by key, with the Chinese text as the fallback.
        mConfirmBtn.setText(LgTools.getString("MT_OK", "确认"));
        btw = mView.findViewById(R.id.btw);
        mCancelBtn = (Button) mView.findViewById(R.id.no);
        mCancelBtn.setText(LgTools.getString("MT_Cancel", "取消"));
        sl =mView.findViewById(R.id.sl);
        bigtitle =mView.findViewById(R.id.bigtitle);
        // While a finger is down or moving on the input field, the surrounding ScrollView is told
        // not to intercept, so the field can scroll its own text; ACTION_UP hands scrolling back.
        // Returning false leaves normal EditText touch handling in place.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if((event.getAction()==MotionEvent.ACTION_UP)){
                    sl.requestDisallowInterceptTouchEvent(false);
                }else
                {
                    sl.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // The listener receives the input text even when the field is hidden; in that
                    // case it is whatever text the field holds, usually empty.
                    cancelListener.onAction(ConfirmDialog.this, mEditText.getText().toString());
                } else {
                    if (isShowing()) dismiss();
                }
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onAction(ConfirmDialog.this, mEditText.getText().toString());
                } else {
                    if (isShowing()) dismiss();
                }
            }
        });
    }

    public ConfirmDialog setConfirmTextColor(int color) {
        mConfirmBtn.setTextColor(color);
        return this;
    }

    public ConfirmDialog setCancelTextColor(int color) {
        mCancelBtn.setTextColor(color);
        return this;
    }

    /**
     * 隐藏取消按钮功能
     */
    public ConfirmDialog setCancelButtonHide() {
        mCancelBtn.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog showBigTitle(boolean show){
        bigtitle.setVisibility(show?View.VISIBLE:View.GONE);
        return this;
    }

    @Override
    public void show() {
        // Nothing is shown for a missing or finishing Activity, because adding a window for it can
        // fail with a bad-token error.
        if (mContext == null || mContext.isFinishing()) return;
        if (isShowing()) {
            // Calling show on a dialog that is already showing dismisses it instead, so repeated
            // calls alternate between the two states.
            dismiss();
        } else {
            super.show();
        }
    }

    /**
     * 隐藏取消按钮功能,和重置确认按钮
     */
    public ConfirmDialog setSingleModel(String ok) {
        // Besides hiding the cancel button, this hides the input field and swaps the confirm
        // background to corners_lrb_shape_s; onlyHasOK leaves both of these unchanged.
        mConfirmBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.GONE);
        btw.setVisibility(View.GONE);
        mEditText.setVisibility(View.GONE);
        mConfirmBtn.setBackgroundResource(R.drawable.corners_lrb_shape_s);
        mConfirmBtn.setText(ok);
        return this;
    }

    public ConfirmDialog setTitleColor(int color) {
        mTitleTv.setTextColor(color);
        return this;
    }

    public ConfirmDialog setmEditTextMaxLength(int maxLength) {
        // This replaces every existing input filter with the single length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        mEditText.setFilters(filters);
        return this;
    }

    @Override
    public void dismiss() {
        // The keyboard is closed only while the input field is visible, since only then can it
        // have focus.
        if (mEditText.getVisibility() == View.VISIBLE) {
            KeyBoardUtil.closeInoutDecorView(mContext);
        }

        // super.dismiss is skipped when the dialog is not showing or the Activity is gone or
        // finishing, so in those cases the call does nothing.
        if (isShowing()) {
            if (mContext != null && !mContext.isFinishing()
            )
                super.dismiss();
        }
    }

    public interface IActionListener {
        /**
         * msg is the input field's text at the moment of the click.
         */
        void onAction(ConfirmDialog dialog, String msg);
    }

    public View getContentView() {
        return mView;
    }

    public ConfirmDialog setConfirmText(String text) {
        // An empty or null text hides the confirm button. Unlike setCancelText, this leaves btw as
        // it is.
        if (TextUtils.isEmpty(text)) {
            mConfirmBtn.setVisibility(View.GONE);
        } else {
            mConfirmBtn.setVisibility(View.VISIBLE);
            mConfirmBtn.setText(text);
        }
        return this;
    }

    public String getConfirmText() {
        return mConfirmBtn.getText().toString();
    }

    @Override
    public ConfirmDialog setTag(Object tag) {
        // Writes BaseDialog's tag field directly and returns this dialog so calls can be chained.
        this.tag = tag;
        return this;
    }

    @Override
    public ConfirmDialog setTag(String key, Object tag) {
        super.setTag(key, tag);
        return this;
    }

    public ConfirmDialog setmOnDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    public ConfirmDialog setmTitle(CharSequence title, boolean autoSplit,
                                   final String indent) {
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
            if (autoSplit) {
                // The split is posted so that it runs after layout, when getWidth is real. At
                // width 0 the available width is negative, so every character would land on its
                // own line.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        mTitleTv.setText(autoSplitText(mTitleTv, indent));
                    }
                });
            }
        }
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        // An empty text hides the cancel button together with btw, and a non-empty text shows both
        // of them.
        if (TextUtils.isEmpty(text)) {
            mCancelBtn.setVisibility(View.GONE);
            btw.setVisibility(View.GONE);
        } else {
            mCancelBtn.setVisibility(View.VISIBLE);
            btw.setVisibility(View.VISIBLE);
            mCancelBtn.setText(text);
        }
        return this;
    }

    public ConfirmDialog setmTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }
        return this;
    }

    public ConfirmDialog setmTitle(int res) {
        // The string is read through BaseManager's context with no catch, so a missing id throws
        // Resources.NotFoundException; the other int overloads instead swallow it and hide their
        // view.
        String title = BaseManager.getInstance().getContext().getString(res);
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(title);
        }
    }

    public ConfirmDialog setHint(String hint) {
        if (TextUtils.isEmpty(hint)) {
            mEditText.setVisibility(View.GONE);
        } else {
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setHint(hint);
        }
        return this;
    }

    public ConfirmDialog setHintAndVisible(String hint) {
        // Unlike setHint, this shows the field even for an empty hint.
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setHint(hint);
        return this;
    }

    public ConfirmDialog setConfirmText(int resId) {
        String text = null;
        try {
            // A missing resource leaves text null, which makes setConfirmText hide the button.
            text = mContext.getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        setConfirmText(text);
        return this;
    }

    public ConfirmDialog setCancelText(int resId) {
        String text = null;
        try {
            text = mContext.getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        setCancelText(text);
        return this;
    }

    @Override
    public void setTitle(int resId) {
        String text = null;
        try {
            text = mContext.getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        setmTitle(text);
    }

    public ConfirmDialog onlyHasOK() {
        // Hides only the cancel button and btw; the input field and the confirm background stay as
        // they are.
        btw.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        return this;
    }

    public void setHint(int resId) {
        String text = null;
        try {
            text = mContext.getString(resId);
        } catch (Resources.NotFoundException e) {
        }
        setHint(text);
    }

    public ConfirmDialog setConfirmListener(IActionListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public TextView getmTitleTv() {
        return mTitleTv;
    }


    /**
     * Rewraps each source line by measuring characters with the view's Paint, and puts a newline
     * before the character that would overflow. Continuation lines start with spaces as wide as
     * indent. The view must already be laid out, because the width comes from getWidth.
     */
    private String autoSplitText(final TextView tv, String indent) {
        final String rawText = tv.getText().toString(); // 原始文本
        final Paint tvPaint = tv.getPaint(); // paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft()
                - tv.getPaddingRight(); // 控件可用宽度

        // 将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");

        String indentSpace = "";
        float indentSpaceTextWidth = 0f;
        // Spaces are added until they are at least as wide as indent. For example, an indent
        // measuring 20px with 5px spaces gives four spaces. If indent is as wide as the view or
        // wider, no indent is used.
        if (!TextUtils.isEmpty(indent)) {
            float needIndentSpaceWidth = tvPaint.measureText(indent);
            if (needIndentSpaceWidth < tvWidth) {
                while (indentSpaceTextWidth < needIndentSpaceWidth) {
                    indentSpace += " ";
                    indentSpaceTextWidth = tvPaint.measureText(indentSpace);
                }
            }
        }

        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                // 如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                // 如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                boolean lineHasChar = false;
                // Characters are measured one at a time. When one would overflow a line that
                // already holds a character, a newline is written and cnt is decremented, so the
                // same character is retried on the new line.
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    // A width near zero past the first character means a newline was just written,
                    // so only continuation lines get the indent and the first line does not.
                    if (lineWidth < 0.1f && cnt != 0) {
                        sbNewText.append(indentSpace);
                        lineWidth += indentSpaceTextWidth;
                    }

                    lineWidth += tvPaint.measureText(String.valueOf(ch));
                    // !lineHasChar places a character even when it alone is wider than the view,
                    // which keeps the retry from looping forever. Example: width 100 and four 30px
                    // characters give 30, 60 and 90, then 120 overflows; a newline is written and
                    // the fourth character is retried as 30 on the new line, giving "abc\nd".
                    if (lineWidth <= tvWidth || !lineHasChar) {
                        sbNewText.append(ch);
                        lineHasChar = true;
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        lineHasChar = false;
                        --cnt;
                    }
                }
            }

            // A newline after every source line restores the original line breaks.
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }


        return sbNewText.toString();
    }

}
