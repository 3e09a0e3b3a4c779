package com.galriza.androidseedproject.ui.fragments;

/**
 * A failure message that a screen's background task posts on the bus for its screen to show.
 */
public class Error {
    /**
     * The class has the same simple name as java.lang.Error; importing it hides that one.
     */
    public String error;

    public Error(String error) {
        this.error = error;
    }
}
