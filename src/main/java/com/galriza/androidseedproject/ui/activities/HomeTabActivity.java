/*
 * Shows the driver's dispatches in three swipeable tabs and opens a tapped dispatch in
 * AcceptActivity, fetching it from the server first when no local record exists. List taps and
 * summary selections arrive as Otto bus events, which are received only between onResume and
 * onPause. When AcceptActivity returns RESULT_OK under request code TO_ACCEPT, a new pager adapter
 * is installed and a tab is picked from the returned action. The GetDetails task does the fetch on
 * a worker thread, stores the extra dispatch data and then opens AcceptActivity with the same
 * request code. Pressing back asks for confirmation before finishing with RESULT_OK.
 */
package com.galriza.androidseedproject.ui.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.galriza.androidseedproject.MyApplication;
import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bluetooth.SettingsActivity;
import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.DataMapers;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.galriza.androidseedproject.ui.utils.list.SearchableListFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class HomeTabActivity extends AppCompatActivity {
    private static final String TAG = "HomeTabActivity";
    PagerSlidingTabStrip tabs;
    ViewPager viewPager;
    ActionPagerAdapter adapter;
    /**
     * The adapter's page count comes from this array's length, so adding a title adds a tab;
     * getItem maps every position past 1 to the report list.
     */
    String[] pagetitles = {"Jobs", "Schedule", "Report"};
    protected Bus bus = BusProvider.getInstance();
    MyApplication myAppClass;
    /**
     * Status text shown while GetDetails runs and hidden again in its onPostExecute.
     */
    TextView loading;

    /**
     * Request code used for every AcceptActivity launch from this screen; onActivityResult only
     * refreshes the pager for results carrying it.
     */
    public static final int TO_ACCEPT = 200;
    public static final int LATER = 301;
    public static final int DECLINE = 300;
    public static final int DONE_TRIP = 302;
    public static final String PAY_LOAD = "_PAY_LOAD";

    /**
     * Plain explicit intent with no extras; callers add any flags or extras they need.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, HomeTabActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate 1");
        setContentView(R.layout.activity_home_tabs);
        loading = (TextView) findViewById(R.id.loading);

        Log.d(TAG, "onCreate 2");

        // Any exception during pager setup is printed and swallowed, so onCreate still goes on to
        // fetch the application object below.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            viewPager = (ViewPager) findViewById(R.id.pager);
            // The titles array decides how many pages the adapter reports.
            adapter = new ActionPagerAdapter(getSupportFragmentManager(), pagetitles);
            viewPager.setAdapter(adapter);
            tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
            // The tab strip reads the pager's adapter when it is attached, so the adapter must be
            // set on the pager first.
            tabs.setViewPager(viewPager);
            tabs.setIndicatorColor(getResources().getColor(R.color.primary));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept for GetDetails, which uses the application object for the server call and its
        // stored client id.
        myAppClass = (MyApplication) getApplication();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register and unregister stay paired across resume and pause; Otto rejects unregistering
        // an object that is not registered.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // Only the settings item is handled here; any other item falls through to the superclass,
        // which gets to handle it.
        switch (item.getItemId()) {
            case R.id.action_settings: {
                final Intent settings = SettingsActivity.newIntent(this);
                startActivity(settings);
                handled = true;
            }
            break;
        }

        return handled ? true : super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);

        if (resultCode == RESULT_OK && requestCode == TO_ACCEPT) {

            Log.d(TAG, "onActivityResult ActionResultExtra: "+data.getIntExtra("dispatchId", 0));
            // The result is broadcast to subscribers first; a second ActionResultExtra is then
            // built from the same intent for choosing the tab below.
            bus.post(new Events.moveTo(new ActionResultExtra(data)));
            ActionResultExtra actionResultExtra = new ActionResultExtra(data);
            try {
                // A new adapter is built and the tab strip is attached to the pager again, with
                // the same setup steps as onCreate.
                adapter = new ActionPagerAdapter(getSupportFragmentManager(), pagetitles);
                viewPager.setAdapter(adapter);
                tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
                tabs.setViewPager(viewPager);
                tabs.setIndicatorColor(getResources().getColor(R.color.primary));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tab choice by returned action: MOVE_TO_JOB or MOVE_TO_REJECTED selects index 1
            // ("Schedule"), MOVE_TO_DONE selects index 0 ("Jobs"), and any other action selects
            // index 2 ("Report").
            if (actionResultExtra.action.equals(ActionResultExtra.ResultExtras.MOVE_TO_JOB) ||
                    actionResultExtra.action.equals(ActionResultExtra.ResultExtras.MOVE_TO_REJECTED)) {
                viewPager.setCurrentItem(1);
            } else if (actionResultExtra.action.equals(ActionResultExtra.ResultExtras.MOVE_TO_DONE)) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(2);
            }

        }

        // A cancelled request 100 closes this screen as well.
        if (requestCode == 100 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    /**
     * Uses the clicked item's id to decide the path: with a local record that is not DONE,
     * AcceptActivity opens at once; a DONE record does nothing; with no record, GetDetails fetches
     * it before opening.
     */
    @Subscribe
    public void onSearchableListItemClicked(Events.SearchableListItemClicked item) {
        final int id = item.getId();
        final String name = item.getName();
        Log.d(TAG, "onSearchableListItemClicked name: " + name + " Id: " + id);
        DispatchedData data = DataRepository.getDispatchData(HomeTabActivity.this, id);
        if (data != null) {
            Log.d(TAG, "Done: " + DisplayStatus.DONE.state + " Status: " + data.getDisplayStatus());
            if (data.getDisplayStatus() != DisplayStatus.DONE.state) {
                startActivityForResult(AcceptActivity.newInstance(HomeTabActivity.this, id), TO_ACCEPT);
            }
        } else {
            //request for this dispatch with the particular id
            new GetDetails().execute(id);
        }
    }

    /**
     * The dialog replaces the default back behaviour; only "Yes" finishes the activity, and it
     * sets RESULT_OK first so the caller gets that result.
     */
    @Override
    public void onBackPressed() {

        // create dialog popup
        AlertDialog.Builder alert = new AlertDialog.Builder(this)
                .setTitle("Warning")
                .setMessage("Go back home?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(RESULT_OK);
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alert.create().show();
    }

    /**
     * Index 2 is the "Report" tab in the pagetitles order.
     */
    @Subscribe
    public void onSummarySelected(Events.SummarySelected event) {
        viewPager.setCurrentItem(2);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and touch the loading view;
     * doInBackground runs on a worker thread and makes the network call.
     */
    class GetDetails extends AsyncTask<Integer, Void, DriverDispatchResponse> {
        /**
         * Set in doInBackground so that onPostExecute, which only receives the response, knows
         * which dispatch to open.
         */
        int dispatchId;
        DispatchedData d = null;

        @Override
        protected void onPreExecute() {
            HomeTabActivity.this.loading.setVisibility(View.VISIBLE);
            HomeTabActivity.this.loading.setText("Fetching Dispatch Details...");
        }

        @Override
        protected DriverDispatchResponse doInBackground(Integer... params) {
            dispatchId = params[0];
            d = DataRepository.getDispatchData(HomeTabActivity.this, params[0]);
            // Asks the server for the single dispatch, sending the client id held in the stored
            // phone configuration.
            return myAppClass.getDispatch(
                    params[0], myAppClass.getPrefClass().getPhoneConfig().getClientId()
            );
        }

        @Override
        protected void onPostExecute(DriverDispatchResponse driverDispatchResponse) {
            HomeTabActivity.this.loading.setVisibility(View.GONE);
            // Nothing more is done once the screen was left while the fetch ran.
            if (isFinishing()) return;

            // A failed fetch is told to the user, and the dispatch is not opened.
            if (driverDispatchResponse == null || driverDispatchResponse.getData() == null) {
                Toast.makeText(HomeTabActivity.this, "Cannot load the dispatch details", Toast.LENGTH_LONG).show();
                return;
            }
            // Builds the extra record from the response's data, pricing, waiting charge and
            // code-mandatory flag, and stores it locally before AcceptActivity is started.
            DataRepository.insertOrUpdateDispatchExtraData(
                    HomeTabActivity.this,
                    DataMapers.getDataExtra(
                            driverDispatchResponse.getData(),
                            driverDispatchResponse.getData().getPricing(),
                            driverDispatchResponse.getData().getWaitingCharge(),
                            driverDispatchResponse.getData().isCodeMandatory()
                    )
            );

            // Uses TO_ACCEPT so the result comes back through the same onActivityResult branch as
            // a direct open.
            HomeTabActivity.this.startActivityForResult(AcceptActivity.newInstance(HomeTabActivity.this, dispatchId), TO_ACCEPT);

        }
    }

    /**
     * FragmentStatePagerAdapter creates a new fragment each time getItem is called and can destroy
     * pages that are off screen, keeping only their saved state.
     */
    public class ActionPagerAdapter extends FragmentStatePagerAdapter {
        String[] pageTitles;
        public ActionPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            pageTitles = titles;
        }

        @Override
        public Fragment getItem(int item) {
            Fragment f = null;
            Log.d("ActionPagerAdapter", "getItem item: " + item);
            switch (item) {
                case 0:
                    // The list type passed in tells each list fragment which dataset to show: jobs
                    // for position 0, schedule for position 1 and report for the rest.
                    f = SearchableListFragment.newInstance(SearchableListFragment.DISPATCHLIST_JOBS);
                    break;
                case 1:
                    f = SearchableListFragment.newInstance(SearchableListFragment.DISPATCHLIST_SCHEDULE);
                    break;
                default:
                    f = SearchableListFragment.newInstance(SearchableListFragment.DISPATCHLIST_REPORT);
                    break;
            }
            return f;
        }

        @Override
        public int getCount() {
            // Tied to the titles array, so getPageTitle is only asked for positions inside it.
            return pageTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }


        /**
         * Only passes through to the superclass.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Only passes through to the superclass; the fragment returned may be a restored one
         * rather than a new one from getItem.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

}
