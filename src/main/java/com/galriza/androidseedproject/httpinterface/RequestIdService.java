/*
 * Hands out increasing ids from two static counters shared process-wide, one for requests and one
 * for notifications.
 */
package com.galriza.androidseedproject.httpinterface;

public class RequestIdService {

    /**
     * Only the request counter can be reset; both counters start at zero, so the first id from
     * each getter is 0.
     */
    private static long mId = 0;
    private static int nId = 0;

    /**
     * Post-increment returns the current value and then advances it, e.g. 0, then 1; synchronized
     * keeps concurrent callers from receiving the same id.
     */
    public static synchronized long getNewRequestId() {
        return mId++;
    }

    public static synchronized void resetCounter() {
        mId = 0;
    }
    public static synchronized int getNewNotificationId() {
        return nId++;
    }

}
