/*
 * Builds one greenDAO session over a database. For each of the eight DAOs it clones the master's
 * config, gives the clone its own identity scope, constructs the DAO on that clone and registers
 * it under its entity class. Cloning keeps each session's entity cache apart from other sessions
 * made from the same DaoMaster. The getters hand out the DAOs built here, and clear() empties
 * every cache without touching stored rows.
 */
package com.galriza.androidseedproject.datamodel.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig gCMPushDaoConfig;
    private final DaoConfig driverLoginDetailsDaoConfig;
    private final DaoConfig registerDeviceDaoConfig;
    private final DaoConfig dispatchedDataDaoConfig;
    private final DaoConfig dispatchExtraDataDaoConfig;
    private final DaoConfig tripDetailsDaoConfig;
    private final DaoConfig waitingCustomerDaoConfig;
    private final DaoConfig newCustomerDaoConfig;

    private final GCMPushDao gCMPushDao;
    private final DriverLoginDetailsDao driverLoginDetailsDao;
    private final RegisterDeviceDao registerDeviceDao;
    private final DispatchedDataDao dispatchedDataDao;
    private final DispatchExtraDataDao dispatchExtraDataDao;
    private final TripDetailsDao tripDetailsDao;
    private final WaitingCustomerDao waitingCustomerDao;
    private final NewCustomerDao newCustomerDao;

    /**
     * Expects daoConfigMap from DaoMaster with an entry for every DAO class used below; a missing
     * class makes get return null, and the clone call then fails.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Clones before initIdentityScope so the scope is set on this session's copy rather than
        // on the config shared through the master's map.
        gCMPushDaoConfig = daoConfigMap.get(GCMPushDao.class).clone();
        gCMPushDaoConfig.initIdentityScope(type);

        driverLoginDetailsDaoConfig = daoConfigMap.get(DriverLoginDetailsDao.class).clone();
        driverLoginDetailsDaoConfig.initIdentityScope(type);

        registerDeviceDaoConfig = daoConfigMap.get(RegisterDeviceDao.class).clone();
        registerDeviceDaoConfig.initIdentityScope(type);

        dispatchedDataDaoConfig = daoConfigMap.get(DispatchedDataDao.class).clone();
        dispatchedDataDaoConfig.initIdentityScope(type);

        dispatchExtraDataDaoConfig = daoConfigMap.get(DispatchExtraDataDao.class).clone();
        dispatchExtraDataDaoConfig.initIdentityScope(type);

        tripDetailsDaoConfig = daoConfigMap.get(TripDetailsDao.class).clone();
        tripDetailsDaoConfig.initIdentityScope(type);

        waitingCustomerDaoConfig = daoConfigMap.get(WaitingCustomerDao.class).clone();
        waitingCustomerDaoConfig.initIdentityScope(type);

        newCustomerDaoConfig = daoConfigMap.get(NewCustomerDao.class).clone();
        newCustomerDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, so each starts with the
        // cache chosen by type; each DAO also receives this session.
        gCMPushDao = new GCMPushDao(gCMPushDaoConfig, this);
        driverLoginDetailsDao = new DriverLoginDetailsDao(driverLoginDetailsDaoConfig, this);
        registerDeviceDao = new RegisterDeviceDao(registerDeviceDaoConfig, this);
        dispatchedDataDao = new DispatchedDataDao(dispatchedDataDaoConfig, this);
        dispatchExtraDataDao = new DispatchExtraDataDao(dispatchExtraDataDaoConfig, this);
        tripDetailsDao = new TripDetailsDao(tripDetailsDaoConfig, this);
        waitingCustomerDao = new WaitingCustomerDao(waitingCustomerDaoConfig, this);
        newCustomerDao = new NewCustomerDao(newCustomerDaoConfig, this);

        // Maps each entity class to its DAO, so the generic entity methods inherited from
        // AbstractDaoSession can find the right DAO for an object.
        registerDao(GCMPush.class, gCMPushDao);
        registerDao(DriverLoginDetails.class, driverLoginDetailsDao);
        registerDao(RegisterDevice.class, registerDeviceDao);
        registerDao(DispatchedData.class, dispatchedDataDao);
        registerDao(DispatchExtraData.class, dispatchExtraDataDao);
        registerDao(TripDetails.class, tripDetailsDao);
        registerDao(WaitingCustomer.class, waitingCustomerDao);
        registerDao(NewCustomer.class, newCustomerDao);
    }
    
    /**
     * Empties the entity cache of every DAO, so later loads read fresh objects from the database;
     * rows are unaffected. This relies on each config having a scope, and greenDAO creates none
     * for IdentityScopeType.None.
     */
    public void clear() {
        gCMPushDaoConfig.getIdentityScope().clear();
        driverLoginDetailsDaoConfig.getIdentityScope().clear();
        registerDeviceDaoConfig.getIdentityScope().clear();
        dispatchedDataDaoConfig.getIdentityScope().clear();
        dispatchExtraDataDaoConfig.getIdentityScope().clear();
        tripDetailsDaoConfig.getIdentityScope().clear();
        waitingCustomerDaoConfig.getIdentityScope().clear();
        newCustomerDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the same DAO instance on every call for the lifetime of this session.
     */
    public GCMPushDao getGCMPushDao() {
        return gCMPushDao;
    }

    public DriverLoginDetailsDao getDriverLoginDetailsDao() {
        return driverLoginDetailsDao;
    }

    public RegisterDeviceDao getRegisterDeviceDao() {
        return registerDeviceDao;
    }

    public DispatchedDataDao getDispatchedDataDao() {
        return dispatchedDataDao;
    }

    public DispatchExtraDataDao getDispatchExtraDataDao() {
        return dispatchExtraDataDao;
    }

    public TripDetailsDao getTripDetailsDao() {
        return tripDetailsDao;
    }

    public WaitingCustomerDao getWaitingCustomerDao() {
        return waitingCustomerDao;
    }

    public NewCustomerDao getNewCustomerDao() {
        return newCustomerDao;
    }

}
