/*
 * A bottom dialog where the user picks one circle from a two-level list: categories in the left
 * menu, and the circles of the chosen category in the right list. initData binds the views, builds
 * both adapters, shows the circle passed through the Builder, then requests the data. When the
 * data arrives, a Gson copy is kept in copyList and the live list fills both menus. Each search
 * rebuilds filterList from copyList and uses getPosition to pick which category to show. Clearing
 * the selection or choosing no circle posts an empty CommunityCirBean on EventBus.
 */
package com.evratro.garlarel.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lamfire.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.Utils;
import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.circles.adapter.CirLeftMenuAdapter;
import com.evratro.garlarel.ui.circles.adapter.SelectCirlistAdapter;
import com.evratro.garlarel.ui.circles.response.CommunityBean;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.personal.activity.FeedbackActivity;
import com.evratro.garlarel.view.SearchBar;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * description：选择圈子拍底层级别
 */
public class SelectCirDialogFm extends BaseDialogFragment {

    private static final String TAG = SelectCirDialogFm.class.getSimpleName();

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(com.evratro.garlarel.R.id.logoIv)
    RoundedImageView logoIv;
    @BindView(com.evratro.garlarel.R.id.seclectTv)
    TextView seclectTv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(com.evratro.garlarel.R.id.seclectLL)
    LinearLayout seclectLL;
    @BindView(com.evratro.garlarel.R.id.noSeleteTv)
    TextView noSeleteTv;
    @BindView(com.evratro.garlarel.R.id.line3)
    View line3;
    @BindView(com.evratro.garlarel.R.id.leftMenuRv)
    XRecycleView leftMenuRv;
    @BindView(com.evratro.garlarel.R.id.rightMenuRv)
    XRecycleView rightMenuRv;
    @BindView(com.evratro.garlarel.R.id.noDataV)
    NetDataView noDataV;
    @BindView(com.evratro.garlarel.R.id.tipsTv)
    TextView tipsTv;
    @BindView(com.nn.guide.R.id.titleBar)
    TitleBar titleBar;

    /**
     * Set in initData by ButterKnife and released in onDestroyView; it stays null if initData
     * never ran.
     */
    Unbinder unbinder;
    private SelectCirlistAdapter cirListadapter;
    private CirLeftMenuAdapter leftMenuadapter;
    /**
     * Unfiltered source for search, filled from the server response in getCommunityData; search
     * reads it but never changes it.
     */
    private List<CommunityBean> copyList = new ArrayList<>();
    /**
     * Rebuilt on every search and handed to the left menu, so getPosition's indexes refer to this
     * list.
     */
    private List<CommunityBean> filterList = new ArrayList<>();

    /**
     * Shared by deleteIv, noSeleteTv and the feedback link in tipsTv; an empty CommunityCirBean
     * tells EventBus subscribers that no circle is selected.
     */
    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Keeps the dialog open and resets the header to the no-selection hint.
                case R.id.deleteIv://删除选中圈子
                    EventBus.getDefault().post(new CommunityCirBean());
                    setSelUI(null);
                    break;
                case com.evratro.garlarel.R.id.noSeleteTv://不选择圈子
                    EventBus.getDefault().post(new CommunityCirBean());
                    dismiss();
                    break;
                case com.evratro.garlarel.R.id.tipsTv://意见反馈
                    ((BaseActivity) requireActivity()).OpenLoginActivity(FeedbackActivity.class);
                    break;
            }
        }
    };
    /**
     * Null when the system recreates the fragment through the no-argument constructor.
     */
    private Builder mBuilder;

    /**
     * Carries the circle that is already selected into the dialog; build hands it to the
     * constructor.
     */
    public static class Builder{
        private CommunityCirBean selectCirBean;

        public Builder setSelectCirBean(CommunityCirBean selectCirBean) {
            this.selectCirBean = selectCirBean;
            return this;
        }

        public SelectCirDialogFm build() {
            return new SelectCirDialogFm(this);
        }
    }

    /**
     * Used by the system when it recreates the fragment. mBuilder stays null, so initSelStatu
     * shows no selection.
     */
    public SelectCirDialogFm() {
    }

    /**
     * initSelStatu reads the builder's selectCirBean during initData.
     */
    public SelectCirDialogFm(Builder builder) {
        mBuilder=builder;
    }

    @Override
    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "SelectCirDialogFm");
    }

    @Override
    public int getCloseBtnId() {
        // Uses the title bar's left view, the same view whose onLeftClick dismisses the dialog, so
        // it needs the views already bound.
        return titleBar.getLeftView().getId();
    }

    @Override
    public String getLocation() {
        return "BOTTM";
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.activity_select_cir;
    }

    @Override
    public View initData(View contentView) {
        // Binding has to come first, because every later step uses the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        titleBar.setTitleColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.post_title));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                dismiss();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        leftMenuadapter = new CirLeftMenuAdapter(requireActivity());
        // A click in the right list only dismisses the dialog here.
        cirListadapter = new SelectCirlistAdapter(requireActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        leftMenuRv.setAdapter(leftMenuadapter);
        rightMenuRv.setAdapter(cirListadapter);

        // Each left row carries its CommunityBean as the view tag; the click puts the right
        // adapter back and loads that category's circles.
        leftMenuadapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommunityBean menuBean = (CommunityBean) v.getTag();
                rightMenuRv.setAdapter(cirListadapter);
                setCirDatas(menuBean.getChild());
            }
        });

        noSeleteTv.setOnClickListener(mainOnClickListener);
        deleteIv.setOnClickListener(mainOnClickListener);

        initSelStatu();//初始化选中圈子状态

        ((BaseActivity) requireActivity()).showProgress("", 15);
        getCommunityData(1);

        noDataV.setBackgroundColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), com.evratro.garlarel.R.color.white));
        // Styles the 【意见反馈】 part of tipsTv as a link that runs mainOnClickListener.
        ViewUtil.Companion.setTextViewStyleAndOnClick(requireActivity(), tipsTv, "【意见反馈】", Color.parseColor("#2877FF"), -1, -1, false, mainOnClickListener);
        searchBar.setHint("圈子或话题名称");
        searchBar.setAutoSearchListener(new SearchBar.AutoSearchListener() {
            @Override
            public void onAutoSearching(String keyword) {//搜索
                search(keyword);
            }
        });

        return contentView;
    }

    /**
     * Captures the activity when the request is made; both callbacks return early if it is gone or
     * finishing.
     */
    public void getCommunityData(int vsion) {
        final FragmentActivity activity = getActivity();
        RetrofitAchieve.getCommunityData(vsion, new DefaultObserver<List<CommunityBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<CommunityBean>> responseResult) {
                try {
                    if (activity==null || activity.isFinishing()){
                        return;
                    }
                    ((BaseActivity) activity).hideProgress();
                    Gson gson=new Gson();
                    // A Gson round trip gives copyList its own objects, apart from the list that
                    // is passed to the adapters.
                    copyList=gson.fromJson(gson.toJson(responseResult.getData()), new TypeToken<List<CommunityBean>>() {
                    }.getType());
                    List<CommunityBean> list = responseResult.getData();
                    setLeftMenu(list);
                    // With an empty response the left menu is emptied and the right list keeps
                    // what it had.
                    if (list.size()>0){
                        setCirDatas(list.get(0).getChild());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int code, String errorMsg) {
                if (activity==null || activity.isFinishing()){
                    return;
                }
                ((BaseActivity) activity).hideProgress();
            }
        });
    }

    /**
     * Runs on the UI thread through post. The keyword is quoted before it is compiled, so
     * characters such as ( or * are matched literally.
     */
    private void search(String content){
        // Example: for keyword "ab" and copyList [A: abc, xyz; B: def], filterList becomes [A:
        // abc; B: empty]. Every category is kept, and only the matching circles remain. An empty
        // keyword copies copyList as it is.
        searchBar.post(new Runnable() {
            @Override
            public void run() {
                try {
                    filterList.clear();
                    if (!StringUtils.isEmpty(content)){
                        Pattern pattern = Pattern.compile(Pattern.quote(content));
                        for (CommunityBean bean : copyList) {
                            CommunityBean filterBean = JavaUtil.modelAconvertoB(bean,CommunityBean.class);
                            List<CommunityCirBean> filterChilds = new ArrayList<>();
                            for (CommunityCirBean child : bean.getChild()) {
                                if (child.match(pattern)){
                                    filterChilds.add(child);
                                }
                            }
                            filterBean.setChild(filterChilds);
                            filterList.add(filterBean);
                        }
                    }else {
                        filterList.addAll(copyList);
                    }
                    setLeftMenu(filterList);
                    // With position -1, the empty view and the feedback tip are shown, and the
                    // right list keeps its previous contents.
                    int position = getPosition();
                    if (position>=0){
                        noDataV.setVisibility(View.GONE);
                        tipsTv.setVisibility(View.GONE);
                        leftMenuadapter.setChosePosition(position);
                        setCirDatas(filterList.get(position).getChild());
                    }else {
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
     * 获取左右展示位置
     */
    private int getPosition(){
        if (filterList.size()>0 && leftMenuadapter.getChosePosition()>=0){
            if (filterList.get(leftMenuadapter.getChosePosition()).getChild().size()>0){
                return leftMenuadapter.getChosePosition();
            }
            for (CommunityBean bean : filterList) {
                if (bean.getChild().size()>0){
                    return filterList.indexOf(bean);
                }
            }
        }
        return -1;
    }

    private void initSelStatu() {
        setSelUI(mBuilder != null ? mBuilder.selectCirBean : null);
    }

    /**
     * A null bean and a bean with id 0 both count as no selection: the logo and delete button are
     * hidden and the hint text is shown.
     */
    private void setSelUI(CommunityCirBean bean) {
        if (bean!=null && bean.getId() != 0){
            seclectTv.setText(bean.getCircle_name());
            logoIv.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImageByGlide(logoIv, bean.getCircle_icon(),com.evratro.garlarel.R.mipmap.icon_defual_ballteam,null);
            deleteIv.setVisibility(View.VISIBLE);
            seclectTv.setTextColor(Color.parseColor("#2877FF"));
            seclectLL.setBackgroundResource(com.evratro.garlarel.R.drawable.bg_tag);
        }else {
            logoIv.setVisibility(View.GONE);
            deleteIv.setVisibility(View.GONE);
            seclectTv.setText("只能选择一个圈子");
            logoIv.setImageResource(com.evratro.garlarel.R.mipmap.icon_defual_ballteam);
            seclectTv.setTextColor(Color.parseColor("#999999"));
            seclectLL.setBackground(null);
        }
    }


    /**
     * 设置左菜单
     *
     * @param datas 数据源
     */
    public void setLeftMenu(List<CommunityBean> datas) {
        // The adapters are created in initData, so calls made before that do nothing.
        if (leftMenuadapter != null)
            leftMenuadapter.setData(datas);
    }

    /**
     * 设置圈子集合
     *
     * @param datas 数据
     */
    public void setCirDatas(List<CommunityCirBean> datas) {
        // Same guard as setLeftMenu.
        if (cirListadapter != null)
            cirListadapter.setData(datas);
    }

    @Override
    public void resize() {
        // Full window width, and the window height minus 24dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Utils.getWindowWidth(getContext()),
                Utils.getWindowHeigh(getContext()) - Utils.dipToPx(getContext(), 24));
        getView().setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the view is torn down; the unbinder is null if initData never ran.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }
}
