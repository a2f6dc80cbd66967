package com.welnelio.carmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * When a download the app queued (ApkDownloader -> App.addDownloadId) completes, opens the
 * downloaded APK with the package installer. Other downloads are ignored.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {
	private final App app;

	DownloadCompleteReceiver(App app) {
		this.app = app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every completed download sends this broadcast. Only ids the app recorded go on to the
		// install step.
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		if (!app.downloadIdSet.contains(id)) {
			return;
		}
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Uri apk = dm.getUriForDownloadedFile(id);
		// This is null when the download did not succeed or its file is gone, so there is nothing
		// to install.
		if (apk == null) {
			return;
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(apk, "application/vnd.android.package-archive");
		// NEW_TASK is needed because a receiver's context is not an activity. The read grant lets
		// the installer open the content URI.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(install);
	}
}
