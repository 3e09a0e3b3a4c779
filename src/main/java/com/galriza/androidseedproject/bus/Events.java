/*
 * Groups small message classes as static nested types, each carrying the data of one event. Most
 * hold public fields set by their constructor. LocationChanged and SearchableListItemClicked
 * instead keep final fields behind getters. Six classes have no fields at all, so their type alone
 * tells the receiver what happened.
 */
package com.galriza.androidseedproject.bus;

import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;

public class Events {

    public static class StartJob {
        public int jobId;

        public StartJob(int jobId) {
            this.jobId = jobId;
        }
    }

    public static class GoToSummary {
        public long id;
        public int dispatchId;
        /**
         * The array is stored as passed, not copied, so the sender and the receivers share it; its
         * length is not fixed here.
         */
        public double[] distance;

        public GoToSummary(long id, int dispatchId, double[] distance) {
            this.id = id;
            this.dispatchId = dispatchId;
            this.distance = distance;
        }
    }

    public static class StartAcceptActivity {
        public int detailsId;

        public StartAcceptActivity(int detailsId) {
            this.detailsId = detailsId;
        }
    }

    public static class FinishActivity {
        /**
         * An explicit empty constructor, equivalent to the default one.
         */
        public FinishActivity() {
        }

    }

    public static class CloseActivity {
        public int resultCode;
        public ActionResultExtra resultExtra;

        public CloseActivity(int resultCode, ActionResultExtra resultExtra) {

            this.resultCode = resultCode;
            this.resultExtra = resultExtra;
        }
    }

    public static class PrintingDone {
    }

    public static class SummarySelected {
    }

    public static class moveTo {

        /**
         * Public and mutable, unlike the final fields in LocationChanged.
         */
        public ActionResultExtra extras;

        public moveTo(ActionResultExtra extras) {
            this.extras = extras;
        }
    }

    public static class Registered {
        /**
         * A success flag and its text, always set together by the constructor.
         */
        public boolean status;
        public String message;

        public Registered(boolean status, String message) {
            this.status = status;
            this.message = message;
        }
    }

    public static class LoginDone {
    }

    public static class GoogleApiConnected {
    }

    public static class GoogleApiConnSuspended {
    }

    public static class GoogleApiConnFailed {
        /**
         * The Play services result of the failed connection; a receiver can inspect it, for
         * example with hasResolution, to decide how to recover.
         */
        public ConnectionResult connectionResult;

        public GoogleApiConnFailed(ConnectionResult connectionResult) {
            this.connectionResult = connectionResult;
        }
    }

    public static class LocationChanged {
        /**
         * Package-private and final, so code outside this package reads it only through
         * getLocation.
         */
        final Location location;

        public LocationChanged(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }

    public static class SearchableListItemClicked {
        /**
         * Both fields are final and read through getters, so an event keeps the name and id it was
         * built with.
         */
        final String name;
        final int id;

        public SearchableListItemClicked(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
