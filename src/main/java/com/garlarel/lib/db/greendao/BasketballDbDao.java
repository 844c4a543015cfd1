/*
 * Maps BasketballDb entities to the data_match_basket table through greenDAO's AbstractDao, with
 * 26 columns. createTable and dropTable handle the schema, the two bindValues overloads write an
 * entity into a statement, and readKey and the readEntity pair rebuild entities from cursor rows.
 * Property ordinal n is read from cursor column offset plus n and bound as statement parameter n
 * plus 1. The Properties list, the CREATE TABLE columns, the bind indexes and the cursor reads
 * must therefore all change together. A unique index on mcid keeps at most one row per mcid value.
 */
package com.garlarel.lib.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlarel.lib.db.game.BasketballDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "data_match_basket".
*/
public class BasketballDbDao extends AbstractDao<BasketballDb, Long> {

    /**
     * The SQL below repeats this name literally, so renaming the table means editing those strings
     * as well.
     */
    public static final String TABLENAME = "data_match_basket";

    /**
     * Properties of entity BasketballDb.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id at ordinal 0 is the key; seven int fields are stored NOT NULL, while fourteen String
         * fields map to TEXT and four Long fields to INTEGER, and those eighteen allow NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Mcid = new Property(1, int.class, "mcid", false, "mcid");
        public final static Property Tid = new Property(2, int.class, "tid", false, "tid");
        public final static Property Mid = new Property(3, int.class, "mid", false, "mid");
        public final static Property Cid = new Property(4, int.class, "cid", false, "cid");
        public final static Property Sc = new Property(5, String.class, "sc", false, "sc");
        public final static Property Stm = new Property(6, String.class, "stm", false, "stm");
        public final static Property Stid = new Property(7, String.class, "stid", false, "stid");
        public final static Property St = new Property(8, String.class, "st", false, "st");
        public final static Property Hts = new Property(9, String.class, "hts", false, "hts");
        public final static Property Ats = new Property(10, String.class, "ats", false, "ats");
        public final static Property Rk = new Property(11, String.class, "rk", false, "rk");
        public final static Property Ctm = new Property(12, String.class, "ctm", false, "ctm");
        public final static Property Ya = new Property(13, String.class, "ya", false, "ya");
        public final static Property Ou = new Property(14, String.class, "ou", false, "ou");
        public final static Property Ov = new Property(15, String.class, "ov", false, "ov");
        public final static Property Iya = new Property(16, String.class, "iya", false, "iya");
        public final static Property Iou = new Property(17, String.class, "iou", false, "iou");
        public final static Property Iov = new Property(18, String.class, "iov", false, "iov");
        /**
         * curt through tr are boxed Long, so unlike the int columns they can be absent and are
         * read back as null rather than as a number.
         */
        public final static Property Curt = new Property(19, Long.class, "curt", false, "curt");
        public final static Property Trm = new Property(20, Long.class, "trm", false, "trm");
        public final static Property Cpst = new Property(21, Long.class, "cpst", false, "cpst");
        public final static Property Tr = new Property(22, Long.class, "tr", false, "tr");
        /**
         * is_show, is_visible and del are primitive ints, which is why their bind indexes 24 to 26
         * follow tr without any null checks.
         */
        public final static Property Is_show = new Property(23, int.class, "is_show", false, "is_show");
        public final static Property Is_visible = new Property(24, int.class, "is_visible", false, "is_visible");
        public final static Property Del = new Property(25, int.class, "del", false, "del");
    }


    /**
     * Builds the DAO from its config alone, with no session attached.
     */
    public BasketballDbDao(DaoConfig config) {
        super(config);
    }
    
    public BasketballDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes both CREATE statements fail if the table or index already
        // exists; IF NOT EXISTS makes them skip instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly the primitive int fields, whose getters can never
        // supply null. Inserting a row whose mcid is already present fails on the unique index
        // created next, unless the insert replaces the conflicting row.
        db.execSQL("CREATE TABLE " + constraint + "\"data_match_basket\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"mcid\" INTEGER NOT NULL ," + // 1: mcid
                "\"tid\" INTEGER NOT NULL ," + // 2: tid
                "\"mid\" INTEGER NOT NULL ," + // 3: mid
                "\"cid\" INTEGER NOT NULL ," + // 4: cid
                "\"sc\" TEXT," + // 5: sc
                "\"stm\" TEXT," + // 6: stm
                "\"stid\" TEXT," + // 7: stid
                "\"st\" TEXT," + // 8: st
                "\"hts\" TEXT," + // 9: hts
                "\"ats\" TEXT," + // 10: ats
                "\"rk\" TEXT," + // 11: rk
                "\"ctm\" TEXT," + // 12: ctm
                "\"ya\" TEXT," + // 13: ya
                "\"ou\" TEXT," + // 14: ou
                "\"ov\" TEXT," + // 15: ov
                "\"iya\" TEXT," + // 16: iya
                "\"iou\" TEXT," + // 17: iou
                "\"iov\" TEXT," + // 18: iov
                "\"curt\" INTEGER," + // 19: curt
                "\"trm\" INTEGER," + // 20: trm
                "\"cpst\" INTEGER," + // 21: cpst
                "\"tr\" INTEGER," + // 22: tr
                "\"is_show\" INTEGER NOT NULL ," + // 23: is_show
                "\"is_visible\" INTEGER NOT NULL ," + // 24: is_visible
                "\"del\" INTEGER NOT NULL );"); // 25: del
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_data_match_basket_mcid ON \"data_match_basket\"" +
                " (\"mcid\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; SQLite drops the
        // unique index on mcid together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_match_basket\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BasketballDb entity) {
        // Clearing bindings first means every nullable field skipped below ends up NULL in the
        // row, instead of keeping a value bound for the previous entity on this reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite picks the row id on insert;
        // updateKeyAfterInsert then stores it on the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter index is ordinal plus one: mcid has ordinal 1 and binds at 2, and del has
        // ordinal 25 and binds at 26.
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getTid());
        stmt.bindLong(4, entity.getMid());
        stmt.bindLong(5, entity.getCid());
 
        // Each String is bound only when non-null, so a null field stays NULL in its column and
        // readEntity gives it back as null.
        String sc = entity.getSc();
        if (sc != null) {
            stmt.bindString(6, sc);
        }
 
        String stm = entity.getStm();
        if (stm != null) {
            stmt.bindString(7, stm);
        }
 
        String stid = entity.getStid();
        if (stid != null) {
            stmt.bindString(8, stid);
        }
 
        String st = entity.getSt();
        if (st != null) {
            stmt.bindString(9, st);
        }
 
        String hts = entity.getHts();
        if (hts != null) {
            stmt.bindString(10, hts);
        }
 
        String ats = entity.getAts();
        if (ats != null) {
            stmt.bindString(11, ats);
        }
 
        String rk = entity.getRk();
        if (rk != null) {
            stmt.bindString(12, rk);
        }
 
        String ctm = entity.getCtm();
        if (ctm != null) {
            stmt.bindString(13, ctm);
        }
 
        String ya = entity.getYa();
        if (ya != null) {
            stmt.bindString(14, ya);
        }
 
        String ou = entity.getOu();
        if (ou != null) {
            stmt.bindString(15, ou);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(16, ov);
        }
 
        String iya = entity.getIya();
        if (iya != null) {
            stmt.bindString(17, iya);
        }
 
        String iou = entity.getIou();
        if (iou != null) {
            stmt.bindString(18, iou);
        }
 
        String iov = entity.getIov();
        if (iov != null) {
            stmt.bindString(19, iov);
        }
 
        // The Long fields follow the same rule with bindLong, so a null curt is stored as NULL
        // rather than 0, and the reads below keep the two apart.
        Long curt = entity.getCurt();
        if (curt != null) {
            stmt.bindLong(20, curt);
        }
 
        Long trm = entity.getTrm();
        if (trm != null) {
            stmt.bindLong(21, trm);
        }
 
        Long cpst = entity.getCpst();
        if (cpst != null) {
            stmt.bindLong(22, cpst);
        }
 
        Long tr = entity.getTr();
        if (tr != null) {
            stmt.bindLong(23, tr);
        }
        // These three are primitives and always bound, because their getters cannot return null.
        stmt.bindLong(24, entity.getIs_show());
        stmt.bindLong(25, entity.getIs_visible());
        stmt.bindLong(26, entity.getDel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BasketballDb entity) {
        // Copy of the DatabaseStatement overload for a raw SQLiteStatement; greenDAO may call
        // either one, so any column change must be made in both identically.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMcid());
        stmt.bindLong(3, entity.getTid());
        stmt.bindLong(4, entity.getMid());
        stmt.bindLong(5, entity.getCid());
 
        String sc = entity.getSc();
        if (sc != null) {
            stmt.bindString(6, sc);
        }
 
        String stm = entity.getStm();
        if (stm != null) {
            stmt.bindString(7, stm);
        }
 
        String stid = entity.getStid();
        if (stid != null) {
            stmt.bindString(8, stid);
        }
 
        String st = entity.getSt();
        if (st != null) {
            stmt.bindString(9, st);
        }
 
        String hts = entity.getHts();
        if (hts != null) {
            stmt.bindString(10, hts);
        }
 
        String ats = entity.getAts();
        if (ats != null) {
            stmt.bindString(11, ats);
        }
 
        String rk = entity.getRk();
        if (rk != null) {
            stmt.bindString(12, rk);
        }
 
        String ctm = entity.getCtm();
        if (ctm != null) {
            stmt.bindString(13, ctm);
        }
 
        String ya = entity.getYa();
        if (ya != null) {
            stmt.bindString(14, ya);
        }
 
        String ou = entity.getOu();
        if (ou != null) {
            stmt.bindString(15, ou);
        }
 
        String ov = entity.getOv();
        if (ov != null) {
            stmt.bindString(16, ov);
        }
 
        String iya = entity.getIya();
        if (iya != null) {
            stmt.bindString(17, iya);
        }
 
        String iou = entity.getIou();
        if (iou != null) {
            stmt.bindString(18, iou);
        }
 
        String iov = entity.getIov();
        if (iov != null) {
            stmt.bindString(19, iov);
        }
 
        Long curt = entity.getCurt();
        if (curt != null) {
            stmt.bindLong(20, curt);
        }
 
        Long trm = entity.getTrm();
        if (trm != null) {
            stmt.bindLong(21, trm);
        }
 
        Long cpst = entity.getCpst();
        if (cpst != null) {
            stmt.bindLong(22, cpst);
        }
 
        Long tr = entity.getTr();
        if (tr != null) {
            stmt.bindLong(23, tr);
        }
        // Same final three indexes as the other overload; if a column is added, both overloads and
        // both readEntity methods shift together.
        stmt.bindLong(24, entity.getIs_show());
        stmt.bindLong(25, entity.getIs_visible());
        stmt.bindLong(26, entity.getDel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the start of this entity's columns in the row; a
        // NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BasketballDb readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-arguments constructor, so the argument order must
        // match that constructor's parameters as well as the column offsets. For a plain query
        // offset is 0, so sc is read from column 5 and del from column 25. If a join places this
        // entity's columns after others, offset shifts all 26 reads together. The primitive
        // columns use getInt with no null check and rely on their NOT NULL constraints.
        BasketballDb entity = new BasketballDb( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // mcid
            cursor.getInt(offset + 2), // tid
            cursor.getInt(offset + 3), // mid
            cursor.getInt(offset + 4), // cid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stm
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // stid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // st
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hts
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ats
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rk
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ctm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ya
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ou
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ov
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // iya
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // iou
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // iov
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // curt
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // trm
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // cpst
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // tr
            cursor.getInt(offset + 23), // is_show
            cursor.getInt(offset + 24), // is_visible
            cursor.getInt(offset + 25) // del
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BasketballDb entity, int offset) {
        // Refills an existing entity in place, field by field with the same offsets, so a loaded
        // object can take a fresh row's values without a new instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMcid(cursor.getInt(offset + 1));
        entity.setTid(cursor.getInt(offset + 2));
        entity.setMid(cursor.getInt(offset + 3));
        entity.setCid(cursor.getInt(offset + 4));
        entity.setSc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStm(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHts(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAts(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRk(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCtm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setYa(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOu(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOv(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIya(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIou(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIov(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCurt(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setTrm(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setCpst(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTr(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setIs_show(cursor.getInt(offset + 23));
        entity.setIs_visible(cursor.getInt(offset + 24));
        // del is the last column at offset plus 25; a column appended after it would take ordinal
        // 26 and parameter 27.
        entity.setDel(cursor.getInt(offset + 25));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BasketballDb entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes hasKey true and lets later
        // updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BasketballDb entity) {
        // A null entity yields null here, whereas hasKey below expects an entity and dereferences
        // it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BasketballDb entity) {
        // True once the entity has an id, whether the caller set it or it was copied in after
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO refresh an entity it already holds from a newer row, using
        // the in-place readEntity above.
        return true;
    }
    
}
