/*
 * Tests the trip summary screen: sending the trip to the server, marking the dispatch done,
 * printing the receipt on the built-in printer or on a paired Bluetooth printer, and choosing that
 * printer in settings. summary() stores a 90-minute trip for dispatch 501 with a 45-minute wait
 * and posts the bus event that shows the summary; send() submits it and waits for the print
 * button, so printing tests call it first. Built-in prints are read from log tag ThermalPrinter,
 * Bluetooth prints from the shadow socket's output sink.
 */
package com.galriza.androidseedproject;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.galriza.androidseedproject.bluetooth.SettingsActivity;
import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.bus.Events;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SummaryTest extends AppTest {
    static final String MAC = "00:11:22:33:44:55";
    /**
     * The test creates its socket on the paired device with this UUID and reads what the app
     * writes to it.
     */
    static final UUID SERIAL = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Start is 90 minutes before now, so start, boarding at 45 minutes and drop-off at 90 minutes
     * all lie in the past.
     */
    final long start = new Date().getTime() - 90 * 60000L;

    /** A trip that waited 45 minutes for the client, as the trip screen stores it, then its summary. */
    AcceptActivity summary() throws Exception {
        AcceptActivity a = open(501);
        TripDetails trip = new TripDetails();
        trip.setDispatchId(501);
        trip.setStartTime(new Date(start));
        // Waiting time is boarding minus start, 45 minutes, shown as "00:45 hrs".
        trip.setClientOnBoardTime(new Date(start + 45 * 60000L));
        trip.setDropOffTime(new Date(start + 90 * 60000L));
        trip.setOdometerStart(1000.0);
        // The odometer runs from 1000 to 1012, shown as 12.00; the GPS line shows 11.60, matching
        // the event's first value, while the receipt bills the stored mileage of 11 km.
        trip.setOdometerStop(1012.0);
        trip.setDropOffMileage(11);
        trip.setEnrouteDisatnce(2);
        long id = DataRepository.insertOrUpdateTripDetails(a, trip);
        // The event carries the stored row id, the dispatch id and an array of two numbers.
        BusProvider.getInstance().post(new Events.GoToSummary(id, 501, new double[]{11.6, 30.0}));
        settle();
        return a;
    }

    static void send(final AcceptActivity a) throws Exception {
        click(a, R.id.summary_ok_btn);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.summary_print_btn).isShown();
            }
        });
    }

    /**
     * Only messages starting with "print" count, and a later one replaces an earlier one, so after
     * a re-print this returns the newest receipt, or null if none.
     */
    static String receipt() {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThermalPrinter")) {
            if (item.msg.startsWith("print")) last = item.msg;
        }
        return last;
    }

    @Test
    public void summaryShowsTheTripAndSendMarksItDone() throws Exception {
        AcceptActivity a = summary();
        String shown = texts(a);
        for (String s : new String[]{"Acme", "Ann Lee", "Pick-up: Airport", "Drop-off: Hotel",
                "Start Time: " + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start)),
                "Time: 00:45 hrs", "En-route Distance: 2 Kms", "(GPS): 11.60", "(Odometer): 12.00"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The print button stays hidden until the trip has been sent.
        assertFalse(a.findViewById(R.id.summary_print_btn).isShown());
        click(a, R.id.summary_ok_btn);
        // Polls until the fake server holds exactly one trip record for 501.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.trips(501).size() == 1;
            }
        });
        // settle lets the server's reply be handled before the stored status is read.
        settle();
        assertEquals(DisplayStatus.DONE.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        assertTrue(a.findViewById(R.id.summary_print_btn).isShown());
        assertFalse(a.findViewById(R.id.summary_ok_btn).isShown());

        // Done closes the screen with the MOVE_TO_DONE action in its result.
        click(a, R.id.summary_done_btn);
        waitForClose(a);
        assertEquals(ActionResultExtra.ResultExtras.MOVE_TO_DONE, result(a).action);
    }

    @Test
    public void tripTheServerDidNotTakeIsNotDone() throws Exception {
        AcceptActivity a = summary();
        // With the server stopped, the send fails: the dispatch stays at schedule, OK stays and
        // print stays hidden.
        server.stop();
        click(a, R.id.summary_ok_btn);
        waitForText(a, "Trip not sent. Please try again");
        assertEquals(DisplayStatus.SCHEDULE.state, (int) DataRepository.getDispatchData(a, 501).getDisplayStatus());
        assertTrue(a.findViewById(R.id.summary_ok_btn).isShown());
        assertFalse(a.findViewById(R.id.summary_print_btn).isShown());
        server.start(0);
    }

    @Test
    public void printsTheReceiptOnTheBuiltInPrinterAndRePrintsTheSame() throws Exception {
        AcceptActivity a = summary();
        send(a);
        click(a, R.id.summary_print_btn);
        String first = receipt();
        for (String s : new String[]{"Metro Cabs\n1 Main Road\n0700 111 222\ndesk@metro.example", "Customer Name:  Ann Lee",
                "Organisation:  Acme", "Pickup Point:  Airport", "DropOff Point:  Hotel", "Total Km:   11",
                "Distance Charge:  1100.0 (100.0/Km)", "Total Waiting Time: 00:45 hrs", "15.0 (60.0/hr)",
                "Total Charge:   1115.0 Ksh"}) {
            assertTrue(s + " in " + first, first.contains(s));
        }
        // After the first print the label reads Re-Print, and a second print gives the same total.
        assertEquals("Re-Print", ((TextView) a.findViewById(R.id.print_txt)).getText().toString());
        click(a, R.id.summary_print_btn);
        assertTrue(receipt().contains("Total Charge:   1115.0 Ksh"));
    }

    BluetoothDevice pairedPrinter() {
        // Grants the connect permission, names a remote device and makes it the only bonded
        // device, so both settings and the print path find it.
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Receipts");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        return device;
    }

    @Test
    public void printerSettingStoresTheChosenPrinter() throws Exception {
        pairedPrinter();
        home();
        SettingsActivity s = start(SettingsActivity.class, SettingsActivity.newIntent(app()));
        ListView printers = (ListView) s.findViewById(R.id.printers);
        // Two rows: row 1 is the paired device, and row 0 saves an empty MAC when chosen, as the
        // end of the test shows.
        assertEquals(2, printers.getCount());
        tap(printers, 1);
        assertEquals(MAC, app().getPrefClass().getPrinter().getMac());
        assertEquals("Receipts", app().getPrefClass().getPrinter().getName());
        // Choosing a row saves name and MAC and closes settings.
        assertTrue(s.isFinishing());

        SettingsActivity again = start(SettingsActivity.class, SettingsActivity.newIntent(app()));
        printers = (ListView) again.findViewById(R.id.printers);
        // On reopening, the saved printer's row is already checked.
        assertEquals(1, printers.getCheckedItemPosition());
        tap(printers, 0);
        assertEquals("", app().getPrefClass().getPrinter().getMac());
    }

    @Test
    public void printsOnTheChosenBluetoothPrinter() throws Exception {
        BluetoothSocket socket = pairedPrinter().createRfcommSocketToServiceRecord(SERIAL);
        AcceptActivity a = summary();
        // The printer is saved after the summary opens but before sending and printing, so the
        // receipt goes to Bluetooth.
        app().getPrefClass().savePrinter("Receipts", MAC);
        send(a);
        click(a, R.id.summary_print_btn);
        final InputStream sink = shadowOf(socket).getOutputStreamSink();
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws IOException {
                // Each poll reads only the bytes available right now and appends them, so the text
                // builds up over several polls until the last expected line arrives.
                byte[] buf = new byte[sink.available()];
                // The count written is the one read returns, which can be smaller than the buffer.
                printed.write(buf, 0, sink.read(buf, 0, buf.length));
                return printed.toString("UTF-8").contains("Example Transport Services Ltd");
            }
        });
        // The Bluetooth output begins with the same company header as the built-in receipt.
        assertTrue(printed.toString("UTF-8").startsWith("Metro Cabs\n1 Main Road"));
    }

    @Test
    public void failedBluetoothConnectionSaysSoAndOkClosesAsDone() throws Exception {
        BluetoothSocket socket = pairedPrinter().createRfcommSocketToServiceRecord(SERIAL);
        // The socket is closed before printing, so the app's connection attempt fails.
        socket.close();
        final AcceptActivity a = summary();
        app().getPrefClass().savePrinter("Receipts", MAC);
        send(a);
        click(a, R.id.summary_print_btn);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection Failed", shadowOf(dialog).getMessage().toString());
        // OK on the failure dialog still closes the screen as done, since the trip was already
        // sent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertEquals(ActionResultExtra.ResultExtras.MOVE_TO_DONE, result(a).action);
    }
}
