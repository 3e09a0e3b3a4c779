package com.galriza.androidseedproject.businessmodel;

/**
 * Carries the id of the request that a response answers; it is set on arrival (RestCallback),
 * not sent or read as JSON.
 */
public class BaseReq {
    /**
     * Gson skips transient fields, so this stays 0 until setRequestId is called.
     */
    private transient long requestId;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
