/*
 * Maps CountryBeanDb objects to the data_country table. Unlike CEXPERT_BEAN_DB and COLLECTION_DB,
 * this table uses the field names as column names, including a key column named id. bindValues,
 * readKey and readEntity share the column order set by the Properties ordinals, and
 * updateKeyAfterInsert stores the rowid in the entity after an insert.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.CountryBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "data_country".
*/
public class CountryBeanDbDao extends AbstractDao<CountryBeanDb, Long> {

    public static final String TABLENAME = "data_country";

    /**
     * Properties of entity CountryBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is id rather than _id, and queries built from Properties pick up that
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property StaticId = new Property(1, int.class, "staticId", false, "staticId");
        public final static Property Language = new Property(2, String.class, "language", false, "language");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
    }


    public CountryBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public CountryBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, an existing table or index makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id as INTEGER PRIMARY KEY still aliases SQLite's rowid. The unique index allows one row
        // per staticId and language, so a second plain insert of staticId 7 with the same language
        // fails, while rows with a NULL language never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"data_country\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"staticId\" INTEGER NOT NULL ," + // 1: staticId
                "\"language\" TEXT," + // 2: language
                "\"name\" TEXT);"); // 3: name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_data_country_staticId_language ON \"data_country\"" +
                " (\"staticId\" ASC,\"language\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_country\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryBeanDb entity) {
        // Cleared because a null language or name is skipped; without this they would keep the
        // previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStaticId());
 
        String language = entity.getLanguage();
        if (language != null) {
            // The entity defaults language to an empty string, so only an explicit null reaches
            // the column as NULL.
            stmt.bindString(3, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryBeanDb entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStaticId());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column yields null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CountryBeanDb readEntity(Cursor cursor, int offset) {
        // NULL text columns come back as null and override CountryBeanDb's empty-string defaults.
        CountryBeanDb entity = new CountryBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // staticId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CountryBeanDb entity, int offset) {
        // Refreshes an existing entity in place using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStaticId(cursor.getInt(offset + 1));
        entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CountryBeanDb entity, long rowId) {
        // Stores the insert rowid as the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CountryBeanDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CountryBeanDb entity) {
        // False while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
