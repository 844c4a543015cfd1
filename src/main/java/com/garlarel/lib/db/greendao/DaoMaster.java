/*
 * Ties the schema together. The same eighteen DAO classes appear in createAllTables, in
 * dropAllTables and in the constructor's registrations, so a new table must be added to all three
 * lists. The constructor registers each DAO's config, and newSession passes those configs to a
 * DaoSession over the same database. OpenHelper creates every table in a new database file, and
 * DevOpenHelper handles any version change by dropping and recreating all tables, which deletes
 * every stored row.
 */
package com.garlarel.lib.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it makes an existing database run onUpgrade on its next
     * open, and in DevOpenHelper that wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each line runs one DAO's static createTable on the same database. With ifNotExists
        // false, the first table that already exists makes the call throw, and the remaining
        // tables are not created.
        BallVersionDbDao.createTable(db, ifNotExists);
        BasketballDbDao.createTable(db, ifNotExists);
        CollectionDbDao.createTable(db, ifNotExists);
        CountryBeanDbDao.createTable(db, ifNotExists);
        FootballDbDao.createTable(db, ifNotExists);
        LogDbDao.createTable(db, ifNotExists);
        LogIMDbDao.createTable(db, ifNotExists);
        NowBeanDbDao.createTable(db, ifNotExists);
        TableInfoDbDao.createTable(db, ifNotExists);
        TeamDbDao.createTable(db, ifNotExists);
        Tournament1017DbDao.createTable(db, ifNotExists);
        TournamentDbDao.createTable(db, ifNotExists);
        CExpertBeanDbDao.createTable(db, ifNotExists);
        ExpertBeanDbDao.createTable(db, ifNotExists);
        FilteringBeanDbDao.createTable(db, ifNotExists);
        FollowTeamBeanDbDao.createTable(db, ifNotExists);
        PlansDbDao.createTable(db, ifNotExists);
        PlayerBeanDbDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped; with false, the first missing one
        // throws.
        BallVersionDbDao.dropTable(db, ifExists);
        BasketballDbDao.dropTable(db, ifExists);
        CollectionDbDao.dropTable(db, ifExists);
        CountryBeanDbDao.dropTable(db, ifExists);
        FootballDbDao.dropTable(db, ifExists);
        LogDbDao.dropTable(db, ifExists);
        LogIMDbDao.dropTable(db, ifExists);
        NowBeanDbDao.dropTable(db, ifExists);
        TableInfoDbDao.dropTable(db, ifExists);
        TeamDbDao.dropTable(db, ifExists);
        Tournament1017DbDao.dropTable(db, ifExists);
        TournamentDbDao.dropTable(db, ifExists);
        CExpertBeanDbDao.dropTable(db, ifExists);
        ExpertBeanDbDao.dropTable(db, ifExists);
        FilteringBeanDbDao.dropTable(db, ifExists);
        FollowTeamBeanDbDao.dropTable(db, ifExists);
        PlansDbDao.dropTable(db, ifExists);
        PlayerBeanDbDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate for a new file and onUpgrade
        // when the stored version is below SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Registration builds the config map that newSession reads, so an unregistered DAO has no
        // config in any session.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BallVersionDbDao.class);
        registerDaoClass(BasketballDbDao.class);
        registerDaoClass(CollectionDbDao.class);
        registerDaoClass(CountryBeanDbDao.class);
        registerDaoClass(FootballDbDao.class);
        registerDaoClass(LogDbDao.class);
        registerDaoClass(LogIMDbDao.class);
        registerDaoClass(NowBeanDbDao.class);
        registerDaoClass(TableInfoDbDao.class);
        registerDaoClass(TeamDbDao.class);
        registerDaoClass(Tournament1017DbDao.class);
        registerDaoClass(TournamentDbDao.class);
        registerDaoClass(CExpertBeanDbDao.class);
        registerDaoClass(ExpertBeanDbDao.class);
        registerDaoClass(FilteringBeanDbDao.class);
        registerDaoClass(FollowTeamBeanDbDao.class);
        registerDaoClass(PlansDbDao.class);
        registerDaoClass(PlayerBeanDbDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick the scope, for example IdentityScopeType.None to get a fresh object on
        // each load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The helper compares this SCHEMA_VERSION with the version stored in the file.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a newly created database file.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table absent from the old file does not stop the drop.
            // onCreate then rebuilds the schema empty, so going from version 1 to 2 leaves every
            // table with no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
