package com.welnelio.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: a finished update download opens the package installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {

	private App app;
	private long id;

	@Before
	public void queueUpdate() {
		app = (App) RuntimeEnvironment.getApplication();
		ApkDownloader.downloadApk(app, "http://localhost/carmanager-2.0.apk", "2.0");
		id = app.downloadIdSet.iterator().next();
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
	}

	private Intent completeDownload(long downloadId) {
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void completedUpdateOpensInstaller() {
		Intent install = completeDownload(id);
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(String.valueOf(id), install.getData().getLastPathSegment());
	}

	@Test
	public void otherDownloadsAreIgnored() {
		assertNull(completeDownload(id + 1));
	}
}
