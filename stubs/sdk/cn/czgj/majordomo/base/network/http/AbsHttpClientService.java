/*
 * Stand-in for the maker's base library (cn.czgj.majordomo), whose AbsHttpClientService is not
 * published: a RoboSpice GoogleHttpClientSpiceService that builds its HttpRequestFactory with the
 * subclass's InterceptorChain and hands the application Context to each PreparedRequest before it
 * runs.
 */
package cn.czgj.majordomo.base.network.http;

import android.app.Application;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.octo.android.robospice.GoogleHttpClientSpiceService;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;
import com.welnelio.carmanager.ClientException;
import com.welnelio.carmanager.InterceptorChain;

import java.util.Set;

public abstract class AbsHttpClientService extends GoogleHttpClientSpiceService {

	public abstract InterceptorChain createInterceptorChain(Application application)
			throws ClientException;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			httpRequestFactory = AndroidHttp.newCompatibleTransport()
					.createRequestFactory(createInterceptorChain(getApplication()));
		} catch (ClientException e) {
			throw new IllegalStateException("request service could not set up its client", e);
		}
	}

	/** Replies are not cached: every request goes to the network. */
	@Override
	public CacheManager createCacheManager(Application application) {
		return new CacheManager();
	}

	@Override
	public void addRequest(CachedSpiceRequest<?> request, Set<RequestListener<?>> listRequestListener) {
		SpiceRequest<?> spiceRequest = request.getSpiceRequest();
		if (spiceRequest instanceof PreparedRequest) {
			((PreparedRequest) spiceRequest).setContext(getApplicationContext());
		}
		super.addRequest(request, listRequestListener);
	}
}
