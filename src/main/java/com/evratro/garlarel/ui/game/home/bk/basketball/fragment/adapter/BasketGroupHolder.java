/*
 * Binds a group header row by parsing its date string and showing it as a bold month, day and
 * weekday label.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.TimeUtils2;
import com.eldebex.R;

public class BasketGroupHolder  {
    //时间
    private TextView tvTime;
    Context context;


    public BasketGroupHolder(View itemView){
        context = itemView.getContext();
        tvTime = (TextView) itemView.findViewById(R.id.tvTime);
    }

    public void setData(String bean){



        try {
            tvTime.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
            tvTime.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
            // The date string is parsed to milliseconds and divided by 1000 to seconds before
            // formatting; if parsing fails, the exception is caught and the previous text stays.
            tvTime.setText(TimeUtils2.INSTANCE.getDay_MM_DD_WEEK(TimeUtils.dateToStampLong2(bean)/1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
