package com.welnelio.carmanager;

/**
 * A request that did not complete: an HTTP error status, an IO failure or a reply that could not
 * be read. Built from the request engine's exception.
 */
public class RequestError extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * cause keeps the engine's original exception.
	 */
	public RequestError(String message, Throwable cause) {
		super(message, cause);
	}
}
