/*
 * Joins RequestCallback and ProgressListener into one type whose result is bounded by
 * BaseResponse2.
 */
package com.welnelio.carmanager;

public interface Callback<RESULT extends BaseResponse2> extends RequestCallback<RESULT>,
		ProgressListener
{
}
