/*
 * Shows one of four child pages (points, player, team, schedule) under a season picker, and keeps
 * the selected season's state for callers to read. initView runs initdata, which asks the
 * presenter for the season list using cmp_id and opens the last shown page, or the points page the
 * first time. The season list comes back through setRound: it refills the season labels and their
 * values, selects the first season and has the visible child page refresh. Picking a season in the
 * wheel dialog does the same for the chosen index. The values are read back through
 * getCurrentTime, getPoints, getCurrent and getSupp_id.
 */
package com.evratro.garlarel.ui.course.rank.viewpager;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.FireBaseTools;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.ui.course.database.details.BaseketBallContract;
import com.evratro.garlarel.ui.course.rank.CastrolFragment;
import com.evratro.garlarel.ui.course.rank.CourseBaseFragment;
import com.evratro.garlarel.ui.course.rank.CourseFragment;
import com.evratro.garlarel.ui.course.rank.PointsKnockoutFragment;
import com.evratro.garlarel.ui.course.rank.TeamFragment;
import com.evratro.garlarel.ui.course.rank.bean.CourseCountBean;
import com.evratro.garlarel.ui.course.rank.presenter.CourseMainPresenter;
import com.evratro.garlarel.view.wheelview.WheeLviewDialog;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 赛程主台
 * </pre>
 */
public class CourseMainFragment extends BaseFragment<CourseMainPresenter> implements BaseketBallContract.View {
    //左侧时间
    private String currentTime = "20";
    //每个时间和点数对应的赛季轮数
    private List<CourseCountBean> timeList = new ArrayList<>();
    @BindView(R.id.cousre_time_tv)
    TextView cousreTimeTv;
    @BindView(com.evratro.garlarel.R.id.cousre_tv)
    RadioButton cousreTv;
    //选中的时间下标
    private int choseItem;
    //时间
    private List<String> times = new ArrayList<>();
    //点数
    private List<String> points = new ArrayList<>();
    /**
     * Competition id sent in the season request, used as is unless the constructor or setCmp_id
     * replaces it.
     */
    private int cmp_id = 46;
    private String name = "";
    private CourseBaseFragment currentFragment;
    /**
     * Tag of the child page shown last; empty means none has been shown yet, so initdata falls
     * back to "POINTS".
     */
    private String COURSE = "";//当前显示的子页面标签
    /**
     * Value for the selected season: its getCurrent, or in the picker the first entry of its num
     * list when that is blank.
     */
    private String current = "";//正在进行的赛季，默认执行的是这个
    private int supp_id;//赛季id
    private int is_special;
    /**
     * Only the four-argument constructor sets this; it is exposed through isFristToRefresh.
     */
    private boolean fristToRefresh = true;

    public CourseMainFragment() {
    }

    /**
     * When the system recreates a fragment it uses the no-argument constructor, so these values
     * fall back to their defaults unless the setters are called again.
     */
    public CourseMainFragment(int cmp_id, String name, int is_special, boolean fristToRefresh) {
        this.cmp_id = cmp_id;
        this.name = name;
        this.is_special = is_special;
        this.fristToRefresh = fristToRefresh;
    }

    public void setCmp_id(int cmp_id) {
        this.cmp_id = cmp_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_special(int is_special) {
        this.is_special = is_special;
    }

    /**
     * 数据初始化
     */
    public void initdata() {
        // setRound later calls methods on currentFragment, and replaceFragment assigns it right
        // after this request is sent.
        getTimeAndPoint();
        replaceFragment(COURSE.length() == 0 ? "POINTS" : COURSE);
        // The parent must be a CourseViewPagerFragment or the cast throws; the listener it gets
        // does nothing.
        CourseViewPagerFragment courseViewPagerFragment = ((CourseViewPagerFragment) getParentFragment());
        courseViewPagerFragment.setViewPagerListener(new CoursePagerListenner() {
            @Override
            public void currentPage(int page, String name) {
            }
        });
    }

    public TextView getTimeView() {
        // Looks the label up in contentView by id, so it returns the same view bound to
        // cousreTimeTv.
        return contentView.findViewById(R.id.cousre_time_tv);
    }

    @Override
    public View initView(View rootView, Bundle bundle) {
        // initdata runs every time the view is built, so each rebuild sends a new season request
        // and reopens the page named by COURSE.
        initdata();
        return rootView;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_course_base;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailt(int code, String msg) {
    }

    @Override
    public void showSuccess(int code, String msg) {
    }

    /**
     * Hides the current child, then shows the child for the tag, creating it if needed, and
     * reports an analytics event for that page.
     */
    private void replaceFragment(String flage) {
        if (currentFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .hide(currentFragment).commitAllowingStateLoss();
        }
        // Looking the child up by tag reuses an existing child, so switching back shows it with
        // its state rather than a new instance.
        currentFragment = (CourseBaseFragment) getChildFragmentManager().findFragmentByTag(flage);
        if (currentFragment == null) {
            switch (flage) {
                case "COURSE":
                    currentFragment = new CourseFragment();
                    break;
                case "CASTROL":
                    currentFragment = new CastrolFragment();
                    break;
                case "TEAM":
                    currentFragment = new TeamFragment();
                    break;
                case "POINTS":
                    currentFragment = new PointsKnockoutFragment();
                    break;
            }
            // Added with the tag as its name so the lookup above finds it on the next switch;
            // commitAllowingStateLoss does not throw once state is saved.
            getChildFragmentManager().beginTransaction()
                    .add(com.evratro.garlarel.R.id.course_base_fragment_lay,
                            currentFragment, flage)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .show(currentFragment)
                    .commitAllowingStateLoss();
        }
        // Kept so that rebuilding the view reopens this same page.
        COURSE = flage;
        if (flage == "POINTS") {
            FireBaseTools.getInstance().report("Database_Top_Point");
        } else if (flage == "COURSE") {
            FireBaseTools.getInstance().report("Database_Schedule");
        } else if (flage == "CASTROL") {
            FireBaseTools.getInstance().report("Database_Top_Player");
        } else {
            FireBaseTools.getInstance().report("Database_Top_Team");
        }
    }

    @OnClick({com.evratro.garlarel.R.id.castrol_tv, R.id.cousre_time_tv, com.evratro.garlarel.R.id.cousre_tv,
            com.evratro.garlarel.R.id.team_tv, R.id.points_tv})
    public void onViewClicked(View view) {
        // The four page buttons switch child pages; the time label opens the season picker.
        switch (view.getId()) {
            case R.id.points_tv:
                replaceFragment("POINTS");
                break;
            case com.evratro.garlarel.R.id.castrol_tv:
                replaceFragment("CASTROL");
                break;
            case com.evratro.garlarel.R.id.team_tv:
                replaceFragment("TEAM");
                break;
            case com.evratro.garlarel.R.id.cousre_tv:
                replaceFragment("COURSE");
                break;
            case R.id.cousre_time_tv:
                try {
                    // With no seasons loaded yet, a localized "no data" toast is shown instead of
                    // the dialog.
                    if (times.size() > 0) {
                        final WheeLviewDialog wheeLviewDialog = new WheeLviewDialog(getContext(), times, new WheeLviewDialog.WheeLviewOperationImp() {
                            @Override
                            public void item(int item) {
                                // Index kept so the next dialog opens on it through setChoseItem.
                                choseItem = item;
                                currentTime = times.get(item);
                                cousreTimeTv.setText(currentTime);
                                // points always holds the chosen season's num list, and stays
                                // empty when that list is null.
                                points.clear();
                                if (timeList.get(item).getNum() != null) {
                                    points.addAll(timeList.get(item).getNum());
                                }
                                //正在进行的执行再服务端就直接传空,最开始如果没有正在执行默认执行的第一个
                                current = timeList.get(item).getCurrent();
                                // Example: getCurrent "" with num ["A", "B"] sets current to "A";
                                // with an empty or null num it stays "".
                                if (current.trim().length() == 0) {
                                    if (timeList.get(item).getNum() != null && timeList.get(item).getNum().size() > 0) {
                                        current = timeList.get(item).getNum().get(0);
                                    }
                                }
                                setSupp_id(timeList.get(item).getSupp_id());
                                // Only after all the state is updated is the visible child told to
                                // refresh its text and reload.
                                currentFragment.setCurrentText();
                                currentFragment.getData();
                            }
                        });
                        wheeLviewDialog.setChoseItem(choseItem);
                        wheeLviewDialog.show();
                    } else {
                        Toast.makeText(getActivity(), LgTools.getString("MT_NoData", "暂无数据"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setRound(List<CourseCountBean> timeList) {
        try {
            // Copies the entries into this fragment's own list and builds times from each entry's
            // getYear, keeping both lists the same size and order.
            this.timeList.clear();
            this.timeList.addAll(timeList);
            times.clear();
            for (int i = 0; i < this.timeList.size(); i++) {
                times.add(this.timeList.get(i).getYear());
            }
            // An empty result leaves the label, points and child page as they were; otherwise the
            // first season is selected and current takes its getCurrent without the picker's
            // fallback.
            if (times.size() > 0) {
                cousreTimeTv.setText(times.get(0));
                currentTime = times.get(0);
                current = this.timeList.get(0).getCurrent();
                choseItem = 0;
                points.clear();
                if (this.timeList.get(0).getNum() != null) {
                    points.addAll(this.timeList.get(0).getNum());
                }
                setSupp_id(this.timeList.get(0).getSupp_id());
                currentFragment.setCurrentText();
                currentFragment.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    /**
     * 左侧时间
     */
    public String getCurrentTime() {
        return currentTime;
    }

    public int getCmp_id() {
        return cmp_id;
    }

    public String getName() {
        return name;
    }

    /**
     * 右侧点数
     */
    public List<String> getPoints() {
        // Returns the live list, which is cleared and refilled on each season change, so a caller
        // holding it sees new values.
        return points;
    }

    /**
     * 根据右侧选择的赛季id转成的正在执行的赛季id
     */
    public String getCurrent() {
        return current;
    }

    //    获取赛季轮数的接口
    public void getTimeAndPoint() {
        // Request body is JSON with cmp_id and a fixed sport_type of 1, built with the base
        // class's gson.
        Map<String, Object> dateMap = new HashMap<>();
        dateMap.put("cmp_id", cmp_id);
        dateMap.put("sport_type", 1);
        getPresenter().getHowManyTimes(gson.toJson(dateMap));
    }

    public void setSupp_id(int supp_id) {
        this.supp_id = supp_id;
    }

    public int getSupp_id() {
        return supp_id;
    }

    public boolean isFristToRefresh() {
        return fristToRefresh;
    }
}
