/*
 * Maps FilteringBeanDb objects to rows of the FILTERING_BEAN_DB table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads or looks up keys. On the
 * write path, bindValues fills statement parameters 1–7 in column order. On the read path, readKey
 * and readEntity read the same columns at offset+0 to offset+6. The Properties ordinals, the
 * CREATE TABLE column order, the bind positions and the cursor offsets must stay aligned, so
 * adding or reordering a column means changing all four together.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.FilteringBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FILTERING_BEAN_DB".
*/
public class FilteringBeanDbDao extends AbstractDao<FilteringBeanDb, Long> {

    /**
     * Must match the quoted name in the create and drop SQL below, or queries and schema refer to
     * different tables.
     */
    public static final String TABLENAME = "FILTERING_BEAN_DB";

    /**
     * Properties of entity FilteringBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long with the primary-key flag set: a null id means the entity has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Com_name = new Property(1, String.class, "com_name", false, "COM_NAME");
        public final static Property Tournament_stage_id = new Property(2, int.class, "tournament_stage_id", false, "TOURNAMENT_STAGE_ID");
        public final static Property Tournament_icon = new Property(3, String.class, "tournament_icon", false, "TOURNAMENT_ICON");
        public final static Property Match_count = new Property(4, int.class, "match_count", false, "MATCH_COUNT");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        /**
         * Kept as INTEGER 0/1 because SQLite has no boolean type; bindValues and readEntity do the
         * conversion.
         */
        public final static Property Checke = new Property(6, boolean.class, "checke", false, "CHECKE");
    }


    public FilteringBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public FilteringBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and its index, so with ifNotExists=true a repeat
        // call does nothing, and with false it fails once the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid alias. The unique index that
        // follows rejects a second row with the same stage/type pair: stage 12 with type 1 twice
        // conflicts, while stage 12 with types 1 and 2 is allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTERING_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COM_NAME\" TEXT," + // 1: com_name
                "\"TOURNAMENT_STAGE_ID\" INTEGER NOT NULL ," + // 2: tournament_stage_id
                "\"TOURNAMENT_ICON\" TEXT," + // 3: tournament_icon
                "\"MATCH_COUNT\" INTEGER NOT NULL ," + // 4: match_count
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"CHECKE\" INTEGER NOT NULL );"); // 6: checke
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FILTERING_BEAN_DB_TOURNAMENT_STAGE_ID_TYPE ON \"FILTERING_BEAN_DB\"" +
                " (\"TOURNAMENT_STAGE_ID\" ASC,\"TYPE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTERING_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilteringBeanDb entity) {
        // Statements are reused across entities, so clearing first makes a skipped null field end
        // up as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, and SQLite assigns a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String com_name = entity.getCom_name();
        if (com_name != null) {
            stmt.bindString(2, com_name);
        }
        stmt.bindLong(3, entity.getTournament_stage_id());
 
        String tournament_icon = entity.getTournament_icon();
        if (tournament_icon != null) {
            stmt.bindString(4, tournament_icon);
        }
        stmt.bindLong(5, entity.getMatch_count());
        stmt.bindLong(6, entity.getType());
        // true binds 1 and false binds 0; the column is NOT NULL, so a value is always bound.
        stmt.bindLong(7, entity.getChecke() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilteringBeanDb entity) {
        // Same bindings as the DatabaseStatement overload, but for the raw Android statement; the
        // two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String com_name = entity.getCom_name();
        if (com_name != null) {
            stmt.bindString(2, com_name);
        }
        stmt.bindLong(3, entity.getTournament_stage_id());
 
        String tournament_icon = entity.getTournament_icon();
        if (tournament_icon != null) {
            stmt.bindString(4, tournament_icon);
        }
        stmt.bindLong(5, entity.getMatch_count());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getChecke() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FilteringBeanDb readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3, match_count
        // comes from column 7. Primitive fields skip the null check because their columns are NOT
        // NULL, and checke is true for any non-zero stored value.
        FilteringBeanDb entity = new FilteringBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // com_name
            cursor.getInt(offset + 2), // tournament_stage_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tournament_icon
            cursor.getInt(offset + 4), // match_count
            cursor.getInt(offset + 5), // type
            cursor.getShort(offset + 6) != 0 // checke
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FilteringBeanDb entity, int offset) {
        // Overwrites every field of an existing object, including the id, using the same offsets
        // as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCom_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTournament_stage_id(cursor.getInt(offset + 2));
        entity.setTournament_icon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatch_count(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setChecke(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FilteringBeanDb entity, long rowId) {
        // Because _id aliases the rowid, rowId is the new key; storing it makes hasKey true, so
        // later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FilteringBeanDb entity) {
        // Null-safe, unlike hasKey, which dereferences entity and so needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilteringBeanDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class the entity has setters, so a row may be reloaded into an existing
        // object through the three-argument readEntity.
        return true;
    }
    
}
