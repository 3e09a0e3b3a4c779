package com.acs.smartcard;

/**
 * Stand-in (with Reader) for the ACS smart card reader library; base of its errors.
 */
public class ReaderException extends Exception {
    public ReaderException() {
    }

    public ReaderException(String message) {
        super(message);
    }
}
