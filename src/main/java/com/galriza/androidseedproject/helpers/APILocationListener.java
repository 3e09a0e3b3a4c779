/*
 * Forwards each non-null location update from the Google Play services location API to the shared
 * Otto bus as an Events.LocationChanged, so subscribers receive fixes without holding this
 * listener.
 */
package com.galriza.androidseedproject.helpers;

import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.galriza.androidseedproject.bus.Events;
import com.squareup.otto.Bus;

public class APILocationListener implements LocationListener {

    private Bus bus;

    public APILocationListener(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void onLocationChanged(Location location) {
        if( location!= null ){
            // Any exception thrown by post is printed and dropped, so the location callback always
            // returns normally.
            try {
                bus.post(new Events.LocationChanged(location));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
