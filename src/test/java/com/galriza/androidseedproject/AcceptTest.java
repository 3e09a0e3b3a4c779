/*
 * Robolectric tests of the dispatch accept screen against a local test server, using AppTest
 * helpers to open dispatch 501, read its visible texts, click, wait and read the result of a
 * closed activity. The tests check which details are shown and stored locally, and how accept,
 * decline and later change the stored display status and the server's Accepted flag. They also
 * check which buttons appear in each state and how location fixes reach the activity and the
 * preferences.
 */
package com.galriza.androidseedproject;

import android.location.Location;

import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.datamodel.dao.DispatchExtraData;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.APILocationListener;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;
import com.galriza.androidseedproject.ui.activities.BaseGeoActivity;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AcceptTest extends AppTest {

    @Test
    public void showsTheDispatchFetchingAndStoringItsDetailsOnce() throws Exception {
        AcceptActivity a = open(501);
        String shown = texts(a);
        for (String s : new String[]{"Customer Name: Ann Lee", "Organisation: Acme", "501", "Pick-up: " + TODAY + ":09:30",
                "Pick-up Location: Airport", "Drop-off: Hotel"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Opening stores the details; the stored name is then changed, and a second open showing
        // that name proves the stored copy is read instead of fetched again.
        DispatchExtraData stored = DataRepository.getDispatchExtraData(a, 501);
        assertEquals("P501", stored.getPOBNumber());

        stored.setPassengersName("Ann Stored");
        DataRepository.getDispatchExtraDataDao(a).update(stored);
        assertTrue(texts(open(501)).contains("Customer Name: Ann Stored"));
    }

    @Test
    public void unreachableServerIsToldAndTheButtonsWaitForTheDetails() throws Exception {
        home();
        // With the server stopped the detail fetch fails, and accept must then do nothing: no
        // loading indicator and the screen stays open; the server is started again at the end.
        server.stop();
        AcceptActivity a = open(501);
        waitForText(a, "Cannot load the dispatch details");
        click(a, R.id.accept_btn);
        assertFalse(a.findViewById(R.id.loading).isShown());
        assertFalse(a.isFinishing());
        server.start(0);
    }

    @Test
    public void acceptMakesItAJobAndOffersStartAndLater() throws Exception {
        AcceptActivity a = open(501);
        click(a, R.id.accept_btn);
        waitForText(a, "Dispatch 501 accepted");
        assertEquals(DisplayStatus.JOB.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        // Accepting must change both the local display status and the server's record of the
        // dispatch.
        assertTrue(server.dispatch(501).get("Accepted").getAsBoolean());
        assertTrue(a.findViewById(R.id.start_btn).isShown());
        assertFalse(a.findViewById(R.id.accept_btn).isShown());
        assertFalse(a.findViewById(R.id.loading).isShown());
    }

    @Test
    public void serverNoLeavesTheButtons() throws Exception {
        home();
        // The dispatch is declined on the server before opening, so a later accept must leave the
        // accept button and the SCHEDULE status unchanged.
        post("/AcceptDeclineJob", "DispatchStatusId=3&DispatchId=501&IsAccept=false",
                "application/x-www-form-urlencoded");
        final AcceptActivity a = open(501);
        click(a, R.id.accept_btn);
        // The loading indicator hiding marks the end of the accept call, so the assertions wait
        // for it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !a.findViewById(R.id.loading).isShown();
            }
        });
        assertTrue(a.findViewById(R.id.accept_btn).isShown());
        assertEquals(DisplayStatus.SCHEDULE.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
    }

    @Test
    public void declineRejectsAndCloses() throws Exception {
        AcceptActivity a = open(501);
        click(a, R.id.decline_btn);
        waitForClose(a);
        // Declining closes the screen with MOVE_TO_REJECTED for dispatch 501 and marks it rejected
        // both locally and on the server.
        ActionResultExtra extra = result(a);
        assertEquals(ActionResultExtra.ResultExtras.MOVE_TO_REJECTED, extra.action);
        assertEquals(501, extra.dispatchId);
        assertEquals(DisplayStatus.REJECTED.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        assertFalse(server.dispatch(501).get("Accepted").getAsBoolean());
    }

    @Test
    public void jobOpensWithStartAndLaterLaterCloses() throws Exception {
        home();
        // Set to JOB before opening so the screen starts as a job: back is refused with a toast,
        // and only Later closes it.
        DataRepository.updateDispatchData(app(), 501, DisplayStatus.JOB.state);
        AcceptActivity a = open(501);
        assertTrue(a.findViewById(R.id.later_btn).isShown());
        assertFalse(a.findViewById(R.id.accept_btn).isShown());
        a.onBackPressed();
        assertEquals("Complete or Cancel Job", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        click(a, R.id.later_btn);
        waitForClose(a);
        assertEquals(ActionResultExtra.ResultExtras.MOVE_TO_JOB, result(a).action);
        assertEquals(501, result(a).dispatchId);
    }

    @Test
    public void locationFixesAreSavedAndTheLastOneIsUsedWithoutPlayServices() throws Exception {
        home();
        // The saved fix is the only location source when Play Services is absent; it must appear
        // in the activity's protected mLastLocation, which is read by reflection.
        app().getPrefClass().saveLocation(fix(-1.25, 36.75));
        final AcceptActivity a = open(501);
        final Field last = BaseGeoActivity.class.getDeclaredField("mLastLocation");
        last.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return last.get(a) != null;
            }
        });
        assertEquals(-1.25, ((Location) last.get(a)).getLatitude(), 1e-6);
        assertEquals(36.75, ((Location) last.get(a)).getLongitude(), 1e-6);

        Location fix = fix(-1.5, 36.5);
        // A new listener on the shared bus is enough: its fix must reach the open activity and
        // also be saved to the preferences.
        new APILocationListener(BusProvider.getInstance()).onLocationChanged(fix);
        assertEquals(fix, last.get(a));
        assertEquals(-1.5, app().getPrefClass().getLocation().getLatitude(), 1e-6);
        assertEquals(36.5, app().getPrefClass().getLocation().getLongitude(), 1e-6);
    }
}
