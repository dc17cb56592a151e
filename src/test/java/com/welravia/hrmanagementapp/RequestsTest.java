/*
 * Exercises the request flows of two signed-in employees, one who files requests and one who
 * approves them. The flows are the new-request form for several types, the requester's list and
 * detail, and the approver's queue and detail. Adapters are also bound directly to check how a
 * reused row is redrawn. Helpers open the form, pick a type from the spinner, take the start date
 * and time from the platform pickers, save, and then find a row by its text. Each test opens the
 * main screen with the token it needs, and holding the shared request queue lets a test leave a
 * screen before its reply lands.
 */
package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.welravia.hrmanagementapp.adapter.HistoryAdapter;
import com.welravia.hrmanagementapp.adapter.MyRequestsAdapter;
import com.welravia.hrmanagementapp.adapter.WorkflowAdapter;
import com.welravia.hrmanagementapp.adapter.WorkflowHistoryAdapter;
import com.welravia.hrmanagementapp.model.MyRequestDetailModel;
import com.welravia.hrmanagementapp.model.MyRequestsModel;
import com.welravia.hrmanagementapp.model.WorkflowModel;
import com.welravia.hrmanagementapp.model.profile.TypeModel;
import com.welravia.hrmanagementapp.utils.VolleySingleton;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

/** New request (J18), my requests (J19), request detail (J20), approval queue (J21-J22), approval detail (J23). */
public class RequestsTest extends AppTestCase {

    /**
     * Two server-side users: the first files requests and the second approves them.
     */
    private static final String ANA = "TOKEN-ANA-1001", LUIS = "TOKEN-LUIS-1002";
    /**
     * Replaced each time open runs, so after a switch of user the helpers read the new activity.
     */
    private MainActivity main;

    private void open(String token) throws Exception {
        main = signedInMain(token);
    }

    /** Clicks an entry of the main screen's bottom sheet, which swaps the screen after a short delay. */
    private void click(int id) {
        main.findViewById(id).performClick();
        // 200 ms covers the delay before the sheet entry swaps the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        // Gives null when the id is not in the tree, so waitFor can poll before the view appears.
        return view == null ? null : view.getText().toString();
    }

    /** Fills the form for the type with that name (the spinner's row) and saves it. */
    private void fileRequest(String type, int field, String value) throws Exception {
        form(type);
        // A field of 0 means the type needs no extra field; the comment box is filled in either
        // case.
        if (field != 0) ((EditText) main.findViewById(field)).setText(value);
        ((EditText) main.findViewById(R.id.tet_comment)).setText("Prueba");
        // Saves without waiting; callers wait for the success or error alert themselves.
        main.findViewById(R.id.saveRequest).performClick();
    }

    /** Opens the new request form and chooses the type with that name (the spinner's row). */
    private void form(String type) throws Exception {
        click(R.id.btn_newrequest);
        Spinner types = main.findViewById(R.id.spinner);
        waitFor(() -> types.getAdapter() != null);
        // Selects every row whose type matches, so with duplicates the last match wins; an absent
        // name leaves the default selection and the final wait fails.
        for (int i = 0; i < types.getCount(); i++) {
            if (((TypeModel) types.getItemAtPosition(i)).getType().equals(type)) types.setSelection(i);
        }
        // A spinner reports its selection on layout, so the host is laid out before waiting for
        // the type field to show the chosen name.
        layout(main.findViewById(R.id.nav_host_fragment));
        waitFor(() -> type.equals(text(R.id.tet_diffTypes)));
    }

    /** Picks today in the start's date picker and that time in the time picker that follows it. */
    private void pickStart(int hour) {
        main.findViewById(R.id.tet_startDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date picker's result open the time picker, which then becomes the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets the hour with zero minutes and confirms.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves the form with that many hours and, once saved, opens my requests, where it is REQ-8. */
    private View saveHours(String hours) throws Exception {
        ((EditText) main.findViewById(R.id.tet_horas)).setText(hours);
        ((EditText) main.findViewById(R.id.tet_comment)).setText("Prueba");
        main.findViewById(R.id.saveRequest).performClick();
        // Waits for the success alert, then taps its button to go on.
        waitFor(() -> main.getString(R.string.success_msg).equals(dialogText(R.id.tv_msg)));
        dialogWith(R.id.btnUnderstood).findViewById(R.id.btnUnderstood).performClick();
        // Idle lets the screen move on to my requests, where the new request is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The first request saved in a test is expected to be numbered REQ-8 on the server.
        return row(R.id.rv_myrequest, R.id.text_type, "REQ-8");
    }

    /** A day from today as my requests shows it. */
    private static String day(int fromToday) {
        // Adds whole days to now and formats day, short month and year in the default locale.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("dd MMM yyyy").format(day.getTime());
    }

    /** Holds the replies of the app's queue until the returned action lets it go and waits for the reply of that call. */
    private Runnable holdReplies(String call) {
        // Stops the app's shared Volley queue so new requests wait in it; the returned action
        // restarts it.
        RequestQueue queue = VolleySingleton.getInstance(main).getRequestQueue();
        queue.stop();
        return () -> {
            queue.start();
            try {
                // Waits until the held call has been answered after the restart; an interrupt
                // fails the test.
                waitForAnswer(call);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        };
    }

    /** The laid-out row of the list whose view with that id shows that text. */
    private View row(int list, int id, String shown) throws Exception {
        RecyclerView rows = main.findViewById(list);
        // Waits for at least one row, not a set count, before the text search.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return row(rows, id, shown);
    }

    private static String in(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vacationAndHoursRequestsAreSavedAndListedInMyRequests() throws Exception {
        open(ANA);
        // Vacation needs no extra field, while overtime fills the hours field with 2.
        fileRequest("Vacaciones", 0, null);
        waitFor(() -> main.getString(R.string.success_msg).equals(dialogText(R.id.tv_msg)));
        dialogWith(R.id.btnUnderstood).findViewById(R.id.btnUnderstood).performClick();
        // Idles after closing the success alert so the screen moves on before the next form is
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        fileRequest("Horas extra (Hrs)", R.id.tet_horas, "2");
        waitFor(() -> main.getString(R.string.success_msg).equals(dialogText(R.id.tv_msg)));
        dialogWith(R.id.btnUnderstood).findViewById(R.id.btnUnderstood).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The two saves are numbered REQ-8 and REQ-9 in filing order, and both start as INICIADA.
        View vacation = row(R.id.rv_myrequest, R.id.text_type, "REQ-8");
        View hours = row(R.id.rv_myrequest, R.id.text_type, "REQ-9");
        assertEquals("Vacaciones", in(vacation, R.id.text_mainType));
        assertEquals("INICIADA", in(vacation, R.id.text_Status));
        assertEquals("Horas extra (Hrs)", in(hours, R.id.text_mainType));
        assertEquals("INICIADA", in(hours, R.id.text_Status));
    }

    @Test
    public void aRequestTheServerRefusesShowsItsReason() throws Exception {
        open(ANA);
        // The empty amount and hours are sent as they are, and the server's refusal reason must
        // show word for word in the alert.
        fileRequest("Anticipo de sueldo", R.id.tet_montos, "");
        waitFor(() -> "Indica un monto válido".equals(dialogText(R.id.tv_msg)));
        // Dismissing the first alert makes the second one the dialog that is waited for.
        dialogWith(R.id.tv_msg).dismiss();
        fileRequest("Personal (Hrs)", R.id.tet_horas, "");
        waitFor(() -> "Indica las horas de la incidencia".equals(dialogText(R.id.tv_msg)));
    }

    @Test
    public void hoursThatPassMidnightEndOnTheNextDay() throws Exception {
        open(ANA);
        form("Horas extra (Hrs)");
        // A start at 23:00 with 2 hours ends at 01:00, so the end date is the next day.
        pickStart(23);
        View hours = saveHours("2");
        assertEquals(day(0), in(hours, R.id.text_startDate));
        assertEquals(day(1), in(hours, R.id.text_endDate));
    }

    @Test
    public void hoursResentAfterANetworkErrorAreAddedOnce() throws Exception {
        open(ANA);
        form("Horas extra (Hrs)");
        pickStart(21);
        // The save reads the server address from this property, so pointing it at port 1 on the
        // loopback address makes the first save fail with a network error.
        String url = System.getProperty("server.url");
        System.setProperty("server.url", "http://127.0.0.1:1");
        main.findViewById(R.id.saveRequest).performClick();
        waitFor(() -> dialogWith(R.id.tv_msg) != null);
        dialogWith(R.id.tv_msg).dismiss();
        // The address is restored before the second save.
        System.setProperty("server.url", url);
        // A start at 21:00 with 2 hours ends at 23:00 the same day; the end date would be the next
        // day if the failed try's hours were also added.
        assertEquals(day(0), in(saveHours("2"), R.id.text_endDate));
    }

    @Test
    public void aDocumentWhoseNameHasNoExtensionIsAttached() throws Exception {
        open(ANA);
        form("Vacaciones");
        // A content uri whose display name, served by a cursor, has no extension.
        Uri document = Uri.parse("content://com.example.documents/document/7");
        RoboCursor name = new RoboCursor();
        name.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][] {{"LEEME"}});
        // The cursor and stream registered for that uri let the app read the name and the bytes
        // without a real provider.
        shadowOf(main.getContentResolver()).setCursor(document, name);
        shadowOf(main.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("Hola".getBytes()));
        main.findViewById(R.id.chooseFile1).performClick();
        // Picking the document option starts a picker intent, which is answered here with the uri
        // as a successful result.
        dialogWith(R.id.choose_doc).findViewById(R.id.choose_doc).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(document));
        shadowOf(Looper.getMainLooper()).idle();
        // The attached name must show exactly, with no extension added or cut.
        assertEquals("LEEME", text(R.id.tet_saveDoc));
    }

    @Test
    public void theFormLeftBeforeItsTypesArriveDoesNotCrash() throws Exception {
        open(ANA);
        // The types reply is held so the form is left before it arrives.
        Runnable reply = holdReplies("SRV_getTipoIncidencias");
        click(R.id.btn_newrequest);
        main.findViewById(R.id.imageBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Releases the reply after the form is gone; the test passes when handling it does not
        // throw.
        reply.run();
    }

    @Test
    public void theDetailShowsTheHistoryAndOpensADocument() throws Exception {
        open(ANA);
        click(R.id.crd_request);
        // Opens the detail of REQ-4 through the row's clickable layout.
        row(R.id.rv_myrequest, R.id.text_type, "REQ-4").findViewById(R.id.linearlyt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The approval history must list the approver's step with its status and position.
        View step = row(R.id.rcvHistory, R.id.tv_accionname, "Luis Gómez Ruiz");
        assertEquals("APROBADA", in(step, R.id.tv_eStatus));
        assertEquals("Gerente de Recursos Humanos", in(step, R.id.tv_position));
        row(R.id.rcvRequestDetail, R.id.tv_docs, "incapacidad.pdf").findViewById(R.id.tv_docs).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The document opens as a view intent on the exact file URL under the server's request
        // files.
        assertEquals(server.url() + "/files/incidencia/4/1/incapacidad.pdf", view.getDataString());
    }

    @Test
    public void theDetailLeftBeforeItsReplyDoesNotCrash() throws Exception {
        open(ANA);
        click(R.id.crd_request);
        View request = row(R.id.rv_myrequest, R.id.text_type, "REQ-4");
        // Replies are held only after the list has loaded, so only the detail's reply waits.
        Runnable reply = holdReplies("SRV_getDetalleIncidenciaApp");
        request.findViewById(R.id.linearlyt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.imageBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        reply.run();
    }

    @Test
    public void aStatusTabTappedBeforeItsReplyLeavesNoOldRowsToScrollTo() throws Exception {
        open(ANA);
        click(R.id.crd_request);
        RecyclerView rows = main.findViewById(R.id.rv_myrequest);
        // More than three rows, so the list has something to scroll.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 3);
        // A 1080 by 300 layout gives the list a viewport smaller than its rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 300);
        main.findViewById(R.id.tv_aprobadas).performClick();
        // Scrolls far past the end right after the tab tap and before its reply; the test passes
        // if no stale row is reached and nothing throws.
        rows.scrollBy(0, 3000);
    }

    @Test
    public void aRequestWithAnUnlistedStatusShowsItsOwnStatus() throws Exception {
        open(ANA);
        // Two plain models, the second with a status outside the known ones, are bound into one
        // holder to check that the second status is not left over from the first.
        MyRequestsModel[] requests = {new MyRequestsModel(), new MyRequestsModel()};
        for (int i = 0; i < 2; i++) {
            requests[i].setId(String.valueOf(i));
            requests[i].setType("Vacaciones");
            requests[i].setStartdate("01/01/2024 00:00");
            requests[i].setEnddate("03/01/2024 00:00");
            requests[i].setStatus(i == 0 ? "APROBADA" : "ESPERANDO APROBACIÓN");
        }
        // The adapter is built with a null first argument and the activity as context, outside any
        // screen.
        MyRequestsAdapter adapter = new MyRequestsAdapter(null, main, new ArrayList<>(Arrays.asList(requests)));
        // The host view serves as the parent for inflation, with view type 0.
        MyRequestsAdapter.AttendanceHolder holder = adapter.createViewHolder(main.findViewById(R.id.nav_host_fragment), 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("ESPERANDO APROBACIÓN", in(holder.itemView, R.id.text_Status));
    }

    @Test
    public void theApproverApprovesFromTheListAndTheRequesterSeesItApproved() throws Exception {
        open(LUIS);
        click(R.id.crd_workflow);
        // Approves the overtime row directly from the list through its approve control.
        row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)").findViewById(R.id.text_generalstatusA).performClick();
        // Rows may be rebuilt while polling, so a missing row counts as not yet approved.
        waitFor(() -> {
            try {
                return "APROBADA".equals(in(row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)"), R.id.text_labelStatus));
            } catch (Exception e) {
                return false;
            }
        });

        // Reopening as the requester, the same request shows as REQ-6 with the approved status.
        open(ANA);
        click(R.id.crd_request);
        assertEquals("APROBADA", in(row(R.id.rv_myrequest, R.id.text_type, "REQ-6"), R.id.text_Status));
    }

    @Test
    public void aRejectionFromTheDetailIsRecordedInTheApprovalLog() throws Exception {
        open(LUIS);
        click(R.id.crd_workflow);
        row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)").findViewById(R.id.linearlyt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reject button shows its label once the detail has loaded.
        waitFor(() -> main.getString(R.string.rechazar_caps).equals(text(R.id.mtextView_statusR)));

        main.findViewById(R.id.mtextView_statusR).performClick();
        // After rejecting, the button text becomes the recorded status.
        waitFor(() -> "RECHAZADA".equals(text(R.id.mtextView_statusR)));
        View step = row(R.id.rcvHistorial, R.id.tv_accionname, "Luis Gómez Ruiz");
        assertEquals("RECHAZADA", in(step, R.id.tv_eStatus));
        // The execution date must no longer be the single-space placeholder.
        assertNotEquals(" ", in(step, R.id.tv_actionExeDate));
    }

    @Test
    public void anApprovalWhoseScreenIsLeftBeforeItsReplyLeavesTheQueueUsable() throws Exception {
        open(LUIS);
        click(R.id.crd_workflow);
        row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)").findViewById(R.id.linearlyt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> main.getString(R.string.aprobar_caps).equals(text(R.id.mtextView_statusA)));

        main.findViewById(R.id.mtextView_statusA).performClick();
        ViewGroup screens = main.findViewById(R.id.nav_host_fragment);
        // The host's last child is the newest screen, the approval detail, whose back button is
        // tapped while the approval is still in flight.
        screens.getChildAt(screens.getChildCount() - 1).findViewById(R.id.imageBack).performClick();
        // Waits a real second so the approval reply can arrive after the screen is gone.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        // No dialog may remain showing, and the queue's rows must still be found.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)");
    }

    @Test
    public void aRowWithoutAPictureShowsThePlaceholderNotThePictureOfTheRowBefore() throws Exception {
        open(LUIS);
        // Row 0 has a picture on the server; row 1 has an empty picture and an execution date of
        // the text null.
        String picture = server.url() + "/files/picture/1001.png";
        WorkflowModel[] requests = {new WorkflowModel(), new WorkflowModel()};
        MyRequestDetailModel[] steps = {new MyRequestDetailModel(), new MyRequestDetailModel()};
        for (int i = 0; i < 2; i++) {
            requests[i].setProfile(i == 0 ? picture : "");
            requests[i].setGlobalRequestStatus("INICIADA");
            requests[i].setStatus("INICIADA");
            steps[i].setPicture(i == 0 ? picture : "");
            steps[i].setExecDate("null");
            steps[i].setEstatus("INICIADA");
        }
        // Each of the three adapters must show the placeholder resource for row 1 after row 0's
        // picture was loaded into the same view.
        assertEquals(R.drawable.image_1, pictureAfterRebind(new WorkflowAdapter(null, main, new ArrayList<>(Arrays.asList(requests))), R.id.img_profile));
        assertEquals(R.drawable.image_1, pictureAfterRebind(new WorkflowHistoryAdapter(null, main, new ArrayList<>(Arrays.asList(steps))), R.id.img_picture));
        assertEquals(R.drawable.image_1, pictureAfterRebind(new HistoryAdapter(null, main, new ArrayList<>(Arrays.asList(steps))), R.id.img_picture));
    }

    /** Binds row 0, whose picture loads, and then row 1 in the same holder; the resource its picture shows. */
    private <H extends RecyclerView.ViewHolder> int pictureAfterRebind(RecyclerView.Adapter<H> adapter, int id) throws Exception {
        // One holder is reused for both positions, as a recycled row would be.
        H holder = adapter.createViewHolder(main.findViewById(R.id.nav_host_fragment), 0);
        ImageView picture = holder.itemView.findViewById(id);
        adapter.bindViewHolder(holder, 0);
        // Waits until row 0's loaded picture has replaced the placeholder resource.
        waitFor(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.image_1);
        adapter.bindViewHolder(holder, 1);
        // 500 ms lets any late load for row 0 land before the view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return shadowOf(picture.getDrawable()).getCreatedFromResId();
    }
}
