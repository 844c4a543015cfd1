/*
 * Persists the same ExpertBeanDb entity type as the EXPERT_BEAN_DB DAO, but to its own table,
 * EXPERT_NUMBER_BEAN_DB. The same entity can therefore be stored here independently of that table.
 * Schema creation builds the table and a unique USER_ID index. Binding and reading use the six
 * Properties ordinals in the same order. The id column is the row key, filled from the insert's
 * rowid when it starts out null.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.ExpertBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXPERT_NUMBER_BEAN_DB".
 */
public class ExpertNumberBeanDbDao extends AbstractDao<ExpertBeanDb, Long> {

    /**
     * Every statement in this class targets this table, not EXPERT_BEAN_DB, even though the entity
     * class is shared.
     */
    public static final String TABLENAME = "EXPERT_NUMBER_BEAN_DB";

    /**
     * Properties of entity ExpertBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column order mirrors the other ExpertBeanDb DAO. A cursor column is read at offset +
         * ordinal and a bind slot is ordinal + 1; for example, Fans has ordinal 5, bind slot 6 and
         * cursor offset + 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Sale_plan_num = new Property(4, int.class, "sale_plan_num", false, "SALE_PLAN_NUM");
        public final static Property Fans = new Property(5, int.class, "fans", false, "FANS");
    }


    /**
     * Session-less constructor; a DAO built this way is reachable only through direct calls.
     */
    public ExpertNumberBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when a session owns the DAO and its identity scope.
     */
    public ExpertNumberBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table or index makes execSQL fail instead of being
        // skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXPERT_NUMBER_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT," + // 2: username
                "\"USER_AVATAR\" TEXT," + // 3: user_avatar
                "\"SALE_PLAN_NUM\" INTEGER NOT NULL ," + // 4: sale_plan_num
                "\"FANS\" INTEGER NOT NULL );"); // 5: fans
        // This index has its own name, so it can coexist with the EXPERT_BEAN_DB index in one
        // database. It enforces one row per USER_ID within this table only.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXPERT_NUMBER_BEAN_DB_USER_ID ON \"EXPERT_NUMBER_BEAN_DB\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table, and its unique index with it, in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPERT_NUMBER_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpertBeanDb entity) {
        // Clearing first ensures each null reference field ends up NULL and does not inherit a
        // binding from a previous entity.
        stmt.clearBindings();
 
        // When id is null, slot 1 stays unbound, so SQLite generates the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot be null, so slots 2, 5 and 6 are always bound, matching the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getUser_id());
 
        // Nullable TEXT columns are bound only when set.
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }
        stmt.bindLong(5, entity.getSale_plan_num());
        stmt.bindLong(6, entity.getFans());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpertBeanDb entity) {
        // Counterpart of the method above for Android SQLiteStatement. Any column change must be
        // made in both places and in readEntity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }
        stmt.bindLong(5, entity.getSale_plan_num());
        stmt.bindLong(6, entity.getFans());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0; an SQL NULL becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExpertBeanDb readEntity(Cursor cursor, int offset) {
        // Creates the entity from columns offset to offset + 5. A nonzero offset lets these
        // columns follow other columns in a joined row.
        ExpertBeanDb entity = new ExpertBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_avatar
            cursor.getInt(offset + 4), // sale_plan_num
            cursor.getInt(offset + 5) // fans
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ExpertBeanDb entity, int offset) {
        // Overwrites every field of the given instance from the current cursor row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSale_plan_num(cursor.getInt(offset + 4));
        entity.setFans(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExpertBeanDb entity, long rowId) {
        // After insert, the generated rowid becomes the entity's id and is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExpertBeanDb entity) {
        // A null entity has no key here, so null is returned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ExpertBeanDb entity) {
        // Requires a non-null entity. A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write keys and refreshed values back into existing entity objects.
        return true;
    }

}
