/*
 * Binds a group header row whose single TextView shows the group's start time, in bold and
 * formatted by TimeUtils2.getMMDD_WEEK. setData catches and prints any exception from formatting,
 * so a bad timestamp leaves the previous header text in place.
 */
package com.evratro.modulecollection.gamefragment;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils2;
import com.evratro.modulecollection.R;

public class CProGroupHolder {

    private TextView tvTime;
    Context context;

    public CProGroupHolder(View view) {
        context = view.getContext();
        tvTime = (TextView) view.findViewById(R.id.tvTime);
    }

    public void setData(long startTimeMills) {
        try {
            tvTime.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            tvTime.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
            tvTime.setText(TimeUtils2.INSTANCE.getMMDD_WEEK(startTimeMills));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
