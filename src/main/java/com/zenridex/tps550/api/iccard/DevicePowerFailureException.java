/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's DevicePowerFailureException. getDescription gives a fixed message whatever
 * detail or cause the constructors received.
 */
package com.zenridex.tps550.api.iccard;

public class DevicePowerFailureException extends ICCardException{
	private static final long serialVersionUID = -8534648343460155285L;

	public DevicePowerFailureException() {
		super();
	}

	public DevicePowerFailureException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DevicePowerFailureException(String detailMessage) {
		super(detailMessage);
	}

	public DevicePowerFailureException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Failed to power on the card!";
	}

}
