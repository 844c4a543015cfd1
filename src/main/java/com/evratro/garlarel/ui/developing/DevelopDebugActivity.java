/*
 * Shows a developer diagnostics screen with the server and socket addresses, login and push
 * tokens, device type and app version, and lets the user toggle two debug preferences and stop or
 * start the IM connection. Its comparison button fires three match-list requests, one per status
 * value. Each callback compares the returned match ids with the local football rows of the same
 * status and stores counts and one-sided ids in shared fields. toSendGameCount waits until all
 * three comparisons are done, then opens a dialog whose callback mails an HTML report built from
 * those fields or from the full local id lists. The title-bar image instead mails device info plus
 * cached log files.
 */
package com.evratro.garlarel.ui.developing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.base.ROMTools;
import com.garlarel.lib.bean.game.football.ReloadGameDb;
import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.HttpURL;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean2;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.FileUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.FileUtil;
import com.garlarel.timer.Timer_Task;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.CourseRetrofit;
import com.evratro.modulesocket.im.DeBug;
import com.evratro.mvpbase.view.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DevelopDebugActivity extends BaseActivity {


    @BindView(R.id.appinfo)
    TextView appinfo;

    @BindView(R.id.serverTv)
    TextView serverTv;
    @BindView(R.id.webSocketTv)
    TextView webSocketTv;
    @BindView(R.id.loginStateTv)
    TextView loginStateTv;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.cidTv)
    EditText cidTv;
    @BindView(R.id.tokenUser)
    EditText tokenUser;
    @BindView(R.id.webSocketStateTv)
    TextView webSocketStateTv;
    @BindView(R.id.devicesType)
    TextView devicesType;


    @BindView(R.id.openImTv)
    TextView openImTv;
    @BindView(R.id.closeImTv)
    TextView closeImTv;
    @BindView(com.nn.guide.R.id.layoutBack)
    LinearLayout layoutBack;
    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(com.garlarel.h5.R.id.layoutRecord)
    LinearLayout layoutRecord;
    @BindView(com.garlarel.h5.R.id.right_img)
    ImageView rightImg;
    @BindView(com.garlarel.h5.R.id.right_text)
    TextView rightText;
    @BindView(com.nn.guide.R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.log1007Tv)
    TextView log1007Tv;

    @BindView(R.id.idLogTv)
    TextView idLogTv;


    /**
     * Created on the first completed comparison and reused afterwards, so its send callback is
     * registered only once.
     */
    private GameSendDialogFm gameSendDialogFm;


    /**
     * Set by the comparison button and cleared when the dialog opens, so the dialog appears once
     * per click even though every request callback calls toSendGameCount.
     */
    private boolean isShowSendMSG = false;

    @BindView(R.id.gameChcekTv)
    TextView gameChcekTv;


    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource for this screen; the bound views above are looked up in it.
        return R.layout.activity_develop_debug;
    }

    private Timer_Task timerTask;

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText("关于本机");
        // Message code 2 passed here is the same value processMessage checks before re-reading all
        // status values; onResume and onPause start and stop this timer.
        timerTask = new Timer_Task(getHandler(), 2, 30l, 2 * 1000l, null);
        // Fills the views once right away instead of waiting for the first timer message.
        setDevStatus();
        closeImTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeBug.getInstance().setClose_im(true);
                GarlaRelManager.getSocketManager().close();
            }
        });
        openImTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeBug.getInstance().setClose_im(false);
                GarlaRelManager.getSocketManager().startIMService();
            }
        });
        log1007Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the stored log_1007 flag and rewrites the label; setDevStatus
                // reads the same key whenever the screen refreshes.
                if (!SPfUtil.getInstance().getBoolean("log_1007", false)) {
                    log1007Tv.setText("开启IM1007日志打印");
                    SPfUtil.getInstance().setBoolean("log_1007", true);
                } else {
                    log1007Tv.setText("关闭IM1007日志打印");
                    SPfUtil.getInstance().setBoolean("log_1007", false);
                }
            }
        });
        idLogTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for the debug_show_ids flag, which setDevStatus also reads
                // to choose its label.
                boolean isShow = SPfUtil.getInstance().getBoolean("debug_show_ids", false);
                if (!isShow) {
                    idLogTv.setText("开启id显示");
                    SPfUtil.getInstance().setBoolean("debug_show_ids", true);
                } else {
                    idLogTv.setText("关闭id显示");
                    SPfUtil.getInstance().setBoolean("debug_show_ids", false);
                }
            }
        });

        gameChcekTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行比对

                isShowSendMSG = true;
                // The progress is hidden by toSendGameCount once all three comparisons finish, or
                // by any request that fails.
                showProgress("正在采集数据");
                getFootBallIncrement();
            }
        });


    }

    private void getFootBallIncrement() {
        // Clearing first matters: the result lists are only ever appended to, so a second run
        // without reset would report ids from the previous run again.
        reset();
        // The three requests run concurrently and may finish in any order; each completion calls
        // toSendGameCount, which acts only after the last one.
        getProNowGameList();
        getProNowGameListF();
        getProNowGameListNot();
    }

    //=======================未结束=====================
    List<Integer> startDb = new ArrayList<>();
    /**
     * Results for status 1: startDb and startDbInfo hold ids and rows found only locally, startNet
     * holds ids found only in the response, the counts hold both list sizes, and startOk marks a
     * finished comparison.
     */
    List<FootballDb> startDbInfo = new ArrayList<>();
    List<Integer> startNet = new ArrayList<>();
    boolean startOk = false;
    int startCountDb = 0;
    int startCountNet = 0;
    //=======================结束=====================
    List<Integer> fDb = new ArrayList<>();
    /**
     * Results for status 3, with the same roles as the status 1 fields above.
     */
    List<FootballDb> fDbInfo = new ArrayList<>();
    List<Integer> fNet = new ArrayList<>();
    boolean fOk = false;
    int fCountDb = 0;
    int fCountNet = 0;
    //=======================未开始=====================
    List<Integer> notDb = new ArrayList<>();
    /**
     * Results for status 2, with the same roles as the status 1 fields above.
     */
    List<Integer> notNet = new ArrayList<>();
    List<FootballDb> nDbInfo = new ArrayList<>();
    boolean nOk = false;
    int nCountDb = 0;
    int nCountNet = 0;


    /**
     * Returns every comparison field to its empty state; the lists are cleared in place, so the
     * same instances are reused across runs.
     */
    private void reset() {
        startDb.clear();
        startDbInfo.clear();
        startNet.clear();
        startOk = false;
        startCountDb = 0;
        startCountNet = 0;
        fDb.clear();
        fDbInfo.clear();
        fNet.clear();

        fOk = false;
        fCountDb = 0;
        fCountNet = 0;
        notDb.clear();
        notNet.clear();
        nDbInfo.clear();
        nOk = false;
        nCountDb = 0;
        nCountNet = 0;
    }

    private void getProNowGameList() {
        Map<Object, Object> requestMap = new HashMap<>();
        // Status 1 selects the group that is compared below against local rows read with the same
        // status value.
        requestMap.put("tab_id", 1);// 足球tab_id
        requestMap.put("status", 1);
        requestMap.put("sport_type", 1);

        CourseRetrofit.getProNowGameListIO(new DefaultObserver<SubscriptonBean2<FootballBean>>() {
            @Override
            public void onSuccess(ResponseResult<SubscriptonBean2<FootballBean>> result) {
                List<FootballBean> list = result.getData().getList();
                // Local rows are read with the same status value, so both sides of the comparison
                // cover the same group.
                List<FootballDb> footBall = DBFootBallGameTools.getFootBall(1);
                startCountDb = footBall.size();
                startCountNet = list.size();
                // ids only returned by the API
                for (FootballBean dataBean : list) {
                    // Nested linear search, so the cost is response size times local size.
                    // Example: response ids [5, 7, 9] and local ids [7, 9, 11] put 5 into startNet
                    // here, and the loop below puts 11 and its row into startDb and startDbInfo.
                    boolean isBut = false;
                    for (FootballDb db : footBall) {
                        if (dataBean.mcid == db.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        startNet.add(dataBean.mcid);
                    }
                }
                // ids only present in the local database
                for (FootballDb db : footBall) {
                    boolean isBut = false;
                    for (FootballBean dataBean : list) {
                        if (db.mcid == dataBean.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        startDb.add(db.mcid);
                        startDbInfo.add(db);
                    }
                }

                // Set only on success; toSendGameCount needs all three flags true before it
                // reports.
                startOk = true;
                toSendGameCount();
            }

            @Override
            public void onException(int error, String msg) {
                // A failure hides the progress but leaves startOk false, so the call below returns
                // without opening the dialog for this round.
                hideProgress();
                toSendGameCount();
            }
        }, requestMap);

    }

    private void getProNowGameListF() {
        Map<Object, Object> requestMap = new HashMap<>();
        requestMap.put("tab_id", 1);// 足球tab_id
        requestMap.put("status", 3);// 完场
        requestMap.put("sport_type", 1);// 足球


        CourseRetrofit.getProNowGameListIO(new DefaultObserver<SubscriptonBean2<FootballBean>>() {
            @Override
            public void onSuccess(ResponseResult<SubscriptonBean2<FootballBean>> result) {
                List<FootballBean> list = result.getData().getList();
                // Same two-way comparison as the status 1 request, for status 3 and the f fields.
                List<FootballDb> footBall = DBFootBallGameTools.getFootBall(3);
                fCountDb = footBall.size();
                fCountNet = list.size();
                for (FootballBean dataBean : list) {
                    boolean isBut = false;
                    for (FootballDb db : footBall) {
                        if (dataBean.mcid == db.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        fNet.add(dataBean.mcid);
                    }
                }
                for (FootballDb db : footBall) {
                    boolean isBut = false;
                    for (FootballBean dataBean : list) {
                        if (db.mcid == dataBean.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        fDb.add(db.mcid);
                        fDbInfo.add(db);
                    }
                }

                fOk = true;
                toSendGameCount();
            }

            @Override
            public void onException(int error, String msg) {
                hideProgress();
                toSendGameCount();
            }
        }, requestMap);

    }

    private void getProNowGameListNot() {
        Map<Object, Object> requestMap = new HashMap<>();
        requestMap.put("tab_id", 1);// 足球tab_id
        requestMap.put("status", 2);// 未开始
        requestMap.put("sport_type", 1);// 足球


        CourseRetrofit.getProNowGameListIO(new DefaultObserver<SubscriptonBean2<FootballBean>>() {
            @Override
            public void onSuccess(ResponseResult<SubscriptonBean2<FootballBean>> result) {
                List<FootballBean> list = result.getData().getList();
                // Same two-way comparison again, for status 2 and the not and n fields.
                List<FootballDb> footBall = DBFootBallGameTools.getFootBall(2);
                nCountDb = footBall.size();
                nCountNet = list.size();
                for (FootballBean dataBean : list) {
                    boolean isBut = false;
                    for (FootballDb db : footBall) {
                        if (dataBean.mcid == db.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        notNet.add(dataBean.mcid);
                    }
                }
                for (FootballDb db : footBall) {
                    boolean isBut = false;
                    for (FootballBean dataBean : list) {
                        if (db.mcid == dataBean.mcid) {
                            isBut = true;
                            break;
                        }
                    }
                    if (!isBut) {
                        notDb.add(db.mcid);
                        nDbInfo.add(db);
                    }
                }

                nOk = true;
                toSendGameCount();
            }

            @Override
            public void onException(int error, String msg) {
                hideProgress();
                toSendGameCount();
            }
        }, requestMap);

    }

    private void toSendGameCount() {
        // Gate on all three comparisons being done. The flags are cleared at once, so a later
        // callback cannot open the dialog again until the next run sets them.
        if (startOk && fOk && nOk) {
            startOk = false;
            fOk = false;
            nOk = false;
            hideProgress();
            // Built once; its callback passes the entered address and the isPic choice between the
            // full id dump and the comparison report.
            if (gameSendDialogFm == null) {
                gameSendDialogFm = new GameSendDialogFm();
                gameSendDialogFm.setGameSendDialogImpl(new GameSendDialogFm.GameSendDialogImpl() {
                    @Override
                    public void settingBack(String emial, boolean isPic) {
                        sendGameMailMy(emial, isPic);
                    }
                });
            }
            // Skipped when the dialog is already showing, and opened only for a run started by the
            // comparison button.
            if (!gameSendDialogFm.isVisible()) {
                if (isShowSendMSG) {
                    isShowSendMSG = false;
                    gameSendDialogFm.show(this);
                }
            }
        }
    }

    /**
     * Builds the HTML comparison report. For each status it lists the local and response counts
     * and the one-sided ids, then adds the JSON of the local-only rows and the last incremental
     * request parameters and data stored under gameUpDataReq and gameUpData.
     */
    private String getGameContentMsg() {

        String msg = "";
        String msgNot = "<p>未开始比赛数量(数据库):" + nCountDb + "</p>"
                + "<p>未开始比赛数量(接口):" + nCountNet + "</p>"
                + "<p>未开始状态,数据库多出部分的比赛id:" + notDb.toString() + "</p>"
                + "<p>未开始状态,接口多出部分的比赛id:" + notNet.toString() + "</p>";
        msgNot += "<p></p><p></p>";
        String msgStart = "<p>开始比赛数量(数据库):" + startCountDb + "</p>"
                + "<p>开始比赛数量(接口):" + startCountNet + "</p>"
                + "<p>开始状态,数据库多出部分的比赛id:" + startDb.toString() + "</p>"
                + "<p>开始状态,接口多出部分的比赛id:" + startNet.toString() + "</p>";
        msgStart += "<p></p><p></p>";
        String msgF = "<p>完场比赛数量(数据库):" + fCountDb + "</p>"
                + "<p>完场比赛数量(接口):" + fCountNet + "</p>"
                + "<p>完场状态,数据库多出部分的比赛id:" + fDb.toString() + "</p>"
                + "<p>完场状态,接口多出部分的比赛id:" + fNet.toString() + "</p>";
        msgF += "<p></p><p></p>";
        msg = msgNot + msgStart + msgF;

        String sort = "<p>差异数据, 本地数据库数据如下: </p>" + dbData();

        msg += sort;

        msg += "<p>本次增量数据请求参数:" + SPfUtil.getInstance().getString("gameUpDataReq") + "</p>";

        msg += "<p>本次增量数据:" + SPfUtil.getInstance().getString("gameUpData") + "</p>";

        return msg;
    }


    /**
     * Serialises each list of local-only rows to JSON with Gson; an empty list gives an empty
     * array.
     */
    private String dbData() {

        String msg = "";

        String msgNot = "<p>未开始比赛: 差异数据:" + new Gson().toJson(nDbInfo) + " </p>";

        String msgStart = "<p>开始比赛: 差异数据:" + new Gson().toJson(startDbInfo) + "</p>";

        String msgFin = "<p>完场比赛: 差异数据:" + new Gson().toJson(fDbInfo) + "</p>";

        msg = msgStart + msgFin + msgNot;
        return msg;
    }

    // match ids stored locally, per status
    private String getListData() {
        // Reads every local row for statuses 2, 1 and 3 and keeps only their ids, with no
        // comparison against the server; this is the mail body used when the dialog's isPic flag
        // is true.
        List<Integer> nScheids = new ArrayList<>();
        List<Integer> startScheids = new ArrayList<>();
        List<Integer> endScheids = new ArrayList<>();

        List<FootballDb> nlist = DBFootBallGameTools.getFootBall(2);
        List<FootballDb> startList = DBFootBallGameTools.getFootBall(1);
        List<FootballDb> endList = DBFootBallGameTools.getFootBall(3);

        for (int i = 0; i < nlist.size(); i++) {
            nScheids.add(nlist.get(i).mcid);
        }
        for (int i = 0; i < startList.size(); i++) {
            startScheids.add(startList.get(i).mcid);
        }
        for (int i = 0; i < endList.size(); i++) {
            endScheids.add(endList.get(i).mcid);
        }

        // The timestamp is raw epoch milliseconds from System.currentTimeMillis.
        String time = "当前时间" + System.currentTimeMillis() + "</p>";

        String nMsg = "<p>未开始比赛,条数" + nScheids.size() + "</p>";

        String startMsg = "<p>开始比赛,条数" + startScheids.size() + "</p>";

        String endMsg = "<p>结束比赛,条数" + endScheids.size() + "</p>";

        String nMsgScheids = "<p>未开始比赛" + new Gson().toJson(nScheids) + "</p>";
        nMsgScheids += "<p></p><p></p>";

        String startMsgScheids = "<p>开始比赛" + new Gson().toJson(startScheids) + "</p>";
        startMsgScheids += "<p></p><p></p>";

        String endMsgScheids = "<p>结束比赛" + new Gson().toJson(endScheids) + "</p>";
        endMsgScheids += "<p></p><p></p>";


        return time + nMsg + startMsg + endMsg + nMsgScheids + startMsgScheids + endMsgScheids;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ReloadGameDb reloadGameDb) {
    }

    /**
     * Shows progress on the calling thread, then builds and sends the mail on a new thread,
     * because Android does not allow network I/O on the main thread.
     */
    private void sendGameMailMy(String emial, boolean isPic) {
        showProgress("正在发送邮件,请稍等.");

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The body is built here on the worker thread, from the fields filled by the last
                // comparison.
                String msgStr = isPic ? getListData() : getGameContentMsg();
                Properties prop = new Properties();
                prop.put("mail.imap.partialfetch", "false");
                prop.put("mail.smtp.host", "smtp.qq.com");
                Session session = Session.getInstance(prop, null);
                // The entered address becomes the only CC recipient; getMailList returns a
                // one-element array's entry unchanged.
                String[] strMailGustomer = new String[]{emial};
                try {
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom("sender@mail.example");
                    message.setRecipients(Message.RecipientType.TO, "receiver@mail.example");
                    message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(getMailList(strMailGustomer)));
                    message.setSubject("比分条数比较日志");
                    message.setSentDate(new Date());
                    BodyPart everyBody = new MimeBodyPart();//消息体
                    everyBody.setContent(msgStr, "text/html;charset=utf-8");//内容及字符编码格式
                    MimeMultipart multipart = new MimeMultipart();
                    multipart.addBodyPart(everyBody);

                    message.setContent(multipart);
                    // Transport.send connects, authenticates with the given user and password, and
                    // sends; any failure arrives as the MessagingException caught below.
                    Transport.send(message, "sender@mail.example", "YOUR_SMTP_PASSWORD");

                    // Progress is hidden on both success and failure, and the toast is posted to
                    // the UI thread because it shows UI.
                    hideProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shwoToast(DevelopDebugActivity.this, "邮件发送成功", 1);
                        }
                    });
                } catch (MessagingException e) {
                    e.printStackTrace();
                    hideProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shwoToast(DevelopDebugActivity.this, "邮件发送失败", 1);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Re-reads every displayed value from the URLs, preferences and managers, so calling it again
     * refreshes the whole screen.
     */
    private void setDevStatus() {
        serverTv.setText(HttpURL.getBaseUrl());
        webSocketTv.setText(HttpURL.getWsUrl());
        // On EMUI devices the stored HW_TOKEN push token is shown, on other devices the CID; an
        // empty stored value leaves the field as it was.
        if (ROMTools.isEmui()) {
            String HW_TOKEN = SPfUtil.getInstance().getString("HW_TOKEN");
            if (HW_TOKEN.length() > 0) {
                cidTv.setText(HW_TOKEN);
            }
        } else {
            String cid = SPfUtil.getInstance().getString("CID");
            if (cid.length() > 0) {
                cidTv.setText(cid);
            }
        }

        loginStateTv.setText(SPfUtil.getInstance().getBoolean("ISSINGIN") + "");
        tokenUser.setText(SPfUtil.getInstance().getString("TOKEN"));
        // The user id is read only when the ISSINGIN flag is set, so when signed out the name view
        // is left unchanged.
        if (SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            userName.setText("" + GarlaRelManager.getLoginManager().getLoginBean().getUser_id());
        }
        webSocketStateTv.setText(DevelUtils.getIMstatus());
        devicesType.setText(ROMTools.getName());
        appinfo.setText(Utils.getAppVersionCode(BaseManager.getInstance().getContext())
                + "/" + Utils.getBaseAppVersionName());


        // Labels are set from the stored flags, matching what the click handlers in initData last
        // wrote.
        boolean aBoolean = SPfUtil.getInstance().getBoolean("log_1007", false);
        if (aBoolean) {
            log1007Tv.setText("关闭IM1007日志打印");
        } else {
            log1007Tv.setText("开启IM1007日志打印");
        }

        boolean isShow = SPfUtil.getInstance().getBoolean("debug_show_ids", false);
        if (isShow) {
            idLogTv.setText("关闭id显示");
        } else {
            idLogTv.setText("开启id显示");
        }
    }

    @Override
    public void processMessage(android.os.Message msg) {
        // Only message 2, the code passed to the timer, triggers a refresh; other codes are
        // ignored.
        if (msg.what == 2) {
            setDevStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stopping the timer while the screen is hidden halts the periodic refreshes until
            // onResume starts it again; any exception from the timer is only logged.
            if (timerTask != null) {
                timerTask.stopTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            if (timerTask != null) {
                timerTask.startTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private String getMsg() {
        // Refreshes the views first so the report holds current values; it reads views, so it must
        // run on the UI thread, which is why sendMailMy calls it before starting its worker.
        setDevStatus();
        String strServer = serverTv.getText().toString();
        String strwebSocket = webSocketTv.getText().toString();
        String strloginStateTv = loginStateTv.getText().toString();
        String username = userName.getText().toString();
        String cid = cidTv.getText().toString();
        String token = tokenUser.getText().toString();
        String strdevicesType = devicesType.getText().toString();
        String strapp = appinfo.getText().toString();


        String msgStr =
                "<p>服务器地址:" + strServer + "</p>"
                        + "<p>webSocket地址:" + strwebSocket + "</p>"
                        + "<p>用户登录状态:" + strloginStateTv + "</p>"
                        + "<p>userID:" + username + "</p>"
                        + "<p>当前CID:" + cid + "</p>"
                        + "<p>用户登录token:" + token + "</p>"
                        + "<p>webSocket当前状态:" + DevelUtils.getIMstatus() + "</p>"
                        + "<p>设备类型:" + strdevicesType + "</p>"
                        + "<p>app版本号/app版本名:" + strapp + "</p>";

        return msgStr;
    }

    /**
     * Mails the device info plus every file in the nn cache folder as attachments to a fixed
     * recipient list.
     */
    private void sendMailMy() {


        showProgress("正在发送邮件,请稍等.");

        String msgStr = getMsg();

        new Thread(new Runnable() {
            @Override
            public void run() {
                Properties prop = new Properties();
                prop.put("mail.imap.partialfetch", "false");
                prop.put("mail.smtp.host", "smtp.qq.com");
                Session session = Session.getInstance(prop, null);
                String[] strMailGustomer = new String[]{"dev1@mail.example", "dev2@mail.example",
                        "dev3@mail.example", "dev4@mail.example",
                        "dev5@mail.example", "dev6@mail.example"};
                try {
                    MimeMessage message = new MimeMessage(session);
                    message.setFrom("sender@mail.example");
                    message.setRecipients(Message.RecipientType.TO, "receiver@mail.example");
                    message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(getMailList(strMailGustomer)));
                    message.setSubject("android-socket日志");
                    message.setSentDate(new Date());
                    BodyPart everyBody = new MimeBodyPart();//消息体
                    everyBody.setContent(msgStr, "text/html;charset=utf-8");//内容及字符编码格式
                    MimeMultipart multipart = new MimeMultipart();
                    multipart.addBodyPart(everyBody);

                    // Subdirectories are skipped, and listFiles returns null when the folder does
                    // not exist, in which case no file is attached.
                    String path = FileUtil.getDiskCacheDir(BaseManager.getInstance().getContext()) + "/nn/";
                    File file = new File(path);
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File dir : files) {
                            if (!dir.isDirectory()) {
                                //每块
                                MimeBodyPart body_everykind_body = new MimeBodyPart();
                                try {
                                    // An IOException for one file is only logged; its part is
                                    // still added and the loop moves on to the next file.
                                    body_everykind_body.attachFile(dir.getAbsoluteFile());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                multipart.addBodyPart(body_everykind_body);
                            }
                        }
                    }

                    message.setContent(multipart);
                    Transport.send(message, "sender@mail.example", "YOUR_SMTP_PASSWORD");

                    // The socketLog cache folder is deleted only after a successful send, because
                    // a MessagingException skips past this step.
                    String cachePath = FileUtils.getCacheDir(BaseManager.getInstance().getContext()
                            .getApplicationContext(), "/eldebex/socketLog/");

                    FileUtils.deleteDirectory(cachePath);

                    hideProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shwoToast(DevelopDebugActivity.this, "邮件发送成功", 1);
                        }
                    });
                } catch (MessagingException e) {
                    e.printStackTrace();

                    hideProgress();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.shwoToast(DevelopDebugActivity.this, "邮件发送失败", 1);
                        }
                    });
                }
            }
        }).start();

    }

    @OnClick(R.id.right_img)
    public void onViewClicked() {
        // The title-bar image sends the device-info mail.
        sendMailMy();
    }

    /**
     * Joins addresses with commas for InternetAddress.parse. Example: entries a, b, c give
     * "a,b,c", with the comma left out after index 2, which equals size - 1; a one-element array
     * returns its only entry.
     */
    private String getMailList(String[] strMailGustomer) {
        StringBuffer stringBuffer = new StringBuffer();
        int size = strMailGustomer.length;
        if (size > 1 || strMailGustomer == null) {
            int num = 0;
            for (String mailGustomer : strMailGustomer) {
                stringBuffer.append(mailGustomer);
                if (num != size - 1) {
                    stringBuffer.append(",");
                }
                num++;
            }
        } else {
            stringBuffer.append(strMailGustomer[0]);
        }
        return stringBuffer.toString();
    }


}
