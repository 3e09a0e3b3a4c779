/*
 * Turns the Google API client's connection callbacks into bus events. A completed connection posts
 * Events.GoogleApiConnected, and a suspension posts Events.GoogleApiConnSuspended; the hint bundle
 * and the suspension cause are not passed on.
 */
package com.galriza.androidseedproject.helpers;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.galriza.androidseedproject.bus.Events;
import com.squareup.otto.Bus;

public class GoogleApiConnCallBack implements GoogleApiClient.ConnectionCallbacks {

    private Bus bus;

    public GoogleApiConnCallBack(Bus bus) {
        this.bus = bus;
    }

    public void onConnected(Bundle connectionHint) {
        bus.post(new Events.GoogleApiConnected());
    }

    public void onConnectionSuspended(int cause) {
        bus.post(new Events.GoogleApiConnSuspended());
    }

}
