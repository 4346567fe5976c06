package com.cz.RDTV.API;

import com.cz.RDTV.Model.ThemeResponse;
import com.cz.RDTV.Model.request.CustomBaseUrlRequest;
import com.cz.RDTV.Model.request.LogoutRequest;
import com.cz.RDTV.Model.response.CustomBaseUrlResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The panel's API. getDynamicBaseURL and getThemes go to the fixed panel address
 * (APIClient.getBaseClient); the rest go to the mobile URL that getDynamicBaseURL hands out.
 */
public interface APIInterface {

    /**
     * Signs the app in: answers with the mobile URL and the branding for this device.
     */
    @POST("getDynamicBaseURL")
    Call<CustomBaseUrlResponse> getDynamicBaseURL(@Body CustomBaseUrlRequest request);

    /**
     * Sends the same request body as sign-in. ThemesCallback kind 15 reads the answer.
     */
    @POST("getThemes")
    Call<ThemeResponse> getThemes(@Body CustomBaseUrlRequest request);

    /**
     * Registers the device with the app and returns its key and account status.
     */
    @FormUrlEncoded
    @POST("addID")
    Call<JsonResponse> addID(@Field("device_id") String deviceId, @Field("device_type") String deviceType,
                             @Field("app_name") String appName);

    /**
     * The playlists this device may open.
     */
    @FormUrlEncoded
    @POST("userList")
    Call<UserJsonResponse> userList(@Field("device_id") String deviceId, @Field("app_name") String appName);

    /**
     * Unlike the form calls, this one sends a JSON body.
     */
    @POST("logoutUser")
    Call<JsonResponse> logoutUser(@Body LogoutRequest request);
}
