/*
 * Drives the search screen's idle panel. It shows a two-column grid of local history keywords plus
 * hot searches from the presenter, and a separate list of autocomplete suggestions. Tapping any
 * history, hot or suggestion item hands the keyword to SearchActivity, which fills the search box
 * and runs the search. The presenter reports back through the refish callbacks, and each one
 * refills the shared lists in place and then notifies the adapters. saveKeyWordLocation keeps at
 * most eight history entries, newest first.
 */
package com.evratro.garlarel.ui.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.db.SPfUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.search.SearchActivity;
import com.evratro.garlarel.ui.search.adapter.HistoryAdapter;
import com.evratro.garlarel.ui.search.adapter.SearchAdapter;
import com.evratro.garlarel.ui.search.bean.SearchBean;
import com.evratro.garlarel.ui.search.contract.HistroyContract;
import com.evratro.garlarel.ui.search.imp.KeyWordImpl;
import com.evratro.garlarel.ui.search.presenter.HistroyPresenter;
import com.evratro.garlarel.ui.search.presenter.SearchPresenter;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HistroyFragment extends BaseFragment<HistroyPresenter> implements HistroyContract.View {

    @BindView(R.id.history_recyclerview)
    RecyclerView historyRecyclerview;
    @BindView(R.id.search_recyclerview)
    RecyclerView searchRecyclerview;
    @BindView(R.id.history_refreshLayout)
    SmartRefreshLayout historyRefreshLayout;
    @BindView(R.id.not_search_lay)
    LinearLayout notSearchLay;
    //历史记录
    private List<SearchBean> historyLists = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    //热门搜索
    private List<SearchBean> hotLists = new ArrayList<>();
    //自动搜索
    private SearchAdapter searchAdapter;
    private List<String> searchLists = new ArrayList<>();
    @BindView(R.id.clear_search_lay)
    LinearLayout clearSearchLay;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_history;
    }

    /**
     * Writes nothing to outState and does not call super, so this fragment adds nothing of its own
     * to the saved state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public View initView(View view, Bundle savedInstanceState) {
        initData();
        return view;
    }

    private void initData(){
        // Suggestion taps and history or hot taps are handled the same way: the keyword goes into
        // SearchActivity's box and is searched. Any failure, such as a host activity of another
        // type, is only printed.
        searchAdapter = new SearchAdapter(searchLists,getActivity(),new KeyWordImpl(){
            @Override
            public void keyWord(String keyword) {
                try {
                    ((SearchActivity)getActivity()).setSearchEdit(keyword);
                    ((SearchActivity)getActivity()).getSearchResult(keyword);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        searchRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchRecyclerview.setAdapter(searchAdapter);
        showHistoryAndHot();
    }

    private GridLayoutManager gridLayoutManager;

    /**
     * 显示历史记录和热门搜索
     */
    private  void showHistoryAndHot(){
        historyAdapter = new HistoryAdapter(historyLists,hotLists,getActivity(),new KeyWordImpl(){
            @Override
            public void keyWord(String keyword) {
                try {
                    ((SearchActivity)getActivity()).setSearchEdit(keyword);
                    ((SearchActivity)getActivity()).getSearchResult(keyword);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The item at index historyLists.size(), just after the history entries, spans both
        // columns, and every other item takes one column. With 3 history entries, positions 0–2
        // sit two per row and position 3 fills a whole row.
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position==historyLists.size()){
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        historyRecyclerview.setLayoutManager(gridLayoutManager);
        historyRecyclerview.setAdapter(historyAdapter);
        historyRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull to refresh reloads only the hot searches. finishRefresh runs at once here,
                // and refishHotData or onFailt call it again when the answer arrives.
                getPresenter().getsearchHotList();
                historyRefreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        //加入历史记录信息
        historyLists.addAll(getPresenter().getLocalKeyword());
        //加载热门搜索信息
        getPresenter().getsearchHotList();
        // Only pull-down is used, so load-more is switched off.
        historyRefreshLayout.setEnableLoadMore(false);
        // The local history was added just above, so the clear bar already matches it on first
        // display.
        showOrHideClearLay();
    }

    /**
     * The clear bar is visible only while at least one history entry exists.
     */
    private void showOrHideClearLay(){
        if( historyLists.size()>0){
            clearSearchLay.setVisibility(View.VISIBLE);
        }else{
            clearSearchLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(int requestCode, String msg) {

    }

    @Override
    public void onFailt(int exceptionCandoHandle, String msg) {
        try {
            historyRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.delete_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_img:
                // The in-memory list is dropped first, so the bar hides and the grid redraws at
                // once. The presenter then clears the local keywords and runs toSearchHistoryDel.
                historyLists.clear();
                showOrHideClearLay();
                historyAdapter.notifyDataSetChanged();
                getPresenter().clearLocalKeyword();
                getPresenter().toSearchHistoryDel();
                break;
        }
    }

    @Override
    public void refishHotData(List<SearchBean> results) {
        try {
            hotLists.clear();
            // A null result leaves the hot list empty instead of keeping the old entries.
            if(null!=results){
                hotLists.addAll(results);
            }
            historyAdapter.notifHotAdapter();
            historyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // finishRefresh has its own try block, so it still runs if updating the adapter throws.
        try {
            historyRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void refishHistoryData(List<SearchBean> results) {

        try {
            // The list is replaced only when the ISSINGIN preference is true. Otherwise the
            // current history stays, but the bar and the adapter are still refreshed.
            if(SPfUtil.getInstance().getBoolean("ISSINGIN")){
                historyLists.clear();
                if(null!=results){
                    historyLists.addAll(results);
                }
            }

            showOrHideClearLay();
            historyAdapter.notifHotAdapter();
            historyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            historyRefreshLayout.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refishAutoResult(List<String> results) {
        searchLists.clear();
        // The list is cleared first in every case, so old suggestions never stay on screen. A null
        // or empty result swaps the suggestion list for notSearchLay.
        if(null!=results&&results.size()>0){
            searchRecyclerview.setVisibility(View.VISIBLE);
            notSearchLay.setVisibility(View.GONE);
            searchLists.addAll(results);
        }else{
            searchRecyclerview.setVisibility(View.GONE);
            notSearchLay.setVisibility(View.VISIBLE);
        }
        searchAdapter.notifyDataSetChanged();
    }
    /**
     * 只显示历史记录
     */
    public void showHistroyView(){
        searchRecyclerview.setVisibility(View.GONE);
        notSearchLay.setVisibility(View.VISIBLE);
    }

    public void saveKeyWordLocation(String key){
        try {
            // Blank or null keys are ignored, and a key already in the history is neither added
            // nor moved. A new key goes to the front, and if that makes nine entries, index 8 is
            // dropped. For example, 8 entries plus "abc" gives "abc" followed by the first 7 old
            // entries. Only new keys are passed to SearchPresenter.saveKeyWord.
            if(null!=key&&key.trim().length()>0){
                SearchBean searchBean = new SearchBean();
                searchBean.setName(key);
                boolean isSave=false;
                for(int i=0;i<historyLists.size();i++){
                    if(searchBean.getName().equals(historyLists.get(i).getName())){
                        isSave = true;
                    }
                }
                if(!isSave){
                    historyLists.add(0,searchBean);
                    if(historyLists.size()>8){
                        historyLists.remove(8);
                    }
                    SearchPresenter.saveKeyWord(searchBean.getName());
                }
                showOrHideClearLay();
                historyAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
