/*
 * Maps PlayerBeanDb objects to rows of PLAYER_BEAN_DB for greenDAO's AbstractDao, over nine
 * columns with no secondary index. On the write path, bindValues places field n at parameter n+1.
 * On the read path, readKey and readEntity take field n from cursor column offset+n. Three text
 * fields (person_name, person_images, player_score) and the id may be NULL; the integer statistics
 * columns are NOT NULL. Column order is shared by Properties, createTable, both bindValues
 * overloads and both readEntity forms.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.collection.PlayerBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PLAYER_BEAN_DB".
*/
public class PlayerBeanDbDao extends AbstractDao<PlayerBeanDb, Long> {

    /**
     * Used as the table name by callers; the SQL strings repeat it literally, so all must change
     * together.
     */
    public static final String TABLENAME = "PLAYER_BEAN_DB";

    /**
     * Properties of entity PlayerBeanDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long key; null marks an entity that has no row yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sport_type = new Property(1, int.class, "sport_type", false, "SPORT_TYPE");
        public final static Property Person_name = new Property(2, String.class, "person_name", false, "PERSON_NAME");
        public final static Property Person_images = new Property(3, String.class, "person_images", false, "PERSON_IMAGES");
        public final static Property Matches = new Property(4, int.class, "matches", false, "MATCHES");
        public final static Property Goals = new Property(5, int.class, "goals", false, "GOALS");
        public final static Property Assist = new Property(6, int.class, "assist", false, "ASSIST");
        /**
         * Held as TEXT, not a number, so it is stored and read back exactly as the string given.
         */
        public final static Property Player_score = new Property(7, String.class, "player_score", false, "PLAYER_SCORE");
        public final static Property Position = new Property(8, int.class, "position", false, "POSITION");
    }


    public PlayerBeanDbDao(DaoConfig config) {
        super(config);
    }
    
    public PlayerBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix makes a repeat call harmless when true; when false, a second call fails on
        // the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY and so becomes the rowid; unlike some sibling tables there is
        // no unique index, so identical players can be stored twice.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYER_BEAN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SPORT_TYPE\" INTEGER NOT NULL ," + // 1: sport_type
                "\"PERSON_NAME\" TEXT," + // 2: person_name
                "\"PERSON_IMAGES\" TEXT," + // 3: person_images
                "\"MATCHES\" INTEGER NOT NULL ," + // 4: matches
                "\"GOALS\" INTEGER NOT NULL ," + // 5: goals
                "\"ASSIST\" INTEGER NOT NULL ," + // 6: assist
                "\"PLAYER_SCORE\" TEXT," + // 7: player_score
                "\"POSITION\" INTEGER NOT NULL );"); // 8: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYER_BEAN_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayerBeanDb entity) {
        // Clears bindings left from the previous entity on the reused statement, so unbound nulls
        // are written as NULL.
        stmt.clearBindings();
 
        // An unbound null id lets SQLite assign the next rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSport_type());
 
        String person_name = entity.getPerson_name();
        if (person_name != null) {
            stmt.bindString(3, person_name);
        }
 
        String person_images = entity.getPerson_images();
        if (person_images != null) {
            stmt.bindString(4, person_images);
        }
        // matches, goals and assist are primitives and always bound; an unset value is stored as
        // 0.
        stmt.bindLong(5, entity.getMatches());
        stmt.bindLong(6, entity.getGoals());
        stmt.bindLong(7, entity.getAssist());
 
        // Nullable text at ordinal 7, bound at position 8 only when present.
        String player_score = entity.getPlayer_score();
        if (player_score != null) {
            stmt.bindString(8, player_score);
        }
        stmt.bindLong(9, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayerBeanDb entity) {
        // Identical logic for the Android statement type; it must stay in step with the
        // DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSport_type());
 
        String person_name = entity.getPerson_name();
        if (person_name != null) {
            stmt.bindString(3, person_name);
        }
 
        String person_images = entity.getPerson_images();
        if (person_images != null) {
            stmt.bindString(4, person_images);
        }
        stmt.bindLong(5, entity.getMatches());
        stmt.bindLong(6, entity.getGoals());
        stmt.bindLong(7, entity.getAssist());
 
        String player_score = entity.getPlayer_score();
        if (player_score != null) {
            stmt.bindString(8, player_score);
        }
        stmt.bindLong(9, entity.getPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlayerBeanDb readEntity(Cursor cursor, int offset) {
        // With offset 0, player_score comes from column 7 and position from column 8. The NOT NULL
        // integer columns are read without a null check, while the three text columns map NULL to
        // null.
        PlayerBeanDb entity = new PlayerBeanDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sport_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // person_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // person_images
            cursor.getInt(offset + 4), // matches
            cursor.getInt(offset + 5), // goals
            cursor.getInt(offset + 6), // assist
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // player_score
            cursor.getInt(offset + 8) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayerBeanDb entity, int offset) {
        // Reloads every field, id included, into an existing object from the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSport_type(cursor.getInt(offset + 1));
        entity.setPerson_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPerson_images(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMatches(cursor.getInt(offset + 4));
        entity.setGoals(cursor.getInt(offset + 5));
        entity.setAssist(cursor.getInt(offset + 6));
        entity.setPlayer_score(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPosition(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlayerBeanDb entity, long rowId) {
        // Because _id aliases the rowid, the inserted row's rowId is its key and is copied into
        // the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayerBeanDb entity) {
        // Safe for a null entity; hasKey is not and needs a non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayerBeanDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refresh existing objects through the three-argument readEntity.
        return true;
    }
    
}
