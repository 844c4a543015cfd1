/*
 * Wraps an expandable RecyclerView inside a QMUI pull layout, so that a pull from the top edge
 * asks the PullListener to refresh and a pull from the bottom edge asks it to load more. Views are
 * bound through ButterKnife in initView. Each pull stores its PullAction and starts a Timer_Task,
 * whose message 100 is handled by MyHandler: it shows a timeout toast and finishes the stored
 * actions. The caller ends a pull with finishActionRun or finishAllActionsRun, doRefresh starts a
 * top pull by reflection, and setPullTexts rewrites the footer's private texts. Optional listeners
 * report swipe actions on items and whether an idle list rests at its top, at its bottom or
 * elsewhere.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlarel.lib.utils.NetworkUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.garlarel.timer.Timer_Task;
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout.PullAction;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLoadMoreView;
import com.evratro.garlarel.R;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;
import pokercc.android.expandablerecyclerview.StickyHeader;

/**
 * 可拉动刷新的recyclerView
 */
public class XRecycleView extends StickyHeader {

    /**
     * Null until setmXRecycleViewScrollListener runs; the scroll callbacks check for null before
     * each call.
     */
    private XRecycleViewScrollListener mXRecycleViewScrollListener;

    /**
     * Stores the listener and installs a new scroll listener on the inner list. Both callbacks
     * cast the layout manager to LinearLayoutManager, so the list must keep one, such as the
     * default set in initView.
     */
    public void setmXRecycleViewScrollListener(XRecycleViewScrollListener mXRecycleViewScrollListener) {
        this.mXRecycleViewScrollListener = mXRecycleViewScrollListener;
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 用来标记是否正在向最后一个滑动
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当前 RecyclerView 处于静止状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When the list comes to rest, the bottom check comes first. With 20 items,
                    // last fully visible position 19 and a last scroll that moved down,
                    // scroll2Bottom fires even if position 0 is also fully visible. Otherwise a
                    // fully visible position 0 gives scroll2Top, and anything else gives
                    // scroll2Any.
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    // 判断当前是否到了最底部并且是向下滑动
                    if (manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1) && isSlidingToLast) {
                        if (mXRecycleViewScrollListener != null)
                            mXRecycleViewScrollListener.scroll2Bottom();
                    } else if (firstVisibleItem == 0) {// 判断已经拉到最顶部了
                        if (mXRecycleViewScrollListener != null)
                            mXRecycleViewScrollListener.scroll2Top();
                    } else {
                        if (mXRecycleViewScrollListener != null)
                            mXRecycleViewScrollListener.scroll2Any();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i1) {
                super.onScrolled(recyclerView, i, i1);
                //i1(dy)>0:向下滑动,i1(dy)<=0:向上滑动或未滑动
                if (i1 > 0) {
                    isSlidingToLast = true;
                } else {
                    // An upward or zero move clears the flag, so only a downward last move counts
                    // as reaching the bottom. It also reports scroll2Any on each such event while
                    // the first fully visible position is above 0; the -1 returned when no item is
                    // fully visible makes no call.
                    isSlidingToLast = false;
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = manager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItem > 0) {
                        if (mXRecycleViewScrollListener != null)
                            mXRecycleViewScrollListener.scroll2Any();
                    }
                }
            }
        });
    }

    /**
     * recyclerView滑动位置监听
     */
    public interface XRecycleViewScrollListener {
        void scroll2Top();

        void scroll2Bottom();

        void scroll2Any();
    }

    /**
     * Each text is looked up by key through LgTools, with the literal as a second argument. Field
     * initializers run before any constructor calls initView, so these strings already exist when
     * initView sets the pull texts.
     */
    private final String ALERT_NETWORKTIMEOUT = LgTools.getString("Alert_NetworkTimeout",
            "\u7f51\u7edc\u4e0d\u53ef\u7528,\u8bf7\u7a0d\u540e\u518d\u8bd5!");

    private final String MT_REFRESH_LOADING = LgTools.getString("MT_Refresh_Loading",
            "\u52a0\u8f7d\u4e2d...");
    private final String MT_REFRESH_NOMOREDATA = LgTools.getString("MT_Refresh_NoMoreData",
            "\u5df2\u52a0\u8f7d\u5168\u90e8\u6570\u636e~");
    private final String MT_REFRESH_PULLUP = LgTools.getString("MT_Refresh_Pullup",
            "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
    private final String MT_REFRESH_PULLING = LgTools.getString("MT_Refresh_Pulling",
            "\u677e\u624b\u52a0\u8f7d\u66f4\u591a");

    /**
     * This id comes from com.eldebex.R, while the other three views use this module's R.
     */
    @BindView(com.eldebex.R.id.recyclerView)
    ExpandableRecyclerView recyclerView;
    @BindView(R.id.pull_layout)
    QMUIPullLayout pullLayout;
    @BindView(R.id.pull_refresh_view)
    BallRefreshHeader pullRefreshView;
    @BindView(R.id.pull_loadmore_view)
    QMUIPullLoadMoreView pullLoadmoreView;

    private int dp50;
    private PullListener pullListener;
    private SwipeListener swipeListener;
    private Context context;

    private PullAction refreshAction;
    private PullAction loadMoreAction;
    private boolean openSwipeAction = false;
    private Timer_Task ttTask;
    /**
     * Read only once, when initView creates the Timer_Task; a later change would not reach the
     * existing task.
     */
    private long timeOut = 15000;
    private MyHandler handler;
    /**
     * Built as a field so it exists before initView, where setOpenSwipeAction may attach it.
     * getSwipeDirection returns 1 for every holder, and both callbacks forward to swipeListener
     * only when one is set.
     */
    QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if (swipeListener != null)
                swipeListener.onSwiped(viewHolder, direction);
        }

        @Override
        public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder holder, QMUISwipeAction swipeAction) {
            // The base click handling runs before the listener is told.
            super.onClickAction(action, holder, swipeAction);
            if (swipeListener != null)
                swipeListener.onClickAction(action, holder, swipeAction);
        }

        @Override
        public int getSwipeDirection(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return 1;
        }
    });


    public XRecycleView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public XRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    /**
     * The handler and timer are made before the views are bound; the 100 passed to Timer_Task is
     * the same what value that MyHandler reacts to.
     */
    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        handler = new MyHandler();
        ttTask = new Timer_Task(handler, 100, timeOut, null, 1);
        // inflate with this as root returns this view, so ButterKnife.bind fills the four view
        // fields through XRecycleView_ViewBinding. Every later line relies on them being set.
        ButterKnife.bind(inflate(context, R.layout.lay_xrecycleview, this));
        dp50 = Utils.dipToPx(context, 30);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.XRecycleView, defStyleAttr, 0);
            // Attribute 0 chooses the pull edges. When it is absent (-1) only the left edge is
            // enabled, 0 enables all four, and any other value is used as the edge mask itself.
            int edge = a.getInt(0, -1);
            if (edge != -1 && edge != 0) {
                pullLayout.setEnabledEdges(edge);
            } else if (edge == 0) {
                pullLayout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_TOP | QMUIPullLayout.PULL_EDGE_BOTTOM
                        | QMUIPullLayout.PULL_EDGE_RIGHT | QMUIPullLayout.PULL_EDGE_LEFT);
            } else {
                pullLayout.setEnabledEdges(QMUIPullLayout.PULL_EDGE_LEFT);
            }

            // Attribute 1 turns item swipe actions on and defaults to off.
            setOpenSwipeAction(a.getBoolean(1, false));
            a.recycle();
        }
        // QMUI 2.0.1's footer shows only a spinner while loading, so there is no loading text to set.
        setPullTexts(MT_REFRESH_PULLUP, MT_REFRESH_PULLING);
        // This default is the linear manager that the scroll callbacks cast to; setLayoutManager
        // can replace it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        pullLayout.setActionListener(new QMUIPullLayout.ActionListener() {
            @Override
            public void onActionTriggered(@NonNull PullAction pullAction) {
                // The work runs 100 ms after the trigger and is skipped when the view's context,
                // cast to Activity, is finishing.
                pullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Activity activity = (Activity) getContext();
                        if (activity != null && !activity.isFinishing()) {
                            if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_TOP) {
                                if (pullListener != null) {
                                    // A top pull is recorded and timed only while a PullListener
                                    // is set. It also restores the pull-up footer texts, which
                                    // undoes setHasNoMore.
                                    refreshAction = pullAction;
                                    pullListener.onRefresh(pullAction);
                                    setPullTexts(MT_REFRESH_PULLUP, MT_REFRESH_PULLING);
                                    ttTask.startTimer();
                                }
                            } else if (pullAction.getPullEdge() == QMUIPullLayout.PULL_EDGE_BOTTOM) {
                                if (pullListener != null) {
                                    // A bottom pull is kept so finishAllActionsRun can end it
                                    // later; it keeps whatever footer texts were last set.
                                    loadMoreAction = pullAction;
                                    pullListener.onLoadMore(pullAction);
                                    ttTask.startTimer();
                                }
                            }
                            // With no network, the stored actions are finished at once instead of
                            // waiting for the caller or the timer. This also runs when no
                            // PullListener is set.
                            if (!NetworkUtils.isConnected()) {
                                finishAllActionsRun();
                            }
                        }
                    }
                }, 100);
            }
        });
    }

    public void setHasNoMore() {
        // The footer then reads "all data loaded" whether pulled or released, until a refresh.
        setPullTexts(MT_REFRESH_NOMOREDATA, MT_REFRESH_NOMOREDATA);
    }

    /**
     * QMUI 2.0.1's QMUIPullLoadMoreView has no text setters: the texts it shows while pulled and
     * when past the trigger point are private fields, read at each pull.
     */
    private void setPullTexts(String pullText, String releaseText) {
        // Both fields are looked up by name on each call. On a reflective failure the stack trace
        // is printed, and any text not yet written keeps its previous value.
        try {
            java.lang.reflect.Field pull = QMUIPullLoadMoreView.class.getDeclaredField("mPullText");
            java.lang.reflect.Field release = QMUIPullLoadMoreView.class.getDeclaredField("mReleaseText");
            pull.setAccessible(true);
            release.setAccessible(true);
            pull.set(pullLoadmoreView, pullText);
            release.set(pullLoadmoreView, releaseText);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers that set a non-linear layout manager on the returned list would break the casts in
     * the scroll callbacks.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        this.recyclerView.addItemDecoration(decor);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        this.recyclerView.setLayoutManager(manager);
    }

    /**
     * The same color value goes to both the pull layout and the list.
     */
    public void setRecyclerViewBackgroundColor(int variant) {
        pullLayout.setBackgroundColor(variant);
        recyclerView.setBackgroundColor(variant);
    }

    /**
     * Replaces the edge mask chosen from the XML attribute in initView.
     */
    public void setEnabledEdges(int value) {
        pullLayout.setEnabledEdges(value);
    }

    public void finishActionRun(PullAction pullAction) {
        pullLayout.finishActionRun(pullAction);
    }

    /**
     * Stops the timer at once, then 100 ms later finishes the last refresh and load-more actions
     * stored by the action listener. The fields are not cleared, so each call passes whatever
     * actions are stored, and any exception is printed instead of thrown.
     */
    public void finishAllActionsRun() {
        ttTask.stopTimer();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (refreshAction != null) {
                        finishActionRun(refreshAction);
                    }
                    if (loadMoreAction != null)
                        finishActionRun(loadMoreAction);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * triggerTopAction runs 100 ms later, and the action listener adds its own 100 ms, so
     * onRefresh is called about 200 ms after this call.
     */
    public void doRefresh() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                triggerTopAction();
            }
        }, 100);
    }

    /**
     * QMUI 2.0.1's QMUIPullLayout has no doRefresh: its top pull action is started through the
     * private onActionTriggered, as a pull past the trigger point would, so the action listener
     * above runs the refresh.
     */
    private void triggerTopAction() {
        // If getPullAction yields null for the top edge, the method returns without triggering;
        // any reflective failure is printed, and no refresh starts.
        try {
            java.lang.reflect.Method getAction = QMUIPullLayout.class.getDeclaredMethod("getPullAction", int.class);
            getAction.setAccessible(true);
            Object action = getAction.invoke(pullLayout, QMUIPullLayout.PULL_EDGE_TOP);
            if (action == null) {
                return;
            }
            java.lang.reflect.Method trigger = QMUIPullLayout.class.getDeclaredMethod("onActionTriggered", PullAction.class);
            trigger.setAccessible(true);
            trigger.invoke(pullLayout, action);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setPullListener(PullListener pullListener) {
        this.pullListener = pullListener;
    }

    public void setOpenSwipeAction(boolean openSwipeAction) {
        this.openSwipeAction = openSwipeAction;
        // Attaching to null detaches the swipe helper from the list.
        if (openSwipeAction) {
            swipeAction.attachToRecyclerView(recyclerView);
        } else {
            swipeAction.attachToRecyclerView(null);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.recyclerView.setAdapter(adapter);
    }

    public interface PullListener {

        void onRefresh(QMUIPullLayout.PullAction pullAction);

        void onLoadMore(QMUIPullLayout.PullAction pullAction);
    }

    public interface SwipeListener {

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder holder, QMUISwipeAction swipeAction);
    }


    /**
     * Stops the timer and drops every pending message on MyHandler, since a null token matches
     * all, so no timeout toast or finish arrives after detach. Runnables posted with postDelayed
     * on the views are not removed here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ttTask.stopTimer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses the looper of the thread that ran the constructor. Message 100 shows the timeout text
     * and finishes the stored actions; other codes are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    ToastUtil.showShort(ALERT_NETWORKTIMEOUT);
                    finishAllActionsRun();
                    break;
                default:
                    break;
            }
        }
    }
}
