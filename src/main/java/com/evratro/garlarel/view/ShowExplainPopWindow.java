/*
 * A text view that holds an explanation set by setExplain: a description, a title and a list of
 * tips. showAsDropDown builds a fresh vertical column of small white text lines from these and
 * opens it in a full-width popup under the given anchor. It first dismisses any popup it opened
 * before that is still showing, so only one of its popups is open at a time.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * ShowExplainPopWindow -> 说明弹窗
 * A text in an item layout that holds an explanation (a description, a title and tips);
 * showAsDropDown opens it in a popup under the tapped view.
 */
public class ShowExplainPopWindow extends AppCompatTextView {

    private String desc;
    private String title;
    /**
     * Starts empty and setExplain replaces null with an empty list, so the loop in showAsDropDown
     * can iterate without a null check.
     */
    private List<String> tips = new ArrayList<>();
    private PopupWindow popupWindow;

    public ShowExplainPopWindow(Context context) {
        super(context);
    }

    public ShowExplainPopWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowExplainPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExplain(String desc, String title, ArrayList<String> tips) {
        this.desc = desc;
        this.title = title;
        this.tips = tips == null ? new ArrayList<>() : tips;
    }

    public void showAsDropDown(View anchor) {
        if (anchor == null) {
            return;
        }
        // The earlier popup is closed before the field is pointed at a new one; after that it
        // could no longer be reached to close it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        Context context = getContext();
        int dp10 = Utils.dipToPx(context, 10);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp10, dp10, dp10, dp10);
        content.setBackgroundColor(Color.parseColor("#E6222222"));
        // Lines go in the order description, title, then each tip in list order; addLine drops
        // null or empty ones.
        addLine(content, desc);
        addLine(content, title);
        for (String tip : tips) {
            addLine(content, tip);
        }
        // The last argument makes the popup focusable, so it takes focus from the screen beneath
        // while open.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Set together with setOutsideTouchable, so that a touch outside the content can close the
        // popup while nothing is painted behind it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Null until the first showAsDropDown; after that it holds the latest popup, showing or not.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    private void addLine(LinearLayout content, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(12);
        tv.setText(text);
        content.addView(tv);
    }
}
