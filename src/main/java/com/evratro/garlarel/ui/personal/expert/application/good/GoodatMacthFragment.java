/*
 * Shows one tab's list of areas in a RecyclerView through GoodatViewAdapter, and acts as that
 * adapter's click callback. Expand and hide events look up the area's row by id, may ask the
 * scroll listener to move, and then hand the bean to the adapter. Select and cancel events go to
 * the host listener, and then every row is rebound. The area list is stored in the fragment
 * arguments and read back in initView, which also builds the adapter, so each public update method
 * needs initView to have run first. isShowAll and mContext are static, so all instances share them
 * and the values from the last page constructed are the ones kept.
 */
package com.evratro.garlarel.ui.personal.expert.application.good;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.bean.database.AreaListBean;
import com.garlarel.lib.bean.database.FilteringBean;
import com.eldebex.R;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.personal.expert.application.good.adapter.GoodatViewAdapter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class GoodatMacthFragment extends BaseFragment implements GoodatClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private List<AreaListBean> mAreaList;
    private GoodatViewAdapter mAdapter;

    private static boolean isShowAll;
    private static Context mContext;

    private GoodatViewAdapter.Listener mListener;

    public interface OnScrollListener{
        void scrollTo(int position);
    }
    private OnScrollListener mOnScrollListener;

    public GoodatMacthFragment() {
    }

    /**
     * The list is kept in arguments by reference, not copied, so the adapter and getCurrentPosition
     * read the caller's list; a page the system recreates reads the saved list back in initView.
     */
    public GoodatMacthFragment(Context context, Boolean isshowall,List<AreaListBean> areaList, GoodatViewAdapter.Listener listener) {
        super();
        this.isShowAll = isshowall;
        Bundle args = new Bundle();
        args.putSerializable("areaList", (Serializable) areaList);
        setArguments(args);
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A page the system recreates has no listener; its host activity is the one.
        if (mListener == null && context instanceof GoodatViewAdapter.Listener) mListener = (GoodatViewAdapter.Listener) context;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_goodat_macth;
    }

    @Override
    public View initView(View view,Bundle outState) {
        // requireArguments throws IllegalStateException when no arguments were set, for example on
        // a page built with the no-argument constructor and given none.
        mAreaList = (List<AreaListBean>) requireArguments().getSerializable("areaList");
        initAdapter(view);
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Rebinds all rows whenever the page stops.
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider colour is read through the skin library, so it follows the active skin.
        recyclerView.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.border), 25.0F, 1.0F));

        mAdapter = new GoodatViewAdapter(mAreaList,getContext(),this);
        mAdapter.setData(mAreaList);
        recyclerView.setAdapter(mAdapter);
    }

    //更新
    public void upDataAdpter(){
        mAdapter.notifyDataSetChanged();
    }
    /**
     * The activity's clear button calls this once for each selected bean, on the page currently
     * shown.
     */
    public void upDataBean(FilteringBean bean) {
        mAdapter.upDataBean(bean);
        mAdapter.notifyDataSetChanged();
    }
    public void ModificationFailed() {
        mAdapter.modificationFailed();
        mAdapter.notifyDataSetChanged();
    }
    /**
     * 外部更新
     */
    public void ExternalupData(AreaListBean bean) {
        mAdapter.upData(bean);
    }

    @Override
    public void onExpandChildren(AreaListBean bean) {
        // Example: with five areas, a bean at index 3 is second to last, so the list scrolls to
        // index 4 before the adapter expands it. If the id is not found and the list holds one
        // area, -1 also equals size-2, so index 0 is requested.
        int currentPosition = getCurrentPosition(bean.getId());

        if(currentPosition == mAreaList.size()-2){
            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(currentPosition + 1);
            }
        }

        mAdapter.upData(bean);
    }

    @Override
    public void onHideChildren(AreaListBean bean) {
        // An id that is not found gives -1, which is passed to scrollTo unchanged.
        int currentPosition = getCurrentPosition(bean.getId());

        if(mOnScrollListener!=null){
            mOnScrollListener.scrollTo(currentPosition);
        }

        mAdapter.upData(bean);
    }

    @Override
    public void SelectedClickItem(FilteringBean bean) {
        // mListener comes from the constructor or from onAttach; if neither set it, this call
        // throws NullPointerException.
        mListener.SelectedClickItem(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void CancelClickItem(FilteringBean bean) {
        mListener.CancelClickItem(bean);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnScrollListener(OnScrollListener listener){
        this.mOnScrollListener = listener;
    }

    /**
     * Searches the list in order and returns the first index whose area id equals id, or -1 if
     * none does; for ids [3, 7, 9] and id 7 it returns 1.
     */
    protected int getCurrentPosition(int id) {
        int position = -1;
        for (int i = 0; i < mAreaList.size(); i++) {
            if (id == mAreaList.get(i).getId()) {
                position = i;
                break;
            }
        }
        return position;
    }
}
