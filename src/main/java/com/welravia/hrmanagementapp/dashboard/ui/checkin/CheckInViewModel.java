/*
 * Handles attendance check-in and check-out for one screen and publishes the latest state to
 * observers through LiveData. One flow is local: it toggles a DoCheckModel with timestamps through
 * SharedPreferenceHandler. The other flow goes to the server. It builds a CheckInRequest from the
 * device id, location and profile token, and picks CI or CO from the stored check-in response. A
 * check-out is confirmed in a dialog first. The request is sent with WebServiceCall, and the reply
 * is stored and shown in an alert. The stored response is the shared state: it is read to choose
 * the action, rewritten after replies and republished by updateCheckInDataStatus, which needs the
 * Context that tryCheckInOrOut(Context) sets before checkInCheckOut runs.
 */
package com.welravia.hrmanagementapp.dashboard.ui.checkin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.welravia.hrmanagementapp.EmployeeApp;
import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.alert.CustomAlert;
import com.welravia.hrmanagementapp.model.CheckInResponse;
import com.welravia.hrmanagementapp.model.DoCheckModel;
import com.welravia.hrmanagementapp.model.WorkingTimeModel;
import com.welravia.hrmanagementapp.model.attendance.CheckInRequest;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.DateTimeUtils;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;
import com.welravia.hrmanagementapp.webservice.ResponseHandler;
import com.welravia.hrmanagementapp.webservice.WebServiceCall;

public class CheckInViewModel extends ViewModel {

    /**
     * Holds the activity only from tryCheckInOrOut(Context) until checkInCheckOut starts, which
     * copies it to a local and clears this field, so each server call needs a fresh assignment.
     */
    private Context context;
    private MutableLiveData<String> mText;
    public MutableLiveData<DoCheckModel> checkInModel = new MutableLiveData<>();
    /**
     * Mirrors the stored check-in response; every refresh goes through updateCheckInDataStatus,
     * and getCheckInResponseData hands out the read-only view.
     */
    public MutableLiveData<CheckInResponse> checkInResponseData = new MutableLiveData<>();
    public MutableLiveData<WorkingTimeModel> workingTimeModel = new MutableLiveData<>();

    /**
     * Publishes the stored response at creation so observers see the current state before any
     * action; because setValue is used, the view model must be created on the main thread.
     */
    public CheckInViewModel() {
        updateCheckInDataStatus();
    }

    /**
     * Local toggle driven by the stored DoCheckModel, not by the server response: a stored record
     * with isCheckIn true and a nonzero check-in time leads to checkOut, anything else to checkIn.
     */
    public void tryCheckInOrOut(){
        if(isCheckedIn())
            checkOut();
        else
            checkIn();

        updateCheckInDataStatus();
    }

    /**
     * Builds a new record instead of editing the stored one, so only the flag and the current time
     * are set; isCheckedIn then reports true because the time is nonzero.
     */
    public void checkIn(){
        long checkInTime = System.currentTimeMillis();
        DoCheckModel doCheckModel = new DoCheckModel();
        doCheckModel.setCheckIn(true);
        doCheckModel.setCheckInTime(checkInTime);
        SharedPreferenceHandler.getInstance().saveDoCheckData(doCheckModel);
    }

    /**
     * The refresh below runs as soon as the request is sent or the dialog is shown, before any
     * reply, so it republishes the state stored before this call; the callbacks refresh again when
     * the reply arrives.
     */
    public void tryCheckInOrOut(Context c){
        context = c;
        checkInCheckOut();

        updateCheckInDataStatus();
    }

    public void checkInCheckOut() {

        // Only this call's dialogs and callbacks keep the activity; the view model outlives it.
        Context context = this.context;
        this.context = null;
        CheckInRequest checkModel = new CheckInRequest();


        // A profile must already be stored, since its token is read without a null check.
        ProfileResponse profileModel = SharedPreferenceHandler.getInstance().getProfileInfo();

        // String concatenation turns each value into text, so a null device id is sent as "null";
        // currentLatLng itself must be non-null.
        checkModel.setDeviceid("" + EmployeeApp.deviceID);
        checkModel.setLatitude("" + EmployeeApp.currentLatLng.latitude);
        checkModel.setLongitude("" + EmployeeApp.currentLatLng.longitude);
        Log.e("submit location ", "latitude set");
        Log.e("submit location longi ", "longitude set");
        checkModel.setToken(profileModel.getToken());

        // A stored action other than check-out means the next action is a check-out
        CheckInResponse checkInResponse = SharedPreferenceHandler.getInstance().getCheckInResponse();
        // Examples: stored "CI" gives action CO; stored "CO" or no stored response gives CI.
        if (checkInResponse != null && !checkInResponse.getLastcheckaction().equalsIgnoreCase("CO")) {
            checkModel.setAction("CO");
            checkModel.setStatus("DISPONIBLE");

        } else {
            checkModel.setAction("CI");
            // A check-in sends the app-wide status, while a check-out always reports DISPONIBLE.
            checkModel.setStatus("" + EmployeeApp.mStatus);
        }

        Log.e("check ", "check in out " + checkModel.getAction() + " " + checkModel.getStatus());

        // Only a stored "CI" triggers the dialog; a stored action that is neither CI nor CO still
        // sends CO, but straight away through the else branch.
        if (checkInResponse != null && checkInResponse.getLastcheckaction().equalsIgnoreCase("CI")) {

            // Check-out asks for confirmation first
            new AlertDialog.Builder(context)
                    .setMessage(context.getString(R.string.want_checkout))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        // The request is sent only on confirm; the cancel handler is empty, so
                        // nothing is sent and no extra refresh happens.
                        public void onClick(DialogInterface dialog, int id) {

                            WebServiceCall webService = new WebServiceCall(context);
                            webService.checkInCheckOut(checkModel , new ResponseHandler<CheckInResponse>() {
                                @Override
                                public void onResponse(CheckInResponse response) {

                                    // Success needs status "Ok" in any letter case and a non-null
                                    // global check-out; an Ok reply without that field shows
                                    // nothing and skips the refresh.
                                    if (response != null && "Ok".equalsIgnoreCase(response.getStatus())) {

                                        if (response != null && response.getGlobalcheckOut() != null) {


                                            // fixBlankTime turns a placeholder such as "--:--"
                                            // into "00:00" before the time is put into the
                                            // message.
                                            String loginTime = fixBlankTime(response.getLastcheckIn());

                                            String logoutTime = fixBlankTime(response.getGlobalcheckOut());

                                            // Stored before the refresh so the published data and
                                            // the next call's CI/CO choice both follow this reply.
                                            SharedPreferenceHandler.getInstance().saveCheckInDetail(response);

                                            // The wording follows the action the server reports,
                                            // not the action that was sent.
                                            String mesage = response.getLastcheckaction().equalsIgnoreCase("CI") ? "Registrado en " + loginTime : "Comprobado en " + logoutTime;
                                            new CustomAlert(context).showSuccessAlert(context.getString(R.string.success),
                                                    mesage,
                                                    null);


                                            updateCheckInDataStatus();
                                        }
                                    } else {

                                        // Uses the reply's message, falls back to its status, and
                                        // stays null when there is no reply at all.
                                        String serverErrorMessage = null;
                                        if (response != null)
                                            serverErrorMessage = response.getMessage() != null ? response.getMessage() : response.getStatus();

                                        new CustomAlert(context).showFailedAlertLong("Error",
                                                serverErrorMessage, null);

                                        CheckInResponse prevCheckInData = SharedPreferenceHandler.getInstance().getCheckInResponse();

                                        // Starts from an empty record when nothing is stored so
                                        // the copy below always has a target.
                                        if (prevCheckInData == null) prevCheckInData = new CheckInResponse();

                                        Log.e("check ", "error data " + new Gson().toJson(response));
                                        // Example: CO is sent, the server refuses it but reports
                                        // last action CO; the stored record then becomes CO with
                                        // the server's times and status Ok, so the next press
                                        // sends CI instead of repeating CO.
                                        if (response != null && response.getLastcheckaction() != null && response.getLastcheckaction().equalsIgnoreCase(checkModel.getAction())) {

                                            Log.e("check ", "error data " + new Gson().toJson(response));

                                            prevCheckInData.setStatus("Ok");
                                            prevCheckInData.setLastcheckIn(response.getLastcheckIn());
                                            prevCheckInData.setLastcheckaction(response.getLastcheckaction());
                                            prevCheckInData.setGlobalcheckIn(response.getGlobalcheckIn());
                                            prevCheckInData.setGlobalcheckOut(response.getGlobalcheckOut());
                                            SharedPreferenceHandler.getInstance().saveCheckInDetail(prevCheckInData);

                                        } else if (prevCheckInData == null && response != null && response.getLastcheckaction() != null) {
                                            prevCheckInData = new CheckInResponse();
                                            prevCheckInData.setLastcheckaction(response.getLastcheckaction());
                                            SharedPreferenceHandler.getInstance().saveCheckInDetail(prevCheckInData);
                                        }

                                        updateCheckInDataStatus();

                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // The base handler runs first, then this one shows the alert
                                    // and republishes.
                                    super.onError(error);

                                    String errorMessage = null;
                                    // The internet-connection text is used only when nothing was
                                    // stored before this call; otherwise the error string.
                                    if (checkInResponse == null)
                                        errorMessage = context.getString(R.string.internet_conn);
                                    else
                                        errorMessage = error;


                                    new CustomAlert(context).showFailedAlertLong("Error",
                                            errorMessage,
                                            null);

                                    updateCheckInDataStatus();
                                }
                            });

                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .show();

        }else{


            // Check-ins, and any stored action other than CI, are sent without confirmation; the
            // handlers mirror those of the confirmed branch.
            WebServiceCall webService = new WebServiceCall(context);
            webService.checkInCheckOut(checkModel , new ResponseHandler<CheckInResponse>() {
                @Override
                public void onResponse(CheckInResponse response) {

                    // A null field read anywhere in this handler, such as a null check action,
                    // ends it here after the stack trace. No alert or refresh follows.
                    try {

                        if (response != null && "Ok".equalsIgnoreCase(response.getStatus())) {

                            if (response != null && response.getGlobalcheckOut() != null) {


                                String loginTime = fixBlankTime(response.getLastcheckIn());

                                String logoutTime = fixBlankTime(response.getGlobalcheckOut());

                                SharedPreferenceHandler.getInstance().saveCheckInDetail(response);

                                // A null last action here throws, and the catch below ends the
                                // handler with no alert.
                                String mesage = response.getLastcheckaction().equalsIgnoreCase("CI") ? "Registrado en " + loginTime : "Comprobado en " + logoutTime;
                                new CustomAlert(context).showSuccessAlert(context.getString(R.string.success),
                                        mesage,
                                        null);


                                updateCheckInDataStatus();
                            }
                        } else {

                            String serverErrorMessage = null;
                            // Unlike the confirmed branch, the status is not used as a fallback;
                            // the alert text stays null whenever the reply has no message.
                            if (response != null && response.getMessage() != null)
                                serverErrorMessage = response.getMessage() != null ? response.getMessage() : response.getStatus();

                            new CustomAlert(context).showFailedAlertLong("Error",
                                    serverErrorMessage, null);

                            CheckInResponse prevCheckInData = SharedPreferenceHandler.getInstance().getCheckInResponse();

                            if (prevCheckInData == null) prevCheckInData = new CheckInResponse();

                            Log.e("check ", "error data " + new Gson().toJson(response));
                            // Same resync as the confirmed branch: the record follows the server
                            // when its reported action matches the one sent.
                            if (response != null && response.getLastcheckaction() != null && response.getLastcheckaction().equalsIgnoreCase(checkModel.getAction())) {

                                Log.e("check ", "error data " + new Gson().toJson(response));

                                prevCheckInData.setStatus("Ok");
                                prevCheckInData.setLastcheckIn(response.getLastcheckIn());
                                prevCheckInData.setLastcheckaction(response.getLastcheckaction());
                                prevCheckInData.setGlobalcheckIn(response.getGlobalcheckIn());
                                prevCheckInData.setGlobalcheckOut(response.getGlobalcheckOut());
                                SharedPreferenceHandler.getInstance().saveCheckInDetail(prevCheckInData);

                            } else if (prevCheckInData == null && response != null && response.getLastcheckaction() != null) {
                                prevCheckInData = new CheckInResponse();
                                prevCheckInData.setLastcheckaction(response.getLastcheckaction());
                                SharedPreferenceHandler.getInstance().saveCheckInDetail(prevCheckInData);
                            }

                            updateCheckInDataStatus();

                        }
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);

                    String errorMessage = null;
                    // The internet-connection text is used only when nothing was stored before this
                    // call; otherwise the error string.
                    if (checkInResponse == null)
                        errorMessage = context.getString(R.string.internet_conn);
                    else
                        errorMessage = error;


                    new CustomAlert(context).showFailedAlertLong("Error",
                            errorMessage,
                            null);

                    updateCheckInDataStatus();
                }
            });

        }

    }

    /**
     * Replaces the whole string when it contains "--:--" anywhere; for example, "--:--" becomes
     * "00:00" and "08:15" is returned unchanged. A null argument throws NullPointerException.
     */
    private String fixBlankTime(String date) {

        if (date.contains("--:--"))
            date = "00:00";

        return date;

    }

    /**
     * Needs a stored DoCheckModel from checkIn; it keeps that check-in time, adds the check-out
     * time and clears the flag.
     */
    public void checkOut(){

        long checkOutTime = System.currentTimeMillis();
        DoCheckModel doCheckModel = SharedPreferenceHandler.getInstance().getDoCheckData();
        doCheckModel.setCheckIn(false);
        doCheckModel.setCheckOutTime(checkOutTime);

        Log.e("check login time ", ": : "+ DateTimeUtils.getTimeInHHmmFromDate(doCheckModel.getCheckInTime()));
        Log.e("check logout time ", ": : "+ DateTimeUtils.getTimeInHHmmFromDate(doCheckModel.getCheckOutTime() ));
        SharedPreferenceHandler.getInstance().saveDoCheckData(doCheckModel);
        // The completed pair of check-in and check-out times is passed on as an attendance entry
        // after the toggle state is saved.
        SharedPreferenceHandler.getInstance().saveAttendance(doCheckModel);

    }

    public void getWorkingTime(){
        DoCheckModel doCheckModel = SharedPreferenceHandler.getInstance().getDoCheckData();
        long checkInTime = doCheckModel.getCheckInTime();

    }

    /**
     * Returns false when there is no stored record or its check-in time is zero, whatever the flag
     * says; otherwise it returns the stored flag.
     */
    public boolean isCheckedIn(){
        boolean checkInStatus = false;
        DoCheckModel checkModel = SharedPreferenceHandler.getInstance().getDoCheckData();

        if(checkModel != null && checkModel.getCheckInTime() != 0)
            checkInStatus = checkModel.isCheckIn();

        return checkInStatus;
    }

    /**
     * Rereads storage on each call rather than caching, so any save made before it is reflected;
     * setValue requires the main thread.
     */
    public void updateCheckInDataStatus(){


        checkInResponseData.setValue(SharedPreferenceHandler.getInstance().getCheckInResponse());
    }

    public LiveData<String> getText() {
        return mText;
    }

    public LiveData<DoCheckModel> getCheckInData() {
        return checkInModel;
    }
    /**
     * Read-only view, so observers cannot post values themselves.
     */
    public LiveData<CheckInResponse> getCheckInResponseData() {
        return checkInResponseData;
    }


    public LiveData<WorkingTimeModel> getWorkingHour(){
        return workingTimeModel;
    }

    /**
     * The field is public and could be set to null from outside, so a new holder is created first;
     * observers of an earlier holder would not see this value.
     */
    public void setWorkingHour(WorkingTimeModel workingTime){
        if(workingTimeModel == null)
            workingTimeModel = new MutableLiveData<>();
        workingTimeModel.setValue(workingTime);
    }
}
