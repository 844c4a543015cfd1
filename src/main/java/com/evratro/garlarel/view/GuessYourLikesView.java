/*
 * Builds a vertical list section that inflates a layout with an XRecycleView, a header row and a
 * divider line. setData attaches an adapter and pushes data into it, and the remaining methods
 * pass pull and edge settings straight to the list.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;

import java.util.List;

public class GuessYourLikesView extends LinearLayout {
    @BindView(R.id.datasXrv)
    XRecycleView datasXrv;
    @BindView(R.id.guessLL)
    LinearLayout guessLL;
    @BindView(com.eldebex.R.id.line)
    View line;

    private Context context;

    public GuessYourLikesView(Context context) {
        this(context, null);
    }

    public GuessYourLikesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessYourLikesView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GuessYourLikesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = inflate(context, R.layout.v_guess_your_likes, this);
        ButterKnife.bind(view);

        setOrientation(VERTICAL);
    }

    /**
     * isLess3 true hides both the header row and the line; the line always copies the header row's
     * visibility.
     */
    public void setData(RecyclerView.Adapter adapter, List data, boolean isLess3) {
        guessLL.setVisibility(isLess3 ? View.GONE : View.VISIBLE);
        line.setVisibility(guessLL.getVisibility());

        // Attaches the adapter only when it differs from the current one, so the same adapter is
        // not set again.
        RecyclerView.Adapter oldAdapter = datasXrv.getRecyclerView().getAdapter();
        if (null == oldAdapter || !oldAdapter.equals(adapter)) {
            datasXrv.setAdapter(adapter);
        }

        // Only BaseQuickAdapter and BaseRecyclerAdapter receive the data; any other adapter is
        // attached but left unchanged.
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setNewData(data);
            adapter.notifyDataSetChanged();
        } else if (adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setData(data);
        }
    }

    /**
     * Forwards to the list, which must already be bound by the constructor.
     */
    public void setPullListener(XRecycleView.PullListener pullListener) {
        datasXrv.setPullListener(pullListener);
    }

    public void setEnabledEdges(int edges) {
        datasXrv.setEnabledEdges(edges);
    }

    public void finishAllActionsRun() {
        datasXrv.finishAllActionsRun();
    }
}
