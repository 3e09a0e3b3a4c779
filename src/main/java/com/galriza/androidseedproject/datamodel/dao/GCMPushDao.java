/*
 * Stores GCMPush records in the GCMPUSH SQLite table through greenDAO, keyed by a Long id that
 * SQLite generates on insert. Properties fixes five ordinals. bindValues writes ordinal n to
 * statement index n + 1, and the readers take ordinal n from cursor column offset + n, so all of
 * them must stay in the order of createTable. The synced flag is stored as an integer and turned
 * back into a Boolean on read. After an insert, updateKeyAfterInsert copies the new rowId into the
 * entity.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table GCMPUSH.
*/
public class GCMPushDao extends AbstractDao<GCMPush, Long> {

    public static final String TABLENAME = "GCMPUSH";

    /**
     * Properties of entity GCMPush.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the auto-increment key; a null id on insert lets SQLite choose the value.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Message = new Property(1, String.class, "Message", false, "MESSAGE");
        public final static Property DispatchId = new Property(2, Integer.class, "DispatchId", false, "DISPATCH_ID");
        public final static Property NotificationId = new Property(3, Integer.class, "notificationId", false, "NOTIFICATION_ID");
        /**
         * Boolean property kept in an INTEGER column as 1 or 0.
         */
        public final static Property Synced = new Property(4, Boolean.class, "synced", false, "SYNCED");
    };


    public GCMPushDao(DaoConfig config) {
        super(config);
    }
    
    public GCMPushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT key gives each insert with a NULL ID a new value larger than any used
        // before.
        db.execSQL("CREATE TABLE " + constraint + "'GCMPUSH' (" + //
                "'ID' INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "'MESSAGE' TEXT," + // 1: Message
                "'DISPATCH_ID' INTEGER," + // 2: DispatchId
                "'NOTIFICATION_ID' INTEGER," + // 3: notificationId
                "'SYNCED' INTEGER );"); // 4: synced
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GCMPUSH'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GCMPush entity) {
        // Clearing first keeps values from an earlier entity from carrying over on the reused
        // statement. Skipped indexes are bound as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // For a new entity the id is null, so index 1 stays unbound and SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(2, Message);
        }
 
        Integer DispatchId = entity.getDispatchId();
        if (DispatchId != null) {
            stmt.bindLong(3, DispatchId);
        }
 
        Integer notificationId = entity.getNotificationId();
        if (notificationId != null) {
            stmt.bindLong(4, notificationId);
        }
 
        Boolean synced = entity.getSynced();
        if (synced != null) {
            // true is bound as 1 and false as 0; null leaves the column NULL.
            stmt.bindLong(5, synced ? 1l: 0l);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the generated id, or null if the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GCMPush readEntity(Cursor cursor, int offset) {
        // synced is read as a short and compared with zero: 1 gives true, 0 gives false, and NULL
        // gives null.
        GCMPush entity = new GCMPush( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Message
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // DispatchId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // notificationId
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // synced
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GCMPush entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDispatchId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setNotificationId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Refreshing sets every field, including null for any NULL column.
        entity.setSynced(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(GCMPush entity, long rowId) {
        // Copies the rowId SQLite assigned into the entity, so a new GCMPush has its id as soon as
        // the insert returns.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GCMPush entity) {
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
