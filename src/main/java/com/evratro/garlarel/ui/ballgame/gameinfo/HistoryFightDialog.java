/*
 * Shows a filter dialog where the user picks an event scope, a venue scope and a count of recent
 * matches, then passes the choice back through FilterCheckListener. Before showing it, the caller
 * sets the type and the listener, and may also set the last filter text and the three counts.
 * initData loads the localized labels and binds the views, and onResume re-checks the boxes from
 * the last filter text. Each click keeps one box checked per group and stores the choice in the id
 * and count fields. Confirm reports analytics, joins the chosen labels into a '|'-separated
 * filterText, calls the listener and dismisses the dialog.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.FireBaseTools;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

/**
 * Acts as the click listener for every checkbox and for the confirm button; the cancel button is
 * given to the base class through getCloseBtnId instead.
 */
public class HistoryFightDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = HistoryFightDialog.class.getSimpleName();

    /**
     * Localized label text, all filled in initData. The three static labels are shared by every
     * instance and can also be loaded through the static getters without building a dialog.
     */
    public String FILTER;
    public String CONFIRM;
    public String CANCEL;
    public String EventDetail_BaseData_Filter_CC;
    public String EventDetail_BaseData_Filter_SS;
    public String EventDetail_BaseData_Filter_CD;
    public String FILTER_GAME_THIS;
    public static String FILTER_GAME_ALL;
    public String EventDetail_BaseData_Filter_All;
    public static String FILTER_PLACE_ALL;
    public String FILTER_PLACE_SAME;
    public static String FILTER_TAG;

    /**
     * Chooses the title and the analytics events, whether the venue row is shown, and how many
     * parts the confirmed filter text has.
     */
    public enum TYPE_DIALOG {
        TYPE_HISTORY, TYPE_RECENT, TYPE_SAME_OPPONENT
    }

    public HistoryFightDialog(TYPE_DIALOG dialog) {
        setType(dialog);
    }

    public HistoryFightDialog() {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_history_fight;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getCloseBtnId() {
        return R.id.cancelTv;
    }

    @BindView(R.id.nearLL)
    LinearLayout nearLL;
    @BindView(R.id.placeLL)
    LinearLayout placeLL;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.filter_ccTv)
    TextView filterCcTv;
    @BindView(R.id.filter_ssTv)
    TextView filterSsTv;
    @BindView(R.id.filter_cdTv)
    TextView filterCdTv;
    @BindView(com.eldebex.R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(com.eldebex.R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.gameAllTv)
    CheckBox gameAllTv;
    @BindView(R.id.thisGameTv)
    CheckBox thisGameTv;
    @BindView(R.id.placeAllTv)
    CheckBox placeAllTv;
    @BindView(R.id.sameMainAndCustTv)
    CheckBox sameMainAndCustTv;
    @BindView(com.eldebex.R.id.near10Tv)
    CheckBox near10Tv;
    @BindView(R.id.near15Tv)
    CheckBox near15Tv;
    @BindView(R.id.near20Tv)
    CheckBox near20Tv;

    /**
     * Ids of the checked box in the event group and in the venue group. They start on the "all"
     * boxes, so with no clicks both isCheckGameAll and isCheckPlaceAll are true.
     */
    private int gameCheckId = R.id.gameAllTv;
    private int placeCheckId = R.id.placeAllTv;
    /**
     * Starts at 0, which matches no view id, so every isChecknear method is false until a count
     * box is clicked.
     */
    private int nearCheckId = 0;
    /**
     * Selected match count; its default of 10 equals the default nearNum1.
     */
    private int nearCheckNum = 10;

    /**
     * '|'-separated labels of the confirmed choice. The caller sets it, onResume reads it back,
     * and confirm rewrites it.
     */
    private String filterText;

    private TYPE_DIALOG type;

    Unbinder unbinder;

    /**
     * For a box to be re-checked in onResume, num must equal one of the three values given to
     * setNearNum.
     */
    public void setLastStatu(String filterText, int num) {
        this.filterText = filterText;
        setNearCheckNum(num);
    }

    /**
     * Counts shown on the three count boxes, put in place of [n] in FILTER_TAG; confirm and
     * onResume also compare nearCheckNum against them.
     */
    private int nearNum1 = 10, nearNum2 = 15, nearNum3 = 20;

    /**
     * Call this before the view is built, because initData reads these values for the labels.
     */
    public void setNearNum(int num1, int num2, int num3) {
        this.nearNum1 = num1;
        this.nearNum2 = num2;
        this.nearNum3 = num3;
    }

    public void setFilterCheckListener(FilterCheckListener filterCheckListener) {
        this.filterCheckListener = filterCheckListener;
    }

    private FilterCheckListener filterCheckListener;

    public int getNearCheckNum() {
        return nearCheckNum;
    }

    public void setNearCheckNum(int nearCheckNum) {
        this.nearCheckNum = nearCheckNum;
    }

    public int getGameCheckId() {
        return gameCheckId;
    }

    public void setGameCheckId(int gameCheckId) {
        this.gameCheckId = gameCheckId;
    }

    public int getPlaceCheckId() {
        return placeCheckId;
    }

    public void setPlaceCheckId(int placeCheckId) {
        this.placeCheckId = placeCheckId;
    }

    public int getNearCheckId() {
        return nearCheckId;
    }

    public void setNearCheckId(CheckBox view, int nearCheckId) {
        this.nearCheckId = nearCheckId;
    }

    public TYPE_DIALOG getType() {
        return type;
    }

    public void setType(TYPE_DIALOG type) {
        this.type = type;
    }

    @Override
    public View initData(final View view) {
        // Static labels are reloaded each time a view is built, so they follow the current
        // language.
        FILTER_GAME_ALL = LgTools.getString("EventDetail_BaseData_AllEvent", "全部赛事");
        EventDetail_BaseData_Filter_All = LgTools.getString("EventDetail_BaseData_Filter_All", "全部");
        FILTER_GAME_THIS = LgTools.getString("EventDetail_BaseData_Filter_BSS", "本赛事");
        FILTER_PLACE_ALL = LgTools.getString("EventDetail_BaseData_AllPlace", "全部场地");
        FILTER = LgTools.getString("EventDetail_BaseData_Filter", "筛选");
        EventDetail_BaseData_Filter_CC = LgTools.getString("EventDetail_BaseData_Filter_CC", "场次");
        EventDetail_BaseData_Filter_SS = LgTools.getString("EventDetail_BaseData_Filter_SS", "赛事");
        EventDetail_BaseData_Filter_CD = LgTools.getString("EventDetail_BaseData_Filter_CD", "场地");
        FILTER_PLACE_SAME = LgTools.getString("EventDetail_EnhanceData_XTZK", "相同主客");
        FILTER_TAG = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场");
        CONFIRM = LgTools.getString("MT_OK", "确定");
        CANCEL = LgTools.getString("MT_Cancel", "取消");

        // Binding happens before the early return, so onDestroyView always has an unbinder to
        // release.
        unbinder = ButterKnife.bind(this, view);
        // A dialog that the framework re-created has no type or listener, so it closes.
        if (type == null || filterCheckListener == null) {
            dismiss();
            return view;
        }

        filterCcTv.setText(EventDetail_BaseData_Filter_CC);
        filterSsTv.setText(EventDetail_BaseData_Filter_SS);
        filterCdTv.setText(EventDetail_BaseData_Filter_CD);
        gameAllTv.setText(EventDetail_BaseData_Filter_All);
        placeAllTv.setText(EventDetail_BaseData_Filter_All);
        thisGameTv.setText(FILTER_GAME_THIS);
        sameMainAndCustTv.setText(FILTER_PLACE_SAME);
        confirmTv.setText(CONFIRM);
        cancelTv.setText(CANCEL);

        // TYPE_SAME_OPPONENT only sets the title and sends no analytics event here.
        switch (type) {
            case TYPE_HISTORY:
                titleTv.setText(LgTools.getString("EventDetail_BaseData_History", "历史交锋"));
                FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash")  ;
                break;
            case TYPE_RECENT:
               titleTv.setText(LgTools.getString("EventDetail_BaseData_Standings", "近期战绩"));
                FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash")  ;
                break;
            case TYPE_SAME_OPPONENT:
                titleTv.setText(LgTools.getString("EventDetail_BaseData_Opponent", "相同对手"));
            default:
                break;
        }

        // With nearNum2 set to 15, for example, the middle box shows FILTER_TAG with 15 in place
        // of [n].
        near10Tv.setText(FILTER_TAG.replace("[n]", String.valueOf(nearNum1)));
        near15Tv.setText(FILTER_TAG.replace("[n]", String.valueOf(nearNum2)));
        near20Tv.setText(FILTER_TAG.replace("[n]", String.valueOf(nearNum3)));

        // Adds the filter word in parentheses, at text size 12, after the title.
        ViewUtil.Companion.appendSpan(titleTv, new TextSpanCreater
                .Builder("(" + FILTER + ")")
                .setTextSize(12)
                .build()
                .create());

        // A same-opponent dialog hides the venue row, and line3 copies that visibility so the
        // divider goes with it.
        placeLL.setVisibility(type == TYPE_DIALOG.TYPE_SAME_OPPONENT ? View.GONE : View.VISIBLE);
        line3.setVisibility(placeLL.getVisibility());

        gameAllTv.setOnClickListener(this);
        thisGameTv.setOnClickListener(this);

        placeAllTv.setOnClickListener(this);
        sameMainAndCustTv.setOnClickListener(this);

        near10Tv.setOnClickListener(this);
        near15Tv.setOnClickListener(this);
        near20Tv.setOnClickListener(this);

        confirmTv.setOnClickListener(this);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A box is checked when its label equals one whole token of the last filter text. For
        // example, text that holds the FILTER_GAME_ALL and FILTER_PLACE_ALL tokens checks
        // gameAllTv and placeAllTv and unchecks the others.
        if (!StringUtils.isEmpty(filterText)) {
            String[] txts = filterText.split("\\|");

            gameAllTv.setChecked(hasTheText(FILTER_GAME_ALL, txts));
            thisGameTv.setChecked(hasTheText(FILTER_GAME_THIS, txts));

            placeAllTv.setChecked(hasTheText(FILTER_PLACE_ALL, txts));
            sameMainAndCustTv.setChecked(hasTheText(FILTER_PLACE_SAME, txts));
            // Confirm builds the text from the stored ids, so they follow the restored boxes.
            setGameCheckId(thisGameTv.isChecked() ? R.id.thisGameTv : R.id.gameAllTv);
            setPlaceCheckId(sameMainAndCustTv.isChecked() ? R.id.sameMainAndCustTv : R.id.placeAllTv);

            // Count boxes are matched by number, not by text. A count that equals none of the
            // three values leaves all three unchecked.
            near10Tv.setChecked(nearCheckNum == nearNum1);
            near15Tv.setChecked(nearCheckNum == nearNum2);
            near20Tv.setChecked(nearCheckNum == nearNum3);
        }
    }

    /**
     * 检测是否存在指定的文本
     */
    private boolean hasTheText(String target, String[] txts) {
        // Tokens must match exactly; a null target never matches, because equals(null) is false.
        for (String txt : txts) {
            if (txt.equals(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A fragment instance cannot be added twice, so a second show while it is visible does
        // nothing.
        if (isAdded() && !isHidden()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.i(TAG, "onDismiss");
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Null when initData never ran for this view.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gameAllTv:
            case R.id.thisGameTv:
                gameCheck(v.getId());
                break;
            case com.eldebex.R.id.near10Tv:
                // The count is stored before nearCheck, because nearCheck only re-syncs the boxes
                // when the count is above 0.
                setNearCheckNum(nearNum1);
                nearCheck((CheckBox) v, v.getId());
                break;
            case R.id.near15Tv:
                setNearCheckNum(nearNum2);
                nearCheck((CheckBox) v, v.getId());
                break;
            case R.id.near20Tv:
                setNearCheckNum(nearNum3);
                nearCheck((CheckBox) v, v.getId());
                break;
            case R.id.placeAllTv:
            case R.id.sameMainAndCustTv:
                placeCheck(v.getId());
                break;
            case com.eldebex.R.id.confirmTv:
                // When no count is set, the simulated click on the first box runs onClick for it,
                // which sets the count to nearNum1 and checks that box.
                if (nearCheckNum == 0) {
                    near10Tv.performClick();
                }

                // Analytics are sent only for the history and recent types.
                if (type == TYPE_DIALOG.TYPE_HISTORY) {
                    if (isCheckGameAll()) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_AllLeagues");
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_NowLeagues");
                    }

                    if (isCheckPlaceAll()) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_AllMatches");
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_SameMatches");
                    }

                } else if (type == TYPE_DIALOG.TYPE_RECENT) {
                    if (isCheckGameAll()) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_AllLeagues");
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_NowLeagues");
                    }

                    if (isCheckPlaceAll()) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_AllMatches");
                    } else {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_SameMatches");
                    }

                    // An event is sent only when the count equals one of the three configured
                    // values.
                    if (nearCheckNum == nearNum1) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near10");
                    } else if (nearCheckNum == nearNum2) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near15");
                    } else if (nearCheckNum == nearNum3) {
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near20");
                    }
                }

                // Same-opponent text is "count|event"; the other types give "count|event|venue",
                // or "event|venue" only while the count is still 0, which after the click above
                // happens only if nearNum1 is 0.
                if (getType() == TYPE_DIALOG.TYPE_SAME_OPPONENT) {
                    filterText = String.format("%1$s|%2$s", FILTER_TAG.replace("[n]", String.valueOf(nearCheckNum)), isCheckGameAll() ? FILTER_GAME_ALL : FILTER_GAME_THIS);
                } else {
                    if (nearCheckNum == 0) {
                        filterText = String.format("%1$s|%2$s", isCheckGameAll() ? FILTER_GAME_ALL : FILTER_GAME_THIS, isCheckPlaceAll() ? FILTER_PLACE_ALL : FILTER_PLACE_SAME);
                    } else {
                        filterText = String.format("%1$s|%2$s|%3$s", FILTER_TAG.replace("[n]", String.valueOf(nearCheckNum)), isCheckGameAll() ? FILTER_GAME_ALL : FILTER_GAME_THIS, isCheckPlaceAll() ? FILTER_PLACE_ALL : FILTER_PLACE_SAME);
                    }
                }

                // The listener gets this dialog and reads getFilterText and the isCheck methods
                // from it, before dismiss runs.
                if (filterCheckListener != null) {
                    filterCheckListener.onChecked(HistoryFightDialog.this, type);
                }
                dismiss();
                break;
        }
    }

    /**
     * These checks read the stored ids rather than the checkboxes, so they still answer after the
     * views are unbound.
     */
    public boolean isCheckGameAll() {
        return getGameCheckId() == R.id.gameAllTv;
    }

    public boolean isCheckThisGame() {
        return getGameCheckId() == R.id.thisGameTv;
    }

    public boolean isCheckPlaceAll() {
        return getPlaceCheckId() == R.id.placeAllTv;
    }

    public boolean isCheckSameMainAndCustTv() {
        return getPlaceCheckId() == R.id.sameMainAndCustTv;
    }

    public boolean isChecknear10() {
        return getNearCheckId() == com.eldebex.R.id.near10Tv;
    }

    public boolean isChecknear15() {
        return getNearCheckId() == R.id.near15Tv;
    }

    public boolean isChecknear20() {
        return getNearCheckId() == R.id.near20Tv;
    }

    /**
     * 赛事复选框操作
     */
    private void gameCheck(int checkTag) {
        // Makes the pair act as a single choice: tapping the box that is already checked undoes
        // the tap's toggle and leaves it checked.
        setGameCheckId(checkTag);
        gameAllTv.setChecked(checkTag == R.id.gameAllTv);
        thisGameTv.setChecked(checkTag == R.id.thisGameTv);
    }

    /**
     * 场地复选框操作
     */
    private void placeCheck(int checkTag) {
        setPlaceCheckId(checkTag);
        placeAllTv.setChecked(checkTag == R.id.placeAllTv);
        sameMainAndCustTv.setChecked(checkTag == R.id.sameMainAndCustTv);
    }

    /**
     * 近(n)场复选框操作
     */
    private void nearCheck(CheckBox view, int checkTag) {
        setNearCheckId(view, checkTag);
        // With a count of 0 the boxes are not re-synced, and the tap's own toggle stays as it is.
        if (nearCheckNum > 0) {
            near10Tv.setChecked(checkTag == com.eldebex.R.id.near10Tv);
            near15Tv.setChecked(checkTag == R.id.near15Tv);
            near20Tv.setChecked(checkTag == R.id.near20Tv);
        }
    }

    /**
     * Each static getter reloads its label from LgTools and caches it in the static field, so
     * callers can build the same token text without a dialog.
     */
    public static String getFILTER_TAG() {
        FILTER_TAG = LgTools.getString("EventDetail_BaseData_Filter_JNC", "近[n]场");
        return FILTER_TAG;
    }

    public static String getFILTER_GAME_ALL() {
        FILTER_GAME_ALL = LgTools.getString("EventDetail_BaseData_AllEvent", "全部赛事");
        return FILTER_GAME_ALL;
    }

    public static String getFILTER_PLACE_ALL() {
        FILTER_PLACE_ALL = LgTools.getString("EventDetail_BaseData_AllPlace", "全部场地");
        return FILTER_PLACE_ALL;
    }

    public String getFilterText() {
        return filterText;
    }

    /**
     * Called once per confirm with the dialog and its type.
     */
    public interface FilterCheckListener {
        void onChecked(BaseDialogFragment dialogFragment, TYPE_DIALOG the_type);
    }

}
