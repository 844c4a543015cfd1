/*
 * Bottom filter dialog for the history and recent-record lists. Its options are game scope (all or
 * this event), place scope (all or same home/away) and, for `TYPE_RECENT`, a count chosen from
 * `nearNum1`, `nearNum2` and `nearNum3`. The caller sets the type, listener, counts and last state
 * before showing it. `initData` sets the title and labels, and `onResume` re-checks the boxes by
 * matching `filterText` segments. Clicks keep exclusive check ids. Confirm reports analytics
 * events, rebuilds `filterText` as "game|place|near", calls the listener and dismisses, after
 * which callers read `getFilterText()` and the `isCheck*` methods.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata;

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
 * 筛选弹框（历史交锋、近期战绩）
 */
public class HistoryFightDialog_bk extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Tag for the `onDismiss` log line.
     */
    private static final String TAG = HistoryFightDialog_bk.class.getSimpleName();
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(com.eldebex.R.id.confirmTv)
    TextView confirmTv;
    @BindView(com.eldebex.R.id.titleTv)
    TextView titleTv;

    Unbinder unbinder;

    /**
     * 筛选类型
     */
    public enum TYPE_DIALOG {
        TYPE_HISTORY,         //历史交锋
        TYPE_RECENT          //近期战绩
    }

    @Override
    public int getCloseBtnId() {
        return R.id.cancelTv;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_history_fight_bk;
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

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

    /**
     * Each label is looked up through `LgTools` with a Chinese fallback. These same strings form
     * the segments of `filterText`, so `onResume` matching works only when they equal the strings
     * used when `filterText` was built.
     */
    public final String FILTER_GAME_ALL = LgTools.getString("EventDetail_BaseData_AllEvent","全部赛事");
    public final String FILTER_GAME_THIS = LgTools.getString("EventDetail_BaseData_Filter_BSS","本赛事");//本赛事

    public final String FILTER_PLACE_ALL = LgTools.getString("EventDetail_BaseData_AllPlace","全部场地");//全部场地
    public final String FILTER_PLACE_SAME = LgTools.getString("EventDetail_EnhanceData_XTZK","相同主客");//相同主客

    /**
     * Template whose "[n]" is replaced by a count both for box labels and for the third
     * `filterText` segment.
     */
    public final String FILTER_TAG = LgTools.getString("EventDetail_BaseData_Filter_JNC","近[n]场");//近[n]场

    public final String EventDetail_BaseData_Filter = LgTools.getString("EventDetail_BaseData_Filter","筛选");
    public final String EventDetail_BaseData_History = LgTools.getString("EventDetail_BaseData_History","历史交锋");
    public final String EventDetail_BaseData_Standings = LgTools.getString("EventDetail_BaseData_Standings","近期战绩");

    private FilterCheckListener filterCheckListener;
    private TYPE_DIALOG type;


    /**
     * Default state is all games and all places with no count segment.
     */
    private String filterText = FILTER_GAME_ALL + "|" + FILTER_PLACE_ALL ;
    private int gameCheckId = R.id.gameAllTv;//选中的“全部赛事”+“本赛事”id
    private int placeCheckId = R.id.placeAllTv;//选中的“全部场地”+“相同主客”id
    /**
     * Stays 0 until one of the three count boxes is clicked, since only `nearCheck` sets it.
     */
    private int nearCheckId = 0;//选中的“近10场”+“近15场”+“近20场”id

    /**
     * Default 10 equals the default `nearNum1`, so `onResume` checks the first count box before
     * any click.
     */
    private int nearCheckNum = 10;//选中的“近10场”+“近15场”+“近20场“对应的具体10、15、20
    /**
     * Labels, box restoring and analytics all compare `nearCheckNum` against these three values.
     */
    private int nearNum1=10,nearNum2=15,nearNum3=20;//最初传进来的“近10场”+“近15场”+“近20场“信息

    public String getFilterText() {
        return filterText;
    }

    /**
     * onResume shows this in the boxes and sets gameCheckId and placeCheckId to match, since
     * confirm builds filterText from those ids.
     */
    public void setLastStatu(String filterText, int nearCheckNum) {
        this.filterText = filterText;
        setNearCheckNum(nearCheckNum);
    }

    /**
     * Must be called before `initData`, which writes these numbers into the box labels.
     */
    public void setNearNum(int n1, int n2, int n3){
        nearNum1 = n1;
        nearNum2 = n2;
        nearNum3 = n3;
    }

    public void setFilterCheckListener(FilterCheckListener chooseListener) {
        this.filterCheckListener = chooseListener;
    }

    /**
     * The type must be set before `initData`, which dismisses the dialog when it is null.
     */
    public HistoryFightDialog_bk(TYPE_DIALOG type){
        setType(type);
    }

    public HistoryFightDialog_bk(){
    }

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

    public void setNearCheckId(int nearCheckId) {
        this.nearCheckId = nearCheckId;
    }

    public TYPE_DIALOG getType() {
        return type;
    }

    public void setType(TYPE_DIALOG type) {
        this.type = type;
    }

    @Override
    public View initData(View v) {
        // Binds the `@BindView` fields; `onDestroyView` releases this binding.
        unbinder = ButterKnife.bind(this, v);
        // A dialog that the framework re-created has no type or listener, so it closes.
        if (type == null || filterCheckListener == null) {
            dismiss();
            return v;
        }
        // History hides the whole count row; each type sets its title and reports its own open
        // event.
        switch (type) {
            case TYPE_HISTORY:
                titleTv.setText(EventDetail_BaseData_History);
                nearLL.setVisibility(View.GONE);
                FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash");
                break;
            case TYPE_RECENT:
                titleTv.setText(EventDetail_BaseData_Standings);
                FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash");
                break;
        }
        // Example: with `nearNum2` = 15 and the fallback template, the middle box reads "近15场".
        near10Tv.setText(FILTER_TAG.replace("[n]",String.valueOf(nearNum1)));
        near15Tv.setText(FILTER_TAG.replace("[n]",String.valueOf(nearNum2)));
        near20Tv.setText(FILTER_TAG.replace("[n]",String.valueOf(nearNum3)));

        // Appends the "(筛选)" suffix to the title at text size 12.
        ViewUtil.Companion.appendSpan(titleTv,new TextSpanCreater.Builder(String.format("(%s)",EventDetail_BaseData_Filter))
                .setTextSize(12).build().create());

        // The divider takes the place row's visibility.
        line3.setVisibility(placeLL.getVisibility());

        gameAllTv.setOnClickListener(this);
        thisGameTv.setOnClickListener(this);
        placeAllTv.setOnClickListener(this);
        sameMainAndCustTv.setOnClickListener(this);
        near10Tv.setOnClickListener(this);
        near15Tv.setOnClickListener(this);
        near20Tv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        return v;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!StringUtils.isEmpty(filterText)){
            // The bar is escaped because `split` takes a regex; e.g. "全部赛事|相同主客|近15场" yields three
            // segments.
            String filters[] = filterText.split("\\|");
            gameAllTv.setChecked(hasTheText(FILTER_GAME_ALL,filters));
            thisGameTv.setChecked(hasTheText(FILTER_GAME_THIS,filters));
            placeAllTv.setChecked(hasTheText(FILTER_PLACE_ALL,filters));
            sameMainAndCustTv.setChecked(hasTheText(FILTER_PLACE_SAME,filters));
            // Confirm builds filterText from the stored ids, so they follow the restored boxes.
            setGameCheckId(thisGameTv.isChecked() ? R.id.thisGameTv : R.id.gameAllTv);
            setPlaceCheckId(sameMainAndCustTv.isChecked() ? R.id.sameMainAndCustTv : R.id.placeAllTv);
            // Boxes are matched by count, so two equal `nearNum` values would check two boxes.
            near10Tv.setChecked(nearCheckNum == nearNum1);
            near15Tv.setChecked(nearCheckNum == nearNum2);
            near20Tv.setChecked(nearCheckNum == nearNum3);
        }
    }

    @Override
    public void onDestroyView() {
        if(unbinder != null){
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Matches whole segments only, so a label never matches as part of a longer segment.
     */
    private boolean hasTheText(String theText,String[] filters){
        for(String text : filters){
            if(text.equals(theText)){
                return true;
            }
        }
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Ignores the call while the dialog is already added and visible, so repeated calls don't
        // add it twice.
        if(!isAdded() || isHidden()){
            super.show(manager, tag);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtil.i(TAG,"onDismiss");
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.gameAllTv:
            case R.id.thisGameTv:
                gameCheck(v.getId());
                break;
            case R.id.placeAllTv:
            case R.id.sameMainAndCustTv:
                placeCheck(v.getId());
                break;
            case com.eldebex.R.id.near10Tv:
                // The count is stored before `nearCheck` runs, because `nearCheck` tests it to
                // decide whether to update the boxes.
                setNearCheckNum(nearNum1);
                nearCheck((CheckBox) v,v.getId());
                break;
            case R.id.near15Tv:
                setNearCheckNum(nearNum2);
                nearCheck((CheckBox) v,v.getId());
                break;
            case R.id.near20Tv:
                setNearCheckNum(nearNum3);
                nearCheck((CheckBox) v,v.getId());
                break;
            case com.eldebex.R.id.confirmTv:
                // `performClick` runs this same `onClick` synchronously and sets `nearCheckNum` to
                // `nearNum1`, so after this step it is zero only when `nearNum1` is zero.
                if(nearCheckNum == 0){
                    near10Tv.performClick();
                }
                // Analytics events follow the stored ids; only `TYPE_RECENT` also reports the
                // count.
                if(type == TYPE_DIALOG.TYPE_HISTORY){
                    if(isCheckGameAll()){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_AllLeagues");
                    }else{
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_NowLeagues");
                    }
                    if(isCheckPlaceAll()){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_AllMatches");
                    }else{
                        FireBaseTools.getInstance().report("MatchDetail_TabData_HistoryClash_SameMatches");
                    }

                }else if(type == TYPE_DIALOG.TYPE_RECENT){
                    if(isCheckGameAll()){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_AllLeagues");
                    }else{
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_NowLeagues");
                    }
                    if(isCheckPlaceAll()){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_AllMatches");
                    }else{
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_SameMatches");
                    }
                    // Compares counts in order, so if two `nearNum` values are equal, the first
                    // matching event is reported.
                    if(nearCheckNum == nearNum1){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near10");
                    }else if(nearCheckNum == nearNum2){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near15");
                    }else if(nearCheckNum == nearNum3){
                        FireBaseTools.getInstance().report("MatchDetail_TabData_NearClash_Near20");
                    }
                }
                // Reached only when `nearCheckNum` is still 0 after the step above; otherwise the
                // three-part form is built, even for `TYPE_HISTORY`, whose count row is hidden.
                if(nearCheckNum == 0){//只有赛事和场地的筛选
                    filterText = String.format("%1$s|%2$s",isCheckGameAll() ? FILTER_GAME_ALL : FILTER_GAME_THIS,
                            isCheckPlaceAll() ? FILTER_PLACE_ALL : FILTER_PLACE_SAME
                    );
                } else {//有近10场/近15场/近20场的筛选
                    // Example: "this event" chosen, places left at all, and a count of 20 give
                    // "本赛事|全部场地|近20场" with fallback strings.
                    filterText = String.format("%1$s|%2$s|%3$s",isCheckGameAll() ? FILTER_GAME_ALL : FILTER_GAME_THIS,
                            isCheckPlaceAll() ? FILTER_PLACE_ALL : FILTER_PLACE_SAME,
                            FILTER_TAG.replace("[n]",String.valueOf(nearCheckNum))
                    );
                }
                // The listener runs before `dismiss`, with `filterText` and the check ids already
                // updated for it to read.
                if(filterCheckListener != null)
                    filterCheckListener.onChecked(this,type);
                dismiss();
                break;
        }
    }

    /**
     * These read the stored ids, not the box states; `onResume` and the click handlers keep the
     * two in step.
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

    /**
     * All three return false until a count box is clicked, because `nearCheckId` starts at 0.
     */
    public boolean isChecknear10() {
        return getNearCheckId() == com.eldebex.R.id.near10Tv;
    }
    public boolean isChecknear15() {
        return getNearCheckId() == R.id.near15Tv;
    }
    public boolean isChecknear20() {
        return getNearCheckId() == R.id.near20Tv;
    }
    //全部赛事+本赛事
    private void gameCheck(int resId){
        // Makes the two game boxes act as a radio pair: the clicked one is checked and the other
        // is cleared.
        setGameCheckId(resId);
        gameAllTv.setChecked(resId == R.id.gameAllTv);
        thisGameTv.setChecked(resId == R.id.thisGameTv);
    }
    //全部场地+相同主客
    private void placeCheck(int resId){
        setPlaceCheckId(resId);
        placeAllTv.setChecked(resId == R.id.placeAllTv);
        sameMainAndCustTv.setChecked(resId == R.id.sameMainAndCustTv);
    }
    //近10场+近15场+近20场
    private void nearCheck(CheckBox checkBox,int resId){
        setNearCheckId(resId);
        // When the count is 0 (a `nearNum` of 0), the boxes keep whatever state the click toggled.
        if(nearCheckNum > 0){//某项需要选中
            near10Tv.setChecked(resId == com.eldebex.R.id.near10Tv);
            near15Tv.setChecked(resId == R.id.near15Tv);
            near20Tv.setChecked(resId == R.id.near20Tv);
        }
    }
    /**
     * 筛选确认点击监听器
     */
    public interface FilterCheckListener {
        void onChecked(BaseDialogFragment dialogFragment, TYPE_DIALOG type);
    }



}
