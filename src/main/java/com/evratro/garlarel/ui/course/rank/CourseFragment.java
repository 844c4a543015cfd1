/*
 * Shows the list of league fixtures for one round, where the round is picked from labels that the
 * hosting activity supplies. setCurrentText copies those labels into stringList and aligns
 * cpt_turns and roundIndex with the activity's current label. getData asks the activity to load
 * labels if it has none, then calls getCourseData, which hands the request to the presenter or
 * reports a failure. Replies come back through refishData, which replaces the list only when the
 * returned round still equals cpt_turns. Pull-to-refresh, the empty-view retry, the round picker
 * and the previous and next buttons all end in getData.
 */
package com.evratro.garlarel.ui.course.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.course.rank.adapter.CourseAdapter;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.course.rank.bean.CourseBean;
import com.evratro.garlarel.ui.course.rank.contract.CourseContract;
import com.evratro.garlarel.ui.course.rank.presenter.CoursePresenter;
import com.evratro.garlarel.view.wheelview.WheeLviewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class CourseFragment extends CourseBaseFragment<CoursePresenter> implements CourseContract.View {
    @BindView(com.evratro.garlarel.R.id.listview_course)
    RecyclerView listviewCourse;
    @BindView(R.id.chosePoint)
    TextView chosePoint;
     @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
     @BindView(R.id.notView)
    NetDataView notView;
    /**
     * Backing list shared by reference with courseAdapter and notView; it is cleared and refilled
     * in place so both keep reading the same instance.
     */
    private List<CourseBean.Course> courseBeanList = new ArrayList<>();
    private CourseAdapter courseAdapter;
    /**
     * Round labels copied from the activity; when empty, all three round buttons only show a
     * no-data toast.
     */
    private  List<String> stringList=new ArrayList<>();
    /**
     * Label of the round being shown and requested; it is sent as the cpt_turns parameter and
     * compared with the round in each reply. It stays "1" until setCurrentText finds activity
     * labels.
     */
    private   String cpt_turns = "1";
    /**
     * Position of cpt_turns inside stringList, used to preselect the picker and as the base for
     * previous/next steps.
     */
    private int roundIndex=0;

    @Override
    public void showDialog() {

    }

    @Override
    public void reportFribase(long time) {
        // The access duration is reported as a Firebase event whose name is also the bundle key.
        Bundle bundle=new Bundle();
        bundle.putLong("Database_Football_Schedule_AccessDuration",time);
        FireBaseTools.getInstance().report("Database_Football_Schedule_AccessDuration",bundle);

    }

 @Override
    public void coloseDialog() {

    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        courseAdapter = new CourseAdapter(courseBeanList, getContext());
        listviewCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        listviewCourse.setAdapter(courseAdapter);
        // The divider colour is read from skin resources; this is the first decoration added, so
        // nightModelListener finds it at index 0 to recolour it.
        listviewCourse.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 25, 1));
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
        // Only pull-to-refresh is used; onLoadMore is empty, so load-more stays off.
        refreshLayout.setEnableLoadMore(false);
        // The empty view watches courseBeanList; its retry calls autoRefresh, which reaches
        // getData through onRefresh.
        notView.bindingParentViewAndDate(null, courseBeanList, new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) {
                refreshLayout.autoRefresh();
            }
        });
         // Syncing the round first lets the first request use the activity's current round instead
         // of the default "1" when labels already exist.
         setCurrentText();
        getData();
        return view;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_course;
    }
        /**
         * Callable from outside at any time; the null check covers calls made before the view is
         * bound, and any exception is only printed.
         */
        public void toRefreshLayout() {
        try {
            if (refreshLayout!=null){
                refreshLayout.autoRefresh();
            }
        } catch (Exception e) {
        e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The activity may change its round while this fragment is hidden, so the label and index
        // are re-synced each time it becomes visible.
        if (!hidden){
            setCurrentText();
        }
    }

    @Override
    public void setCurrentText() {
        stringList.clear();
        // With null or empty activity labels, stringList stays cleared and cpt_turns, roundIndex
        // and the label keep their old values.
        if(getPrentActivity().getPoints()!=null&&getPrentActivity().getPoints().size()>0){
            stringList.addAll(getPrentActivity().getPoints());
            chosePoint.setVisibility(View.VISIBLE);
            // An empty current label falls back to the first one: labels ["1","2","3"] with
            // current "" show "1", so cpt_turns becomes "1" and roundIndex becomes 0.
            chosePoint.setText("".equals(getPrentActivity().getCurrent())?stringList.get(0):getPrentActivity().getCurrent());
              //当前轮
            cpt_turns = chosePoint.getText().toString();
            // Linear scan; with duplicate labels the last match wins, and with no match roundIndex
            // keeps its previous value.
            for (int i=0;i<stringList.size();i++){
                if(stringList.get(i).equals(cpt_turns)){
                  this.roundIndex=i;
                }
            }
        }
    }


    @Override
    public void  getData(){
        // Null labels mean they were never loaded, so the activity is asked to fetch them; an
        // empty list shows the no-data text. In both cases the course request still runs with the
        // current cpt_turns.
        if(getPrentActivity().getPoints()==null){
            getPrentActivity().getTimeAndPoint();
        }else if(getPrentActivity().getPoints().size()==0){
            chosePoint.setVisibility(View.VISIBLE);
            chosePoint.setText(LgTools.getString("MT_NoData", "无数据"));
        }
        getCourseData();
    }

    @Override
    public void nightModelListener() {
        try {
            // Relies on the decoration at index 0 being the MyItemDecoration added in initView;
            // any exception here is ignored.
            if (listviewCourse.getItemDecorationCount()>0){
                MyItemDecoration myItemDecoration =  (MyItemDecoration)listviewCourse.getItemDecorationAt(0);
                myItemDecoration.setColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border));

            }
            if (courseAdapter!=null){
                courseAdapter.notifyDataSetChanged();
            }
           notView.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void refishBasketballData(List<CourseBean> courseBeanList, String points) {
        
    }

    @Override
    public void refishData(List<CourseBean.Course> courseBeanList, String points) {
        
        try {
            // Replies for a round the user has left are dropped. For example, if the user moves
            // from "3" to "4" while "3" loads, the "3" reply leaves the list as it is and does not
            // finish the refresh.
            if(points.equals(cpt_turns)){
                this.courseBeanList.clear();
                this.courseBeanList.addAll(courseBeanList);
                refreshLayout.finishRefresh();
                courseAdapter.notifyDataSetChanged();
            }
            // Scrolling to the top and updating the empty view happen for every reply, matching or
            // not.
            listviewCourse.scrollToPosition(0);
            notView.notifyDataSetChanged();
        } catch (Exception e) {
        }
        
    }
 

    @Override
    public void onFailt(int code, String msg) {

        try {
            // Stops the refresh indicator and lets the empty view show its retry state;
            // getCourseData also routes here when there is no sub-competition id.
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
            notView.notifyDataSetChanged();
        } catch (Exception e) {
        e.printStackTrace();
        }
    }


   private void getCourseData() {
        // A request is made only for a positive sub-competition id; otherwise it counts as a
        // failure with code 0 and an empty message.
        if(getPrentActivity().getSupp_id()>0){
            Map<String, Object> params = new HashMap<>();
            params.put("cmp_id", getPrentActivity().getCmp_id()); //赛事ID
            params.put("supp_id", getPrentActivity().getSupp_id()); // 子赛事ID
            params.put("cpt_turns", cpt_turns); // 当前轮次ID
            params.put("sport_type", 1);
            params.put("cup_or_league", 0); // 0联赛，1杯赛
            getPresenter().getCourse(params,cpt_turns);
        }else{
            onFailt(0,"");
        }

    }


   @OnClick({R.id.chosePoint, R.id.lastPoint, R.id.nextPoint})
    public void onViewClicked(View view) {
        // This guard covers all three buttons, because each of them indexes into stringList.
        if(stringList==null||stringList.size()==0){
            Toast.makeText(getContext(), LgTools.getString("MT_NoData", "无数据"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.chosePoint:
                try {
                    // Clamps an index left over from a longer label list before preselecting it in
                    // the picker.
                    if (roundIndex > stringList.size() - 1) {
                        roundIndex = 0;
                    }
                    WheeLviewDialog dialog = new WheeLviewDialog(getContext(), stringList, new WheeLviewDialog.WheeLviewOperationImp() {
                        @Override
                        public void item(int item) {
                            // The picked position becomes the new index and label, and that round
                            // is reloaded.
                            roundIndex = item;
                            cpt_turns = stringList.get(item);
                            chosePoint.setText(cpt_turns);
                            getData();
                        }
                    });

                    dialog.setChoseItem(roundIndex);
                    dialog.show();
                } catch (Exception e) {
                }

                break;

               case R.id.lastPoint:
                // Steps back and clamps into range: with 5 labels and roundIndex 7, the decrement
                // gives 6, which the second branch clamps to 4; from index 0 it stays at 0.
                if((--roundIndex)<=0){
                    roundIndex=0;
                }else if(roundIndex>stringList.size()-1){
                    roundIndex=stringList.size()-1;
                }
                cpt_turns = stringList.get(roundIndex);
                chosePoint.setText(cpt_turns);
                getData();
                break;

            case R.id.nextPoint:
                 // Steps forward; past the last label it stays on the last one, shows the no-data
                 // toast and still reloads that same round. For example, with 3 labels, index 2
                 // becomes 3 and is reset to 2.
                 if((++roundIndex)>=stringList.size()){
                    roundIndex=stringList.size()-1;
                    Toast.makeText(getContext(), LgTools.getString("MT_NoData", "无数据"), Toast.LENGTH_SHORT).show();
                }
               cpt_turns = stringList.get(roundIndex);
               chosePoint.setText(cpt_turns);
               getData();
                break;

        }

    }


}
