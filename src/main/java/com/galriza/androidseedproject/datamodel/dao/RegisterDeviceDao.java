/*
 * Maps RegisterDevice objects to and from the REGISTER_DEVICE SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues fills statement slots 1 to
 * 5 from the entity's getters, and readEntity and readKey pull cursor columns from a base offset
 * in the same order. That shared column order, also recorded in the Properties ordinals, must stay
 * identical in all these places. After an insert, updateKeyAfterInsert writes the new row id back
 * into the entity.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table REGISTER_DEVICE.
*/
public class RegisterDeviceDao extends AbstractDao<RegisterDevice, Long> {

    public static final String TABLENAME = "REGISTER_DEVICE";

    /**
     * Properties of entity RegisterDevice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the column order in createTable and the cursor offsets used by
         * readEntity; only Id is flagged as the primary key.
         */
        public final static Property Status = new Property(0, Boolean.class, "Status", false, "STATUS");
        public final static Property DriverDeviceId = new Property(1, Integer.class, "DriverDeviceId", false, "DRIVER_DEVICE_ID");
        public final static Property VehicleId = new Property(2, String.class, "VehicleId", false, "VEHICLE_ID");
        public final static Property DriverDeviceVehicleId = new Property(3, Integer.class, "DriverDeviceVehicleId", false, "DRIVER_DEVICE_VEHICLE_ID");
        public final static Property Id = new Property(4, Long.class, "Id", true, "ID");
    };


    public RegisterDeviceDao(DaoConfig config) {
        super(config);
    }
    
    public RegisterDeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating a table that is already there does not
        // raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Id is the last column and uses AUTOINCREMENT, so a row inserted with a null Id receives
        // a new key from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'REGISTER_DEVICE' (" + //
                "'STATUS' INTEGER," + // 0: Status
                "'DRIVER_DEVICE_ID' INTEGER," + // 1: DriverDeviceId
                "'VEHICLE_ID' TEXT," + // 2: VehicleId
                "'DRIVER_DEVICE_VEHICLE_ID' INTEGER," + // 3: DriverDeviceVehicleId
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REGISTER_DEVICE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, RegisterDevice entity) {
        // Clears bindings left from a previous entity, so that any field skipped below because it
        // is null is written as NULL rather than as a stale value.
        stmt.clearBindings();
 
        Boolean Status = entity.getStatus();
        if (Status != null) {
            // The Boolean is stored as an INTEGER: true becomes 1 and false becomes 0.
            stmt.bindLong(1, Status ? 1l: 0l);
        }
 
        Integer DriverDeviceId = entity.getDriverDeviceId();
        if (DriverDeviceId != null) {
            stmt.bindLong(2, DriverDeviceId);
        }
 
        String VehicleId = entity.getVehicleId();
        if (VehicleId != null) {
            stmt.bindString(3, VehicleId);
        }
 
        Integer DriverDeviceVehicleId = entity.getDriverDeviceVehicleId();
        if (DriverDeviceVehicleId != null) {
            stmt.bindLong(4, DriverDeviceVehicleId);
        }
 
        Long Id = entity.getId();
        if (Id != null) {
            // Slot 5 is bound only when Id is set; otherwise it stays NULL and the autoincrement
            // key applies.
            stmt.bindLong(5, Id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the fifth column, offset + 4, and returns null when that column is
        // NULL.
        return cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4);
    }    

    @Override
    public RegisterDevice readEntity(Cursor cursor, int offset) {
        RegisterDevice entity = new RegisterDevice( //
            cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0, // Status
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // DriverDeviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // VehicleId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // DriverDeviceVehicleId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RegisterDevice entity, int offset) {
        // Fills an existing entity in place, using the same offsets as the constructing readEntity
        // above.
        entity.setStatus(cursor.isNull(offset + 0) ? null : cursor.getShort(offset + 0) != 0);
        entity.setDriverDeviceId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setVehicleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverDeviceVehicleId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected Long updateKeyAfterInsert(RegisterDevice entity, long rowId) {
        // Copies the database row id into the entity, so a later update or delete can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RegisterDevice entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
}
