/*
 * Maps PlansDb objects to rows of PLANS_DB for greenDAO's AbstractDao, across 13 columns with no
 * secondary index. bindValues writes each field to parameter ordinal+1, and readKey/readEntity
 * read the same field at cursor offset+ordinal. As a result, the Properties list, the CREATE TABLE
 * order, the bind calls and the read calls form four parallel sequences that must be edited
 * together. Only id, username and user_avatar can be NULL; every other column is NOT NULL and maps
 * to a Java primitive.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.PlansDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLANS_DB".
*/
public class PlansDbDao extends AbstractDao<PlansDb, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PLANS_DB";

    /**
     * Properties of entity PlansDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed so that null can mean "not yet inserted"; mapped to _id, the rowid alias.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property User_avatar = new Property(3, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Play_type = new Property(4, int.class, "play_type", false, "PLAY_TYPE");
        /**
         * The only long-typed value column besides the key; the other numeric fields, match_time
         * included, are ints.
         */
        public final static Property Plan_add_time = new Property(5, long.class, "plan_add_time", false, "PLAN_ADD_TIME");
        public final static Property Event_id = new Property(6, int.class, "event_id", false, "EVENT_ID");
        public final static Property Gold_price = new Property(7, int.class, "gold_price", false, "GOLD_PRICE");
        /**
         * No index covers PLAN_ID, so nothing in the schema stops two rows from sharing a plan_id.
         */
        public final static Property Plan_id = new Property(8, int.class, "plan_id", false, "PLAN_ID");
        public final static Property Cmp_id = new Property(9, int.class, "cmp_id", false, "CMP_ID");
        public final static Property Team_main_id = new Property(10, int.class, "team_main_id", false, "TEAM_MAIN_ID");
        public final static Property Team_cust_id = new Property(11, int.class, "team_cust_id", false, "TEAM_CUST_ID");
        public final static Property Match_time = new Property(12, int.class, "match_time", false, "MATCH_TIME");
    }


    public PlansDbDao(DaoConfig config) {
        super(config);
    }
    
    public PlansDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists=false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All primitive-backed columns are NOT NULL, matching the unconditional binds and
        // unchecked reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"PLANS_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"USERNAME\" TEXT," + // 2: username
                "\"USER_AVATAR\" TEXT," + // 3: user_avatar
                "\"PLAY_TYPE\" INTEGER NOT NULL ," + // 4: play_type
                "\"PLAN_ADD_TIME\" INTEGER NOT NULL ," + // 5: plan_add_time
                "\"EVENT_ID\" INTEGER NOT NULL ," + // 6: event_id
                "\"GOLD_PRICE\" INTEGER NOT NULL ," + // 7: gold_price
                "\"PLAN_ID\" INTEGER NOT NULL ," + // 8: plan_id
                "\"CMP_ID\" INTEGER NOT NULL ," + // 9: cmp_id
                "\"TEAM_MAIN_ID\" INTEGER NOT NULL ," + // 10: team_main_id
                "\"TEAM_CUST_ID\" INTEGER NOT NULL ," + // 11: team_cust_id
                "\"MATCH_TIME\" INTEGER NOT NULL );"); // 12: match_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLANS_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlansDb entity) {
        // The statement is reused, so stale values are cleared before binding; skipped nulls then
        // stay NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, and SQLite picks a new rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Position is ordinal+1: user_id has ordinal 1 and binds at 2, and match_time has ordinal
        // 12 and binds at 13.
        stmt.bindLong(2, entity.getUser_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(4, user_avatar);
        }
        stmt.bindLong(5, entity.getPlay_type());
        // Bound as a full long, so values beyond the int range are kept.
        stmt.bindLong(6, entity.getPlan_add_time());
        stmt.bindLong(7, entity.getEvent_id());
        stmt.bindLong(8, entity.getGold_price());
        stmt.bindLong(9, entity.getPlan_id());
        stmt.bindLong(10, entity.getCmp_id());
        stmt.bindLong(11, entity.getTeam_main_id());
        stmt.bindLong(12, entity.getTeam_cust_id());
        stmt.bindLong(13, entity.getMatch_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlansDb entity) {
        // Same binding order as the DatabaseStatement overload, for the Android statement type; a
        // change to one must be copied to the other.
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
        stmt.bindLong(5, entity.getPlay_type());
        stmt.bindLong(6, entity.getPlan_add_time());
        stmt.bindLong(7, entity.getEvent_id());
        stmt.bindLong(8, entity.getGold_price());
        stmt.bindLong(9, entity.getPlan_id());
        stmt.bindLong(10, entity.getCmp_id());
        stmt.bindLong(11, entity.getTeam_main_id());
        stmt.bindLong(12, entity.getTeam_cust_id());
        stmt.bindLong(13, entity.getMatch_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Key at offset+0; NULL gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlansDb readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match column order: with
        // offset 2, gold_price (ordinal 7) comes from cursor column 9. plan_add_time is read with
        // getLong to keep its full width.
        PlansDb entity = new PlansDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_avatar
            cursor.getInt(offset + 4), // play_type
            cursor.getLong(offset + 5), // plan_add_time
            cursor.getInt(offset + 6), // event_id
            cursor.getInt(offset + 7), // gold_price
            cursor.getInt(offset + 8), // plan_id
            cursor.getInt(offset + 9), // cmp_id
            cursor.getInt(offset + 10), // team_main_id
            cursor.getInt(offset + 11), // team_cust_id
            cursor.getInt(offset + 12) // match_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlansDb entity, int offset) {
        // Overwrites every field, id included, on an existing object using the same offsets as the
        // constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_avatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlay_type(cursor.getInt(offset + 4));
        entity.setPlan_add_time(cursor.getLong(offset + 5));
        entity.setEvent_id(cursor.getInt(offset + 6));
        entity.setGold_price(cursor.getInt(offset + 7));
        entity.setPlan_id(cursor.getInt(offset + 8));
        entity.setCmp_id(cursor.getInt(offset + 9));
        entity.setTeam_main_id(cursor.getInt(offset + 10));
        entity.setTeam_cust_id(cursor.getInt(offset + 11));
        entity.setMatch_time(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlansDb entity, long rowId) {
        // _id aliases the rowid, so the rowId SQLite returns is the new primary key and is written
        // back to the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlansDb entity) {
        // Tolerates a null entity, whereas hasKey dereferences its argument and needs a non-null
        // one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlansDb entity) {
        // False until an insert has set the id through updateKeyAfterInsert or the caller has set
        // it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as having setters, so the base class may refresh existing objects with
        // the three-argument readEntity.
        return true;
    }
    
}
