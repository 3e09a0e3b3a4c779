package com.zenridex.tps550.api.decode;

import com.zenridex.tps550.api.ZenridexException;

/**
 * A general decode failure that adds nothing beyond ZenridexException; each constructor forwards its
 * arguments unchanged.
 */
public class OtherException extends ZenridexException {

	/**
	 * Fixed serial version so the serialized form stays compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	public OtherException() {
		super();
	}

	public OtherException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public OtherException(String detailMessage) {
		super(detailMessage);
	}

	public OtherException(Throwable throwable) {
		super(throwable);
	}
	
	
}
