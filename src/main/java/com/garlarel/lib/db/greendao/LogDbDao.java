/*
 * Maps LogDb objects to rows of the LOG_DB table and back, using the same scheme as the football
 * DAO. Each field's Property position sets its column order in createTable, its bind slot at
 * position plus one, and its cursor column at offset plus position. The id is chosen by SQLite
 * when left null and is written back after insert.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.LogDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOG_DB".
*/
public class LogDbDao extends AbstractDao<LogDb, Long> {

    /**
     * createTable and dropTable repeat this name literally, so all three must change together.
     */
    public static final String TABLENAME = "LOG_DB";

    /**
     * Properties of entity LogDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Position 0 is the primary key. The four int fields are NOT NULL columns, and the three
         * String fields may be NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "mcid");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Stype = new Property(3, int.class, "stype", false, "stype");
        public final static Property Cmd = new Property(4, int.class, "cmd", false, "cmd");
        public final static Property Token = new Property(5, String.class, "token", false, "token");
        public final static Property Time = new Property(6, String.class, "time", false, "time");
        public final static Property Log = new Property(7, String.class, "log", false, "log");
    }


    public LogDbDao(DaoConfig config) {
        super(config);
    }
    
    public LogDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Unlike the football table, no index is created, so several rows may share the same mcid.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_DB\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"mcid\" INTEGER NOT NULL ," + // 1: mcid
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"stype\" INTEGER NOT NULL ," + // 3: stype
                "\"cmd\" INTEGER NOT NULL ," + // 4: cmd
                "\"token\" TEXT," + // 5: token
                "\"time\" TEXT," + // 6: time
                "\"log\" TEXT);"); // 7: log
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogDb entity) {
        // Clears the reused statement so null fields skipped below bind as NULL instead of keeping
        // old values.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite then assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStype());
        stmt.bindLong(5, entity.getCmd());
 
        // Slots 6 to 8 hold token, time and log, and each is bound only when non-null.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(8, log);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement version. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getStype());
        stmt.bindLong(5, entity.getCmd());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(6, token);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String log = entity.getLog();
        if (log != null) {
            stmt.bindString(8, log);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogDb readEntity(Cursor cursor, int offset) {
        // Reads the row starting at offset. Only id and the three String columns are checked for
        // NULL.
        LogDb entity = new LogDb(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // stype
            cursor.getInt(offset + 4), // cmd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // token
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // log
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogDb entity, int offset) {
        // Overwrites every field, including the id, of an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setStype(cursor.getInt(offset + 3));
        entity.setCmd(cursor.getInt(offset + 4));
        entity.setToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLog(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LogDb entity, long rowId) {
        // Copies the SQLite-chosen row id into the entity, which equals id because id is the
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogDb entity) {
        // Returns null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LogDb entity) {
        // Requires a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this type as updatable in place.
        return true;
    }
    
}
