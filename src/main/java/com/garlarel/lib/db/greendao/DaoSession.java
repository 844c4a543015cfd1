/*
 * Builds one greenDAO session over a single Database that owns eighteen table DAOs and routes
 * entity-level calls to them. The constructor takes a shared map of DAO configurations, clones
 * each one, gives the clone an identity scope of the requested type, builds the matching DAO
 * around it, and registers that DAO under its entity class. Because each DAO and config is created
 * once per session, the getters and clear() all act on the same per-session state. Calling clear()
 * empties every identity scope at once. Rows in the database are left as they are.
 */
package com.garlarel.lib.db.greendao;

import com.garlarel.lib.db.game.BallVersionDb;
import com.garlarel.lib.db.game.BasketballDb;
import com.garlarel.lib.db.game.CollectionDb;
import com.garlarel.lib.db.game.CountryBeanDb;
import com.garlarel.lib.db.game.FootballDb;
import com.garlarel.lib.db.game.LogDb;
import com.garlarel.lib.db.game.LogIMDb;
import com.garlarel.lib.db.game.NowBeanDb;
import com.garlarel.lib.db.game.TableInfoDb;
import com.garlarel.lib.db.game.TeamDb;
import com.garlarel.lib.db.game.Tournament1017Db;
import com.garlarel.lib.db.game.TournamentDb;
import com.garlarel.lib.db.game.collection.CExpertBeanDb;
import com.garlarel.lib.db.game.collection.ExpertBeanDb;
import com.garlarel.lib.db.game.collection.FilteringBeanDb;
import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;
import com.garlarel.lib.db.game.collection.PlansDb;
import com.garlarel.lib.db.game.collection.PlayerBeanDb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding one config and one DAO per entity table; all fields are final and set only in
 * the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared DaoConfig entries. Each copy carries this session's
     * identity scope, which clear() empties.
     */
    private final DaoConfig ballVersionDbDaoConfig;
    private final DaoConfig basketballDbDaoConfig;
    private final DaoConfig collectionDbDaoConfig;
    private final DaoConfig countryBeanDbDaoConfig;
    private final DaoConfig footballDbDaoConfig;
    private final DaoConfig logDbDaoConfig;
    private final DaoConfig logIMDbDaoConfig;
    private final DaoConfig nowBeanDbDaoConfig;
    private final DaoConfig tableInfoDbDaoConfig;
    private final DaoConfig teamDbDaoConfig;
    private final DaoConfig tournament1017DbDaoConfig;
    private final DaoConfig tournamentDbDaoConfig;
    private final DaoConfig cExpertBeanDbDaoConfig;
    private final DaoConfig expertBeanDbDaoConfig;
    private final DaoConfig filteringBeanDbDaoConfig;
    private final DaoConfig followTeamBeanDbDaoConfig;
    private final DaoConfig plansDbDaoConfig;
    private final DaoConfig playerBeanDbDaoConfig;

    /**
     * DAOs built from the cloned configs above. Each is handed this session, so entity-level
     * session calls can reach them.
     */
    private final BallVersionDbDao ballVersionDbDao;
    private final BasketballDbDao basketballDbDao;
    private final CollectionDbDao collectionDbDao;
    private final CountryBeanDbDao countryBeanDbDao;
    private final FootballDbDao footballDbDao;
    private final LogDbDao logDbDao;
    private final LogIMDbDao logIMDbDao;
    private final NowBeanDbDao nowBeanDbDao;
    private final TableInfoDbDao tableInfoDbDao;
    private final TeamDbDao teamDbDao;
    private final Tournament1017DbDao tournament1017DbDao;
    private final TournamentDbDao tournamentDbDao;
    private final CExpertBeanDbDao cExpertBeanDbDao;
    private final ExpertBeanDbDao expertBeanDbDao;
    private final FilteringBeanDbDao filteringBeanDbDao;
    private final FollowTeamBeanDbDao followTeamBeanDbDao;
    private final PlansDbDao plansDbDao;
    private final PlayerBeanDbDao playerBeanDbDao;

    /**
     * The map must hold an entry for every one of the eighteen DAO classes used below. A missing
     * key makes get() return null, and the chained clone() then throws NullPointerException before
     * any DAO is built. The type argument selects the kind of entity cache each DAO keeps, and the
     * same value is applied to all eighteen.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope installed next from landing in the shared map entry.
        // Without the clone, two sessions built from the same map would share one entity cache.
        ballVersionDbDaoConfig = daoConfigMap.get(BallVersionDbDao.class).clone();
        // Installs the entity cache for this config according to the session's identity scope
        // type. This must run before the DAO is constructed, because the DAO takes the config as
        // it is at that point.
        ballVersionDbDaoConfig.initIdentityScope(type);

        basketballDbDaoConfig = daoConfigMap.get(BasketballDbDao.class).clone();
        basketballDbDaoConfig.initIdentityScope(type);

        collectionDbDaoConfig = daoConfigMap.get(CollectionDbDao.class).clone();
        collectionDbDaoConfig.initIdentityScope(type);

        countryBeanDbDaoConfig = daoConfigMap.get(CountryBeanDbDao.class).clone();
        countryBeanDbDaoConfig.initIdentityScope(type);

        footballDbDaoConfig = daoConfigMap.get(FootballDbDao.class).clone();
        footballDbDaoConfig.initIdentityScope(type);

        logDbDaoConfig = daoConfigMap.get(LogDbDao.class).clone();
        logDbDaoConfig.initIdentityScope(type);

        logIMDbDaoConfig = daoConfigMap.get(LogIMDbDao.class).clone();
        logIMDbDaoConfig.initIdentityScope(type);

        nowBeanDbDaoConfig = daoConfigMap.get(NowBeanDbDao.class).clone();
        nowBeanDbDaoConfig.initIdentityScope(type);

        tableInfoDbDaoConfig = daoConfigMap.get(TableInfoDbDao.class).clone();
        tableInfoDbDaoConfig.initIdentityScope(type);

        teamDbDaoConfig = daoConfigMap.get(TeamDbDao.class).clone();
        teamDbDaoConfig.initIdentityScope(type);

        tournament1017DbDaoConfig = daoConfigMap.get(Tournament1017DbDao.class).clone();
        tournament1017DbDaoConfig.initIdentityScope(type);

        tournamentDbDaoConfig = daoConfigMap.get(TournamentDbDao.class).clone();
        tournamentDbDaoConfig.initIdentityScope(type);

        cExpertBeanDbDaoConfig = daoConfigMap.get(CExpertBeanDbDao.class).clone();
        cExpertBeanDbDaoConfig.initIdentityScope(type);

        expertBeanDbDaoConfig = daoConfigMap.get(ExpertBeanDbDao.class).clone();
        expertBeanDbDaoConfig.initIdentityScope(type);

        filteringBeanDbDaoConfig = daoConfigMap.get(FilteringBeanDbDao.class).clone();
        filteringBeanDbDaoConfig.initIdentityScope(type);

        followTeamBeanDbDaoConfig = daoConfigMap.get(FollowTeamBeanDbDao.class).clone();
        followTeamBeanDbDaoConfig.initIdentityScope(type);

        plansDbDaoConfig = daoConfigMap.get(PlansDbDao.class).clone();
        plansDbDaoConfig.initIdentityScope(type);

        playerBeanDbDaoConfig = daoConfigMap.get(PlayerBeanDbDao.class).clone();
        playerBeanDbDaoConfig.initIdentityScope(type);

        // Every DAO is created only after all configs are cloned and scoped. Each receives this
        // session, so it is tied to the same Database passed to super(db).
        ballVersionDbDao = new BallVersionDbDao(ballVersionDbDaoConfig, this);
        basketballDbDao = new BasketballDbDao(basketballDbDaoConfig, this);
        collectionDbDao = new CollectionDbDao(collectionDbDaoConfig, this);
        countryBeanDbDao = new CountryBeanDbDao(countryBeanDbDaoConfig, this);
        footballDbDao = new FootballDbDao(footballDbDaoConfig, this);
        logDbDao = new LogDbDao(logDbDaoConfig, this);
        logIMDbDao = new LogIMDbDao(logIMDbDaoConfig, this);
        nowBeanDbDao = new NowBeanDbDao(nowBeanDbDaoConfig, this);
        tableInfoDbDao = new TableInfoDbDao(tableInfoDbDaoConfig, this);
        teamDbDao = new TeamDbDao(teamDbDaoConfig, this);
        tournament1017DbDao = new Tournament1017DbDao(tournament1017DbDaoConfig, this);
        tournamentDbDao = new TournamentDbDao(tournamentDbDaoConfig, this);
        cExpertBeanDbDao = new CExpertBeanDbDao(cExpertBeanDbDaoConfig, this);
        expertBeanDbDao = new ExpertBeanDbDao(expertBeanDbDaoConfig, this);
        filteringBeanDbDao = new FilteringBeanDbDao(filteringBeanDbDaoConfig, this);
        followTeamBeanDbDao = new FollowTeamBeanDbDao(followTeamBeanDbDaoConfig, this);
        plansDbDao = new PlansDbDao(plansDbDaoConfig, this);
        playerBeanDbDao = new PlayerBeanDbDao(playerBeanDbDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base session. Session-level insert,
        // update, delete and load calls use the entity's runtime class to find the DAO that
        // handles it.
        registerDao(BallVersionDb.class, ballVersionDbDao);
        registerDao(BasketballDb.class, basketballDbDao);
        registerDao(CollectionDb.class, collectionDbDao);
        registerDao(CountryBeanDb.class, countryBeanDbDao);
        registerDao(FootballDb.class, footballDbDao);
        registerDao(LogDb.class, logDbDao);
        registerDao(LogIMDb.class, logIMDbDao);
        registerDao(NowBeanDb.class, nowBeanDbDao);
        registerDao(TableInfoDb.class, tableInfoDbDao);
        registerDao(TeamDb.class, teamDbDao);
        registerDao(Tournament1017Db.class, tournament1017DbDao);
        registerDao(TournamentDb.class, tournamentDbDao);
        registerDao(CExpertBeanDb.class, cExpertBeanDbDao);
        registerDao(ExpertBeanDb.class, expertBeanDbDao);
        registerDao(FilteringBeanDb.class, filteringBeanDbDao);
        registerDao(FollowTeamBeanDb.class, followTeamBeanDbDao);
        registerDao(PlansDb.class, plansDbDao);
        registerDao(PlayerBeanDb.class, playerBeanDbDao);
    }
    
    /**
     * Empties the entity cache in each of the eighteen configs. Later loads read fresh rows from
     * the database instead of returning previously cached instances, while stored data stays
     * untouched.
     */
    public void clear() {
        ballVersionDbDaoConfig.clearIdentityScope();
        basketballDbDaoConfig.clearIdentityScope();
        collectionDbDaoConfig.clearIdentityScope();
        countryBeanDbDaoConfig.clearIdentityScope();
        footballDbDaoConfig.clearIdentityScope();
        logDbDaoConfig.clearIdentityScope();
        logIMDbDaoConfig.clearIdentityScope();
        nowBeanDbDaoConfig.clearIdentityScope();
        tableInfoDbDaoConfig.clearIdentityScope();
        teamDbDaoConfig.clearIdentityScope();
        tournament1017DbDaoConfig.clearIdentityScope();
        tournamentDbDaoConfig.clearIdentityScope();
        cExpertBeanDbDaoConfig.clearIdentityScope();
        expertBeanDbDaoConfig.clearIdentityScope();
        filteringBeanDbDaoConfig.clearIdentityScope();
        followTeamBeanDbDaoConfig.clearIdentityScope();
        plansDbDaoConfig.clearIdentityScope();
        playerBeanDbDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so repeated calls yield the
     * same instance and share its cache.
     */
    public BallVersionDbDao getBallVersionDbDao() {
        return ballVersionDbDao;
    }

    public BasketballDbDao getBasketballDbDao() {
        return basketballDbDao;
    }

    public CollectionDbDao getCollectionDbDao() {
        return collectionDbDao;
    }

    public CountryBeanDbDao getCountryBeanDbDao() {
        return countryBeanDbDao;
    }

    public FootballDbDao getFootballDbDao() {
        return footballDbDao;
    }

    public LogDbDao getLogDbDao() {
        return logDbDao;
    }

    public LogIMDbDao getLogIMDbDao() {
        return logIMDbDao;
    }

    public NowBeanDbDao getNowBeanDbDao() {
        return nowBeanDbDao;
    }

    public TableInfoDbDao getTableInfoDbDao() {
        return tableInfoDbDao;
    }

    public TeamDbDao getTeamDbDao() {
        return teamDbDao;
    }

    public Tournament1017DbDao getTournament1017DbDao() {
        return tournament1017DbDao;
    }

    public TournamentDbDao getTournamentDbDao() {
        return tournamentDbDao;
    }

    public CExpertBeanDbDao getCExpertBeanDbDao() {
        return cExpertBeanDbDao;
    }

    public ExpertBeanDbDao getExpertBeanDbDao() {
        return expertBeanDbDao;
    }

    public FilteringBeanDbDao getFilteringBeanDbDao() {
        return filteringBeanDbDao;
    }

    public FollowTeamBeanDbDao getFollowTeamBeanDbDao() {
        return followTeamBeanDbDao;
    }

    public PlansDbDao getPlansDbDao() {
        return plansDbDao;
    }

    public PlayerBeanDbDao getPlayerBeanDbDao() {
        return playerBeanDbDao;
    }

}
