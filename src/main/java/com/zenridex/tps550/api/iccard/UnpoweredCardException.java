/*
 * ICCard's convertException returns this, built with no arguments, when a reader call fails with
 * the acs library's UnpoweredCardException. getDescription returns fixed text whatever was passed
 * in.
 */
package com.zenridex.tps550.api.iccard;

public class UnpoweredCardException extends ICCardException{
	private static final long serialVersionUID = -2027363447600681952L;

	public UnpoweredCardException() {
		super();
	}

	public UnpoweredCardException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public UnpoweredCardException(String detailMessage) {
		super(detailMessage);
	}

	public UnpoweredCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "The IC card is not powed!";
	}

}
