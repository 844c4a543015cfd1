/*
 * TextView that always reports itself as focused, so TextView behaviour that depends on focus,
 * such as marquee scrolling, runs without the view holding real input focus.
 */
package com.evratro.libbaseview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {




	public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public MarqueTextView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueTextView(Context context){
		super(context);
	}

	// 返回true 表示该控件的请求获得焦点  false 表示不能获得焦点
	@Override
	public boolean isFocused() {
		return true;
	}
	
}
