/*
 * greenDAO mapping between WaitingCustomer objects and a one-column SQLite table whose INTEGER
 * PRIMARY KEY AUTOINCREMENT column holds the id. The static helpers create and drop the schema.
 * AbstractDao calls the overridden hooks to bind an entity into a statement, to read an entity or
 * its key from a cursor row starting at a column offset, and to copy the new row id into the
 * entity after an insert. Property ordinal, bind index and cursor offset must all refer to the
 * same single column.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table WAITING_CUSTOMER.
*/
public class WaitingCustomerDao extends AbstractDao<WaitingCustomer, Long> {

    public static final String TABLENAME = "WAITING_CUSTOMER";

    /**
     * Properties of entity WaitingCustomer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 matches bind index 1 in bindValues and the cursor reads at offset + 0, and
         * true marks this as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
    };


    public WaitingCustomerDao(DaoConfig config) {
        super(config);
    }
    
    public WaitingCustomerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'WAITING_CUSTOMER' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WAITING_CUSTOMER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WaitingCustomer entity) {
        // Statements are reused, so old bindings are cleared first; a null id then stays unbound
        // (SQL NULL) and SQLite assigns the next row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, and a NULL column is checked
        // first so it yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WaitingCustomer readEntity(Cursor cursor, int offset) {
        WaitingCustomer entity = new WaitingCustomer( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WaitingCustomer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected Long updateKeyAfterInsert(WaitingCustomer entity, long rowId) {
        // The inserted row id becomes the entity's key; for example, inserting new
        // WaitingCustomer() into an empty table sets its id to 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WaitingCustomer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
