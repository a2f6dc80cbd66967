package com.welnelio.carmanager;

/**
 * Base of every reply: the HTTP status of the reply and, when the request's parser is off, its
 * raw body.
 */
public class BaseResponse2 {

	protected int statusCode;

	protected String statusMessage;

	private String resultStr;

	public BaseResponse2() {
	}

	/**
	 * Only 2xx counts. A reply whose status was never set has 0 and reads as failure.
	 */
	public boolean isSuccessStatusCode() {
		return statusCode >= 200 && statusCode < 300;
	}

	/**
	 * The raw body; null when the reply was parsed into fields.
	 */
	public String getResultStr() {
		return resultStr;
	}

	/**
	 * Called by BaseRequest on both the parsed and raw paths.
	 */
	void setStatus(int code, String message) {
		statusCode = code;
		statusMessage = message;
	}

	void setResultStr(String body) {
		resultStr = body;
	}
}
