/*
 * Builds one horizontal row of three text views in code: team A aligned to the start, the item
 * name centred, and team B aligned to the end. Only the name has a setter here; the team texts are
 * reached through their getters.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ScoreCompareView -> 两队单项对比
 * One row of the strength comparison: team A's text, the item name in the middle, team B's text.
 * The caller fills the team texts through getTeamATv()/getTeamBTv().
 */
public class ScoreCompareView extends LinearLayout {

    private TextView teamATv;
    private TextView nameTv;
    private TextView teamBTv;

    public ScoreCompareView(Context context) {
        this(context, null);
    }

    public ScoreCompareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreCompareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Vertical centring keeps texts of different heights on one line.
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        teamATv = newText(context, Gravity.START);
        nameTv = newText(context, Gravity.CENTER);
        teamBTv = newText(context, Gravity.END);
        // The order of adding fixes the children as index 0 team A, 1 name, 2 team B.
        addView(teamATv);
        addView(nameTv);
        addView(teamBTv);
    }

    private TextView newText(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        // Zero width with weight 1 on all three makes them share the row equally, a third each,
        // whatever their text length.
        tv.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    public void setName(String name) {
        nameTv.setText(name);
    }

    public TextView getTeamATv() {
        return teamATv;
    }

    public TextView getTeamBTv() {
        return teamBTv;
    }
}
