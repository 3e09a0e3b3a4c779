/*
 * Static helpers that persist and query the app's local records through greenDAO DAOs taken from
 * the DaoSession held by MyApplication: push messages, device registration, driver login,
 * dispatches, extra dispatch data and trip details. Writes mostly go through insertOrReplace, so a
 * row with an existing key is overwritten. Lookups by dispatch id take the first matching row and
 * return null when nothing matches or the query fails. The dispatch list for the screens is built
 * by filtering stored dispatches on display status and pickup date, then turning each into a
 * SearchableModel with HTML-formatted text. A DAO is fetched afresh on every call.
 */
package com.galriza.androidseedproject.datamodel.repository;

import android.content.Context;
import android.util.Log;

import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraDataDao;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.dao.DispatchedDataDao;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetails;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetailsDao;
import com.galriza.androidseedproject.datamodel.dao.GCMPush;
import com.galriza.androidseedproject.datamodel.dao.GCMPushDao;
import com.galriza.androidseedproject.datamodel.dao.RegisterDevice;
import com.galriza.androidseedproject.datamodel.dao.RegisterDeviceDao;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.datamodel.dao.TripDetailsDao;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.galriza.androidseedproject.ui.utils.list.SearchableModel;

import de.greenrobot.dao.query.QueryBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DataRepository {
    private static final String TAG = "DataRepository";

    public static void insertOrUpdateGCMPush(Context c, GCMPush gcmPush) {
        getGcmPushDao(c).insertOrReplace(gcmPush);
    }

    /**
     * Returns the first stored push row, or null: on an empty table get(0) throws
     * IndexOutOfBoundsException, and that exception, like any other here, is swallowed.
     */
    public static GCMPush getGcmPush(Context c) {
        GCMPush gcmPush = null;
        try {
            gcmPush = getGcmPushDao(c).loadAll().get(0);
        } catch (Exception e) {

        }
        return gcmPush;
    }

    public static void insertOrUpdateRegisterDevice(Context c, RegisterDevice registerDevice) {
        getRegisterDeviceDao(c).insertOrReplace(registerDevice);
    }

    public static List<RegisterDevice> getRegisterDevice(Context c) {
        return getRegisterDeviceDao(c).loadAll();
    }

    public static void insertUpdateDriverLoginDetails(Context c, DriverLoginDetails driverLoginDetails) {
        getDriverLoginDetailsDao(c).insertOrReplace(driverLoginDetails);
    }

    public static List<DriverLoginDetails> getDriverLoginDetails(Context c) {
        return getDriverLoginDetailsDao(c).loadAll();
    }

    /**
     * insertOrReplaceInTx writes the whole list in one transaction, replacing rows whose keys
     * already exist.
     */
    public static void insertOrUpdateDispatchedData(Context c, List<DispatchedData> dispatchedData) {
        getDispatchedDataDao(c).insertOrReplaceInTx(dispatchedData);
    }

    public static List<DispatchedData> getDispatchedData(Context c) {
        return getDispatchedDataDao(c).loadAll();
    }

    /**
     * Builds list rows for one display status, where a dispatch must match that status and, for
     * every status except DONE, must not have a pickup date before today.
     */
    public static List<SearchableModel> getSearchListDispatchedData(Context c, int displayStatus) {
        SimpleDateFormat sm = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Today at midnight, with no time part, so a pickup earlier today still counts as today;
        // the year is passed minus 1900 because this Date constructor adds 1900 back.
        Date date = new Date(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Stays -1 when displayStatus is none of SCHEDULE, JOB or DONE, and every row then gets -1
        // as its icon.
        int icon = -1;
        if (displayStatus == DisplayStatus.SCHEDULE.state) {
            icon = R.mipmap.q_mark;
        } else if (displayStatus == DisplayStatus.JOB.state) {
            icon = R.mipmap.green_tick;
        } else if (displayStatus == DisplayStatus.DONE.state) {
            icon = R.mipmap.report;
        }
        List<SearchableModel> modelList = new ArrayList<>();
        List<DispatchedData> dispatchedDatas = getDispatchedData(c);
        for (DispatchedData dispatch : dispatchedDatas) {
            Log.d(TAG, sm.format(date) + " PickUpDate: " + dispatch.getPickUpDate());
            // Pickup dates must be in "yyyy.MM.dd" form; a date that fails to parse is only
            // printed, and that dispatch then skips the date filter and goes on to the status
            // check.
            try {
                // Past dispatches are only listed under DONE
                if (sm.parse(dispatch.getPickUpDate()).before(date) && displayStatus != DisplayStatus.DONE.state) {
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "displayStatus: " + displayStatus + " getSearchListDispatchedData toString: " + dispatch.toString());
            // The DONE list holds every stored dispatch whose status is DONE, whatever its pickup
            // date.
            if (dispatch.getDisplayStatus() == displayStatus) {
                Log.d(TAG, "displayStatus: " + displayStatus + " dispatchId: " + dispatch.getDispatchId());
                // The title holds customer, organisation and dispatch id, and the subtitle holds
                // pickup point, drop-off point and date, both as HTML markup for the list to
                // render.
                modelList.add(new SearchableModel(String.format("Customer: <b>%s</b>, <br />Organisation:<b>%s</b> <br /> %d", dispatch.getCustomerName(), dispatch.getOrganisationName(), dispatch.getDispatchId()), String.format("Pick up: <br />\t<b>%s</b> <br />\t<b>%s</b> <br />\t%s", dispatch.getPickUpPointName(), dispatch.getDropOffPointName(), dispatch.getPickUpDate()), dispatch.getDispatchId(), icon));
            }
        }
        return modelList;
    }

    /**
     * Returns the first dispatch with this id; with no match get(0) throws, which is logged, and
     * null is returned.
     */
    public static DispatchedData getDispatchData(Context c, int dispatchId) {
        DispatchedData dispatchedData;
        QueryBuilder<DispatchedData> qb = getDispatchedDataDao(c).queryBuilder();
        qb.where(DispatchedDataDao.Properties.DispatchId.eq(dispatchId));
        try {
            dispatchedData = qb.list().get(0);
        } catch (Exception e) {
            Log.d(TAG, "getDispatchData error: "+e.getMessage());
            dispatchedData = null;
        }
        return dispatchedData;
    }

    /**
     * Changes only the display status of the first dispatch with this id and writes it back; with
     * no match nothing is written.
     */
    public static void updateDispatchData(Context c, int dispatchId, int status) {
        QueryBuilder<DispatchedData> qb = getDispatchedDataDao(c).queryBuilder();
        qb.where(DispatchedDataDao.Properties.DispatchId.eq(dispatchId)).build();
        try {
            List<DispatchedData> dispatchedDatas = qb.list();
            if (!dispatchedDatas.isEmpty()) {
                DispatchedData dispatchedData = dispatchedDatas.get(0);
                dispatchedData.setDisplayStatus(status);
                getDispatchedDataDao(c).update(dispatchedData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges on dispatch id rather than on the primary key: a new dispatch id is inserted whole,
     * while for an existing one only the status id and vehicle id are copied onto the stored row;
     * other incoming fields are dropped.
     */
    public static void insertOrUpdateDispatchExtraData(Context c, DispatchExtraData dispatchExtraData) {
        QueryBuilder<DispatchExtraData> qb = getDispatchExtraDataDao(c).queryBuilder();
        qb.where(DispatchExtraDataDao.Properties.DispatchId.eq(dispatchExtraData.getDispatchId()));
        try {
            List<DispatchExtraData> dispatchExtraDatas = qb.list();
            if (dispatchExtraDatas.isEmpty()) {
                getDispatchExtraDataDao(c).insertOrReplace(dispatchExtraData);
            } else {
                DispatchExtraData dispExtra = dispatchExtraDatas.get(0);
                dispExtra.setDispatchStatusId(dispatchExtraData.getDispatchStatusId());
                dispExtra.setVehicleId(dispatchExtraData.getVehicleId());
                getDispatchExtraDataDao(c).update(dispExtra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first extra-data row for the dispatch id, or null when none exists, since get(0)
     * on an empty list throws and is caught.
     */
    public static DispatchExtraData getDispatchExtraData(Context c, int dispatchId) {
        Log.d(TAG, "getDispatchExtraData DispatchId: " + dispatchId);
        DispatchExtraData dispatchExtraData;
        QueryBuilder<DispatchExtraData> qb = getDispatchExtraDataDao(c).queryBuilder();
        qb.where(DispatchExtraDataDao.Properties.DispatchId.eq(dispatchId)).build();
        try {
            List<DispatchExtraData> dispatchExtraDatas = qb.list();
            dispatchExtraData = dispatchExtraDatas.get(0);
            Log.d(TAG, "getDispatchExtraData list: " + dispatchExtraDatas.size() + " Id: " + dispatchId + "\ntoString: " + dispatchExtraData.toString());
        } catch (Exception e) {
            e.printStackTrace();
            dispatchExtraData = null;
        }
        return dispatchExtraData;
    }

    /**
     * Returns the row id that insertOrReplace assigned, which getTripDetailById can load later.
     */
    public static long insertOrUpdateTripDetails(Context c, TripDetails tripDetails) {
        return getTripDetailDao(c).insertOrReplace(tripDetails);
    }

    public static TripDetails getTripDetailById(Context c, long id) {
        return getTripDetailDao(c).load(id);
    }


    /**
     * Each DAO getter casts the application context to MyApplication, so a Context from any other
     * application class throws ClassCastException.
     */
    public static GCMPushDao getGcmPushDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getGCMPushDao();
    }

    public static RegisterDeviceDao getRegisterDeviceDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getRegisterDeviceDao();
    }

    public static DriverLoginDetailsDao getDriverLoginDetailsDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getDriverLoginDetailsDao();
    }

    public static DispatchedDataDao getDispatchedDataDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getDispatchedDataDao();
    }

    public static DispatchExtraDataDao getDispatchExtraDataDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getDispatchExtraDataDao();
    }

    public static TripDetailsDao getTripDetailDao(Context c) {
        return ((MyApplication) c.getApplicationContext()).getDaoSession().getTripDetailsDao();
    }
}
