/*
 * Maps ExpertBeanDb objects to rows of the EXPERT_BEAN_DB table through greenDAO. createTable and
 * dropTable manage the schema, including a unique index on USER_ID. bindValues writes entity
 * fields into statement slots 1 to 6 in Properties order. The two readEntity methods read the same
 * columns back from a cursor at a caller-given offset. The key methods tie the Long id to the
 * INTEGER PRIMARY KEY column, and updateKeyAfterInsert copies the new row id into the entity after
 * an insert.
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
 * DAO for table "EXPERT_BEAN_DB".
*/
public class ExpertBeanDbDao extends AbstractDao<ExpertBeanDb, Long> {

    /**
     * Table name used in the generated SQL below.
     */
    public static final String TABLENAME = "EXPERT_BEAN_DB";

    /**
     * Properties of entity ExpertBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 give both the cursor column offset and, plus one, the statement bind
         * index. For example, Username has ordinal 2, so it is bound at index 3 and read at offset
         * + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Sale_plan_num = new Property(4, int.class, "sale_plan_num", false, "SALE_PLAN_NUM");
        public final static Property Fans = new Property(5, int.class, "fans", false, "FANS");
    }


    /**
     * Builds the DAO without a session. In that case the DAO is not registered anywhere for
     * session-level calls.
     */
    public ExpertBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public ExpertBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both CREATE TABLE and CREATE UNIQUE INDEX. A second call with
        // true therefore does nothing, while with false it fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXPERT_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT," + // 2: username
                "\"USER_AVATAR\" TEXT," + // 3: user_avatar
                "\"SALE_PLAN_NUM\" INTEGER NOT NULL ," + // 4: sale_plan_num
                "\"FANS\" INTEGER NOT NULL );"); // 5: fans
        // The unique index rejects a second row with the same USER_ID. A plain insert of a
        // duplicate fails, whereas INSERT OR REPLACE removes the old row first.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EXPERT_BEAN_DB_USER_ID ON \"EXPERT_BEAN_DB\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPERT_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpertBeanDb entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null field
        // then leaves its slot as NULL instead of carrying over the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite then assigns the next rowid for the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These are primitive int getters and are always bound, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getUser_id());
 
        String username = entity.getUsername();
        // Null strings are skipped and stored as NULL, since the TEXT columns allow it.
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
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The
        // two must stay in step with each other and with Properties.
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
        // The key is the _id column at the entity's offset. It returns null when the column holds
        // SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ExpertBeanDb readEntity(Cursor cursor, int offset) {
        // Builds a new entity from six consecutive columns starting at offset. Only id and the two
        // TEXT columns are null-checked; the NOT NULL int columns are read directly.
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
        // Refreshes an existing instance in place, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSale_plan_num(cursor.getInt(offset + 4));
        entity.setFans(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ExpertBeanDb entity, long rowId) {
        // Stores the row id returned by the insert as the entity's id, so a row inserted with a
        // null id gets its generated key. For example, a rowId of 7 sets id to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ExpertBeanDb entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ExpertBeanDb entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to write generated keys and refreshed columns back
        // into existing entity instances.
        return true;
    }

}
