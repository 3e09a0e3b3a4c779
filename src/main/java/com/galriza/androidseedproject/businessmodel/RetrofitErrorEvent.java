package com.galriza.androidseedproject.businessmodel;

/**
 * Posted on the bus when an asynchronous server call fails.
 */
public class RetrofitErrorEvent {
    /**
     * Set once in the constructor and never changed.
     */
    private final String errorMessage;

    public RetrofitErrorEvent(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
