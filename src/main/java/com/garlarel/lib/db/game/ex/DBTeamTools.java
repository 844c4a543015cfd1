/*
 * Looks up teams by id for the current app language, with a process-wide cache in front of the
 * TeamDb table. Lookups try the cache first, then query with getCode, which falls back to "en-US"
 * when the table has no row in the current language. Found rows are cached, and writes go straight
 * to the table without touching the cache.
 */
package com.garlarel.lib.db.game.ex;

import com.garlarel.lib.db.DBMaster;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.greendao.TeamDbDao;
import com.garlarel.modulelanguage.LanguageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DBTeamTools {

    /**
     * The key is the team id followed by the language code, so team 12 in "en-US" gives "12en-US".
     */
    private static final ConcurrentHashMap<String, TeamDb> cache = new ConcurrentHashMap<String, TeamDb>();

    private static void setCache(TeamDb match) {
        // The key uses the current language code, not the code used for the query, so a row found
        // through the "en-US" fallback is cached for the current language.
        cache.put((match.team_id + LanguageManager.Companion.getLgCode()), match);
    }

    private static void setCaches(List<TeamDb> matchs) {
        for (TeamDb m : matchs) {
            setCache(m);
        }
    }


    private static TeamDb isHas(int teamId) {
        return cache.get(teamId + LanguageManager.Companion.getLgCode());
    }


    public static TeamDb getTeam(int team_id) {
        TeamDb team = isHas(team_id);
        if (team != null) {
            return team;
        }
        List<TeamDb> list = DBMaster.getDaoSession().getTeamDbDao()
                .queryBuilder()
                .where(TeamDbDao.Properties.Team_id.eq(team_id),
                        TeamDbDao.Properties.Language.eq(getCode())
                )
                .list();

        // A missing team returns a placeholder TeamDb with id 0 and empty strings, never null. The
        // placeholder is not cached, so the next call queries again.
        if(list==null||list.size() == 0) {
            return new TeamDb(0l, 0, "", "", "");
        }

        team = list.get(0);
        setCache(team);
        return team;
    }


    public static List<TeamDb> getTeams(List<Integer> team_ids) {
        long startTime = System.currentTimeMillis();

        if (team_ids == null || team_ids.size() == 0) {
            return new ArrayList<>();
        } else {

                // A single id goes through getTeam and returns the placeholder when missing; the
                // multi-id path below leaves missing teams out.
                if (team_ids.size() <= 1) {
                    List<TeamDb> matchBks = new ArrayList<>();
                        matchBks.add(getTeam(team_ids.get(0)));
                    return matchBks;
                }

            List<Integer> mcids = new ArrayList<>();
            //先取缓存数据
            List<TeamDb> matchFoots = new ArrayList<>();
            // Cached teams come first and fetched ones are appended, so the result does not follow
            // the order of team_ids.
            for (int id : team_ids) {
                TeamDb match = isHas(id);
                if (match == null) {
                    mcids.add(id);
                } else {
                    matchFoots.add(match);
                }
            }

            if (mcids.size() == 0) {
                return matchFoots;
            }

            // 超过500条时分批查询
            if (mcids.size() > 500) {
                // Batches of 500 keep each IN clause within SQLite's bound-parameter limit.
                int skinCount = 500;
                int startIndex = 0;
                int endIndex = 0;
                boolean end = false;
                // Trace for 1200 missing ids: the batches are [0,500) and [500,1000); then
                // skinCount 1500 exceeds 1200, is cut to 1200, end is set, and [1000,1200) is the
                // last query. The loop exits through end, not through i.
                for (int i = 0; i < mcids.size(); i++) {
                    if (skinCount > mcids.size()) {
                        skinCount = mcids.size();
                        end = true;
                    }
                    endIndex = skinCount;
                    List<TeamDb> matchFoot = DBMaster.getDaoSession().getTeamDbDao()
                            .queryBuilder()
                            .where(
                                    TeamDbDao.Properties.Language.eq(getCode()),
                                    TeamDbDao.Properties.Team_id.in(mcids.subList(startIndex, endIndex))
                            )
                            .list();
                    setCaches(matchFoot);
                    matchFoots.addAll(matchFoot);


                    if (end) {
                        return matchFoots;
                    }

                    startIndex = skinCount;
                    skinCount = skinCount + 500;
                }

                return matchFoots;
            } else {
                List<TeamDb> matchFoot = DBMaster.getDaoSession().getTeamDbDao()
                        .queryBuilder()
                        .where(TeamDbDao.Properties.Language.eq(getCode()),
                                TeamDbDao.Properties.Team_id.in(mcids)
                        )
                        .list();
                setCaches(matchFoot);
                matchFoots.addAll(matchFoot);

                return matchFoots;
            }
        }

    }

    public static void insetTeams(List<TeamDb> teams) {
        TeamDbDao teamDbDao = DBMaster.getDaoSession().getTeamDbDao();
        // The cache is not updated, so a team already cached under the same key keeps its old
        // object.
        teamDbDao.insertOrReplaceInTx(teams);
    }

    public static void insetTeam(TeamDb teams) {
        DBMaster.getDaoSession().getTeamDbDao().insertOrReplace(teams);
    }


    /**
     * Runs a one-row query on each call to see whether any team exists in the current language;
     * getTeams calls it once per batch.
     */
    private static String getCode() {
        String code = LanguageManager.Companion.getLgCode();
        List<TeamDb> temp = DBMaster.getDaoSession().getTeamDbDao()
               .queryBuilder().limit(1)
               .where(TeamDbDao.Properties.Language.eq(LanguageManager.Companion.getLgCode())).list();
        if (temp.size() == 0) {
            code = "en-US";
        }

        return code;
    }

}
