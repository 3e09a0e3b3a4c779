/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's UnsupportedCardException. getDescription returns fixed text whatever detail or
 * cause was passed in.
 */
package com.zenridex.tps550.api.iccard;

public class UnsupportedCardException extends ICCardException{
	private static final long serialVersionUID = 1228204654879298707L;

	public UnsupportedCardException() {
		super();
	}

	public UnsupportedCardException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnsupportedCardException(String detailMessage) {
		super(detailMessage);
	}

	public UnsupportedCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Unsupport type of the IC card!";
	}

}
