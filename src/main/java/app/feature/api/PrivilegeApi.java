/*
 * Declares the Retrofit endpoints that the modules call through the api field, each path relative
 * to the base URL set in ApiClient. POST methods send their request object as a Gson JSON body,
 * and GET methods pass their inputs as query parameters. Every method returns an unexecuted Call
 * that the caller must execute or enqueue. Responses are parsed into the named response classes,
 * and calls with no specific payload use BaseModel.
 */
package app.feature.api;

import app.model.request.ChangePasswordConfirmRequest;
import app.model.request.ChangePasswordVerifyRequest;
import app.model.request.LoginRequest;
import app.model.request.RenewPasswordRequest;
import api.response.ChangePasswordVerifyResponse;
import api.response.CodeUseConfirmationResponse;
import api.response.GetInitDataResponse;
import api.response.HistoryDetailsResponse;
import api.response.HistoryFilterResponse;
import api.response.HistoryListResponse;
import api.response.HomeDetailsResponse;
import api.response.LoginResponse;
import api.response.QrCodeVerifyResponse;
import api.response.ReservationDetailsResponse;
import api.response.ReservationListResponse;

import app.base.BaseModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PrivilegeApi {
    @POST("change-password-confirm")
    Call<BaseModel> confirmChangePassword(
            @Body ChangePasswordConfirmRequest changePasswordConfirmRequest
    );

    @POST("change-password-verify")
    Call<ChangePasswordVerifyResponse> changePasswordVerify(
            @Body ChangePasswordVerifyRequest changePasswordVerifyRequest
    );

    @GET("code-use-confirmation")
    Call<CodeUseConfirmationResponse> getCodeUseConfirmation(@Query("code") String code);

    @GET("code-verify")
    Call<QrCodeVerifyResponse> verifyCode(@Query("code") String code);

    @GET("get-init-data")
    Call<GetInitDataResponse> getInitData();

    @GET("history-details")
    Call<HistoryDetailsResponse> getHistoryDetails(
            @Query("reservationId") String reservationId
    );

    @GET("history-filter")
    Call<HistoryFilterResponse> getHistoryFilter();

    /**
     * filterId and size are ints sent as decimal text, while page is a String sent as given;
     * Retrofit leaves a null date or page out of the URL entirely.
     */
    @GET("history-list")
    Call<HistoryListResponse> getHistoryList(
            @Query("filterId") int filterId,
            @Query("date") String date,
            @Query("page") String page,
            @Query("size") int size
    );

    @GET("home-details")
    Call<HomeDetailsResponse> getHomeDetails();

    @GET("reservation-details")
    Call<ReservationDetailsResponse> getReservationDetails(
            @Query("reservationId") String reservationId
    );

    @GET("reservation-list")
    Call<ReservationListResponse> getReservationList(
            @Query("date") String date,
            @Query("page") String page,
            @Query("size") int size
    );

    @POST("login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    /**
     * logout's POST carries no body; the request still gets the SessionId and the other headers
     * from SessionHeaderInterceptor.
     */
    @POST("logout")
    Call<BaseModel> logout();

    @POST("renew-password")
    Call<BaseModel> renewPassword(@Body RenewPasswordRequest renewPasswordRequest);

    @GET("qrCode-verify")
    Call<QrCodeVerifyResponse> verifyQrCode(@Query("code") String code);
}
