/*
 * Maps NewCustomer objects to the NEW_CUSTOMER SQLite table through greenDAO, keyed by an
 * auto-increment Long id. Properties gives the nine column ordinals. bindValues writes ordinal n
 * to statement index n + 1, and the two readEntity methods read ordinal n from cursor column
 * offset + n. All of them must follow the column order in createTable. Price travels as a double
 * and Account as 1 or 0. After an insert, updateKeyAfterInsert copies the generated rowId back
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
 * DAO for table NEW_CUSTOMER.
*/
public class NewCustomerDao extends AbstractDao<NewCustomer, Long> {

    public static final String TABLENAME = "NEW_CUSTOMER";

    /**
     * Properties of entity NewCustomer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary key at ordinal 0; a null id on insert lets SQLite pick it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
        public final static Property Email = new Property(2, String.class, "Email", false, "EMAIL");
        public final static Property Phone = new Property(3, String.class, "Phone", false, "PHONE");
        /**
         * Both FROM and TO are SQL keywords, which is why createTable quotes every column name.
         */
        public final static Property From = new Property(4, String.class, "From", false, "FROM");
        public final static Property To = new Property(5, String.class, "To", false, "TO");
        public final static Property Gender = new Property(6, String.class, "Gender", false, "GENDER");
        public final static Property Price = new Property(7, Double.class, "Price", false, "PRICE");
        /**
         * Boolean property stored in an INTEGER column.
         */
        public final static Property Account = new Property(8, Boolean.class, "Account", false, "ACCOUNT");
    };


    public NewCustomerDao(DaoConfig config) {
        super(config);
    }
    
    public NewCustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the binding indexes in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "'NEW_CUSTOMER' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'NAME' TEXT," + // 1: Name
                "'EMAIL' TEXT," + // 2: Email
                "'PHONE' TEXT," + // 3: Phone
                "'FROM' TEXT," + // 4: From
                "'TO' TEXT," + // 5: To
                "'GENDER' TEXT," + // 6: Gender
                "'PRICE' REAL," + // 7: Price
                "'ACCOUNT' INTEGER );"); // 8: Account
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEW_CUSTOMER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewCustomer entity) {
        // Clearing stops values from a previous entity from staying bound; each null field is then
        // left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A new customer has a null id, so ID is left unbound and SQLite generates it.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(3, Email);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(4, Phone);
        }
 
        String From = entity.getFrom();
        if (From != null) {
            stmt.bindString(5, From);
        }
 
        String To = entity.getTo();
        if (To != null) {
            stmt.bindString(6, To);
        }
 
        String Gender = entity.getGender();
        if (Gender != null) {
            stmt.bindString(7, Gender);
        }
 
        Double Price = entity.getPrice();
        if (Price != null) {
            // Price is stored as REAL; for example, 12.5 is stored as 12.5.
            stmt.bindDouble(8, Price);
        }
 
        Boolean Account = entity.getAccount();
        if (Account != null) {
            // Account true becomes 1 and false becomes 0.
            stmt.bindLong(9, Account ? 1l: 0l);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first column of the entity's slice, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NewCustomer readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns map straight to ordinals 0 to 8. Account is decoded as short
        // != 0, so a stored 1 gives true.
        NewCustomer entity = new NewCustomer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // From
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // To
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Gender
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // Price
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // Account
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewCustomer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGender(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        // Like every field here, a NULL ACCOUNT sets the field to null rather than keeping the old
        // value.
        entity.setAccount(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(NewCustomer entity, long rowId) {
        // Writes the SQLite rowId into the entity so it can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewCustomer entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // true allows an existing NewCustomer to be refreshed in place through the three-argument
        // readEntity.
        return true;
    }
    
}
