/*
 * Shows stacked notices at the bottom of a FrameLayout for match events (goal, yellow card, red
 * card) that arrive as Push1003 messages. addMsg2List drops repeats found in a rolling cache of
 * recent pushes and queues new ones in msgList under a lock. Pushes still missing a team name wait
 * in waitList until a RefreshDataEvent fills the names in from the team table and sends them back
 * through addMsg2List. A background GetThread takes one message per second, and only while fewer
 * than three notices are attached; it can filter to followed matches, then playMsg applies the
 * sound, popup and vibration settings for that type. Popups reach the main thread through
 * MyHandler, and detaching stops the thread, clears the queue and unregisters from EventBus.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.bean.socket.push.Push1003;
import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.updata.ExUpdataDBMaster;
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent;
import com.garlarel.lib.db.greendao.NowBeanDbDao;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.bean.EventLg;
import com.evratro.libbaseview.glide.sunfusheng.util.Utils;
import com.evratro.garlarel.common.BallActionType;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.SoundPlayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoalNoticeView extends FrameLayout {

    /**
     * Created in init with no Looper argument, so it runs on the looper of the thread that builds
     * the view; it carries popup requests from playMsg to addNotice.
     */
    private MyHandler handler;
    private SoundPlayer mSoundPlayer;

    /**
     * Filled by addMsg2List and drained by pollMsg on the worker thread, so every access goes
     * through lock.
     */
    private LinkedList<Push1003> msgList = new LinkedList<>();// 待展示的球赛消息
    /**
     * Holds pushes already accepted, compared by equals, so a push delivered twice is queued once
     * even after its notice has gone; trimmed to MAX_CACHE entries, oldest first.
     */
    private LinkedList<Push1003> cacheMsgList = new LinkedList<>();

    private final int MAX_CACHE = 100;

    /**
     * Last window visibility reported to onWindowVisibilityChanged; playMsg shows popups only when
     * this equals VISIBLE.
     */
    private int winVisibility;

    /**
     * 数据库未建立，未成功获取队伍信息的球赛数据存入该列表，后期DB准备好后再进行处理
     */
    private List<Push1003> waitList = new ArrayList<>();

    /**
     * Guards msgList between the main thread (addMsg2List, onDetachedFromWindow) and GetThread
     * (pollMsg).
     */
    private Lock lock = new ReentrantLock();

    /**
     * Keeps GetThread's loop running; set in init and cleared on detach, after which the thread
     * exits at its next check, up to one second later.
     */
    private boolean getThreadTag = false;
    /**
     * pollMsg hands out no message while this many notice children are attached, so at most three
     * notices stack at once.
     */
    private final int MAX = 3;// 最大的展示数
    /**
     * Pixel sizes for the bottom and side margins of each notice, computed once per instance.
     */
    private int dp7;
    private int dp25;
    private boolean isTest = false;

    public GoalNoticeView(Context context) {
        super(context);

        // Converted with the context held by BaseManager instead of the constructor's context.
        dp7 = Utils.dp2px(BaseManager.getInstance().getContext(), 7);
        dp25 = Utils.dp2px(BaseManager.getInstance().getContext(), 25);

        init();
    }

    public GoalNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dp7 = Utils.dp2px(BaseManager.getInstance().getContext(), 7);
        dp25 = Utils.dp2px(BaseManager.getInstance().getContext(), 25);

        init();
    }

    public GoalNoticeView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dp7 = Utils.dp2px(BaseManager.getInstance().getContext(), 7);
        dp25 = Utils.dp2px(BaseManager.getInstance().getContext(), 25);

        init();
    }

    public GoalNoticeView(Context context, AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        dp7 = Utils.dp2px(BaseManager.getInstance().getContext(), 7);
        dp25 = Utils.dp2px(BaseManager.getInstance().getContext(), 25);

        init();
    }

    @Override
    protected void onFinishInflate() {
        // Registering here means the view receives EventLg and RefreshDataEvent only when it is
        // inflated from a layout, and the isRegistered check prevents a second registration.
        super.onFinishInflate();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void init() {

        // Sound id 1 is played for goals and id 2 for cards in playMsg.
        mSoundPlayer = SoundPlayer.init(BaseManager.getInstance().getContext());

        // Raises the view above its siblings so notices draw over other content.
        bringToFront();
        handler = new MyHandler(this);

        // The 48dp bottom padding lifts the whole notice stack off the bottom edge.
        setPadding(0, 0, 0, Utils.dp2px(getContext(), 48));

        // The flag must be set before start, or the loop would exit on its first check.
        getThreadTag = true;
        new GetThread().start();
    }

    private void addNotice(Push1003 push) {
        showNotice(push);
    }

    /**
     * 展示内容
     */
    private void showNotice(Push1003 push) {
        // Any type that is neither red nor yellow falls back to GOAL; for example type 2 gives
        // RED, and type 0 or an unknown 5 gives GOAL.
        GAME_NOTICE type = GAME_NOTICE.GOAL;
        if (push.getType() == GAME_NOTICE.RED.getType()) {
            type = GAME_NOTICE.RED;
        } else if (push.getType() == GAME_NOTICE.YELLOW.getType()) {
            type = GAME_NOTICE.YELLOW;
        }


        // 向下递进
        for (int i = 0; i < getChildCount(); i++) {
            ((NoticeView) getChildAt(i)).TransferAnim();
        }

        // Older notices are told to shift before the new one is added, so the new notice takes the
        // bottom slot.
        final NoticeView view = new NoticeView(getContext(), type);
        view.setData2View(push);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; with bottom gravity every child is laid out
        // in the same place, and TransferAnim is what separates older ones.
        LayoutParams params = new LayoutParams(-1, -2);
        params.bottomMargin = dp7;
        params.leftMargin = params.rightMargin = dp25;
        params.gravity = Gravity.BOTTOM;
        addView(view, params);

        // Added invisible so InAnim controls how it first appears.
        view.setVisibility(View.INVISIBLE);

        view.InAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the worker loop, which otherwise keeps polling after detach.
        getThreadTag = false;
        isTest = false;
        lock.lock();
        try {
            msgList.clear();
        } finally {
            lock.unlock();
        }
        // Drops pending popup messages so no notice is added to a detached view.
        handler.removeCallbacksAndMessages(null);
        mSoundPlayer.release();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasWindowFocus = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLg lg) {
        BallActionType.init();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        this.hasWindowFocus = hasWindowFocus;
        LogUtil.i("GoalNoticeView", "hasWindowFocus = " + hasWindowFocus);
    }

    /**
     * 获取是否关注的球赛消息
     */
    private void isAttentionMsg(final Push1003 bean, final GetDBImpl getDBImpl) {
        Observable
            .create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                    boolean isAttention = false;
                    // Loads every followed match with sport type 1 on the io scheduler; the push's
                    // match_id is compared against each row's mcid.
                    List<NowBeanDb> list = DBMaster.getDaoSession().getNowBeanDbDao().queryBuilder()
                            .where(NowBeanDbDao.Properties.Is_collect.eq(true), NowBeanDbDao.Properties.Sport_type.eq(1)).list();
                    if (list != null) {
                        for (NowBeanDb db : list) {
                            // There is no break, so the result is true if any row matches.
                            if (db.mcid == bean.getMatch_id()) {
                                isAttention = true;
                            }
                        }
                    }
                    // Emits once and never completes; because onError below is empty, a failed
                    // query never calls back and the message is dropped.
                    emitter.onNext(isAttention);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // Runs on the main thread, so for followed-only mode playMsg runs there rather
                    // than on GetThread.
                    getDBImpl.isAttention(aBoolean);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * 从DB结果中获取的是否关注球赛消息
     */
    interface GetDBImpl {
        /**
         * Receives the answer of isAttentionMsg after it is switched back to the main thread.
         */
        void isAttention(boolean isAttention);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        winVisibility = visibility;
        LogUtil.i("GoalNoticeView", "进球-红黄牌提示 onWindowVisibilityChanged visibility = " + visibility);
    }

    /**
     * 处理消息展示
     */
    private void playMsg(Push1003 push) {
        // Settings are read for each message, so changes apply at once; only the popup keys
        // default explicitly to true. Goals check popup, sound, vibration in that order, and cards
        // check sound first.
        LogUtil.i("GoalNoticeView", "展示球赛消息 " + push.getType());
        if (push.getType() == GAME_NOTICE.GOAL.getType()) {
            boolean mGOAL_VOICE = SPfUtil.getInstance().getBoolean("GoalVoice");
            boolean mGOAL_POP = SPfUtil.getInstance().getBoolean("GoalPop", true);
            boolean mGOAL_SHOCK = SPfUtil.getInstance().getBoolean("GoalShock");
            LogUtil.i("GoalNoticeView", "进球消息 GOAL_VOICE = " + mGOAL_VOICE + "  GOAL_POP = " + mGOAL_POP + "  GOAL_SHOCK = " + mGOAL_SHOCK);
            // If the window is not visible the popup is skipped, but the message has already been
            // taken off the queue, so it is not shown later.
            if (mGOAL_POP && winVisibility == VISIBLE) {// 先检查弹窗
                sendMessage2show(push);
            }

            if (mGOAL_VOICE) {// 再检查声音
                mSoundPlayer.play(1);
            }

            if (mGOAL_SHOCK) {// 检查震动
                ActivityUtil.oneVibrator();
            }
        } else {
            boolean mRED_YELLOW_VOICE = SPfUtil.getInstance().getBoolean("RedYellowVoice");
            boolean mRED_YELLOW_POP = SPfUtil.getInstance().getBoolean("RedYellowPop", true);
            boolean mRED_YELLOW_SHOCK = SPfUtil.getInstance().getBoolean("RedYellowShock");
            LogUtil.i("GoalNoticeView", "红黄牌消息 RED_YELLOW_VOICE = " + mRED_YELLOW_VOICE + "  RED_YELLOW_POP = " + mRED_YELLOW_POP + "  RED_YELLOW_SHOCK = " + mRED_YELLOW_SHOCK);
            if (mRED_YELLOW_VOICE) {// 先检查声音
                // Sound id 2 serves both red and yellow cards.
                mSoundPlayer.play(2);
            }

            if (mRED_YELLOW_POP && winVisibility == VISIBLE) {// 再检查弹窗
                sendMessage2show(push);
            }

            if (mRED_YELLOW_SHOCK) {// 检查震动
                ActivityUtil.oneVibrator();
            }
        }
    }

    /**
     * 线程获取数据
     */
    private class GetThread extends Thread {

        /**
         * Each pass takes at most one message, so a backlog drains at about one per second.
         */
        @Override
        public void run() {
            try {
                while (getThreadTag) {
                    // Thread.interrupted also clears the interrupt flag; returning here ends the
                    // thread.
                    if (Thread.interrupted()) {
                        return;
                    }
                    try {
                        // 当前列表中有值而且显示数量小于3
                        final Push1003 bean = pollMsg();
                        if (bean != null) {
                            // Read for each message: when true, only pushes for followed matches
                            // go on to playMsg.
                            boolean matchRemind = SPfUtil.getInstance().getBoolean("MatchRemind");
                            if (bean.isValiShow()) {
                                LogUtil.i("GoalNoticeView", "开始处理球赛消息");
                                // 检查是否关注了
                                if (matchRemind) {// 只显示关注球赛
                                    // The query is asynchronous and the loop does not wait for it,
                                    // so the next message can be polled before this one is
                                    // decided.
                                    isAttentionMsg(bean, new GetDBImpl() {
                                        @Override
                                        public void isAttention(boolean isAttention) {
                                            if (isAttention) {
                                                LogUtil.i("GoalNoticeView", "关注的球赛消息 " + bean.getType() + "  比赛id = " + bean.getMatch_id());
                                                playMsg(bean);
                                            } else {
                                                LogUtil.i("GoalNoticeView", "忽略不关注的球赛消息 " + bean.getType() + "  比赛id = " + bean.getMatch_id());
                                            }
                                        }
                                    });
                                } else {// 全部球赛
                                    playMsg(bean);
                                }

                            }
                        }
                    } catch (Exception e) {
                        // An error on one message is printed and the loop carries on; an interrupt
                        // during the sleep below ends it through the outer catch.
                        e.printStackTrace();
                    }
                    Thread.sleep(1000);// 每秒检查一次
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the head of the queue only when the queue is not empty and fewer than MAX notices
     * are attached; otherwise it returns null and the message stays queued. With three notices
     * showing, nothing is taken.
     */
    private Push1003 pollMsg() {
        lock.lock();
        try {
            return msgList.size() > 0 && getChildCount() < MAX ? msgList.removeFirst() : null;
        } finally {
            lock.unlock();
        }
    }

    private void sendMessage2show(Push1003 obj) {
        // What 100 matches MyHandler.SEND_SHOW, which routes the push to addNotice on the
        // handler's thread.
        Message message = handler.obtainMessage(100);
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * 消息添加到对应的分类中
     */
    public void addMsg2List(Push1003 push) {
        // Pushes with both team names go to the display queue. Others wait in waitList, and a team
        // update is requested whose finish arrives as RefreshDataEvent.
        try {
            // DB数据已经准备好
            if (!StringUtils.isEmpty(push.getTeam_main()) && !StringUtils.isEmpty(push.getTeam_cust())) {
                // Uses cacheMsgList rather than msgList to find repeats, so a push already shown
                // is still caught.
                if (!cacheMsgList.contains(push)) {
                    cacheMsgList.add(push);

                    lock.lock();
                    try {
                        if (!msgList.contains(push)) {// 加入待显示项
                            msgList.addLast(push);
                        }
                    } finally {
                        lock.unlock();
                    }
                } else {
                    LogUtil.d("TAG", "1003已经存在 ");
                }

                // Trimmed after the add, so the cache briefly reaches 101 before the oldest entry
                // is removed.
                if (cacheMsgList.size() > MAX_CACHE) {
                    cacheMsgList.removeFirst();
                }
            } else {
                add2WaitCache(push);// 先存下待数据
                ExUpdataDBMaster.getInstance().teamUpdata();
            }

        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * 先存下待数据
     */
    private void add2WaitCache(Push1003 push) {
        // Skips a push that is already waiting so it is resubmitted only once.
        if (!waitList.contains(push)) {
            waitList.add(push);
        }
    }

    /**
     * 队伍信息更新完成，重新检查缓存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataRefresh(RefreshDataEvent even) {
        // Fills in missing team names for waiting pushes on a single background thread, then
        // resubmits them on the main thread. For example, a push whose home name is empty and
        // whose home id is 12 gets the team name stored for id 12; if the table has no such row,
        // it gets null.
        Observable
            .<List<Push1003>>create(emitter -> {
                // Works on a copy, so the loop is not iterating waitList itself while the main
                // thread changes it.
                List<Push1003> l = new ArrayList<>();
                l.addAll(waitList);
                List<Integer> teamids = new ArrayList<>();
                for (Push1003 push : l) {
                    if (StringUtils.isEmpty(push.getTeam_main())) {
                        teamids.add(push.getTeam_main_id());
                    }
                    if (StringUtils.isEmpty(push.getTeam_cust())) {
                        teamids.add(push.getTeam_cust_id());
                    }
                }
                // One lookup for all collected ids; the map then resolves each id to its name.
                List<TeamDb> teamList = DBTeamTools.getTeams(teamids);
                Map<Integer, String> team = new HashMap<>();
                for (TeamDb tdb : teamList) {
                    team.put(tdb.getTeam_id(), tdb.getTeam_name());
                }
                for (Push1003 push : l) {
                    if (StringUtils.isEmpty(push.getTeam_main())) {
                        push.setTeam_main(team.get(push.getTeam_main_id()));
                    }
                    if (StringUtils.isEmpty(push.getTeam_cust())) {
                        push.setTeam_cust(team.get(push.getTeam_cust_id()));
                    }
                }
                emitter.onNext(l);
            })
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<List<Push1003>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(List<Push1003> push1003s) {
                    // Removed before resubmitting, so addMsg2List can put a push that still lacks
                    // a name back into waitList.
                    for (Push1003 push : push1003s) {
                        waitList.remove(push);
                        addMsg2List(push);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Each type code is compared with Push1003.getType in showNotice and playMsg.
     */
    public enum GAME_NOTICE {
        /**
         * 进球
         */
        GOAL(0, "进球"),
        /**
         * 黄牌
         */
        YELLOW(1, "黄牌"),
        /**
         * 红牌
         */
        RED(2, "红牌");

        private int type;
        private String name;

        GAME_NOTICE(int type, String name) {
            setType(type);
            setName(name);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Holds the view through a WeakReference so queued messages do not keep a discarded view
     * alive.
     */
    private static class MyHandler extends Handler {
        private final int SEND_SHOW = 100;
        private WeakReference<View> mWeakReference;

        public MyHandler(View view) {
            mWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            final View view = mWeakReference.get();
            // Drops the message if the view has already been collected.
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case SEND_SHOW:
                    Push1003 obj = (Push1003) msg.obj;
                    GoalNoticeView nv = (GoalNoticeView) view;
                    nv.addNotice(obj);
                    break;

                default:
                    break;
            }
        }
    }
}
