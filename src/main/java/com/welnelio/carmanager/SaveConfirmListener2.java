/*
 * The "save" button of YichetieActivity's sticker dialog. It downloads the sticker for the user
 * number stored in prefs into a cache file. Through DownloadListener it passes the outcome and
 * progress to a PictureDownloadListener that knows the target file, converting the request
 * library's types into this app's RequestError and RequestProgress on the way.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgressListener;
import com.octo.android.robospice.request.simple.BigBinaryRequest;
import com.welnelio.carmanager.car.YichetieActivity;
import com.welnelio.carmanager.http.UrlConfig;

import java.io.File;
import java.io.InputStream;

/**
 * "Save" in the save-sticker dialog: downloads the user's car sticker picture into a file, then
 * PictureDownloadListener puts it in the gallery (or offers the SD card).
 */
public class SaveConfirmListener2 implements DialogInterface.OnClickListener {
	final YichetieActivity activity;

	public SaveConfirmListener2(YichetieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String number = activity.prefs.getUserNo();
		// The same naming as the phone-number screen: number "123" gives yct_123.jpg in the cache
		// directory.
		File file = new File(activity.getCacheDir(), "yct_" + number + ".jpg");
		final PictureDownloadListener listener = new PictureDownloadListener(activity, file);
		BigBinaryRequest request = new BigBinaryRequest(UrlConfig.getYctImageUrl(number), file);
		// The wrapper implements both RequestListener and RequestProgressListener, so progress
		// updates reach PictureDownloadListener too.
		activity.getRequestManager().execute(request, new DownloadListener(listener));
	}

	/** Hands the download's outcome and progress on to the PictureDownloadListener. */
	static final class DownloadListener implements RequestListener<InputStream>, RequestProgressListener {
		private final PictureDownloadListener listener;

		DownloadListener(PictureDownloadListener listener) {
			this.listener = listener;
		}

		@Override
		public void onRequestSuccess(InputStream stream) {
			listener.onRequestSuccess(stream);
		}

		@Override
		public void onRequestFailure(SpiceException e) {
			// Reports the underlying cause when there is one; otherwise the SpiceException itself
			// becomes the cause.
			Throwable cause = e.getCause() != null ? e.getCause() : e;
			listener.onRequestFailure(new RequestError(cause.toString(), cause));
		}

		@Override
		public void onRequestProgressUpdate(com.octo.android.robospice.request.listener.RequestProgress progress) {
			// Copies the status and the 0 to 1 fraction into the app's own RequestProgress type.
			listener.onRequestProgressUpdate(new RequestProgress(progress.getStatus(), progress.getProgress()));
		}
	}
}
