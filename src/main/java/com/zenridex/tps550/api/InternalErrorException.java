/*
 * Catch-all checked terminal exception for internal failures. Whatever message or cause it
 * carries, its description is the same fixed text.
 */
package com.zenridex.tps550.api;

public class InternalErrorException extends ZenridexException {
	private static final long serialVersionUID = 1L;

	public InternalErrorException() {
		super();
	}

	public InternalErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public InternalErrorException(String detailMessage) {
		super(detailMessage);
	}

	public InternalErrorException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Internal error!";
	}
}
