/*
 * Carries a dispatch id and message text; both fields are marked @Expose, which changes Gson
 * output only when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
package com.galriza.androidseedproject.businessmodel;

import com.google.gson.annotations.Expose;

public class GCMPush {
    @Expose
    private int DispatchId;
    @Expose
    private String Message;

    public int getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(int dispatchId) {
        DispatchId = dispatchId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
