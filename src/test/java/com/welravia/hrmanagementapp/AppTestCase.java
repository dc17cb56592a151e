package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welravia.hrmanagementapp.model.AuthenticationModel;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.utils.VolleySingleton;

import hrbackend.HrServer;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test gets a fresh HR backend (stubs/server) on a free port, with the app pointed at it through
 * "server.url", and a fresh application: the app's singletons are cleared between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected HrServer server;
    /** The main screen that signedInMain opened; it is stopped after the test, as leaving the app would, so its timers end. */
    private ActivityController<MainActivity> opened;
    /** The URLs of the app's Volley requests whose reply (or error) has been handled. */
    private final List<String> answered = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        for (Class<?> c : new Class<?>[] {SharedPreferenceHandler.class, VolleySingleton.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        server = HrServer.start(0);
        System.setProperty("server.url", server.url());
        VolleySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().addRequestFinishedListener(r -> answered.add(r.getUrl()));
    }

    @After
    public void stopServer() {
        if (opened != null) opened.pause().stop();
        System.clearProperty("server.url");
        server.stop();
    }

    /** Runs the main looper, where Volley and Retrofit deliver, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until the app's reply to that call (a path segment) has been handled. */
    protected void waitForAnswer(String call) throws InterruptedException {
        waitFor(() -> answered.stream().anyMatch(url -> url.contains("/" + call + "/")));
    }

    /** Starts the activity that the given one started, as the system would. */
    protected static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The newest showing dialog that holds a view with that id (a progress dialog may be on top of it), or null. */
    protected static Dialog dialogWith(int id) {
        Dialog with = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) with = dialog;
        }
        return with;
    }

    /** The text of a view with that id in dialogWith(id), or null while none shows. */
    protected static String dialogText(int id) {
        Dialog dialog = dialogWith(id);
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a 1080 x 6000 screen, so a list makes rows for all it holds. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** The laid-out row of the list whose view with that id shows that text. */
    protected static View row(RecyclerView list, int id, String shown) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shown.contentEquals(((TextView) list.getChildAt(i).findViewById(id)).getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + shown);
    }

    /** Signs in with that token and opens the main screen, as the PIN login does. */
    protected MainActivity signedInMain(String token) throws Exception {
        signIn(token);
        opened = Robolectric.buildActivity(MainActivity.class).setup();
        return opened.get();
    }

    /**
     * Signs in as the set-up screens leave it: the server's profile for this token, the token, the department
     * and the language (ConfigurationActivityOne), and a PIN of 1234 (ConfigurationActivityTwo).
     */
    protected ProfileResponse signIn(String token) throws Exception {
        ProfileResponse profile;
        try (Reader in = new InputStreamReader(new URL(server.url()
                + "/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getEmployeeProfile/" + token + "/").openStream(),
                StandardCharsets.UTF_8)) {
            profile = new Gson().fromJson(in, ProfileResponse.class);
        }
        profile.setToken(token);
        SharedPreferenceHandler prefs = SharedPreferenceHandler.getInstance();
        prefs.saveLanguage("es");
        prefs.saveEmpDept(profile.getEmployeedepartment());
        prefs.saveUser(profile);
        prefs.saveToken(token);
        AuthenticationModel pin = new AuthenticationModel();
        pin.setPin("1234");
        pin.setPinSetup(true);
        prefs.saveAuthentication(pin);
        return profile;
    }
}
