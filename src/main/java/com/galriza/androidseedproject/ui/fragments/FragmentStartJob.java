/*
 * Runs one dispatch job on screen, from start through waits and client on-board to drop-off. It
 * loads the job by the "detailsId" argument and reports START at once. It then reports each later
 * step as the driver taps, sending it through AsyncTask subclasses. Location events from the bus
 * move mLastLocation, refresh the distance readout, extend the drawn route and, while calcDistance
 * is on, add short steps to calculatedDist. A Timer posts to the main-thread Handler every ten
 * seconds to show elapsed time minus waitDuration: waits stop it and resume restarts it. The final
 * odometer confirmation sends DROP_CLIENT, whose completion saves the trip locally and posts
 * GoToSummary with calculatedDist.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.ResponseBase;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.googlehelper.Example;
import com.galriza.androidseedproject.helpers.LocationMapHelper;
import com.galriza.androidseedproject.helpers.StringUtils;
import com.galriza.androidseedproject.httpinterface.WebServiceAPI;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class FragmentStartJob extends BaseFragment {

    /**
     * Every id here must exist in R.layout.enroute_fragment, because binding treats each one as
     * required.
     */
    @Bind(R.id.waiting) FrameLayout waitingView;
    @Bind(R.id.first_waiting) FrameLayout firstWaitingView;
    @Bind(R.id.t_cutomer) TextView customer;
    @Bind(R.id.t_distance) TextView distance;
    @Bind(R.id.t_time) TextView time;
    @Bind(R.id.btn_ok)TextView btnCodeOk;
    @Bind(R.id.btn_ok_final)TextView btnCodeOkFinal;
    @Bind(R.id.map_view)MapView mapView;
    @Bind(R.id.on_board) SwitchCompat onBoard;
    @Bind(R.id.enter_code) LinearLayout enterCode;

    @Bind(R.id.enter_odometer) LinearLayout enterFinalOdometer;
    @Bind(R.id.code) EditText code;
    @Bind(R.id.odometer_reading) EditText odometer;
    @Bind(R.id.odometer_final_reading) EditText odometerFinal;
    @Bind(R.id.expand)ImageView expand;
    @Bind(R.id.collapse)ImageView collapse;
    @Bind(R.id.below_map)ScrollView belowMap;
    @Bind(R.id.btns)LinearLayout btns;

    private static final String TAG = "_FragmentAcceptDecline";
    /**
     * Most recent fix. init seeds it from the saved preference location, and every LocationChanged
     * event replaces it. The on-board, wait and drop-off reports all take their position from it.
     */
    Location mLastLocation;
    /**
     * startLatLng and onBoardLatLng are set in init, and onBoardLatLng again on boarding.
     * stopLatLng is set only in dropOff, which is also what makes the final odometer panel
     * visible, so the final confirmation always runs after it.
     */
    Location startLatLng, stopLatLng, onBoardLatLng;
    DispatchExtraData data;
    /**
     * Set by mapData only when the dispatch holds both coordinate strings. zoomToCenter fits the
     * camera to both only when both are non-null.
     */
    LatLng from,to;
    /**
     * Null until onMapReady runs, so map calls made before then land in the catch blocks around
     * them.
     */
    GoogleMap mapController;
    private ProgressDialog dialog;

    /**
     * Order matters here. Binding comes before any field access, and data is loaded before init
     * and the click handlers, which all read it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.enroute_fragment, container, false);
        ButterKnife.bind(this, v);
        data = DataRepository.getDispatchExtraData(getActivity(),getArguments().getInt("detailsId"));
        // Confirms the client on board. The start odometer must be present and numeric. When the
        // code is mandatory, it must equal the POB number ignoring case, so "ab12" matches "AB12".
        // Any failure shows a message and sends nothing.
        btnCodeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(odometer.getText().toString())){
                    odometer.setError("Odometer Reading is required.");
                    Snackbar.make(btnCodeOk, "Odometer Reading is required.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Text that is not a number, such as a lone ".", is refused with a message.
                final float oReading;
                try {
                    oReading = Float.parseFloat(odometer.getText().toString());
                } catch (NumberFormatException e) {
                    odometer.setError("Odometer Reading must be a number.");
                    Snackbar.make(btnCodeOk, "Odometer Reading must be a number.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                if(data.getIsCodeMandatory()){
                    if(StringUtils.isEmpty(code.getText().toString())){
                        Snackbar.make(btnCodeOk, "Code is required after boarding", Snackbar.LENGTH_LONG).show();
                        return;
                    }else if(!code.getText().toString().equalsIgnoreCase(data.getPOBNumber())){
                        Snackbar.make(btnCodeOk, "Entered Code does not match POB Number", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

                // The report is sent before the flags change. Clearing firstWait then routes every
                // later wait tap to waitJob, and calc(true) resumes summing location steps.
                sendClientOnBoard(oReading);
                firstWait = false;
                afterFirstWait = false;
                calc(true);
                try{zoomToCenter(mLastLocation);}catch(Exception ex){ex.printStackTrace();}
            }
        });

        // Closes the trip. It checks the final odometer reading, hides the keyboard, builds the
        // full trip record and sends DROP_CLIENT, which in turn saves locally and moves to the
        // summary.
        btnCodeOkFinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(StringUtils.isEmpty(odometerFinal.getText().toString())){
                    odometerFinal.setError("Odometer Reading is required.");
                    Snackbar.make(btnCodeOkFinal, "Odometer Reading is required.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                try {
                    Float.parseFloat(odometerFinal.getText().toString());
                } catch (NumberFormatException e) {
                    odometerFinal.setError("Odometer Reading must be a number.");
                    Snackbar.make(btnCodeOkFinal, "Odometer Reading must be a number.", Snackbar.LENGTH_LONG).show();
                    return;
                }
                // A stop reading below the start reading is refused. Equal readings, such as 1200
                // and 1200, pass.
                if(Float.parseFloat(odometer.getText().toString())>Float.parseFloat(odometerFinal.getText().toString())){
                    Snackbar.make(btnCodeOkFinal, "Odometer Entry. Stop must be greater than Start Reading!", Snackbar.LENGTH_LONG).show();
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY | InputMethodManager.HIDE_NOT_ALWAYS);

                float oReading = Float.parseFloat(odometerFinal.getText().toString());
                float startOReading = Float.parseFloat(odometer.getText().toString());

                TripDetails tripDetails = new TripDetails();
                tripDetails.setDispatchId(data.getDispatchId());
                tripDetails.setFrom(String.format("%f,%f", mLastLocation.getLatitude(), mLastLocation.getLongitude()));
                tripDetails.setDriverUserId(myAppClass.getPrefClass().getPhoneConfig().getUserId());
                tripDetails.setStartTime(startTime);
                // distanceTo gives metres in a straight line, so dividing by 1000 yields km. For
                // 2500 m, the distance is sent as 2.5, while the drop-off mileage below is cast to
                // int and sent as 2.
                tripDetails.setDisatnce((double) (startLatLng.distanceTo(stopLatLng)/1000));
                tripDetails.setClientOnBoardPosition(String.format("%f,%f", onBoardLatLng.getLatitude(), onBoardLatLng.getLongitude()));
                tripDetails.setClientOnBoardTime(onBoardTime);
                tripDetails.setDropOffMileage((int) (startLatLng.distanceTo(stopLatLng) / 1000));
                tripDetails.setDropOffPosition(String.format("%f,%f", stopLatLng.getLatitude(), stopLatLng.getLongitude()));
                tripDetails.setDropOffTime(stopTime);
                tripDetails.setOdometerStop((double) oReading);
                tripDetails.setOdometerStart((double) startOReading);
                tripDetails.setStartTime(startTime);
                // The enroute distance runs from start to the on-board position, truncated to
                // whole km the same way.
                tripDetails.setEnrouteDisatnce((int) (startLatLng.distanceTo(onBoardLatLng) / 1000));
                new SendTripDetails(data.getDispatchId(), SendTripDetails.DROP_CLIENT).execute(tripDetails);
            }
        });

        // Only checking the switch acts: it swaps the switch and the first-waiting panel for the
        // code entry. Unchecking it changes nothing.
        onBoard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    afterFirstWait = true;firstWait = false;
                    firstWaitingView.setVisibility(View.GONE);
                    enterCode.setVisibility(View.VISIBLE);
                    onBoard.setVisibility(View.GONE);
                }
            }
        });
        // Both readouts use a typeface loaded from the app's assets. Only distance and time change
        // font; the customer text keeps the default.
        Typeface ledBoard = Typeface.createFromAsset(getActivity().getAssets(), "advanced_led_board-7.ttf");
        distance.setTypeface(ledBoard);
        time.setTypeface(ledBoard);
        // init must run before initMaps because it sets mLastLocation and startLatLng. mapData
        // reads these later, once the map is ready.
        init();
        initMaps(savedInstanceState);

        // Expand hides the details and buttons so the map fills the screen. Collapse below
        // restores them, and each button shows the other.
        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                belowMap.setVisibility(View.GONE);
                btns.setVisibility(View.GONE);
                expand.setVisibility(View.GONE);
                collapse.setVisibility(View.VISIBLE);
            }
        });

        collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                belowMap.setVisibility(View.VISIBLE);
                btns.setVisibility(View.VISIBLE);
                expand.setVisibility(View.VISIBLE);
                collapse.setVisibility(View.GONE);
            }
        });
        return v;
    }

    /**
     * Distance in km and duration in ms from start to boarding, both set in sendClientOnBoard.
     */
    float enrouteDistance;
    long enrouteDuration;

    private void sendClientOnBoard(float odometerReading){
        stoptimertask();
        startTimer();

        onBoard.setTextColor(getActivity().getResources().getColor(R.color.green));
        onBoardTime = new Date();
        enrouteDuration = onBoardTime.getTime() - startTime.getTime();
        onBoardLatLng = mLastLocation;
        enrouteDistance = startLatLng.distanceTo(onBoardLatLng)/1000;

        TripDetails tripDetails = new TripDetails();
        tripDetails.setDispatchId(data.getDispatchId());
        // The start time in this request is the boarding time, not the job's startTime.
        tripDetails.setStartTime(onBoardTime);
        tripDetails.setEnrouteDisatnce((int) enrouteDistance);
        tripDetails.setDisatnce((double) enrouteDistance);
        tripDetails.setDriverUserId(myAppClass.getPrefClass().getPhoneConfig().getUserId());
        tripDetails.setFrom(String.format("%f,%f", onBoardLatLng.getLatitude(), onBoardLatLng.getLongitude()));
        tripDetails.setClientOnBoardPosition(String.format("%f,%f", onBoardLatLng.getLatitude(), onBoardLatLng.getLongitude()));
        tripDetails.setClientOnBoardTime(onBoardTime);
        tripDetails.setOdometerStart((double) odometerReading);
        new SendTripDetails(data.getDispatchId(), SendTripDetails.ON_BOARD).execute(tripDetails);
        // Hiding the code entry lets onLocationChanged go back to moving the camera and drawing
        // the route, which it skips while this panel is visible.
        enterCode.setVisibility(View.GONE);
    }

    /**
     * Falls back to the saved location when no fix has come in yet. With dispatch data present, it
     * fills the header texts and sets every trip time to now. It sets start and on-board positions
     * to the same fix and sends START with distance 0. The timer starts whether or not data is
     * present.
     */
    private void init(){
        if(mLastLocation == null){
            mLastLocation = myAppClass.getPrefClass().getLocation();
            Log.d(TAG, "onConnected (mLastLocation == null");
        }
        if(data != null){
            // The header joins organisation, passenger, pickup and drop-off names with HTML line
            // breaks. fromHtml renders them as separate lines.
            customer.setText(Html.fromHtml(data.getOrganisationName()
                    +"<br />"+ data.getPassengersName() +"<br />From: "+ data.getPickUpPointName()
                    +"<br />To: "+ data.getDropOffPointName()));
            distance.setText("O.000 Kms");
            time.setText("Time: 0:00 hr");
            //Waiting for client onboard already occurred here by default
            stopWait = startWait = startTime = onBoardTime = new Date();
            // startLatLng and onBoardLatLng point to the same Location object. Later code replaces
            // these references rather than changing the object.
            startLatLng = onBoardLatLng = mLastLocation;
            TripDetails tripDetails = new TripDetails();
            tripDetails.setDispatchId(data.getDispatchId());
            tripDetails.setFrom(String.format("%f,%f", startLatLng.getLatitude(), startLatLng.getLongitude()));
            tripDetails.setStartTime(startTime);
            tripDetails.setDriverUserId(myAppClass.getPrefClass().getPhoneConfig().getUserId());
            tripDetails.setDisatnce(0.0);
            new SendTripDetails(data.getDispatchId(), SendTripDetails.START).execute(tripDetails);
        }
        startTimer();
    }

    /**
     * Must be called from onCreateView with the fragment's saved state, because the MapView
     * lifecycle forwarding below assumes onCreate has already reached it.
     */
    private void initMaps(Bundle savedInstanceState){
        // *** IMPORTANT ***
        // MapView requires that the Bundle you pass contain _ONLY_ MapView SDK
        // objects or sub-Bundles.
        mapView.onCreate(savedInstanceState);

        // Gets to GoogleMap from the MapView and does initialization stuff
        mapView.getMapAsync(new OnMapReadyCallback() {
            // Runs when the map is ready. It stores the controller first, because mapData and
            // zoomToCenter use mapController directly.
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mapController = googleMap;
                mapController.setMyLocationEnabled(true);
                mapController.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                // Needs to call MapsInitializer before doing any CameraUpdateFactory call
                try {
                    // Must run before any CameraUpdateFactory call, and mapData() below makes such
                    // calls through zoomToCenter.
                    MapsInitializer.initialize(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called only from here, so markers and the directions request always find a ready
                // map.
                mapData();
            }
        });
        mapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "mapView clicked");
            }
        });

    }

    //Adds the pickup and drop-off markers and requests directions between them
    private void mapData(){
        // Each endpoint string is "lat,lng": the text before the first comma is the latitude and
        // the rest is the longitude, each trimmed. For example, "51.5, -0.12" gives 51.5 and
        // -0.12. A missing endpoint skips its marker and turns route off.
        double fromLat = 0.0,fromLng = 0.0,toLat  = 0.0,toLng  = 0.0;
        boolean route = true;
        if(!StringUtils.isEmpty(data.getFrom())){
            fromLat = Double.parseDouble(data.getFrom().substring(0, data.getFrom().indexOf(',')).trim());
            fromLng = Double.parseDouble(data.getFrom().substring(data.getFrom().indexOf(',')+ 1).trim());
            //Add  marker start
            from = new LatLng(fromLat, fromLng);
            mapController.addMarker(new MarkerOptions().position(from).title(data.getPickUpPointName())
                    .snippet(data.getSpecialInstructions())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        }else{route = false;}

        if(!StringUtils.isEmpty(data.getTo())){
            toLat = Double.parseDouble(data.getTo().substring(0, data.getTo().indexOf(',')).trim());
            toLng = Double.parseDouble(data.getTo().substring(data.getTo().indexOf(',') + 1).trim());
            //Add marker end
            to = new LatLng(toLat,toLng);
            String snippet = data.getOrganisationName() + "\n" + data.getPassengersName() + "\n" + data.getTelephone1();
            mapController.addMarker(new MarkerOptions().position(to).title(data.getDropOffPointName())
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
        }else { route = false;}

        try{zoomToCenter(mLastLocation);}catch(Exception ex){ex.printStackTrace();}

        // Directions are requested only when both endpoints were parsed, so the zero defaults are
        // never sent.
        if(route)new GetDirection().execute(new LatLng(fromLat,fromLng),new LatLng(toLat,toLng));
    }

    //Showing everything on screen on the map
    private void zoomToCenter(Location location){
        // Catches every exception, so a missing map or location only prints a trace. With both
        // endpoints known, it fits a bounds box around them, plus the current fix when its
        // longitude is non-zero. Otherwise it centres on the fix at zoom level DEFAULT_ZOOM.
        Log.d(TAG,"zoomToCenter location == null: "+(location == null));
        try{

            // Returns early only when the map is not ready while the code entry is showing. A null
            // map in any other state fails further down and is caught.
            if(mapController == null && enterCode.getVisibility() == View.VISIBLE)return;
            LatLng latLng = null;
            try {
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                Log.d(TAG,"zoomToCenter Latitude: "+location.getLatitude()+"Longitude: "+location.getLongitude());
            }catch (Exception e){
                e.printStackTrace();
            }
            if(from != null && to != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(from);
                builder.include(to);
                if(latLng!= null && latLng.longitude !=0.0)builder.include(latLng);
                // In newLatLngBounds, the second argument is padding in pixels, so here
                // DEFAULT_ZOOM keeps the markers 16 px inside the map edges.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), DEFAULT_ZOOM);
                mapController.animateCamera(cu);
            }else{
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(DEFAULT_ZOOM);

                mapController.moveCamera(center);
                mapController.animateCamera(zoom);
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /**
     * Used for displaying either Start, Waiting, or OnBoard client time on the screen
     */
    Timer timer;
    /**
     * Remade on each startTimer call, so it always belongs to the current Timer.
     */
    TimerTask timerTask;
    /**
     * Used as a zoom level when centring on one point and as edge padding when fitting bounds.
     */
    private static final int DEFAULT_ZOOM = 16;
    /**
     * Bound to the looper of the thread that constructs the fragment. The Timer thread posts
     * through it so that time.setText runs on that thread.
     */
    final Handler handler = new Handler();
    /**
     * The first tick comes after 5 s, then one every 10 s. Each call makes a new Timer, so the old
     * one must be stopped first, as sendClientOnBoard and resumeJob ensure.
     */
    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 5000, 10000);
    }

    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        Date now = new Date();
                        // Elapsed time excludes all finished waits. With startTime 10:00:00, now
                        // 11:07:30 and waitDuration 5 minutes, diff is 3750000 ms. That gives
                        // minutes 62 % 60 = 2 and hours 1, shown as "Time: 01:02 hrs". Hours wrap
                        // back to 0 at 24.
                        long diff = now.getTime() - startTime.getTime() - waitDuration;
                        String timeRemainingMins = ""+(int)((diff/(1000*60))%60);
                        String timeRemainingHrs = ""+(int)((diff/(1000*60*60))%24);
                        time.setText(String.format("Time: %s:%s hrs",
                                timeRemainingHrs.length()<2?"0"+timeRemainingHrs:timeRemainingHrs,
                                timeRemainingMins.length()<2?"0"+timeRemainingMins:timeRemainingMins));
                    }
                });
            }
        };
    }

    /**
     * Both wait flags start true, so the first wait tap calls firstWait(). Both on-board paths
     * clear firstWait, sending later wait taps to waitJob. first_wait_cancel leaves the flags
     * alone, so the next wait tap shows the first-waiting panel again. calcDistance starts off
     * until calc(true).
     */
    boolean firstWait = true, afterFirstWait = true,calcDistance = false;//Ensures only one first wait is triggered
    /**
     * Sum in km of the accepted location steps. It is the only path-based distance, and it goes to
     * the summary screen.
     */
    double calculatedDist = 0.0;
    double speed = 0.0;
    /**
     * Each fix first replaces startLatLng when its longitude is 0. It then measures the step from
     * the previous fix before overwriting mLastLocation, and refreshes the distance text.
     */
    @Subscribe
    public void onLocationChanged(Events.LocationChanged locationChanged){
        Log.d(TAG, "startLatLng lat: " + startLatLng.getLatitude() + " long: " + startLatLng.getLongitude()+ " calcDistance: " + calcDistance);
        Log.d(TAG, "onLocationChanged lat: " + locationChanged.getLocation().getLatitude() + " long: " + locationChanged.getLocation().getLongitude()
        +" accuracy: "+locationChanged.getLocation().getAccuracy() + " speed: " + locationChanged.getLocation().getSpeed() + " Bearing: " + locationChanged.getLocation().getBearing());
        // A longitude of exactly 0 is taken as an unset start point and replaced by the first fix.
        if(startLatLng.getLongitude() == 0.0)startLatLng = locationChanged.getLocation();

        // Steps are summed only while calcDistance is on. Fixes with a reported speed of 0 are not
        // summed; fixes with no speed value are. The position below moves on every fix.
        if(calcDistance && (!locationChanged.getLocation().hasSpeed() || locationChanged.getLocation().getSpeed() > 0.0)) {
            synchronized ("calculatedDist"){
                double dist = locationChanged.getLocation().distanceTo(mLastLocation);
                Log.d(TAG, "dist meters: " +dist+ " calculatedDist: " + calculatedDist);
                // Only steps under 60 m count. A 40 m step adds 0.04 km, while a 75 m jump between
                // fixes adds nothing.
                if(dist < 60){calculatedDist= calculatedDist + dist / 1000;//Aggregate calculated distance
                    Log.d(TAG, "calculatedDist Kms: " + calculatedDist);
                }
            }
        }

        mLastLocation = locationChanged.getLocation();
        //Distance travelled
        float dist = startLatLng.distanceTo(locationChanged.getLocation()) / 1000;
        // This readout shows the straight line from the start, not calculatedDist, so it can drop
        // when the vehicle turns back.
        distance.setText(String.format("%.2f kms", dist));
        // Camera moves and route drawing pause while the code entry is showing.
        if (mLastLocation != null && enterCode.getVisibility() != View.VISIBLE) {
            zoomToCenter(mLastLocation);
            LatLng mapPoint = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            // routePoints keeps every fix, and each event adds a new polyline with all points so
            // far. onLowMemory is the only place the list is cut back.
            routePoints.add(mapPoint);
            PolylineOptions line = new PolylineOptions();
            Polyline route = mapController.addPolyline(line);
            route.setPoints(routePoints);
        }
    }

    /**
     * startWait and stopWait mark the latest wait, and waitDuration is the running total of all
     * waits in ms. jobDuration is set in dropOff.
     */
    Date startWait,stopWait,startTime,stopTime,onBoardTime;
    long jobDuration,waitDuration;
    /**
     * Handles the six clickable views. Every case first turns distance summing on or off with
     * calc, then moves the screen to the matching step.
     */
    @OnClick({R.id.drop_off_btn,R.id.resume_btn,R.id.wait_btn,R.id.drop_off,
        R.id.first_wait_onboard,R.id.first_wait_cancel})
    public void onClick(View v){
        // With location services off, it shows a dialog and ignores the tap, so no trip step
        // changes.
        if (!LocationMapHelper.isLocationEnabled(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle("Information")
                    .setMessage("Network unavailable. Please check your internet connection")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
            return;
        }
        switch (v.getId()){
            case R.id.wait_btn:
                calc(false);
                if(firstWait && afterFirstWait)firstWait();//First wait only - ensures triggering firstWait only once
                else waitJob();
                break;
            case R.id.drop_off:calc(false);dropOff();break;
            // Resume turns summing back on; wait and both drop-off buttons turn it off.
            case R.id.resume_btn:calc(true);resumeJob(); break;
            case R.id.drop_off_btn:calc(false);dropOff();break;

            // Does the same as checking the on-board switch, and also starts summing distance
            // before the code is entered.
            case R.id.first_wait_onboard:
                calc(true);
                onBoard.setVisibility(View.GONE);firstWaitingView.setVisibility(View.GONE);
                afterFirstWait = true;firstWait = false;
                enterCode.setVisibility(View.VISIBLE);
                break;
            case R.id.first_wait_cancel:calc(false);onBoard.setVisibility(View.VISIBLE);firstWaitingView.setVisibility(View.GONE);break;
        }
    }

    List<LatLng> routePoints = new ArrayList<>();
    /**
     * The only writer of calcDistance, which onLocationChanged reads to decide whether a step is
     * summed.
     */
    private void calc(boolean calc){
        synchronized ("calc"){
            calcDistance = calc;
        }
    }
    /**
     * Shows the first-waiting panel and reports the straight-line distance so far through
     * SendWaitingCustomer. Unlike waitJob, it leaves the timer running and records no wait start.
     */
    private void firstWait(){
        firstWaitingView.setVisibility(View.VISIBLE);

        // In kilometres, as the other trip requests send it.
        double distanc =  startLatLng.distanceTo(mLastLocation) / 1000;

        TripDetails tripDetails = new TripDetails();
        tripDetails.setDispatchId(data.getDispatchId());
        tripDetails.setDriverUserId(myAppClass.getPrefClass().getPhoneConfig().getUserId());
        tripDetails.setStartTime(startTime);
        tripDetails.setFrom(String.format("%f,%f", mLastLocation.getLatitude(), mLastLocation.getLongitude()));
        tripDetails.setDisatnce(distanc);
        new SendWaitingCustomer().execute(tripDetails);
    }

    /**
     * Stops the timer and records stop time and position. jobDuration is the time since start
     * minus all waits: 10:00 to 10:50 with 5 minutes of waits gives 2700000 ms. It then shows the
     * final odometer panel.
     */
    private void dropOff(){
        stoptimertask();
        stopLatLng = mLastLocation;
        stopTime = new Date();
        jobDuration = stopTime.getTime() - startTime.getTime() - waitDuration;
        enterFinalOdometer.setVisibility(View.VISIBLE);
    }

    /**
     * Stops the clock and stamps the wait start, so the time until resumeJob can be left out of
     * the totals.
     */
    private void waitJob(){
        waitingView.setVisibility(View.VISIBLE);
        stoptimertask();
        startWait = new Date();
    }

    /**
     * Hides the waiting panel, restarts the timer and adds this wait to the total. A wait from
     * 10:20 to 10:27 adds 420000 ms. It then reports the current straight-line distance through
     * SendWaiting.
     */
    private void resumeJob(){
        waitingView.setVisibility(View.GONE);
        startTimer();
        stopWait = new Date();
        // waitDuration is the running total of the waits, which the timer and jobDuration take off.
        waitDuration += stopWait.getTime() - startWait.getTime();

        double distanc =  startLatLng.distanceTo(mLastLocation) / 1000;

        TripDetails tripDetails = new TripDetails();
        tripDetails.setDispatchId(data.getDispatchId());
        tripDetails.setDriverUserId(myAppClass.getPrefClass().getPhoneConfig().getUserId());
        tripDetails.setStartTime(startTime);
        tripDetails.setFrom(String.format("%f,%f", mLastLocation.getLatitude(), mLastLocation.getLongitude()));
        tripDetails.setDisatnce(distanc);
        new SendWaiting().execute(tripDetails);
    }

    //стоп
    public void stoptimertask() {
        // Nulls the field after cancelling, so a second call finds nothing and does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * MapView needs each lifecycle call forwarded from its host. It gets them here around the
     * matching super calls.
     */
    @Override
    public void onResume() {
        mapView.onResume();
        // Either your Activity or Fragment should implememnt those activity lifecycle
        // methods as well. Otherwise you will run into issues.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stopping the timer here means no further ticks post updates to the views of a destroyed
        // fragment.
        super.onDestroy();
        stoptimertask();
        mapView.onDestroy();
    }

    /**
     * Cuts the route to its first, middle and last points. For 9 points that keeps indices 0, 4
     * and 8. With an empty list, get(0) throws and the catch keeps the list as it was.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try{
            int s = routePoints.size();
            LatLng start = routePoints.get(0);
            LatLng random = routePoints.get(s/2);
            LatLng end = routePoints.get(s -1);

            routePoints = new ArrayList<>();
            routePoints.add(start);
            routePoints.add(random);
            routePoints.add(end);
        }catch (Exception ex){ex.printStackTrace();}
        mapView.onLowMemory();
    }

    /**
     * The way the detailsId argument is supplied, which onCreateView reads back through
     * getArguments().getInt.
     */
    public static Fragment newInstance(int detailsId){
        Fragment f = new FragmentStartJob();
        Bundle b = new Bundle();
        b.putInt("detailsId", detailsId);
        f.setArguments(b);
        return f;
    }

    /**
     * One class for the four trip reports: the type given to the constructor picks which
     * myAppClass call doInBackground makes.
     */
    class SendTripDetails extends AsyncTask<TripDetails, Void, ResponseBase>{
        public static final int START = 0, WAITING_CUSTOMER = 1, ON_BOARD = 2, DROP_CLIENT = 3;
        int dispatchId,type;
        TripDetails tripDetails;
        public SendTripDetails(int dispatchId, int type){
            this.dispatchId = dispatchId;
            this.type = type;
        }
        /**
         * Only a drop-off shows a progress dialog. It can be cancelled, and onPostExecute
         * dismisses it if it is still showing.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(type == DROP_CLIENT){
                dialog = new ProgressDialog(getActivity());
                dialog.setMessage("Closing Dispatch. Please Wait");
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                dialog.show();
            }
        }

        @Override
        protected ResponseBase doInBackground(TripDetails... params) {
            // Kept in a field so that onPostExecute can hand the same record to SaveJobDetails.
            tripDetails = params[0];
            ResponseBase r = new ResponseBase();
            try{
                switch (type){
                    case START: r = myAppClass.startTrip(tripDetails);break;
                    case WAITING_CUSTOMER: r = myAppClass.waitingCustomer(tripDetails);break;
                    case ON_BOARD: r = myAppClass.clientBoardTrip(tripDetails);break;
                    case DROP_CLIENT: r = myAppClass.dropClientTrip(tripDetails);break;
                }
            }catch (Exception e){e.printStackTrace();r.setStatus(false);}
            return r;
        }

        @Override
        protected void onPostExecute(ResponseBase s) {
            Log.d(TAG, "type: " + type + s.isStatus() + " msg: " + s.getMessage());
            // Only drop-off continues after the reply, and it saves locally whether the server
            // status was true or false.
            if(type == DROP_CLIENT) {
                new SaveJobDetails(data.getDispatchId()).execute(tripDetails);//Saves the trip locally, then moves on to the summary
                if(dialog != null && dialog.isShowing())dialog.dismiss();//Dismiss Dialog!!
            }
        }
    }

    /**
     * Stores the finished trip through DataRepository and keeps the returned id. On the main
     * thread, it posts GoToSummary with that id, the dispatch id and a one-element array holding
     * calculatedDist. The returned status is always false and is not read.
     */
    class SaveJobDetails extends AsyncTask<TripDetails, Void, ResponseBase>{
        long id;
        int dispatchId;
        public SaveJobDetails (int dispatchId){
            this.dispatchId = dispatchId;
        }
        @Override
        protected ResponseBase doInBackground(TripDetails... params) {
            id = DataRepository.insertOrUpdateTripDetails(getActivity(),params[0]);
            ResponseBase r = new ResponseBase();
            r.setStatus(false);
            return r;
        }

        @Override
        protected void onPostExecute(ResponseBase s) {
            bus.post(new Events.GoToSummary(id,dispatchId, new double[]{calculatedDist}));
        }
    }
    /**
     * Sends the first-wait report. No onPostExecute is defined, so the reply, or null after an
     * exception, is not read.
     */
    class SendWaitingCustomer extends AsyncTask<TripDetails, Void, ResponseBase>{

        @Override
        protected ResponseBase doInBackground(TripDetails... params) {
            ResponseBase r = null;
            try{
                r = myAppClass.waitingCustomer(params[0]);
            }catch (Exception e){e.printStackTrace();}
            return r;
        }
    }

    /**
     * Reports a resume after a wait through waitingActiveTransfer. As with SendWaitingCustomer,
     * the reply is not read.
     */
    class SendWaiting extends AsyncTask<TripDetails, Void, ResponseBase>{

        @Override
        protected ResponseBase doInBackground(TripDetails... params) {
            ResponseBase r = null;
            try{
                r = myAppClass.waitingActiveTransfer(params[0]);
            }catch (Exception e){e.printStackTrace();}
            return r;
        }
    }

    /**
     * Asks the Maps web API for the trip between pickup and drop-off. The Retrofit client is built
     * in the constructor on the calling thread, and doInBackground makes the request.
     */
    class GetDirection extends AsyncTask<LatLng, Void, Example> {

        WebServiceAPI webServiceAPI;
        public GetDirection(){
            Gson g = new Gson();
            // Request URLs carry the API key, so they are not logged
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint("https://maps.googleapis.com/maps/api")
                    .setConverter(new GsonConverter(g))
                    .setLogLevel(RestAdapter.LogLevel.NONE).build();
            webServiceAPI = restAdapter.create(WebServiceAPI.class);
        }

        @Override
        protected Example doInBackground(LatLng... params) {
            // Joins each point as "lat,lng" from the doubles' default text, for example
            // "51.5,-0.12".
            String origin = params[0].latitude +","+params[0].longitude;
            String dest = params[1].latitude +","+params[1].longitude;
            Example distance;
            try{
                // Requests results in "en-GB" with the key from R.string.distance_matrix_key. Any
                // exception leaves an empty Example as the result.
                distance = webServiceAPI.getDistance(origin,dest,"en-GB",
                        getActivity().getString(R.string.distance_matrix_key));
            }catch (Exception ex){
                ex.printStackTrace();
                distance = new Example();
            }
            return distance;
        }

        @Override
        protected void onPostExecute(Example s) {
            // The result is only written to the log: nothing on the map or in the trip record uses
            // it.
            Log.d(TAG, "onPostExecute: resp: " + s.toString());
        }
    }
}
