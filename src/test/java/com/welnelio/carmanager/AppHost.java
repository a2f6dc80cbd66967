package com.welnelio.carmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;
import com.welnelio.carmanager.backend.BackendServer;
import com.welnelio.carmanager.http.HttpClientService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for tests and the start example: the backend stand-in (one per JVM), the
 * server settings pointing at it, the bound services' binders, the manifest's permissions, and
 * idling the main looper while requests run.
 */
public final class AppHost {

	private static final long WAIT_MS = 15000;
	private static BackendServer backend;

	private AppHost() {
	}

	/**
	 * Call at the start of each test (Robolectric gives each test a fresh application).
	 */
	public static synchronized BackendServer start() {
		// One backend serves the whole JVM. The settings below are set again for each test's fresh
		// application.
		if (backend == null) {
			backend = BackendServer.start();
		}
		String base = backend.baseUrl();
		System.setProperty("carmanager.server", base);
		System.setProperty("carmanager.webchat", base + "WebChatApi/");
		System.setProperty("carmanager.intranet", base + "CzgjService");
		Start.open.clear(); // an earlier test's activities belong to its own application
		Application app = RuntimeEnvironment.getApplication();
		grantPermissions(app);
		// Registers the service's binder so the app's binds to HttpClientService receive it.
		bind(app, HttpClientService.class);
		// The location service runs its real bound lifecycle (created and onBind at the first
		// client's bind, destroyed after the last unbind), so each screen's bind gets a fresh fix.
		System.setProperty("robolectric.bindRealServices", "true");
		return backend;
	}

	private static void grantPermissions(Application app) {
		try {
			PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
					PackageManager.GET_PERMISSIONS);
			// requestedPermissions is null when the manifest requests none.
			if (info.requestedPermissions != null) {
				shadowOf(app).grantPermissions(info.requestedPermissions);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void bind(Application app, Class<? extends Service> serviceClass) {
		Intent intent = new Intent(app, serviceClass);
		// onBind runs once here, and every bind with this intent gets that same binder.
		Service service = Robolectric.buildService(serviceClass, intent).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, serviceClass), service.onBind(intent));
	}

	/**
	 * Runs the app from the launcher to home, as the start example does. Call after start().
	 */
	public static MainActivity home() throws Exception {
		return (MainActivity) Start.run(Start.launcher());
	}

	/**
	 * Runs the main looper until done holds (at most 15 s; false if it never did).
	 */
	public static boolean idleUntil(BooleanSupplier done) {
		// Wall-clock limit. The 10 ms sleep lets background request threads progress between
		// looper runs.
		long end = System.currentTimeMillis() + WAIT_MS;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// Keeps the interrupt flag set and gives up.
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/**
	 * Runs the main looper until the manager has no request waiting or running and their callbacks
	 * have run (checked a few times in a row, as a request passes between RoboSpice's lists).
	 */
	public static boolean idle(final SpiceManager manager) {
		// A one-element array serves as a counter the anonymous class can change.
		final int[] quiet = {0};
		return idleUntil(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				boolean none = manager.getRequestToLaunchCount() == 0 && manager.getPendingRequestCount() == 0;
				quiet[0] = none ? quiet[0] + 1 : 0;
				// Five quiet checks in a row are needed. A single empty reading can fall between
				// RoboSpice moving a request from one list to another.
				return quiet[0] >= 5;
			}
		});
	}

	/**
	 * Posts a form to the backend stand-in (path relative to its base URL, e.g.
	 * "serData/orderDetail") and returns the reply's body. Call after start().
	 */
	public static String post(String path, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws IOException here for an error status instead of returning the
		// body.
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Text of the latest app toast (ToastUtils shows its own layout), or null. */
	public static String latestToastText() {
		Toast toast = ShadowToast.getLatestToast();
		// Relies on the toast view having txt_toast, as ToastUtils' layout does.
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_toast)).getText().toString();
	}

	/**
	 * Logs the user in (preferences) and books a car wash (service 1) at merchant 1001 for them
	 * through serData/submitSerOrder; returns the new order's id. Call after start().
	 */
	public static String submitServiceOrder(String userNo) throws IOException {
		// The user is logged in before posting, so screens opened later see them as logged in.
		AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
		prefs.setUserNo(userNo);
		prefs.setLoggedOn(true);
		String reply = post("serData/submitSerOrder", "userno=" + userNo + "&b_id=1001&detail="
				+ URLEncoder.encode("[{\"r_id\":1}]", "UTF-8") + "&order_user=u&order_tel=" + userNo);
		// The order id comes from the reply's "info" field. Without it the test fails, showing the
		// reply.
		Matcher m = Pattern.compile("\"info\":\"(\\w+)\"").matcher(reply);
		if (!m.find()) {
			throw new AssertionError(reply);
		}
		return m.group(1);
	}
}
