/*
 * The "save" button of the phone-number screen's sticker dialog. It closes the dialog, shows a
 * loading dialog, and downloads the sticker for the entered number into a cache file through the
 * activity's request manager. On success it closes the returned stream and uses the file on disk
 * to add the picture to the gallery through saveImageFileFor. Both outcomes dismiss the loading
 * dialog and show a toast.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.simple.BigBinaryRequest;
import com.welnelio.carmanager.car.ObtainUserNumberActivity;
import com.welnelio.carmanager.http.UrlConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * "Save" in the save-sticker dialog of the phone-number screen: downloads the sticker picture for
 * the entered number into a file and puts it in the gallery.
 */
public class SaveConfirmListener implements DialogInterface.OnClickListener {
	final ObtainUserNumberActivity activity;

	public SaveConfirmListener(ObtainUserNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		String number = ObtainUserNumberActivity.getPhoneNumber(activity);
		// The cache file name is built from the number, so number "123" gives yct_123.jpg.
		final File file = new File(activity.getCacheDir(), "yct_" + number + ".jpg");
		final LoadingDialog loading = LoadingDialog.showLoading(ObtainUserNumberActivity.getAppContext(activity));
		BigBinaryRequest request = new BigBinaryRequest(UrlConfig.getYctImageUrl(number), file);
		activity.getRequestManager().execute(request, new RequestListener<InputStream>() {
			@Override
			public void onRequestSuccess(InputStream stream) {
				loading.dismiss();
				if (stream != null) {
					try {
						// Only the file written by the request is used afterwards, so the stream
						// is closed right away.
						stream.close();
					} catch (IOException e) {
						LogUtil.e(ObtainUserNumberActivity.getLogTag(activity), e, "");
					}
				}
				String uri = null;
				try {
					// The picture is saved only when a stream came back and the file exists;
					// otherwise uri stays null.
					if (stream != null && file.exists()) {
						uri = ObtainUserNumberActivity.saveImageFileFor(activity, activity.getContentResolver(),
								file.getPath(), ObtainUserNumberActivity.getCallCentreNumber(activity) + ".jpg",
								"车主管家挪车贴");
					}
				} catch (Throwable th) {
					// Any error while saving is logged and leaves uri null, which leads to the
					// failure toast.
					LogUtil.e(ObtainUserNumberActivity.getLogTag(activity), th, "");
				}
				// A null or empty uri counts as a failed download; any other value means the
				// picture was saved.
				ToastUtils.showToast(ObtainUserNumberActivity.getAppContext(activity),
						TextUtils.isEmpty(uri) ? R.string.failed_to_download_pictures : R.string.save_the_picture_of_success);
			}

			@Override
			public void onRequestFailure(SpiceException e) {
				// The loading dialog is dismissed on the failure path as well, so it never stays
				// open.
				loading.dismiss();
				ToastUtils.showToast(ObtainUserNumberActivity.getAppContext(activity), R.string.get_yiche_tie_failed);
			}
		});
	}
}
