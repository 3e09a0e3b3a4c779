/*
 * Drives the trip screen for a dispatch through start, waits, boarding, GPS distance and drop-off,
 * and checks each request the fake server records and the values stored and shown. trip() opens
 * the screen and starts the trip; calls polls until the server holds at least a given number of
 * requests for a dispatch and returns them in order, so entry n is request n+1. Location fixes are
 * fed by building a listener on the shared bus and calling onLocationChanged directly.
 */
package com.galriza.androidseedproject;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.APILocationListener;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TripTest extends AppTest {

    /**
     * The wait needs at least count requests, so extra later requests do not stall it; callers
     * read entry count - 1.
     */
    List<String> calls(final int dispatchId, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.trips(dispatchId).size() >= count;
            }
        });
        return server.trips(dispatchId);
    }

    static String text(AcceptActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tripFromStartToDropOff() throws Exception {
        AcceptActivity a = trip(501);
        String customer = text(a, R.id.t_cutomer);
        assertTrue(customer, customer.contains("Acme") && customer.contains("Ann Lee") && customer.contains("From: Airport")
                && customer.contains("To: Hotel"));
        assertEquals("O.000 Kms", text(a, R.id.t_distance));
        // The first request is StartTrip with driver U1 and the start fix as six-decimal text.
        String start = calls(501, 1).get(0);
        assertTrue(start, start.startsWith("StartTrip") && start.contains("\"DriverUserId\":\"U1\"")
                && start.contains("\"From\":\"-1.250000,36.750000\""));

        // A wait before boarding opens the first waiting panel and sends WaitingCustomer; cancel
        // hides it and shows the on-board switch.
        click(a, R.id.wait_btn);
        assertTrue(a.findViewById(R.id.first_waiting).isShown());
        assertTrue(calls(501, 2).get(1).startsWith("WaitingCustomer"));
        click(a, R.id.first_wait_cancel);
        assertFalse(a.findViewById(R.id.first_waiting).isShown());
        assertTrue(a.findViewById(R.id.on_board).isShown());
        click(a, R.id.wait_btn);
        click(a, R.id.first_wait_onboard);
        assertTrue(a.findViewById(R.id.enter_code).isShown());

        click(a, R.id.btn_ok);
        // An empty odometer gives a field error and sends nothing.
        assertEquals("Odometer Reading is required.", ((EditText) a.findViewById(R.id.odometer_reading)).getError());
        type(a, R.id.odometer_reading, "1000");
        click(a, R.id.btn_ok);
        assertFalse(a.findViewById(R.id.enter_code).isShown());
        // Boarding is the fourth request, after the start and the two wait taps.
        String onBoard = calls(501, 4).get(3);
        assertTrue(onBoard, onBoard.startsWith("ClientBoardTrip") && onBoard.contains("\"OdometerStart\":1000.0"));

        // Steps under 60 m add up; a jump is left out; the text shows the distance from the start.
        APILocationListener gps = new APILocationListener(BusProvider.getInstance());
        // Worked: at latitude -1.25, 0.0004 degrees of longitude is about 44 m, so each of the
        // first two steps is summed; the 0.01-degree jump is about 1.1 km and is dropped; the text
        // shows 36.75 to 36.7608, about 0.0108 degrees, or 1.20 km.
        gps.onLocationChanged(fix(-1.25, 36.7504));
        gps.onLocationChanged(fix(-1.25, 36.7508));
        gps.onLocationChanged(fix(-1.25, 36.7608));
        assertEquals("1.20 kms", text(a, R.id.t_distance));

        // A wait after boarding opens the other waiting panel; resume sends WaitingActiveTransfer
        // as the fifth request.
        click(a, R.id.wait_btn);
        assertTrue(a.findViewById(R.id.waiting).isShown());
        click(a, R.id.resume_btn);
        assertFalse(a.findViewById(R.id.waiting).isShown());
        assertTrue(calls(501, 5).get(4).startsWith("WaitingActiveTransfer"));

        click(a, R.id.drop_off_btn);
        assertTrue(a.findViewById(R.id.enter_odometer).isShown());
        // 999 is below the start reading of 1000 and is refused; 1012 is then accepted and sent as
        // the sixth request.
        type(a, R.id.odometer_final_reading, "999");
        click(a, R.id.btn_ok_final);
        waitForText(a, "Odometer Entry. Stop must be greater than Start Reading!");
        type(a, R.id.odometer_final_reading, "1012");
        click(a, R.id.btn_ok_final);
        final AcceptActivity shown = a;
        // Polls until the summary's OK button exists, since the summary only loads after drop-off.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.findViewById(R.id.summary_ok_btn) != null;
            }
        });
        String drop = calls(501, 6).get(5);
        assertTrue(drop, drop.startsWith("DropClientTrip") && drop.contains("\"OdometerStop\":1012.0"));
        TripDetails stored = DataRepository.getTripDetailDao(a).loadAll().get(0);
        assertEquals(1012.0, stored.getOdometerStop(), 0);
        // The stored mileage is 1 and shows as "(GPS): 1.00"; the odometer line is 1012 - 1000 =
        // 12.00.
        assertEquals(1, (int) stored.getDropOffMileage());
        assertTrue(texts(a), texts(a).contains("(GPS): 1.00") && texts(a).contains("(Odometer): 12.00"));
    }

    @Test
    public void theDriveToThePickUpIsTheEnrouteLeg() throws Exception {
        AcceptActivity a = trip(501);
        APILocationListener gps = new APILocationListener(BusProvider.getInstance());
        // Before boarding, each 0.01-degree step at this latitude is about 1.11 km, so 36.75 to
        // 36.77 shows 2.23 kms.
        gps.onLocationChanged(fix(-1.25, 36.76));
        gps.onLocationChanged(fix(-1.25, 36.77));
        assertEquals("2.23 kms", text(a, R.id.t_distance));
        click(a, R.id.wait_btn);
        String waiting = calls(501, 2).get(1);
        // The waiting request's From is the latest fix, not the start.
        assertTrue(waiting, waiting.contains("\"From\":\"-1.250000,36.770000\""));
        click(a, R.id.first_wait_onboard);
        type(a, R.id.odometer_reading, "1000");
        click(a, R.id.btn_ok);
        String onBoard = calls(501, 3).get(2);
        // Boarding sends the pick-up position and the 2.23 km en-route leg as 2.
        assertTrue(onBoard, onBoard.contains("\"ClientOnBoardPosition\":\"-1.250000,36.770000\"")
                && onBoard.contains("\"EnrouteDisatnce\":2"));
        // The first step after boarding (44 m from the pick-up) is summed, not dropped as a jump.
        gps.onLocationChanged(fix(-1.25, 36.7704));
        click(a, R.id.drop_off_btn);
        type(a, R.id.odometer_final_reading, "1000");
        click(a, R.id.btn_ok_final);
        waitForText(a, "En-route Distance: 2 Kms");
        // The 0.0004-degree step after boarding is about 0.04 km.
        assertTrue(texts(a), texts(a).contains("(GPS): 0.04"));
    }

    @Test
    public void westOfGreenwichTheStartStaysAndWaitsSendKilometres() throws Exception {
        // The start fix has a negative longitude; 0.01 degrees of longitude at latitude 40.75 is
        // about 0.84 km.
        AcceptActivity a = trip(501, fix(40.75, -73.99));
        APILocationListener gps = new APILocationListener(BusProvider.getInstance());
        gps.onLocationChanged(fix(40.75, -73.98));
        assertEquals("0.84 kms", text(a, R.id.t_distance));
        click(a, R.id.wait_btn);
        String waiting = calls(501, 2).get(1);
        // The JSON is parsed from the first brace of the request text, and the key is read as
        // spelled; 0.84 within 0.01 shows the value is sent in kilometres.
        double sent = new com.google.gson.JsonParser().parse(waiting.substring(waiting.indexOf('{')))
                .getAsJsonObject().get("Disatnce").getAsDouble();
        assertEquals(0.84, sent, 0.01);

        click(a, R.id.first_wait_onboard);
        // A lone "." is not a number, so it gets a field error and the code panel stays.
        type(a, R.id.odometer_reading, ".");
        click(a, R.id.btn_ok);
        assertEquals("Odometer Reading must be a number.", ((EditText) a.findViewById(R.id.odometer_reading)).getError());
        assertTrue(a.findViewById(R.id.enter_code).isShown());
    }

    @Test
    public void codeIsCheckedWhenTheDispatchRequiresIt() throws Exception {
        // Dispatch 502 needs a code at boarding: none is refused, P999 does not match, and "p502"
        // in lower case is accepted.
        AcceptActivity a = trip(502);
        click(a, R.id.wait_btn);
        click(a, R.id.first_wait_onboard);
        type(a, R.id.odometer_reading, "50");
        click(a, R.id.btn_ok);
        waitForText(a, "Code is required after boarding");
        type(a, R.id.code, "P999");
        click(a, R.id.btn_ok);
        waitForText(a, "Entered Code does not match POB Number");
        assertTrue(a.findViewById(R.id.enter_code).isShown());
        type(a, R.id.code, "p502");
        click(a, R.id.btn_ok);
        assertFalse(a.findViewById(R.id.enter_code).isShown());
        assertTrue(calls(502, 3).get(2).startsWith("ClientBoardTrip"));
    }

    @Test
    public void onBoardSwitchOpensTheCodePanel() throws Exception {
        AcceptActivity a = trip(501);
        ((android.support.v7.widget.SwitchCompat) a.findViewById(R.id.on_board)).setChecked(true);
        assertTrue(a.findViewById(R.id.enter_code).isShown());
        assertFalse(a.findViewById(R.id.on_board).isShown());
    }

    @Test
    public void withLocationOffEveryButtonSaysNetworkUnavailable() throws Exception {
        AcceptActivity a = trip(501);
        // With location off, a wait tap shows a "Network unavailable" dialog and does not open the
        // first waiting panel.
        locationOn(false);
        click(a, R.id.wait_btn);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(dialog).getMessage().toString().startsWith("Network unavailable"));
        assertFalse(a.findViewById(R.id.first_waiting).isShown());
    }
}
