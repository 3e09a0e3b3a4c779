package com.zenridex.tps550.api;

/**
 * Base of the terminal API's exceptions; getDescription gives the text to show, which
 * subclasses replace with their own fixed text.
 */
public class ZenridexException extends Exception {
	private static final long serialVersionUID = 1L;

	public ZenridexException() {
		super();
	}

	public ZenridexException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ZenridexException(String detailMessage) {
		super(detailMessage);
	}

	public ZenridexException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * This defaults to the detail message, which is null when the exception was built with neither
	 * a message nor a cause.
	 */
	public String getDescription() {
		return getMessage();
	}
}
