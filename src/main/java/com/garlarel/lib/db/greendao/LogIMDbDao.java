/*
 * Maps LogIMDb objects to rows of the LOG_IMDB SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. createTable and dropTable manage the schema. The two bindValues overloads
 * copy an entity into an insert or update statement, and readKey and readEntity turn cursor rows
 * back into keys and objects. Property ordinals, CREATE TABLE column order, bind indexes and
 * cursor offsets all follow the order id, remake, add_date, type, token, so a column added or
 * moved must be changed in every one of these places together.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.LogIMDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogIMDbDao extends AbstractDao<LogIMDb, Long> {

    public static final String TABLENAME = "LOG_IMDB";

    /**
     * Properties of entity LogIMDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the column's position in the table and
         * in a cursor row; the statement bind index is that ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Remake = new Property(1, String.class, "remake", false, "remake");
        public final static Property Add_date = new Property(2, String.class, "add_date", false, "add_date");
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        public final static Property Token = new Property(4, String.class, "token", false, "token");
    }


    public LogIMDbDao(DaoConfig config) {
        super(config);
    }
    
    public LogIMDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id has no AUTOINCREMENT, so SQLite may give a deleted largest id to the next insert.
        // type is the only NOT NULL column, which matches its unconditional binding below.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_IMDB\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"remake\" TEXT," + // 1: remake
                "\"add_date\" TEXT," + // 2: add_date
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"token\" TEXT);"); // 4: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_IMDB\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first because the statement may be reused, so old values must not carry
     * over. A null field is then left unbound and stored as NULL. For example, an entity with a
     * null id gets nothing at index 1, SQLite assigns the next row id, and updateKeyAfterInsert
     * writes that id back.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LogIMDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(2, remake);
        }
 
        String add_date = entity.getAdd_date();
        if (add_date != null) {
            stmt.bindString(3, add_date);
        }
        stmt.bindLong(4, entity.getType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload above; otherwise the stored row would
     * depend on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogIMDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remake = entity.getRemake();
        if (remake != null) {
            stmt.bindString(2, remake);
        }
 
        String add_date = entity.getAdd_date();
        if (add_date != null) {
            stmt.bindString(3, add_date);
        }
        stmt.bindLong(4, entity.getType());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogIMDb readEntity(Cursor cursor, int offset) {
        // offset lets the five columns start partway into a wider row: with offset 3, id is read
        // from column 3 and token from column 7. type skips the null check because its column is
        // NOT NULL.
        LogIMDb entity = new LogIMDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remake
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // add_date
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // token
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogIMDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemake(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAdd_date(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LogIMDb entity, long rowId) {
        // Writing the assigned row id back makes hasKey true, so later updates or deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogIMDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LogIMDb entity) {
        // AbstractDao's save uses this to choose update when an id is set and insert when it is
        // not.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
