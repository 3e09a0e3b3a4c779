/*
 * Provides the shared Robolectric harness for the app's tests. Before each test it starts a local
 * DispatchServer loaded with a JSON seed, or with the file named by the dispatch.seed property,
 * and sets the dispatch.endpoint system property to its address. Tests drive activities through
 * Robolectric controllers with start, next, hide and show. Because background tasks and HTTP calls
 * run on real threads, tests poll the main looper through waitFor and settle. The helpers build on
 * each other: launch waits for the push token, signUp registers the seeded device, logIn and home
 * reach the home screen, and open and trip go on to a dispatch's accept screen. After each test,
 * stopAll drains the AsyncTask pool, tears down every started activity, empties the process-wide
 * Otto bus and stops the server.
 */
package com.galriza.androidseedproject;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galriza.androidseedproject.bus.BusProvider;
import com.galriza.androidseedproject.ui.activities.AcceptActivity;
import com.galriza.androidseedproject.ui.activities.HomeActivity;
import com.galriza.androidseedproject.ui.activities.HomeTabActivity;
import com.galriza.androidseedproject.ui.activities.LoginActivity;
import com.galriza.androidseedproject.ui.utils.ActionResultExtra;
import com.galriza.androidseedproject.ui.utils.list.SearchableListFragment;
import com.galriza.dispatchserver.DispatchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the app under Robolectric against the dispatch server stand-in, seeded with
 * one client, two drivers (one without a vehicle), one device and dispatches for today.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Computed once when the class loads, as yyyy.MM.dd in the US locale, so dispatches seeded
     * with it fall on the run's date while dispatch 503 keeps its fixed old date; a run that
     * crosses midnight keeps the earlier date.
     */
    public static final String TODAY = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date());
    protected DispatchServer server;
    /**
     * Set by home() and reused by open(), so opening a dispatch after home() does not sign up a
     * second time.
     */
    private HomeActivity homeScreen;
    /**
     * Filled by the first open() call only; later calls bring the same tab activity back with
     * show().
     */
    private HomeTabActivity lists;
    /**
     * A LinkedHashMap, so stopAll tears activities down in the order they were started.
     */
    private final Map<Activity, ActivityController<?>> controllers = new LinkedHashMap<>();
    /**
     * Activities that hide() already paused and stopped, so stopAll does not pause and stop them a
     * second time.
     */
    private final Set<Activity> stopped = new HashSet<>();

    /**
     * Builds the default seed: one client with id 100, two drivers of which only the first has a
     * VehicleId, one device bound to vehicle V7, and three dispatches. Dispatches 501 and 502 are
     * dated today, and only 502 has IsCodeMandatory true; 503 is dated 2001.01.01. The client's
     * telephone carries leading and trailing spaces.
     */
    public static String seed() {
        return "{\"client\": {\"ClientId\": 100, \"ClientName\": \"Metro Cabs\", \"ClientAddress\": \"1 Main Road\","
                + " \"ClientTelephone\": \" 0700 111 222 \", \"ClientEmail\": \"desk@metro.example\", \"ToleranceKms\": 5},"
                + " \"drivers\": [{\"Username\": \"jane\", \"Password\": \"secret\", \"VehicleId\": \"V7\", \"DriverDetails\":"
                + " {\"DriverUserId\": \"U1\", \"FirstName\": \"Jane\", \"LastName\": \"Doe\", \"DriverNo\": \"D1\", \"IsMale\": \"false\","
                + " \"Email1\": \"jane@metro.example\", \"IDNumber\": \"ID1\", \"Telephone1\": \"0700\", \"ClientId\": 100}},"
                + " {\"Username\": \"sam\", \"Password\": \"pw\", \"DriverDetails\": {\"DriverUserId\": \"U2\", \"FirstName\": \"Sam\","
                + " \"ClientId\": 100}}],"
                + " \"devices\": [{\"DeviceNumber\": \"DEV-1\", \"VehicleId\": \"V7\", \"DriverDeviceId\": 11, \"DriverDeviceVehicleId\": 21}],"
                + " \"dispatches\": [" + dispatch(501, "Ann Lee", TODAY, "Airport", "Hotel", false)
                + ", " + dispatch(502, "Bob Kim", TODAY, "Station", "Office", true)
                + ", " + dispatch(503, "Old Ride", "2001.01.01", "Park", "Mall", false) + "]}";
    }

    /**
     * Joins strings without escaping, so passenger and place names must not contain quotes or
     * backslashes. Every dispatch gets the same time, amount, vehicle and status id 1. POBNumber
     * is "P" plus the id; for example, 502 gives "P502", which ListsTest checks.
     */
    static String dispatch(int id, String passenger, String date, String from, String to, boolean code) {
        return "{\"DispatchId\": " + id + ", \"PassengersName\": \"" + passenger + "\", \"OrganisationName\": \"Acme\","
                + " \"PickUpDate\": \"" + date + "\", \"PickUpTime\": \"09:30\", \"PickUpPointName\": \"" + from + "\","
                + " \"DropOffPointName\": \"" + to + "\", \"Amount\": \"1500\", \"Pricing\": 100, \"WaitingCharge\": 60,"
                + " \"IsCodeMandatory\": " + code + ", \"POBNumber\": \"P" + id + "\", \"Telephone1\": \"0711\","
                + " \"VehicleId\": \"V7\", \"DispatchStatusId\": 1}";
    }

    @Before
    public void startServer() throws Exception {
        // When set, this names a file whose UTF-8 content replaces the built-in seed.
        String file = System.getProperty("dispatch.seed");
        server = new DispatchServer(file == null ? seed()
                : new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
        server.start(0);
        // Read only after start, so the property carries the address of the running server.
        System.setProperty("dispatch.endpoint", server.endpoint());
    }

    @After
    public void stopAll() throws Exception {
        // Let the background tasks a test started finish while their server still runs.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Caps the drain at 5 seconds; when the cap is reached the loop simply ends, and tasks
        // still running do not fail the test.
        long end = System.currentTimeMillis() + 5000;
        // A do-while, so the main looper is idled at least once and results posted by tasks that
        // have already finished are delivered.
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        } while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
        settle();
        for (Map.Entry<Activity, ActivityController<?>> c : controllers.entrySet()) {
            try {
                // Activities still in the foreground are paused and stopped before destroy,
                // following lifecycle order; those stopped by hide() go straight to destroy.
                if (!stopped.contains(c.getKey())) c.getValue().pause().stop();
                c.getValue().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // The app's bus is one for the process: forget every subscriber a test left.
        for (String name : new String[]{"handlersByType", "producersByType"}) {
            // Reaches Otto's private maps by field name; if either name changed, getDeclaredField
            // would throw and teardown would fail.
            Field f = com.squareup.otto.Bus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(BusProvider.getInstance())).clear();
        }
        // Stopped last, so requests made during the drain and the activity teardown still reach
        // the server.
        server.stop();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        T activity = c.get();
        // Registered before setup, so stopAll still finds the controller if setup throws.
        controllers.put(activity, c);
        // Robolectric's setup runs create, start, postCreate, resume and visible in turn.
        c.setup();
        return activity;
    }

    /** The activity goes behind another one, as the system pauses and stops it. */
    protected void hide(Activity a) {
        // Works only for activities started through start(); for any other activity,
        // controllers.get returns null and this line throws.
        controllers.get(a).pause().stop();
        stopped.add(a);
    }

    /** The activity comes back to the front. */
    protected void show(Activity a) {
        controllers.get(a).restart().resume();
        stopped.remove(a);
    }

    /** Starts the activity that the given one asked for, as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so the next call sees
        // the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // Compares exact class names, so starting a subclass of the expected type fails this
        // check.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        // Hides the old screen before creating the new one, matching the order the system uses.
        hide(from);
        return start(type, intent);
    }

    /** Runs the main looper until the condition holds (background tasks and server calls are real). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Allows 15 seconds. The looper is idled before each check so posted work counts, and the
        // AssertionError thrown on timeout is caught and rethrown with context by waitForText and
        // waitForRows.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /**
     * Waits without a condition, for when there is nothing specific to poll: 25 rounds of idling
     * and 20 ms sleeps, about half a second, then one last idle.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    protected MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Waits for the push token, then opens the app from its launcher. */
    protected LoginActivity launch() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The token must be non-null, since isEmpty is called on it; the wait ends once it
                // is non-empty.
                return !app().getPrefClass().getPhoneConfig().getToken().isEmpty();
            }
        });
        return start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** Every text the activity's window shows, one per line (dialogs and toasts are apart). */
    public static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        collect(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE together with its whole
     * subtree. Buttons and EditTexts are TextViews, so their texts are included.
     */
    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Waits until the activity shows the text (a snackbar's, say). */
    public static void waitForText(final Activity a, final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return texts(a).contains(text);
                }
            });
        } catch (AssertionError e) {
            // Rethrows the timeout with every text shown at that moment, so a failure shows what
            // was on screen instead.
            throw new AssertionError("\"" + text + "\" not shown in:\n" + texts(a));
        }
    }

    protected LoginActivity signUp() throws Exception {
        final LoginActivity a = launch();
        // DEV-1 is the seeded device number; the wait below ends when a btn_login view exists,
        // meaning the login form has appeared.
        type(a, R.id.input_DeviceNumber, "DEV-1");
        click(a, R.id.btn_sign_up);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.btn_login) != null;
            }
        });
        return a;
    }

    /** Logs in from the login screen and waits until the app asks for the home screen. */
    protected void logIn(final LoginActivity a, String user, String password) throws Exception {
        type(a, R.id.input_username, user);
        type(a, R.id.input_password, password);
        click(a, R.id.btn_login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Uses peek, which does not remove the intent, so a following next() can still
                // take it.
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
    }

    /** Signs up DEV-1, logs in as jane and opens the home screen. */
    protected HomeActivity home() throws Exception {
        LoginActivity a = signUp();
        // Logs in as the first seeded driver, the only one with a vehicle.
        logIn(a, "jane", "secret");
        homeScreen = next(a, HomeActivity.class);
        return homeScreen;
    }

    protected static SearchableListFragment page(HomeTabActivity a, int page) throws Exception {
        ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(page);
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchableListFragment && f.isResumed()
                    && f.getArguments().getInt(SearchableListFragment.ITEM) == 100 + page) {
                return (SearchableListFragment) f;
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The rows a list shows, each as its shown texts. */
    protected static List<String> rows(SearchableListFragment f) {
        RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.list);
        // Measures and lays out the list at 480 by 4000 pixels so it binds its rows; rows that do
        // not fit in that height are not counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[]{R.id.name, R.id.sub_name}) {
                // Each row becomes its name text, a space, its sub_name text and a space; a row
                // without either view throws here.
                row.append(((android.widget.TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
            }
            out.add(row.toString());
        }
        return out;
    }

    protected static List<String> waitForRows(final SearchableListFragment f, final int count) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(f).size() == count;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("expected " + count + " rows: " + rows(f));
        }
        // Reads the rows again after the wait, so the list returned is taken after the count
        // matched.
        return rows(f);
    }


    /** Taps a grid or list item as a user would. */
    protected static void tap(AdapterView<?> list, int position) {
        // The child index is the position minus the first visible position, so the position must
        // be on screen.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the shown view whose text is the given one (a snackbar's action, say). */
    protected static void clickText(Activity a, String text) {
        // Finds the first visible TextView, depth first, whose whole text equals the given text.
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("no \"" + text + "\" to click", v != null);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in, opens the lists and taps the dispatch's row, in whichever tab shows it. */
    protected AcceptActivity open(final int dispatchId) throws Exception {
        // The first call goes through home() unless homeScreen is already set, then taps grid item
        // 0. Later calls show the stored tab activity, which must have been hidden by an earlier
        // next().
        if (lists == null) {
            HomeActivity h = homeScreen != null ? homeScreen : home();
            tap((GridView) h.findViewById(R.id.gridView1), 0);
            lists = next(h, HomeTabActivity.class);
        } else {
            show(lists);
        }
        // A one-element array, so the anonymous Callable can set the row it finds.
        final View[] row = new View[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Searches pages 0 to 2 and stops at the first page that yields a match; each
                // page() call moves the pager and settles.
                for (int page = 0; page < 3 && row[0] == null; page++) {
                    RecyclerView list = (RecyclerView) page(lists, page).getView().findViewById(R.id.list);
                    // Called only to measure and lay out the list so its children exist before the
                    // loop reads them.
                    rows(page(lists, page));
                    for (int i = 0; i < list.getChildCount(); i++) {
                        TextView name = (TextView) list.getChildAt(i).findViewById(R.id.name);
                        // The trimmed name must end in a non-digit followed by the id, so 501
                        // matches "#501" but not "1501"; (?s) lets the dot cross line breaks.
                        if (name.getText().toString().trim().matches("(?s).*\\D" + dispatchId)) row[0] = list.getChildAt(i);
                    }
                }
                return row[0] != null;
            }
        });
        row[0].performClick();
        settle();
        final AcceptActivity a = next(lists, AcceptActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the accept screen's loading view is no longer shown; the screen must
                // have a view with that id.
                return !a.findViewById(R.id.loading).isShown();
            }
        });
        return a;
    }

    protected static void waitForClose(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    protected static ActionResultExtra result(Activity a) {
        // Fails unless the activity set RESULT_OK before the result intent is read.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return new ActionResultExtra(shadowOf(a).getResultIntent());
    }

    protected static Location fix(double latitude, double longitude) {
        // Only latitude and longitude are set; accuracy, time and the other fields keep Location's
        // defaults.
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }

    /** Switches location on (or off) in the device's settings. */
    protected static void locationOn(boolean on) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, on ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY
                        : Settings.Secure.LOCATION_MODE_OFF);
    }

    protected AcceptActivity trip(int dispatchId) throws Exception {
        // Uses a fixed start at latitude -1.25, longitude 36.75.
        return trip(dispatchId, fix(-1.25, 36.75));
    }

    /** Logs in, keeps a location fix (the start), and starts the trip of an accepted dispatch. */
    protected AcceptActivity trip(int dispatchId, Location start) throws Exception {
        // Always calls home(), which stores homeScreen, so the open() below reuses that screen
        // instead of logging in again.
        home();
        locationOn(true);
        // Stored in the app's preferences before the accept screen opens.
        app().getPrefClass().saveLocation(start);
        final AcceptActivity a = open(dispatchId);
        click(a, R.id.accept_btn);
        // The start button appears only after the accept call completes, so the test waits for it
        // before clicking.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.start_btn).isShown();
            }
        });
        click(a, R.id.start_btn);
        settle();
        return a;
    }

    /** Sends a request to the server as another client of it would. */
    protected void post(String route, String json) throws Exception {
        post(route, json, "application/json");
    }

    protected void post(String route, String body, String type) throws Exception {
        // The route is appended directly to the endpoint, so it must begin with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.endpoint() + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        OutputStream out = c.getOutputStream();
        out.write(body.getBytes("UTF-8"));
        out.close();
        // getResponseCode sends the request and waits for the reply; any status other than 200
        // fails the test.
        assertEquals(200, c.getResponseCode());
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails with the view's resource entry name when the view is missing or not shown.
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v != null && v.isShown());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
