/*
 * Shows a year/month picker with two wheels, anchored to the bottom of the screen. Years run from
 * 2019 up to the current year, and for the current year only months up to the current month are
 * offered. Callers set the starting values and the cancel flags before the dialog is first shown,
 * because onCreate reads them once. Picking a year rebuilds the month list and resets the month
 * wheel. Confirm or clear reports strings through WheeLviewOperationImp after a 300 ms delay and
 * then dismisses.
 */
package com.evratro.garlarel.view.wheelview;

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
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class TimeWheeLviewDialog extends Dialog {
    private Context                     context;
    private boolean                     iscancelable  = true;
    private boolean                     isBackCancelable   = true;
    private WheeLviewOperationImp wheeLviewOperationImp;
    /**
     * Index into yearList of the selected year. It must stay within yearList's bounds, because
     * setLeftWheelView and the confirm handler both call yearList.get with it.
     */
    private int                         choseLeftItem;
    /**
     * Index into monthList of the selected month; initMonth clamps it when the month list shrinks
     * for the current year.
     */
    private int                         choseRightItem;
    private List<String>                yearList = new ArrayList<>();
    private List<String>                monthList = new ArrayList<>();
    private boolean isShowClear = false;

    public TimeWheeLviewDialog(Context context,
                               WheeLviewOperationImp wheeLviewOperationImp) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.wheeLviewOperationImp = wheeLviewOperationImp;
        initYears();
    }

    /**
     * Years run from 2019 through TimeUtils.getYear() inclusive, so the list always holds at least
     * one entry while the current year is 2019 or later. Months start as the full 01 to 12 list.
     */
    private void initYears() {
        for (int i = 2019; i <= TimeUtils.getYear(); i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            // Single-digit months get a leading zero, so 3 becomes "03". setChoseRightItem(String)
            // must be given this padded form to find a match.
            if (i < 10) {
                monthList.add("0" + i);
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

    /**
     * Looks up the index of a year label. If no entry equals the argument, choseLeftItem keeps its
     * previous value.
     */
    public void setChoseLeftItem(String year) {
        for (int i = 0; i < yearList.size(); i++) {
            String year_index = yearList.get(i);
            if (year_index.equals(year)) {
                choseLeftItem = i;
            }
        }
    }

    /**
     * Matches against the full 01 to 12 list before onCreate. A month later than the current month
     * in the current year is clamped afterwards by initMonth.
     */
    public void setChoseRightItem(String month) {
        for (int i = 0; i < monthList.size(); i++) {
            String month_index = monthList.get(i);
            if (month_index.equals(month)) {
                choseRightItem = i;
            }
        }
    }

    public boolean isIscancelable() {
        return iscancelable;
    }

    public boolean isBackCancelable() {
        return isBackCancelable;
    }

    /**
     * 设置是否可取消
     */
    public void setIscancelable(boolean iscancelable) {
        this.iscancelable = iscancelable;
    }

    /**
     * 设置点击外部是否退出
     */
    public void setBackCancelable(boolean isBackCancelable) {
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wheelview_time);
        // The cancel flags are read only here, so their setters take effect only if called before
        // the dialog is first created.
        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        // Pins the dialog to the bottom of the screen at full width and content height.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.share_animation);

        // Order matters: setLeftWheelView calls initMonth, which trims monthList for the chosen
        // year and configures the month wheel. setRightWheelView then configures it again from
        // that same list.
        setLeftWheelView();
        setRightWheelView();

        TextView cancelTv = window.findViewById(R.id.cancel_tv);
        final TextView ok = window.findViewById(com.garlarel.h5.R.id.ok_tv);
        final TextView clearTv = window.findViewById(R.id.clearTv);

        clearTv.setText(LgTools.getString("MT_Clear" ,"清除时间范围"));
        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After 300 ms, reports "0" for both year and month as the cleared value, then
                // dismisses. Each step has its own try block, so a throwing callback still closes
                // the dialog.
                clearTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (wheeLviewOperationImp != null) {
                                wheeLviewOperationImp.result("0", "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After 300 ms, passes the year and month labels at the chosen indices to the
                // callback, then dismisses. For example, indices 1 and 2 give "2020" and "03".
                ok.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(wheeLviewOperationImp != null) {
                                wheeLviewOperationImp.result(yearList.get(choseLeftItem), monthList.get(choseRightItem));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 300);
            }
        });
    }

    /**
     * Must be called before show(), because show() is where the clear button is made visible.
     */
    public void setClearModel() {
        isShowClear = true;
    }

    @Override
    public void show() {
        // On the first call, super.show() creates the dialog, so the content view and clearTv
        // exist before the lookup below.
        super.show();
        if(isShowClear) {
            View view = findViewById(R.id.clearTv);
            if(view != null) {
                view.setVisibility(View.VISIBLE);
                view.bringToFront();
            }
        }
    }

    private void setLeftWheelView() {
        initMonth(yearList.get(choseLeftItem));
        WheelView wheelview = findViewById(R.id.wheelview_year);
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<>(yearList));
        wheelview.setCurrentItem(choseLeftItem);
        wheelview.setDividerColor(SkinCompatResources.getColor(getContext() ,R.color.border));
        wheelview.setTextColorCenter(SkinCompatResources.getColor(context, R.color.text_summary_color));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each year change rebuilds the month list for that year and reattaches the month
                // wheel's adapter through initMonth.
                choseLeftItem = index;
                initMonth(yearList.get(index));
            }
        });
    }

    private void setRightWheelView() {
        WheelView wheelview = findViewById(R.id.wheelview_moth);
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<>(monthList));
        wheelview.setCurrentItem(choseRightItem);
        wheelview.setDividerColor(SkinCompatResources.getColor(getContext() ,R.color.border));
        wheelview.setTextColorCenter(SkinCompatResources.getColor(context, R.color.text_summary_color));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                choseRightItem = index;
            }
        });
    }

    /**
     * Rebuilds monthList for the given year: 12 months normally, or TimeUtils.getMonth() months
     * for the current year. For example, if that returns 5, the list is 01 to 05 and a chosen
     * index of 9 is clamped to 4.
     */
    private void initMonth(String year) {
        monthList.clear();
        int size = 12;
        if(year.equals(TimeUtils.getYear() + "")) {
            size = TimeUtils.getMonth();
            if(choseRightItem > size - 1) {
                choseRightItem = size - 1;
            }
        }
        for (int i = 1; i <= size; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }
        }
        // Resetting the adapter makes the month wheel show the rebuilt list and the clamped
        // selection.
        setRightWheelView();
    }

    public interface WheeLviewOperationImp {
        /**
         * 点击确定
         */
        void result(String year, String month);
    }
}
