/*
 * Maps DispatchedData objects to the DISPATCHED_DATA table through AbstractDao. One column order
 * is shared by the Properties ordinals, the CREATE TABLE text, the bind parameters (ordinal plus
 * one) and the cursor offsets. The id is the thirteenth column, so the key is bound at parameter
 * 13 and read at offset 12. DispatchId, at offset 0, is an ordinary non-key column. Null wrapper
 * fields are written as SQL NULL and read back as null.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DISPATCHED_DATA.
*/
public class DispatchedDataDao extends AbstractDao<DispatchedData, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DISPATCHED_DATA";

    /**
     * Properties of entity DispatchedData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * DispatchId is first in column order but not the primary key (flag false), and the schema
         * declares nothing that makes it unique.
         */
        public final static Property DispatchId = new Property(0, Integer.class, "DispatchId", false, "DISPATCH_ID");
        public final static Property PickUpDate = new Property(1, String.class, "PickUpDate", false, "PICK_UP_DATE");
        public final static Property CustomerName = new Property(2, String.class, "CustomerName", false, "CUSTOMER_NAME");
        public final static Property OrganisationName = new Property(3, String.class, "OrganisationName", false, "ORGANISATION_NAME");
        public final static Property DropOffPointName = new Property(4, String.class, "DropOffPointName", false, "DROP_OFF_POINT_NAME");
        public final static Property PickUpPointName = new Property(5, String.class, "PickUpPointName", false, "PICK_UP_POINT_NAME");
        public final static Property VehicleRegCode = new Property(6, String.class, "VehicleRegCode", false, "VEHICLE_REG_CODE");
        public final static Property DriverName = new Property(7, String.class, "DriverName", false, "DRIVER_NAME");
        public final static Property StartMileage = new Property(8, Integer.class, "StartMileage", false, "START_MILEAGE");
        public final static Property EndMileage = new Property(9, Integer.class, "EndMileage", false, "END_MILEAGE");
        public final static Property Amount = new Property(10, Float.class, "Amount", false, "AMOUNT");
        public final static Property Status = new Property(11, Boolean.class, "Status", false, "STATUS");
        /**
         * Id is the only primary-key property; its ordinal 12 gives bind parameter 13 in
         * bindValues and offset 12 in readKey and readEntity.
         */
        public final static Property Id = new Property(12, Long.class, "id", true, "ID");
        /**
         * Last column: ordinal 13, bind parameter 14.
         */
        public final static Property DisplayStatus = new Property(13, Integer.class, "displayStatus", false, "DISPLAY_STATUS");
    };


    public DispatchedDataDao(DaoConfig config) {
        super(config);
    }
    
    public DispatchedDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column is declared in the middle of the list. SQLite accepts INTEGER PRIMARY KEY
        // AUTOINCREMENT at any position, so the id is still assigned when parameter 13 is left
        // unbound.
        db.execSQL("CREATE TABLE " + constraint + "'DISPATCHED_DATA' (" + //
                "'DISPATCH_ID' INTEGER," + // 0: DispatchId
                "'PICK_UP_DATE' TEXT," + // 1: PickUpDate
                "'CUSTOMER_NAME' TEXT," + // 2: CustomerName
                "'ORGANISATION_NAME' TEXT," + // 3: OrganisationName
                "'DROP_OFF_POINT_NAME' TEXT," + // 4: DropOffPointName
                "'PICK_UP_POINT_NAME' TEXT," + // 5: PickUpPointName
                "'VEHICLE_REG_CODE' TEXT," + // 6: VehicleRegCode
                "'DRIVER_NAME' TEXT," + // 7: DriverName
                "'START_MILEAGE' INTEGER," + // 8: StartMileage
                "'END_MILEAGE' INTEGER," + // 9: EndMileage
                "'AMOUNT' REAL," + // 10: Amount
                "'STATUS' INTEGER," + // 11: Status
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 12: id
                "'DISPLAY_STATUS' INTEGER );"); // 13: displayStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS lets the drop run when the table is missing; without it execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISPATCHED_DATA'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DispatchedData entity) {
        // Clearing means each field skipped below as null is written as NULL rather than as a
        // value left over from an earlier binding.
        stmt.clearBindings();
 
        // DispatchId goes to parameter 1; since it is not the key, equal values may appear in
        // several rows.
        Integer DispatchId = entity.getDispatchId();
        if (DispatchId != null) {
            stmt.bindLong(1, DispatchId);
        }
 
        String PickUpDate = entity.getPickUpDate();
        if (PickUpDate != null) {
            stmt.bindString(2, PickUpDate);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(3, CustomerName);
        }
 
        String OrganisationName = entity.getOrganisationName();
        if (OrganisationName != null) {
            stmt.bindString(4, OrganisationName);
        }
 
        String DropOffPointName = entity.getDropOffPointName();
        if (DropOffPointName != null) {
            stmt.bindString(5, DropOffPointName);
        }
 
        String PickUpPointName = entity.getPickUpPointName();
        if (PickUpPointName != null) {
            stmt.bindString(6, PickUpPointName);
        }
 
        String VehicleRegCode = entity.getVehicleRegCode();
        if (VehicleRegCode != null) {
            stmt.bindString(7, VehicleRegCode);
        }
 
        String DriverName = entity.getDriverName();
        if (DriverName != null) {
            stmt.bindString(8, DriverName);
        }
 
        Integer StartMileage = entity.getStartMileage();
        if (StartMileage != null) {
            stmt.bindLong(9, StartMileage);
        }
 
        Integer EndMileage = entity.getEndMileage();
        if (EndMileage != null) {
            stmt.bindLong(10, EndMileage);
        }
 
        Float Amount = entity.getAmount();
        if (Amount != null) {
            // The Float Amount is widened to double for the REAL column.
            stmt.bindDouble(11, Amount);
        }
 
        Boolean Status = entity.getStatus();
        if (Status != null) {
            // Status is stored as 1 or 0; readEntity maps any non-zero value back to true.
            stmt.bindLong(12, Status ? 1l: 0l);
        }
 
        Long id = entity.getId();
        // Parameter 13 is the key. Leaving it unbound on insert lets SQLite assign it, and
        // updateKeyAfterInsert then copies that id back.
        if (id != null) {
            stmt.bindLong(13, id);
        }
 
        Integer displayStatus = entity.getDisplayStatus();
        if (displayStatus != null) {
            stmt.bindLong(14, displayStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key offset is 12, not 0, because id is the thirteenth column; offset 0 would return
        // DispatchId instead.
        return cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
    }    

    @Override
    public DispatchedData readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, with id passed thirteenth; offset shifts all
        // reads when these columns start later in the cursor.
        DispatchedData entity = new DispatchedData( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // DispatchId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PickUpDate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CustomerName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // OrganisationName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DropOffPointName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PickUpPointName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // VehicleRegCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DriverName
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // StartMileage
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // EndMileage
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // Amount
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // Status
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // id
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // displayStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DispatchedData entity, int offset) {
        // Refills an existing entity from the cursor using the same offsets; NULL cells set fields
        // to null.
        entity.setDispatchId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setPickUpDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomerName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrganisationName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDropOffPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPickUpPointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVehicleRegCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDriverName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStartMileage(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setEndMileage(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setAmount(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        // id is read from offset 12, matching readKey.
        entity.setId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setDisplayStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DispatchedData entity, long rowId) {
        // Stores the id SQLite assigned in the entity, so later updates and deletes address that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DispatchedData entity) {
        // A null entity and an entity with a null id both give a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Fixed at true for this entity type, regardless of any entity's state.
        return true;
    }
    
}
