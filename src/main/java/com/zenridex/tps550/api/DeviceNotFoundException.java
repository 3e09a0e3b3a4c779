/*
 * Checked terminal exception for a device that could not be found. Its description is fixed text,
 * and any detail message stays available only through getMessage.
 */
package com.zenridex.tps550.api;

public class DeviceNotFoundException extends ZenridexException {
	private static final long serialVersionUID = 1L;

	public DeviceNotFoundException() {
		super();
	}

	public DeviceNotFoundException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DeviceNotFoundException(String detailMessage) {
		super(detailMessage);
	}

	public DeviceNotFoundException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "The device was not found!";
	}
}
