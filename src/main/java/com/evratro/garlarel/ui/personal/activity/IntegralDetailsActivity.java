/*
 * Shows the points history as a paged list with pull-to-refresh and load-more. A refresh resets
 * the page to 1 and marks the next response to replace the list, while load-more asks for the
 * current page and appends. Each non-empty response advances the page. A page of exactly 20 items
 * keeps load-more available, and a shorter page marks that there is no more data. The autoRefresh
 * call at the end of initData triggers the first load.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.personal.adapter.IntegralDetailsAdapter;
import com.evratro.garlarel.ui.personal.bean.IntegralDetailsBean;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class IntegralDetailsActivity extends BaseActivity {


    @BindView(com.garlarel.h5.R.id.right_text)
    TextView right_text;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.integral_recyclerview)
    RecyclerView integralRecyclerview;
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    private IntegralDetailsAdapter integralAdapter;
    /**
     * The adapter receives this list once, so the list is changed in place and
     * notifyDataSetChanged redraws it.
     */
    private List<IntegralDetailsBean.IntegralDetails> integralDetailsBean = new ArrayList<>();
    /**
     * Next page to request. For example, after a refresh returns 20 items it is 2, so load-more
     * asks for page 2.
     */
    private int page = 1;
    /**
     * Set just before each request and read in onSuccess to decide between replacing the list and
     * appending to it.
     */
    private boolean isRefresh;

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("积分明细");
        right_text.setText("积分明细");
        // The title and the hidden right_text share one fixed label, which is not passed through
        // LgTools.
        right_text.setVisibility(View.GONE);


        integralAdapter = new IntegralDetailsAdapter(this);
        integralAdapter.setData(integralDetailsBean);
        integralRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        integralRecyclerview.addItemDecoration(new MyItemDecoration( SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border), 25, 2));
        integralRecyclerview.setAdapter(integralAdapter);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                getIntegralDetails(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getIntegralDetails(page);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void getIntegralDetails(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);

        RetrofitAchieve.getIntegralDetails(map, new DefaultObserver<IntegralDetailsBean>() {
            @Override
            public void onSuccess(ResponseResult<IntegralDetailsBean> result) {
                try {
                    // Only a non-empty page advances the counter and, on refresh, clears the list
                    // before adding.
                    if (result.getData().getList().size() > 0) {
                        IntegralDetailsActivity.this.page++;
                        if (isRefresh) {
                            integralDetailsBean.clear();
                        }
                        integralDetailsBean.addAll(result.getData().getList());
                    }
                    // 20 matches pageSize. A full page means more may follow, while 13 items, say,
                    // sets no-more-data. If the last page holds exactly 20, the next load returns
                    // 0 items and then sets it.
                    if (result.getData().getList().size() == 20) {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.finishLoadMore(); // 或者一直调用 refreshLayout.finishLoadMore() 传递false直至没有更多数据
                    } else {
                        refreshLayout.setNoMoreData(true); // 标记完成 状态 没有更多数据
                    }
                    // The refresh indicator is stopped on both branches, so a pull ends the same
                    // way whatever size the page has.
                    refreshLayout.finishRefresh();
                    integralAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onException(int errCode, String errMsg) {
                try {
                    // On error, load-more is re-enabled and both indicators are stopped. The page
                    // is unchanged, so a retry asks for the same page.
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_integral_details;
    }

}
