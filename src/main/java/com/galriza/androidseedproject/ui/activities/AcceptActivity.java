/*
 * Runs the job screen for one dispatch, identified by the "detailsId" extra. It first shows the
 * accept/decline fragment, then swaps the content view to the start-job or summary fragment as bus
 * events arrive. When a close event arrives, it finishes and returns that event's result code and
 * intent to the caller. A screen-dim wake lock is held from creation to destruction. Location
 * events are copied into the preferences so that a stored position is available when no fresh one
 * has arrived.
 */
package com.galriza.androidseedproject.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.ui.fragments.FragmentAcceptDecline;
import com.galriza.androidseedproject.ui.fragments.FragmentJobSummary;
import com.galriza.androidseedproject.ui.fragments.FragmentStartJob;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/*
* Can't go back from this activity
* */
public class AcceptActivity extends BaseGeoActivity {

    private static final String TAG = "AcceptActivity";
    /**
     * Acquired in onCreate and released in onDestroy; the two calls must stay paired per instance.
     */
    protected PowerManager.WakeLock mWakeLock;
    List<double[]> locations = new ArrayList<>();




    /**
     * Stores the dispatch id under "detailsId"; onCreate reads it back with 0 as the default when
     * it is absent.
     */
    public static Intent newInstance(Context context, int dispatchId) {
       Intent intent =  new Intent(context, AcceptActivity.class);
        intent.putExtra("detailsId", dispatchId);
        return intent;
    }

    /**
     * Read by onBackPressed; while false, Back only shows a toast and the activity stays open.
     */
    boolean canGoback = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Only on a fresh start; after recreation the fragment manager restores the current
        // fragment, and replacing it here would throw away a later step of the job.
        if (savedInstanceState == null) {
            int dispatchId = getIntent().getIntExtra("detailsId", 0);
            Log.d(TAG, "onCreate status: " + dispatchId);
            // If no stored dispatch matches the id, the fragment is given the SCHEDULE state
            // instead of a stored display status.
            DispatchedData dispatchedData = DataRepository.getDispatchData(this, dispatchId);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_view,
                            FragmentAcceptDecline.newInstance(
                                    getIntent().getIntExtra("detailsId", 0),
                                    dispatchedData != null ? dispatchedData.getDisplayStatus() : DisplayStatus.SCHEDULE.state)
                    ).commit();

        }

        // SCREEN_DIM keeps the screen on (dimmed) for as long as this activity exists, so the
        // driver's screen does not turn off mid-job.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();

    }

    @Override
    public void onDestroy() {
        // Releases the lock taken in onCreate before the base teardown runs.
        mWakeLock.release();
        super.onDestroy();
    }



    /*
    * *******************************
    * GOOGLE API EVENTS
    * ******************************
    * */
    /*
    * When the location has been changed*/
    @Subscribe
    public void onLocationChanged(Events.LocationChanged event) {
        Log.d("onLocationChanged", "lat: "+event.getLocation().getLatitude()+" long: "+event.getLocation().getLongitude()+" accuracy: "+event.getLocation().getAccuracy());
        mLastLocation = event.getLocation();
        // Persists every update so that the connect and failure handlers can fall back to the last
        // saved position.
        myAppClass.getPrefClass().saveLocation(mLastLocation);
    }



    /*
     * *******************************
     * GOOGLE API EVENTS
     * ******************************
     * */
    /*
     * when google api has connected*/
    @Subscribe
    public void onGoogleApiConnected(Events.GoogleApiConnected event) {
        // With no fix received yet, the position saved in the preferences is used as the starting
        // location.
        if (mLastLocation == null) {
            mLastLocation = myAppClass.getPrefClass().getLocation();
            Log.d("onConnected", "(mLastLocation == null");
        }
        // Runs on each connect event, including a reconnect after a suspension.
        startLocationUpdates();
    }

    @Subscribe
    public void onGoogleApiConnSuspended(Events.GoogleApiConnSuspended event) {
        // The connection has been interrupted.
        Log.i("onConnectionSuspended", "Connection suspended");
    }

    @Subscribe
    public void onGoogleApiConnFailed(Events.GoogleApiConnFailed event) {
        // Refer to the javadoc for ConnectionResult to see what error codes might
        // be returned in onConnectionFailed.
        Log.i("onConnectionFailed", "connectionResult.getErrorCode(): " + event.connectionResult);
        // A failed connection never starts updates, so the saved preference location is the only
        // position available.
        if (mLastLocation == null) {
            mLastLocation = myAppClass.getPrefClass().getLocation();
        }
    }


    @Subscribe
    public void startJob(Events.StartJob event) {
        // Re-locks Back once the job has started.
        canGoback = false;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view,
                        FragmentStartJob.newInstance(event.jobId)
                ).commit();
    }


    @Subscribe
    public void onGoToSummary(Events.GoToSummary event) {
        // The event carries the ids and the distance the summary fragment needs; the fragment
        // replaces whatever is in content_view.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view,
                        FragmentJobSummary.newInstance(event.id, event.dispatchId, event.distance)
                ).commit();
    }



    @Subscribe
    public void onCloseActivity(Events.CloseActivity event) {
        // The try covers only the log line.
        try {
            Log.d(TAG, "onCloseActivity result code: "+event.resultExtra.dispatchId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes the event's result code and the intent built by its result extra back to the
        // activity that started this one.
        setResult(event.resultCode, event.resultExtra.getActionResult());
        finish();
    }



    @Override
    public void onBackPressed() {
        // Cancelling through Back returns RESULT_CANCELED with no data.
        if(canGoback) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            Toast.makeText(this, "Complete or Cancel Job", Toast.LENGTH_SHORT).show();
        }

    }
}
