/*
 * Sets up the HTTP service: each createInterceptorChain call builds a new chain for the given
 * Application with authentication, cache and log interceptors added in that order, while the
 * thread count is left to the superclass.
 */
package com.welnelio.carmanager.http;

import android.app.Application;

import cn.czgj.majordomo.base.network.http.AbsHttpClientService;

import com.welnelio.carmanager.AuthInterceptor;
import com.welnelio.carmanager.CacheInterceptor;
import com.welnelio.carmanager.ClientException;
import com.welnelio.carmanager.InterceptorChain;
import com.welnelio.carmanager.LogInterceptor;

public class HttpClientService extends AbsHttpClientService {

	@Override
	public InterceptorChain createInterceptorChain(Application application)
			throws ClientException {
		
		InterceptorChain chain = new InterceptorChain();
		AuthInterceptor auth = new AuthInterceptor(application);
		CacheInterceptor cache = new CacheInterceptor(application);
		chain.addInterceptor(auth);
		chain.addInterceptor(cache);
		// Registration order is auth, cache, then log; changing these lines changes the order in
		// which the chain receives them.
		chain.addInterceptor(new LogInterceptor(application));
		return chain;
	}

	@Override
	public int getThreadCount() {
		// Defers to the AbsHttpClientService value; return a different number here to change the
		// thread count.
		return super.getThreadCount();
	}

}
