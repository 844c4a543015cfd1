/*
 * Shows a competition's knockout points table in an expandable list with pull to refresh. A
 * refresh, whether automatic at start, from pulling, or from the empty-state retry, runs getData,
 * which asks the presenter for knockout points; the presenter answers through refishKnockoutData
 * or onFailt. refishKnockoutData copies the response into the single PointsKnockoutBean the
 * adapter was built with. It then expands every group, builds legend views in setRule, places them
 * in the footer in setFootView, and adds a league header when there are eighth finals. Group
 * clicks are swallowed, so the list stays fully expanded.
 */
package com.evratro.garlarel.ui.course.rank;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.modulelanguage.impl.LgTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.course.rank.adapter.CoursePointsKnockoutAdapter;
import com.evratro.garlarel.ui.course.rank.bean.CoursePointsBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsKnockoutBean;
import com.evratro.garlarel.ui.course.rank.bean.PointsLeagueBean;
import com.evratro.garlarel.ui.course.rank.contract.PointsContract;
import com.evratro.garlarel.ui.course.rank.presenter.CoursePointsLeagueHeadTools;
import com.evratro.garlarel.ui.course.rank.presenter.PointsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class PointsKnockoutFragment extends CourseBaseFragment<PointsPresenter> implements PointsContract.View {


    @BindView(com.eldebex.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(com.eldebex.R.id.notView)
    NetDataView notView;

    @BindView(com.evratro.garlarel.R.id.listview_course_knockout_point)
    MyListView listviewCourseKnockoutPoint;




    private CoursePointsKnockoutAdapter coursePointsAdapter;
    /**
     * The adapter is constructed with this instance, so refishKnockoutData copies response fields
     * into it rather than replacing it.
     */
    private PointsKnockoutBean pointsKnockoutBean = new PointsKnockoutBean();

    private View playoffsGrupView;

    @BindView(com.evratro.garlarel.R.id.group_name)
    TextView groupName;

    @BindView(com.evratro.garlarel.R.id.group_lay)
    RelativeLayout groupLay;

    /**
     * Legend entries rebuilt by setRule and attached to the footer by setFootView, which is why
     * setRule has to run first.
     */
    private List<View> courseTypeView = new ArrayList<>();
    private int     firstVisibleItem = -1;
    @BindView(R.id.fenzusai_group_name_tv)
    TextView fenzusaiGroupNameTv;
    @BindView(R.id.fenzusai_group_layout)
    LinearLayout fenzusaiGroupLayout;


    /**
     * Null until a league header is inflated; refishKnockoutData replaces it on each refresh that
     * shows a header.
     */
    View headView=null;
    private CoursePointsLeagueHeadTools coursePointsLeagueHeadTools;


    /**
     * Inflated once by setFootView and reused afterwards; each call only refills its content.
     */
    View footView=null;

    /**
     * Durations below 50 are dropped. For example, 49 sends nothing, while 50 is reported under
     * the access-duration key.
     */
    @Override
    public void reportFribase(long tims) {
        if(tims < 50) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("Database_Football_Top_Point_AccessDuration",tims);
        FireBaseTools.getInstance().report("Database_Football_Top_Point_AccessDuration",bundle);

    }

    @Override
    public View initView(View root, Bundle savedInstanceState) {
        // Clearing both views makes setFootView inflate a fresh footer for the list bound in this
        // call, instead of reusing one from an earlier list.
        headView=null;
        footView=null;

        coursePointsAdapter=new CoursePointsKnockoutAdapter(pointsKnockoutBean,getContext());

        listviewCourseKnockoutPoint.setAdapter(coursePointsAdapter);
        // Returning true marks the click as handled, so the list never collapses a group on tap;
        // together with expandGroup, every group stays open.
        listviewCourseKnockoutPoint.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;

            }
        });


        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        // Only pull-to-refresh is used; the table arrives whole, with no paging.
        refreshLayout.setEnableLoadMore(false);

        // The retry click goes through autoRefresh, so it follows the same onRefresh to getData
        // path as a pull.
        notView.bindingParentViewAndDate(listviewCourseKnockoutPoint, pointsKnockoutBean.groupList, new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // The first load is started here through the refresh listener rather than by calling
        // getData directly, so the refresh indicator is shown.
        refreshLayout.autoRefresh();
        return root;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_course_points_knockout;
    }

    @Override
    public  void getData(){
        getPointsData();
    }
    /**
     * Redraws rows with the current skin colours and recolours the group title row; any exception
     * is swallowed so a skin change cannot crash the fragment.
     */
    @Override
    public void nightModelListener() {
        try {
            if (coursePointsAdapter != null) {
                coursePointsAdapter.notifyDataSetChanged();
            }
            refreshFenzusaiGroupLayout();
        }catch (Exception e){ }
    }



    /**
     * The request is sent only when the parent's supp_id is positive. Otherwise the refresh is
     * ended at once and notView is updated from the current data, since no callback will arrive.
     */
    private void getPointsData(){
        if(getPrentActivity().getSupp_id() > 0) {
            Map<String, Object> pointsParam = new HashMap<>();
            pointsParam.put("cmp_id", getPrentActivity().getCmp_id());
            pointsParam.put("supp_id", getPrentActivity().getSupp_id());
            pointsParam.put("sport_type", 1);
            getPresenter().getKnockoutPoints(pointsParam);
        }else{
            notView.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showSuccess(int requestCode, String msg) {

    }
    @Override
    public void onFailt(int code, String msg) {
        // refreshLayout is null-checked because the binding's unbind sets it to null, and a late
        // failure callback would otherwise throw.
        try {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            notView.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public void refishLeagueData(List<PointsLeagueBean> data) {

    }

    /**
     * Every step runs inside one try, so an exception stops the rest of the update, including the
     * header handling.
     */
    @Override
    public void refishKnockoutData(PointsKnockoutBean data) {
        try {
            // cmp_id is taken from the parent activity, not from the response.
            pointsKnockoutBean.cmp_id=getPrentActivity().getCmp_id();
            pointsKnockoutBean.knockout=data.knockout;
            pointsKnockoutBean.setGroup_competition(data.getGroup_competition());
            pointsKnockoutBean.setQualification(data.getQualification());
            pointsKnockoutBean.setQualifying(data.getQualifying());
            pointsKnockoutBean.setRule(data.getRule());
            pointsKnockoutBean.setLeague_type(data.league_type);
            pointsKnockoutBean.setSort_group(data.getSort_group());
            refreshLayout.finishRefresh();
            // Invalidating, rather than just notifying, makes the list drop its cached group state
            // before expandGroup reopens the groups.
            coursePointsAdapter.notifyDataSetInvalidated();
            notView.notifyDataSetChanged();

            // The scroll to the top is posted 100 ms later, so it runs after the list has handled
            // the invalidation.
            listviewCourseKnockoutPoint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        listviewCourseKnockoutPoint.setSelection(0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },100);
            expandGroup();
            // setRule fills courseTypeView and the adapter's position counts; setFootView reads
            // courseTypeView, so it must come after.
            setRule(pointsKnockoutBean.getRule());
            setFootView(pointsKnockoutBean.getRule());

            refreshFenzusaiGroupLayout();

            // The header is shown only when league_type is 1 and eighth finals exist; in every
            // other case any earlier header is removed.
            if(pointsKnockoutBean.league_type==1){
                if(pointsKnockoutBean.knockout!=null&&pointsKnockoutBean.knockout.eighth_finals!=null){
                    // Removing the previous header first keeps repeated refreshes from stacking
                    // headers. The count check then adds the new one only when no header is left.
                    listviewCourseKnockoutPoint.removeHeaderView(headView);
                    headView= LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_point_league_head,listviewCourseKnockoutPoint,false);
                    if( listviewCourseKnockoutPoint.getHeaderViewsCount()==0) {
                        listviewCourseKnockoutPoint.addHeaderView(headView);
                    }

                    if(coursePointsLeagueHeadTools== null) {
                        coursePointsLeagueHeadTools=new CoursePointsLeagueHeadTools();
                    }
                    // data.knockout is the same object just copied into the bean, so the header
                    // shows this response.
                    coursePointsLeagueHeadTools.initHeadView((LinearLayout) headView.findViewById(R.id.league_head_lay),getBaseActivity(),data.knockout);

                }else{
                    listviewCourseKnockoutPoint.removeHeaderView(headView);
                }
            }else{
                listviewCourseKnockoutPoint.removeHeaderView(headView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void refreshFenzusaiGroupLayout() {
        // League type 0 shows the group title row with the localized rank label; every other type
        // hides it.
        if(pointsKnockoutBean.league_type==0){
            fenzusaiGroupLayout.setVisibility(View.VISIBLE);
            fenzusaiGroupLayout.setBackgroundColor(SkinCompatResources.getColor(getBaseActivity(), R.color.white));
            fenzusaiGroupNameTv.setText(LgTools.getString("DataBank_Rank","排名"));
        }else {
            fenzusaiGroupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only adds the footer when the list has none yet. Each call then swaps the legend children
     * for the current courseTypeView and shows the rule text only when a rule is given.
     */
    private void setFootView(CoursePointsBean.Rule rule) {
        if(footView==null){
            footView=LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_course_points_foot,listviewCourseKnockoutPoint,false);
            if( listviewCourseKnockoutPoint.getFooterViewsCount()==0) {
                listviewCourseKnockoutPoint.addFooterView(footView);
            }
        }
        LinearLayout courseTypeLayout=footView.findViewById(R.id.course_type_lay);
        TextView ruleTv=footView.findViewById(R.id.rule_tv);
        View ruleBorder=footView.findViewById(R.id.ruleBorder);
        footView.setOnClickListener(null);
        // Clearing first detaches the previous legend views, so re-adding the same views on a
        // later call does not fail because they already have a parent.
        courseTypeLayout.removeAllViews();
        for(int i=0;i<courseTypeView.size();i++){
            courseTypeLayout.addView(courseTypeView.get(i));
        }
        courseTypeLayout.invalidate();
        // An empty legend, for example after setRule failed on a null rule, hides the legend row
        // entirely.
        if(courseTypeView.size()>0){
            courseTypeLayout.setVisibility(View.VISIBLE);
        }else {
            courseTypeLayout.setVisibility(View.GONE);
        }
        // With a null rule, ruleTv keeps its old text but its border is hidden.
        if(rule!=null) {
            ruleTv.setText(rule.getData());
            ruleBorder.setVisibility(View.VISIBLE);
        }else {
            ruleBorder.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurrentText() {

    }

    /**
     * 显示列表类型信息
     */
    public void setRule(CoursePointsBean.Rule rule){
        try {
            courseTypeView.clear();
            for(int i=0;i<rule.getList().size();i++){
                CoursePointsBean.Rule.CourseType courseType=rule.getList().get(i);
                GradientDrawable drawable=new GradientDrawable();
                // The size is 20 by 20 pixels.
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                drawable.setSize(20,20);
                if(courseType.getPosition()==1){
                    coursePointsAdapter.fristCount=courseType.getNum();
                    drawable.setColor(Color.parseColor("#F84444"));
                } else if(courseType.getPosition()==2){
                    coursePointsAdapter.secondCount=courseType.getNum();
                    drawable.setColor(Color.parseColor("#FFAD20"));
                } else if(courseType.getPosition()==3){
                    coursePointsAdapter.thirdCount=courseType.getNum();
                    drawable.setColor(Color.parseColor("#CCCCCC"));
                } else if(courseType.getPosition()==4){
                    coursePointsAdapter.fourthCount=courseType.getNum();
                    drawable.setColor(Color.parseColor("#32BB0A"));
                }
                TextView textView=new TextView(getBaseActivity());
                LinearLayout.LayoutParams paramsText=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each entry after the first gets a 30 px left margin and a zero-width spacer
                // before it. For example, three types give text, spacer, text, spacer, text, which
                // is five views.
                if(i!=0) {
                    paramsText.leftMargin = 30;
                    View viewLine=new View(getBaseActivity());
                    LinearLayout.LayoutParams paramsLine=new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT);
                    viewLine.setLayoutParams(paramsLine);
                    courseTypeView.add(viewLine);
                }
                textView.setLayoutParams(paramsText);
                textView.setTextColor(SkinCompatResources.getColor(getBaseActivity(), R.color.course_point_rult_color));
                textView.setTextSize(10);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//设置左图标
                textView.setCompoundDrawablePadding(10);
                textView.setText(courseType.getName());
                courseTypeView.add(textView);

            }
            // Redraws the rows so the adapter applies the new position counts.
            coursePointsAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Expands every group the adapter currently reports. It is called after the adapter is
     * invalidated so the counts match the new data.
     */
    private void expandGroup(){
        try {
            int groupCount=coursePointsAdapter.getGroupCount();
            for(int i=0;i<groupCount;i++){
                listviewCourseKnockoutPoint.expandGroup(i);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
