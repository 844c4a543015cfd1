/*
 * Maps Tournament1017Db objects to the TOURNAMENT1017_DB table, keyed by a nullable Long stored in
 * column "_id". The four value fields type, sport_type, filterId and time sit in NOT NULL INTEGER
 * columns, with time held as a long. The bindValues overloads write them at positions 2 to 5 after
 * the optional id, and readEntity reads them back from offsets 1 to 4, so the schema, binding and
 * reading must keep one column order. No index is created, so rows with equal field values may
 * repeat.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.Tournament1017Db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TOURNAMENT1017_DB".
*/
public class Tournament1017DbDao extends AbstractDao<Tournament1017Db, Long> {

    public static final String TABLENAME = "TOURNAMENT1017_DB";

    /**
     * Properties of entity Tournament1017Db.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names here are uppercase and the key column is "_id", so hand-written SQL must
         * use these exact names or the Property objects.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Sport_type = new Property(2, int.class, "sport_type", false, "SPORT_TYPE");
        public final static Property FilterId = new Property(3, int.class, "filterId", false, "FILTER_ID");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public Tournament1017DbDao(DaoConfig config) {
        super(config);
    }
    
    public Tournament1017DbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the table statement takes the prefix; there is no index to create.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOURNAMENT1017_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 2: sport_type
                "\"FILTER_ID\" INTEGER NOT NULL ," + // 3: filterId
                "\"TIME\" INTEGER NOT NULL );"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOURNAMENT1017_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tournament1017Db entity) {
        // The statement is reused, so clearing keeps an id bound for an earlier entity from
        // lingering at position 1 when this id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSport_type());
        stmt.bindLong(4, entity.getFilterId());
        // time is bound as a long without narrowing, while the three ints are widened, for example
        // filterId 7 becomes 7L.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tournament1017Db entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getSport_type());
        stmt.bindLong(4, entity.getFilterId());
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null only when the _id column at this offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Tournament1017Db readEntity(Cursor cursor, int offset) {
        // All four value columns are NOT NULL, so only id is null-checked; time uses getLong so
        // values beyond int range survive.
        Tournament1017Db entity = new Tournament1017Db( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // sport_type
            cursor.getInt(offset + 3), // filterId
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tournament1017Db entity, int offset) {
        // Refills an existing instance from the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSport_type(cursor.getInt(offset + 2));
        entity.setFilterId(cursor.getInt(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Tournament1017Db entity, long rowId) {
        // Writing the generated rowid back makes hasKey true for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Tournament1017Db entity) {
        // Returns null for a null entity; hasKey needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tournament1017Db entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks this entity as updatable through this DAO.
        return true;
    }
    
}
