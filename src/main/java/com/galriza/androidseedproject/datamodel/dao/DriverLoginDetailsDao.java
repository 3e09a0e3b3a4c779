/*
 * Maps DriverLoginDetails objects to rows of the DRIVER_LOGIN_DETAILS SQLite table for greenDAO,
 * keyed by a text user id rather than a generated row id. Each column is tied to one ordinal in
 * Properties, and that ordinal is used everywhere. createTable declares the columns in ordinal
 * order, bindValues writes ordinal n to statement index n + 1, and both readEntity methods read
 * ordinal n from cursor column offset + n. Adding, removing or reordering a column therefore means
 * changing Properties, createTable, bindValues and both readEntity methods together. If they drift
 * apart, values land in the wrong fields without any error.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DRIVER_LOGIN_DETAILS.
*/
public class DriverLoginDetailsDao extends AbstractDao<DriverLoginDetails, String> {

    /**
     * Table name with no quotes; createTable and dropTable spell the same name out again in
     * quotes, so a rename must change all three.
     */
    public static final String TABLENAME = "DRIVER_LOGIN_DETAILS";

    /**
     * Properties of entity DriverLoginDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set: it is bound at statement index 1 and read from
         * cursor column offset + 0, and readKey reads the key from that same column.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", true, "USER_ID");
        public final static Property DeviceId = new Property(1, String.class, "DeviceId", false, "DEVICE_ID");
        public final static Property Device_token = new Property(2, String.class, "Device_token", false, "DEVICE_TOKEN");
        /**
         * Declared as Integer, so the column is INTEGER. bindValues widens it to long and the
         * readers narrow it back with getInt.
         */
        public final static Property DriverDeviceId = new Property(3, Integer.class, "DriverDeviceId", false, "DRIVER_DEVICE_ID");
        public final static Property DriverDeviceVehicleId = new Property(4, String.class, "DriverDeviceVehicleId", false, "DRIVER_DEVICE_VEHICLE_ID");
        public final static Property Username = new Property(5, String.class, "Username", false, "USERNAME");
        public final static Property VehicleId = new Property(6, String.class, "VehicleId", false, "VEHICLE_ID");
        public final static Property FirstName = new Property(7, String.class, "FirstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(8, String.class, "LastName", false, "LAST_NAME");
        public final static Property Telephone1 = new Property(9, String.class, "Telephone1", false, "TELEPHONE1");
        public final static Property DriverNo = new Property(10, String.class, "DriverNo", false, "DRIVER_NO");
        public final static Property IsMale = new Property(11, String.class, "IsMale", false, "IS_MALE");
        public final static Property Email1 = new Property(12, String.class, "Email1", false, "EMAIL1");
        public final static Property IDNumber = new Property(13, String.class, "IDNumber", false, "IDNUMBER");
        public final static Property ClientId = new Property(14, Integer.class, "ClientId", false, "CLIENT_ID");
        public final static Property ClientName = new Property(15, String.class, "ClientName", false, "CLIENT_NAME");
        public final static Property ClientAddress = new Property(16, String.class, "ClientAddress", false, "CLIENT_ADDRESS");
        public final static Property ClientTelephone = new Property(17, String.class, "ClientTelephone", false, "CLIENT_TELEPHONE");
        public final static Property ClientEmail = new Property(18, String.class, "ClientEmail", false, "CLIENT_EMAIL");
        /**
         * Float property stored in a REAL column. It is written through bindDouble and read back
         * with getFloat, so a value such as 1.5f round-trips exactly.
         */
        public final static Property ToleranceKm = new Property(19, Float.class, "ToleranceKm", false, "TOLERANCE_KM");
    };


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public DriverLoginDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the DaoSession on to AbstractDao.
     */
    public DriverLoginDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the plain CREATE TABLE fails if the table already exists, and
        // execSQL then throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in ordinal order. USER_ID is TEXT PRIMARY KEY NOT NULL, so it
        // is the only column that rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "'DRIVER_LOGIN_DETAILS' (" + //
                "'USER_ID' TEXT PRIMARY KEY NOT NULL," + // 0: UserId
                "'DEVICE_ID' TEXT," + // 1: DeviceId
                "'DEVICE_TOKEN' TEXT," + // 2: Device_token
                "'DRIVER_DEVICE_ID' INTEGER," + // 3: DriverDeviceId
                "'DRIVER_DEVICE_VEHICLE_ID' TEXT," + // 4: DriverDeviceVehicleId
                "'USERNAME' TEXT," + // 5: Username
                "'VEHICLE_ID' TEXT," + // 6: VehicleId
                "'FIRST_NAME' TEXT," + // 7: FirstName
                "'LAST_NAME' TEXT," + // 8: LastName
                "'TELEPHONE1' TEXT," + // 9: Telephone1
                "'DRIVER_NO' TEXT," + // 10: DriverNo
                "'IS_MALE' TEXT," + // 11: IsMale
                "'EMAIL1' TEXT," + // 12: Email1
                "'IDNUMBER' TEXT," + // 13: IDNumber
                "'CLIENT_ID' INTEGER," + // 14: ClientId
                "'CLIENT_NAME' TEXT," + // 15: ClientName
                "'CLIENT_ADDRESS' TEXT," + // 16: ClientAddress
                "'CLIENT_TELEPHONE' TEXT," + // 17: ClientTelephone
                "'CLIENT_EMAIL' TEXT," + // 18: ClientEmail
                "'TOLERANCE_KM' REAL );"); // 19: ToleranceKm
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DRIVER_LOGIN_DETAILS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DriverLoginDetails entity) {
        // Clearing first stops values from an earlier entity staying on the reused statement. Any
        // index skipped below is then left unbound, which SQLite treats as NULL.
        stmt.clearBindings();
 
        // UserId is the one required value. When it is null, index 1 stays unbound, and the insert
        // breaks the NOT NULL constraint on USER_ID.
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(1, UserId);
        }
 
        String DeviceId = entity.getDeviceId();
        if (DeviceId != null) {
            stmt.bindString(2, DeviceId);
        }
 
        String Device_token = entity.getDevice_token();
        if (Device_token != null) {
            stmt.bindString(3, Device_token);
        }
 
        // Integer is widened to long for bindLong; for example, 42 is stored as the integer 42.
        Integer DriverDeviceId = entity.getDriverDeviceId();
        if (DriverDeviceId != null) {
            stmt.bindLong(4, DriverDeviceId);
        }
 
        String DriverDeviceVehicleId = entity.getDriverDeviceVehicleId();
        if (DriverDeviceVehicleId != null) {
            stmt.bindString(5, DriverDeviceVehicleId);
        }
 
        String Username = entity.getUsername();
        if (Username != null) {
            stmt.bindString(6, Username);
        }
 
        String VehicleId = entity.getVehicleId();
        if (VehicleId != null) {
            stmt.bindString(7, VehicleId);
        }
 
        String FirstName = entity.getFirstName();
        if (FirstName != null) {
            stmt.bindString(8, FirstName);
        }
 
        String LastName = entity.getLastName();
        if (LastName != null) {
            stmt.bindString(9, LastName);
        }
 
        // Phone, name and email fields are all bound as plain text at their ordinal plus one; null
        // leaves the column NULL.
        String Telephone1 = entity.getTelephone1();
        if (Telephone1 != null) {
            stmt.bindString(10, Telephone1);
        }
 
        String DriverNo = entity.getDriverNo();
        if (DriverNo != null) {
            stmt.bindString(11, DriverNo);
        }
 
        String IsMale = entity.getIsMale();
        if (IsMale != null) {
            stmt.bindString(12, IsMale);
        }
 
        String Email1 = entity.getEmail1();
        if (Email1 != null) {
            stmt.bindString(13, Email1);
        }
 
        String IDNumber = entity.getIDNumber();
        if (IDNumber != null) {
            stmt.bindString(14, IDNumber);
        }
 
        // ClientId at ordinal 14 goes to index 15, widened to long like DriverDeviceId.
        Integer ClientId = entity.getClientId();
        if (ClientId != null) {
            stmt.bindLong(15, ClientId);
        }
 
        String ClientName = entity.getClientName();
        if (ClientName != null) {
            stmt.bindString(16, ClientName);
        }
 
        String ClientAddress = entity.getClientAddress();
        if (ClientAddress != null) {
            stmt.bindString(17, ClientAddress);
        }
 
        String ClientTelephone = entity.getClientTelephone();
        if (ClientTelephone != null) {
            stmt.bindString(18, ClientTelephone);
        }
 
        String ClientEmail = entity.getClientEmail();
        if (ClientEmail != null) {
            stmt.bindString(19, ClientEmail);
        }
 
        // Float is widened to double for bindDouble, so 2.5f is stored as the REAL 2.5.
        Float ToleranceKm = entity.getToleranceKm();
        if (ToleranceKm != null) {
            stmt.bindDouble(20, ToleranceKm);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of the entity's slice of the cursor. It is null
        // only if that column is NULL, which the NOT NULL constraint prevents for stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DriverLoginDetails readEntity(Cursor cursor, int offset) {
        // offset lets a row hold several entities' columns. With offset 3, UserId is read from
        // column 3 and ToleranceKm from column 22. Each field first checks isNull, so a SQL NULL
        // becomes a Java null instead of 0 or 0.0.
        DriverLoginDetails entity = new DriverLoginDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // DeviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Device_token
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // DriverDeviceId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DriverDeviceVehicleId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Username
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // VehicleId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FirstName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LastName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Telephone1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DriverNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsMale
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Email1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IDNumber
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // ClientId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ClientName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ClientAddress
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ClientTelephone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ClientEmail
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19) // ToleranceKm
        );
        // The new object has no link back to the cursor, so it remains usable after the cursor
        // moves or closes.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DriverLoginDetails entity, int offset) {
        // Refreshes an existing object in place, overwriting all twenty fields. A NULL column sets
        // its field to null rather than leaving the old value.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDevice_token(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverDeviceId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDriverDeviceVehicleId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsername(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVehicleId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFirstName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelephone1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDriverNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsMale(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmail1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIDNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClientId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setClientName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setClientAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setClientTelephone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setClientEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // ToleranceKm is read last, at ordinal 19, matching its position in bindValues and
        // createTable.
        entity.setToleranceKm(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
     }
    
    @Override
    protected String updateKeyAfterInsert(DriverLoginDetails entity, long rowId) {
        // The key is the user id the caller supplied, so the SQLite rowId is ignored and the
        // entity is left unchanged.
        return entity.getUserId();
    }
    
    @Override
    public String getKey(DriverLoginDetails entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh existing entity objects from a cursor through the
        // three-argument readEntity.
        return true;
    }
    
}
