/*
 * Shows a bottom-anchored dialog with two wheels for picking a year and a month, and reports the
 * choice as two strings through the WheeLviewOperationImp callback. The constructor fills the year
 * list from 2019 through the current year and a full twelve-month list; the selection is kept as
 * indexes into those lists. The cancel flags are applied in onCreate, so they take effect only if
 * set before the dialog is first created. Picking the current year rebuilds the months up to the
 * current month, clamps the month index and binds the right wheel again; OK waits 300 ms, calls
 * result and dismisses.
 */
package com.evratro.libbaseview.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.evratro.libbaseview.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class TimeWheeLviewDialog extends Dialog {
    private Context context;
    private TimeWheeLviewDialog.WheeLviewOperationImp wheeLviewOperationImp;
    /**
     * Index into yearList; setLeftWheelView reads it with get, so it must lie within the list.
     */
    private int choseLeftItem;
    /**
     * Index into monthList; initMonth lowers it when the list is cut to the current month.
     */
    private int choseRightItem;
    /**
     * Passed to setCancelable in onCreate.
     */
    private boolean iscancelable;
    /**
     * Passed to setCanceledOnTouchOutside in onCreate.
     */
    private boolean isBackCancelable;

    private List<String> yearList;
    private List<String> monthList;

    public TimeWheeLviewDialog(Context context, TimeWheeLviewDialog.WheeLviewOperationImp wheeLviewOperationImp) {
        super(context, R.style.MyDialog);
        this.iscancelable = true;
        this.isBackCancelable = true;
        this.yearList = new ArrayList();
        this.monthList = new ArrayList();
        this.context = context;
        this.wheeLviewOperationImp = wheeLviewOperationImp;
        this.initYears();
    }

    private void initYears() {
        // Years run from 2019 up to the current year, so index 0 is 2019.
        for(int i = 2019; i <= TimeUtils.getYear(); ++i) {
            this.yearList.add(i + "");
        }
        // Months are zero-padded, 01 to 12, the same form setChoseRightItem(String) compares
        // against.
        for(int i = 1; i <= 12; ++i) {
            if (i < 10) {
                monthList.add("0"+i);
            } else {
                monthList.add(i + "");
            }
        }
    }

    public void setChoseLeftItem(int choseLeftItem) {
        this.choseLeftItem = choseLeftItem;
    }

    public void setChoseRightItem(int choseRightItem) {
        this.choseRightItem = choseRightItem;
    }

    public void setChoseLeftItem(String year) {
        // Exact string match; a year not in the list leaves the previous index in place.
        for(int i = 0; i < this.yearList.size(); ++i) {
            if (this.yearList.get(i).equals(year)) {
                this.choseLeftItem = i;
            }
        }

    }

    public void setChoseRightItem(String month) {
        // Searches the current monthList, which initMonth may have cut to the months so far in the
        // current year.
        for(int i = 0; i < this.monthList.size(); ++i) {
            if (this.monthList.get(i).equals(month)) {
                this.choseRightItem = i;
            }
        }
    }

    public boolean isIscancelable() {
        return this.iscancelable;
    }

    public boolean isBackCancelable() {
        return this.isBackCancelable;
    }

    public void setIscancelable(boolean iscancelable) {
        this.iscancelable = iscancelable;
    }

    public void setBackCancelable(boolean backCancelable) {
        this.isBackCancelable = backCancelable;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_wheelview_time);
        // These two calls are the only place the cancel flags are read.
        this.setCancelable(this.iscancelable);
        this.setCanceledOnTouchOutside(this.isBackCancelable);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the
        // content.
        lp.width = -1;
        lp.height = -2;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.share_animation);
        // Left wheel first: setLeftWheelView calls initMonth, which rebuilds monthList for the
        // chosen year and binds the right wheel; the next line binds it again over the same list.
        this.setLeftWheelView();
        this.setRightWheelView();
        TextView cancel = (TextView)dialogWindow.findViewById(R.id.cancel_tv);
        final TextView ok = (TextView)dialogWindow.findViewById(R.id.ok_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    TimeWheeLviewDialog.this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The runnable reads the indexes when it runs, 300 ms after the tap, not at the
                // moment of the tap.
                ok.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (TimeWheeLviewDialog.this.wheeLviewOperationImp != null) {
                                // An exception from the callback or an out-of-range index is
                                // printed, and the dismiss below still runs.
                                TimeWheeLviewDialog.this.wheeLviewOperationImp.result(TimeWheeLviewDialog.this.yearList.get(TimeWheeLviewDialog.this.choseLeftItem),TimeWheeLviewDialog.this.monthList.get(TimeWheeLviewDialog.this.choseRightItem));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            TimeWheeLviewDialog.this.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 300L);
            }
        });
    }

    private void setLeftWheelView() {
        this.initMonth(this.yearList.get(this.choseLeftItem));
        WheelView leftWheelView = (WheelView)this.findViewById(R.id.wheelview_year);
        leftWheelView.setCyclic(false);
        leftWheelView.setAdapter(new ArrayWheelAdapter(this.yearList));
        leftWheelView.setCurrentItem(this.choseLeftItem);
        leftWheelView.setDividerColor(SkinCompatResources.getColor(this.getContext(), R.color.border));
        leftWheelView.setTextColorCenter(SkinCompatResources.getColor(this.context, R.color.text_summary_color));
        leftWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                // Picking a year rebuilds the months: moving to the current year in its fourth
                // month cuts the list to 01 to 04 and clamps a month index of 9 to 3.
                TimeWheeLviewDialog.this.choseLeftItem = index;
                TimeWheeLviewDialog.this.initMonth(TimeWheeLviewDialog.this.yearList.get(index));
            }
        });
    }

    private void setRightWheelView() {
        WheelView rightWheelView = (WheelView)this.findViewById(R.id.wheelview_moth);
        rightWheelView.setCyclic(false);
        rightWheelView.setAdapter(new ArrayWheelAdapter(this.monthList));
        rightWheelView.setCurrentItem(this.choseRightItem);
        rightWheelView.setDividerColor(SkinCompatResources.getColor(this.getContext(), R.color.border));
        rightWheelView.setTextColorCenter(SkinCompatResources.getColor(this.context, R.color.text_summary_color));
        rightWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(int index) {
                TimeWheeLviewDialog.this.choseRightItem = index;
            }
        });
    }

    private void initMonth(String year) {
        this.monthList.clear();
        int max = 12;
        int i;
        // TimeUtils.getMonth returns 1 to 12, so max - 1 is the last valid month index.
        if (year.equals(TimeUtils.getYear() + "")) {
            max = TimeUtils.getMonth();
            if(this.choseRightItem > max-1){
                this.choseRightItem = max - 1;
            }
            for(i = 1; i <= max; ++i) {
                if (i < 10) {
                    monthList.add("0"+i);
                } else {
                    monthList.add(i + "");
                }
            }
        } else {
            for(i = 1; i <= max; ++i) {
                if (i < 10) {
                    monthList.add("0"+i);
                } else {
                    monthList.add(i + "");
                }
            }
        }
        // Binds a new adapter over the rebuilt list and restores choseRightItem.
        this.setRightWheelView();
    }

    /**
     * Receives the picked four-digit year and zero-padded month, such as 03, as strings.
     */
    public interface WheeLviewOperationImp {
        void result(String year, String month);
    }
}
