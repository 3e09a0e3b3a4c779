/*
 * IC card exception for failed communication with the reader. It overrides the generic card
 * description with its own fixed text, and the detail message is kept only in getMessage.
 */
package com.zenridex.tps550.api.iccard;

public class CommunicationErrorException extends ICCardException {
	private static final long serialVersionUID = 1L;

	public CommunicationErrorException() {
		super();
	}

	public CommunicationErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public CommunicationErrorException(String detailMessage) {
		super(detailMessage);
	}

	public CommunicationErrorException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "Cannot communicate with the reader!";
	}
}
