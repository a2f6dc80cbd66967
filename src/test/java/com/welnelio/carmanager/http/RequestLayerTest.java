/*
 * Exercises the HTTP request layer with no screen involved. After AppHost.start() brings up the
 * backend, setUp initialises a SpiceServiceRequest bound to HttpClientService on the app context,
 * and tearDown releases it. One test sends a verification code request through HttpClient and
 * checks the parsed BasalResponse. The other sends two bare BasalRequests, one to a missing
 * resource and one to a closed port, and checks that each failure reaches onRequestFailure with
 * the underlying exception as its cause. Results leave the callbacks through one-slot arrays and
 * are awaited with AppHost.idleUntil.
 */
package com.welnelio.carmanager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.api.client.http.HttpResponseException;
import com.welnelio.carmanager.AppHost;
import com.welnelio.carmanager.Callback;
import com.welnelio.carmanager.RequestCallback;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.RequestProgress;
import com.welnelio.carmanager.RequestUrl;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.backend.BackendServer;
import com.welnelio.carmanager.http.reqresp.BasalRequest;
import com.welnelio.carmanager.http.reqresp.BasalResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** Core job: a request sent through the request manager and its callback. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

	/**
	 * The backend that AppHost.start() returns; its baseUrl() is used to build the request that
	 * gets a 404.
	 */
	private BackendServer backend;
	private SpiceServiceRequest manager;

	@Before
	public void setUp() {
		backend = AppHost.start();
		manager = new SpiceServiceRequest(HttpClientService.class);
		// init must run before any execute call, and the release in tearDown runs after every
		// test, so each test works with its own manager.
		manager.init(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		manager.release();
	}

	@Test
	public void sendVeriCodeReachesBackendAndCallsBackParsedReply() {
		// A one-element array lets the anonymous callback store the reply, since a captured local
		// must be effectively final.
		final BasalResponse[] reply = new BasalResponse[1];
		HttpClient.sendVeriCode(manager, "13912345678", 0, new Callback<BasalResponse>() {
			public void onRequestSuccess(BasalResponse result) {
				reply[0] = result;
			}

			public void onRequestFailure(RequestError error) {
				// On failure reply[0] stays null, so the idleUntil assertion below fails too.
				throw new AssertionError(error);
			}

			public void onRequestProgressUpdate(RequestProgress progress) {
			}
		});
		assertTrue(AppHost.idleUntil(() -> reply[0] != null));
		// "00000" only when the form's userno is a phone number and veritype is 0 (register).
		assertEquals("00000", reply[0].getResultcode());
		assertTrue(reply[0].isSuccessStatusCode());
		// A successful reply carries no result string.
		assertNull(reply[0].getResultStr());
	}

	@Test
	public void errorStatusAndDownServerReachOnRequestFailure() throws IOException {
		// Slot 0 receives the 404 failure and slot 1 the connection failure; the wait below needs
		// both to be filled.
		final RequestError[] errors = new RequestError[2];
		manager.execute(request(backend.baseUrl() + "img/user/none.png"), failureInto(errors, 0));
		int freePort;
		// Binding port 0 lets the system pick a free loopback port. Closing the socket at the end
		// of the try block leaves no listener on it, so the second request cannot connect.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			freePort = socket.getLocalPort();
		}
		manager.execute(request("http://127.0.0.1:" + freePort + "/jsonData/getVeriCode"), failureInto(errors, 1));
		assertTrue(AppHost.idleUntil(() -> errors[0] != null && errors[1] != null));
		// The first failure's cause is an HttpResponseException carrying status 404.
		assertEquals(404, ((HttpResponseException) errors[0].getCause()).getStatusCode());
		assertTrue(errors[1].getCause() instanceof IOException);
	}

	/**
	 * Builds a BasalRequest for any URL that parses into BasalResponse, using an empty anonymous
	 * subclass.
	 */
	private static BasalRequest<BasalResponse> request(String url) {
		return new BasalRequest<BasalResponse>(BasalResponse.class, new RequestUrl(url)) {
		};
	}

	/**
	 * Returns a callback that stores the failure in errors[i] and throws on success, so each
	 * request reports into its own slot.
	 */
	private static RequestCallback<BasalResponse> failureInto(final RequestError[] errors, final int i) {
		return new RequestCallback<BasalResponse>() {
			public void onRequestSuccess(BasalResponse result) {
				throw new AssertionError("expected a failure, got " + result);
			}

			public void onRequestFailure(RequestError error) {
				errors[i] = error;
			}
		};
	}
}
