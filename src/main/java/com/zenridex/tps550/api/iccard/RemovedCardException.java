/*
 * IC card exception for a card taken out of the reader. The constructors only pass through, and
 * the description is fixed text.
 */
package com.zenridex.tps550.api.iccard;

public class RemovedCardException extends ICCardException {
	private static final long serialVersionUID = 1L;

	public RemovedCardException() {
		super();
	}

	public RemovedCardException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public RemovedCardException(String detailMessage) {
		super(detailMessage);
	}

	public RemovedCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "The card has been removed!";
	}
}
