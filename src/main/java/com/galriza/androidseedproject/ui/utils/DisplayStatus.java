/*
 * Display states; the fragment passes state to repository list queries.
 */
package com.galriza.androidseedproject.ui.utils;

public enum DisplayStatus {

    SCHEDULE(1),JOB(2),DONE(3),REJECTED(4);

    /**
     Status
     */
    public int state;

    DisplayStatus(int state) {
        this.state = state;
    }
}
