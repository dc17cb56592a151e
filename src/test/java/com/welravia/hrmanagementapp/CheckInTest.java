/*
 * Drives the main screen of a signed-in employee through Robolectric against the local HR backend,
 * then checks the results both on screen and in what that backend stored. Setup grants location
 * permission, turns GPS on and fixes the device at one point before signing in, so the check-in
 * code has a location to send. Tests click views, idle the main looper and use waitFor until
 * network replies are handled. checkIn leaves the screen in its checked-in state, and
 * attendanceJson reads back the server's record for a month, so each assertion can compare the
 * screen with the server.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welravia.hrmanagementapp.activity.LocationActivity;
import com.welravia.hrmanagementapp.utils.CustomProgressDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLog;

/** Check-in, check-out, the QR screen, turning location on and attendance (J13-J17), from the main screen of a signed-in employee. */
public class CheckInTest extends AppTestCase {

    /**
     * Replaced before each test by signedInMain; AppTestCase pauses and stops it after the test.
     */
    private MainActivity main;

    @Before
    public void signedInWithLocation() throws Exception {
        // The field is static, so it would otherwise keep the previous test's fix and let the
        // waits on it pass before this test's location arrives.
        EmployeeApp.currentLatLng = null;

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location has to be on both system-wide and for GPS; with it off, opening check-in starts
        // LocationActivity instead.
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.4326);
        here.setLongitude(-99.1332);
        here.setTime(System.currentTimeMillis());
        // Listeners receive this fix; the same coordinates must reappear in the stored attendance.
        lm.simulateLocation(here);

        // The token belongs to seeded employee 1001, and attendanceJson reuses both in its URL.
        main = signedInMain("TOKEN-ANA-1001");
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper; network replies still need
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    /** Opens the check-in screen from the bottom bar, picks a status and checks in. */
    private void checkIn(String status) throws Exception {
        click(R.id.lytCheckIn);
        AutoCompleteTextView dropdown = main.findViewById(R.id.filled_exposed_dropdown);
        // Waits for all four statuses and for a location fix, because the check-in needs a status
        // to pick and a place to send.
        waitFor(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() == 4 && EmployeeApp.currentLatLng != null);
        dropdown.showDropDown();
        // Matches on the shown text, so the argument has to equal one of the four entries exactly;
        // with no match, no row gets selected.
        for (int i = 0; i < 4; i++) if (dropdown.getAdapter().getItem(i).equals(status)) dropdown.setListSelection(i);
        dropdown.performCompletion();
        main.findViewById(R.id.iv_check).performClick();
        // The label switching to the check-out text marks the check-in reply as handled.
        waitFor(() -> main.getString(R.string.check_out).contentEquals(text(R.id.tv_check_in_status).getText()));
    }

    private String attendanceJson(LocalDate month) throws Exception {
        // Fetches the same month list the app requests, directly from the server, with the month
        // written as a zero-padded month, a slash and a four-digit year.
        try (InputStream in = new URL(server.url() + "/Nomina/rh/FCRH_AsistenciasController/AppAccess/SRV_getAsistenciasEmployee/TOKEN-ANA-1001/1001/"
                + month.format(DateTimeFormatter.ofPattern("MM/yyyy")) + "/").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void checkInSendsStatusAndDeviceLocationAndShowsCheckOutState() throws Exception {
        // A fixed device id gives the log check below a known value to search for.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b4e71");
        checkIn("JUNTA");

        assertTrue(dialogText(R.id.tv_msg).startsWith("Registrado en "));
        assertEquals(View.GONE, main.findViewById(R.id.tilDropDown).getVisibility());
        // Five characters fits an HH:mm time such as 09:20.
        assertEquals(5, text(R.id.tv_check_in_time).getText().length());
        String json = attendanceJson(LocalDate.now());
        // checkout still reads --:-- because only the check-in has happened.
        assertTrue(json, json.contains("\"checkInLatitude\":\"19.4326\"") && json.contains("\"checkInLongitude\":\"-99.1332\"")
                && json.contains("\"status\":\"JUNTA\"") && json.contains("\"checkout\":\"--:--\""));
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) { // token, device id and place stay out of the device log
            assertFalse(log.msg, log.msg.contains("TOKEN-ANA-1001") || log.msg.contains("5e1f0c2a9d3b4e71") || log.msg.contains("19.4326"));
        }
    }

    @Test
    public void leavingTheCheckInScreenStopsLocationUpdatesUntilItIsBack() throws Exception {
        click(R.id.lytCheckIn);
        waitFor(() -> EmployeeApp.currentLatLng != null);
        click(R.id.lytHome);
        Location elsewhere = new Location(LocationManager.GPS_PROVIDER);
        elsewhere.setLatitude(20.6597);
        elsewhere.setLongitude(-103.3496);
        elsewhere.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(elsewhere);
        shadowOf(Looper.getMainLooper()).idle();
        // After leaving the check-in view, the new fix must not reach currentLatLng, so the
        // latitude is still the setup's 19.4326.
        assertEquals(19.4326, EmployeeApp.currentLatLng.latitude, 1e-9);

        click(R.id.lytCheckIn);
        // Coming back must resume updates, so the later fix replaces the stored one.
        waitFor(() -> EmployeeApp.currentLatLng.latitude == 20.6597);
    }

    @Test
    public void checkOutAfterConfirmationShowsTheDaysHours() throws Exception {
        checkIn("DISPONIBLE");
        main.findViewById(R.id.iv_check).performClick();
        // Checking out asks for confirmation first, and the newest dialog is that alert.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> main.getString(R.string.check_in).contentEquals(text(R.id.tv_check_in_status).getText()));
        assertTrue(dialogText(R.id.tv_msg).startsWith("Comprobado en "));
        // The status dropdown shows again, ready for the next check-in.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tilDropDown).getVisibility());
        String json = attendanceJson(LocalDate.now());
        // The check-out time on screen must match the text the server stored as checkout.
        assertTrue(json, json.contains("\"checkout\":\"" + text(R.id.tv_check_out_time).getText() + "\""));
        assertTrue(text(R.id.tv_working_hour).getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void barCodeScreenShowsTheServersHashAsQrCode() throws Exception {
        click(R.id.lytCheckIn);
        // The barcode icon opens a chooser between the check-in and check-out code types.
        click(R.id.iv_barcode);
        android.app.Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btnGenerateQR).performClick();
        assertTrue(chooser.isShowing()); // no type chosen yet
        chooser.findViewById(R.id.rbCheckout).performClick();
        chooser.findViewById(R.id.btnGenerateQR).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView qr = main.findViewById(R.id.img_barcode);
        waitFor(() -> qr.getDrawable() != null);
        // Choosing check-out puts the screen in the check-out state along with drawing the code.
        assertEquals(main.getString(R.string.check_out), text(R.id.tv_check_in_status).getText().toString());
        Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        // The bitmap's pixels go to ZXing as an RGB source; PURE_BARCODE lets it read an image
        // that holds only the code.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The content must be exactly 64 lowercase hex characters, that is 256 bits.
        assertTrue(decoded, decoded.matches("[0-9a-f]{64}"));
    }

    @Test
    public void locationOffOpensLocationScreenWhichClosesOnceLocationIsOn() {
        ShadowLocationManager lm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        lm.setLocationEnabled(false);
        click(R.id.lytCheckIn);
        // With location off, the check-in click starts LocationActivity instead of showing the
        // check-in view.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LocationActivity> location = Robolectric.buildActivity(LocationActivity.class, next).setup();

        location.get().findViewById(R.id.btn_location).performClick();
        // The button opens the system location settings and leaves this screen open.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(location.get()).getNextStartedActivity().getAction());
        assertFalse(location.get().isFinishing());
        location.pause();
        // Pausing, turning location on and then resuming mimics coming back from settings; the
        // resume is what makes the screen finish.
        lm.setLocationEnabled(true);
        location.resume();
        assertTrue(location.get().isFinishing());
    }

    @Test
    public void attendanceOfAMonthWithRecordsShowsThemAndAnotherMonthReloads() throws Exception {
        LocalDate worked = LocalDate.now().minusDays(10); // the earliest seeded day of this employee, 09:20-18:10
        click(R.id.crd_referenceList);
        RecyclerView rows = main.findViewById(R.id.rv_attendence);
        RecyclerView months = main.findViewById(R.id.rv_month);

        // This label opens MonthYearPickerDialog; confirming a year updates the label once the
        // listener has run.
        click(R.id.tv_year_picker);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(worked.getYear());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(R.id.tv_year_picker).getText().toString().equals("" + worked.getYear()));

        // The month list is 0-based, so January is position 0.
        clickMonth(months, worked.getMonthValue() - 1);
        // For that day, the backend's seeded record starts at 09:20.
        waitFor(() -> firstRowShows(rows, worked.format(DateTimeFormatter.ofPattern("dd")), "09:20"));
        // every load has answered (each shows its progress until then), so no late reply of this month follows
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));

        // This lands six months after the worked month, wrapping past December. For a worked month
        // of November (value 11), (11+5)%12 = 4 gives position 4, which is May. It is never the
        // worked month itself, so the list must empty.
        clickMonth(months, (worked.getMonthValue() + 5) % 12);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void attendanceReplyWithoutBodyShowsTheErrorAlert() throws Exception {
        click(R.id.crd_referenceList);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
        System.setProperty("server.url", server.url() + "/gone"); // every path now answers 404, with no body for the app
        // Volley's stack rewrites each URL when the request is sent, so changing the property
        // redirects this new request without rebuilding the queue.
        clickMonth(main.findViewById(R.id.rv_month), 0);
        // The progress dialog giving way to another dialog marks the reply as handled.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
        // A 404 with no body leads to the internet connection message.
        assertEquals(main.getString(R.string.internet_conn), dialogText(R.id.tv_msg));
    }

    private void clickMonth(RecyclerView months, int position) throws Exception {
        // A RecyclerView only has views for positions it has laid out, so
        // findViewHolderForAdapterPosition returns null until the scroll has taken effect.
        months.scrollToPosition(position);
        waitFor(() -> months.findViewHolderForAdapterPosition(position) != null);
        months.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_month).performClick();
    }

    private static boolean firstRowShows(RecyclerView rows, String day, String checkIn) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets the list lay out its new rows
        // The first child is the top row; it is null while the list has no rows yet, which returns
        // false so waitFor tries again.
        View row = rows.getChildAt(0);
        // startsWith accepts any text that follows the expected check-in time in that cell.
        return row != null && day.contentEquals(((TextView) row.findViewById(R.id.tv_date)).getText())
                && ((TextView) row.findViewById(R.id.tv_check_in_time)).getText().toString().startsWith(checkIn);
    }
}
