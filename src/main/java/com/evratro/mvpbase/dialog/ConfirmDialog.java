/*
 * Builds a confirm or prompt dialog from one of two inflated layouts, with a body text, an
 * optional big title, an optional input field and confirm/cancel buttons. The setters change the
 * views and return this, so calls are chained before show(). Button taps go to IActionListener
 * callbacks with the input text, or dismiss the dialog when no listener is set. show() and
 * dismiss() only act while the owning activity exists and is not finishing. Long body text can be
 * re-wrapped by hand after layout through a posted autoSplitText call.
 */
package com.evratro.mvpbase.dialog;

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
import com.evratro.mvpbase.R;
import com.evratro.mvpbase.mvputils.KeyBoardUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;

public class ConfirmDialog extends BaseDialog {
	private Button mConfirmBtn;
	private Button mCancelBtn;
	private EditText mEditText;
	private TextView mTitleTv;
	private TextView bigtitle;
	private  Activity mContext;
	private  int model=1;//默认yes no模式
	private  View mView;
	private LinearLayout lay_ll;
	private LinearLayout menu_ll;
	private IActionListener confirmListener;
	private IActionListener cancelListener;
	private ScrollView sl;
	/**
	 * Defaults to true and is only read and written through isNeedCloseOwenrAct and
	 * setNeedCloseOwenrAct.
	 */
	private  boolean needCloseOwenrAct = true;
	/**
	 * Divider between the buttons; it is hidden whenever the cancel button is hidden.
	 */
	private  View btw;

	public ConfirmDialog(Activity mContext, int model) {
		super(mContext, R.style.Theme_Dialog);
		this.mContext = mContext;
		// A model of 1 picks the yes-or-no layout and any other value picks the no-or-yes layout.
		// The root is kept in mView so that setters and posted runnables can reach it later.
		mView = LayoutInflater.from(mContext).inflate(model == 1 ? R.layout.dialog_yes_or_no : R.layout.dialog_no_or_yes, null);
		setContentView(mView);
		this.lay_ll = mView.findViewById(R.id.lay_ll);
		this.menu_ll = mView.findViewById(R.id.menu_ll);
		this.mTitleTv = mView.findViewById(R.id.pop_tag);
		this.mEditText = mView.findViewById(R.id.text_et);
		mConfirmBtn = mView.findViewById(R.id.yes);
		btw=mView.findViewById(R.id.btw);
		mCancelBtn = mView.findViewById(R.id.no);
		sl=mView.findViewById(R.id.sl);
		this.bigtitle = mView.findViewById(R.id.bigtitle);
		// While a gesture is in progress the ScrollView is asked not to intercept, so the input
		// field can scroll its own text. On ACTION_UP interception is allowed again. Returning
		// false lets the field still handle the touch.
		mEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					sl.requestDisallowInterceptTouchEvent(false);
				} else {
					sl.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});

		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When a cancel listener is set, the dialog is not dismissed here; the listener
				// gets the dialog and the current input text and must dismiss it itself.
				if (cancelListener != null) {
					cancelListener.onAction(ConfirmDialog.this, mEditText.getText().toString());
				} else {
					if (ConfirmDialog.this.isShowing()) {
						ConfirmDialog.this.dismiss();
					}
				}

			}
		});
		mConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// As with cancel, a confirm listener replaces the automatic dismiss.
				if (confirmListener != null) {
					confirmListener.onAction(ConfirmDialog.this, mEditText.getText().toString());
				} else {
					if (ConfirmDialog.this.isShowing()) {
						ConfirmDialog.this.dismiss();
					}
				}

			}
		});
	}

	public ConfirmDialog setCancellistener(IActionListener cancellistener) {
		this.cancelListener = cancellistener;
		return this;
	}

	public ConfirmDialog setCancelabl(boolean cancelabled) {
		this.setCancelable(cancelabled);
		return this;
	}

	public boolean isNeedCloseOwenrAct() {
		return needCloseOwenrAct;
	}

	public ConfirmDialog setmCanceledOnTouchOutside(boolean canceled){
		this.setCanceledOnTouchOutside(canceled);
		return this;
	}

	public void setNeedCloseOwenrAct(boolean needCloseOwenrAct) {
		this.needCloseOwenrAct = needCloseOwenrAct;
	}

	public ConfirmDialog setContentGravity(int gravity){
		mTitleTv.setGravity(gravity);
		return this;
	}

	public ConfirmDialog setBigTitle(String title) {
		this.bigtitle.setText(title);
		if (!StringUtils.isEmpty(title)) {
			bigtitle.setVisibility(View.VISIBLE);
		}
		// Runs after the empty check, so the big title is shown even for an empty or null title.
		showBigTitle(true);
		return this;
	}

	public ConfirmDialog setBigTitleGravity(int gravity) {
		this.bigtitle.setGravity(gravity);
		return this;
	}

	public ConfirmDialog setBigTitleTextSize(float textSize) {
		// The value goes through Utils.dipToPx and is then applied as a pixel size.
		this.bigtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dipToPx(mContext, textSize));
		return this;
	}

	public ConfirmDialog setBigTitleTypeFace(int type) {
		// type is a Typeface style constant such as Typeface.BOLD.
		this.bigtitle.setTypeface(Typeface.defaultFromStyle(type));
		return this;
	}

	public ConfirmDialog mutiContentText(String contentText,String title,int color,int fsize,int teFsize,boolean break_new_text,View.OnClickListener onClickListener){
		// The title is set first; the helper then restyles the same mTitleTv with contentText and
		// the click handler.
		setmTitle(title);
        ViewUtil.Companion.setTextViewStyleAndOnClick(mContext,mTitleTv,contentText,color,fsize,teFsize,break_new_text,onClickListener);
		return this;
	}

	public ConfirmDialog setETMinHeight(int h) {
		// Any call makes the input field visible, whatever the height.
		mEditText.setVisibility(View.VISIBLE);
		mEditText.setMinHeight(h);
		return this;
	}

	public ConfirmDialog setETMaxHeight(int h) {
		// A height of 0 hides the field instead of setting a zero max height.
		if (h == 0) {
			mEditText.setVisibility(View.GONE);
		} else {
			mEditText.setVisibility(View.VISIBLE);
			mEditText.setMaxHeight(h);
		}
		return this;
	}

	public ConfirmDialog setmTitleMaxHeight(int h) {
		if (h == 0) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setMaxHeight(h);
		}
		// Set in both branches so that text taller than the max height can be scrolled.
		mTitleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
		return this;
	}

	public ConfirmDialog setEtTextGravity(int gravity) {
		mEditText.setGravity(gravity);
		return this;
	}

	public ConfirmDialog setConfirmTextColor(int color) {
		mConfirmBtn.setTextColor(color);
		return this;
	}

	public ConfirmDialog setCancelTextColor(int color) {
		mCancelBtn.setTextColor(color);
		return this;
	}

	public ConfirmDialog setCancelButtonHide() {
		mCancelBtn.setVisibility(View.GONE);
		return this;
	}


	public ConfirmDialog showBigTitle(boolean flag) {
		bigtitle.setVisibility(flag ? View.VISIBLE : View.GONE);
		return this;
	}

	@Override
	public void show() {
		// Nothing happens when the activity is null or finishing. A call while the dialog is
		// already showing dismisses it, so show() works as a toggle.
		if(mContext!=null&&!mContext.isFinishing()){
			if (isShowing()) {
				dismiss();
			} else {
				super.show();
			}
		}

	}

	private String autoSplitText(TextView tv, String tab) {
		final String rawText = tv.getText().toString();
		final Paint tvPaint = tv.getPaint();
		// getWidth() is 0 before layout, which is why callers run this from a posted runnable.
		final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
		String tabSpace = "";
		float tabSpaceWidth = 0;
		if (!TextUtils.isEmpty(tab) && tvPaint.measureText(tab) < tvWidth) {
			// pad with spaces until they are at least as wide as the indent text
			while (tvPaint.measureText(tabSpace) < tvPaint.measureText(tab)) {
				tabSpace = tabSpace + " ";
			}
			tabSpaceWidth = tvPaint.measureText(tabSpace);
		}
		final StringBuilder sbNewText = new StringBuilder();
		final String[] rawLineArr = rawText.replaceAll("\r", "").split("\n");
		for (String rawLineText : rawLineArr) {
			if (tvPaint.measureText(rawLineText) <= tvWidth) {
				sbNewText.append(rawLineText);
			} else {
				float lineWidth = 0;
				boolean lineHasChar = false;
				// Example: usable width 100, every char 30 wide, indent 20, line "abcde". a, b and
				// c reach 90. d reaches 120, so a newline is added and cnt steps back. d is
				// measured again after the indent (20+30=50), then e gives 80. The result is
				// "abc", a newline, then the indent followed by "de".
				for (int cnt = 0; cnt != rawLineText.length(); ++cnt) {
					char ch = rawLineText.charAt(cnt);
					// The cnt != 0 check keeps the indent off the first row of each raw line; only
					// wrapped rows get it.
					if (lineWidth < 0.1f && cnt != 0) {//回车后第一个字符起添加缩进空格
						sbNewText.append(tabSpace);
						lineWidth += tabSpaceWidth;
					}
					lineWidth += tvPaint.measureText(String.valueOf(ch));
					// The !lineHasChar case puts at least one char on each row, so a char wider
					// than the view cannot make the step-back loop forever.
					if (lineWidth <= tvWidth || !lineHasChar) {
						sbNewText.append(ch);
						lineHasChar = true;
					} else {//当前行宽度大于TextView宽度时换行
						sbNewText.append("\n");
						lineWidth = 0;
						lineHasChar = false;
						// Steps back so the character that overflowed a line that already holds a
						// character is measured again at the start of the new line, after the indent.
						--cnt;
					}
				}
			}
			sbNewText.append("\n");
		}

		// Every raw line got a trailing newline above; the last one is removed unless the source
		// text ended with one. An empty source gives an empty result.
		if (!rawText.endsWith("\n")) {
			sbNewText.deleteCharAt(sbNewText.length() - 1);
		}
		return sbNewText.toString();
	}

	/**
	 * Hides cancel, the divider and the input field, and gives the lone confirm button its own
	 * background drawable.
	 */
	public ConfirmDialog setSingleModel(String confirmText) {
		mConfirmBtn.setVisibility(View.VISIBLE);
		mCancelBtn.setVisibility(View.GONE);
		btw.setVisibility(View.GONE);
		mEditText.setVisibility(View.GONE);
		mConfirmBtn.setBackgroundResource(R.drawable.corners_lrb_shape_s);
		mConfirmBtn.setText(confirmText);
		return this;
	}

	public ConfirmDialog setTitleColor(int titleColor) {
		mTitleTv.setTextColor(titleColor);
		return this;
	}

	public ConfirmDialog setmEditTextMaxLength(int maxlength){
		// Replaces any existing input filters with this single length limit.
		mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxlength)});
		return this;
	}

	@Override
	public void dismiss() {
		// The keyboard is closed first when the input field is in use, whether or not the window
		// is then dismissed.
		if (mEditText.getVisibility() == View.VISIBLE) {
			KeyBoardUtil.closeInoutDecorView(mContext);
		}
		// super.dismiss() is skipped when the dialog is not showing or the activity is gone or
		// finishing.
		if(isShowing() && mContext!=null&&!mContext.isFinishing()){
			super.dismiss();
		}

	}


	public View getContentView() {
		return mView;
	}

	public ConfirmDialog setConfirmText(String text) {
		// Null or empty text hides the confirm button instead of showing a blank one.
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

	public ConfirmDialog setmTitle(final CharSequence title, final boolean needSplit, final String tabText) {
		if (TextUtils.isEmpty(title)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setText(title);
			if (needSplit) {
				// The plain text is shown at once, and the wrapped version replaces it after
				// layout. autoSplitText reads the text back with toString(), so styling spans in
				// title do not survive the split.
				mView.post(new Runnable() {
					@Override
					public void run() {
						mTitleTv.setText(autoSplitText(mTitleTv, tabText));
					}
				});
			}
		}
		return this;
	}

	public ConfirmDialog setmOnDismissListener(DialogInterface.OnDismissListener listeners) {
		this.setOnDismissListener(listeners);
		return this;
	}


	public ConfirmDialog setCancelText(String text) {
		// The cancel button and the divider are hidden or shown together.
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
	
	public ConfirmDialog setmTitle(int titleId) {
		// Resolves the string through the application held by BaseManager, not through the
		// activity.
		String title = BaseManager.getInstance().getApplication().getString(titleId);
		if (TextUtils.isEmpty(title)) {
			mTitleTv.setVisibility(View.GONE);
		} else {
			mTitleTv.setVisibility(View.VISIBLE);
			mTitleTv.setText(title);
		}
		return this;
	}
	
	
	/**
	 * Puts the text into the body view instead of the window title; empty text hides that view.
	 */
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

	public ConfirmDialog setConfirmText(int id) {
		String title = null;
		try {
			// A missing resource leaves text null, so setConfirmText then hides the button.
			title = mContext.getString(id);
		}catch (Resources.NotFoundException e){
		}
		setConfirmText(title);

		return this;
	}

	public ConfirmDialog setCancelText(int id) {
		String title = null;
		try {
			title = mContext.getString(id);
		}catch (Resources.NotFoundException e){
		}
		setCancelText(title);
		return this;
	}
	
	@Override
	public void setTitle(int titleId) {
		String title = null;
		try {
			title = mContext.getString(titleId);
		}catch (Resources.NotFoundException e){
		}
		// A missing resource passes null, which hides the body view.
		setmTitle(title);
	}

	public ConfirmDialog onlyHasOK() {
		// Unlike setSingleModel, this keeps the input field and the confirm button's background as
		// they are.
		btw.setVisibility(View.GONE);
		mCancelBtn.setVisibility(View.GONE);
		return this;
	}

	public void setHint(int id) {
		String title = null;
		try {
			title = mContext.getString(id);
		}catch (Resources.NotFoundException e){
		}
		// A missing resource hides the input field.
		setHint(title);

	}

	public ConfirmDialog setConfirmListener(IActionListener confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}

	public EditText getmEditText() {
		return mEditText;
	}

	public TextView getmTitleTv() {
		return mTitleTv;
	}

	@Override
	public ConfirmDialog setTag(Object tag) {
		// Writes the tag field directly, while the keyed overload below delegates to super; both
		// return this for chaining.
		this.tag = tag;
		return this;
	}

	@Override
	public ConfirmDialog setTag(String key, Object tag) {
		super.setTag(key, tag);
		return this;
	}

	/**
	 * Receives the dialog and the input field's text as a string; it runs in place of the
	 * automatic dismiss.
	 */
	public interface IActionListener {
		void onAction(ConfirmDialog dialog, String content);
	}





}
