package com.welnelio.carmanager;

import android.app.Application;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

/**
 * Place in the request chain for HTTP caching. Every request is a POST whose reply must be fresh,
 * and the request service keeps no cache, so requests pass unchanged.
 */
public class CacheInterceptor implements HttpExecuteInterceptor {

	public CacheInterceptor(Application application) {
	}

	@Override
	public void intercept(HttpRequest request) {
	}
}
