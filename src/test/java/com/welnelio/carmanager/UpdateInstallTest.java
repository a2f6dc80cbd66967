/*
 * Before each test, the setup reaches home, finds the update-offer dialog among all shown dialogs
 * and accepts it. It then takes the download id the app queued and marks that download successful
 * in the shadow DownloadManager. completeDownload broadcasts a completion for any id and returns
 * the activity start it caused. One test checks the installer intent for the app's own id; the
 * other checks that a foreign id starts nothing.
 */
package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: home offers the server's newer version; 确定 downloads it and the finished download opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {

	private App app;
	private long id;

	@Before
	public void acceptHomesUpdateOffer() throws Exception {
		String base = AppHost.start().baseUrl();
		app = (App) RuntimeEnvironment.getApplication();
		AppHost.home();
		CustomAlertDialog offer = null;
		// Scans every dialog shown so far and keeps the last one whose message matches; if none
		// does, the assertion below fails.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof CustomAlertDialog && "发现新版本，是否下载安装".equals(String.valueOf(((CustomAlertDialog) d).message))) {
				offer = (CustomAlertDialog) d;
			}
		}
		assertNotNull(offer);
		offer.findViewById(R.id.btn_positive).performClick();

		// Takes the first id in the app's set; the setup expects the accepted offer to have queued
		// exactly this download.
		id = app.downloadIdSet.iterator().next();
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		// The request URI is the host's base URL plus the apk path, so the new version comes from
		// the same server the app talks to.
		assertEquals(base + "soft/carmanager-1.1.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
		// The status is set before any broadcast, so the download already reads as finished when
		// the completion arrives.
		shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
	}

	private Intent completeDownload(long downloadId) {
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
		// The receiver runs on the main looper; idling delivers the broadcast before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void completedUpdateOpensInstaller() {
		Intent install = completeDownload(id);
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer's data URI ends in the download id, for example id 7 gives a last path
		// segment of "7".
		assertEquals(String.valueOf(id), install.getData().getLastPathSegment());
	}

	@Test
	public void otherDownloadsAreIgnored() {
		// An id the app did not queue, here id + 1, must start no activity.
		assertNull(completeDownload(id + 1));
	}
}
