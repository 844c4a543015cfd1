/*
 * Shows area entries in an XRecycleView through BallGameDbListAdapter and scrolls an area into
 * view when it is expanded. The constructor stores the context, show-all flag, area list, back
 * listener and type. initView then builds the adapter from the stored list and type. The expand
 * listener works out the flat list position to scroll to.
 */
package com.evratro.garlarel.ui.course.filtering;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.database.AreaListBean;
import com.eldebex.R;
import com.evratro.garlarel.ui.course.filtering.adapter.BallGameDbListAdapter;
import com.evratro.garlarel.ui.course.filtering.listener.FragmentBackListener;
import com.evratro.garlarel.view.XRecycleView;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.List;

public class FilteringFragment extends BaseFragment {
    private List<MultiItemEntity> mAreaList;
    private FragmentBackListener mListener;
    private int type;
    private static Context mContext;
    private static boolean isShowAll;
    @BindView(R.id.recyclerview)
    XRecycleView recyclerView;
    private BallGameDbListAdapter mAdapter;

    /**
     * No-argument constructor; with it the area list, listener and type stay unset, so the adapter
     * is built from a null list.
     */
    public FilteringFragment() {
    }

    public FilteringFragment(Context context, Boolean isShow, List<MultiItemEntity> areaList, FragmentBackListener listener, int type) {
        mContext = context;
        isShowAll = isShow;
        this.mAreaList = areaList;
        this.mListener = listener;
        this.type = type;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_filtering_footer;
    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        initAdapter();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the fragment stops, the adapter is told to redraw its rows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 数据库list
     */
    private void initAdapter() {
        mAdapter = new BallGameDbListAdapter(mAreaList, type);
        mAdapter.setmExpandChangeListener(new BallGameDbListAdapter.ExpandChangeListener() {
            @Override
            public void onExpandChange(int position, boolean isOpen) {
                // Only openings scroll. The position is shifted by the event count of every
                // expanded area above it, because those children sit before it in the list. For
                // example, opening position 3 while area 1 is expanded with 4 events scrolls to 7.
                // An area whose event list is null adds nothing.
                if ( isOpen){
                    int nextP = position;
                    for (int i = 0; i < mAdapter.getData().size();i ++){
                        if (i<position&&mAdapter.isExpand(i)){
                            nextP += ((AreaListBean) mAdapter.getData().get(i)).getEvent_list() == null ? 0 : ((AreaListBean) mAdapter.getData().get(i)).getEvent_list().size();
                        }
                    }
                    recyclerView.getRecyclerView().scrollToPosition(nextP);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

}
