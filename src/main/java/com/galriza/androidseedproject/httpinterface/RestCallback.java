package com.galriza.androidseedproject.httpinterface;

import com.galriza.androidseedproject.businessmodel.BaseReq;
import com.galriza.androidseedproject.businessmodel.RetrofitErrorEvent;
import com.squareup.otto.Bus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Posts the reply of an asynchronous call on the bus, tagged with the id of its request, or a
 * RetrofitErrorEvent when the call fails.
 */
public class RestCallback<T> implements Callback<T> {
    private final Bus bus;
    private final long requestId;

    public RestCallback(Bus bus, long requestId) {
        this.bus = bus;
        this.requestId = requestId;
    }

    @Override
    public void success(T t, Response response) {
        // Only replies that are a BaseReq get the request id, so subscribers can tell their own
        // reply apart. Other types are posted untagged.
        if (t instanceof BaseReq) {
            ((BaseReq) t).setRequestId(requestId);
        }
        bus.post(t);
    }

    @Override
    public void failure(RetrofitError error) {
        // Network failures get a fixed hint to check the connection; every other kind passes on
        // Retrofit's own message.
        String message = error.getKind() == RetrofitError.Kind.NETWORK
                ? "Please Check you Internet connection" : error.getMessage();
        bus.post(new RetrofitErrorEvent(message));
    }
}
