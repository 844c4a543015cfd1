/*
 * Maps TableInfoDb objects to rows of TABLE_INFO_DB for greenDAO's AbstractDao, keeping one name
 * and a long version per row, with names kept unique by an index. bindValues writes id, tableName
 * and version to parameters 1–3, and readKey/readEntity read them back at offset+0 to offset+2.
 * Those positions must stay aligned with Properties and the CREATE TABLE column order.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.TableInfoDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TABLE_INFO_DB".
*/
public class TableInfoDbDao extends AbstractDao<TableInfoDb, Long> {

    /**
     * Must match the quoted name in the create and drop SQL.
     */
    public static final String TABLENAME = "TABLE_INFO_DB";

    /**
     * Properties of entity TableInfoDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Backed by a unique index, so at most one row can hold a given non-null name.
         */
        public final static Property TableName = new Property(1, String.class, "tableName", false, "TABLE_NAME");
        /**
         * A primitive long, always stored; an unset version is written as 0.
         */
        public final static Property Version = new Property(2, long.class, "version", false, "VERSION");
    }


    public TableInfoDbDao(DaoConfig config) {
        super(config);
    }
    
    public TableInfoDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix covers both the table and its index, so they are created or skipped together.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index after the table makes a second row named "X" conflict with the first.
        // SQLite treats NULLs as distinct here, so several rows with a null TABLE_NAME are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"TABLE_INFO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TABLE_NAME\" TEXT," + // 1: tableName
                "\"VERSION\" INTEGER NOT NULL );"); // 2: version
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TABLE_INFO_DB_TABLE_NAME ON \"TABLE_INFO_DB\"" +
                " (\"TABLE_NAME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TABLE_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TableInfoDb entity) {
        // Clears the reused statement so a null tableName left unbound becomes NULL rather than
        // the previous value.
        stmt.clearBindings();
 
        // An unbound null id lets SQLite assign a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
        stmt.bindLong(3, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TableInfoDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(2, tableName);
        }
        stmt.bindLong(3, entity.getVersion());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TableInfoDb readEntity(Cursor cursor, int offset) {
        // Only id and tableName are checked for NULL; VERSION is NOT NULL and is read with
        // getLong.
        TableInfoDb entity = new TableInfoDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tableName
            cursor.getLong(offset + 2) // version
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TableInfoDb entity, int offset) {
        // Updates all three fields of an existing object from the row at the given offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TableInfoDb entity, long rowId) {
        // _id is the rowid alias, so the returned rowId is the new key and is stored back on the
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TableInfoDb entity) {
        // Returns null for a null entity, while hasKey needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TableInfoDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to reload rows into existing objects via the three-argument
        // readEntity.
        return true;
    }
    
}
