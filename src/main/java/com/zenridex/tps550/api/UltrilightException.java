/*
 * An exception whose getDescription reports the message given to the single-String constructor.
 * The other constructors, including the one taking a message with a cause, leave the description
 * at its default text.
 */
package com.zenridex.tps550.api;

public class UltrilightException extends ZenridexException{
	private static final long serialVersionUID = -2309539422218893655L;
	private String err = "unknown err !";
	public UltrilightException() {
	}

	public UltrilightException(String detailMessage) {
		super(detailMessage);
		err = detailMessage;
	}

	public UltrilightException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UltrilightException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return err;
	}

}
