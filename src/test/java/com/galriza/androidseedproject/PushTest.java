/*
 * Tests that a push message reaching the app's listener service stores the named dispatch and a
 * push record, and posts a notification whose tap opens that dispatch; messages whose id is not a
 * number leave no notification and no record. push builds the receive intent and runs the app's
 * service through Robolectric, notifications reads the shadow notification manager, and
 * waitForNotifications polls until an exact count is posted. Each test starts from home() and
 * reads state through DataRepository and the fake server.
 */
package com.galriza.androidseedproject;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galriza.androidseedproject.datamodel.dao.GCMPush;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.gcm.GcmListenerService;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    /** The push service hands a message to the app's listener. */
    static void push(String alert, String id) {
        // The action comes from the library's listener class, while the service built below is the
        // app's class of the same simple name, so the full package name keeps the two apart.
        Intent message = new Intent(com.google.android.gms.gcm.GcmListenerService.ACTION_RECEIVE);
        message.putExtra("from", "000000000000");
        message.putExtra("alert", alert);
        // The key is "Id" with a capital I; the tests pass plain digits, digits padded with
        // spaces, letters and null through it.
        message.putExtra("Id", id);
        // create() runs before startCommand so the service is set up before it handles the
        // message; the arguments are flags 0 and start id 1.
        Robolectric.buildService(GcmListenerService.class, message).create().startCommand(0, 1);
    }

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * The condition is equality, so with one notification too many or too few it stays false; the
     * list is read again once the wait ends.
     */
    static List<Notification> waitForNotifications(final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return notifications().getAllNotifications().size() == count;
            }
        });
        return notifications().getAllNotifications();
    }

    @Test
    public void pushedDispatchIsStoredAndItsNotificationOpensIt() throws Exception {
        home();
        post("/AccountClient", "{\"Email\": \"new@x.example\", \"Phone\": \"\", \"From\": \"Dock\","
                + " \"To\": \"Farm\", \"Price\": 800}");
        push("New job", "504");
        Notification n = waitForNotifications(1).get(0);
        assertEquals("Dispatch", n.extras.getString(Notification.EXTRA_TITLE));
        // The expected text joins the dispatch id, the From and To names of the posted client,
        // today's date and the pick-up time the fake server holds for 504.
        assertEquals("Dispatch 504: Dock to Farm on " + TODAY + " " + server.dispatch(504).get("PickUpTime").getAsString(),
                n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(DisplayStatus.SCHEDULE.state, (int) DataRepository.getDispatchData(app(), 504).getDisplayStatus());
        assertEquals("Dock", DataRepository.getDispatchExtraData(app(), 504).getPickUpPointName());
        GCMPush stored = DataRepository.getGcmPush(app());
        assertEquals(504, (int) stored.getDispatchId());
        assertEquals("New job", stored.getMessage());

        // getSavedIntent returns the intent inside the notification's pending intent, which is
        // what a tap would start.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AcceptActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(504, tap.getIntExtra("detailsId", 0));

        // 501 is moved to the job status first, so the final check shows the later push leaves
        // that status alone instead of resetting it to schedule.
        DataRepository.updateDispatchData(app(), 501, DisplayStatus.JOB.state);
        // The id has spaces around it; the test expects it to be read as 501 and a second
        // notification to be posted.
        push("Changed", " 501 ");
        // Each of the two notifications must open the dispatch its own text names, so the two taps
        // may not end up carrying the same extra.
        for (Notification each : waitForNotifications(2)) {
            int opens = shadowOf(each.contentIntent).getSavedIntent().getIntExtra("detailsId", 0);
            assertTrue(each.extras.getString(Notification.EXTRA_TEXT).startsWith("Dispatch " + opens + ":"));
        }
        assertEquals(DisplayStatus.JOB.state, (int) DataRepository.getDispatchData(app(), 501).getDisplayStatus());
    }

    @Test
    public void messageWithoutANumericIdIsIgnored() throws Exception {
        home();
        push("Hello", "abc");
        push("Hello", null);
        // No notification is expected, so there is nothing to poll for; settle only lets queued
        // work run before the checks.
        settle();
        assertEquals(0, notifications().getAllNotifications().size());
        assertNull(DataRepository.getGcmPush(app()));
    }
}
