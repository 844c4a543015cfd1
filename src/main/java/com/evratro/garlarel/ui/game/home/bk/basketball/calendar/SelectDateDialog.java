/*
 * A non-cancelable dialog fragment that shows one MonthCalendar drawn by MyInnerPainter. It
 * highlights the day given as choseTime in milliseconds and shows the strMap entries as text under
 * the days. Both values come from a constructor or, after recreation, from the saved instance
 * state. initData wires up the painter and a change listener: the first change callback only sets
 * isSelect, and later callbacks with a date pass it to SelectDateListener.backDate and dismiss the
 * dialog.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlarel.lib.utils.TimeUtils2;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.LanguageManager;
import com.garlarel.modulelanguage.impl.LgTools;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 日历选择 框
 */

public class SelectDateDialog extends BaseDialogFragment {


    private MonthCalendar monthCalendar;
    private TextView tv_result;
    private TextView drawTripTv;
    private TextView tvDatatrip;
    private Context mContext;
    /**
     * Last date reported by the calendar; this is the value backDate receives.
     */
    private LocalDate mDateString;

    /**
     * False until the first change callback, which lets that callback pass without closing the
     * dialog.
     */
    private Boolean isSelect = false;

    /**
     * Maps yyyy-MM-dd keys to the text shown in each day's lunar slot. It stays empty when the
     * constructor without a map is used.
     */
    private Map<String, String> strMap = new HashMap<>();
    /**
     * Epoch milliseconds of the highlighted day, also shown as the initial title text.
     */
    private long choseTime = 0L;
    private SelectDateListener updataListener;

    /**
     * Keeps a reference to the caller's map, not a copy.
     */
    public SelectDateDialog(Context context, long timeLong, HashMap<String, String> map, SelectDateListener listener) {
        updataListener = listener;
        this.mContext = context;
        this.strMap = map;
        setCancelable(false);
        choseTime = timeLong;
    }


    public SelectDateDialog(Context context, long timeLong, SelectDateListener listener) {
        updataListener = listener;
        this.mContext = context;
        setCancelable(false);
        choseTime = timeLong;
    }

    /**
     * Used by the system to recreate the dialog; time and map come back from the saved state.
     */
    public SelectDateDialog() {
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored values replace any set by a constructor; a missing key keeps the current
            // value.
            choseTime = savedInstanceState.getLong("choseTime", choseTime);
            @SuppressWarnings("unchecked")
            HashMap<String, String> saved = (HashMap<String, String>) savedInstanceState.getSerializable("strMap");
            if (saved != null) {
                strMap = saved;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("choseTime", choseTime);
        // Copied into a HashMap because strMap is typed as Map, while putSerializable needs a
        // Serializable value.
        outState.putSerializable("strMap", strMap == null ? null : new HashMap<>(strMap));
    }


    @Override
    public int getContentViewResId() {
        return (R.layout.dialog_select_date);
    }

    @Override
    public View initData(View view) {

        tvDatatrip = view.findViewById(R.id.tvDatatrip);
        tvDatatrip.setText(LgTools.getString("MT_Date", "日期"));

        tv_result = (TextView) view.findViewById(R.id.tv_result);
        monthCalendar = (MonthCalendar) view.findViewById(R.id.monthCalendar);

        // The painter must be set before setChoseTimes and setReplaceLunarStrMap run, since those
        // calls reach it through getCalendarPainter cast back to MyInnerPainter.
        monthCalendar.setCalendarPainter(new MyInnerPainter(getContext(), monthCalendar));

        MyInnerPainter myhin = (MyInnerPainter) monthCalendar.getCalendarPainter();
        myhin.setChoseTimes(choseTime);
        // Parses the string keys, so a key not in yyyy-MM-dd form throws here during setup.
        myhin.setReplaceLunarStrMap(strMap);

        monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED);
        // TimeUtils2 is given seconds, hence the millisecond choseTime is divided by 1000.
        tv_result.setText(TimeUtils2.INSTANCE.getYYYY_MM_DD(choseTime / 1000));

        view.findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //日期选择监听
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {

            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                try {

                    String lgCode = LanguageManager.Companion.getLgCode();
                    // Language codes containing zh get a year年month月 title, for example 2024年5月.
                    // Other languages get the month text from getMothe followed by the year.
                    if (lgCode.contains("zh")) {
                        tv_result.setText(year + "年" + month + "月");
                    } else {
                        String month1 = TimeUtils2.INSTANCE.getMothe(month);
                        tv_result.setText(month1 + " " + year);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mDateString = localDate;
                // A callback with a null date takes the else branch and leaves the dialog open.
                if (isSelect && localDate != null) {
                    if (updataListener != null) {
                        updataListener.backDate(mDateString);
                    }
                    dismiss();
                } else {
                    isSelect = true;
                }
            }
        });


        return view;
    }

    @Override
    public void resize() {
        // Width is the window width minus 5dp converted to pixels; the height wraps the content.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 5f)
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getView().setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    public interface SelectDateListener {
        void backDate(LocalDate date);
    }
}
