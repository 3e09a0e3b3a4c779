/*
 * Shows a finished trip's summary and drives the end of the job. onCreateView loads the dispatch
 * extras and the trip record, and init formats them into two text views. The send button uploads
 * the trip on a background task, and only after the server accepts it do the print and done
 * buttons appear. print builds a receipt and sends it either to the built-in thermal printer or
 * over a Bluetooth connection whose callback writes the text once connected. The fields wait,
 * waitTime, printString and bluetoothService carry state between these steps, so init must run
 * before print.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bluetooth.BluetoothCallBack;
import com.galriza.androidseedproject.bluetooth.BluetoothService;
import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.ResponseBase;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetails;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.zenridex.tps550.api.printer.ThermalPrinter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class FragmentJobSummary extends BaseFragment {

    private static final String TAG = "FragmentJobSummary";
    /**
     * Formatted wait text, for example "Time: 01:30 hrs". init fills it and the receipt reuses it.
     */
    String wait;
    /**
     * Wait in fractional hours, so 1 h 30 min gives 1.5. print uses it to price the waiting time.
     */
    float waitTime;
    @Bind(R.id.user_details)
    TextView userDetails;
    @Bind(R.id.trio_details)
    TextView tripDetails;
    @Bind(R.id.loading)
    TextView loading;
    @Bind(R.id.print_txt)
    TextView print_txt;
    @Bind(R.id.summary_print_btn)
    FrameLayout print;
    @Bind(R.id.summary_done_btn)
    FrameLayout done;
    @Bind(R.id.summary_ok_btn)
    FrameLayout sendSum;
    /**
     * Loaded in onCreateView together with data. init and print both assume these are non-null.
     */
    TripDetails details;
    DispatchExtraData data;
    /**
     * Kept in a field because the Bluetooth callback writes it later, once the connection is made.
     */
    String printString;
    BluetoothService bluetoothService;
    BluetoothAdapter mBluetoothAdapter;
    private int dispatchId;
    /**
     * Callbacks for the Bluetooth print path. Only connected, lost, failed and done act; the
     * others just log.
     */
    BluetoothCallBack printBluetoothCallBack = new BluetoothCallBack() {
        @Override
        public void onNameAndAddress(String name, String Address) {
            Log.d(TAG, " printBluetoothCallBack onNameAndAddress name: " + name + " address: " + Address);
        }

        @Override
        public void onConnected() {
            Log.d(TAG, " printBluetoothCallBack onConnected");
            // The whole receipt is encoded as UTF-8 and sent in one write once the link is up.
            bluetoothService.write(printString.getBytes(Charset.forName("UTF-8")));
        }

        @Override
        public void onConnecting() {
            Log.d(TAG, " printBluetoothCallBack onConnecting");
        }

        @Override
        public void onListening() {
            Log.d(TAG, " printBluetoothCallBack onListening");
        }

        @Override
        public void onConnectionLost() {
            Log.d(TAG, " printBluetoothCallBack onConnectionLost");
            // The dialog cannot be cancelled. OK closes the activity with the same move-to-done
            // result as the done button, so the job ends even if the receipt did not print.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Connection Failed");
            builder.setMessage("Connection Failed")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            System.out.println("after remoteRequest");
                            bus.post(new Events.CloseActivity(Activity.RESULT_OK,
                                    new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_DONE, dispatchId)));
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onConnectionFailed() {
            Log.d(TAG, " printBluetoothCallBack onConnectionFailed");
            // Handled the same way as a lost connection: a fixed dialog whose OK closes the
            // activity with the move-to-done result.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Connection Failed");
            builder.setMessage("Connection Failed")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            System.out.println("after remoteRequest");
                            bus.post(new Events.CloseActivity(Activity.RESULT_OK,
                                    new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_DONE, dispatchId)));
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void done() {
            try {
                // Waits 2.5 seconds before stopping the service. An interruption or a failing stop
                // is only printed, and PrintingDone is posted on the main thread in either case.
                Thread.sleep(2500);
                bluetoothService.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            BusProvider.postOnMainThread(new Events.PrintingDone());
        }
    };

    /**
     * Stores the arguments that are read back later: dispatchId and tripId in onCreateView, and
     * distance in init, where it may be null or empty.
     */
    public static Fragment newInstance(long tripId, int dispatchId, double[] distance) {
        FragmentJobSummary fragment = new FragmentJobSummary();
        Bundle bundle = new Bundle();
        bundle.putLong("tripId", tripId);
        bundle.putInt("dispatchId", dispatchId);
        bundle.putDoubleArray("distance", distance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on each resume. The Bluetooth branch of print uses it to resolve the saved
        // printer address.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.summary_fragment, container, false);
        ButterKnife.bind(this, v);
        dispatchId = getArguments().getInt("dispatchId");
        data = DataRepository.getDispatchExtraData(getActivity(), dispatchId);
        details = DataRepository.getTripDetailById(getActivity(), getArguments().getLong("tripId"));
        // If either record is missing, init is skipped and the text views keep whatever the layout
        // gives them.
        if (data == null || details == null) {
            Log.d(TAG, "onCreateView data: " + (data == null) + " details: " + (details == null));
        } else {
            init();
        }
        return v;
    }

    private void init() {

        // The wait runs from the trip's start until the client is on board. Anything past 24 hours
        // wraps, because of the % 24.
        long duration = details.getClientOnBoardTime().getTime() - details.getStartTime().getTime();
        // Example: a duration of 5,400,000 ms gives minutes 90 % 60 = 30 and hours 1, so waitTime
        // is 1.5 and wait reads "Time: 01:30 hrs".
        String minutes = "" + (int) ((duration / (1000 * 60)) % 60);
        String hours = "" + (int) ((duration / (1000 * 60 * 60)) % 24);

        waitTime = Float.parseFloat(hours) + (Float.parseFloat(minutes) / 60.0f);

        // Single digits get a leading zero, so each part shows two characters.
        wait = String.format("Time: %s:%s hrs", hours.length() < 2 ? "0" + hours : hours, minutes.length() < 2 ? "0" + minutes : minutes);
        // The text is rendered through Html.fromHtml below, so the b and br tags become bold text
        // and line breaks.
        String userDet = String.format("<b>%s</b>" + "<br />%s<br />Pick-up: %s<br />Drop-off: %s" + "<br /><br />Start Time: %s" + "<br />Stop Time: %s <br />%s",
                data.getOrganisationName(), data.getPassengersName(), data.getPickUpPointName(), data.getDropOffPointName(), formatDate(details.getStartTime()), formatDate(details.getDropOffTime()), wait);

        String odometer = "";
        // The odometer line appears only when both readings are positive and stop exceeds start.
        // For example, start 100 and stop 112.5 give "(Odometer): 12.50".
        if (details.getOdometerStop() > 0 && details.getOdometerStart() > 0 && details.getOdometerStop() > details.getOdometerStart()) {
            odometer = String.format("<br />(Odometer): %.2f ", (details.getOdometerStop() - details.getOdometerStart()));
        }
        // The drop-off mileage is in whole kilometres.
        double distance = details.getDropOffMileage();
        // When distances were passed in, the figure shown is whichever of the drop-off mileage and
        // those distances lies nearest the odometer difference. With both readings at 0 that
        // difference is 0, so the candidate nearest zero wins.
        if (getArguments().containsKey("distance") &&
                getArguments().getDoubleArray("distance") != null &&
                getArguments().getDoubleArray("distance").length > 0)
            distance = getClosest(details.getOdometerStop() - details.getOdometerStart(),
                    details.getDropOffMileage(),
                    getArguments().getDoubleArray("distance"));

        // The odometer text is already formatted and is joined onto the format string, adding no
        // placeholders of its own.
        String otherDet = String.format("En-route Distance: %d Kms <br />Total Distance <br />(GPS): %.2f " + (odometer.equals("") ? "" : odometer), details.getEnrouteDisatnce(), distance);
        userDetails.setText(Html.fromHtml(userDet));
        // The LED-style font asset is applied only to the trip figures, not to the user details.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "advanced_led_board-7.ttf");
        tripDetails.setTypeface(custom_font);
        tripDetails.setText(Html.fromHtml(otherDet));
    }

    @OnClick({R.id.summary_ok_btn, R.id.summary_done_btn, R.id.summary_print_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.summary_ok_btn) {
            Log.d(TAG, " onClick Ok");
            // Sends the trip record in the background. When the server takes it, the print and
            // done buttons appear and this button is hidden.
            new SendJobDetails(dispatchId).execute(details);
        } else if (view.getId() == R.id.summary_print_btn) {
            Log.d(TAG, " onClick Print");
            print();
            // The label changes as soon as print() returns. On the Bluetooth path the printing has
            // not finished at that point.
            print_txt.setText("Re-Print");
        } else if (view.getId() == R.id.summary_done_btn) {
            Log.d(TAG, " onClick done");
            bus.post(new Events.CloseActivity(Activity.RESULT_OK,
                    new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_DONE, dispatchId)));
        }
    }

    private void print() {
        // Takes the first stored driver login record for the receipt's header lines, so the list
        // must not be empty.
        DriverLoginDetails detail = DataRepository.getDriverLoginDetails(getActivity()).get(0);
        String oName = detail.getClientName();
        String address = detail.getClientAddress();
        String tel = detail.getClientTelephone().trim();
        String email = detail.getClientEmail();
        double waitCharge = data.getWaitingCharge();
        // The first 30 minutes of waiting are free
        if ((waitTime) * 60.0f > 30) {
            float chargedTime = (((waitTime) * 60.0f - 30)) / 60;
            waitCharge = (waitCharge * chargedTime);
        }
        else{
            waitCharge = 0.0;
        }
        // The distance charge uses the drop-off mileage, not the distance that init shows on
        // screen.
        double active = data.getPricing() * details.getDropOffMileage();
        printString =
                oName + "\n" +
                        address + "\n" +
                        tel + "\n" +
                        email + "\n" +
                        "Customer Name:  " + data.getPassengersName().trim() + "\n" +
                        "Organisation:  " + data.getOrganisationName().trim() + "\n" +
                        "Date:  " + formatDate(new Date()) + "\n" +
                        "-----------------------------" + "\n" +
                        "Pickup Point:  " + data.getPickUpPointName() + "\n" +
                        "DropOff Point:  " + data.getDropOffPointName() + "\n" +
                        "   ----------------------" + "\n" +
                        "Total Km:   " + details.getDropOffMileage() + "\n" +
                        "Distance Charge:  " + active + " (" + data.getPricing() + "/Km)   ----------------------" + "\n" +
                        "Total Waiting " + wait + "\n" +
                        "Waiting Time Charge:    \n   " + waitCharge + " (" + data.getWaitingCharge() + "/hr)   ----------------------" + "\n" +
                        "Total Charge:   " + (active + waitCharge) + " Ksh" + "\n" +
                        "Signature _____________________\n     Powered By\n" +
                        "Example Transport Services Ltd";

        Log.d(TAG, "printString: " + printString);
        // An empty saved printer address selects the built-in thermal printer. Any other value is
        // used as a Bluetooth device address.
        if (myAppClass.getPrefClass().getPrinter().getMac().equals(""))
            try {
                embeddedPrinter(printString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            // printString must already be set here, because the callback writes it as soon as this
            // connection succeeds.
            bluetoothService = new BluetoothService(printBluetoothCallBack, UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"), 101);
            bluetoothService.start(mBluetoothAdapter.getRemoteDevice(myAppClass.getPrefClass().getPrinter().getMac()));

        }
    }

    /**
     * Runs the built-in printer in a fixed order: start, reset, layout settings, queue the text,
     * print, clear, then feed paper. The finally block stops the printer whether or not a step
     * threw.
     */
    private void embeddedPrinter(String printString) {
        try {

            /*
             * Start printer service first
             */
            ThermalPrinter.start();

            /*
             * Reset printer
             */
            ThermalPrinter.reset();

            /*
             * Set paper alignment
             */
            ThermalPrinter.setAlgin(0);

            /*
             * Set left indent
             */
            ThermalPrinter.setLeftIndent(10);

            /*
             * Set line space
             */
            ThermalPrinter.setLineSpace(30);

            /*
             * Set font size
             */
            ThermalPrinter.setFontSize(2);

            /*
             * Set gray scale
             */
            ThermalPrinter.setGray(7);

            /*
             * Add string to printer queue
             */
            ThermalPrinter.addString(printString);

            /*
             * Start printing
             */
            ThermalPrinter.printString();

            /*
             * Clear printer buffer
             */
            ThermalPrinter.clearString();

            /*
             * Feed paper out
             */
            ThermalPrinter.walkPaper(100);

        } catch (Exception e) {
            e.printStackTrace();
            // Matching on the fully qualified name means a subclass of these exceptions gets the
            // generic message.
            String result = e.getClass().getName();
            // Printer faults are told apart by the exception's class name, logged and shown to the
            // user.
            if (result.equals("com.zenridex.tps550.api.printer.NoPaperException")) {
                Log.d(TAG, "NoPaperException");
                Snackbar.make(print, "No paper in the printer", Snackbar.LENGTH_LONG).show();
            } else if (result.equals("com.zenridex.tps550.api.printer.OverHeatException")) {
                Log.d(TAG, "OVERHEAT");
                Snackbar.make(print, "The printer is too hot", Snackbar.LENGTH_LONG).show();
            } else {
                Log.d(TAG, "PRINTERR");
                Snackbar.make(print, "Printing failed", Snackbar.LENGTH_LONG).show();
            }
        } finally {
            ThermalPrinter.stop();
        }
    }

    /**
     * Picks the candidate nearest od, starting from distance itself, e.g. od 10, distance 8,
     * dist {9, 12} gives 9.
     */
    private double getClosest(double od, double distance, double[] dist) {
        double diff = Math.abs(od - distance);
        for (double val : dist) {
            // The strict less-than keeps the earlier value on a tie. For example, od 10, distance
            // 8 and dist {12} return 8.
            if (Math.abs(od - val) < diff) {
                diff = Math.abs(od - val);
                distance = val;
            }
        }
        return distance;
    }

    /**
     * The dispatchId here is the fragment's, from its arguments.
     */
    class SendJobDetails extends AsyncTask<TripDetails, Void, ResponseBase> {
        int dispatchId;

        public SendJobDetails(int dispatchId) {
            this.dispatchId = dispatchId;
        }

        @Override
        protected void onPreExecute() {
            // The loading view stays visible until onPostExecute, whether the send succeeds or
            // fails.
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected ResponseBase doInBackground(TripDetails... params) {
            ResponseBase r = null;
            try {
                // Any exception becomes a response with status false, and onPostExecute then leaves
                // the dispatch as it was.
                r = myAppClass.dropClientTrip(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                r = new ResponseBase();
                r.setStatus(false);
            }
            return r;
        }

        @Override
        protected void onPostExecute(ResponseBase s) {
            loading.setVisibility(View.GONE);
            Log.d(TAG, "Dispatch ID: " + dispatchId);
            // On failure the send button stays visible so the user can retry, and print and done
            // stay hidden.
            if (!s.isStatus()) {
                Snackbar.make(sendSum, "Trip not sent. Please try again", Snackbar.LENGTH_LONG).show();
                return;
            }
            // This local data is the dispatch record and shadows the fragment's data field, which
            // holds the extras.
            final DispatchedData data = DataRepository.getDispatchData(getActivity(), dispatchId);
            if (data != null) {
                // Marks the dispatch DONE and saves it through a one-item list.
                data.setDisplayStatus(DisplayStatus.DONE.state);
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(data);
                }});
            }
            // Only a successful send reveals print and done and hides the send button, so printing
            // cannot start before the server has the trip.
            print.setVisibility(View.VISIBLE);
            done.setVisibility(View.VISIBLE);
            sendSum.setVisibility(View.GONE);
        }
    }
}
