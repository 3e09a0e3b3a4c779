/*
 * Base activity that owns a Play Services location client for its subclasses. onCreate builds the
 * client and a fused location request, onStart connects, and onStop removes updates and
 * disconnects. Connection outcomes and fixes are handled by helper objects that post on the bus
 * rather than by this class. requestLocationUpdates needs a connected client, so
 * startLocationUpdates belongs after the connected event.
 */
package com.galriza.androidseedproject.ui.activities;

import android.location.Location;
import android.os.Bundle;

import com.galriza.androidseedproject.helpers.APILocationListener;
import com.galriza.androidseedproject.helpers.GoogleAPIConnectionFailed;
import com.galriza.androidseedproject.helpers.GoogleApiConnCallBack;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Connects Google's location client while started; its callbacks and location fixes reach
 * subclasses as bus events (GoogleApiConnected, GoogleApiConnFailed, LocationChanged).
 */
public class BaseGeoActivity extends BaseActionBarActivity {
    /**
     * Nothing in this class assigns it; it is left for subclasses.
     */
    protected Location mLastLocation;
    protected GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private APILocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationListener = new APILocationListener(bus);
        // Asks for high-accuracy fixes every 10 s but accepts them as often as every 5 s when they
        // are available sooner.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiConnCallBack(bus))
                .addOnConnectionFailedListener(new GoogleAPIConnectionFailed(bus))
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Removing updates needs a connected client, so it is guarded; disconnect runs either way,
        // which also drops a connect still in progress.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
        }
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    protected void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
    }
}
