/*
 * Maps TripDetails objects to the TRIP_DETAILS SQLite table through greenDAO, keyed by an
 * auto-increment Long id. Properties fixes sixteen ordinals. bindValues writes ordinal n to
 * statement index n + 1, and the readers take it from cursor column offset + n. The three
 * structures must stay in the column order of createTable. The four Date fields are stored as
 * INTEGER milliseconds from Date.getTime and rebuilt with new Date(long). Doubles and Integers go
 * through bindDouble and bindLong. After an insert, updateKeyAfterInsert copies the generated
 * rowId back into the entity.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table TRIP_DETAILS.
*/
public class TripDetailsDao extends AbstractDao<TripDetails, Long> {

    public static final String TABLENAME = "TRIP_DETAILS";

    /**
     * Properties of entity TripDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key; it stays null until the insert assigns a row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        /**
         * Date property stored in an INTEGER column as epoch milliseconds.
         */
        public final static Property StartTime = new Property(1, java.util.Date.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(2, java.util.Date.class, "EndTime", false, "END_TIME");
        public final static Property From = new Property(3, String.class, "From", false, "FROM");
        public final static Property To = new Property(4, String.class, "To", false, "TO");
        /**
         * Double property kept in the REAL column DISATNCE at ordinal 5.
         */
        public final static Property Disatnce = new Property(5, Double.class, "Disatnce", false, "DISATNCE");
        public final static Property ClientOnBoardTime = new Property(6, java.util.Date.class, "ClientOnBoardTime", false, "CLIENT_ON_BOARD_TIME");
        public final static Property ClientOnBoardPosition = new Property(7, String.class, "ClientOnBoardPosition", false, "CLIENT_ON_BOARD_POSITION");
        public final static Property DropOffTime = new Property(8, java.util.Date.class, "DropOffTime", false, "DROP_OFF_TIME");
        public final static Property DropOffPosition = new Property(9, String.class, "DropOffPosition", false, "DROP_OFF_POSITION");
        public final static Property DriverUserId = new Property(10, String.class, "DriverUserId", false, "DRIVER_USER_ID");
        /**
         * Integer values at ordinals 11 to 13 are widened to long when bound and read back with
         * getInt.
         */
        public final static Property DropOffMileage = new Property(11, Integer.class, "DropOffMileage", false, "DROP_OFF_MILEAGE");
        public final static Property EnrouteDisatnce = new Property(12, Integer.class, "EnrouteDisatnce", false, "ENROUTE_DISATNCE");
        public final static Property DispatchId = new Property(13, Integer.class, "DispatchId", false, "DISPATCH_ID");
        /**
         * The two odometer readings are Doubles stored in REAL columns at ordinals 14 and 15.
         */
        public final static Property OdometerStart = new Property(14, Double.class, "OdometerStart", false, "ODOMETER_START");
        public final static Property OdometerStop = new Property(15, Double.class, "OdometerStop", false, "ODOMETER_STOP");
    };


    public TripDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public TripDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four time columns are INTEGER because the DAO stores millisecond counts. The column
        // order must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "'TRIP_DETAILS' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'START_TIME' INTEGER," + // 1: StartTime
                "'END_TIME' INTEGER," + // 2: EndTime
                "'FROM' TEXT," + // 3: From
                "'TO' TEXT," + // 4: To
                "'DISATNCE' REAL," + // 5: Disatnce
                "'CLIENT_ON_BOARD_TIME' INTEGER," + // 6: ClientOnBoardTime
                "'CLIENT_ON_BOARD_POSITION' TEXT," + // 7: ClientOnBoardPosition
                "'DROP_OFF_TIME' INTEGER," + // 8: DropOffTime
                "'DROP_OFF_POSITION' TEXT," + // 9: DropOffPosition
                "'DRIVER_USER_ID' TEXT," + // 10: DriverUserId
                "'DROP_OFF_MILEAGE' INTEGER," + // 11: DropOffMileage
                "'ENROUTE_DISATNCE' INTEGER," + // 12: EnrouteDisatnce
                "'DISPATCH_ID' INTEGER," + // 13: DispatchId
                "'ODOMETER_START' REAL," + // 14: OdometerStart
                "'ODOMETER_STOP' REAL );"); // 15: OdometerStop
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TRIP_DETAILS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TripDetails entity) {
        // Clearing first keeps values from an earlier trip from being reused. Any null field is
        // left unbound and becomes NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A new trip has a null id, so SQLite assigns one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date StartTime = entity.getStartTime();
        if (StartTime != null) {
            // A Date is bound as its millisecond count; for example, a Date built from 1000L is
            // stored as 1000.
            stmt.bindLong(2, StartTime.getTime());
        }
 
        java.util.Date EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindLong(3, EndTime.getTime());
        }
 
        String From = entity.getFrom();
        if (From != null) {
            stmt.bindString(4, From);
        }
 
        String To = entity.getTo();
        if (To != null) {
            stmt.bindString(5, To);
        }
 
        Double Disatnce = entity.getDisatnce();
        if (Disatnce != null) {
            // Disatnce is bound as a REAL at index 6, ordinal 5 plus one.
            stmt.bindDouble(6, Disatnce);
        }
 
        java.util.Date ClientOnBoardTime = entity.getClientOnBoardTime();
        if (ClientOnBoardTime != null) {
            // ClientOnBoardTime is stored the same way as StartTime, as epoch milliseconds.
            stmt.bindLong(7, ClientOnBoardTime.getTime());
        }
 
        String ClientOnBoardPosition = entity.getClientOnBoardPosition();
        if (ClientOnBoardPosition != null) {
            stmt.bindString(8, ClientOnBoardPosition);
        }
 
        java.util.Date DropOffTime = entity.getDropOffTime();
        if (DropOffTime != null) {
            stmt.bindLong(9, DropOffTime.getTime());
        }
 
        String DropOffPosition = entity.getDropOffPosition();
        if (DropOffPosition != null) {
            stmt.bindString(10, DropOffPosition);
        }
 
        String DriverUserId = entity.getDriverUserId();
        if (DriverUserId != null) {
            stmt.bindString(11, DriverUserId);
        }
 
        Integer DropOffMileage = entity.getDropOffMileage();
        if (DropOffMileage != null) {
            // DropOffMileage is widened from Integer to long; for example, 350 is stored as 350.
            stmt.bindLong(12, DropOffMileage);
        }
 
        Integer EnrouteDisatnce = entity.getEnrouteDisatnce();
        if (EnrouteDisatnce != null) {
            stmt.bindLong(13, EnrouteDisatnce);
        }
 
        Integer DispatchId = entity.getDispatchId();
        if (DispatchId != null) {
            stmt.bindLong(14, DispatchId);
        }
 
        Double OdometerStart = entity.getOdometerStart();
        if (OdometerStart != null) {
            stmt.bindDouble(15, OdometerStart);
        }
 
        Double OdometerStop = entity.getOdometerStop();
        if (OdometerStop != null) {
            stmt.bindDouble(16, OdometerStop);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id from column offset + 0, or null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TripDetails readEntity(Cursor cursor, int offset) {
        // Each time column is rebuilt with new Date(getLong(...)), so a stored 1000 becomes the
        // Date for 1000 ms after the epoch. A NULL column gives a null field, not a Date at time
        // zero.
        TripDetails entity = new TripDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // StartTime
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // EndTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // From
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // To
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // Disatnce
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // ClientOnBoardTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ClientOnBoardPosition
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // DropOffTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DropOffPosition
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DriverUserId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // DropOffMileage
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // EnrouteDisatnce
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // DispatchId
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // OdometerStart
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15) // OdometerStop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TripDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each Date is rebuilt from its millisecond value, and a NULL column sets the field to
        // null.
        entity.setStartTime(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setEndTime(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisatnce(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setClientOnBoardTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setClientOnBoardPosition(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDropOffTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDropOffPosition(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDriverUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDropOffMileage(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setEnrouteDisatnce(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDispatchId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setOdometerStart(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        // OdometerStop is the last column, ordinal 15. A new field must be added here as well as
        // in bindValues and the constructor read.
        entity.setOdometerStop(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
     }
    
    @Override
    protected Long updateKeyAfterInsert(TripDetails entity, long rowId) {
        // Copies the generated rowId into the entity, so a new trip's id is known right after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TripDetails entity) {
        if(entity != null) {
            // A null entity gives a null key instead of a NullPointerException.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true lets greenDAO overwrite an existing TripDetails in place from a cursor row.
        return true;
    }
    
}
