/*
 * Pulls incremental tournament, team and match data from the server through DbRetrofit and writes
 * it into the local greenDAO tables. Tournament and team responses are re-read as JSON into
 * TournamentUp entries, expanded into one row per language and written with the matching tool
 * class, after which a sync time is stored through DBTableTools and a RefreshDataEvent is posted.
 * Match increments are version-checked against a per-day table-info entry, converted to FootballDb
 * rows, mirrored as Push1007 events for mcids registered with SocketRegister, saved, and announced
 * with ReloadGameDb. Errors in the tournament, team and match paths are printed or ignored rather
 * than passed to the caller.
 */
package com.garlarel.lib.db.game.ex.updata;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlarel.lib.bean.game.football.ReloadGameDb;
import com.garlarel.lib.bean.game.football_1.FootballBean;
import com.garlarel.lib.bean.socket.SocketRegister;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.TableInfoDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.ex.DBFootBallGameTools;
import com.garlarel.lib.db.game.ex.DBTableTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.lib.db.game.ex.DBTournamentTools;
import com.garlarel.lib.db.game.imp.DBFileImpl;
import com.garlarel.lib.db.game.model.DbRetrofit;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.bean.SubscriptonBean2;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class UpdataPresenter {

    /**
     * 增量修改数据( 0 联赛 1 战队)
     *  @param map
     * @param isTeam
     */
    public static void updataTournamentOrTeam(Map<String, Object> map, boolean isTeam){
        // Failure is swallowed by the empty onException, so nothing is written and no sync time is
        // stored; isTeam only picks which parser reads the same response shape.
        DbRetrofit.INSTANCE.getTournamentData(map, new DefaultObserver<Object>() {
            @Override
            public void onSuccess(ResponseResult<Object> data) {
                if (!isTeam){
                    setTournament(data);
                }else {
                    setTeam(data);
                }
            }

            @Override
            public void onException(int code, String errorMsg) {

            }
        });
    }


    /**
     * getData() is typed as Object, so it is serialized back to a JSON string with Gson and
     * re-parsed with org.json to walk the fields by name.
     */
    private static void setTournament(ResponseResult<Object> data){
        Gson gson = new Gson();

        String json = gson.toJson(data.getData());

        List<TournamentUp> tournamentUps = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);

            // A missing or null dataList returns before any write, so no sync time is stored and
            // no refresh event is posted.
            if (jsonObject.isNull("dataList")){
                return;
            }

            JSONArray dataList = jsonObject.getJSONArray("dataList");
            for (int i = 0; i < dataList.length(); i++) {
                // A non-object element or a field that cannot be read as an int throws here and
                // drops the whole response, since no row has been written yet.
                JSONObject data1 = (JSONObject)dataList.get(i);
                TournamentUp tournamentUp = new TournamentUp();
                // Absent fields keep the TournamentUp defaults: 0 for numbers and null for maps
                // and color.
                if (data1.has("id")){
                    tournamentUp.id = data1.getInt("id");
                }
                if (data1.has("type")){
                    tournamentUp.type = data1.getInt("type");
                }

                if (data1.has("sportId")){
                    tournamentUp.sportId = data1.getInt("sportId");
                }

                if (data1.has("continentId")){
                    tournamentUp.continentId = data1.getInt("continentId");
                }

                if (data1.has("countryId")){
                    tournamentUp.countryId = data1.getInt("countryId");
                }

                if (data1.has("content")){
                    JSONObject content = data1.getJSONObject("content");
                    // Keys of content become the row language and its values tournament_name;
                    // contents supplies tournament_names for the same keys.
                    tournamentUp.content = gson.fromJson(content.toString(),new TypeToken<Map<String, String>>(){}.getType());
                }

                if (data1.has("contents")){
                    JSONObject content = data1.getJSONObject("contents");
                    tournamentUp.contents = gson.fromJson(content.toString(),new TypeToken<Map<String, String>>(){}.getType());
                }

                if (data1.has("color")){
                    tournamentUp.color = data1.optString("color");
                }

                tournamentUps.add(tournamentUp);
            }

            // Inserts run per entry only after all parsing. An entry without content is skipped.
            for (TournamentUp tournamentUp : tournamentUps) {
                if (tournamentUp.content == null){
                    continue;
                }
                // One batch per tournament, holding a row for each language key with a non-null
                // name.
                List<TournamentDb> data2 = new ArrayList<>();
                for (String s : tournamentUp.content.keySet()) {
                    //保证单条数据可以完成插入
                    try {
                        // The inner try keeps one bad language from dropping the others. A missing
                        // contents map falls back to the short name for every language.
                        String s_ = tournamentUp.content.get(s);
                        String s_2 = tournamentUp.contents == null ? null : tournamentUp.contents.get(s);
                        if (s_ == null){
                            continue;
                        }
                        if (s_2 == null){
                            s_2 = s_;
                        }
                        TournamentDb tournamentDb = new TournamentDb();
                        tournamentDb.id = null;
                        tournamentDb.tournament_id = tournamentUp.id;
                        tournamentDb.color = tournamentUp.color;
                        tournamentDb.continent_id = tournamentUp.continentId;

                        tournamentDb.country_id = tournamentUp.countryId;
                        tournamentDb.sport_id = tournamentUp.sportId;
                        tournamentDb.language = s;
                        tournamentDb.tournament_name = s_;
                        tournamentDb.tournament_names = s_2;
                        data2.add(tournamentDb);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // Each tournament is written in its own transaction, so a failing insert aborts
                // the remaining tournaments while those already written stay.
                DBTournamentTools.insetTournaments(data2);
            }

            // The sync time is stored in seconds under data_tournament only after every batch has
            // been written.
            DBTableTools.insertTableInfo("data_tournament", (System.currentTimeMillis() / 1000));

            // The count is of parsed entries, including ones skipped for having no content.
            LogUtil.d("数据库,增量联赛添加完成共更新" + tournamentUps.size());
            EventBus.getDefault().post(new RefreshDataEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Same flow as setTournament, but only id, sportId, content and contents are read, rows go to
     * TeamDb through DBTeamTools, and the sync time is stored under data_team.
     */
    private static void setTeam(ResponseResult<Object> data){
        Gson gson = new Gson();
        String json = gson.toJson(data.getData());
        List<TournamentUp> teams = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.isNull("dataList")){
                return;
            }

            JSONArray dataList = jsonObject.getJSONArray("dataList");
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject data1 = (JSONObject)dataList.get(i);
                TournamentUp team = new TournamentUp();
                if (data1.has("id")){
                    team.id = data1.getInt("id");
                }

                if (data1.has("sportId")){
                    team.sportId = data1.getInt("sportId");
                }

                if (data1.has("content")){
                    JSONObject content = data1.getJSONObject("content");
                    team.content = gson.fromJson(content.toString(),new TypeToken<Map<String, String>>(){}.getType());
                }

                if (data1.has("contents")){
                    JSONObject content = data1.getJSONObject("contents");
                    team.contents = gson.fromJson(content.toString(),new TypeToken<Map<String, String>>(){}.getType());
                }
                teams.add(team);
            }



            for (TournamentUp tournamentUp : teams) {
                if (tournamentUp.content == null){
                    continue;
                }
                List<TeamDb> data2 = new ArrayList<>();
                // Language keys with a null name are skipped; a missing contents name reuses the
                // content name.
                for (String s : tournamentUp.content.keySet()) {
                    //保证单条数据可以完成插入
                    try {
                        String s_ = tournamentUp.content.get(s);
                        String s_2 = tournamentUp.contents == null ? null : tournamentUp.contents.get(s);
                        if (s_ == null){
                            continue;
                        }
                        if (s_2 == null){
                            s_2 = s_;
                        }
                        TeamDb teamDb = new TeamDb();
                        teamDb.id = null;
                        teamDb.team_id = tournamentUp.id;
                        teamDb.language = s;
                        teamDb.team_name = s_;
                        teamDb.team_names = s_2;
                        data2.add(teamDb);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // One transaction per team; an insert that throws skips the remaining teams and
                // the data_team sync time.
                DBTeamTools.insetTeams(data2);
            }

            DBTableTools.insertTableInfo("data_team", (System.currentTimeMillis() / 1000));

            LogUtil.d("数据库,增量球队添加完成,共更新" + teams.size());
            EventBus.getDefault().post(new RefreshDataEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Passes the DBFileBean, or the error code and message, to dbFileImpl; with a null callback
     * the outcome is dropped.
     */
    public static void getFileName(Map<String, Object> map, DBFileImpl dbFileImpl){
        DbRetrofit.INSTANCE.getFileName(map, new DefaultObserver<DBFileBean>() {
            @Override
            public void onSuccess(ResponseResult<DBFileBean> data) {
                if (dbFileImpl != null){
                    dbFileImpl.success(data.getData());
                }
            }

            @Override
            public void onException(int code, String errorMsg) {
                if (dbFileImpl != null){
                    dbFileImpl.onException(code, errorMsg);
                }
            }
        });
    }

    public static void dealPush1007(FootballBean footballBean){
        // Only mcids registered with SocketRegister produce an event; the int mcid is widened to
        // long for the lookup.
        if (SocketRegister.getInstance().isHasMcid((long) footballBean.mcid)){
            Push1007 push1007 = new Push1007();
            footballBean.beanToPush1007(push1007);
            EventBus.getDefault().post(push1007);
        }
    }


    public static void getMatchIncrement(){

        // Asks for every change from time 0 up to now in seconds, for sport_type 1.
        Map<String, Long> map = new HashMap<>();
        map.put("start", 0L);
        map.put("end", System.currentTimeMillis() / 1000);
        map.put( "sport_type", 1L);

        DbRetrofit.INSTANCE.getMatchIncrement(map, new DefaultObserver<SubscriptonBean2<FootballBean>>() {
            @Override
            public void onSuccess(ResponseResult<SubscriptonBean2<FootballBean>> data) {
                try {
                    // The guard reads the entry keyed by today's date from getyyyy_MM_dd3 plus
                    // matchFoot and skips the response when its stored version is at least the
                    // server's curt.
                    TableInfoDb footBall_1mm = DBTableTools.getTableInfo(TimeUtils.getyyyy_MM_dd3(System.currentTimeMillis()) + "matchFoot");
                    if (footBall_1mm != null && footBall_1mm.version >= data.getData().getCurt()){
                        return;
                    }

                    Long startTime = System.currentTimeMillis();
                    List<FootballDb> dbs = new ArrayList<>();
                    for (FootballBean footballBean : data.getData().getList()) {
                        FootballDb footballDb = new FootballDb();
                        footballBean.beanToDb(footballDb);
                        // Push1007 events are posted while converting, so listeners get them
                        // before the rows below are saved.
                        dealPush1007(footballBean);
                        dbs.add(footballDb);
                    }
                    DBFootBallGameTools.insetFootBalls(dbs);
                    // The version is stored under a key built from curt's own date with
                    // getyyyy_MM_dds, after the insert, so a failed insert records no version.
                    DBTableTools.insertTableInfo(TimeUtils.getyyyy_MM_dds(data.getData().getCurt()) + "matchFoot", data.getData().getCurt());
                    LogUtil.d("数据库 即时赛程增量数据 耗时" + (System.currentTimeMillis() - startTime));
                    // ReloadGameDb is posted only once rows and version are stored; any exception,
                    // such as a null data payload, ends the handler with only a printed stack
                    // trace.
                    EventBus.getDefault().post(new ReloadGameDb());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Request failures are ignored; nothing is retried here.
            @Override
            public void onException(int code, String errorMsg) {

            }
        });
    }
}
