/*
 * Interceptor that writes one debug line for each request before it is sent and one for each
 * reply, tagged with the class name. It holds no per-request state.
 */
package com.welnelio.carmanager;

import android.app.Application;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseInterceptor;
import com.google.api.client.http.UrlEncodedContent;

/**
 * Logs each request's method, URL and form fields, and each reply's status.
 */
public class LogInterceptor implements HttpExecuteInterceptor, HttpResponseInterceptor {

	private static final String TAG = LogUtil.getTag(LogInterceptor.class);

	public LogInterceptor(Application application) {
	}

	@Override
	public void intercept(HttpRequest request) {
		HttpContent content = request.getContent();
		// Form bodies log their field map, other bodies log only their content type, and a request
		// with no body logs an empty string.
		Object params = content instanceof UrlEncodedContent ? ((UrlEncodedContent) content).getData()
				: content == null ? "" : content.getType();
		LogUtil.d(TAG, "%s %s %s", request.getRequestMethod(), request.getUrl(), params);
	}

	@Override
	public void interceptResponse(HttpResponse response) {
		// Method and URL come from the reply's request, so each reply line can be matched to its
		// request line.
		LogUtil.d(TAG, "%s %s -> %s %s", response.getRequest().getRequestMethod(),
				response.getRequest().getUrl(), response.getStatusCode(), response.getStatusMessage());
	}
}
