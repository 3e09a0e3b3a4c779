/*
 * IC card exception for a receive buffer too small for the reply. Catching ICCardException also
 * catches it, while getDescription still gives this specific text.
 */
package com.zenridex.tps550.api.iccard;

public class NotEnoughBufferException extends ICCardException {
	private static final long serialVersionUID = 1L;

	public NotEnoughBufferException() {
		super();
	}

	public NotEnoughBufferException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public NotEnoughBufferException(String detailMessage) {
		super(detailMessage);
	}

	public NotEnoughBufferException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "The receive buffer is too small!";
	}
}
