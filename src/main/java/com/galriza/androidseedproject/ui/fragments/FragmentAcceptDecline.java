package com.galriza.androidseedproject.ui.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.acceptdecline.AcceptDeclineResponse;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.DataMapers;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DispatchStatus;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Accept or Decline a job
 */
public class FragmentAcceptDecline extends BaseFragment {
    private static final String TAG = "_" + FragmentAcceptDecline.class.getSimpleName();
    @Bind(R.id.start_later_holder)
    LinearLayout startHolder;
    @Bind(R.id.accept_decline_holder)
    LinearLayout acceptHolder;
    @Bind(R.id.user_details)
    TextView userDetails;
    @Bind(R.id.trip_details)
    TextView tripDetails;
    @Bind(R.id.loading)
    TextView loading;
    /**
     * Stays -1 until a tap sends a request, so bus responses are matched only to requests this
     * fragment made; -1 is never taken to be a real id.
     */
    private long acceptRequest = -1;
    private long declineRequest = -1;
    /**
     * Both fields are set only by Sync on a background thread; they are null until onPostExecute
     * runs, and only the later button works while data is null.
     */
    DispatchedData dispatchedData;
    DispatchExtraData data;

    /**
     * Creates a new instance for the given dispatch and display status
     *
     * @return FragmentAcceptDecline
     */
    public static Fragment newInstance(int detailsId, int status) {
        FragmentAcceptDecline fragment = new FragmentAcceptDecline();
        Bundle bundle = new Bundle();
        // Read back from the arguments for the database lookup, the API fallback and the "later"
        // result, so a recreated fragment still knows its dispatch.
        bundle.putInt("detailsId", detailsId);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.accept_decline_fragment, container, false);
        ButterKnife.bind(this, v);
        //check if it is in the database
        new Sync().execute();
        return v;
    }

    /**
     * Needs data to be non-null; when the API fallback returns no data, Sync shows an error
     * instead.
     */
    public void initDisplay() {
        //show which opts to display
        if (getArguments().getInt("status") == DisplayStatus.JOB.state) {
            startHolder.setVisibility(View.VISIBLE);
            acceptHolder.setVisibility(View.GONE);
        }
        //choose the data to display
        String s = "Customer Name: <b>" + data.getPassengersName() + "</b><br/>" +
                "Organisation: " + data.getOrganisationName() + "<br />" + data.getDispatchId();
        userDetails.setText(Html.fromHtml(s));
        s = "Pick-up: " + data.getPickUpDate() + ":" + data.getPickUpTime() + "<br /> Pick-up Location: " + data.getPickUpPointName() +
                "<br />Drop-off: " + data.getDropOffPointName();
        tripDetails.setText(Html.fromHtml(s));
    }

    @OnClick({R.id.accept_btn, R.id.decline_btn, R.id.start_btn, R.id.later_btn})
    public void onClick(View v) {
        if (data == null && v.getId() != R.id.later_btn) return;
        switch (v.getId()) {
            case R.id.accept_btn:
                // Keeps the returned request id so onAcceptDeclineResponse can tell this reply
                // apart from others on the bus; the loading view stays up until that reply
                // arrives.
                acceptRequest = myAppClass.acceptDecline(DispatchStatus.Dispatched.state, data.getDispatchId(), true, bus);
                loading.setVisibility(View.VISIBLE);
                break;
            case R.id.decline_btn:
                declineRequest = myAppClass.acceptDecline(DispatchStatus.Dispatched.state, data.getDispatchId(), false, bus);
                loading.setVisibility(View.VISIBLE);
                break;
            case R.id.start_btn:
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                Calendar cal = Calendar.getInstance();
                // Builds today's date at midnight with the deprecated Date constructor, whose year
                // is counted from 1900 (2024 is passed as 124); it is only logged here.
                Date date = new Date(cal.get(Calendar.YEAR) - 1900,
                        cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                Log.d(TAG, dateFormat.format(date) + " pick up: " + data.getPickUpDate());
                // The catch shows a message only if posting the event throws; the date check above
                // does not stop the post.
                try {
                    bus.post(new Events.StartJob(data.getDispatchId()));
                } catch (Exception e) {
                    Snackbar.make(tripDetails, "Cannot start a future Job", Snackbar.LENGTH_LONG).show();
                }
                break;
            case R.id.later_btn:
                Log.d(TAG, "Later Id: " + getArguments().getInt("detailsId"));
                // Closes the activity with a MOVE_TO_JOB extra holding the detailsId from the
                // arguments, not the dispatch id.
                bus.post(new Events.CloseActivity(Activity.RESULT_OK, new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_JOB, getArguments().getInt("detailsId"))));
                break;
        }
    }

    class Sync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dispatchedData = DataRepository.getDispatchData(getActivity(), getArguments().getInt("detailsId"));
            data = DataRepository.getDispatchExtraData(getActivity(), getArguments().getInt("detailsId"));
            // The local database is read first; the API is called only when no extra data is
            // stored, and its result is saved so the next open is served locally. A failed call
            // leaves data null.
            if (data == null) {
                //get from the api
                DriverDispatchResponse dispatchResponse = myAppClass.getDispatch(getArguments().getInt("detailsId"), myAppClass.getPrefClass().getPhoneConfig().getClientId());
                if (dispatchResponse == null || dispatchResponse.getData() == null) return null;
                data = DataMapers.getDataExtra(dispatchResponse.getData(), dispatchResponse.getData().getPricing(),
                        dispatchResponse.getData().getWaitingCharge(), dispatchResponse.getData().isCodeMandatory());
                DataRepository.insertOrUpdateDispatchExtraData(getActivity(), data);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            loading.setVisibility(View.GONE);
            if (data == null) {
                Snackbar.make(tripDetails, "Cannot load the dispatch details", Snackbar.LENGTH_LONG).show();
                return;
            }
            initDisplay();
        }
    }

    /**
     * Handles the accept/decline result; an accepted job moves to displayStatus job
     *
     * @param response AcceptDecline
     */
    @Subscribe
    public void onAcceptDeclineResponse(AcceptDeclineResponse response) {
        Log.d(TAG, "onAcceptDeclineResponse: " + response);
        // Both ids start at -1, so a reply whose request id is -1 would match the idle fields as
        // well.
        if (acceptRequest == response.getRequestId()) {
            Log.d(TAG, "onAcceptDeclineResponse requestId: " + acceptRequest);
            loading.setVisibility(View.GONE);
            // When status is false the loading view is hidden and nothing else changes, so the
            // accept and decline buttons stay on screen.
            if (response.isStatus()) {
                dispatchedData.setStatus(true);
                dispatchedData.setDisplayStatus(DisplayStatus.JOB.state);
                // The one-item list is built as an anonymous ArrayList subclass, which keeps a
                // reference to this fragment.
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(dispatchedData);
                }});
                Snackbar.make(tripDetails, response.getMessage(), Snackbar.LENGTH_LONG).show();
                startHolder.setVisibility(View.VISIBLE);
                acceptHolder.setVisibility(View.GONE);
            }
        }
        if (declineRequest == response.getRequestId()) {
            Log.d(TAG, "onAcceptDeclineResponse requestId: " + declineRequest);
            loading.setVisibility(View.GONE);
            if (response.isStatus()) {
                dispatchedData.setStatus(false);
                dispatchedData.setDisplayStatus(DisplayStatus.REJECTED.state);
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(dispatchedData);
                }});
                Snackbar.make(tripDetails, response.getMessage(), Snackbar.LENGTH_LONG).show();
                // Closes the activity with MOVE_TO_REJECTED and the dispatch id.
                bus.post(new Events.CloseActivity(Activity.RESULT_OK, new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_REJECTED, data.getDispatchId())));
            }
        }
    }

}
