/*
 * Maps TeamDb objects to rows of the data_team table for greenDAO, keyed by a nullable Long in
 * column "id". createTable builds the table plus a unique index on team_id with language, so a
 * team can have one row per non-null language, while rows whose language is NULL never collide
 * because SQLite treats NULLs as distinct. On writes, the framework calls a bindValues overload
 * whose positions 1 to 5 follow the CREATE column order. On reads, readKey and readEntity take
 * columns from a cursor offset in that same order. After an insert, updateKeyAfterInsert copies
 * the generated row id back into the entity.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.TeamDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "data_team".
*/
public class TeamDbDao extends AbstractDao<TeamDb, Long> {

    public static final String TABLENAME = "data_team";

    /**
     * Properties of entity TeamDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals a cursor offset and is one less than its bind position, so a new
         * property must go at the same index in Properties, createTable, both bindValues and both
         * readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Team_id = new Property(1, int.class, "team_id", false, "team_id");
        public final static Property Language = new Property(2, String.class, "language", false, "language");
        public final static Property Team_name = new Property(3, String.class, "team_name", false, "team_name");
        public final static Property Team_names = new Property(4, String.class, "team_names", false, "team_names");
    }


    public TeamDbDao(DaoConfig config) {
        super(config);
    }
    
    public TeamDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the index statement, so with true a repeated call skips both;
        // with false a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_team\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"team_id\" INTEGER NOT NULL ," + // 1: team_id
                "\"language\" TEXT," + // 2: language
                "\"team_name\" TEXT," + // 3: team_name
                "\"team_names\" TEXT);"); // 4: team_names
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_data_team_team_id_language ON \"data_team\"" +
                " (\"team_id\" ASC,\"language\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_team\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamDb entity) {
        // The statement is reused, and null fields below are skipped rather than bound; without
        // this clear, a skipped position would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound so the INTEGER PRIMARY KEY column gets a rowid from SQLite
            // on insert.
            stmt.bindLong(1, id);
        }
        // team_id is a primitive int in a NOT NULL column, so it is always bound; an entity that
        // never set it stores 0.
        stmt.bindLong(2, entity.getTeam_id());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(4, team_name);
        }
 
        String team_names = entity.getTeam_names();
        if (team_names != null) {
            stmt.bindString(5, team_names);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamDb entity) {
        // Does the same binding as the DatabaseStatement overload, but on a raw SQLiteStatement;
        // the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTeam_id());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String team_name = entity.getTeam_name();
        if (team_name != null) {
            stmt.bindString(4, team_name);
        }
 
        String team_names = entity.getTeam_names();
        if (team_names != null) {
            stmt.bindString(5, team_names);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, 0 for a plain query; column
        // offset+0 is id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TeamDb readEntity(Cursor cursor, int offset) {
        // Arguments must follow the column order; only team_id skips the null check, because its
        // column is NOT NULL.
        TeamDb entity = new TeamDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // team_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // team_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // team_names
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeamDb entity, int offset) {
        // Fills an existing instance from the same offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeam_id(cursor.getInt(offset + 1));
        entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeam_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeam_names(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TeamDb entity, long rowId) {
        // Storing the row id makes hasKey true, so later update and delete calls address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TeamDb entity) {
        // A null entity yields null here, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeamDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks TeamDb as an entity whose rows this DAO may update.
        return true;
    }
    
}
