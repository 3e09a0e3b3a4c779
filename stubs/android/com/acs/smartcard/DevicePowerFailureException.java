package com.acs.smartcard;

/** Stand-in for the ACS reader library's error of this name. */
public class DevicePowerFailureException extends ReaderException {
}
