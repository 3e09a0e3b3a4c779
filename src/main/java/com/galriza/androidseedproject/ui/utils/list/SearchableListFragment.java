/*
 * Shows one list of dispatches, chosen by a list-type code, with a search box that filters rows by
 * name. On each resume a background task reads the matching display status from the local
 * repository and installs a new adapter. For the schedule list, an empty local store or a
 * pull-to-refresh sends a server request whose id is kept; the reply arrives on the bus, is
 * matched by that id, and is stored, with new rows added to the list and missing details fetched
 * in the background. Bus move events change a dispatch's stored display status and add or remove
 * its row on the affected list.
 */
package com.galriza.androidseedproject.ui.utils.list;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galriza.androidseedproject.R;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.businessmodel.RetrofitErrorEvent;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListRequest;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListResponse;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.DataMapers;
import com.galriza.androidseedproject.ui.fragments.BaseFragment;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchableListFragment extends BaseFragment implements SearchView.OnQueryTextListener {

    /**
     * Argument key for the list-type code given to newInstance.
     */
    public static final String ITEM = "_ITEM";
    public static final String TITLE = "_TITLE";
    public static final String TAG = "SearchableListFragment";


    /**
     * List-type codes; DataFetcher maps 100 to the JOB display status, 101 to SCHEDULE and 102 to
     * DONE.
     */
    public static final int DISPATCHLIST_JOBS = 100;
    public static final int DISPATCHLIST_SCHEDULE = 101;
    public static final int DISPATCHLIST_REPORT = 102;

    private static final String LIST_TYPE = "LIST_TYPE";


    @Bind(R.id.list)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.loading)
    TextView loading;


    private SearchableAdapter mAdapter;
    private int listType;
    /**
     * Clones of the rows from the last load; filter searches them and an empty query restores
     * them, while the adapter edits its own separate list.
     */
    private List<SearchableModel> modelList;
    /**
     * Id of the last dispatch-list request, -1 until one is sent; replies with any other id are
     * ignored.
     */
    long requestId = -1;

    public static SearchableListFragment newInstance(int item) {
        SearchableListFragment fragment = new SearchableListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_searchable_list, container, false);
        ButterKnife.bind(this, v);
        // The argument value is read here, and then onViewStateRestored reads the saved value
        // again when a bundle exists, so the saved value wins after recreation.
        listType = getArguments().getInt(ITEM);
        swipeRefreshLayout.setOnRefreshListener(
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                                                               android.R.color.holo_green_light,
                                                               android.R.color.holo_orange_light,
                                                               android.R.color.holo_red_light);
                    // The fetch is posted to the layout's queue; only the schedule list
                    // re-requests from the server on pull-to-refresh, the others just stop.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listType == DISPATCHLIST_SCHEDULE) {
                                swipeRefreshLayout.setRefreshing(true);
                                // The returned id is stored so onDriverDispatchListResponse
                                // accepts only this reply.
                                requestId = myAppClass.getDispatchListByVehicle(new DriverDispatchListRequest() {{
                                    setVehicleId(myAppClass.getPrefClass().getPhoneConfig().getVehicleId());
                                }}, bus);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
                }
            }
        );
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bundle.getInt returns 0 for a missing key, so 0 means no list type has been set yet and
        // the argument is read again.
        if (listType == 0) {
            listType = getArguments().getInt(ITEM);
        }
        // Every resume reloads from the repository and replaces the adapter, which discards any
        // active filter.
        new DataFetcher().execute(listType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and fromBundles leaves listType unchanged.
        fromBundles(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        fromBundles(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saved under LIST_TYPE so that fromBundles can restore it in onCreate and
        // onViewStateRestored.
        savedInstanceState.putInt(LIST_TYPE, listType);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void fromBundles(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            listType = savedInstanceState.getInt(LIST_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search box never appears.
        setHasOptionsMenu(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_fragement_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // Typing goes to onQueryTextChange, which does the filtering.
        searchView.setOnQueryTextListener(this);
    }

    /**
     * Loads a dispatch's details in the background and stores its extra data; a failed fetch
     * stores nothing.
     */
    class GetDetails extends AsyncTask<Integer, Void, DriverDispatchResponse> {
        @Override
        protected DriverDispatchResponse doInBackground(Integer... params) {
            // params[0] is the dispatch id. The fetch runs off the main thread together with the
            // client id from the phone config.
            return myAppClass.getDispatch(params[0], myAppClass.getPrefClass().getPhoneConfig().getClientId());
        }

        @Override
        protected void onPostExecute(DriverDispatchResponse driverDispatchResponse) {
            if (driverDispatchResponse == null || driverDispatchResponse.getData() == null) return;
            // The main response data, its pricing, its waiting charge and its code-mandatory flag
            // are mapped into one extra-data record.
            DataRepository.insertOrUpdateDispatchExtraData(getActivity(), DataMapers.getDataExtra(driverDispatchResponse.getData(), driverDispatchResponse.getData().getPricing(), driverDispatchResponse.getData().getWaitingCharge(), driverDispatchResponse.getData().isCodeMandatory()));

        }
    }

    /**
     * Takes a list-type code, reads the matching rows in the background, then builds a fresh
     * adapter on the main thread.
     */
    class DataFetcher extends AsyncTask<Integer, Void, List<SearchableModel>> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work; onPostExecute hides the label
            // again.
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<SearchableModel> doInBackground(Integer... params) {
            List<SearchableModel> searchableModels;
            // An unknown code yields an empty list, so the page shows no rows.
            switch (params[0]) {
                case DISPATCHLIST_JOBS:
                    searchableModels = DataRepository.getSearchListDispatchedData(getActivity(), DisplayStatus.JOB.state);
                    break;
                case DISPATCHLIST_SCHEDULE:
                    searchableModels = DataRepository.getSearchListDispatchedData(getActivity(), DisplayStatus.SCHEDULE.state);
                    // Only the schedule list goes to the server, and only when its local rows are
                    // null or empty; the reply fills the list through
                    // onDriverDispatchListResponse.
                    if (searchableModels == null || searchableModels.isEmpty()) {
                        requestId = myAppClass.getDispatchListByVehicle(new DriverDispatchListRequest() {{
                            setVehicleId(myAppClass.getPrefClass().getPhoneConfig().getVehicleId());
                        }}, bus);
                    }
                    break;
                case DISPATCHLIST_REPORT:
                    searchableModels = DataRepository.getSearchListDispatchedData(getActivity(), DisplayStatus.DONE.state);
                    break;
                default:
                    searchableModels = new ArrayList<>();
                    break;
            }
            return searchableModels;
        }

        @Override
        protected void onPostExecute(List<SearchableModel> searchableModels) {
            Log.d(TAG, "onPostExecute searchableModels size: " + searchableModels.size() + " listType: " + listType);

            //deep copy
            modelList = new ArrayList<>();
            for (SearchableModel model : searchableModels) {
                try {
                    // The loop adds a clone of each model to modelList, so the adapter's edits to
                    // the original list don't change the full set used for searching.
                    modelList.add((SearchableModel) model.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    modelList = searchableModels;
                    //probably best if we switch back to non deep cloning copy
                }
            }
            loading.setVisibility(View.GONE);
            // The adapter gets the original list, not the clones, and replaces any adapter from an
            // earlier load.
            mAdapter = new SearchableAdapter(getActivity(), searchableModels, bus);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d(TAG, "onQueryTextSubmit query: " + query);
        // Returning false lets the SearchView run its default submit handling; filtering happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        if (newText != null) {
            // An empty query restores the full list; before the first load there is nothing to
            // filter.
            if (mAdapter == null) return true;
            if (newText.length() > 0) {
                // For query "an", rows named "Dana" and "Andre" stay and the list animates to just
                // those.
                List<SearchableModel> filteredModelList = filter(newText);
                mAdapter.animateTo(filteredModelList);
                mRecyclerView.scrollToPosition(0);
            } else {
                mAdapter.animateTo(modelList);
                mRecyclerView.scrollToPosition(0);
            }
        }
        return true;
    }

    private List<SearchableModel> filter(String query) {
        // The query is lowercased with the default locale, like each name, so matching ignores
        // case.
        query = query.toLowerCase();
        final List<SearchableModel> filteredModelList = new ArrayList<>();
        // Searches modelList rather than the adapter's rows, so narrowing and then widening a
        // query brings back rows that were filtered out.
        for (SearchableModel model : modelList) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    @Subscribe
    public void onDriverDispatchListResponse(DriverDispatchListResponse response) {
        // The spinner is stopped for every reply, even one meant for another page.
        swipeRefreshLayout.setRefreshing(false);
        Log.d(TAG, "onDriverDispatchListResponse");
        // Every list page is subscribed; only the page that asked takes the reply.
        if (response != null && response.getRequestId() == requestId) {
            // Null data is replaced by an empty list, so the loop below runs zero times.
            if (response.getData() == null) {
                response.setData(new ArrayList<DispatchedData>());
            }
            Log.d(TAG, "onDriverDispatchListResponse DispatchedData size: " + response.getData().size());
            for (final DispatchedData resp : response.getData()) {
                Log.d(TAG, "onDriverDispatchListResponse DispatchedData: " + resp.toString());
                // The stored record for this dispatch id decides between the insert branch and the
                // update branch.
                final DispatchedData data = DataRepository.getDispatchData(getActivity(), resp.getDispatchId());
                if (data == null) {
                    //insert
                    Log.d(TAG, "data == null");
                    // New dispatches are inserted at the top of the list that asked and stored
                    // with the schedule display status.
                    mAdapter.addItem(0, new SearchableModel(resp.getCustomerName(), resp.getPickUpDate(), resp.getDispatchId(), -1));
                    // The new record's status is set to false and its display status to SCHEDULE
                    // before it is stored.
                    resp.setStatus(false);
                    resp.setDisplayStatus(DisplayStatus.SCHEDULE.state);
                    DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                        add(resp);
                    }});
                } else {
                    //update
                    Log.d(TAG, "data != null");
                    // Only status, amount, driver name and vehicle code are copied, so a stored
                    // display status such as JOB or DONE is kept.
                    data.setStatus(resp.getStatus());
                    data.setAmount(resp.getAmount());
                    data.setDriverName(resp.getDriverName());
                    data.setVehicleRegCode(resp.getVehicleRegCode());
                    DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                        add(data);
                    }});
                }
                // Details are fetched only for dispatches with no stored extra data, with one
                // background task for each.
                DispatchExtraData extraData = DataRepository.getDispatchExtraData(getActivity(), resp.getDispatchId());
                if (extraData == null) {
                    new GetDetails().execute(resp.getDispatchId());
                }
            }
        }

    }

    @Subscribe
    public void onRetrofitErrorEvent(RetrofitErrorEvent event)
    {
        // The error text is shown in a long snackbar and the refresh spinner is stopped.
        Log.d(TAG, "onDriverDispatchListResponse DispatchedData size: " + event.getErrorMessage());
        swipeRefreshLayout.setRefreshing(false);
        Snackbar.make(mRecyclerView, event.getErrorMessage(), Snackbar.LENGTH_LONG)
                .show();
    }

    @Subscribe
    public void onmoveTo(Events.moveTo moveto) {
        Log.d(TAG, "onmoveTo");
        // MOVE_TO_JOB and MOVE_TO_DONE each store the new display status and adjust this page's
        // rows by list type; any other action leaves everything unchanged.
        final ActionResultExtra resultExtra = moveto.extras;
        DispatchedData data;

        if (resultExtra.action.equals(ActionResultExtra.ResultExtras.MOVE_TO_JOB)) {
            data = DataRepository.getDispatchData(getActivity(), resultExtra.dispatchId);
            if (data != null) {
                data.setDisplayStatus(DisplayStatus.JOB.state);
                final DispatchedData data1 = data;
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(data1);
                }});
            }
            // The schedule page drops the row by id even if no record was stored, but the jobs
            // page adds a row only from a stored record.
            if (listType == DISPATCHLIST_SCHEDULE) mAdapter.remove(resultExtra.dispatchId);
            else if (listType == DISPATCHLIST_JOBS && data != null)
                mAdapter.addItem(0, new SearchableModel(data.getCustomerName(), data.getPickUpDate(), data.getDispatchId(), -1));

        }
        // MOVE_TO_DONE follows the same steps, from the jobs list to the report list.
        if (resultExtra.action.equals(ActionResultExtra.ResultExtras.MOVE_TO_DONE)) {
            data = DataRepository.getDispatchData(getActivity(), resultExtra.dispatchId);
            if (data != null) {
                data.setDisplayStatus(DisplayStatus.DONE.state);
                final DispatchedData data1 = data;
                DataRepository.insertOrUpdateDispatchedData(getActivity(), new ArrayList<DispatchedData>() {{
                    add(data1);
                }});
            }
            // The jobs page removes the row and the report page adds it at the top.
            if (listType == DISPATCHLIST_JOBS) mAdapter.remove(resultExtra.dispatchId);
            else if (listType == DISPATCHLIST_REPORT && data != null)
                mAdapter.addItem(0, new SearchableModel(data.getCustomerName(), data.getPickUpDate(), data.getDispatchId(), -1));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs; the result is not processed.
        Log.d(TAG, "onActivityResult requestCode: " + requestCode);
    }

    public void refresh(int list) {
        // The code passed in picks which display status is loaded, but listType stays unchanged.
        new DataFetcher().execute(list);
    }
}
