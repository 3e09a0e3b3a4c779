/*
 * Drives the driver login screen: the entered name and password, plus a stored push token, are
 * sent through a background Login task. A successful answer is saved to preferences and the local
 * database, and then LoginDone is posted on the event bus. Whether LoginDone follows at once or
 * waits depends on the stored dispatch data and the vehicle id; a missing dispatch list is fetched
 * by vehicle and arrives later through the bus subscriber, which merges it into storage. Failures
 * reach the user as Snackbars, either posted as Error events to onError or shown directly. A print
 * button sends a fixed receipt template to an attached thermal printer.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListRequest;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListResponse;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginRequest;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginResponse;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.StringUtils;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.squareup.otto.Subscribe;
import com.zenridex.tps550.api.printer.ThermalPrinter;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class LoginFragment extends BaseFragment {
    private static final String TAG = "LoginFragment";
    @Bind(R.id.input_username)
    EditText username;
    @Bind(R.id.input_password)
    EditText password;
    @Bind(R.id.gcm_token)
    TextView gcmToken;
    @Bind(R.id.loading)
    TextView loading;
    /**
     * Holds the id returned when saveLoginDetails requests the dispatch list.
     */
    private long requestId;

    /**
     * Read only in onCreateView and sent with every login request, so a token stored later is not
     * picked up until the view is recreated.
     */
    String token;


    public static Fragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding must come before the gcmToken use below, since the bound fields stay null until
        // this call fills them.
        ButterKnife.bind(this, v);
        token = myAppClass.getPrefClass().getPhoneConfig().getToken();
        // Shows only whether registration has finished, never the token itself.
        String tokenStatus = myAppClass.getPrefClass().getPhoneConfig().isRegistered() ? "Token Received" : "Waiting for Token";
        gcmToken.setText(tokenStatus);
        return v;
    }

    @Override
    public void onResume() {
       super.onResume();
        myAppClass.getPrefClass().setIsLoggedOut(true);
        // LoginDone is posted at once, so the form is passed over, whenever the stored config's
        // hasLoggedOut() returns false.
        if(!myAppClass.getPrefClass().getPhoneConfig().hasLoggedOut()){
            bus.post(new Events.LoginDone());
        }
        // Restores the last stored username on every resume.
        username.setText(myAppClass.getPrefClass().getPhoneConfig().getUsername());
        // The example entries fill only fields that are still empty.
        if (StringUtils.isEmpty(username.getText().toString())) username.setText("254700000000");
        if (StringUtils.isEmpty(password.getText().toString())) password.setText( "YOUR_PASSWORD");

    }


    @OnClick({R.id.btn_login,R.id.btn_print})
    public void onClick(View view) {
        // Both buttons share this handler, so the view id picks the action.
        if (view.getId() == R.id.btn_login) {
            // The checks run in order and stop at the first empty field, so a form with both
            // fields empty marks only the username.
            if (StringUtils.isEmpty(username.getText().toString())) {
                username.setError("UserName cannot be null");
            } else if (StringUtils.isEmpty(password.getText().toString())) {
                password.setError("Password cannot be null");
            } else {
                // The task runs the network call off the main thread; its outcome comes back
                // through onPostExecute or as an Error event on the bus.
                new Login().execute(new LoginRequest(username.getText().toString(),
                        password.getText().toString(), token));
            }
        }else if (view.getId() == R.id.btn_print) {
            // A fixed receipt layout holding labels only; no trip values are filled in.
            String printText = "Customer Name\n" +
                    "     Organisation\n" +
                    "     Date\n\n" +
                    "     Pickup Point       DropOff Point\n\n"+
                    "     Total KMs\n\n"+
                    "     Total Waiting time\n\n\n"+
                    "     Signature -------------------------";
            embeddedPrinter(printText);
        }
    }

    private void embeddedPrinter(String printText) {
        // The calls run in this order: start and reset the printer, set the format, buffer the
        // text with addString, send it with printString, clear the buffer, then feed 100 units of
        // paper.
        try {
            ThermalPrinter.start();
            ThermalPrinter.reset();
            ThermalPrinter.setAlgin(0);
            ThermalPrinter.setLeftIndent(25);
            ThermalPrinter.setLineSpace(50);
            ThermalPrinter.setFontSize(2);
            ThermalPrinter.setGray(4);
            ThermalPrinter.addString(printText);
            ThermalPrinter.printString();
            ThermalPrinter.clearString();
            ThermalPrinter.walkPaper(100);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception types are told apart by their fully qualified class names, so any
            // other name, a subclass included, falls into the generic branch.
            String strException = e.getClass().getName();
            if (strException.equals("com.zenridex.tps550.api.printer.NoPaperException")) {
                Log.d(TAG,"NoPaperException");
                Snackbar.make(gcmToken, "No paper in the printer", Snackbar.LENGTH_LONG).show();
            } else if (strException.equals("com.zenridex.tps550.api.printer.OverHeatException")) {
                Log.d(TAG,"OVERHEAT");
                Snackbar.make(gcmToken, "The printer is too hot", Snackbar.LENGTH_LONG).show();
            }else{
                Log.d(TAG,"PRINTERR");
                Snackbar.make(gcmToken, "Printing failed", Snackbar.LENGTH_LONG).show();

            }
        } finally {
            // Runs on success and failure alike, so the printer is stopped even after an
            // exception.
            ThermalPrinter.stop();
        }
    }


    /**
     * Shows the loading text first, runs the request on a worker thread, then handles the result
     * back on the main thread.
     */
    class Login extends AsyncTask<LoginRequest, Void, LoginResponse> {

        @Override
        protected void onPreExecute() {
            loading.setVisibility(View.VISIBLE);

        }

        @Override
        protected LoginResponse doInBackground(LoginRequest... params) {

            LoginResponse data = null;
            try {
                // A thrown exception leaves data null; onPostExecute then only hides the loading
                // text, and the Error event posted here supplies the message.
                data = myAppClass.login(params[0]);
            } catch (Exception e) {
                // Retrofit failures are mapped by kind: for example an HTTP 404 reply gives
                // "Server Error. Code 404", and a failed connection asks the user to check the
                // internet.
                if (e instanceof RetrofitError) {
                    if (((RetrofitError) e).getKind().equals(RetrofitError.Kind.NETWORK)) {
                        bus.post(new Error("Please Check you Internet connection"));
                    } else if (((RetrofitError) e).getKind().equals(RetrofitError.Kind.HTTP)) {
                        bus.post(new Error("Server Error. Code " + ((RetrofitError) e).getResponse().getStatus()));
                    } else if (((RetrofitError) e).getKind().equals(RetrofitError.Kind.CONVERSION)) {
                        bus.post(new Error("Server Error"));
                    } else {
                        bus.post(new Error("Error occurred. Please restart application"));
                    }
                } else {
                    // Any other exception passes its own message through unchanged, and that
                    // message may be null.
                    bus.post(new Error(e.getMessage()));
                }
                e.printStackTrace();
                data = null;
            }
            return data;
        }

        @Override
        protected void onPostExecute(LoginResponse loginResponse) {
            loading.setVisibility(View.GONE);
            // A null response means the error was already reported from doInBackground.
            if (loginResponse != null) {
                // Only an authenticated answer is saved; otherwise the server's auth message is
                // shown and the form is left as it is.
                if (loginResponse.isAuthenticated()) {
                    Snackbar.make(gcmToken, loginResponse.getAuthMessage(), Snackbar.LENGTH_LONG).show();
                    saveLoginDetails(loginResponse);
                } else {
                    loading.setVisibility(View.GONE);
                    Snackbar.make(gcmToken, loginResponse.getAuthMessage(), Snackbar.LENGTH_LONG).show();
                }

            }

        }
    }

    /**
     * Stores the credentials and ids in preferences and the driver and client details in one
     * DriverLoginDetails record. It then ends the login in one of three ways: LoginDone is posted
     * at once, after the user dismisses a notice, or after the dispatch list arrives.
     */
    private void saveLoginDetails(LoginResponse loginResponse) {
        //Save UserName and Password
        myAppClass.getPrefClass().setNamePassword(username.getText().toString(),
                password.getText().toString(), loginResponse.getDriverDetails().getDriverUserId(),
                loginResponse.getDriverDetails().getClientId(), loginResponse.getVehicleId()
                ,loginResponse.getClientDetail().getToleranceKms());
        //INsert all the user details
        DriverLoginDetails driverLoginDetails = new DriverLoginDetails();
        // Device fields come from the top level of the response, driver fields from
        // getDriverDetails() and client fields from getClientDetail().
        driverLoginDetails.setVehicleId(loginResponse.getVehicleId());
        driverLoginDetails.setDriverDeviceId(loginResponse.getDriverDeviceId());
        driverLoginDetails.setDevice_token(loginResponse.getDevice_token());
        driverLoginDetails.setDeviceId(loginResponse.getDeviceId());

        driverLoginDetails.setDriverNo(loginResponse.getDriverDetails().getDriverNo());
        driverLoginDetails.setEmail1(loginResponse.getDriverDetails().getEmail1());
        driverLoginDetails.setFirstName(loginResponse.getDriverDetails().getFirstName());
        driverLoginDetails.setIDNumber(loginResponse.getDriverDetails().getIDNumber());
        driverLoginDetails.setIsMale(loginResponse.getDriverDetails().isMale());
        driverLoginDetails.setLastName(loginResponse.getDriverDetails().getLastName());
        driverLoginDetails.setTelephone1(loginResponse.getDriverDetails().getTelephone1());
        driverLoginDetails.setUserId(loginResponse.getDriverDetails().getDriverUserId());
        driverLoginDetails.setDriverNo(loginResponse.getDriverDetails().getDriverNo());
        driverLoginDetails.setUsername(loginResponse.getUsername());
        driverLoginDetails.setClientId(loginResponse.getDriverDetails().getClientId());
        driverLoginDetails.setClientAddress(loginResponse.getClientDetail().getClientAddress());
        driverLoginDetails.setClientEmail(loginResponse.getClientDetail().getClientEmail());
        driverLoginDetails.setClientName(loginResponse.getClientDetail().getClientName());
        driverLoginDetails.setClientTelephone(loginResponse.getClientDetail().getClientTelephone());
        driverLoginDetails.setToleranceKm(loginResponse.getClientDetail().getToleranceKms());
        //Insert Driver Details
        DataRepository.insertUpdateDriverLoginDetails(getActivity(), driverLoginDetails);

        //Check if dispatched data is already stored
        List<DispatchedData> datas = DataRepository.getDispatchedData(getActivity());
        // Dispatches already stored locally mean the list need not be fetched, so the login ends
        // at once.
        if (datas != null && datas.size() > 0) {
            //Has data
            loading.setVisibility(View.GONE);
           bus.post(new Events.LoginDone());
            password.setText("");
        } else {
          // Without a vehicle id the list cannot be requested, so an indefinite Snackbar waits and
          // LoginDone is posted only when the user taps Dismiss.
          if(myAppClass.getPrefClass().getPhoneConfig().getVehicleId().equals("")) {
              final Snackbar snackBar = Snackbar.make(loading, "You are not assigned to a vehicle", Snackbar.LENGTH_INDEFINITE);
              snackBar.setAction("Dismiss", new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      snackBar.dismiss();
                      bus.post(new Events.LoginDone());
                  }
              });
              snackBar.show();
          }else{
              // The anonymous subclass sets the vehicle id in its initializer while the request is
              // being constructed.
              DriverDispatchListRequest dispatchListRequest = new DriverDispatchListRequest() {{
                  setVehicleId(myAppClass.getPrefClass().getPhoneConfig().getVehicleId());
              }};
              // The answer is delivered through the bus to onDriverDispatchListResponse, and the
              // loading text stays visible until then.
              requestId = myAppClass.getDispatchListByVehicle(dispatchListRequest, bus);

          }
        }



    }

    /**
     * Merges the fetched dispatch list into local storage one entry at a time, matching on
     * dispatch id, then clears the password and ends the login.
     */
    @Subscribe
    public void onDriverDispatchListResponse(DriverDispatchListResponse response) {

        Log.d(TAG, "onDriverDispatchListResponse DispatchedData size: " + response.getData().size());
        for (final DispatchedData resp : response.getData()) {
            final DispatchedData data = DataRepository.getDispatchData(getActivity(), resp.getDispatchId());
            // New dispatches start with status false and the SCHEDULE display state. Existing ones
            // take only the status, amount, driver name and vehicle code from the server, so other
            // stored fields, such as the display state, are kept. For example, three fetched
            // entries of which one is already stored give two inserts and one update.
            if (data == null) {
                // Entity does not currently exist; insert it.
                resp.setStatus(false);
                resp.setDisplayStatus(DisplayStatus.SCHEDULE.state);
                // Each entry is written as a one-item list built in an instance initializer.
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(resp);
                }});
            } else {
                data.setStatus(resp.getStatus());

                data.setAmount(resp.getAmount());
                data.setDriverName(resp.getDriverName());
                data.setVehicleRegCode(resp.getVehicleRegCode());

                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(data);
                }});
            }

        }
        // The password is cleared before leaving so it does not stay in the form.
        loading.setVisibility(View.GONE);
        password.setText("");
        bus.post(new Events.LoginDone());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returned to this fragment clears the password field.
        password.setText("");
    }

    @Subscribe
    public void onError(Error error) {
        loading.setVisibility(View.GONE);
        Snackbar.make(gcmToken, error.error, Snackbar.LENGTH_LONG).show();
    }

}
