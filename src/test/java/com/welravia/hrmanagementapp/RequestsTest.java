package com.welravia.hrmanagementapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welravia.hrmanagementapp.model.profile.TypeModel;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** New request (J18), my requests (J19), request detail (J20), approval queue (J21-J22), approval detail (J23). */
public class RequestsTest extends AppTestCase {

    private static final String ANA = "TOKEN-ANA-1001", LUIS = "TOKEN-LUIS-1002";
    private MainActivity main;

    private void open(String token) throws Exception {
        main = signedInMain(token);
    }

    /** Clicks an entry of the main screen's bottom sheet, which swaps the screen after a short delay. */
    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String text(int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Fills the form for the type with that name (the spinner's row) and saves it. */
    private void fileRequest(String type, int field, String value) throws Exception {
        click(R.id.btn_newrequest);
        Spinner types = main.findViewById(R.id.spinner);
        waitFor(() -> types.getAdapter() != null);
        for (int i = 0; i < types.getCount(); i++) {
            if (((TypeModel) types.getItemAtPosition(i)).getType().equals(type)) types.setSelection(i);
        }
        layout(main.findViewById(R.id.nav_host_fragment));
        waitFor(() -> type.equals(text(R.id.tet_diffTypes)));
        if (field != 0) ((EditText) main.findViewById(field)).setText(value);
        ((EditText) main.findViewById(R.id.tet_comment)).setText("Prueba");
        main.findViewById(R.id.saveRequest).performClick();
    }

    /** The laid-out row of the list whose view with that id shows that text. */
    private View row(int list, int id, String shown) throws Exception {
        RecyclerView rows = main.findViewById(list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return row(rows, id, shown);
    }

    /** The dialog on top that holds a view with that id (the progress dialog may be the latest one). */
    private static Dialog dialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        }
        return null;
    }

    private static boolean dialogShows(int id, String text) {
        Dialog dialog = dialogWith(id);
        return dialog != null && text.contentEquals(((TextView) dialog.findViewById(id)).getText());
    }

    private static String in(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vacationAndHoursRequestsAreSavedAndListedInMyRequests() throws Exception {
        open(ANA);
        fileRequest("Vacaciones", 0, null);
        waitFor(() -> dialogShows(R.id.tv_msg, main.getString(R.string.success_msg)));
        dialogWith(R.id.btnUnderstood).findViewById(R.id.btnUnderstood).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fileRequest("Horas extra (Hrs)", R.id.tet_horas, "2");
        waitFor(() -> dialogShows(R.id.tv_msg, main.getString(R.string.success_msg)));
        dialogWith(R.id.btnUnderstood).findViewById(R.id.btnUnderstood).performClick();
        shadowOf(Looper.getMainLooper()).idle();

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
        fileRequest("Anticipo de sueldo", R.id.tet_montos, "");
        waitFor(() -> dialogShows(R.id.tv_msg, "Indica un monto válido"));
        dialogWith(R.id.tv_msg).dismiss();
        fileRequest("Personal (Hrs)", R.id.tet_horas, "");
        waitFor(() -> dialogShows(R.id.tv_msg, "Indica las horas de la incidencia"));
    }

    @Test
    public void theDetailShowsTheHistoryAndOpensADocument() throws Exception {
        open(ANA);
        click(R.id.crd_request);
        row(R.id.rv_myrequest, R.id.text_type, "REQ-4").findViewById(R.id.linearlyt_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View step = row(R.id.rcvHistory, R.id.tv_accionname, "Luis Gómez Ruiz");
        assertEquals("APROBADA", in(step, R.id.tv_eStatus));
        assertEquals("Gerente de Recursos Humanos", in(step, R.id.tv_position));
        row(R.id.rcvRequestDetail, R.id.tv_docs, "incapacidad.pdf").findViewById(R.id.tv_docs).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.url() + "/files/incidencia/4/1/incapacidad.pdf", view.getDataString());
    }

    @Test
    public void theApproverApprovesFromTheListAndTheRequesterSeesItApproved() throws Exception {
        open(LUIS);
        click(R.id.crd_workflow);
        row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)").findViewById(R.id.text_generalstatusA).performClick();
        waitFor(() -> {
            try {
                return "APROBADA".equals(in(row(R.id.rv_myrequest, R.id.text_type, "Horas extra (Hrs)"), R.id.text_labelStatus));
            } catch (Exception e) {
                return false;
            }
        });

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
        waitFor(() -> main.getString(R.string.rechazar_caps).equals(text(R.id.mtextView_statusR)));

        main.findViewById(R.id.mtextView_statusR).performClick();
        waitFor(() -> "RECHAZADA".equals(text(R.id.mtextView_statusR)));
        View step = row(R.id.rcvHistorial, R.id.tv_accionname, "Luis Gómez Ruiz");
        assertEquals("RECHAZADA", in(step, R.id.tv_eStatus));
        assertNotEquals(" ", in(step, R.id.tv_actionExeDate));
    }
}
