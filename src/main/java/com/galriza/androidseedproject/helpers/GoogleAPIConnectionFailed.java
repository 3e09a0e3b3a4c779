/*
 * Relays a failed Google API client connection to the Otto bus as an Events.GoogleApiConnFailed
 * that carries the ConnectionResult, so subscribers can inspect why it failed.
 */
package com.galriza.androidseedproject.helpers;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.galriza.androidseedproject.bus.Events;
import com.squareup.otto.Bus;

public class GoogleAPIConnectionFailed implements GoogleApiClient.OnConnectionFailedListener {

    private Bus bus;

    public GoogleAPIConnectionFailed(Bus bus) {
        this.bus = bus;
    }
    public void onConnectionFailed(ConnectionResult connectionResult) {
        bus.post(new Events.GoogleApiConnFailed(connectionResult));
    }
}
