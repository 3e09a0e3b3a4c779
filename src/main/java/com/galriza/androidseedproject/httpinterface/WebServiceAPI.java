/*
 * Declares the HTTP endpoints as a Retrofit interface, so Retrofit builds the implementation and
 * turns each method into a request. Methods with a return type are synchronous and block until the
 * response is parsed, so they must run off the main thread. The void methods take a Callback as
 * their last argument and run asynchronously, delivering the parsed response or an error to it.
 * Methods marked @Body serialize one request object through the adapter's converter. Methods
 * marked @FormUrlEncoded send each @Field as a name=value pair instead.
 */
package com.galriza.androidseedproject.httpinterface;

import com.galriza.androidseedproject.businessmodel.ResponseBase;
import com.galriza.androidseedproject.businessmodel.acceptdecline.AcceptDeclineResponse;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchRequest;
import com.galriza.androidseedproject.businessmodel.driverdispatch.DriverDispatchResponse;
import com.galriza.androidseedproject.businessmodel.driverdispatchelist.DriverDispatchListResponse;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginRequest;
import com.galriza.androidseedproject.businessmodel.driverlogin.LoginResponse;
import com.galriza.androidseedproject.businessmodel.driverlogin.LogoutRequest;
import com.galriza.androidseedproject.businessmodel.newcustomer.AccountClientRequest;
import com.galriza.androidseedproject.businessmodel.newcustomer.AnonymousClientRequest;
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceRequest;
import com.galriza.androidseedproject.businessmodel.registerdriver.RegisterDriverDeviceResponse;
import com.galriza.androidseedproject.datamodel.dao.TripDetails;
import com.galriza.androidseedproject.googlehelper.Example;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface WebServiceAPI {

    /**
     * Login and logoff both parse into LoginResponse; logout is called from a background task so
     * its blocking call stays off the UI thread.
     */
    @POST("/Login")
    LoginResponse login(@Body LoginRequest loginRequest);

    @POST("/logoff")
    LoginResponse logout(@Body LogoutRequest logoutRequest);


    /**
     * Both new-client calls report back through the callback, typed with the dispatch-list
     * response rather than a dedicated client response.
     */
    @POST("/AnonymousClient")
    void newAnonymousClient(@Body AnonymousClientRequest anonymousClientRequest, Callback<DriverDispatchListResponse> callback);

    @POST("/AccountClient")
    void newAccountClient(@Body AccountClientRequest accountClientRequest, Callback<DriverDispatchListResponse> callback);



    /**
     * Sent as form fields instead of a JSON body; the field names must match the server's exactly,
     * including their capitalisation, and the boolean is written as true or false.
     */
    @FormUrlEncoded
    @POST("/AcceptDeclineJob")
    void acceptDeclineJob(
            @Field("DispatchStatusId") int DispatchStatusId,
            @Field("DispatchId") int DispatchId,
            @Field("IsAccept") boolean IsAccept,
            Callback<AcceptDeclineResponse> response
    );


    /**
     * The trip-state calls that follow all post the same TripDetails body and read back only the
     * common ResponseBase, so one trip object can be reported at each stage of a job.
     */
    @POST("/DropClientTrip")
    ResponseBase dropClientTrip(@Body TripDetails tripDetails);

    @POST("/WaitingActiveTransfer")
    ResponseBase waitingActiveTransfer(@Body TripDetails tripDetails);

    @POST("/StartTrip")
    ResponseBase startTrip(@Body TripDetails tripDetails);

    @POST("/BackToBaseTrip")
    ResponseBase backToBaseTrip(@Body TripDetails tripDetails);

    @POST("/ClientBoardTrip")
    ResponseBase clientBoardTrip(@Body TripDetails tripDetails);

    @POST("/WaitingCustomer")
    ResponseBase waitingCustomer(@Body TripDetails tripDetails);



    @POST("/RegisterDriverDevice")
    RegisterDriverDeviceResponse getRegisterDevice(@Body RegisterDriverDeviceRequest registerDriverDeviceRequest);



    /**
     * The path string is sent exactly as written here, so it must match the server route character
     * for character.
     */
    @FormUrlEncoded
    @POST("/GetVehicelDispatches")
    void getDispatchList(
            @Field("vehicleId") String vehicleId,
            Callback<DriverDispatchListResponse> response
    );


    @POST("/GetDriverDispatch")
    DriverDispatchResponse getDispatch(@Body DriverDispatchRequest driverDispatchRequest);



    /**
     * A GET with the four values appended as a query string; the path is resolved against whatever
     * endpoint the adapter building this interface was given.
     */
    @GET("/distancematrix/json")
    Example getDistance(@Query("origins") String origins,
                               @Query("destinations") String destinations,
                               @Query("language") String language,
                               @Query("key") String key);

}
