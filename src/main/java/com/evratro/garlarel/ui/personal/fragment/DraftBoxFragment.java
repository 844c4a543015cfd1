/*
 * Shows one kind of draft list in a RecyclerView with pull-to-refresh and load-more: posts when
 * type is 1 and writings when type is 0. Each refresh or load-more asks the presenter for the page
 * held in the page field. onDraftListSucces parses the JSON with the bean class that matches the
 * type, then replaces or appends to the local list and advances page. The list reloads on create,
 * on every resume, from the no-data view's retry, and on a draft EventBus event that matches no
 * loaded post.
 */
package com.evratro.garlarel.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eldebex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.evratro.libbaseview.notdataview.NetDataView;
import com.evratro.garlarel.ui.circles.response.PostDrafitBean;
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration;
import com.evratro.garlarel.ui.personal.adapter.PostAdapter;
import com.evratro.garlarel.ui.personal.bean.PostBean;
import com.evratro.garlarel.ui.personal.contract.DraftBoxContract;
import com.evratro.garlarel.ui.personal.presenter.DraftBoxPresenter;
import com.evratro.garlarel.ui.personal.write.adapter.WritingDraftListAdapter;
import com.evratro.garlarel.ui.personal.write.bean.GetWritingDraftResp;
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean;
import com.evratro.mvpbase.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * 草稿箱
 */
public class DraftBoxFragment extends BaseFragment<DraftBoxPresenter> implements DraftBoxContract.View {

    @BindView(R.id.post_recyclerview)
    RecyclerView postRecyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.notView)
    NetDataView notView;

    private RecyclerView.Adapter postAdapter;
    /**
     * Set through getInstance and read back from the arguments. It chooses the adapter, the list, the response class and the
     * delete branch.
     */
    private int type;//帖子类型1帖子0文学类型
    private List<PostBean.Post> postBeanList = new ArrayList<>();
    private List<WritingDraftBean> writingBeanList = new ArrayList<>();
    /**
     * Set to true by onRefresh and to false by onLoadMore; when a page arrives it decides whether
     * the list is cleared first.
     */
    private boolean isRefresh;
    /**
     * Next page to request, starting at 1; only onRefresh resets it, and it is incremented only
     * when a page parses with a non-null list.
     */
    private int page = 1;

    public static DraftBoxFragment getInstance(int type) {
        DraftBoxFragment adoptFragment = new DraftBoxFragment();
        // The type is set on the instance and also stored in the arguments, because a recreated
        // fragment gets back only its arguments.
        adoptFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        adoptFragment.setArguments(args);
        return adoptFragment;
    }

    @Override
    public int getContentViewResId() {
        return com.evratro.garlarel.R.layout.fragment_post;
    }


    @Override
    public View initView(View v, Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        if (type == 1) {
            postAdapter = new PostAdapter(postBeanList, 1, getPresenter().getPostListenr(getActivity()), getActivity());
        } else {
            // The writing adapter gets no list here; it receives writingBeanList through setData
            // after each page arrives.
            postAdapter = new WritingDraftListAdapter(requireActivity(), getPresenter().getPostListenr(getActivity()));
        }
        postRecyclerview.addItemDecoration(new MyItemDecoration(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.border_news),0, 20));
        postRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        postRecyclerview.setAdapter(postAdapter);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getPresenter().getDraftsList(page, type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isRefresh = true;
                getPresenter().getDraftsList(page, type);
            }
        });
        // Starts the first load, and the refresh callback sets page to 1 and isRefresh to true.
        refreshLayout.autoRefresh();
        // The no-data view watches the same list the adapter shows, chosen by type, and its retry
        // reruns autoRefresh.
        notView.bindingParentViewAndDate(postRecyclerview, type == 1 ? postBeanList : writingBeanList, new NetDataView.NotNetOnClickListener() {
            @Override
            public void operation(View v) {
                refreshLayout.autoRefresh();
            }
        });
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            if (refreshLayout != null) {
                // Reloads on every return to the screen so drafts edited elsewhere appear; the
                // null check covers a resume before the views are bound.
                refreshLayout.autoRefresh();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostDrafitBean postDrafitBean) {
        try {
            boolean isReplace = false;
            for (PostBean.Post post : postBeanList) {
                // Only posts are matched, so for writing drafts every event falls through to a
                // full reload. Event type 2 updates the matched post in place, type 1 removes it,
                // and any other type only redraws.
                if ((post.getId() == postDrafitBean.getId())) {
                    if (postDrafitBean.getEventType() == 2) {
                        post.setTitle(postDrafitBean.getTitle());
                        post.setContent(postDrafitBean.getContent());
                        post.setImgs(postDrafitBean.getImgs());
                        post.setRelation_id(postDrafitBean.getRelation_id());
                        post.setRelation_name(postDrafitBean.getName());
                    } else if (postDrafitBean.getEventType() == 1) {
                        // The removal inside the for-each loop is followed by break, so the
                        // iterator never advances over the changed list.
                        postBeanList.remove(post);
                    }
                    isReplace = true;
                    postAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // An id that is not in the loaded list, such as a newly saved draft, reloads from page
            // 1.
            if (!isReplace) {
                refreshLayout.autoRefresh();
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    @Override
    public void onDraftListSucces(String json) {
        if (type == 1) {
            try {
                PostBean postBean = gson.fromJson(json, PostBean.class);
                if (postBean.getList() != null) {
                    page++;
                    if (isRefresh)
                        postBeanList.clear();
                    postBeanList.addAll(postBean.getList());
                    // A full page of 20 keeps load-more on, and a shorter page marks no more data.
                    // Example: 20 posts on page 1 move page to 2 and keep load-more enabled; 7
                    // posts mark the end.
                    if (postBean.getList().size() == 20) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                postAdapter.notifyDataSetChanged();
            } catch (Exception x) {
                x.printStackTrace();
            }
        } else if (type == 0) {
            GetWritingDraftResp resp = gson.fromJson(json, GetWritingDraftResp.class);
            if (resp.getList() != null) {
                page++;
                if (isRefresh) {
                    writingBeanList.clear();
                }
                writingBeanList.addAll(resp.getList());
                ((WritingDraftListAdapter) postAdapter).setData(writingBeanList);
                if (resp.getList().size() == 20) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
        }
        // Both finish calls run for any type, so whichever indicator started the request stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        notView.notifyDataSetChanged();
    }

    @Override
    public void onDraftDeleteSucces(int id) {
        // Deletes by id from the list this fragment shows; an id that is not found changes
        // nothing.
        if (type == 0) {
            for (WritingDraftBean writingDraftBean : writingBeanList) {
                if (id == (writingDraftBean.getId())) {
                    writingBeanList.remove(writingDraftBean);
                    postAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (type == 1) {
            for (PostBean.Post post : postBeanList) {
                if (id == (post.getId())) {
                    postBeanList.remove(post);
                    postAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onFaile(int code, String msg) {
        try {
            // Load-more is re-enabled and both indicators are stopped, but page is left unchanged,
            // so the next load-more asks for the same page again.
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            notView.notifyDataSetChanged();
        } catch (Exception x) {
            x.printStackTrace();
        }
    }
}
