/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's InvalidDeviceStateException. getDescription gives a fixed message whatever
 * detail or cause the constructors received.
 */
package com.zenridex.tps550.api.iccard;

public class InvalidDeviceStateException extends ICCardException{
	private static final long serialVersionUID = -3231577622048235602L;

	public InvalidDeviceStateException() {
		super();
	}

	public InvalidDeviceStateException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InvalidDeviceStateException(String detailMessage) {
		super(detailMessage);
	}

	public InvalidDeviceStateException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Invalid state of the device or IC card!";
	}

}
