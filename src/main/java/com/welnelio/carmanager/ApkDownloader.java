/*
 * Queues an APK download through the system DownloadManager into the public Downloads directory.
 * Any earlier file of the same name is deleted first, and the id that enqueue returns is handed to
 * the App.
 */
package com.welnelio.carmanager;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class ApkDownloader {

	private static final String directoryName = Environment.DIRECTORY_DOWNLOADS;

	@TargetApi(11)
	public static void downloadApk(App app, String url,
			final String versionName) {
		// A null or empty url returns at once, so nothing is queued and no id is recorded.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		DownloadManager downloadManager = (DownloadManager) app
				.getSystemService(Context.DOWNLOAD_SERVICE);
		Request request = new Request(Uri.parse(url));
		// If the Downloads directory can't be found or created, the request is dropped without
		// queuing.
		if (ensureDownloadDir()) {
			String fileName = "车主管家V" + versionName + ".apk";

			final File dir = Environment
					.getExternalStoragePublicDirectory(directoryName);

			final File file = new File(dir, fileName);
			if (file != null && file.exists()) {
				file.delete();
			}

			request.setDestinationInExternalPublicDir(directoryName, fileName);
			request.setTitle(fileName);

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				// 下载过程中及下载完成后都显示notification.
				request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			}

			// enqueue returns an id right away while the system service performs the transfer.
			long downloadId = downloadManager.enqueue(request);
			app.addDownloadId(downloadId);
		}
	}

	/**
	 * True when the public Downloads directory already exists as a directory, or when mkdirs
	 * creates it; otherwise false.
	 */
	private static boolean ensureDownloadDir() {
		final File downloadDir = Environment
				.getExternalStoragePublicDirectory(directoryName);

		boolean isReady = false;
		if (downloadDir.exists() && downloadDir.isDirectory()) {
			isReady = true;
		} else {
			isReady = downloadDir.mkdirs();
		}
		return isReady;
	}

}
