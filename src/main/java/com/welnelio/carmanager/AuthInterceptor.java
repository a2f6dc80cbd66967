package com.welnelio.carmanager;

import android.app.Application;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

/**
 * Place in the request chain for user credentials. The server knows the user by the userno form
 * field that every request stamps in onPrepare, and it issues no token, so no header is added.
 */
public class AuthInterceptor implements HttpExecuteInterceptor {

	public AuthInterceptor(Application application) {
	}

	@Override
	public void intercept(HttpRequest request) {
	}
}
