/*
 * Tests device sign-up, driver login, the home grid and logout against the fake server of the base
 * class. Sign-up stores the registration and push token; login then fills the preferences with
 * driver, client and vehicle, stores the device details and the driver's dispatches. Tests chain
 * the base helpers, so signUp comes before logIn, and home gives a home screen already logged in.
 * Each refused step is checked by a field error, dialog or on-screen text, and by no activity
 * being started.
 */
package com.galriza.androidseedproject;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.galriza.androidseedproject.datamodel.dao.DispatchedData;
import com.galriza.androidseedproject.datamodel.dao.DriverLoginDetails;
import com.galriza.androidseedproject.datamodel.repository.DataRepository;
import com.galriza.androidseedproject.helpers.PrefClass;
import com.galriza.androidseedproject.ui.activities.HomeActivity;
import com.galriza.androidseedproject.ui.activities.HomeTabActivity;
import com.galriza.androidseedproject.ui.activities.LoginActivity;
import com.galriza.androidseedproject.ui.activities.NewDispatchActivity;
import com.galriza.androidseedproject.ui.utils.DisplayStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpLoginTest extends AppTest {

    @Test
    public void signUpRefusesEmptyAndUnknownNumbers() throws Exception {
        LoginActivity a = launch();
        click(a, R.id.btn_sign_up);
        // An empty device number is caught on the screen itself, so the error is read at once
        // without waiting.
        assertEquals("Cannot be empty", ((EditText) a.findViewById(R.id.input_DeviceNumber)).getError());

        type(a, R.id.input_DeviceNumber, "DEV-9");
        click(a, R.id.btn_sign_up);
        // An unknown number goes to the server, so the dialog only appears after the reply and has
        // to be polled for.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals("Device DEV-9 is not registered on the server",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused sign-up stores nothing, neither in the preferences nor in the database, and
        // the sign-up button stays on screen.
        assertFalse(app().getPrefClass().getPhoneConfig().isRegistered());
        assertTrue(DataRepository.getRegisterDevice(a).isEmpty());
        assertTrue(a.findViewById(R.id.btn_sign_up).isShown());
    }

    @Test
    public void signUpAndLoginOpenTheHomeScreen() throws Exception {
        LoginActivity a = signUp();
        assertTrue(app().getPrefClass().getPhoneConfig().isRegistered());
        assertEquals("V7", DataRepository.getRegisterDevice(a).get(0).getVehicleId());
        // The token kept in the preferences must be the one the fake server recorded for DEV-1
        // during sign-up.
        assertEquals(app().getPrefClass().getPhoneConfig().getToken(), server.device("DEV-1").get("Device_token").getAsString());
        assertTrue(texts(a).contains("Token Received"));

        // Bad logins are tried in order: empty user name, empty password, then a password the
        // server rejects; the first two are field errors shown without a request.
        type(a, R.id.input_username, "");
        click(a, R.id.btn_login);
        assertEquals("UserName cannot be null", ((EditText) a.findViewById(R.id.input_username)).getError());
        type(a, R.id.input_username, "jane");
        type(a, R.id.input_password, "");
        click(a, R.id.btn_login);
        assertEquals("Password cannot be null", ((EditText) a.findViewById(R.id.input_password)).getError());
        type(a, R.id.input_password, "wrong");
        click(a, R.id.btn_login);
        waitForText(a, "Wrong user name or password");
        // No started activity shows the failed login kept the driver on the login screen.
        assertNull(shadowOf(a).peekNextStartedActivity());

        logIn(a, "jane", "secret");
        PrefClass.PhoneConfig config = app().getPrefClass().getPhoneConfig();
        assertEquals("jane", config.getUsername());
        assertEquals("U1", config.getUserId());
        // Client id 100, user id U1 and vehicle V7 are what the fake server answers for jane.
        assertEquals(100, config.getClientId());
        assertEquals("V7", config.getVehicleId());
        DriverLoginDetails details = DataRepository.getDriverLoginDetails(a).get(0);
        assertEquals("11", details.getDeviceId());
        assertEquals("Metro Cabs", details.getClientName());
        // jane has three dispatches, and each is stored with the schedule status.
        assertEquals(3, DataRepository.getDispatchedData(a).size());
        for (DispatchedData d : DataRepository.getDispatchedData(a)) {
            assertEquals(DisplayStatus.SCHEDULE.state, (int) d.getDisplayStatus());
        }
        next(a, HomeActivity.class);
    }

    @Test
    public void driverWithoutVehicleGoesHomeAfterDismiss() throws Exception {
        final LoginActivity a = signUp();
        type(a, R.id.input_username, "sam");
        type(a, R.id.input_password, "pw");
        click(a, R.id.btn_login);
        // sam has no vehicle, so login shows the message and home opens only after Dismiss is
        // tapped.
        waitForText(a, "You are not assigned to a vehicle");
        assertNull(shadowOf(a).peekNextStartedActivity());
        clickText(a, "Dismiss");
        next(a, HomeActivity.class);
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        LoginActivity a = signUp();
        // The server stops after sign-up, so only the login request fails; it is started again
        // before the test ends.
        server.stop();
        type(a, R.id.input_username, "jane");
        type(a, R.id.input_password, "secret");
        click(a, R.id.btn_login);
        waitForText(a, "Please Check you Internet connection");
        // The loading view must be hidden again once the failure is reported.
        assertFalse(a.findViewById(R.id.loading).isShown());
        server.start(0);
    }

    @Test
    public void printButtonPrintsTheSampleOnTheBuiltInPrinter() throws Exception {
        LoginActivity a = signUp();
        // The built-in printer writes to log tag ThermalPrinter, so the sample counts as printed
        // when any line there holds both "Customer Name" and "Signature".
        click(a, R.id.btn_print);
        boolean printed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThermalPrinter")) {
            // The |= keeps printed true once any log line has matched.
            printed |= item.msg.contains("Customer Name") && item.msg.contains("Signature");
        }
        assertTrue(printed);
    }

    @Test
    public void homeGridOpensEachJob() throws Exception {
        HomeActivity h = home();
        GridView grid = (GridView) h.findViewById(R.id.gridView1);
        // Four cells in the order Jobs, New Client, Reports, Logout; index i pairs each label with
        // its icon resource.
        assertEquals(4, grid.getCount());
        String shown = texts(h);
        int[] icons = {R.mipmap.jobs, R.mipmap.newclient, R.mipmap.reports, R.mipmap.logout};
        for (int i = 0; i < icons.length; i++) {
            assertTrue(shown.contains(new String[]{"Jobs", "New Client", "Reports", "Logout"}[i]));
            // getChildAt reads laid-out child views, so this relies on all four cells having been
            // laid out.
            ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.grid_item_image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Cells 0 and 1 start activities, while cell 2 only shows a "Reports" toast and starts
        // nothing.
        tap(grid, 0);
        next(h, HomeTabActivity.class);
        tap(grid, 1);
        next(h, NewDispatchActivity.class);
        tap(grid, 2);
        assertEquals("Reports", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(h).peekNextStartedActivity());

        // Back asks for confirmation before logging out instead of closing the screen.
        h.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Logout?", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void logoutClosesHomeWithResult100() throws Exception {
        final HomeActivity h = home();
        // Cell 3 logs out; the screen finishes with result code 100 only after the server answers,
        // hence the polling on isFinishing.
        tap((GridView) h.findViewById(R.id.gridView1), 3);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return h.isFinishing();
            }
        });
        assertEquals(100, shadowOf(h).getResultCode());
    }

    @Test
    public void theNextDriverOnTheDeviceLogsOutToo() throws Exception {
        LoginActivity a = signUp();
        logIn(a, "jane", "secret");
        HomeActivity h = next(a, HomeActivity.class);
        tap((GridView) h.findViewById(R.id.gridView1), 3);
        waitForClose(h);
        // After logout the login screen comes back with the last user name filled in, and a second
        // driver logs in on the same device.
        show(a);
        assertEquals("jane", ((EditText) a.findViewById(R.id.input_username)).getText().toString());
        logIn(a, "sam", "pw");
        h = next(a, HomeActivity.class);
        tap((GridView) h.findViewById(R.id.gridView1), 3);
        waitForClose(h);
        assertEquals(100, shadowOf(h).getResultCode());
        // Once sam logs out, the server keeps no session for device 11.
        assertNull(server.session("11"));
    }

    @Test
    public void refusedLogoutShowsTheServersError() throws Exception {
        HomeActivity h = home();
        // Another driver logs in on this device, so the server no longer has jane on it.
        post("/Login", "{\"Username\": \"sam\", \"Password\": \"pw\", \"Device_Token\": \""
                + app().getPrefClass().getPhoneConfig().getToken() + "\"}");
        // The server refuses the logout, so its message is shown and home stays open.
        tap((GridView) h.findViewById(R.id.gridView1), 3);
        waitForText(h, "Driver jane is not logged in on device 11");
        assertFalse(h.isFinishing());
    }
}
