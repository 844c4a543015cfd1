/*
 * Maps TournamentDb objects to the data_tournament table, keyed by a nullable Long in column "id".
 * createTable also builds a unique index on tournament_id with language, so a plain insert of a
 * second row with the same non-null pair fails with a constraint error, while rows with NULL
 * language never collide. The nine columns mix NOT NULL integers (tournament_id, continent_id,
 * country_id, sport_id) with nullable text (language, tournament_name, tournament_names, color).
 * The bindValues overloads write them at positions 1 to 9, and readEntity reads them from offsets
 * 0 to 8, so the CREATE statement, Properties, binding and reading must keep one order.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.TournamentDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "data_tournament".
*/
public class TournamentDbDao extends AbstractDao<TournamentDb, Long> {

    public static final String TABLENAME = "data_tournament";

    /**
     * Properties of entity TournamentDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals cursor offset and bind position minus one, for example Color has ordinal
         * 7, offset 7 and bind position 8; a new column must be added at the same index
         * everywhere.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Tournament_id = new Property(1, int.class, "tournament_id", false, "tournament_id");
        public final static Property Language = new Property(2, String.class, "language", false, "language");
        public final static Property Tournament_name = new Property(3, String.class, "tournament_name", false, "tournament_name");
        public final static Property Tournament_names = new Property(4, String.class, "tournament_names", false, "tournament_names");
        public final static Property Continent_id = new Property(5, int.class, "continent_id", false, "continent_id");
        public final static Property Country_id = new Property(6, int.class, "country_id", false, "country_id");
        public final static Property Color = new Property(7, String.class, "color", false, "color");
        public final static Property Sport_id = new Property(8, int.class, "sport_id", false, "sport_id");
    }


    public TournamentDbDao(DaoConfig config) {
        super(config);
    }
    
    public TournamentDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Reused for the index statement, so with true both statements are skipped when they
        // already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_tournament\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"tournament_id\" INTEGER NOT NULL ," + // 1: tournament_id
                "\"language\" TEXT," + // 2: language
                "\"tournament_name\" TEXT," + // 3: tournament_name
                "\"tournament_names\" TEXT," + // 4: tournament_names
                "\"continent_id\" INTEGER NOT NULL ," + // 5: continent_id
                "\"country_id\" INTEGER NOT NULL ," + // 6: country_id
                "\"color\" TEXT," + // 7: color
                "\"sport_id\" INTEGER NOT NULL );"); // 8: sport_id
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_data_tournament_tournament_id_language ON \"data_tournament\"" +
                " (\"tournament_id\" ASC,\"language\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_tournament\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TournamentDb entity) {
        // Clearing is needed because null text fields below are skipped; otherwise they would keep
        // values bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The four int fields are always bound, with an unset one stored as 0; the text fields are
        // bound only when non-null and otherwise stay NULL.
        stmt.bindLong(2, entity.getTournament_id());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String tournament_name = entity.getTournament_name();
        if (tournament_name != null) {
            stmt.bindString(4, tournament_name);
        }
 
        String tournament_names = entity.getTournament_names();
        if (tournament_names != null) {
            stmt.bindString(5, tournament_names);
        }
        // The two ints sit between the text fields at positions 6 and 7, so positions do not group
        // by type.
        stmt.bindLong(6, entity.getContinent_id());
        stmt.bindLong(7, entity.getCountry_id());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(8, color);
        }
        // sport_id is last, at position 9 with ordinal 8, matching the final column of
        // createTable.
        stmt.bindLong(9, entity.getSport_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TournamentDb entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; a change to one must
        // be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTournament_id());
 
        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(3, language);
        }
 
        String tournament_name = entity.getTournament_name();
        if (tournament_name != null) {
            stmt.bindString(4, tournament_name);
        }
 
        String tournament_names = entity.getTournament_names();
        if (tournament_names != null) {
            stmt.bindString(5, tournament_names);
        }
        stmt.bindLong(6, entity.getContinent_id());
        stmt.bindLong(7, entity.getCountry_id());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(8, color);
        }
        stmt.bindLong(9, entity.getSport_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, null when the row's id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TournamentDb readEntity(Cursor cursor, int offset) {
        // Only the four text columns and id are null-checked; the int columns are NOT NULL and are
        // read directly.
        TournamentDb entity = new TournamentDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tournament_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tournament_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tournament_names
            cursor.getInt(offset + 5), // continent_id
            cursor.getInt(offset + 6), // country_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // color
            cursor.getInt(offset + 8) // sport_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TournamentDb entity, int offset) {
        // Refills an existing instance using the same offsets as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTournament_id(cursor.getInt(offset + 1));
        entity.setLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTournament_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTournament_names(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContinent_id(cursor.getInt(offset + 5));
        entity.setCountry_id(cursor.getInt(offset + 6));
        entity.setColor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSport_id(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TournamentDb entity, long rowId) {
        // The row id from the insert becomes the entity's id, so hasKey turns true and updates
        // address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TournamentDb entity) {
        // A null entity yields null; hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TournamentDb entity) {
        // True once id is set, either by the caller before insert or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks TournamentDb as an entity this DAO may update.
        return true;
    }
    
}
