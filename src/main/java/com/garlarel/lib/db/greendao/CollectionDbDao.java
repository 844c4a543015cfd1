/*
 * Maps CollectionDb objects to rows of COLLECTION_DB using the same greenDAO pattern. It has
 * static create and drop methods for DaoMaster, bindValues to fill a statement, readEntity to
 * rebuild an entity from a cursor, and updateKeyAfterInsert to store the rowid. The boolean
 * collection field is stored as an INTEGER 0 or 1, and the Properties ordinals fix the one column
 * order all these methods share.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.CollectionDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLLECTION_DB".
*/
public class CollectionDbDao extends AbstractDao<CollectionDb, Long> {

    public static final String TABLENAME = "COLLECTION_DB";

    /**
     * Properties of entity CollectionDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "MCID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * Declared boolean but stored in an INTEGER column, since SQLite has no boolean column
         * type.
         */
        public final static Property Collection = new Property(3, boolean.class, "collection", false, "COLLECTION");
    }


    public CollectionDbDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Serves as the prefix for both CREATE statements; with false, an existing table or index
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on MCID and TYPE allows one row per pair, so mcid 5 with type a can
        // exist only once. SQLite treats NULLs as distinct in a unique index, so rows with a null
        // type never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MCID\" INTEGER NOT NULL ," + // 1: mcid
                "\"TYPE\" TEXT," + // 2: type
                "\"COLLECTION\" INTEGER NOT NULL );"); // 3: collection
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COLLECTION_DB_MCID_TYPE ON \"COLLECTION_DB\"" +
                " (\"MCID\" ASC,\"TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionDb entity) {
        // Cleared so that a null type in this entity binds as NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // true binds 1 and false binds 0, so the NOT NULL column always gets a value.
        stmt.bindLong(4, entity.getCollection() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Must match the DatabaseStatement overload column by column.
        stmt.bindLong(4, entity.getCollection() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CollectionDb readEntity(Cursor cursor, int offset) {
        CollectionDb entity = new CollectionDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getShort(offset + 3) != 0 // collection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectionDb entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Applies the same decoding as readEntity to an existing entity.
        entity.setCollection(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectionDb entity, long rowId) {
        // Writes the insert rowid back so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectionDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionDb entity) {
        // False while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
