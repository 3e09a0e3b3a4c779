/*
 * Checked terminal exception for using a device before opening it. getDescription ignores the
 * detail message and returns a fixed hint.
 */
package com.zenridex.tps550.api;

public class DeviceNotOpenException extends ZenridexException {
	private static final long serialVersionUID = 1L;

	public DeviceNotOpenException() {
		super();
	}

	public DeviceNotOpenException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DeviceNotOpenException(String detailMessage) {
		super(detailMessage);
	}

	public DeviceNotOpenException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Open the device first!";
	}
}
