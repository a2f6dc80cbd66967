/*
 * X509TrustManager held by a TrustAllSocketFactory owner. Server chains are checked by handing
 * them to the platform's default X509 trust manager. Errors found while looking up that manager
 * are reported as CertificateException.
 */
package com.welnelio.carmanager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllCertificatesManager implements X509TrustManager {

	final TrustAllSocketFactory owner;

	TrustAllCertificatesManager(TrustAllSocketFactory owner) {
		this.owner = owner;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] certificates, String s) {
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certificates, String s) throws CertificateException {
		// A default trust manager is looked up again on each call, and any CertificateException it
		// throws rejects the server chain.
		defaultTrustManager().checkServerTrusted(certificates, s);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Platform trust manager that validates server chains against the system CA store.
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			// getDefaultAlgorithm picks the platform's standard trust algorithm.
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the system's default trust store.
			factory.init((KeyStore) null);
			// The first X509TrustManager the factory returns is used; managers of other types are
			// skipped.
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping keeps the method's throws clause to CertificateException.
			throw new CertificateException(e);
		}
		// Reached only when the factory returns no X509TrustManager.
		throw new CertificateException("No default X509TrustManager");
	}
}
