package com.welnelio.carmanager;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs its interceptors, in the order added, on every request just before it is sent and on
 * every reply as it arrives. Used as the initializer of the request service's request factory.
 */
public class InterceptorChain implements HttpRequestInitializer, HttpExecuteInterceptor,
		HttpResponseInterceptor {

	private final List<HttpExecuteInterceptor> interceptors = new ArrayList<HttpExecuteInterceptor>();

	public void addInterceptor(HttpExecuteInterceptor interceptor) {
		interceptors.add(interceptor);
	}

	@Override
	public void initialize(HttpRequest request) throws IOException {
		// The chain itself is installed, and the list is read only at send time. So interceptors
		// added after a request is built still run on it.
		request.setInterceptor(this);
		request.setResponseInterceptor(this);
	}

	@Override
	public void intercept(HttpRequest request) throws IOException {
		// Interceptors run in the order they were added. An exception from one stops the ones
		// after it.
		for (HttpExecuteInterceptor interceptor : interceptors) {
			interceptor.intercept(request);
		}
	}

	@Override
	public void interceptResponse(HttpResponse response) throws IOException {
		for (HttpExecuteInterceptor interceptor : interceptors) {
			// Only interceptors that also implement HttpResponseInterceptor see replies, so one
			// addInterceptor call covers both directions.
			if (interceptor instanceof HttpResponseInterceptor) {
				((HttpResponseInterceptor) interceptor).interceptResponse(response);
			}
		}
	}
}
