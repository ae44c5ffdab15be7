/*
 * Base for Robolectric tests against one HospitalServer shared by the whole JVM. The static block
 * sets the base-url system properties before any test runs, and clearServer empties the server's
 * tables before each test. Helpers idle the main looper until HTTP answers arrive, find and tap
 * views by their shown text, and register or log in patients over direct HTTP. triesToExit catches
 * calls to System.exit.
 */
package sddz.appointmentreg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import hospital.HospitalServer;
import sddz.appointmentreg.mode.UserStatusBean;
import sddz.appointmentreg.utils.SpfUtils;

/** Starts the hospital server stand-in once on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    /**
     * Static, so one server is started per JVM and shared by every subclass.
     */
    protected static final HospitalServer server = HospitalServer.start(0);

    static {
        // Static initialisers run in text order, so server exists and its port is known here.
        String base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("api.baseurl", base);
        System.setProperty("api.baseurlimage", base);
    }

    @Before
    public void clearServer() {
        // Clears under the server's monitor, so this cannot interleave with code that locks the
        // same object.
        synchronized (server) {
            server.patients.clear();
            server.codes.clear();
            server.family.clear();
            server.registrations.clear();
            server.slotCounts.clear();
        }
    }

    /** Runs the main looper until the condition holds: the app's HTTP answers arrive on it. */
    protected static void idleUntil(Callable<Boolean> condition) {
        // A 10 second deadline; each round idles the looper, checks the condition and sleeps 10 ms
        // so background HTTP threads can post their answers.
        long end = System.nanoTime() + 10_000_000_000L;
        try {
            while (System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition or an interrupted sleep becomes a test failure.
            throw new AssertionError(e);
        }
        fail("condition not reached in time");
    }

    /** Lets in-flight requests answer and idles the looper for a short while. */
    protected static void settle() {
        // Always waits the full 300 ms; there is no condition to end it early.
        long end = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static TextView findText(View view, String text) {
        // Depth-first in child order; only shown views whose whole text matches exactly count, so
        // texts in hidden fragments are skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text, or its nearest clickable parent. */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs until a clickable view or the root; if nothing is clickable, the top view is
        // clicked anyway.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs what the click posted, such as a fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a patient on the server (through its own endpoint) and stores it as logged in. */
    protected static JSONObject loggedInPatient(String card, String phone) {
        JSONObject patient = registeredPatient(card, phone);
        // Round-trips the server's record through fastjson into the bean type that SpfUtils
        // stores.
        UserStatusBean.DataBean bean = com.alibaba.fastjson.JSON.parseObject(patient.toJSONString(), UserStatusBean.DataBean.class);
        SpfUtils.setUserData(RuntimeEnvironment.getApplication(), bean);
        SpfUtils.setLogin(RuntimeEnvironment.getApplication(), true);
        return patient;
    }

    protected static JSONObject registeredPatient(String card, String phone) {
        // The code must be sent first so that server.code(phone) has one to put in the
        // registration.
        post("code/sendMsg", "{\"phone\":\"" + phone + "\"}");
        post("login/patientRegister", "{\"patientCard\":\"" + card + "\",\"patientTel\":\"" + phone
                + "\",\"patientPw\":\"123456\",\"patientName\":\"张三\",\"codeNum\":\"" + server.code(phone) + "\"}");
        return server.patient(card);
    }

    /** Calls the server directly, as another client would; returns the answer's JSON. */
    protected static JSONObject post(String path, String json) {
        try {
            // Goes straight to the server over HttpURLConnection, not through the app's HTTP
            // client.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.getOutputStream().write(json.getBytes("UTF-8"));
            // The \A delimiter reads the whole body as one token; an empty body parses as "{}".
            java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
            return JSONObject.parseObject(s.hasNext() ? s.next() : "{}");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and runs what the tap left on the main looper. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the screen's view with this id; returns the screen the tap started, or null. */
    protected static Intent opens(Activity activity, int id) {
        tap(activity, id);
        // getNextStartedActivity removes the intent it returns, so each started screen is reported
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * setText fires the field's TextWatchers, as typing would.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the action with System.exit stopped by a SecurityManager; true when the app tried to exit. */
    protected static boolean triesToExit(Runnable action) {
        // A one-element array, so the anonymous manager can set the flag.
        final boolean[] exited = {false};
        SecurityManager previous = System.getSecurityManager();
        // Both checkPermission overrides allow everything, so only checkExit stops anything.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkPermission(java.security.Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // Records the attempt, then throws so that System.exit returns to the caller by
                // exception instead of ending the JVM.
                exited[0] = true;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // Only the exception from a blocked exit is swallowed; any other runtime failure is
            // rethrown.
            if (!exited[0]) {
                throw e;
            }
        } finally {
            // The previous manager is restored even when the action throws.
            System.setSecurityManager(previous);
        }
        return exited[0];
    }

    /** Runs what a test left on the main looper: ButterKnife's clicks stay off until its re-enabling runs there. */
    @org.junit.After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
