/*
 * Maps BallVersionDb entities to the BALL_VERSION_DB table for greenDAO's AbstractDao. createTable
 * and dropTable manage the schema, bindValues writes an entity into a statement, and readKey and
 * the two readEntity methods rebuild one from a cursor row. Column positions follow the Properties
 * ordinals 0 to 3, and statement parameters are those ordinals plus one. The id column is the Long
 * key: an entity with a null id gets one from SQLite on insert, and updateKeyAfterInsert copies it
 * back. The unique index lets each mcid and version pair appear only once.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.BallVersionDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BALL_VERSION_DB".
*/
public class BallVersionDbDao extends AbstractDao<BallVersionDb, Long> {

    public static final String TABLENAME = "BALL_VERSION_DB";

    /**
     * Properties of entity BallVersionDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and the only nullable field; the other three are
         * primitives, so their columns are NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "mcid");
        public final static Property Version = new Property(2, long.class, "version", false, "version");
        public final static Property Now = new Property(3, int.class, "now", false, "now");
    }


    public BallVersionDbDao(DaoConfig config) {
        super(config);
    }
    
    public BallVersionDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements below gain IF NOT EXISTS, so running this on an
        // existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BALL_VERSION_DB\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"mcid\" INTEGER NOT NULL ," + // 1: mcid
                "\"version\" INTEGER NOT NULL ," + // 2: version
                "\"now\" INTEGER NOT NULL );"); // 3: now
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_BALL_VERSION_DB_mcid_version ON \"BALL_VERSION_DB\"" +
                " (\"mcid\" ASC,\"version\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BALL_VERSION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BallVersionDb entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's id when this one's id is null; once cleared, the parameter goes in as NULL and
        // SQLite assigns a new row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getNow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BallVersionDb entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; keep
        // both in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getVersion());
        stmt.bindLong(4, entity.getNow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the id is read at
        // offset plus 0, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BallVersionDb readEntity(Cursor cursor, int offset) {
        BallVersionDb entity = new BallVersionDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.getLong(offset + 2), // version
            cursor.getInt(offset + 3) // now
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BallVersionDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setVersion(cursor.getLong(offset + 2));
        entity.setNow(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BallVersionDb entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BallVersionDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BallVersionDb entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
