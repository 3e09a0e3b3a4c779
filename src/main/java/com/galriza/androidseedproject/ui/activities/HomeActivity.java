/*
 * Shows the driver's home menu as a grid whose tapped position opens the jobs screen, opens the
 * new-client screen or starts a logout. Logout builds a request from the username and user id in
 * the preferences plus the stored login record, then runs it on an AsyncTask. On success, the task
 * marks the preferences as logged out and finishes with result code 100; otherwise it shows the
 * error in a Snackbar. Pressing Back instead asks for confirmation and finishes with RESULT_OK
 * without contacting the server.
 */
package com.galriza.androidseedproject.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginResponse;
import com.galriza.androidseedproject.businessmodel.driverlogin.LogoutInfo;
import com.galriza.androidseedproject.businessmodel.driverlogin.LogoutRequest;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.PrefClass;
import com.galriza.androidseedproject.ui.utils.HomeGridAdapter;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class HomeActivity extends AppCompatActivity {

    /**
     * The two arrays are parallel: index i gives both the label and the icon of grid cell i, so
     * they must keep the same length and order.
     */
    static final String[] GRID_LABELS = new String[] { "Jobs", "New Client", "Reports", "Logout" };
    static final int[] GRID_ICONS = new int[] { R.mipmap.jobs, R.mipmap.newclient, R.mipmap.reports, R.mipmap.logout };

    GridView gridView;
    TextView logOff;
    protected MyApplication myAppClass;
    protected Bus bus = BusProvider.getInstance();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        myAppClass = (MyApplication) getApplication();
        gridView = (GridView) findViewById(R.id.gridView1);
        logOff = (TextView) findViewById(R.id.login_off);


        gridView.setAdapter(new HomeGridAdapter(this, GRID_LABELS, GRID_ICONS));



        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Toast.makeText(getApplicationContext(),
                        ((TextView) view.findViewById(R.id.grid_item_label)).getText(), Toast.LENGTH_SHORT).show();

                // Position 2 (Reports) has no case, so tapping it only shows the toast.
                switch (i) {
                    case 0 :
                        startActivity(HomeTabActivity.newInstance(HomeActivity.this));
                        break;

                    case 1 :
                        startActivity(NewDispatchActivity.newInstance(HomeActivity.this));
                        break;

                    case 3 :
                        logOut();
                        break;
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }



    public static Intent newInstance(Context loginActivity) {
        return new Intent(loginActivity, HomeActivity.class);
    }



    private void logOut() {
        PrefClass.PhoneConfig config  = myAppClass.getPrefClass().getPhoneConfig();
        // The stored login record of the driver who is logged in, by the user id in the
        // preferences; other drivers' records on this device stay.
        DriverLoginDetails details = DataRepository.getDriverLoginDetailsDao(this).load(config.getUserId());

        // Requires a stored login record for the configured user id; the device id and user id are
        // taken from that record, while the username comes from the preferences.
        LogoutRequest logoutRequest = new LogoutRequest(
                config.getUsername(),
                details.getDeviceId(),
                details.getUserId()
        );


        // The logout request is blocking, so it runs in an AsyncTask rather than on the UI thread.
        new Logout().execute(logoutRequest);
    }


    /**
     * Confirming returns RESULT_OK (-1) to the caller, which differs from the 100 returned after a
     * server logout, so the caller can distinguish the two exits.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Information")
                .setMessage("Do you want to Logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }


    /**
     * Shows the logoff indicator before the request and hides it afterwards. The response is
     * judged only by the first LogoutInfo entry.
     */
    class Logout  extends AsyncTask<LogoutRequest, Void, LoginResponse> {

        @Override
        protected void onPreExecute() {
            logOff.setVisibility(View.VISIBLE);
        }


        @Override
        protected LoginResponse doInBackground(LogoutRequest... logoutRequests) {
            LoginResponse rb;
            try {
                 // Any exception is turned into a failure response, so onPostExecute always
                 // receives a non-null object of the same shape.
                 rb = myAppClass.logout(logoutRequests[0]);
            } catch (Exception e) {
                rb = new LoginResponse();
                // Holds exactly one entry, so get(0) in onPostExecute finds an entry to read.
                rb.setLogoutInfo(
                        new ArrayList<LogoutInfo>() {{
                            add(new LogoutInfo(1, false, "Error occurred"));
                        }}
                );
                rb.setStatus(false);
                rb.setMessage(e.getMessage());
            }
            return rb;
        }


        @Override
        protected void onPostExecute(LoginResponse responseBase) {
            logOff.setVisibility(View.GONE);
            try {
                // A null or empty logout list throws here; the catch then shows the exception
                // message instead.
                if (responseBase.getLogoutInfo().get(0).Success) {
                    myAppClass.getPrefClass().setIsLoggedOut(true);
                    // 100 tells the caller that the logout succeeded on the server and the
                    // preferences were updated.
                    setResult(100);
                    finish();
                }else {
                    Snackbar.make(gridView,
                           responseBase.getLogoutInfo().get(0).Error,
                            Snackbar.LENGTH_SHORT)
                            .show();
                }
            } catch (Exception e) {
                Snackbar.make(gridView,
                        e.getMessage(),
                        Snackbar.LENGTH_SHORT)
                        .show();
                e.printStackTrace();
            }

        }
    }


}
