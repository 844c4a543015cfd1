/*
 * Searches comment-assistant entries by keyword, 20 per page, into a list shown with the same
 * adapter as the main comment-assistant screen. The search button stores the trimmed keyword and
 * starts an animated refresh. onRefresh resets to page 1 and calls getCommentAssistant, and
 * pull-up loads append the next page for the same keyword. Emptying the field, by typing or with
 * the clear icon, empties the results, and a progress dialog covers each request.
 */
package com.evratro.garlarel.ui.msg.about;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.msg.about.adapter.CommentAssistantAdapter;
import com.evratro.garlarel.ui.msg.bean.CommentAssistantBean;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

public class CommentSearchActivity extends BaseActivity {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(com.evratro.garlarel.R.id.comment_recyclerview)
    RecyclerView commentRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.notView)
    NetDataView notView;

    /**
     * Shared with the adapter and notView, so it is always mutated in place and then notified.
     */
    private List<CommentAssistantBean.CommentAssistant> commentAssistantBeans = new ArrayList<>();

    private CommentAssistantAdapter commentAdapter;
    /**
     * Set only when the search button is tapped, so editing the field alone changes no query;
     * later pages reuse it.
     */
    private String keyWord;
    /**
     * True when the next response should replace the results (refresh), false when it should be
     * appended (load more).
     */
    private boolean isFresh;
    /**
     * Next page to request. It is reset to 1 on refresh and when the field is emptied, and
     * advanced by each non-empty response.
     */
    private int page =1;

    @Override
    public void setStatusBarColor() {
        // Paints the status bar with the skin's white color resource.
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.white));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        commentAdapter = new CommentAssistantAdapter(this,commentAssistantBeans);

        LinearLayoutManager planLayoutManager = new LinearLayoutManager(this);
        planLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerview.setLayoutManager(planLayoutManager);
        commentRecyclerview.setAdapter(commentAdapter);
        commentRecyclerview.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(),com.evratro.garlarel.R.color.border),
                25f,1f));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override 
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the field resets the page to 1 and clears the current results, but
                // keeps keyWord.
                if (editable.toString().length() == 0){
                    clearImg.setVisibility(View.GONE);
                    page = 1;
                    commentAssistantBeans.clear();
                    commentAdapter.notifyDataSetChanged();
                    notView.notifyDataSetChanged();
                }else {
                    clearImg.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Refresh restarts at page 1 and replaces the results; load more keeps the current
            // page and appends.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFresh = true;
                page =1;
                getCommentAssistant();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isFresh = false;
                getCommentAssistant();

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        refreshLayout.setEnableLoadMore(true);

        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Clearing the text fires afterTextChanged, which hides this icon and empties
                    // the results.
                    searchEdit.setText("");
            }
        });
        // Tapping the empty or error view reruns the current keyword through onRefresh.
        notView.bindingParentViewAndDate(commentRecyclerview,commentAssistantBeans,new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View view) { refreshLayout.autoRefresh(); }});
    }

    /**
     * Sends the current page, a page size of 20 and keyWord, and shows a progress dialog that both
     * callbacks hide.
     */
    private void getCommentAssistant() {
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("page",page);
            map.put("page_size",20);
            map.put("search",keyWord);
            showProgress("正在搜索",15);
            RetrofitAchieve.getCommentAssistant(map, new DefaultObserver<CommentAssistantBean>() {

                @Override
                public void onSuccess(ResponseResult<CommentAssistantBean> result) {
                    try {
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A refresh clears the previous results only when its response arrives.
                        if (isFresh){
                            commentAssistantBeans.clear();
                        }
                        if (result.getData()!=null&&result.getData().getList().size()>0){
                            // page advances only when items come back. For example, a request for
                            // page 2 that returns items makes the next load-more ask for page 3,
                            // while an empty page leaves it at 2.
                            page++;
                            commentAssistantBeans.addAll(result.getData().getList());
                        }
                        commentAdapter.notifyDataSetChanged();
                        notView.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onException(int code, String msg) {
                    try {
                        // On failure the results are emptied, so notView can show its error or
                        // empty state.
                        commentAssistantBeans.clear();
                        commentAdapter.notifyDataSetChanged();
                        hideProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        notView.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_comment_search;
    }

    /**
     * Back finishes the screen. Search trims the input and ignores an empty keyword; otherwise it
     * stores the keyword and starts an animated refresh whose onRefresh runs the query from page
     * 1.
     */
    @OnClick({R.id.search_tv,com.nn.guide.R.id.layoutBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.nn.guide.R.id.layoutBack:
                finish();
                break;
            case R.id.search_tv:
                keyWord = searchEdit.getText().toString().trim();
                if (keyWord.length() == 0) return;
                refreshLayout.autoRefresh();
                break;
        }
    }
}
