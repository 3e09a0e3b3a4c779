/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's UnresponsiveCardException. getDescription gives a fixed message whatever
 * detail or cause the constructors received.
 */
package com.zenridex.tps550.api.iccard;

public class UnresponsiveCardException extends ICCardException{
	private static final long serialVersionUID = 8127488922351792117L;

	public UnresponsiveCardException() {
		super();
	}

	public UnresponsiveCardException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnresponsiveCardException(String detailMessage) {
		super(detailMessage);
	}

	public UnresponsiveCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Cannot get response of the IC card!";
	}

}
