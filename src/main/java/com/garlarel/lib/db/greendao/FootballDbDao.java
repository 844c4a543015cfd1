/*
 * Maps FootballDb objects to rows of the data_match_foot table and back, for the greenDAO base
 * class that runs the actual queries. Properties fixes each field's position. createTable builds
 * its columns in that same order. The bindValues pair writes fields into statement slots at
 * position plus one. The readEntity pair and readKey read cursor columns at offset plus position.
 * Any field added or moved must change all of these together, or values land in the wrong column.
 * After an insert, the base class calls updateKeyAfterInsert so the entity carries the id the
 * database chose.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.FootballDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "data_match_foot".
*/
public class FootballDbDao extends AbstractDao<FootballDb, Long> {

    /**
     * The SQL below repeats this name literally, so a rename must also change createTable and
     * dropTable.
     */
    public static final String TABLENAME = "data_match_foot";

    /**
     * Properties of entity FootballDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its position, Java type, field name, primary-key flag and column
         * name. The position is the cursor column index past offset and one less than the bind
         * index: Sc is 8, so it binds at 9 and is read at offset + 8. Only Id is flagged as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The table has a unique index on this column, so two rows with the same mcid value cannot
         * both be inserted.
         */
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "mcid");
        public final static Property Stm = new Property(2, long.class, "stm", false, "stm");
        public final static Property Atm = new Property(3, long.class, "atm", false, "atm");
        public final static Property St = new Property(4, int.class, "st", false, "st");
        public final static Property Tid = new Property(5, int.class, "tid", false, "tid");
        public final static Property Mid = new Property(6, int.class, "mid", false, "mid");
        public final static Property Cid = new Property(7, int.class, "cid", false, "cid");
        public final static Property Sc = new Property(8, String.class, "sc", false, "sc");
        public final static Property Pt = new Property(9, int.class, "pt", false, "pt");
        public final static Property Hsc = new Property(10, String.class, "hsc", false, "hsc");
        public final static Property Ck = new Property(11, String.class, "ck", false, "ck");
        public final static Property Yc = new Property(12, String.class, "yc", false, "yc");
        public final static Property Rc = new Property(13, String.class, "rc", false, "rc");
        public final static Property Stid = new Property(14, int.class, "stid", false, "stid");
        public final static Property Esc = new Property(15, String.class, "esc", false, "esc");
        public final static Property Psc = new Property(16, String.class, "psc", false, "psc");
        public final static Property Ctm = new Property(17, String.class, "ctm", false, "ctm");
        public final static Property Rk = new Property(18, String.class, "rk", false, "rk");
        public final static Property Ya = new Property(19, String.class, "ya", false, "ya");
        public final static Property Ou = new Property(20, String.class, "ou", false, "ou");
        public final static Property Ov = new Property(21, String.class, "ov", false, "ov");
        public final static Property Iya = new Property(22, String.class, "iya", false, "iya");
        public final static Property Iou = new Property(23, String.class, "iou", false, "iou");
        public final static Property Iov = new Property(24, String.class, "iov", false, "iov");
        /**
         * Curt is a boxed Long, so it may be null. It is the only nullable numeric field besides
         * Id, and its column is declared without NOT NULL.
         */
        public final static Property Curt = new Property(25, Long.class, "curt", false, "curt");
        public final static Property El = new Property(26, int.class, "el", false, "el");
        public final static Property Is_show = new Property(27, int.class, "is_show", false, "is_show");
        public final static Property Is_visible = new Property(28, int.class, "is_visible", false, "is_visible");
        public final static Property Del = new Property(29, int.class, "del", false, "del");
        public final static Property Pn = new Property(30, int.class, "pn", false, "pn");
    }


    /**
     * Builds the DAO without a session, using only the table configuration.
     */
    public FootballDbDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session it belongs to, passed on to the base class.
     */
    public FootballDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and the index, so with ifNotExists true, repeated
        // calls leave an existing schema alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property position order. Primitive fields get NOT NULL, while
        // String fields and the Long curt may hold NULL. A second statement then adds a unique
        // ascending index on mcid, which rejects an insert that repeats an existing mcid.
        db.execSQL("CREATE TABLE " + constraint + "\"data_match_foot\" (" +
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"mcid\" INTEGER NOT NULL ," + // 1: mcid
                "\"stm\" INTEGER NOT NULL ," + // 2: stm
                "\"atm\" INTEGER NOT NULL ," + // 3: atm
                "\"st\" INTEGER NOT NULL ," + // 4: st
                "\"tid\" INTEGER NOT NULL ," + // 5: tid
                "\"mid\" INTEGER NOT NULL ," + // 6: mid
                "\"cid\" INTEGER NOT NULL ," + // 7: cid
                "\"sc\" TEXT," + // 8: sc
                "\"pt\" INTEGER NOT NULL ," + // 9: pt
                "\"hsc\" TEXT," + // 10: hsc
                "\"ck\" TEXT," + // 11: ck
                "\"yc\" TEXT," + // 12: yc
                "\"rc\" TEXT," + // 13: rc
                "\"stid\" INTEGER NOT NULL ," + // 14: stid
                "\"esc\" TEXT," + // 15: esc
                "\"psc\" TEXT," + // 16: psc
                "\"ctm\" TEXT," + // 17: ctm
                "\"rk\" TEXT," + // 18: rk
                "\"ya\" TEXT," + // 19: ya
                "\"ou\" TEXT," + // 20: ou
                "\"ov\" TEXT," + // 21: ov
                "\"iya\" TEXT," + // 22: iya
                "\"iou\" TEXT," + // 23: iou
                "\"iov\" TEXT," + // 24: iov
                "\"curt\" INTEGER," + // 25: curt
                "\"el\" INTEGER NOT NULL ," + // 26: el
                "\"is_show\" INTEGER NOT NULL ," + // 27: is_show
                "\"is_visible\" INTEGER NOT NULL ," + // 28: is_visible
                "\"del\" INTEGER NOT NULL ," + // 29: del
                "\"pn\" INTEGER NOT NULL );"); // 30: pn
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_data_match_foot_mcid ON \"data_match_foot\"" +
                " (\"mcid\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error. In SQLite,
        // dropping the table also removes its mcid index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_match_foot\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Slot numbers are one-based, so slot N
     * holds the field at Property position N - 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FootballDb entity) {
        // The base class reuses statements, so old values are cleared first. Any slot skipped
        // below because its value is null then binds as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL. Since id is the INTEGER PRIMARY KEY, SQLite then assigns a
        // new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int getters widen to long for bindLong. The getters return primitives, so these NOT
        // NULL columns always get a value.
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getStm());
        stmt.bindLong(4, entity.getAtm());
        stmt.bindLong(5, entity.getSt());
        stmt.bindLong(6, entity.getTid());
        stmt.bindLong(7, entity.getMid());
        stmt.bindLong(8, entity.getCid());
 
        // Each String field binds only when non-null, so a null leaves its slot NULL, which the
        // TEXT columns allow.
        String sc = entity.getSc();
        if (sc != null) {
            stmt.bindString(9, sc);
        }
        stmt.bindLong(10, entity.getPt());
 
        String hsc = entity.getHsc();
        if (hsc != null) {
            stmt.bindString(11, hsc);
        }
 
        String ck = entity.getCk();
        if (ck != null) {
            stmt.bindString(12, ck);
        }
 
        String yc = entity.getYc();
        if (yc != null) {
            stmt.bindString(13, yc);
        }
 
        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(14, rc);
        }
        stmt.bindLong(15, entity.getStid());
 
        String esc = entity.getEsc();
        if (esc != null) {
            stmt.bindString(16, esc);
        }
 
        String psc = entity.getPsc();
        if (psc != null) {
            stmt.bindString(17, psc);
        }
 
        String ctm = entity.getCtm();
        if (ctm != null) {
            stmt.bindString(18, ctm);
        }
 
        String rk = entity.getRk();
        if (rk != null) {
            stmt.bindString(19, rk);
        }
 
        String ya = entity.getYa();
        if (ya != null) {
            stmt.bindString(20, ya);
        }
 
        String ou = entity.getOu();
        if (ou != null) {
            stmt.bindString(21, ou);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(22, ov);
        }
 
        String iya = entity.getIya();
        if (iya != null) {
            stmt.bindString(23, iya);
        }
 
        String iou = entity.getIou();
        if (iou != null) {
            stmt.bindString(24, iou);
        }
 
        String iov = entity.getIov();
        if (iov != null) {
            stmt.bindString(25, iov);
        }
 
        // curt follows the same null rule as the String fields, because its column has no NOT
        // NULL.
        Long curt = entity.getCurt();
        if (curt != null) {
            stmt.bindLong(26, curt);
        }
        stmt.bindLong(27, entity.getEl());
        stmt.bindLong(28, entity.getIs_show());
        stmt.bindLong(29, entity.getIs_visible());
        stmt.bindLong(30, entity.getDel());
        // Slot 31 is the last one and matches pn at position 30. The bind count must equal the
        // column count of 31.
        stmt.bindLong(31, entity.getPn());
    }

    /**
     * Same slot layout as the DatabaseStatement version, used when the base class works with a
     * platform SQLiteStatement directly. The two must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FootballDb entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getStm());
        stmt.bindLong(4, entity.getAtm());
        stmt.bindLong(5, entity.getSt());
        stmt.bindLong(6, entity.getTid());
        stmt.bindLong(7, entity.getMid());
        stmt.bindLong(8, entity.getCid());
 
        String sc = entity.getSc();
        if (sc != null) {
            stmt.bindString(9, sc);
        }
        stmt.bindLong(10, entity.getPt());
 
        String hsc = entity.getHsc();
        if (hsc != null) {
            stmt.bindString(11, hsc);
        }
 
        String ck = entity.getCk();
        if (ck != null) {
            stmt.bindString(12, ck);
        }
 
        String yc = entity.getYc();
        if (yc != null) {
            stmt.bindString(13, yc);
        }
 
        String rc = entity.getRc();
        if (rc != null) {
            stmt.bindString(14, rc);
        }
        stmt.bindLong(15, entity.getStid());
 
        String esc = entity.getEsc();
        if (esc != null) {
            stmt.bindString(16, esc);
        }
 
        String psc = entity.getPsc();
        if (psc != null) {
            stmt.bindString(17, psc);
        }
 
        String ctm = entity.getCtm();
        if (ctm != null) {
            stmt.bindString(18, ctm);
        }
 
        String rk = entity.getRk();
        if (rk != null) {
            stmt.bindString(19, rk);
        }
 
        String ya = entity.getYa();
        if (ya != null) {
            stmt.bindString(20, ya);
        }
 
        String ou = entity.getOu();
        if (ou != null) {
            stmt.bindString(21, ou);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(22, ov);
        }
 
        String iya = entity.getIya();
        if (iya != null) {
            stmt.bindString(23, iya);
        }
 
        String iou = entity.getIou();
        if (iou != null) {
            stmt.bindString(24, iou);
        }
 
        String iov = entity.getIov();
        if (iov != null) {
            stmt.bindString(25, iov);
        }
 
        Long curt = entity.getCurt();
        if (curt != null) {
            stmt.bindLong(26, curt);
        }
        stmt.bindLong(27, entity.getEl());
        stmt.bindLong(28, entity.getIs_show());
        stmt.bindLong(29, entity.getIs_visible());
        stmt.bindLong(30, entity.getDel());
        stmt.bindLong(31, entity.getPn());
    }

    /**
     * The key is the column at offset + 0. A NULL there gives null instead of the 0 that getLong
     * would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FootballDb readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose first column is at offset, so the same code works
        // when these columns follow others in a joined cursor. Nullable columns are checked with
        // isNull first. Primitive ones are read directly, relying on NOT NULL to rule out NULL.
        FootballDb entity = new FootballDb(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.getLong(offset + 2), // stm
            cursor.getLong(offset + 3), // atm
            cursor.getInt(offset + 4), // st
            cursor.getInt(offset + 5), // tid
            cursor.getInt(offset + 6), // mid
            cursor.getInt(offset + 7), // cid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sc
            cursor.getInt(offset + 9), // pt
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hsc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ck
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // yc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // rc
            cursor.getInt(offset + 14), // stid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // esc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // psc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ctm
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rk
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ya
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ou
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ov
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // iya
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // iou
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // iov
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // curt
            cursor.getInt(offset + 26), // el
            cursor.getInt(offset + 27), // is_show
            cursor.getInt(offset + 28), // is_visible
            cursor.getInt(offset + 29), // del
            cursor.getInt(offset + 30) // pn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FootballDb entity, int offset) {
        // Overwrites every field of an existing entity, including its id, from the row at offset.
        // The base class uses this to refresh an object in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setStm(cursor.getLong(offset + 2));
        entity.setAtm(cursor.getLong(offset + 3));
        entity.setSt(cursor.getInt(offset + 4));
        entity.setTid(cursor.getInt(offset + 5));
        entity.setMid(cursor.getInt(offset + 6));
        entity.setCid(cursor.getInt(offset + 7));
        entity.setSc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPt(cursor.getInt(offset + 9));
        entity.setHsc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCk(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setYc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStid(cursor.getInt(offset + 14));
        entity.setEsc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPsc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCtm(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRk(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setYa(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOu(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOv(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIya(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIou(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIov(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // curt is checked for NULL like the Strings, so a missing value stays null instead of
        // becoming 0.
        entity.setCurt(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setEl(cursor.getInt(offset + 26));
        entity.setIs_show(cursor.getInt(offset + 27));
        entity.setIs_visible(cursor.getInt(offset + 28));
        entity.setDel(cursor.getInt(offset + 29));
        entity.setPn(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FootballDb entity, long rowId) {
        // rowId is the id SQLite chose on insert. Because id is the INTEGER PRIMARY KEY, the row
        // id and id are the same. Example: an entity inserted with a null id that SQLite stores as
        // row 42 now has getId() equal to 42, and 42 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FootballDb entity) {
        // Accepts null and returns null for it, so callers can ask for the key of a missing
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FootballDb entity) {
        // Unlike getKey, this reads the entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type can be updated and
        // refreshed in place.
        return true;
    }
    
}
