/*
 * Base for the IC card reader exceptions, itself a terminal exception. Its fixed description is
 * the generic card one, and the more specific reader exceptions that extend it replace that text
 * again.
 */
package com.zenridex.tps550.api.iccard;

import com.zenridex.tps550.api.ZenridexException;

public class ICCardException extends ZenridexException {
	private static final long serialVersionUID = 1L;

	public ICCardException() {
		super();
	}

	public ICCardException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ICCardException(String detailMessage) {
		super(detailMessage);
	}

	public ICCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getDescription() {
		return "IC card error!";
	}
}
