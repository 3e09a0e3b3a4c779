package com.acs.smartcard;

/** Stand-in for the ACS reader library's error of this name. */
public class UnsupportedCardException extends ReaderException {
    public UnsupportedCardException() {
    }

    public UnsupportedCardException(String message) {
        super(message);
    }
}
