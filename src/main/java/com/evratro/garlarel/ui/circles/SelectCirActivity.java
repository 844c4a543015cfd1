/*
 * A two-pane screen for picking a single circle. Community data from the presenter fills a left
 * menu of groups, and a right list shows the circles of the chosen group. A successful load keeps
 * a separate copy in copyList, so every search starts from the full data. Each search rebuilds
 * filterList, refreshes the left menu, and keeps the chosen group or moves to one that still has
 * matches. A header shows the current choice, taken from the "chBean" extra. Clearing or skipping
 * the choice posts an empty CommunityCirBean on the EventBus.
 */
package com.evratro.garlarel.ui.circles;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.adapter.CirLeftMenuAdapter;
import com.evratro.garlarel.ui.circles.adapter.SelectCirlistAdapter;
import com.evratro.garlarel.ui.circles.presenter.CommunityPresenter;
import com.evratro.garlarel.ui.circles.presenter.pcallback.SelectCirCallBack;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.personal.activity.FeedbackActivity;
import com.evratro.garlarel.view.SearchBar;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 *     desc  : 选择圈子
 */
public class SelectCirActivity extends BaseActivity<CommunityPresenter> implements SelectCirCallBack.View{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.leftMenuRv)
    XRecycleView leftMenuRv;
    @BindView(R.id.rightMenuRv)
    XRecycleView rightMenuRv;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.logoIv)
    RoundedImageView logoIv;
    @BindView(R.id.seclectTv)
    TextView seclectTv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.noSeleteTv)
    TextView noSeleteTv;
    @BindView(R.id.noDataV)
    NetDataView noDataV;
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.seclectLL)
    LinearLayout seclectLL;


    private CirLeftMenuAdapter leftMenuadapter;
    private SelectCirlistAdapter cirListadapter;

    /**
     * This list is replaced on every successful load by a Gson round-trip copy of the loaded list.
     * search reads groups only from here.
     */
    private List<CommunityBean> copyList = new ArrayList<>();// 本地备份
    /**
     * Cleared and refilled by each search with one entry per group in copyList, in the same order.
     * Its indexes therefore line up with the left menu after setLeftMenu.
     */
    private List<CommunityBean> filterList = new ArrayList<>();// 搜索列过滤

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource that holds every view bound by SelectCirActivity_ViewBinding.
        return R.layout.activity_select_cir;
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.main_top_tab_color));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        titleBar.setTitleColor(SkinCompatResources.getColor(getContext(), R.color.post_title));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // The adapters are created here because setLeftMenu and setCirDatas skip their update
        // while an adapter is still null.
        leftMenuadapter = new CirLeftMenuAdapter(this);
        cirListadapter = new SelectCirlistAdapter(this);
        leftMenuRv.setAdapter(leftMenuadapter);
        rightMenuRv.setAdapter(cirListadapter);
        // A left menu click reads the group from the clicked view's tag and shows that group's
        // children in the right list.
        leftMenuadapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityBean bean = (CommunityBean) v.getTag();
                rightMenuRv.setAdapter(cirListadapter);
                setCirDatas(bean.getChild());
            }
        });
        // Both views share mainOnClickListener, which tells them apart by view id.
        noSeleteTv.setOnClickListener(mainOnClickListener);
        deleteIv.setOnClickListener(mainOnClickListener);
        // The header shows any incoming selection before the group data has arrived.
        initSelStatu();
        // The progress view stays up until onGetCommunitySuccess or onGetCommunityFaile hides it.
        showProgress("",15);
        getPresenter().getCommunityData(1);
        noDataV.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(),R.color.white));
        // mainOnClickListener is passed here too, and its tipsTv case opens FeedbackActivity.
        ViewUtil.Companion.setTextViewStyleAndOnClick(this,tipsTv,"【意见反馈】", Color.parseColor("#2877FF"),-1,-1,false,mainOnClickListener);
        searchBar.setHint("圈子或话题名称");
        // The text handed to onAutoSearching is the search query, even though the parameter is
        // named openId.
        searchBar.setAutoSearchListener(new SearchBar.AutoSearchListener() {
            @Override
            public void onAutoSearching(String openId) {
                search(openId);
            }
        });
    }

    private void search(final String openId) {
        // The work is posted to the search bar's queue, so the lists and views change on the UI
        // thread after the current callback returns.
        searchBar.post(new Runnable() {
            @Override
            public void run() {
                try {
                    filterList.clear();
                    if (!StringUtils.isEmpty(openId)) {
                        // The search text is quoted before it is compiled, so characters such
                        // as "(" or "*" are matched literally.
                        Pattern p = Pattern.compile(Pattern.quote(openId));
                        // Each group is cloned and given only its matching children. Groups with
                        // no match stay in the list with an empty child list. Example: copyList
                        // holds A with 3 circles and B with 2; a query matching one circle of B
                        // gives A with 0 and B with 1.
                        for (CommunityBean item : copyList){
                            CommunityBean itemClone = JavaUtil.modelAconvertoB(item, CommunityBean.class);
                            List<CommunityCirBean> filterChildList = new ArrayList<>();
                            for (CommunityCirBean child : item.getChild()) {
                                // Whether a circle matches is decided by CommunityCirBean.match
                                // using the quoted pattern.
                                if (child.match(p)) filterChildList.add(child);
                            }
                            itemClone.setChild(filterChildList);
                            filterList.add(itemClone);
                        }
                    } else {
                        // With an empty query, filterList holds the same group objects as
                        // copyList, unfiltered.
                        filterList.addAll(copyList);
                    }
                    setLeftMenu(filterList);
                    // getPosition returns a group index that has circles, or -1 when nothing can
                    // be shown.
                    int possion = getPosition();
                    if (possion >= 0) {
                        noDataV.setVisibility(View.GONE);
                        tipsTv.setVisibility(View.GONE);
                        leftMenuadapter.setChosePosition(possion);
                        setCirDatas(filterList.get(possion).getChild());
                    } else {
                        // When nothing matches, the no-data view and the feedback tip appear, and
                        // the right list is not updated.
                        noDataV.setVisibility(View.VISIBLE);
                        noDataV.showNoDataView(false);
                        tipsTv.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The chosen group is kept if it has circles; otherwise the first non-empty group is picked.
     * Example: with A(0), B(1), a choice of 1 stays 1 and a choice of 0 becomes 1. The result is
     * -1 when filterList is empty, when the choice is negative, or when every group is empty.
     */
    private int getPosition() {
        // 先检查，选中的position 有没内容，有，则不动，没，找到另一个加有，若没有，都没内容，则不显示内容
        if (filterList.size() <= 0 || leftMenuadapter.getChosePosition() < 0) return -1;
        if (filterList.get(leftMenuadapter.getChosePosition()).getChild().size() > 0) return leftMenuadapter.getChosePosition();
        for (CommunityBean fBean : filterList) {
            if (fBean.getChild().size() > 0) return filterList.indexOf(fBean);
        }
        return -1;
    }

    private void initSelStatu() {
        // The header is filled in only when the caller passed a "chBean" extra.
        if (getIntent().hasExtra("chBean")) {
            CommunityCirBean selBean = getIntent().getExtras().getParcelable("chBean");
            setSelUI(selBean);
        }
    }

    private void setSelUI(CommunityCirBean bean) {
        // A null bean or an id of 0 counts as no selection. The header then shows grey prompt text
        // with the logo and delete icon hidden.
        if (bean == null || bean.getId() == 0) {
            logoIv.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
            seclectTv.setText("只能选择一个圈子");
            logoIv.setImageResource(R.mipmap.icon_defual_ballteam);
            seclectTv.setTextColor(Color.parseColor("#999999"));
            seclectLL.setBackground(null);
        } else {
            seclectTv.setText(bean.getCircle_name());
            logoIv.setVisibility(View.VISIBLE);
            // Glide loads the circle icon, falling back to the default team icon.
            ImageLoaderHelper.loadImageByGlide(logoIv, bean.getCircle_icon(),R.mipmap.icon_defual_ballteam,null);
            deleteIv.setVisibility(View.VISIBLE);
            seclectTv.setTextColor(Color.parseColor("#2877FF"));
            seclectLL.setBackgroundResource(R.drawable.bg_tag);
        }
    }

    public void setLeftMenu(List<CommunityBean> communityBeans) {
        if (leftMenuadapter != null) leftMenuadapter.setData(communityBeans);
    }

    public void setCirDatas(List<CommunityCirBean> cirBeans) {
        if (cirListadapter != null) cirListadapter.setData(cirBeans);
    }

    /**
     * Handles the delete icon, the no-selection text and the feedback tip, chosen by view id.
     */
    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.noSeleteTv:
                case R.id.deleteIv:
                    // Both branches post an empty CommunityCirBean. Delete then resets the header
                    // and keeps the screen open, while the no-selection text closes the screen.
                    if (v.getId() == R.id.deleteIv) {
                        EventBus.getDefault().post(new CommunityCirBean());
                        setSelUI(null);
                    } else {
                        EventBus.getDefault().post(new CommunityCirBean());
                        finish();
                    }
                    break;
                case R.id.tipsTv:
                    OpenLoginActivity(FeedbackActivity.class);
                    break;
            }
        }
    };

    @Override
    public void onGetCommunitySuccess(int requestCode, String msg, Object data) {
        hideProgress();
        Gson gson = new Gson();
        // Serializing data and parsing it back gives copyList its own objects, apart from the list
        // handed to the adapters.
        copyList = gson.fromJson(gson.toJson(data), new TypeToken<List<CommunityBean>>(){}.getType());
        // The cast assumes the presenter delivered a List<CommunityBean>.
        List<CommunityBean> list = (List<CommunityBean>) data;
        setLeftMenu(list);
        // The first group's circles are shown on load; an empty list leaves the right list
        // unchanged.
        if (list.size() > 0) setCirDatas(list.get(0).getChild());
    }

    @Override
    public void onGetCommunityFaile(int requestCode, String msg) {
        // A failure only hides the progress view; the lists keep whatever they held.
        hideProgress();
    }
}
