/*
 * Sets up app-wide services once per process start and hands them to the rest of the app. onCreate
 * starts Crashlytics, creates the preference store, opens the local database and launches a
 * background task that saves the device's push token into those preferences. Every network method
 * goes through one lazily built Retrofit interface. Some return the server's reply directly.
 * Others pass a RestCallback built from a bus and a fresh request id, and return that id at once.
 * Only getDispatch catches errors, returning null instead.
 */
package com.galriza.androidseedproject;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galriza.androidseedproject.businessmodel.ResponseBase;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchRequest;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListRequest;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginRequest;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginResponse;
import com.galriza.androidseedproject.businessmodel.driverlogin.LogoutRequest;
import com.galriza.androidseedproject.businessmodel.newcustomer.AccountClientRequest;
import com.galriza.androidseedproject.businessmodel.newcustomer.AnonymousClientRequest;
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceRequest;
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceResponse;
import com.galriza.androidseedproject.datamodel.dao.DaoMaster;
import com.galriza.androidseedproject.datamodel.dao.DaoSession;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.helpers.PrefClass;
import com.galriza.androidseedproject.httpinterface.RequestIdService;
import com.galriza.androidseedproject.httpinterface.RestCallback;
import com.galriza.androidseedproject.httpinterface.WebServiceAPI;
import com.squareup.otto.Bus;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class MyApplication extends Application {
    /**
     * Log tag shared by this class and its inner token task.
     */
    public static final String Tag = "MyAppClass";
    /**
     * Set once by setupDatabase during onCreate and null before that; it is public, so it can also
     * be read without the getter.
     */
    public DaoSession daoSession;
    /**
     * Null until the first getInitServices call builds it; after that the same instance serves
     * every request.
     */
    WebServiceAPI webServiceAPI;
    /**
     * Created in onCreate before the token task starts, because that task writes the token into
     * it.
     */
    PrefClass prefClass;

    @Override
    public void onCreate() {
        Log.d(Tag, "onCreate");
        super.onCreate();
        // Crash reporting is registered first, so a failure in the setup steps that follow can be
        // reported.
        Fabric.with(this, new Crashlytics());
        prefClass = new PrefClass(getApplicationContext());
        setupDatabase();
        // Runs on a background thread because fetching the token is a blocking network call;
        // onCreate returns without waiting for it.
        new RegisterPushToken().execute();
    }

    /**
     * Asks the push service for this device's token off the main thread and keeps it for
     * sign-up and login.
     */
    class RegisterPushToken extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // getToken blocks until the push service answers, using the sender id from
                // resources and the GCM scope; setToken runs only if that succeeds.
                prefClass.setToken(InstanceID.getInstance(MyApplication.this)
                        .getToken(getString(R.string.gcm_defaultSenderId), "GCM"));
            } catch (IOException e) {
                // On failure the stored token is left as it was, and nothing here retries.
                Log.e(Tag, "push token", e);
            }
            return null;
        }
    }

    private void setupDatabase() {

        // Opens or creates the database file named taxi-app, with no custom cursor factory.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "taxi-app", null);
        // Opening for writing happens on the calling thread, here the main thread during onCreate,
        // and runs the helper's create or upgrade step when needed.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // The session lives for the rest of the process and is handed out by getDaoSession.
        daoSession = daoMaster.newSession();

    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public PrefClass getPrefClass() {
        return prefClass;
    }

    public WebServiceAPI getInitServices() {

        if (webServiceAPI == null) {

            // Dates are written and read as text in the pattern yyyy-MM-dd HH:mm:ss, and null
            // fields are sent as explicit JSON nulls instead of being left out.
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .serializeNulls()
                    .create();

            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(System.getProperty("dispatch.endpoint", "http://driver.example/Mserver_DriverV1"))
                    .setConverter(new GsonConverter(gson))
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .build();

            webServiceAPI = restAdapter.create(WebServiceAPI.class);
        }
        return webServiceAPI;
    }

    public RegisterDriverDeviceResponse registerDriverDevice(final RegisterDriverDeviceRequest registerDriverDeviceRequest) {

        // Returns the reply directly, so the request runs on the calling thread and any network
        // error is thrown to the caller.
        return getInitServices().getRegisterDevice(registerDriverDeviceRequest);
    }

    public LoginResponse login(final LoginRequest loginRequest) {
        return getInitServices().login(loginRequest);
    }

    /**
     * Only the vehicle id from the request is sent. The call returns the new id at once, and the
     * result is handled later by a RestCallback holding the bus and that id.
     */
    public long getDispatchListByVehicle(final DriverDispatchListRequest driverDispatchListRequest, final Bus resultBus) {
        final long requestId = RequestIdService.getNewRequestId();
        getInitServices().getDispatchList(driverDispatchListRequest.getVehicleId(), new RestCallback<>(resultBus, requestId));
        return requestId;
    }

    /**
     * Follows the same pattern as getDispatchListByVehicle: a new id per call, returned before the
     * server answers.
     */
    public long acceptDecline(final int dispatchStatus, final int dispatchId, final boolean accept, final Bus resultBus) {
        final long requestId = RequestIdService.getNewRequestId();
        getInitServices().acceptDeclineJob(dispatchStatus, dispatchId, accept, new RestCallback<>(resultBus, requestId));
        return requestId;
    }

    /**
     * Any exception, including a network failure, is printed and swallowed, so callers get null
     * and must check for it.
     */
    public DriverDispatchResponse getDispatch(final int dispatchId, final int clientId) {
        DriverDispatchResponse driverDispatchResponse = null;
        // The request constructor takes clientId first and dispatchId second, the reverse of this
        // method's parameters.
        final DriverDispatchRequest driverDispatchRequest = new DriverDispatchRequest(clientId, dispatchId);
        try {
            driverDispatchResponse = getInitServices().getDispatch(driverDispatchRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return driverDispatchResponse;
    }

    /**
     * Like the other trip-stage calls below, this sends the TripDetails entity without catching
     * errors, so failures are thrown to the caller.
     */
    public ResponseBase waitingActiveTransfer(final TripDetails tripDetails) {
        return getInitServices().waitingActiveTransfer(tripDetails);
    }

    public ResponseBase startTrip(final TripDetails tripDetails) {
        return getInitServices().startTrip(tripDetails);
    }

    public ResponseBase waitingCustomer(final TripDetails tripDetails) {
        return getInitServices().waitingCustomer(tripDetails);
    }

    public ResponseBase clientBoardTrip(final TripDetails tripDetails) {
        return getInitServices().clientBoardTrip(tripDetails);
    }

    public ResponseBase dropClientTrip(final TripDetails tripDetails) {
        return getInitServices().dropClientTrip(tripDetails);
    }

    public ResponseBase backToBaseTrip(final TripDetails tripDetails) {
        return getInitServices().backToBaseTrip(tripDetails);
    }

    /**
     * Returns the request id at once; the server's answer is handled later by the RestCallback
     * built with restBus and that id.
     */
    public long newAccountClient(final AccountClientRequest accountClientRequest, final Bus restBus) {
        long requestId = RequestIdService.getNewRequestId();
        getInitServices().newAccountClient(accountClientRequest, new RestCallback<>(restBus, requestId));
        return requestId;
    }

    public long newAnonymousClient(final AnonymousClientRequest anonymousCustomer, final Bus restBus) {
        final long requestId = RequestIdService.getNewRequestId();
        getInitServices().newAnonymousClient(anonymousCustomer, new RestCallback<>(restBus, requestId));
        return requestId;
    }

    /**
     * Logout reuses the LoginResponse type for its reply and, like login, runs on the calling
     * thread.
     */
    public LoginResponse logout(final LogoutRequest logoutRequest) {
        return getInitServices().logout(logoutRequest);
    }
}
