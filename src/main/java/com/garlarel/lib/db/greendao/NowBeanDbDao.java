/*
 * Persists NowBeanDb objects in the NOW_BEAN_DB SQLite table through greenDAO's AbstractDao, with
 * an auto-incremented Long primary key and a unique index on MCID. createTable and dropTable
 * manage the schema. The two bindValues overloads copy all 24 fields into insert or update
 * statements in column order, and readKey and the two readEntity methods rebuild keys and objects
 * from cursor rows. Property ordinals, CREATE TABLE column order, bind indexes (ordinal plus one)
 * and cursor offsets share one order, so any column change must be made in all of them together.
 * Only the id and the String fields can be null; every other field is a primitive stored in a NOT
 * NULL column.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.NowBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable id; while id is null, hasKey reports false.
 */
public class NowBeanDbDao extends AbstractDao<NowBeanDb, Long> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the index statement.
     */
    public static final String TABLENAME = "NOW_BEAN_DB";

    /**
     * Properties of entity NowBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id maps to a column named _id, unlike the other properties, whose column names are
         * upper-case forms of the field names; queries built from these Property objects use the
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "MCID");
        public final static Property Sport_type = new Property(2, int.class, "sport_type", false, "SPORT_TYPE");
        public final static Property Tournament_stage_id = new Property(3, int.class, "tournament_stage_id", false, "TOURNAMENT_STAGE_ID");
        public final static Property Tournament_name = new Property(4, String.class, "tournament_name", false, "TOURNAMENT_NAME");
        /**
         * start_time and current_time are long values stored as INTEGER, so the full 64-bit value
         * is kept. This DAO stores and reads start_time_str on its own and does not derive it from
         * start_time.
         */
        public final static Property Start_time = new Property(5, long.class, "start_time", false, "START_TIME");
        public final static Property Start_time_str = new Property(6, String.class, "start_time_str", false, "START_TIME_STR");
        public final static Property Current_time = new Property(7, long.class, "current_time", false, "CURRENT_TIME");
        /**
         * The boolean is kept in an INTEGER column as 1 or 0; see the binding and reading below.
         */
        public final static Property Is_collect = new Property(8, boolean.class, "is_collect", false, "IS_COLLECT");
        public final static Property Event_status_result = new Property(9, int.class, "event_status_result", false, "EVENT_STATUS_RESULT");
        public final static Property Event_status_id = new Property(10, int.class, "event_status_id", false, "EVENT_STATUS_ID");
        public final static Property Team_main_score = new Property(11, String.class, "team_main_score", false, "TEAM_MAIN_SCORE");
        public final static Property Team_cust_score = new Property(12, String.class, "team_cust_score", false, "TEAM_CUST_SCORE");
        public final static Property Team_main_icon = new Property(13, String.class, "team_main_icon", false, "TEAM_MAIN_ICON");
        public final static Property Team_main_name = new Property(14, String.class, "team_main_name", false, "TEAM_MAIN_NAME");
        public final static Property Team_cust_icon = new Property(15, String.class, "team_cust_icon", false, "TEAM_CUST_ICON");
        public final static Property Team_cust_name = new Property(16, String.class, "team_cust_name", false, "TEAM_CUST_NAME");
        public final static Property Half_team_main = new Property(17, int.class, "half_team_main", false, "HALF_TEAM_MAIN");
        public final static Property Half_team_cust = new Property(18, int.class, "half_team_cust", false, "HALF_TEAM_CUST");
        public final static Property Team_main_id = new Property(19, int.class, "team_main_id", false, "TEAM_MAIN_ID");
        public final static Property Team_cust_id = new Property(20, int.class, "team_cust_id", false, "TEAM_CUST_ID");
        public final static Property Elapsed = new Property(21, int.class, "elapsed", false, "ELAPSED");
        public final static Property Time_remaining = new Property(22, int.class, "time_remaining", false, "TIME_REMAINING");
        public final static Property Reason = new Property(23, String.class, "reason", false, "REASON");
    }


    public NowBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public NowBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint string is applied to both the table and the unique index, so calling
        // with true on an existing schema skips both statements instead of failing on either.
        // Because of the unique MCID index, a plain insert of a second row with an existing MCID
        // fails with a constraint error. An insert-or-replace instead deletes the old row and
        // writes the new one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids: if rows 1 to 5 exist and row 5 is deleted,
        // the next insert with a null id still gets 6.
        db.execSQL("CREATE TABLE " + constraint + "\"NOW_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MCID\" INTEGER NOT NULL ," + // 1: mcid
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 2: sport_type
                "\"TOURNAMENT_STAGE_ID\" INTEGER NOT NULL ," + // 3: tournament_stage_id
                "\"TOURNAMENT_NAME\" TEXT," + // 4: tournament_name
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: start_time
                "\"START_TIME_STR\" TEXT," + // 6: start_time_str
                "\"CURRENT_TIME\" INTEGER NOT NULL ," + // 7: current_time
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 8: is_collect
                "\"EVENT_STATUS_RESULT\" INTEGER NOT NULL ," + // 9: event_status_result
                "\"EVENT_STATUS_ID\" INTEGER NOT NULL ," + // 10: event_status_id
                "\"TEAM_MAIN_SCORE\" TEXT," + // 11: team_main_score
                "\"TEAM_CUST_SCORE\" TEXT," + // 12: team_cust_score
                "\"TEAM_MAIN_ICON\" TEXT," + // 13: team_main_icon
                "\"TEAM_MAIN_NAME\" TEXT," + // 14: team_main_name
                "\"TEAM_CUST_ICON\" TEXT," + // 15: team_cust_icon
                "\"TEAM_CUST_NAME\" TEXT," + // 16: team_cust_name
                "\"HALF_TEAM_MAIN\" INTEGER NOT NULL ," + // 17: half_team_main
                "\"HALF_TEAM_CUST\" INTEGER NOT NULL ," + // 18: half_team_cust
                "\"TEAM_MAIN_ID\" INTEGER NOT NULL ," + // 19: team_main_id
                "\"TEAM_CUST_ID\" INTEGER NOT NULL ," + // 20: team_cust_id
                "\"ELAPSED\" INTEGER NOT NULL ," + // 21: elapsed
                "\"TIME_REMAINING\" INTEGER NOT NULL ," + // 22: time_remaining
                "\"REASON\" TEXT);"); // 23: reason
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NOW_BEAN_DB_MCID ON \"NOW_BEAN_DB\"" +
                " (\"MCID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes IDX_NOW_BEAN_DB_MCID, so no separate index
        // drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOW_BEAN_DB\"";
        db.execSQL(sql);
    }

    /**
     * Earlier bindings are cleared first because the statement may be reused. A null id or null
     * String field is then left unbound and stored as NULL, while primitives are always bound. The
     * bind index is the Property ordinal plus one; for example, reason has ordinal 23 and goes to
     * index 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NowBeanDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id nothing is bound at index 1, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
        // mcid is always bound, so every row carries a value that the unique index checks against
        // all other rows.
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getSport_type());
        stmt.bindLong(4, entity.getTournament_stage_id());
 
        String tournament_name = entity.getTournament_name();
        if (tournament_name != null) {
            stmt.bindString(5, tournament_name);
        }
        stmt.bindLong(6, entity.getStart_time());
 
        String start_time_str = entity.getStart_time_str();
        if (start_time_str != null) {
            stmt.bindString(7, start_time_str);
        }
        stmt.bindLong(8, entity.getCurrent_time());
        // true is stored as 1L and false as 0L; readEntity treats any non-zero stored value as
        // true.
        stmt.bindLong(9, entity.getIs_collect() ? 1L: 0L);
        stmt.bindLong(10, entity.getEvent_status_result());
        stmt.bindLong(11, entity.getEvent_status_id());
 
        String team_main_score = entity.getTeam_main_score();
        if (team_main_score != null) {
            stmt.bindString(12, team_main_score);
        }
 
        String team_cust_score = entity.getTeam_cust_score();
        if (team_cust_score != null) {
            stmt.bindString(13, team_cust_score);
        }
 
        String team_main_icon = entity.getTeam_main_icon();
        if (team_main_icon != null) {
            stmt.bindString(14, team_main_icon);
        }
 
        String team_main_name = entity.getTeam_main_name();
        if (team_main_name != null) {
            stmt.bindString(15, team_main_name);
        }
 
        String team_cust_icon = entity.getTeam_cust_icon();
        if (team_cust_icon != null) {
            stmt.bindString(16, team_cust_icon);
        }
 
        String team_cust_name = entity.getTeam_cust_name();
        if (team_cust_name != null) {
            stmt.bindString(17, team_cust_name);
        }
        stmt.bindLong(18, entity.getHalf_team_main());
        stmt.bindLong(19, entity.getHalf_team_cust());
        stmt.bindLong(20, entity.getTeam_main_id());
        stmt.bindLong(21, entity.getTeam_cust_id());
        stmt.bindLong(22, entity.getElapsed());
        stmt.bindLong(23, entity.getTime_remaining());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(24, reason);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload index for index. Both must change together, or the
     * stored row would depend on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NowBeanDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getSport_type());
        stmt.bindLong(4, entity.getTournament_stage_id());
 
        String tournament_name = entity.getTournament_name();
        if (tournament_name != null) {
            stmt.bindString(5, tournament_name);
        }
        stmt.bindLong(6, entity.getStart_time());
 
        String start_time_str = entity.getStart_time_str();
        if (start_time_str != null) {
            stmt.bindString(7, start_time_str);
        }
        stmt.bindLong(8, entity.getCurrent_time());
        stmt.bindLong(9, entity.getIs_collect() ? 1L: 0L);
        stmt.bindLong(10, entity.getEvent_status_result());
        stmt.bindLong(11, entity.getEvent_status_id());
 
        String team_main_score = entity.getTeam_main_score();
        if (team_main_score != null) {
            stmt.bindString(12, team_main_score);
        }
 
        String team_cust_score = entity.getTeam_cust_score();
        if (team_cust_score != null) {
            stmt.bindString(13, team_cust_score);
        }
 
        String team_main_icon = entity.getTeam_main_icon();
        if (team_main_icon != null) {
            stmt.bindString(14, team_main_icon);
        }
 
        String team_main_name = entity.getTeam_main_name();
        if (team_main_name != null) {
            stmt.bindString(15, team_main_name);
        }
 
        String team_cust_icon = entity.getTeam_cust_icon();
        if (team_cust_icon != null) {
            stmt.bindString(16, team_cust_icon);
        }
 
        String team_cust_name = entity.getTeam_cust_name();
        if (team_cust_name != null) {
            stmt.bindString(17, team_cust_name);
        }
        stmt.bindLong(18, entity.getHalf_team_main());
        stmt.bindLong(19, entity.getHalf_team_cust());
        stmt.bindLong(20, entity.getTeam_main_id());
        stmt.bindLong(21, entity.getTeam_cust_id());
        stmt.bindLong(22, entity.getElapsed());
        stmt.bindLong(23, entity.getTime_remaining());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(24, reason);
        }
    }

    /**
     * Reads only the id column at offset; a NULL there yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NowBeanDb readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order and must match the NowBeanDb constructor's
        // parameter order. With offset 2, mcid comes from column 3 and reason from column 25.
        // Primitive columns skip the null check because createTable declares them NOT NULL, and
        // is_collect becomes true for any non-zero stored value.
        NowBeanDb entity = new NowBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.getInt(offset + 2), // sport_type
            cursor.getInt(offset + 3), // tournament_stage_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tournament_name
            cursor.getLong(offset + 5), // start_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // start_time_str
            cursor.getLong(offset + 7), // current_time
            cursor.getShort(offset + 8) != 0, // is_collect
            cursor.getInt(offset + 9), // event_status_result
            cursor.getInt(offset + 10), // event_status_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // team_main_score
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // team_cust_score
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // team_main_icon
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // team_main_name
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // team_cust_icon
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // team_cust_name
            cursor.getInt(offset + 17), // half_team_main
            cursor.getInt(offset + 18), // half_team_cust
            cursor.getInt(offset + 19), // team_main_id
            cursor.getInt(offset + 20), // team_cust_id
            cursor.getInt(offset + 21), // elapsed
            cursor.getInt(offset + 22), // time_remaining
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // reason
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NowBeanDb entity, int offset) {
        // Fills an existing object instead of creating one, in the same column order as the
        // constructor path above. Every field is overwritten, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setSport_type(cursor.getInt(offset + 2));
        entity.setTournament_stage_id(cursor.getInt(offset + 3));
        entity.setTournament_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStart_time(cursor.getLong(offset + 5));
        entity.setStart_time_str(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCurrent_time(cursor.getLong(offset + 7));
        entity.setIs_collect(cursor.getShort(offset + 8) != 0);
        entity.setEvent_status_result(cursor.getInt(offset + 9));
        entity.setEvent_status_id(cursor.getInt(offset + 10));
        entity.setTeam_main_score(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTeam_cust_score(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTeam_main_icon(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTeam_main_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTeam_cust_icon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTeam_cust_name(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHalf_team_main(cursor.getInt(offset + 17));
        entity.setHalf_team_cust(cursor.getInt(offset + 18));
        entity.setTeam_main_id(cursor.getInt(offset + 19));
        entity.setTeam_cust_id(cursor.getInt(offset + 20));
        entity.setElapsed(cursor.getInt(offset + 21));
        entity.setTime_remaining(cursor.getInt(offset + 22));
        entity.setReason(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NowBeanDb entity, long rowId) {
        // After an insert, the id SQLite produced is written onto the entity and returned. hasKey
        // is then true, and later update or delete calls address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NowBeanDb entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NowBeanDb entity) {
        // AbstractDao's save calls this to choose update when an id is set and insert otherwise.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
