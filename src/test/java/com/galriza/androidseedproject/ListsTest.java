/*
 * Tests the tab screen's three lists. By display state, page 0 holds jobs, page 1 the schedule and
 * page 2 done dispatches. The tests cover grouping of stored dispatches, fetching from the server
 * when nothing is stored, pull-to-refresh adding new dispatches, the message shown when a refresh
 * fails, search filtering, what a row tap opens, and how accept results move dispatches between
 * lists. Each test reaches the tabs from the home screen built by AppTest.
 */
package com.galriza.androidseedproject;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.galriza.androidseedproject.bluetooth.SettingsActivity;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.ui.activities.HomeActivity;
import com.galriza.androidseedproject.ui.activities.HomeTabActivity;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;
import com.galriza.androidseedproject.ui.utils.list.SearchableListFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends AppTest {

    /**
     * Opens the tabs from a freshly logged-in home screen through grid item 0.
     */
    HomeTabActivity tabs() throws Exception {
        HomeActivity h = home();
        tap((android.widget.GridView) h.findViewById(R.id.gridView1), 0);
        return next(h, HomeTabActivity.class);
    }

    static void pullDown(SearchableListFragment f) throws Exception {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) f.getView().findViewById(R.id.swipe_refresh_layout);
        // Calls SwipeRefreshLayout's private listener directly, so a refresh runs without a swipe
        // gesture; this depends on the support library field name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void tabsListStoredDispatchesByDisplayStatus() throws Exception {
        HomeActivity h = home();
        // Changes the stored states before the tabs open, so the lists are built from them: 502
        // becomes a job, 503 done, and 501 keeps its seeded state and shows in the schedule.
        DataRepository.updateDispatchData(h, 502, DisplayStatus.JOB.state);
        DataRepository.updateDispatchData(h, 503, DisplayStatus.DONE.state);
        tap((android.widget.GridView) h.findViewById(R.id.gridView1), 0);
        HomeTabActivity a = next(h, HomeTabActivity.class);
        List<String> jobs = waitForRows(page(a, 0), 1);
        assertTrue(jobs.get(0), jobs.get(0).contains("Customer: Bob Kim") && jobs.get(0).contains("Organisation:Acme")
                && jobs.get(0).contains("Station") && jobs.get(0).contains("Office") && jobs.get(0).contains(TODAY));
        List<String> schedule = waitForRows(page(a, 1), 1);
        assertTrue(schedule.get(0), schedule.get(0).contains("Ann Lee"));
        List<String> report = waitForRows(page(a, 2), 1);
        assertTrue(report.get(0), report.get(0).contains("Old Ride"));
    }

    @Test
    public void emptyScheduleAsksTheServerAndFetchesEachDispatchsDetails() throws Exception {
        HomeActivity h = home();
        // With nothing stored, the schedule must come from the server, and all three seeded
        // dispatches are expected, including the one with the old date.
        DataRepository.getDispatchedDataDao(h).deleteAll();
        tap((android.widget.GridView) h.findViewById(R.id.gridView1), 0);
        HomeTabActivity a = next(h, HomeTabActivity.class);
        SearchableListFragment schedule = page(a, 1);
        List<String> rows = waitForRows(schedule, 3);
        assertTrue(rows.toString(), rows.toString().contains("Ann Lee") && rows.toString().contains("Bob Kim"));
        assertEquals(0, rows(page(a, 0)).size());
        assertEquals(DisplayStatus.SCHEDULE.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        // Extra details are fetched one per dispatch, so the wait ends at three stored records.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return DataRepository.getDispatchExtraDataDao(app()).count() == 3;
            }
        });
        assertEquals("P502", DataRepository.getDispatchExtraData(a, 502).getPOBNumber());
    }

    @Test
    public void pullingScheduleDownAddsNewDispatchesAtTheTop() throws Exception {
        HomeTabActivity a = tabs();
        SearchableListFragment schedule = page(a, 1);
        waitForRows(schedule, 2);
        // Posts as another client would; after the pull-down the new dispatch, stored as id 504,
        // is expected first in the list.
        post("/AccountClient", "{\"Email\": \"new@x.example\", \"Phone\": \"\", \"From\": \"Dock\","
                + " \"To\": \"Farm\", \"Price\": 800}");
        pullDown(schedule);
        List<String> rows = waitForRows(schedule, 3);
        assertTrue(rows.get(0), rows.get(0).contains("new@x.example"));
        assertEquals(DisplayStatus.SCHEDULE.state, (int) DataRepository.getDispatchData(a, 504).getDisplayStatus());
    }

    @Test
    public void refreshErrorShowsItsMessage() throws Exception {
        HomeTabActivity a = tabs();
        SearchableListFragment schedule = page(a, 1);
        // Stopped before the pull so the refresh fails, then started again before teardown stops
        // it.
        server.stop();
        pullDown(schedule);
        waitForText(a, "Please Check you Internet connection");
        server.start(0);
    }

    @Test
    public void searchFiltersRowsAndClearingBringsThemBack() throws Exception {
        HomeTabActivity a = tabs();
        SearchableListFragment schedule = page(a, 1);
        waitForRows(schedule, 2);
        Toolbar toolbar = (Toolbar) a.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false does not submit, so the filter must follow the text as it changes; the
        // lower-case query still matching the row means matching ignores case.
        search.setQuery("bob", false);
        settle();
        List<String> rows = rows(schedule);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Bob Kim"));
        search.setQuery("", false);
        settle();
        assertEquals(2, rows(schedule).size());
    }

    @Test
    public void tappingARowOpensItUnlessDoneAndFetchesUnstoredOnes() throws Exception {
        HomeTabActivity a = tabs();
        RecyclerView list = (RecyclerView) page(a, 1).getView().findViewById(R.id.list);
        List<String> rows = waitForRows(page(a, 1), 2);
        // Finds which row holds dispatch 501 instead of assuming an order.
        int ann = rows.get(0).contains("Ann Lee") ? 0 : 1;
        list.getChildAt(ann).performClick();
        settle();
        assertEquals(501, shadowOf(a).getNextStartedActivity().getIntExtra("detailsId", 0));

        // Once 501 is marked done, tapping its row must start nothing.
        DataRepository.updateDispatchData(a, 501, DisplayStatus.DONE.state);
        list.getChildAt(ann).performClick();
        settle();
        assertNull(shadowOf(a).getNextStartedActivity());

        // Removing 502's stored row and all extra data forces the tap to fetch the dispatch before
        // it opens, so the wait polls for the start.
        DataRepository.getDispatchedDataDao(a).delete(DataRepository.getDispatchData(a, 502));
        DataRepository.getDispatchExtraDataDao(a).deleteAll();
        list.getChildAt(1 - ann).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a()).peekNextStartedActivity() != null;
            }

            HomeTabActivity a() {
                return a;
            }
        });
        assertNotNull(DataRepository.getDispatchExtraData(a, 502));
        assertEquals(502, shadowOf(a).getNextStartedActivity().getIntExtra("detailsId", 0));
    }

    @Test
    public void acceptResultRebuildsTheListsAndMoves() throws Exception {
        HomeTabActivity a = tabs();
        List<String> rows = waitForRows(page(a, 1), 2);
        RecyclerView list = (RecyclerView) page(a, 1).getView().findViewById(R.id.list);
        list.getChildAt(rows.get(0).contains("Ann Lee") ? 0 : 1).performClick();
        settle();
        Intent accept = shadowOf(a).getNextStartedActivity();
        // The result is delivered while the tab activity is stopped and then shown again, as the
        // system does when a screen returns.
        hide(a);
        // Accepting stored the dispatch as a job; Later closes the screen with MOVE_TO_JOB.
        DataRepository.updateDispatchData(a, 501, DisplayStatus.JOB.state);
        Intent result = new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_JOB, 501).getActionResult();
        shadowOf(a).receiveResult(accept, android.app.Activity.RESULT_OK, result);
        show(a);
        settle();
        // After MOVE_TO_JOB the pager is expected on page 1, the dispatch in jobs, and one row
        // left in the schedule.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(DisplayStatus.JOB.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        assertTrue(waitForRows(page(a, 0), 1).get(0).contains("Ann Lee"));
        assertEquals(1, waitForRows(page(a, 1), 1).size());

        hide(a);
        DataRepository.updateDispatchData(a, 501, DisplayStatus.DONE.state);
        result = new ActionResultExtra(ActionResultExtra.ResultExtras.MOVE_TO_DONE, 501).getActionResult();
        shadowOf(a).receiveResult(accept, android.app.Activity.RESULT_OK, result);
        show(a);
        settle();
        // After MOVE_TO_DONE the pager is expected on page 0, jobs empty, and the dispatch on the
        // done page.
        assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(0, rows(page(a, 0)).size());
        assertTrue(waitForRows(page(a, 2), 1).get(0).contains("Ann Lee"));
    }

    @Test
    public void settingsMenuOpensThePrinterSetting() throws Exception {
        HomeTabActivity a = tabs();
        // The settings menu item must start SettingsActivity; next() asserts the class.
        shadowOf(a).clickMenuItem(R.id.action_settings);
        next(a, SettingsActivity.class);
    }
}
