package com.welnelio.carmanager;

import android.text.TextUtils;

/**
 * The Alipay result string, {@code resultStatus={9000};memo={...};result={...}}, read into its three
 * parts. resultStatus 9000 is paid, 8000 in process, 4000 failed, 6001 cancelled by the user,
 * 6002 network error.
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		// For null or empty input, all three parts stay null.
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		// A value that contains ";" is split and dropped. For example, "memo={a;b}" yields
		// "memo={a" and "b}", and both fail the check below.
		for (String resultParam : rawResult.split(";")) {
			int eq = resultParam.indexOf("={");
			if (eq < 0 || !resultParam.endsWith("}")) {
				continue;
			}
			String key = resultParam.substring(0, eq);
			// "resultStatus={9000}": eq is 12, so this is substring(14, 18), which gives "9000".
			String value = resultParam.substring(eq + 2, resultParam.length() - 1);
			if ("resultStatus".equals(key)) {
				resultStatus = value;
			} else if ("result".equals(key)) {
				result = value;
			} else if ("memo".equals(key)) {
				memo = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
