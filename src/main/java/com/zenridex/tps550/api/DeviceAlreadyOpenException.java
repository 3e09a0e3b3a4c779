/*
 * Checked terminal exception for opening a device that is already open. Constructors pass through
 * to the base, but getDescription gives fixed text whatever detail message was supplied.
 */
package com.zenridex.tps550.api;

public class DeviceAlreadyOpenException extends ZenridexException {
	private static final long serialVersionUID = 1L;

	public DeviceAlreadyOpenException() {
		super();
	}

	public DeviceAlreadyOpenException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DeviceAlreadyOpenException(String detailMessage) {
		super(detailMessage);
	}

	public DeviceAlreadyOpenException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "The device is already open!";
	}
}
