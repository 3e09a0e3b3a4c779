/*
 * Holds one received push message, tied to a dispatch by DispatchId, in a mutable bean with
 * getters and setters. The Boolean synced flag marks whether the message has been handled. Since
 * it is boxed, it can also be null when it was never set.
 */
package com.galriza.androidseedproject.datamodel.dao;

public class GCMPush {

    private Long id;
    private String Message;
    private Integer DispatchId;
    private Integer notificationId;
    /**
     * Three states: true, false, and null when the flag was never set.
     */
    private Boolean synced;

    public GCMPush() {
    }

    public GCMPush(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow field order: id, Message, DispatchId, notificationId, synced.
     */
    public GCMPush(Long id, String Message, Integer DispatchId, Integer notificationId, Boolean synced) {
        this.id = id;
        this.Message = Message;
        this.DispatchId = DispatchId;
        this.notificationId = notificationId;
        this.synced = synced;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Integer getDispatchId() {
        return DispatchId;
    }

    public void setDispatchId(Integer DispatchId) {
        this.DispatchId = DispatchId;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public Boolean getSynced() {
        return synced;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

}
