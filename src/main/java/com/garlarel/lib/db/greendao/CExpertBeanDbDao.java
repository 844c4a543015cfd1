/*
 * Maps CExpertBeanDb objects to rows of CEXPERT_BEAN_DB for greenDAO's AbstractDao. DaoMaster
 * calls the static createTable and dropTable on the raw database. bindValues writes an entity into
 * a statement, readKey and readEntity rebuild one from a cursor row, and updateKeyAfterInsert
 * stores the new rowid. All of them share the column order fixed by the Properties ordinals, so
 * adding or moving a column means changing every method together.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.CExpertBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CEXPERT_BEAN_DB".
*/
public class CExpertBeanDbDao extends AbstractDao<CExpertBeanDb, Long> {

    public static final String TABLENAME = "CEXPERT_BEAN_DB";

    /**
     * Properties of entity CExpertBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is column n in the CREATE statement, cursor column offset + n and statement
         * index n + 1; the key lives in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Sale_plan_num = new Property(4, int.class, "sale_plan_num", false, "SALE_PLAN_NUM");
        public final static Property Fans = new Property(5, int.class, "fans", false, "FANS");
        public final static Property Is_follow = new Property(6, int.class, "is_follow", false, "IS_FOLLOW");
    }


    public CExpertBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public CExpertBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the prefix sit directly before both the table name and the index
        // name; with ifNotExists false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with id unbound
        // gets a key chosen by SQLite. The unique index below allows one row per USER_ID, so a
        // plain insert of a second row with the same user_id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"CEXPERT_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT," + // 2: username
                "\"USER_AVATAR\" TEXT," + // 3: user_avatar
                "\"SALE_PLAN_NUM\" INTEGER NOT NULL ," + // 4: sale_plan_num
                "\"FANS\" INTEGER NOT NULL ," + // 5: fans
                "\"IS_FOLLOW\" INTEGER NOT NULL );"); // 6: is_follow
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CEXPERT_BEAN_DB_USER_ID ON \"CEXPERT_BEAN_DB\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CEXPERT_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CExpertBeanDb entity) {
        // Clearing is needed because the statement is reused and null strings are skipped. Without
        // it, a null username would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound and inserts as NULL, so SQLite assigns the rowid.
            stmt.bindLong(1, id);
        }
        // The bind index is the ordinal plus one: user_id has ordinal 1 and index 2, and fans has
        // ordinal 5 and index 6.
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
        // is_follow is a NOT NULL int column, so it is bound on every call.
        stmt.bindLong(7, entity.getIs_follow());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CExpertBeanDb entity) {
        // Does the same binding as the DatabaseStatement overload; the two must stay in step
        // column by column.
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
        stmt.bindLong(7, entity.getIs_follow());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the key is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CExpertBeanDb readEntity(Cursor cursor, int offset) {
        // The int columns are NOT NULL and read directly; only id and the two strings turn a NULL
        // into null.
        CExpertBeanDb entity = new CExpertBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_avatar
            cursor.getInt(offset + 4), // sale_plan_num
            cursor.getInt(offset + 5), // fans
            cursor.getInt(offset + 6) // is_follow
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CExpertBeanDb entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSale_plan_num(cursor.getInt(offset + 4));
        entity.setFans(cursor.getInt(offset + 5));
        entity.setIs_follow(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CExpertBeanDb entity, long rowId) {
        // Stores the new rowid in the entity so later updates and deletes can find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CExpertBeanDb entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CExpertBeanDb entity) {
        // An entity with a null id, such as one never inserted, reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
