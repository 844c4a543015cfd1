/*
 * Maps FollowTeamBeanDb objects to rows of FOLLOW_TEAM_BEAN_DB for greenDAO's AbstractDao. The
 * entity carries two identifiers: DB_ID is the local primary key that greenDAO uses for lookups
 * and updates, while ID is a separate NOT NULL integer made unique by an index. Writes go through
 * bindValues (parameters 1–7) and reads through readKey/readEntity (offset+0 to offset+6). Both
 * paths follow the Properties ordinals, which must stay in step with the CREATE TABLE column
 * order.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.FollowTeamBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FOLLOW_TEAM_BEAN_DB".
*/
public class FollowTeamBeanDbDao extends AbstractDao<FollowTeamBeanDb, Long> {

    /**
     * Must match the quoted name used in the create and drop SQL.
     */
    public static final String TABLENAME = "FOLLOW_TEAM_BEAN_DB";

    /**
     * Properties of entity FollowTeamBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is dbId in column DB_ID, not the id field below; null means the entity
         * has not been inserted yet.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "DB_ID");
        /**
         * A plain int column rather than the key, but the unique index makes each value appear at
         * most once in the table.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Is_follow = new Property(2, int.class, "is_follow", false, "IS_FOLLOW");
        public final static Property Team_images = new Property(3, String.class, "team_images", false, "TEAM_IMAGES");
        public final static Property Team_name = new Property(4, String.class, "team_name", false, "TEAM_NAME");
        public final static Property Sport_id = new Property(5, int.class, "sport_id", false, "SPORT_ID");
        public final static Property Match_count = new Property(6, int.class, "match_count", false, "MATCH_COUNT");
    }


    public FollowTeamBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public FollowTeamBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and the index, so the two are created or skipped
        // together.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DB_ID is INTEGER PRIMARY KEY and so aliases the SQLite rowid. The unique index then
        // rejects a second row with the same ID: inserting two teams with ID 42 fails on the
        // second unless INSERT OR REPLACE is used, which replaces the first row.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_TEAM_BEAN_DB\" (" + //
                "\"DB_ID\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"IS_FOLLOW\" INTEGER NOT NULL ," + // 2: is_follow
                "\"TEAM_IMAGES\" TEXT," + // 3: team_images
                "\"TEAM_NAME\" TEXT," + // 4: team_name
                "\"SPORT_ID\" INTEGER NOT NULL ," + // 5: sport_id
                "\"MATCH_COUNT\" INTEGER NOT NULL );"); // 6: match_count
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FOLLOW_TEAM_BEAN_DB_ID ON \"FOLLOW_TEAM_BEAN_DB\"" +
                " (\"ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_TEAM_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowTeamBeanDb entity) {
        // Clears the previous entity's values from the reused statement, so an unbound null field
        // goes in as SQL NULL.
        stmt.clearBindings();
 
        // A null dbId is left unbound, and SQLite assigns a fresh rowid on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Bound unconditionally because it is a primitive, so a default 0 is stored as team ID 0
        // and takes part in the unique check.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getIs_follow());
 
        String team_images = entity.getTeam_images();
        if (team_images != null) {
            stmt.bindString(4, team_images);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(5, team_name);
        }
        stmt.bindLong(6, entity.getSport_id());
        stmt.bindLong(7, entity.getMatch_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowTeamBeanDb entity) {
        // Mirror of the DatabaseStatement overload for the Android statement type; keep both
        // identical.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getIs_follow());
 
        String team_images = entity.getTeam_images();
        if (team_images != null) {
            stmt.bindString(4, team_images);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(5, team_name);
        }
        stmt.bindLong(6, entity.getSport_id());
        stmt.bindLong(7, entity.getMatch_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the DB_ID column; the ID column at offset+1 is never used as the key here.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FollowTeamBeanDb readEntity(Cursor cursor, int offset) {
        // Only dbId, team_images and team_name are checked for NULL; the other columns are NOT
        // NULL and are read straight as ints. With offset 0, sport_id comes from column 5.
        FollowTeamBeanDb entity = new FollowTeamBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // is_follow
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // team_images
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // team_name
            cursor.getInt(offset + 5), // sport_id
            cursor.getInt(offset + 6) // match_count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FollowTeamBeanDb entity, int offset) {
        // Refreshes all fields of an existing object in place, using the same column offsets as
        // the constructing readEntity.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setIs_follow(cursor.getInt(offset + 2));
        entity.setTeam_images(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeam_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSport_id(cursor.getInt(offset + 5));
        entity.setMatch_count(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FollowTeamBeanDb entity, long rowId) {
        // rowId equals the new DB_ID because that column aliases the rowid; storing it gives the
        // entity its key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FollowTeamBeanDb entity) {
        // Returns null for a null entity, while hasKey requires a non-null one.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FollowTeamBeanDb entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class reload rows into existing objects via the three-argument readEntity.
        return true;
    }
    
}
