// Stand-in for the AMap search SDK's com.amap.api.services.core.AMapException (old v2 codes:
// 0 success, 27 network, 32 bad key, 24 invalid parameter): what a search call throws.
package com.amap.api.services.core;

public class AMapException extends Exception {

	private static final long serialVersionUID = 1L;

	public static final String ERROR_INVALID_PARAMETER = "无效的参数 - IllegalArgumentException";
	public static final int CODE_INVALID_PARAMETER = 24;

	private final String errorMessage;

	public AMapException() {
		this("未知的错误");
	}

	public AMapException(String errorMessage) {
		super(errorMessage);
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return ERROR_INVALID_PARAMETER.equals(errorMessage) ? CODE_INVALID_PARAMETER : 30;
	}
}
