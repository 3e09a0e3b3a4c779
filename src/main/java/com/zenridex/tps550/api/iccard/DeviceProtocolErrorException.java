/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's DeviceProtocolErrorException. getDescription gives a fixed message whatever
 * detail or cause the constructors received.
 */
package com.zenridex.tps550.api.iccard;

public class DeviceProtocolErrorException extends ICCardException{
	private static final long serialVersionUID = 3481144417469054713L;

	public DeviceProtocolErrorException() {
		super();
	}

	public DeviceProtocolErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DeviceProtocolErrorException(String detailMessage) {
		super(detailMessage);
	}

	public DeviceProtocolErrorException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Failed to transmit with current protocol!";
	}

}
