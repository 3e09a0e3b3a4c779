/*
 * Handles incoming GCM push messages: the payload's "alert" text and "Id" dispatch id go into a
 * Sync AsyncTask, which fetches the dispatch from the server through MyApplication off the main
 * thread. Back on the main thread, the response is merged into the stored dispatch, extra dispatch
 * data is saved, the push is recorded together with its notification id, and a notification is
 * posted that opens AcceptActivity for that dispatch. A payload with a missing or non-numeric id
 * is caught and ignored, so no fetch starts and nothing is stored.
 */
package com.galriza.androidseedproject.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.businessmodel.GCMPush;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.DataMapers;
import com.galriza.androidseedproject.httpinterface.RequestIdService;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import java.util.ArrayList;
import java.util.Set;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {
    private static final String TAG = "GcmListenerService";


    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Logs every key and value in the payload.
        Set<String> keys = data.keySet();
        for (String key : keys) {
            Log.d(TAG, "onMessageReceived key: " + key);
            Log.d(TAG, "onMessageReceived data: " + data.getString(key));
        }
        try {
            GCMPush gcmPush = new GCMPush();
            gcmPush.setMessage(data.getString("alert"));
            // The id is trimmed before parsing, so " 42 " becomes 42; a null "Id" makes trim()
            // throw NullPointerException, which lands in the catch below.
            gcmPush.setDispatchId(Integer.parseInt(data.getString("Id").trim()));
            new Sync(gcmPush).execute(Integer.parseInt(data.getString("Id").trim()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a notification that auto-cancels when tapped, plays the default notification sound and
     * opens AcceptActivity for dispatchId.
     */
    private void sendNotification(String title, String message, int notificationId, int dispatchId) {
        Intent intent = AcceptActivity.newInstance(getApplicationContext(), dispatchId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The dispatch id is the request code, so each dispatch's notification keeps its own
        // PendingIntent; FLAG_ONE_SHOT means its tap can fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, dispatchId, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Maps the response data and the two charges into a DispatchExtraData, which the repository
     * inserts or merges by dispatch id.
     */
    private void saveDispatch(DriverDispatchResponse driverDispatchResponse, float activeCharge, float waitCharge) {
        DataRepository.insertOrUpdateDispatchExtraData(getApplicationContext(), DataMapers.getDataExtra(driverDispatchResponse.getData(), activeCharge, waitCharge, false));
    }


    /**
     * One task per push; the notification id is taken in the constructor, so each push gets its
     * own id from RequestIdService.
     */
    class Sync extends AsyncTask<Integer, Void, DriverDispatchResponse> {
        int notificationId;
        DispatchedData data;
        GCMPush gcmPush;

        public Sync(GCMPush gcmPush1) {
            gcmPush = gcmPush1;
            notificationId = RequestIdService.getNewNotificationId();
        }

        @Override
        protected DriverDispatchResponse doInBackground(Integer... params) {
            Log.d(TAG, "dispatchId: " + params[0]);
            // Runs off the main thread; a null result from the fetch, or one without data, makes
            // onPostExecute skip all storage and the notification.
            return ((MyApplication) getApplication()).getDispatch(params[0], ((MyApplication) getApplication()).getPrefClass().getPhoneConfig().getClientId());
        }

        @Override
        protected void onPostExecute(final DriverDispatchResponse o) {
            Log.d(TAG, "onPostExecute (o == null)" + (o == null));
            if (o != null && o.getData() != null) {
                // An already stored dispatch is reused so its display status is kept; only a
                // dispatch seen for the first time starts as SCHEDULE.
                data = DataRepository.getDispatchData(getApplicationContext(), o.getData().getDispatchId());
                if (data == null) {
                    data = new DispatchedData();
                    data.setDisplayStatus(DisplayStatus.SCHEDULE.state);
                }
                // All the listed fields are then overwritten with the server's values.
                data.setStatus(true);
                data.setCustomerName(o.getData().getPassengersName());
                data.setOrganisationName(o.getData().getOrganisationName());
                data.setPickUpDate(o.getData().getPickUpDate());
                data.setDispatchId(o.getData().getDispatchId());
                data.setPickUpPointName(o.getData().getPickUpPointName());
                data.setDropOffPointName(o.getData().getDropOffPointName());
                data.setVehicleRegCode(o.getVehicleId());
                // An amount that fails to parse leaves the previous amount in place, or the
                // default for a new row.
                try {
                    data.setAmount(Float.parseFloat(o.getData().getAmount()));
                } catch (Exception e) {
                }

                // A one-item list lets the transactional list insert be reused for a single
                // dispatch.
                DataRepository.insertOrUpdateDispatchedData(getApplicationContext(), new ArrayList<DispatchedData>() {{
                    add(data);
                }});
                // The active charge is passed as 0, and only the waiting charge comes from the
                // response.
                saveDispatch(o, 0, o.getData().getWaitingCharge());

                // The stored push entity is a separate dao class that carries the business push's
                // id and message plus the notification id, and is marked as synced.
                com.galriza.androidseedproject.datamodel.dao.GCMPush gcmPush1 = new com.galriza.androidseedproject.datamodel.dao.GCMPush();
                gcmPush1.setDispatchId(gcmPush.getDispatchId());
                gcmPush1.setMessage(gcmPush.getMessage());
                gcmPush1.setNotificationId(notificationId);
                gcmPush1.setSynced(true);
                DataRepository.insertOrUpdateGCMPush(getApplicationContext(), gcmPush1);

                // Text comes from the response, while the id that AcceptActivity opens comes from
                // the push itself.
                sendNotification("Dispatch", o.getMessage(), notificationId, gcmPush.getDispatchId());
            }
        }
    }


}
