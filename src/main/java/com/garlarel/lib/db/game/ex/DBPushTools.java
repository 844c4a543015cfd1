/*
 * Dispatches one socket message by command id. The protobuf payload inside MsgCode is parsed into
 * the command's generated class, copied into a matching push bean by its parse method, and posted
 * on the default EventBus. Score pushes (1007) are also cached in CachePush1007Foot and logged
 * before posting. Command 1017 is stored through DBTournament1017Tools instead of being posted.
 * Several commands are dropped unless SocketRegister holds their id, and each case catches its own
 * exceptions, so a bad payload only prints a stack trace.
 */
package com.garlarel.lib.db.game.ex;

import com.google.gson.Gson;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.Push1003;
import com.garlarel.lib.bean.socket.push.Push1006;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.bean.socket.push.Push1007Bk;
import com.garlarel.lib.bean.socket.push.Push1008;
import com.garlarel.lib.bean.socket.push.Push1009;
import com.garlarel.lib.bean.socket.push.Push1010;
import com.garlarel.lib.bean.socket.push.Push1012.Push1012;
import com.garlarel.lib.bean.socket.push.Push1013;
import com.garlarel.lib.bean.socket.push.Push2000;
import com.garlarel.lib.bean.socket.push.push1011.Push1011;
import com.garlarel.lib.db.game.Tournament1017Db;
import com.garlarel.lib.db.game.cache.CachePush1007Foot;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;
import com.eldebex.protos.Cmd1003TeamIncident;
import com.eldebex.protos.Cmd1006MatchLive;
import com.eldebex.protos.Cmd1007InstantScore;
import com.eldebex.protos.Cmd1008Question;
import com.eldebex.protos.Cmd1009QuestionResult;
import com.eldebex.protos.Cmd1010MatchIncident;
import com.eldebex.protos.Cmd1011IncidentTeamResult;
import com.eldebex.protos.Cmd1012OddPushDetail;
import com.eldebex.protos.Cmd1013Guide;
import com.eldebex.protos.Cmd1017ConcealMatch;
import com.eldebex.protos.Cmd2000Chat;
import com.eldebex.protos.MsgCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DBPushTools {
    private static final String TAG = DBPushTools.class.getSimpleName();
    private static Gson gson = new Gson();

    /**
     * cmdId picks the case, and an id with no case does nothing; every case reads its raw bytes
     * from msg.getMessageContent.
     */
    public static void insertDB(final int cmdId, MsgCode msg) {
        switch (cmdId) {
            // Team incident pushes are parsed and posted without a SocketRegister check.
            case 1003: {
                try {
                    Cmd1003TeamIncident cmd1003 = Cmd1003TeamIncident.parseFrom(msg.getMessageContent().toByteArray());
                    Push1003 push1003 = new Push1003();
                    push1003.parse(cmd1003);
                    EventBus.getDefault().post(push1003);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1006: {
                try {
                    Cmd1006MatchLive cmd1006 = Cmd1006MatchLive.parseFrom(msg.getMessageContent().toByteArray());
                    Push1006 push1006 = new Push1006();
                    push1006.parse(cmd1006);
                    EventBus.getDefault().post(push1006);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1007: {
                try {
                    // One command carries both sports, and getSportId picks the bean type.
                    Cmd1007InstantScore cmd1007 = Cmd1007InstantScore.parseFrom(msg.getMessageContent().toByteArray());
                    //1:足球,2:篮球
                    if (cmd1007.getSportId() == 1) {
                        // Only sport id 1 builds the football bean; every other value takes the
                        // basketball branch.
                        Push1007 push1007 = new Push1007();
                        push1007.parse(cmd1007);
                        // The cache is written before the event is posted, so any subscriber that
                        // reads CachePush1007Foot finds this push already there.
                        CachePush1007Foot.getIntance().setCache1007List(push1007);
                        LogUtil.log1007(push1007);
                        EventBus.getDefault().post(push1007);
                    } else {
                        // The basketball bean goes through the same cache and log calls, so
                        // setCache1007List and log1007 accept both bean types.
                        Push1007Bk push1007 = new Push1007Bk();
                        push1007.parse(cmd1007);
                        CachePush1007Foot.getIntance().setCache1007List(push1007);
                        LogUtil.log1007(push1007);
                        EventBus.getDefault().post(push1007);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1008: {
                try {
                    // When SocketRegister reports 1008 as not held, the message is dropped before
                    // parsing; the return acts like break here because nothing follows the switch.
                    if (SocketRegister.getInstance().notHas(1008)) {
                        return;
                    }

                    Cmd1008Question cmd1008 = Cmd1008Question.parseFrom(msg.getMessageContent().toByteArray());
                    Push1008 push1008 = new Push1008();
                    push1008.parse(cmd1008);
                    EventBus.getDefault().post(push1008);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1009: {
                try {
                    if (SocketRegister.getInstance().notHas(1009)) {
                        return;
                    }

                    Cmd1009QuestionResult cmd1009 = Cmd1009QuestionResult.parseFrom(msg.getMessageContent().toByteArray());
                    Push1009 push1009 = new Push1009();
                    push1009.parse(cmd1009);
                    EventBus.getDefault().post(push1009);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 1010: {
                try {
                    // Commands 1008 through 1012 and 2000 share this register gate, while 1003,
                    // 1006, 1007, 1013 and 1017 have none.
                    if (SocketRegister.getInstance().notHas(1010)) {
                        return;
                    }

                    Cmd1010MatchIncident cmd1010 = Cmd1010MatchIncident.parseFrom(msg.getMessageContent().toByteArray());
                    Push1010 push1010 = new Push1010();
                    push1010.parse(cmd1010);

                    EventBus.getDefault().post(push1010);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 1011: {
                try {
                    if (SocketRegister.getInstance().notHas(1011)) {
                        return;
                    }

                    Cmd1011IncidentTeamResult cmd1011 = Cmd1011IncidentTeamResult.parseFrom(msg.getMessageContent().toByteArray());
                    Push1011 push1011 = new Push1011();
                    push1011.parse(cmd1011);
                    EventBus.getDefault().post(push1011);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 1012: {
                try {
                    if (SocketRegister.getInstance().notHas(1012)) {
                        return;
                    }

                    Cmd1012OddPushDetail cmd1012 = Cmd1012OddPushDetail.parseFrom(msg.getMessageContent().toByteArray());
                    Push1012 push1012 = new Push1012();
                    push1012.parse(cmd1012);
                    EventBus.getDefault().post(push1012);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            break;
            case 1013: {
                try {
                    // Guide pushes are posted without a register check.
                    Cmd1013Guide cmd1013 = Cmd1013Guide.parseFrom(msg.getMessageContent().toByteArray());
                    Push1013 push1013 = new Push1013();
                    push1013.parse(cmd1013);
                    EventBus.getDefault().post(push1013);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case 1017: {
                try {
                    // Current time in seconds, which is the form passed to
                    // TimeUtils.getyyyy_MM_dds here.
                    long timestamps = System.currentTimeMillis() / 1000;
                    // The day's date string plus " 00:00:00" is turned back into a stamp, so every
                    // row from this push carries the start of today. Readers in
                    // DBTournament1017Tools match time exactly and must build the same stamp.
                    Long dataZeroStamps = TimeUtils.dateToStampLong3(TimeUtils.getyyyy_MM_dds(timestamps) + " 00:00:00");
                    Cmd1017ConcealMatch cmd1017 = Cmd1017ConcealMatch.parseFrom(msg.getMessageContent().toByteArray());
                    List<Tournament1017Db> list = new ArrayList<>();
                    // Tournament ids become type 1 rows, which getTournamentS and its sport
                    // variants read.
                    for (Long mch : cmd1017.getTournamentIdsList()) {
                        Tournament1017Db db = new Tournament1017Db();
                        db.type = 1;
                        // The long id is narrowed with intValue, which keeps its low 32 bits.
                        db.filterId = mch.intValue();
                        db.time = dataZeroStamps;
                        list.add(db);
                    }
                    // Match ids become type 2 rows, which the getMatchIds methods read.
                    for (Long mch : cmd1017.getMatchIdsList()) {
                        Tournament1017Db db = new Tournament1017Db();
                        db.type = 2;
                        db.filterId = mch.intValue();
                        db.time = dataZeroStamps;
                        list.add(db);
                    }
                    // Both kinds of row go in one transaction, and nothing is posted on the
                    // EventBus for 1017.
                    DBTournament1017Tools.insetTournament1017(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2000: {
                try {
                    // Chat pushes are dropped unless SocketRegister holds 2000.
                    if (SocketRegister.getInstance().notHas(2000)) {
                        return;
                    }
                    Cmd2000Chat cmd2000 = Cmd2000Chat.parseFrom(msg.getMessageContent().toByteArray());
                    Push2000 push2000 = new Push2000();
                    push2000.parse(cmd2000);
                    EventBus.getDefault().post(push2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

}
