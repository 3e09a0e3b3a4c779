package com.galriza.androidseedproject.ui.utils;

/**
 * Several constants share state 4, so state cannot map back to a single constant; compare
 * constants, not their numbers.
 */
public enum DispatchStatus {

    Waiting(1),
    Approved(2),
    Dispatched(3),
    Disapproved(4),
    /**
     Jobs which have been Cancelled.
     */
    Cancelled(4),
    /**
     Jobs which have been closed and completed.
     */
    Completed(4),
    Assigned(4);

    /**
     Status
     */
    public int state;

    DispatchStatus(int state) {
        this.state = state;
    }
}
