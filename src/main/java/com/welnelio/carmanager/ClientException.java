package com.welnelio.carmanager;

/**
 * Thrown when the HTTP client of the request service cannot be set up.
 */
public class ClientException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause is kept, so the original setup failure stays in the stack trace.
	 */
	public ClientException(String message, Throwable cause) {
		super(message, cause);
	}
}
