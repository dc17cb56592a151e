/*
 * Checks the notice and payroll receipt screens reached from the main screen's cards. On the
 * notice side it covers the list, the detail with its documents and link, and adding the event to
 * the calendar. On the receipt side it covers the list, the detail sections, the PDF download,
 * sending by email and signing. Before each test the calendar and storage permissions are granted
 * and a signed-in main activity is built. Helpers click a card, idle the looper past its open
 * delay and wait for the shared list to reach an expected row count. Several tests stop the server
 * or leave the screen mid-request to check that a late or failed reply is let go.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputLayout;
import com.welravia.hrmanagementapp.activity.PremiumActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Notices and payroll receipts (J24-J31), opened from the main screen's cards of a signed-in employee. */
public class NoticesReceiptsTest extends AppTestCase {

    /**
     * Rebuilt before each test; every view lookup goes through it.
     */
    private MainActivity main;

    @Before
    public void signedIn() throws Exception {
        // Granted up front so the calendar and download paths run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        main = signedInMain("TOKEN-ANA-1001");
    }

    private TextView text(int id) {
        // The generic findViewById infers TextView from the return type; an id of some other view
        // type fails with a cast error.
        return main.findViewById(id);
    }

    private boolean shows(int id, String shown) {
        // Gives false while the view is not yet in the tree, so waitFor can poll before the screen
        // appears; contentEquals compares the char sequence directly.
        return text(id) != null && shown.contentEquals(text(id).getText());
    }

    /** Clicks a card of the main screen (they open their screen after 100 ms) and waits for its list. */
    private RecyclerView openList(int card, int rows) throws Exception {
        main.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The notices screen and the receipts screen both use this list id, so the caller's row
        // count tells which list has loaded.
        RecyclerView list = main.findViewById(R.id.rv_certificate);
        // Waits for the exact count, so a different number of rows from the server makes the wait
        // fail rather than pass early.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private void openNotice(String name) throws Exception {
        // The notices list is expected to hold five rows.
        RecyclerView notices = openList(R.id.crd_certificate, 5);
        row(notices, R.id.textTitle, name).performClick();
        // The detail is ready once its title shows the chosen notice's name.
        waitFor(() -> shows(R.id.eventName, name));
    }

    private void openReceipt(String uuid) throws Exception {
        // Three receipts are expected; the tap goes to the row's inner clickable layout, not to
        // the row itself.
        row(openList(R.id.crd_receipt, 3), R.id.tv_uuid, uuid).findViewById(R.id.linearlyt_click).performClick();
        waitFor(() -> shows(R.id.tv_uuidNo, uuid));
    }

    @Test
    public void noticesOfTheRangeAndOneNoticesDetailDocumentAndLink() throws Exception {
        openNotice("Curso de seguridad e higiene");
        assertEquals("Aula de capacitación, Planta Norte", text(R.id.tv_eventLocation).getText().toString());
        RecyclerView docs = main.findViewById(R.id.rcvCertificateDetail);
        // Two attached documents are expected in the detail list.
        waitFor(() -> docs.getAdapter() != null && docs.getAdapter().getItemCount() == 2);

        // Tapping a document must fire a view intent whose data points into the server's notice
        // files.
        row(docs, R.id.tv_certificateDocs, "temario.pdf").findViewById(R.id.tv_certificateDocs).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent doc = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        // Only the prefix is checked, so the rest of the path may vary; the data string doubles as
        // the failure message.
        assertTrue(doc.getDataString(), doc.getDataString().startsWith(server.url() + "/files/comunicado/2/"));

        text(R.id.tv_eventLink).performClick();
        // 500 ms of looper time covers any delay before the link's intent is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The notice's https link must be opened exactly as the server gave it.
        assertEquals("https://intranet.example/comunicados/curso-seguridad", shadowOf(main).getNextStartedActivity().getDataString());
        text(R.id.tv_eventLink).setText("http://intranet.example/x"); // a plain http link is opened as it is
        text(R.id.tv_eventLink).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("http://intranet.example/x", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void futureEventGoesIntoTheCalendarAndAPastOneIsRefused() throws Exception {
        // The shadow resolver records every insert, so added events can be counted without a real
        // calendar.
        ShadowContentResolver calendar = shadowOf(main.getContentResolver());
        openNotice("Junta general de resultados");
        main.findViewById(R.id.mtvSetEvent).performClick();
        // A future event brings up a confirmation alert.
        waitFor(() -> dialogText(R.id.tv_msg) != null);
        assertEquals(main.getString(R.string.evento_Agregado), dialogText(R.id.tv_msg));
        ContentValues event = calendar.getInsertStatements().get(0).getContentValues();
        // The first insert must go to the calendar events table and carry the notice's title.
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getInsertStatements().get(0).getUri());
        assertEquals("Junta general de resultados", event.getAsString(CalendarContract.Events.TITLE));
        // the app sets each time to the minute, keeping the seconds of the moment it reads the clock
        assertEquals(120, Math.round((event.getAsLong(CalendarContract.Events.DTEND) - event.getAsLong(CalendarContract.Events.DTSTART)) / 60_000.0));

        // Dismisses the alert and goes back so a second notice can be opened from the reloaded
        // list.
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.imageBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView notices = main.findViewById(R.id.rv_certificate);
        // The list is rebuilt on return, so the wait for five rows is repeated.
        waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 5);
        row(notices, R.id.textTitle, "Cierre de nómina").performClick();
        waitFor(() -> shows(R.id.eventName, "Cierre de nómina"));
        main.findViewById(R.id.mtvSetEvent).performClick();
        waitFor(() -> dialogText(R.id.tv_msg) != null);
        // A past event shows the date message instead and adds nothing, so the insert count stays
        // at one.
        assertEquals(main.getString(R.string.fecha_del_evento), dialogText(R.id.tv_msg));
        assertEquals(1, calendar.getInsertStatements().size());
    }

    @Test
    public void noEventIsAddedWhileTheNoticesDetailIsMissing() throws Exception {
        ShadowContentResolver calendar = shadowOf(main.getContentResolver());
        RecyclerView notices = openList(R.id.crd_certificate, 5);
        server.stop(); // the detail can't be had
        row(notices, R.id.textTitle, "Junta general de resultados").performClick();
        // Waits for the detail call to finish before tapping, so the tap lands on a screen with no
        // detail loaded.
        waitForAnswer("SRV_getDetalleComunidadosApp");
        main.findViewById(R.id.mtvSetEvent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No insert is recorded, so the add button does nothing without a detail.
        assertTrue(calendar.getInsertStatements().isEmpty());
    }

    @Test
    public void receiptsLeftBeforeTheyArriveAreLetGo() throws Exception {
        main.findViewById(R.id.crd_receipt).performClick();
        // Runs posted tasks one at a time, so the receipts screen exists but its reply has not yet
        // been handled.
        while (main.findViewById(R.id.rv_certificate) == null) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the screen's start, which asks for the receipts
        }
        main.findViewById(R.id.imageBack).performClick();
        // Commits the back navigation at once so the receipts screen is gone before its reply is
        // delivered.
        main.getSupportFragmentManager().executePendingTransactions();
        // The receipts reply then arrives after the screen has been left; the test passes if
        // handling it does not throw and home shows.
        waitForAnswer("SRV_getRecibosApp");
        assertTrue(main.findViewById(R.id.empName) != null); // the home screen shows
    }

    @Test
    public void receiptsOfTheRangeAndOneReceiptsSections() throws Exception {
        RecyclerView receipts = openList(R.id.crd_receipt, 3);
        // The signed receipt is found by its UUID.
        View signed = row(receipts, R.id.tv_uuid, "2B8E7D61-0C4F-4A9B-8E12-7F6A5D4C3B21");
        // A signed receipt shows its signed icon and the status text from the server.
        assertEquals(View.VISIBLE, signed.findViewById(R.id.imgFirmado).getVisibility());
        assertEquals("ALTA", ((TextView) signed.findViewById(R.id.tv_status)).getText().toString());

        signed.findViewById(R.id.linearlyt_click).performClick();
        waitFor(() -> shows(R.id.tv_uuidNo, "2B8E7D61-0C4F-4A9B-8E12-7F6A5D4C3B21"));
        RecyclerView deducciones = main.findViewById(R.id.rcvDeducc);
        // Sections 1 and 2 show, and section 3 is hidden when it has no rows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cv_3).getVisibility()); // no otros pagos
        // Three deductions, one of them a loan line, and two perceptions are expected.
        assertEquals(3, deducciones.getAdapter().getItemCount());
        row(deducciones, R.id.tv_nameText, "Préstamo");
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rcvPercep)).getAdapter().getItemCount());
    }

    @Test
    public void pdfDownloadIsRequestedFromTheReceiptsUrl() throws Exception {
        openReceipt("6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        // Tapping view receipt hands one request to the system download manager.
        main.findViewById(R.id.crd_viewreciept).performClick();
        DownloadManager downloads = main.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        // The request must point at the receipt's PDF under the server's receipt files and carry
        // the PDF MIME type.
        assertEquals(server.url() + "/files/recibo/301.pdf", shadowOf(request).getUri().toString());
        assertEquals("application/pdf", shadowOf(request).getMimeType().toString());
    }

    @Test
    public void emailNeedsAnAddressAndThenLandsInTheServersOutbox() throws Exception {
        openReceipt("6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        main.findViewById(R.id.crd_payment).performClick();
        // The email form is the latest dialog, and its text input layout is where field errors
        // show.
        Dialog email = ShadowDialog.getLatestDialog();
        TextInputLayout address = email.findViewById(R.id.tilEmail);
        // Sending with an empty field sets the field's error and keeps the form open.
        email.findViewById(R.id.btnSend).performClick();
        assertEquals(main.getString(R.string.enter_email), address.getError().toString());

        address.getEditText().setText("ana.perez@example.com");
        email.findViewById(R.id.btnSend).performClick();
        // With an address the form closes and the server's answer is shown as an alert.
        assertFalse(email.isShowing());
        waitFor(() -> dialogText(R.id.tv_msg) != null);
        assertEquals(main.getString(R.string.se_ha_enviado_tu_recibo), dialogText(R.id.tv_msg));
        // The test server's outbox records sent mail, so the recipient and the receipt id can be
        // checked in its JSON text.
        try (InputStream in = new URL(server.url() + "/outbox").openStream()) {
            String outbox = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(outbox, outbox.contains("\"to\":\"ana.perez@example.com\"") && outbox.contains("\"idrecibo\":\"301\""));
        }
    }

    @Test
    public void emailAnsweredAfterTheAppWasLeftIsLetGo() throws Exception {
        openReceipt("6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        main.findViewById(R.id.crd_payment).performClick();
        Dialog email = ShadowDialog.getLatestDialog();
        ((TextInputLayout) email.findViewById(R.id.tilEmail)).getEditText().setText("ana.perez@example.com");
        // The send stays in flight while the two back presses below leave the app.
        email.findViewById(R.id.btnSend).performClick();
        main.onBackPressed();
        main.onBackPressed(); // a second back leaves the app
        // The reply arrives after the activity is finishing; the test passes if it is let go
        // without a crash.
        waitForAnswer("SRV_enviarReciboApp");
        assertTrue(main.isFinishing());
    }

    @Test
    public void eraseClearsThePadAndASignatureMarksTheReceiptSigned() throws Exception {
        openReceipt("6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        // The pad gets a measured size first so it can take strokes.
        Dialog sign = signatureDialog();
        SignaturePad pad = sign.findViewById(R.id.signature_pad);
        draw(pad);
        assertFalse(pad.isEmpty());
        // Erase clears the pad but leaves the dialog open for a new signature.
        sign.findViewById(R.id.btnErase).performClick();
        assertTrue(pad.isEmpty());
        assertTrue(sign.isShowing());

        draw(pad);
        // Signing sends the drawn pad, and the confirmation alert follows.
        sign.findViewById(R.id.btnSign).performClick();
        waitFor(() -> dialogText(R.id.tv_msg) != null);
        assertEquals(main.getString(R.string.se_ha_firmado), dialogText(R.id.tv_msg));

        ShadowDialog.getLatestDialog().dismiss();
        // Going back reloads the list, where the receipt must now show as signed.
        main.findViewById(R.id.imageBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView receipts = main.findViewById(R.id.rv_certificate);
        waitFor(() -> receipts.getAdapter() != null && receipts.getAdapter().getItemCount() == 3);
        View row = row(receipts, R.id.tv_uuid, "6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgFirmado).getVisibility());
    }

    @Test
    public void aSignatureTheServerNeverGetsShowsAnError() throws Exception {
        openReceipt("6F9A1C2E-4B7D-4E21-9A3F-1D2C3B4A5E61");
        Dialog sign = signatureDialog();
        draw(sign.findViewById(R.id.signature_pad));
        server.stop(); // the server can't be reached
        // The send cannot reach the server, so the alert's title is the error title.
        sign.findViewById(R.id.btnSign).performClick();
        waitFor(() -> dialogText(R.id.tv_msg) != null);
        assertEquals("Error", dialogText(R.id.tv_title));
    }

    @Test
    public void theStandAloneReceiptScreenListsEveryMonthItHolds() {
        // The receipt activity is built on its own, outside the main screen; its months list must
        // hold twelve rows.
        RecyclerView months = Robolectric.buildActivity(PremiumActivity.class).setup().get().findViewById(R.id.rv_premium);
        assertEquals(12, months.getAdapter().getItemCount());
    }

    /** Opens the receipt's signature dialog, its pad laid out as on a screen. */
    private Dialog signatureDialog() {
        main.findViewById(R.id.crd_paysuccess).performClick();
        Dialog sign = ShadowDialog.getLatestDialog();
        SignaturePad pad = sign.findViewById(R.id.signature_pad);
        // 600 by 300 pixels, laid out at the origin, gives the pad a drawing area even though no
        // window lays it out.
        pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 600, 300);
        return sign;
    }

    /** A stroke across the pad, as a finger would draw it. */
    private static void draw(SignaturePad pad) {
        // All events share one down time and move forward in 20 ms steps, so the pad reads them as
        // one gesture.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves step 50 px right and zig-zag 40 px above and below the 150 px line, from x
            // 100 to x 550; the lift comes at x 560 after 240 ms.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 50 + 50 * i, 150 + (i % 2 == 0 ? 40 : -40), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 560, 150, 0));
    }
}
