/*
 * Maps DispatchExtraData objects to rows of the DISPATCH_EXTRA_DATA SQLite table through
 * greenDAO's AbstractDao, which calls these hooks when it inserts, updates and loads entities. The
 * thirty columns keep one fixed order that must be the same in four places: the Properties
 * ordinals, the CREATE TABLE text, the 1-based statement parameters in bindValues and the 0-based
 * cursor offsets in both readEntity methods. The id column comes first, so its ordinal and offset
 * are 0 and its parameter is 1. Nullable wrapper types carry SQL NULL in both directions.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table DISPATCH_EXTRA_DATA.
*/
public class DispatchExtraDataDao extends AbstractDao<DispatchExtraData, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable, which spell it out and do not
     * use this constant.
     */
    public static final String TABLENAME = "DISPATCH_EXTRA_DATA";

    /**
     * Properties of entity DispatchExtraData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, property name, primary-key flag, column name). The
         * ordinal must equal the column's position in createTable and its cursor offset, and the
         * bind parameter is the ordinal plus one. Only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Amount = new Property(1, String.class, "Amount", false, "AMOUNT");
        public final static Property BookersPhone = new Property(2, String.class, "BookersPhone", false, "BOOKERS_PHONE");
        public final static Property BookingRequestedBy = new Property(3, String.class, "BookingRequestedBy", false, "BOOKING_REQUESTED_BY");
        public final static Property PassengersName = new Property(4, String.class, "PassengersName", false, "PASSENGERS_NAME");
        public final static Property Telephone1 = new Property(5, String.class, "Telephone1", false, "TELEPHONE1");
        public final static Property Email1 = new Property(6, String.class, "Email1", false, "EMAIL1");
        /**
         * Integer properties are bound with bindLong, which widens the int without loss, and are
         * read back with getInt.
         */
        public final static Property DispatchId = new Property(7, Integer.class, "DispatchId", false, "DISPATCH_ID");
        public final static Property CustomerId = new Property(8, Integer.class, "CustomerId", false, "CUSTOMER_ID");
        public final static Property DispatchStatusId = new Property(9, Integer.class, "DispatchStatusId", false, "DISPATCH_STATUS_ID");
        public final static Property Distance = new Property(10, Integer.class, "Distance", false, "DISTANCE");
        public final static Property NoOfLuggage = new Property(11, Integer.class, "NoOfLuggage", false, "NO_OF_LUGGAGE");
        public final static Property NoOfPassengers = new Property(12, Integer.class, "NoOfPassengers", false, "NO_OF_PASSENGERS");
        public final static Property PaymentModeId = new Property(13, Integer.class, "PaymentModeId", false, "PAYMENT_MODE_ID");
        public final static Property VehicleId = new Property(14, String.class, "VehicleId", false, "VEHICLE_ID");
        public final static Property DispatchedBy = new Property(15, String.class, "DispatchedBy", false, "DISPATCHED_BY");
        public final static Property DropOffPointName = new Property(16, String.class, "DropOffPointName", false, "DROP_OFF_POINT_NAME");
        /**
         * FROM and TO are SQL keywords; createTable wraps every column name in quotes, which keeps
         * these names valid there.
         */
        public final static Property From = new Property(17, String.class, "From", false, "FROM");
        public final static Property MoreDetails = new Property(18, String.class, "MoreDetails", false, "MORE_DETAILS");
        public final static Property PickUpDate = new Property(19, String.class, "PickUpDate", false, "PICK_UP_DATE");
        public final static Property PickUpTime = new Property(20, String.class, "PickUpTime", false, "PICK_UP_TIME");
        public final static Property PickUpPointName = new Property(21, String.class, "PickUpPointName", false, "PICK_UP_POINT_NAME");
        public final static Property SpecialInstructions = new Property(22, String.class, "SpecialInstructions", false, "SPECIAL_INSTRUCTIONS");
        public final static Property To = new Property(23, String.class, "To", false, "TO");
        public final static Property OrganisationName = new Property(24, String.class, "OrganisationName", false, "ORGANISATION_NAME");
        public final static Property CustomerDirUrl = new Property(25, String.class, "CustomerDirUrl", false, "CUSTOMER_DIR_URL");
        /**
         * Float properties go into REAL columns through bindDouble and come back through getFloat.
         */
        public final static Property Pricing = new Property(26, Float.class, "Pricing", false, "PRICING");
        public final static Property WaitingCharge = new Property(27, Float.class, "WaitingCharge", false, "WAITING_CHARGE");
        /**
         * Stored as INTEGER 1 or 0; bindValues and readEntity convert in each direction.
         */
        public final static Property IsCodeMandatory = new Property(28, Boolean.class, "IsCodeMandatory", false, "IS_CODE_MANDATORY");
        public final static Property POBNumber = new Property(29, String.class, "POBNumber", false, "POBNUMBER");
    };


    /**
     * Config-only constructor; the other one also passes a DaoSession to AbstractDao.
     */
    public DispatchExtraDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the config and the session to AbstractDao.
     */
    public DispatchExtraDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of making execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign the id when none is bound, and
        // AUTOINCREMENT keeps it from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "'DISPATCH_EXTRA_DATA' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'AMOUNT' TEXT," + // 1: Amount
                "'BOOKERS_PHONE' TEXT," + // 2: BookersPhone
                "'BOOKING_REQUESTED_BY' TEXT," + // 3: BookingRequestedBy
                "'PASSENGERS_NAME' TEXT," + // 4: PassengersName
                "'TELEPHONE1' TEXT," + // 5: Telephone1
                "'EMAIL1' TEXT," + // 6: Email1
                "'DISPATCH_ID' INTEGER," + // 7: DispatchId
                "'CUSTOMER_ID' INTEGER," + // 8: CustomerId
                "'DISPATCH_STATUS_ID' INTEGER," + // 9: DispatchStatusId
                "'DISTANCE' INTEGER," + // 10: Distance
                "'NO_OF_LUGGAGE' INTEGER," + // 11: NoOfLuggage
                "'NO_OF_PASSENGERS' INTEGER," + // 12: NoOfPassengers
                "'PAYMENT_MODE_ID' INTEGER," + // 13: PaymentModeId
                "'VEHICLE_ID' TEXT," + // 14: VehicleId
                "'DISPATCHED_BY' TEXT," + // 15: DispatchedBy
                "'DROP_OFF_POINT_NAME' TEXT," + // 16: DropOffPointName
                "'FROM' TEXT," + // 17: From
                "'MORE_DETAILS' TEXT," + // 18: MoreDetails
                "'PICK_UP_DATE' TEXT," + // 19: PickUpDate
                "'PICK_UP_TIME' TEXT," + // 20: PickUpTime
                "'PICK_UP_POINT_NAME' TEXT," + // 21: PickUpPointName
                "'SPECIAL_INSTRUCTIONS' TEXT," + // 22: SpecialInstructions
                "'TO' TEXT," + // 23: To
                "'ORGANISATION_NAME' TEXT," + // 24: OrganisationName
                "'CUSTOMER_DIR_URL' TEXT," + // 25: CustomerDirUrl
                "'PRICING' REAL," + // 26: Pricing
                "'WAITING_CHARGE' REAL," + // 27: WaitingCharge
                "'IS_CODE_MANDATORY' INTEGER," + // 28: IsCodeMandatory
                "'POBNUMBER' TEXT );"); // 29: POBNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw; the IF EXISTS form
        // tolerates it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISPATCH_EXTRA_DATA'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DispatchExtraData entity) {
        // Clearing first means every parameter left unbound below is NULL. Without it, a statement
        // bound before would carry the previous entity's value into any field that is null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next id, which
        // updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every field follows the same pattern: it is bound only when non-null, at its ordinal
        // plus one. Amount has ordinal 1 and so goes to parameter 2.
        String Amount = entity.getAmount();
        if (Amount != null) {
            stmt.bindString(2, Amount);
        }
 
        String BookersPhone = entity.getBookersPhone();
        if (BookersPhone != null) {
            stmt.bindString(3, BookersPhone);
        }
 
        String BookingRequestedBy = entity.getBookingRequestedBy();
        if (BookingRequestedBy != null) {
            stmt.bindString(4, BookingRequestedBy);
        }
 
        String PassengersName = entity.getPassengersName();
        if (PassengersName != null) {
            stmt.bindString(5, PassengersName);
        }
 
        String Telephone1 = entity.getTelephone1();
        if (Telephone1 != null) {
            stmt.bindString(6, Telephone1);
        }
 
        String Email1 = entity.getEmail1();
        if (Email1 != null) {
            stmt.bindString(7, Email1);
        }
 
        // Integer fields use bindLong; DispatchId, ordinal 7, lands on parameter 8.
        Integer DispatchId = entity.getDispatchId();
        if (DispatchId != null) {
            stmt.bindLong(8, DispatchId);
        }
 
        Integer CustomerId = entity.getCustomerId();
        if (CustomerId != null) {
            stmt.bindLong(9, CustomerId);
        }
 
        Integer DispatchStatusId = entity.getDispatchStatusId();
        if (DispatchStatusId != null) {
            stmt.bindLong(10, DispatchStatusId);
        }
 
        Integer Distance = entity.getDistance();
        if (Distance != null) {
            stmt.bindLong(11, Distance);
        }
 
        Integer NoOfLuggage = entity.getNoOfLuggage();
        if (NoOfLuggage != null) {
            stmt.bindLong(12, NoOfLuggage);
        }
 
        Integer NoOfPassengers = entity.getNoOfPassengers();
        if (NoOfPassengers != null) {
            stmt.bindLong(13, NoOfPassengers);
        }
 
        Integer PaymentModeId = entity.getPaymentModeId();
        if (PaymentModeId != null) {
            stmt.bindLong(14, PaymentModeId);
        }
 
        String VehicleId = entity.getVehicleId();
        if (VehicleId != null) {
            stmt.bindString(15, VehicleId);
        }
 
        String DispatchedBy = entity.getDispatchedBy();
        if (DispatchedBy != null) {
            stmt.bindString(16, DispatchedBy);
        }
 
        String DropOffPointName = entity.getDropOffPointName();
        if (DropOffPointName != null) {
            stmt.bindString(17, DropOffPointName);
        }
 
        String From = entity.getFrom();
        if (From != null) {
            stmt.bindString(18, From);
        }
 
        String MoreDetails = entity.getMoreDetails();
        if (MoreDetails != null) {
            stmt.bindString(19, MoreDetails);
        }
 
        String PickUpDate = entity.getPickUpDate();
        if (PickUpDate != null) {
            stmt.bindString(20, PickUpDate);
        }
 
        String PickUpTime = entity.getPickUpTime();
        if (PickUpTime != null) {
            stmt.bindString(21, PickUpTime);
        }
 
        String PickUpPointName = entity.getPickUpPointName();
        if (PickUpPointName != null) {
            stmt.bindString(22, PickUpPointName);
        }
 
        String SpecialInstructions = entity.getSpecialInstructions();
        if (SpecialInstructions != null) {
            stmt.bindString(23, SpecialInstructions);
        }
 
        String To = entity.getTo();
        if (To != null) {
            stmt.bindString(24, To);
        }
 
        String OrganisationName = entity.getOrganisationName();
        if (OrganisationName != null) {
            stmt.bindString(25, OrganisationName);
        }
 
        String CustomerDirUrl = entity.getCustomerDirUrl();
        if (CustomerDirUrl != null) {
            stmt.bindString(26, CustomerDirUrl);
        }
 
        // The Float is widened to double for the REAL column at parameter 27 (ordinal 26).
        Float Pricing = entity.getPricing();
        if (Pricing != null) {
            stmt.bindDouble(27, Pricing);
        }
 
        Float WaitingCharge = entity.getWaitingCharge();
        if (WaitingCharge != null) {
            stmt.bindDouble(28, WaitingCharge);
        }
 
        Boolean IsCodeMandatory = entity.getIsCodeMandatory();
        if (IsCodeMandatory != null) {
            // true is stored as 1 and false as 0; readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(29, IsCodeMandatory ? 1l: 0l);
        }
 
        String POBNumber = entity.getPOBNumber();
        if (POBNumber != null) {
            // Parameter 30 is the last one, matching the thirty columns of the table.
            stmt.bindString(30, POBNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset 0 because id is the first column; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DispatchExtraData readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so the entity constructor's parameter order must
        // match the Properties ordinals. offset shifts every read when this entity's columns do
        // not start at the cursor's first column.
        DispatchExtraData entity = new DispatchExtraData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Amount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // BookersPhone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // BookingRequestedBy
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PassengersName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Telephone1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Email1
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // DispatchId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // CustomerId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // DispatchStatusId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // Distance
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // NoOfLuggage
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // NoOfPassengers
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // PaymentModeId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VehicleId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DispatchedBy
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // DropOffPointName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // From
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // MoreDetails
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // PickUpDate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // PickUpTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // PickUpPointName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // SpecialInstructions
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // To
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // OrganisationName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // CustomerDirUrl
            cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26), // Pricing
            cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27), // WaitingCharge
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // IsCodeMandatory
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // POBNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DispatchExtraData entity, int offset) {
        // Uses the same column mapping as the constructor-based readEntity but overwrites the
        // fields of an existing entity; a NULL cell sets the field to null rather than keeping its
        // old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAmount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookersPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookingRequestedBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassengersName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTelephone1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDispatchId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCustomerId(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setDispatchStatusId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDistance(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setNoOfLuggage(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setNoOfPassengers(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setPaymentModeId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setVehicleId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDispatchedBy(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDropOffPointName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFrom(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMoreDetails(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPickUpDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPickUpTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPickUpPointName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSpecialInstructions(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setTo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOrganisationName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCustomerDirUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // getFloat returns the REAL cell as a float, so any precision beyond float is not kept in
        // the entity.
        entity.setPricing(cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26));
        entity.setWaitingCharge(cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27));
        // getShort on the 0/1 column, compared with != 0, gives the Boolean; for example, a stored
        // 1 yields true.
        entity.setIsCodeMandatory(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        // POBNumber at offset 29 is the last column. A new column would go at offset 30 here, in
        // the constructor-based readEntity, at parameter 31 in bindValues, at the end of
        // createTable and with ordinal 30 in Properties, all together.
        entity.setPOBNumber(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    @Override
    protected Long updateKeyAfterInsert(DispatchExtraData entity, long rowId) {
        // rowId is the id SQLite assigned on insert. It is copied into the entity so later updates
        // and deletes by key find this row, and it is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DispatchExtraData entity) {
        // A null entity gives a null key instead of throwing, and an entity whose id is null also
        // yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // Fixed at true for this entity type; the answer does not depend on any entity's state.
        return true;
    }
    
}
