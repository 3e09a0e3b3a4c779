/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's ProtocolMismatchException. getDescription returns fixed text whatever detail
 * or cause was passed in.
 */
package com.zenridex.tps550.api.iccard;

public class ProtocolMismatchException extends ICCardException{
	private static final long serialVersionUID = 5756689607375123307L;

	public ProtocolMismatchException() {
		super();
	}

	public ProtocolMismatchException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ProtocolMismatchException(String detailMessage) {
		super(detailMessage);
	}

	public ProtocolMismatchException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Protocol mismatch!";
	}

}
