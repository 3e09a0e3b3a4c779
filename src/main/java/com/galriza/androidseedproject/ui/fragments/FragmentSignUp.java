/*
 * Registers this device with the server. onCreateView shows the stored push token, and onRegister
 * checks the device number and starts a background request carrying the token and that number. The
 * task posts any failure as an error object on the bus, which onError shows as a snackbar. On a
 * positive response saveDriverDetails stores the returned ids, marks the app registered and posts
 * a Registered event. A negative response posts Registered with the server's message.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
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
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceRequest;
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceResponse;
import com.galriza.androidseedproject.datamodel.dao.RegisterDevice;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.StringUtils;
import com.squareup.otto.Subscribe;

import retrofit.RetrofitError;

public class FragmentSignUp extends BaseFragment {

    @Bind(R.id.input_DeviceNumber)
    EditText deviceNumber;
    @Bind(R.id.loading)
    TextView loading;

    public static Fragment newInstance() {
        return new FragmentSignUp();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, v);
        // The token view has no bound field, so it is looked up once here and filled with the
        // saved token.
        TextView token = ButterKnife.findById(v, R.id.gcm_token);
        token.setText(myAppClass.getPrefClass().getPhoneConfig().getToken());
        return v;
    }

    @OnClick(R.id.btn_sign_up)
    public void onRegister() {
        // An empty device number only sets an error on the field, and no request is sent.
        if (StringUtils.isEmpty(deviceNumber.getText().toString()))
            deviceNumber.setError("Cannot be empty");
        else
            new RegisterDeviceAsync().execute(new RegisterDriverDeviceRequest(myAppClass.getPrefClass().getPhoneConfig().getToken(), deviceNumber.getText().toString()));
    }

    class RegisterDeviceAsync extends AsyncTask<RegisterDriverDeviceRequest, Void, RegisterDriverDeviceResponse> {

        public RegisterDeviceAsync() {
        }

        @Override
        protected void onPreExecute() {
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected RegisterDriverDeviceResponse doInBackground(RegisterDriverDeviceRequest... params) {
            RegisterDriverDeviceResponse r = null;
            try {
                r = myAppClass.registerDriverDevice(params[0]);
            } catch (Exception e) {
                // Retrofit failures are mapped by kind to a user message, so an HTTP 500 becomes
                // "Server Error. Code 500". Other exceptions pass on their own message.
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
                    bus.post(new Error(e.getMessage()));
                }
                e.printStackTrace();
            }
            // After any exception r stays null.
            return r;
        }

        @Override
        protected void onPostExecute(RegisterDriverDeviceResponse s) {
            loading.setVisibility(View.GONE);
            // A null response only hides the loading view, because the error message was already
            // posted from doInBackground.
            if (s != null) {
                if (s.isStatus()) {
                    saveDriverDetails(s);
                } else {
                    bus.post(new Events.Registered(false, s.getMessage()));
                }
            }
        }
    }

    /**
     * The registered flag is set only after the device record is stored, and the Registered event
     * is posted last.
     */
    private void saveDriverDetails(RegisterDriverDeviceResponse s) {
        RegisterDevice registerDevice = new RegisterDevice();
        registerDevice.setDriverDeviceId(s.getDriverDeviceId());
        registerDevice.setDriverDeviceVehicleId(s.getDriverDeviceVehicleId());
        registerDevice.setStatus(s.isStatus());
        registerDevice.setVehicleId(s.getVehicleId());
        DataRepository.insertOrUpdateRegisterDevice(getActivity(), registerDevice);
        myAppClass.getPrefClass().setIsRegistered(true);
        bus.post(new Events.Registered(true, ""));
    }

    @Subscribe
    public void onError(Error error) {
        Snackbar.make(deviceNumber, error.error, Snackbar.LENGTH_LONG).show();
    }
}
