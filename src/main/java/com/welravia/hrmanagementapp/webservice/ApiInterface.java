/*
 * Declares the Retrofit endpoints, given as paths relative to the client's base URL. Check-in
 * posts a JSON body. The other three are GETs that place the token, employee id, month and year in
 * the URL path, with each {name} replaced by its URL-encoded argument. Each method returns a Call,
 * which WebServiceCall enqueues asynchronously.
 */
package com.welravia.hrmanagementapp.webservice;

import com.welravia.hrmanagementapp.model.CheckInResponse;
import com.welravia.hrmanagementapp.model.HashTokenResponse;
import com.welravia.hrmanagementapp.model.attendance.AttendanceResponse;
import com.welravia.hrmanagementapp.model.attendance.CheckInRequest;
import com.welravia.hrmanagementapp.model.profile.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiInterface {

    /**
     * The Accept header applies only to this endpoint. The request body is serialized by the
     * client's converter.
     */
    @Headers("Accept: application/json")
    @POST("SRV_check/")
    Call<CheckInResponse> checkInCheckOut(@Body CheckInRequest body);

    /**
     * Path values are filled in declared order. A null argument is rejected by Retrofit when the
     * call is built.
     */
    @GET("AppAccess/SRV_getAsistenciasEmployee/{token}/{idemployee}/{month}/{year}/")
    Call<AttendanceResponse> getAttendanceList(@Path("token") String token, @Path("idemployee") String idEmployee, @Path("month") String month, @Path("year") String year);

    @GET("AppAccess/SRV_getQRHash/{TokenID}/{idemployee}/")
    Call<HashTokenResponse> getHashToken(@Path("TokenID") String token, @Path("idemployee") String idemployee);

    @GET("AppAccess/SRV_getEmployeeProfile/{token}/")
    Call<ProfileResponse> getProfileInfo(@Path("token") String token);
}
