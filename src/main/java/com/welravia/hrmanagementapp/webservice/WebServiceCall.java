/*
 * Wraps the four API endpoints in one pattern: show the shared progress dialog, supply the stored
 * token, enqueue the Retrofit call, then hide the dialog and pass the result to a ResponseHandler.
 * Any HTTP response, success or not, goes to onResponse with response.body(), which Retrofit
 * leaves null for non-2xx codes. Transport failures go to onError with one fixed localized
 * message, never to onFailure. The dialog and the API proxy are created only when the constructor
 * gets a non-null context.
 */
package com.welravia.hrmanagementapp.webservice;

import android.content.Context;

import com.welravia.hrmanagementapp.R;
import com.welravia.hrmanagementapp.model.CheckInResponse;
import com.welravia.hrmanagementapp.model.HashTokenResponse;
import com.welravia.hrmanagementapp.model.attendance.AttendanceResponse;
import com.welravia.hrmanagementapp.model.attendance.CheckInRequest;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;
import com.welravia.hrmanagementapp.utils.CustomProgressDialog;
import com.welravia.hrmanagementapp.utils.SharedPreferenceHandler;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

public class WebServiceCall {
    Context context;
    ApiInterface apiInterface;
    CustomProgressDialog customProgressDialog;
    /**
     * Set true only when this object actually showed the dialog, and reset to false on every hide.
     */
    public boolean isProgressShowing;

    public WebServiceCall(Context context) {
        this.context = context;
        if (context != null) {
            customProgressDialog = new CustomProgressDialog(context);
            apiInterface = APIClient.getClient().create(ApiInterface.class);
        }
    }

    public void showProgress() {

        try {
            // The isShowing check keeps overlapping requests from showing the dialog twice. They
            // all share one dialog, so the first request to finish hides it for the others. Any
            // exception from showing is printed and swallowed, so the request is still sent.
            if (!customProgressDialog.isShowing()) {
                customProgressDialog.show();
                isProgressShowing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        // Cleared before the dismiss, so the flag reads false even if dismissing throws.
        isProgressShowing = false;
        try {
            customProgressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> void getProfileInfo(String token, final ResponseHandler<T> responseHandler) {
        showProgress();
        // Only this method accepts a caller token. A null falls back to the stored one, while the
        // other requests always use the stored token.
        if (token == null) {
            token = SharedPreferenceHandler.getInstance().getToken();
        }
        Call<ProfileResponse> resCall = apiInterface.getProfileInfo(token);
        final Callback<ProfileResponse> callback = new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, retrofit2.Response<ProfileResponse> response) {
                hideProgress();
                // The cast to T is unchecked. The handler's type argument must match
                // ProfileResponse, or a ClassCastException is thrown inside the handler's code.
                responseHandler.onResponse((T) response.body());
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                hideProgress();
                // The same string resource is sent for every transport failure, so the handler
                // can't tell the causes apart.
                responseHandler.onError(context.getString(R.string.on_internet_for_attendence));
            }
        };
        resCall.enqueue(callback);
    }


    public <T> void checkInCheckOut(CheckInRequest request, final ResponseHandler<T> responseHandler) {
        showProgress();
        // Overwrites any token already set on the request with the stored one. The request must be
        // non-null.
        request.setToken(SharedPreferenceHandler.getInstance().getToken());
        Call<CheckInResponse> checkCall = apiInterface.checkInCheckOut(request);
        final Callback<CheckInResponse> callback = new Callback<CheckInResponse>() {
            @Override
            public void onResponse(Call<CheckInResponse> call, retrofit2.Response<CheckInResponse> response) {
                hideProgress();
                responseHandler.onResponse((T) response.body());
            }

            @Override
            public void onFailure(Call<CheckInResponse> call, Throwable t) {
                hideProgress();
                responseHandler.onError(context.getString(R.string.on_internet_for_attendence));
            }
        };
        checkCall.enqueue(callback);
    }

    public <T> void getAttendanceList(Map<String, String> data, final ResponseHandler<T> responseHandler) {
        showProgress();
        String tokenId = SharedPreferenceHandler.getInstance().getToken();
        // Expects the map keys "employee", "month" and "year". A missing key yields null, which
        // Retrofit rejects when building the call.
        String idEmployee = data.get("employee");
        String month = data.get("month");
        String year = data.get("year");
        Call<AttendanceResponse> attendanceListCall = apiInterface.getAttendanceList(tokenId, idEmployee, month, year);
        final Callback<AttendanceResponse> callback = new Callback<AttendanceResponse>() {
            @Override
            public void onResponse(Call<AttendanceResponse> call, retrofit2.Response<AttendanceResponse> response) {
                hideProgress();
                responseHandler.onResponse((T) response.body());
            }

            @Override
            public void onFailure(Call<AttendanceResponse> call, Throwable t) {
                hideProgress();
                responseHandler.onError(context.getString(R.string.on_internet_for_attendence));
            }
        };
        attendanceListCall.enqueue(callback);
    }

    public <T> void getHashToken(final ResponseHandler<T> responseHandler) {
        showProgress();
        try {
            ProfileResponse profileResponse = SharedPreferenceHandler.getInstance().getProfileInfo();
            String token = SharedPreferenceHandler.getInstance().getToken();
            // The employee id comes from the stored profile, so saveUser must have run earlier. If
            // it hasn't, getIdemployee is called on null and the catch below handles it.
            Call<HashTokenResponse> hashToken = apiInterface.getHashToken(token, profileResponse.getIdemployee());
            final Callback<HashTokenResponse> callback = new Callback<HashTokenResponse>() {
                @Override
                public void onResponse(Call<HashTokenResponse> call, retrofit2.Response<HashTokenResponse> response) {
                    hideProgress();
                    responseHandler.onResponse((T) response.body());
                }

                @Override
                public void onFailure(Call<HashTokenResponse> call, Throwable t) {
                    hideProgress();
                    responseHandler.onError(context.getString(R.string.on_internet_for_attendence));
                }
            };
            hashToken.enqueue(callback);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            // no stored profile: the request is never sent, so close the dialog here and answer
            // with no result
            hideProgress();
            responseHandler.onResponse(null);
        }
    }
}
