/*
 * Collects a trip for an account customer from a form and submits it. Pressing ok runs checks one
 * field at a time; on success it builds a NewCustomer, copies it into an AccountClientRequest and
 * hands that to the application object along with the inherited bus. A DriverDispatchListResponse
 * from the bus is merged into the local dispatch store: unknown dispatches are saved with the
 * SCHEDULE display state, and known ones get their server-side status, amount, driver and vehicle
 * refreshed. Cancel posts a FinishActivity event instead of submitting.
 */
package com.galriza.androidseedproject.ui.fragments;

import android.os.Bundle;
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
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListResponse;
import com.galriza.androidseedproject.businessmodel.newcustomer.AccountClientRequest;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.dao.NewCustomer;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.StringUtils;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AccountFragment extends BaseFragment {
    private static final String TAG = "AccountFragment";
    @Bind(R.id.input_email)
    EditText email;
    @Bind(R.id.input_phone)
    EditText phone;
    @Bind(R.id.input_from)
    EditText from;
    @Bind(R.id.input_to)
    EditText to;
    @Bind(R.id.input_price)
    EditText price;
    @Bind(R.id.loading)
    TextView loading;

    //request ids
    long requestId;

    /**
     * Takes no arguments, so no bundle is attached.
     */
    public static Fragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here; ButterKnife.bind then fills the @Bind
        // fields, which are null before this call.
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick({R.id.cancel, R.id.ok})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.cancel:
                // Posts FinishActivity and sends no request.
                bus.post(new Events.FinishActivity());
                break;
            case R.id.ok:
                getValues();
                break;
        }


    }

    /**
     * Checks stop at the first failure, so only that field shows an error. For example, with email
     * "a@b", phone empty and "from" empty, the contact check passes and only "from" gets "From
     * cannot be empty".
     */
    private void getValues() {

        // Either email or phone is enough; both fields get the error only when both are empty.
        if (StringUtils.isEmpty(email.getText().toString()) && StringUtils.isEmpty(phone.getText().toString())) {

            email.setError("email/phone cannot be empty");
            phone.setError("email/phone cannot be empty");

        } else {

            if (StringUtils.isEmpty(from.getText().toString())) {

                from.setError("From cannot be empty");

            } else {
                if (StringUtils.isEmpty(to.getText().toString())) {

                    to.setError("To cannot be empty");

                } else {

                    if (StringUtils.isEmpty(price.getText().toString())) {

                        price.setError("Price cannot be empty");

                    } else {

                        //we have all, continue

                        loading.setVisibility(View.VISIBLE);

                        //send it to server
                        NewCustomer newCustomer = new NewCustomer();
                        newCustomer.setAccount(false);
                        newCustomer.setEmail(email.getText().toString());
                        newCustomer.setFrom(from.getText().toString());
                        newCustomer.setPhone(phone.getText().toString());
                        // Text that is not a number, such as "12,5", is refused at the price field.
                        try {
                            newCustomer.setPrice(Double.parseDouble(price.getText().toString()));
                        } catch (NumberFormatException e) {
                            loading.setVisibility(View.GONE);
                            price.setError("Price must be a number");
                            return;
                        }
                        newCustomer.setTo(to.getText().toString());

                        // The request carries only email, phone, from, to and the parsed price;
                        // the account flag set on newCustomer is not passed into it.
                        AccountClientRequest cli = new AccountClientRequest(newCustomer.getEmail(), newCustomer.getPhone(), newCustomer.getFrom(), newCustomer.getTo(), newCustomer.getPrice());
                        // The loading text shown above stays visible until
                        // onDriverDispatchListResponse hides it.
                        requestId = myAppClass.newAccountClient(cli, bus);
                    }
                }
            }
        }
    }

    @Subscribe
    public void onDriverDispatchListResponse(DriverDispatchListResponse response) {
        for (final DispatchedData resp : response.getData()) {
            final DispatchedData p = DataRepository.getDispatchData(getActivity(), resp.getDispatchId());
            if (p == null) {
                // A dispatch not yet stored is saved with status false and the SCHEDULE display
                // state.
                resp.setStatus(false);
                resp.setDisplayStatus(DisplayStatus.SCHEDULE.state);

                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(resp);
                }});


            } else {
                // For a stored record only these four values are copied from the server, so its
                // display status and other local fields stay as they are.
                p.setStatus(resp.getStatus());
                p.setAmount(resp.getAmount());
                p.setDriverName(resp.getDriverName());
                p.setVehicleRegCode(resp.getVehicleRegCode());

                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(p);
                }});

            }
        }

        // Hidden only after every dispatch in the response has been written.
        loading.setVisibility(View.GONE);

    }

}
