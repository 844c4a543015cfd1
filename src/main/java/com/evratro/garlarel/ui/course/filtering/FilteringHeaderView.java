/*
 * A LinearLayout header that loads the user's event channels for sport type 1 and shows them in a
 * DataDragGridlayout, where they can be tapped, dragged, removed and added. mList holds the first
 * five items, which the collapsed grid shows. hideList holds the rest, which are appended to the
 * grid when the fold row is expanded or edit mode begins. getData stores the server list in
 * mWholeList, and setListData rebuilds both lists from it. addData, removeData and UploadData keep
 * the split in step with the grid, and several of them store the total under the "HeaderSize"
 * preference. The owner gets taps, removals and rejected additions through Listener, which must be
 * set with setListener first.
 */
package com.evratro.garlarel.ui.course.filtering;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.bean.database.FilteringBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.garlarel.ui.course.filtering.view.DataDragGridlayout;
import com.evratro.garlarel.ui.course.rank.beanrequest.CourseChannelRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

/**
 * 数据库首页编辑模块
 * @desc: 该类提供了数据的获取，初始化数据再页面上的显示。 还有返回判断数据的更改
 **/
public class FilteringHeaderView extends LinearLayout {
    protected View mView;
    private Unbinder mBinder;
    /**
     * beforeInit sets this to false before inflation, so ButterKnife binds only if a subclass
     * overrides beforeInit.
     */
    protected boolean useButterKnife = true;
    private DataDragGridlayout lineLayout;
    private Listener mListerer;
    private LinearLayout line_layout,lineLayoutBtton;
    private ImageView shrinkimg;
    private TextView mShrinkText;
    private String mCollect = LgTools.getString("DataBank_Fold","收起");
    private String mOpen = LgTools.getString("DataBank_Unfold","展示全部");
    private String msgToast = LgTools.getString("Alert_QuantityOverLimit","超出数量限制");
    /**
     * True while in edit mode, as set by setShowView; it decides whether a tap removes an item or
     * reports it.
     */
    private boolean isShowAll =false;
    /**
     * At most five items, the ones the collapsed grid shows; setListData replaces this list with a
     * LinkedList.
     */
    public List<DataDragGridlayout.DragItem> mList=new ArrayList<>();
    /**
     * Items past the fifth; they are in the grid only while it is expanded or in edit mode.
     */
    public List<DataDragGridlayout.DragItem> hideList=new ArrayList<>();
     /**
      * The last list received from the server, which getCompareData uses as the reference count
      * and order.
      */
     private List<FilteringBean> mWholeList=new ArrayList<>();
     /**
      * True while the hidden items are not in the grid, so expanding appends them only once until
      * a collapse resets the flag.
      */
     private boolean allData = true;

    public FilteringHeaderView(Context context) {
        super(context);
        initView();
    }

    public FilteringHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FilteringHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * If getResViewId returns zero or less, inflation, view lookup and data loading are all
     * skipped.
     */
    private void initView() {
        beforeInit();
        int resViewId = getResViewId();
        if (resViewId > 0) {
            mView = inflate(getContext(), resViewId, this);
            if (useButterKnife) {
                mBinder = ButterKnife.bind(this, mView);
            }
            initData(mView);
        }
    }
    /**
     * 默认不使用butterKnife，若需要可重写该方法
     */
    public void beforeInit() {
        this.useButterKnife = false;
    }
    /**
     * Must run after inflation because it looks up child views. The grid and listeners are set up
     * before getData starts the request, so they exist when results arrive.
     */
    public void initData(View view) {
        mShrinkText = view.findViewById(R.id.shrink);
        shrinkimg   = view.findViewById(R.id.shrinkimg);
        line_layout  = view.findViewById(R.id.line_layout);
        lineLayoutBtton  = view.findViewById(R.id.ll_tv);
        mShrinkText.setText(mOpen);
        initGridLayout();
        initEvent();
        getData();
    }

    /**
     * 初始化
     */
    private void initGridLayout() {
        lineLayout = findViewById(R.id.channel);
        lineLayout.setAllowDrag(true);
        // Mode 3 is the same value setShowView restores when edit mode ends.
        lineLayout.setShowEdite(3);
    }
    public void initEvent() {
        // In edit mode a tap removes the item only while more than six items exist, so with
        // exactly six a limit toast is shown instead. Outside edit mode the tapped item is copied
        // into a FilteringBean and passed to clickItem.
        lineLayout.setOnDragItemClickListener((v, tag) -> {
            if (isShowAll){
                if (mList.size()+hideList.size()>6){
                    DataDragGridlayout.DragItem item = (DataDragGridlayout.DragItem) tag.getTag();
                    // The lists are updated before the grid, so the HeaderSize written by
                    // removeData already excludes this item.
                    removeData(item);
                    lineLayout.removeItem(v,item);
                    mListerer.removeClickItem(item);
                }else {
                    ToastUtil.show(msgToast,1);
                }
            }else {
                FilteringBean bean = new FilteringBean();
                DataDragGridlayout.DragItem drag = (DataDragGridlayout.DragItem) tag.getTag();
                bean.setCom_name(drag.getName());
                bean.setTournament_stage_id(drag.getTournament_stage_id());
                bean.setID(drag.getId());
                bean.setArea_id(drag.getArea_id());
                bean.setArea_pid(drag.getArea_pid());
                bean.setIs_special(drag.getIs_special());
                mListerer.clickItem(bean);
            }
        });
        line_layout.setOnClickListener(view -> setShringText());
    }
    /**
     * 只用于移除
     */
    public void removeData(DataDragGridlayout.DragItem item){
        for (int i=0;i<mList.size();i++){
            if (item.getCom_id() ==mList.get(i).getCom_id()){
                mList.remove(i);
            }
        }
        for (int i=0;i<hideList.size();i++){
            if (item.getCom_id() ==hideList.get(i).getCom_id()){
                hideList.remove(i);
            }
        }
        // Refills the visible list from the front of hideList until it holds five. For example,
        // with 4 shown and 3 hidden, one hidden item moves up, leaving 5 and 2.
        if (mList.size()<=5){
            while (mList.size()<5 && !hideList.isEmpty()){
                mList.add(hideList.remove(0));
            }
        }
        SPfUtil.getInstance().setInt("HeaderSize", mList.size() + hideList.size());
        Log.i("haha",SPfUtil.getInstance().getInt("HeaderSize")+"  2");
    }
    /***
     * 上传修改后的数据 (只用于数据修改//复用数据库)
     */
    public void UploadData(){
        List<Integer> list = new ArrayList<>();
        mList.clear();
        hideList.clear();
        for (int i=0;i<lineLayout.getmDragItems().size();i++) {
            list.add(lineLayout.getmDragItems().get(i).getTournament_stage_id());
            if (i<5) {
                mList.add(lineLayout.getmDragItems().get(i));
            }else{
                hideList.add(lineLayout.getmDragItems().get(i));
            }
        }
        CourseRetrofit.eventsHandle(list,new DefaultObserver<List<FilteringBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<FilteringBean>> result) {

            }

            @Override
            public void onException(int code, String msg) {
                ToastUtil.show(msg, 0);
            }
        });
    }
    /**
     * 比较本地数据和服务器获取的数据是否一致。
     */
    public Boolean getCompareData() {
        if ((mList.size() + hideList.size()) != mWholeList.size())return false;
        if (lineLayout.getmDragItems().size() == 10) {
            for (int i = 0; i < hideList.size(); i++) {
                lineLayout.addItem(hideList.get(i));
            }
        }
        for (int i = 0; i < lineLayout.getmDragItems().size(); i++) {
            if (lineLayout.getmDragItems().size() < i+1||mWholeList.size()<i+1){
                return true;
            }
            if (lineLayout.getmDragItems().get(i).getTournament_stage_id() != mWholeList.get(i).getTournament_stage_id()) {
                return false;
            }
        }
        LogUtil.i("getDataJson", true+"  ");
        return true;
    }

    /**
     * Builds the save request from the user id in preferences, the com ids of the visible items
     * followed by the hidden ones, and sport type 1.
     */
    public CourseChannelRequest getDataJson() {
        CourseChannelRequest request = new CourseChannelRequest();
        request.setUser_id(SPfUtil.getInstance().getInt("user_id"));
        for (int i=0;i<mList.size();i++){
            request.getChannels().add(mList.get(i).getCom_id());
        }
        for (int i=0;i<hideList.size();i++){
            request.getChannels().add(hideList.get(i).getCom_id());
        }
        request.setSport_type(1);
        return request;
    }
    /**
     * Asks for the event list of sport type 1. A result with null data leaves the header
     * unchanged, and a failure toasts the server message.
     */
    public void getData() {
        Map<Object, Object> map = new HashMap<>();
        map.put("sport_type", 1);
        CourseRetrofit.getMyEventsList(map, new DefaultObserver<List<FilteringBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<FilteringBean>> result) {
                if (result.getData() != null) {
                    mWholeList = result.getData();
                    setListData(result.getData());
                }
            }
            @Override
            public void onException(int code, String msg) {
                ToastUtil.show(msg, 0);
            }
        });
    }

    /**
     * Each item gets its list index as its position. The first five go to mList and the rest to
     * hideList. The expand row ends up visible only if the last item lies past the fifth: 7 beans
     * give 5 shown, 2 hidden and a visible row. An empty list leaves the row's visibility as it
     * was. The grid is then reset to the visible items only.
     */
    private void setListData(List<FilteringBean> list) {
        mList  = new LinkedList<>();
        mList.clear();
        hideList.clear();
        for (int i = 0; i < list.size(); i++) {
            FilteringBean bean = list.get(i);
            String name = bean.getCom_name();//赛事名称
            int tournament_stage_id = bean.getTournament_stage_id();
            String icon = bean.getTournament_icon();
            DataDragGridlayout.DragItem item =new DataDragGridlayout.DragItem(name, true, tournament_stage_id, i, icon, bean.getArea_id(), bean.getArea_pid(),bean.getIs_special());
            if (i<5) {
                mList.add(item);
                lineLayoutBtton.setVisibility(GONE);
            } else {
                hideList.add(item);
                lineLayoutBtton.setVisibility(VISIBLE);
            }
        }
        lineLayout.resetView();
        lineLayout.setItems(mList);
        line_layout.setVisibility(VISIBLE);
    }

    public void setListener(Listener listerer) {
        mListerer = listerer;
    }
    /**
     * 添加列表数据
     */

    public void addData(FilteringBean filteringBean) {
        if ((mList.size() + hideList.size()) == 15) {
            ToastUtil.show(msgToast, 1);
            mListerer.ModificationFailed(filteringBean);
            return;
        }
        lineLayout.addItem(addDataSource(filteringBean));
        SPfUtil.getInstance().setInt("HeaderSize", mList.size() + hideList.size());
        Log.i("haha",SPfUtil.getInstance().getInt("HeaderSize")+"  3");
    }

    /**
     * The item goes into mList while that list has fewer than five entries, and into hideList
     * otherwise. Its position is one past the size of the list it joins, so the third hidden item
     * gets 3.
     */
    public DataDragGridlayout.DragItem addDataSource(FilteringBean filteringBean){
        String name = filteringBean.getCom_name();
        int tournament_stage_id = filteringBean.getTournament_stage_id();
        String icon = filteringBean.getTournament_icon();
        DataDragGridlayout.DragItem dragItem;
        int mSize = lineLayout.getmDragItems().size();
        if (mList.size() < 5) {
            dragItem = new DataDragGridlayout.DragItem(name, true, tournament_stage_id, mList.size() + 1, icon, filteringBean.getArea_id(), filteringBean.getArea_pid(),filteringBean.getIs_special());
            mList.add(dragItem);
        } else {
            dragItem = new DataDragGridlayout.DragItem(name, true, tournament_stage_id, hideList.size() + 1, icon, filteringBean.getArea_id(), filteringBean.getArea_pid(),filteringBean.getIs_special());
            hideList.add(dragItem);
        }
        return dragItem;
    }

    /**
     * Which way it toggles depends on whether the label currently reads the expand text. Expanding
     * appends the hidden items once, guarded by allData, and switches to the fold label and up
     * arrow. Collapsing calls removeItem, resets allData and restores the expand label and down
     * arrow.
     */
    private void setShringText(){
        if (mShrinkText.getText().toString().equals(mOpen)){
            if (allData){
                allData = false;
                for (int i=0;i<hideList.size();i++){
                    lineLayout.addItem(hideList.get(i));
                }
            }
                mShrinkText.setText(mCollect);
                shrinkimg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.mipmap.shangla));
            }else {
                allData = true;
                lineLayout.removeItem();
                mShrinkText.setText(mOpen);
                shrinkimg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.mipmap.xiala));
            }
    }
    /**
     * 切换编辑和完成显示的图片
     * @param isShowAlls  注意：false 表示正常显示， true表示编辑和完成状态
     */
    public void setShowView(Boolean isShowAlls) {
        isShowAll= isShowAlls;
        setisShowView();
        // Edit mode uses grid mode 1. Leaving it restores mode 3 and shows the expand row only
        // when more than five items exist.
        if (isShowAll){
            lineLayout.setShowEdite(1);
        }else{
            lineLayout.setShowEdite(3);
            if (mList.size() + hideList.size()<=5){
                lineLayoutBtton.setVisibility(GONE);
            }else {
                lineLayoutBtton.setVisibility(VISIBLE);
            }
        }
        // The current total is written to HeaderSize on every mode switch.
        SPfUtil.getInstance().setInt("HeaderSize", mList.size() + hideList.size());
        Log.i("haha",SPfUtil.getInstance().getInt("HeaderSize")+"  2");
    }
    /**
     * Entering edit mode hides the fold row and label and appends the hidden items, so every item
     * can be edited. Leaving it collapses the grid and returns the label and arrow to the folded
     * state.
     */
    private void setisShowView(){
         if (isShowAll){
             mShrinkText.setVisibility(GONE);
             line_layout.setVisibility(GONE);
             if (allData){
                 allData = false;
                 for (int i=0;i<hideList.size();i++){
                    lineLayout.addItem(hideList.get(i));
                 }
             }
         }else{
             allData = true;
             lineLayout.removeItem();
             mShrinkText.setVisibility(VISIBLE);
             line_layout.setVisibility(VISIBLE);
             mShrinkText.setText(mOpen);
             shrinkimg.setImageDrawable(SkinCompatResources.getDrawable(getContext(), R.mipmap.xiala));
         }
    }



    /**
     * fragment dismiss的时候别忘记调用该方法
     */
    public void onDestory() {
        // Unbinds only when ButterKnife was used, and clearing mBinder makes a second call do
        // nothing.
        if (mBinder != null && useButterKnife) {
            mBinder.unbind();
            mBinder = null;
        }
    }
    public int getResViewId() {
        return R.layout.layout_filtering_headview;
    }
    /**
     * None of these calls is null-checked in this class, so a listener must be set before any tap,
     * removal or rejected addition reaches it.
     */
    public interface Listener {
        /**
         * 修改失败后的回调
         */
        void ModificationFailed(FilteringBean filteringBean);
        /**
         * 点击条目后的回调
         */
        void clickItem(FilteringBean filteringBean);
        void removeClickItem(DataDragGridlayout.DragItem item );
    }



}
