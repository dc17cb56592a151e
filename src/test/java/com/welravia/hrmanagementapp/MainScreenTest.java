/*
 * Drives the signed-in main activity under Robolectric against the test server. It checks the home
 * figures against the server's own home reply, and the screen each bottom-bar button, sheet card
 * and side-menu row opens. It also checks the profile screen's day strips and map marker, and what
 * the reset-token and sign-out menu rows do. Each test opens the activity through the shared
 * sign-in helpers and keeps it in a field that the text, menu and fragment helpers read, so a test
 * must open the screen before calling them. Screen swaps are delayed, so helpers idle the main
 * looper before reading the navigation host's fragment.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.moos.library.HorizontalProgressView;
import com.special.ResideMenu.ResideMenuItem;
import com.welravia.hrmanagementapp.dashboard.ui.addemployee.AddEmployeeFragment;
import com.welravia.hrmanagementapp.dashboard.ui.certificate.CertificateFragment;
import com.welravia.hrmanagementapp.dashboard.ui.checkin.CheckInFragment;
import com.welravia.hrmanagementapp.dashboard.ui.dashboard.AttendanceFragment;
import com.welravia.hrmanagementapp.dashboard.ui.myrequests.MyRequestFragment;
import com.welravia.hrmanagementapp.dashboard.ui.premiumversion.PremiumFragment;
import com.welravia.hrmanagementapp.dashboard.ui.profile.ProfileFragment;
import com.welravia.hrmanagementapp.dashboard.ui.qrcheck.QRFragment;
import com.welravia.hrmanagementapp.dashboard.ui.refrence.ReferenceFragment;
import com.welravia.hrmanagementapp.dashboard.ui.userdetails.UserDetailFragment;
import com.welravia.hrmanagementapp.dashboard.ui.workflow.WorkflowFragment;
import com.welravia.hrmanagementapp.login.ConfigurationActivityOne;
import com.welravia.hrmanagementapp.login.LoginActivity;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The main screen of a signed-in employee: home (J10), navigation (J11), profile (J12), reset token (J8), sign out (J9). */
public class MainScreenTest extends AppTestCase {

    /**
     * Set by open or by a test that builds the activity itself; every helper below reads it, so it
     * is null until a test opens the screen.
     */
    private MainActivity main;

    private void open(String token) throws Exception {
        main = signedInMain(token);
    }

    private JSONObject home(String token) throws Exception {
        // Fetches the same home reply the screen asks for, straight from the test server, so
        // expected values follow the server's data rather than constants; the token goes in as a
        // path segment with a trailing slash.
        try (InputStream in = new URL(server.url() + "/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getHomeApp/" + token + "/").openStream()) {
            // Reads the whole body and parses it as one JSON object; several of its fields hold
            // JSON arrays encoded as strings, which callers parse again.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private String text(int id) {
        // Casts without a null check, so the id must be in the current view tree or this throws.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Runs the delayed screen changes and the sheet's settling. */
    private static void idle() {
        // 200 ms is longer than the 100 ms card delay the receipt tests idle for, so one call
        // covers the screen swaps checked here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private Fragment shown() {
        idle();
        // Returns whatever fragment now sits in the navigation host, read only after idling so a
        // pending swap has already happened.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** The side menu row with this title. */
    private View menuItem(int title) {
        // Searches from the window's decor view so rows attached anywhere in the window are found;
        // returns null when no row has that title.
        return find(main.getWindow().getDecorView(), main.getString(title));
    }

    private static View find(View v, String title) {
        // A match needs both the row type and an exact, case-sensitive title; a row whose title
        // differs is still searched through its children.
        if (v instanceof ResideMenuItem && ((TextView) v.findViewById(R.id.tv_title)).getText().toString().equals(title)) return v;
        // Depth-first over children in index order; a view that is not a group ends the loop at
        // once, so a leaf without a match returns null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void homeShowsTheServersFiguresBarsAndLastReceipt() throws Exception {
        // The expected figures come from the server's reply for the same token, fetched before the
        // screen opens.
        JSONObject home = home("TOKEN-ANA-1001");
        JSONObject receipt = home.getJSONObject("lastpaymentreceipt");
        // The per-day hours arrive as a JSON array inside a string field, so that field is parsed
        // a second time.
        JSONArray days = new JSONArray(home.getString("workinghoursperday"));
        open("TOKEN-ANA-1001");

        // Waits for both the receipt block and the name, since both come from the home reply;
        // waiting on only one could read the other views before they are set.
        waitFor(() -> main.findViewById(R.id.lytReceipt).getVisibility() == View.VISIBLE && text(R.id.empName).length() > 0);
        assertEquals("Ana Pérez López", text(R.id.empName));
        assertEquals("Recursos Humanos", text(R.id.empDepart));
        assertEquals("Disfrutadas: " + home.getString("holidaysenjoyed") + " días", text(R.id.Disftutados));
        assertEquals(home.getString("remainingvacation") + " días", text(R.id.txtRestanse));
        assertEquals(home.getString("absenceslast30days"), text(R.id.faltas));
        // The bar shows enjoyed days as a percent of the yearly allowance, so 6 of 15 days gives
        // 100 × 6 / 15 = 40; the 0.01 delta absorbs float rounding.
        assertEquals(100f * home.getInt("holidaysenjoyed") / home.getInt("holidaysperyear"),
                ((HorizontalProgressView) main.findViewById(R.id.progressView_horizontal)).getProgress(), 0.01);
        IBarDataSet bars = ((BarChart) main.findViewById(R.id.fragment_verticalbarchart_chart)).getData().getDataSets().get(0);
        assertEquals(days.length(), bars.getEntryCount());
        // An entry's hours are H:MM text, and the bar height is the hours plus the minutes over
        // 60, so 7:30 gives 7 + 30/60 = 7.5.
        String[] hours = days.getJSONObject(0).getString("hours").split(":");
        assertEquals(Integer.parseInt(hours[0]) + Integer.parseInt(hours[1]) / 60f, bars.getEntryForIndex(0).getY(), 0.01);
        assertEquals(receipt.getString("uuid"), text(R.id.tv_uuid));
        // The total is expected in US currency format, so 1234.5 must read $1,234.50.
        assertEquals(NumberFormat.getCurrencyInstance(Locale.US).format(receipt.getDouble("total")), text(R.id.tv_total));
        // One event row per element of the events array, which is also string-encoded.
        assertEquals(new JSONArray(home.getString("eventsnext30days")).length(),
                ((RecyclerView) main.findViewById(R.id.rcv_event)).getAdapter().getItemCount());

        // Tapping the receipt block must open the receipt screen with the receipt's id passed
        // under the argument key reciboId.
        main.findViewById(R.id.lytReceipt).performClick();
        Fragment premium = shown();
        assertTrue(premium instanceof PremiumFragment);
        assertEquals(receipt.getString("id"), premium.getArguments().getString("reciboId"));
    }

    /** Opens the main screen of Ana set up with a token the server refuses; the status of the home reply. */
    private String openWithARefusedToken() throws Exception {
        // The refused token's home reply carries a status message, which the screen is expected to
        // show word for word in its alert.
        String refused = home("TOKEN-REVOKED").getString("status");
        // Signs in with a good token first so the stored set-up exists, then overwrites only the
        // token and leaves the rest of the sign-in in place.
        signIn("TOKEN-ANA-1001");
        SharedPreferenceHandler.getInstance().saveToken("TOKEN-REVOKED");
        // Builds the activity directly rather than through open, so its home request uses the
        // replaced token.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return refused;
    }

    @Test
    public void aHomeReplyWithStatusShowsItAndLogsOut() throws Exception {
        String refused = openWithARefusedToken();

        // The name must also be shown, so the stored profile exists before the test checks that
        // the logout removed it.
        waitFor(() -> refused.equals(dialogText(R.id.tv_msg)) && text(R.id.empName).length() > 0);
        // Three seconds of looper time lets the delayed logout run after the alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(main, ConfigurationActivityOne.class);
        // A null profile shows the logout cleared the stored employee data.
        assertNull(SharedPreferenceHandler.getInstance().getProfileInfo());
    }

    @Test
    public void aHomeReplyWithStatusLeftForAnotherScreenLogsOutFromTheNextHome() throws Exception {
        String refused = openWithARefusedToken();
        waitFor(() -> refused.equals(dialogText(R.id.tv_msg)));
        dialogWith(R.id.tv_msg).dismiss();  // the user taps outside the alert
        // Goes to the profile screen before the logout delay has passed; the next home request
        // must still carry out the logout.
        main.findViewById(R.id.lytProfile).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Going back home asks for the home again with the same refused token, so the alert and
        // the logout come back.
        main.findViewById(R.id.lytHome).performClick();
        waitFor(() -> refused.equals(dialogText(R.id.tv_msg)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        started(main, ConfigurationActivityOne.class);
        assertNull(SharedPreferenceHandler.getInstance().getProfileInfo());
    }

    @Test
    public void bottomBarSideMenuAndSheetCardsOpenTheirScreens() throws Exception {
        open("TOKEN-ANA-1001");
        // Each pair is an id and the fragment class it should open; string ids stand for side-menu
        // rows found by their title, and the rest are views clicked directly.
        Object[][] targets = {
                {R.id.lytCheckIn, CheckInFragment.class}, {R.id.lytProfile, ProfileFragment.class},
                {R.id.lytHome, UserDetailFragment.class}, {R.id.btn_newrequest, AddEmployeeFragment.class},
                {R.id.crd_workflow, WorkflowFragment.class}, {R.id.crd_request, MyRequestFragment.class},
                {R.id.crd_receipt, ReferenceFragment.class}, {R.id.crd_QRCheck, QRFragment.class},
                {R.id.crd_certificate, CertificateFragment.class}, {R.id.crd_referenceList, AttendanceFragment.class},
                {R.string.perfil, ProfileFragment.class}, {R.string.check, CheckInFragment.class},
                {R.string.title_attendence, AttendanceFragment.class}};
        for (Object[] target : targets) {
            int id = (Integer) target[0];
            // The resource type name tells a menu title from a view id, since both are plain ints
            // in this table.
            if (main.getResources().getResourceTypeName(id).equals("string")) {
                // The side menu is opened first; the asserts around the click require the row to
                // be shown before it and hidden after, so picking a row also closes the menu.
                main.findViewById(R.id.lytMenu).performClick();
                assertTrue(menuItem(id).isShown());
                menuItem(id).performClick();
                assertFalse(menuItem(id).isShown());
            } else {
                main.findViewById(id).performClick();
            }
            // shown idles the delayed swap before reading the host, so each target is checked
            // against the screen its own click produced.
            assertEquals(target[1], shown().getClass());
        }

        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(main.findViewById(R.id.bottom_sheet_layout));
        // The arrow expands the sheet and the minus image collapses it; idle lets the sheet settle
        // before its state is read.
        main.findViewById(R.id.bottom_sheet_arrow).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        main.findViewById(R.id.image_minus).performClick();
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertTrue(main.findViewById(R.id.bottom_sheet_arrow).isShown());

        // The first back press must leave the activity running and the second must finish it, so
        // leaving takes two presses in a row.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileShowsTheStoredEmployeeItsWorkingAndRestDaysAndACentreMarker() throws Exception {
        // Keeps the profile object that sign-in returned so its schedule can be edited and saved
        // back before the profile screen reads it.
        ProfileResponse profile = signIn("TOKEN-ANA-1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> text(R.id.empName).length() > 0);  // the home's profile refresh is stored
        // The edit is made after the home's refresh has stored its copy, so that refresh does not
        // overwrite it. Working days Mon, Wed, Fri and rest days Tue, Thu, Sat, Sun put each day
        // on in exactly one strip.
        profile.getSchedules().get(0).setDaysfirstschedule("Lun-Mie-Vie");
        profile.setWeeklyrestdays("Mar-Jue-Sab-Dom");
        SharedPreferenceHandler.getInstance().saveUser(profile);
        main.findViewById(R.id.lytProfile).performClick();
        Fragment profileScreen = shown();

        assertEquals("Ana Pérez López", text(R.id.tv_employee_name));
        assertEquals("Oficina Central", text(R.id.tv_employee_center));
        assertEquals("Horario: Matutino", text(R.id.tv_type));
        RecyclerView working = main.findViewById(R.id.tv_working_days), rest = main.findViewById(R.id.rv_rest_days);
        // Expected colours are read from the app's own circle shapes, so the test follows those
        // resources rather than fixed colour numbers.
        int on = color(R.drawable.shape_circle_primary), off = color(R.drawable.shape_circle_not_working);
        int restOn = color(R.drawable.shape_circle_rest), restOff = color(R.drawable.shape_circle_not_rest);
        // Row 0 is the working strip, Monday to Sunday, with Mon, Wed and Fri on; row 1 is the
        // rest strip with Tue, Thu, Sat and Sun on.
        int[][] expected = {{on, off, on, off, on, off, off}, {restOff, restOn, restOff, restOn, restOff, restOn, restOn}};
        RecyclerView[] strips = {working, rest};
        for (int s = 0; s < 2; s++) {
            for (int day = 0; day < 7; day++) {
                // findViewHolderForAdapterPosition gives null for rows that are not laid out, so
                // all seven circles of each strip must be bound.
                TextView circle = strips[s].findViewHolderForAdapterPosition(day).itemView.findViewById(R.id.tv_week);
                // The circle's letter is the day's initial, Monday first, taken from the
                // seven-letter string.
                assertEquals("LMMJVSD".substring(day, day + 1), circle.getText().toString());
                // The message names the strip and the day so a failing circle can be found.
                assertEquals("strip " + s + " day " + day, expected[s][day], ((GradientDrawable) circle.getBackground()).getColor().getDefaultColor());
            }
        }

        // The map fragment's view is read as a TextView holding a text description of its markers,
        // so the marker check is a text match.
        View map = profileScreen.getChildFragmentManager().findFragmentById(R.id.map).getView();
        // The expected text pairs the employee's full name with the centre's coordinates in
        // LatLng's toString form.
        String marker = "marker: Ana Pérez López at " + new LatLng(19.4270, -99.1676);
        waitFor(() -> ((TextView) map).getText().toString().contains(marker));
    }

    @Test
    public void profileMapShowsTheCentreMarkerWhenTheRefreshFails() throws Exception {
        open("TOKEN-ANA-1001");
        waitFor(() -> text(R.id.empName).length() > 0);  // the home's profile refresh is stored
        server.stop();  // the device goes offline
        // The profile screen then opens without a server, so the marker must come from the
        // employee data stored earlier.
        main.findViewById(R.id.lytProfile).performClick();
        Fragment profileScreen = shown();

        View map = profileScreen.getChildFragmentManager().findFragmentById(R.id.map).getView();
        String marker = "marker: Ana Pérez López at " + new LatLng(19.4270, -99.1676);
        waitFor(() -> ((TextView) map).getText().toString().contains(marker));
    }

    private int color(int shape) {
        // Reads the fill colour of a shape drawable; the resource must be a GradientDrawable or
        // the cast throws.
        return ((GradientDrawable) main.getDrawable(shape)).getColor().getDefaultColor();
    }

    @Test
    public void resetTokenClearsTheSetUpAndReturnsToTheTokenScreen() throws Exception {
        open("TOKEN-ANA-1001");
        waitFor(() -> text(R.id.empName).length() > 0);  // the home's profile refresh is stored
        main.findViewById(R.id.lytMenu).performClick();
        // Picks the reset row from the side menu opened on the line before.
        menuItem(R.string.clear_token).performClick();

        // started is used for the activity that was launched, here the token set-up screen.
        ConfigurationActivityOne tokenScreen = started(main, ConfigurationActivityOne.class);
        assertTrue(main.isFinishing());
        SharedPreferenceHandler prefs = SharedPreferenceHandler.getInstance();
        // Authentication data, token and profile must all be cleared, unlike on sign out.
        assertNull(prefs.getAuthenticationData());
        assertNull(prefs.getToken());
        assertNull(prefs.getProfileInfo());
        // The token screen stays open while the main screen finishes.
        assertFalse(tokenScreen.isFinishing());
    }

    @Test
    public void signOutOpensTheLoginAndKeepsTheSetUp() throws Exception {
        open("TOKEN-ANA-1001");
        main.findViewById(R.id.lytMenu).performClick();
        menuItem(R.string.title_sign_out).performClick();

        // Sign out must go to the login screen and finish the main one, yet keep the stored token.
        started(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("TOKEN-ANA-1001", SharedPreferenceHandler.getInstance().getToken());
    }
}
