/*
 * Drives the download and saving of a car sticker picture for YichetieActivity. The constructor
 * shows a loading dialog with a percent message, and progress callbacks update that message. The
 * success callback hands the stream to savePicture, which stores the already written imageFile in
 * the gallery. If that fails, a second dialog offers saveToSdCard, through SdCardSaveListener and
 * IgnoreClickListener. dialogClosed is shared state set when the loading dialog closes, and the
 * result callbacks check it so that results after closing are dropped.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.TextUtils;

import com.welnelio.carmanager.car.YichetieActivity;
import com.google.api.client.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class PictureDownloadListener implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, RequestCallback, ProgressListener {
	/**
	 * Set to true on any cancel or dismiss of the loading dialog, including this class's own
	 * dismiss calls. It never goes back to false.
	 */
	public boolean dialogClosed;
	private File imageFile;
	private String progressFormat;
	private LoadingDialog progressDialog;
	final YichetieActivity activity;

	public PictureDownloadListener(YichetieActivity activity, File imageFile) {
		this.activity = activity;
		this.dialogClosed = false;
		// The template is the download_carsticker text followed by ...%s. formatProgress fills in
		// the %s and appends a percent sign.
		this.progressFormat = (new StringBuilder(String.valueOf(activity
				.getResources().getString(
						R.string.download_carsticker)))).append("...%s").toString();
		this.imageFile = imageFile;
		// The loading dialog is shown as soon as the listener is constructed, and the cancel and
		// dismiss hooks are attached after it is shown.
		progressDialog = LoadingDialog.showLoading(YichetieActivity.getAppContext(activity));
		progressDialog.setOnCancelListener(this);
		progressDialog.setOnDismissListener(this);
		progressDialog.setMessage(formatProgress(0));
	}

	/**
	 * For example, a value of 42 gives the sticker text followed by ...42%.
	 */
	private String formatProgress(int value) {
		return (new StringBuilder(
				 String.format(progressFormat, value)))
				.append("%").toString();
	}

	/**
	 * Copies imageFile to a new jpg in the external storage root, but only when storage is
	 * mounted. Any error, such as a missing imageFile, is logged and reported with a toast.
	 */
	final void saveToSdCard() {
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtils.showToast(YichetieActivity.getAppContext(activity),
					R.string.no_sd_card_or_do_not_allow_access);
		} else {
			try {
				File saveFile = new File(Environment.getExternalStorageDirectory(),
							"挪车贴_" + System.currentTimeMillis() + ".jpg");
				if (saveFile.exists()) {
					saveFile.delete();
				}
				saveFile.createNewFile();
				IOUtils.copy(new FileInputStream(imageFile), new FileOutputStream(saveFile), true);
				ToastUtils.showToast(YichetieActivity.getAppContext(activity),
						R.string.saved_to_the_sd_card_successfully);
			} catch (Throwable e) {
				LogUtil.e(YichetieActivity.getLogTag(activity), e, "");
				ToastUtils.showToast(YichetieActivity.getAppContext(activity),
						R.string.failed_to_save_to_sd_card);
			}
		}
	}

	public void savePicture(InputStream stream) {
		if (!dialogClosed) {
			// Dismissing the dialog triggers onDismiss, which sets dialogClosed, so later failure
			// callbacks show nothing.
			progressDialog.dismiss();
			// The stream is closed without being read; the code relies on imageFile already
			// holding the picture. A null stream falls through to the download failed toast.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException ie) {
					ie.printStackTrace();
				}
				
				// A null or missing imageFile also falls through to the download failed toast.
				if (imageFile != null && imageFile.exists()) {
					try {
						// The picture is saved to the gallery under the call centre number plus
						// .jpg. A non-empty returned uri counts as success and ends the method.
						String uri = YichetieActivity.saveImageFileFor(activity,
								activity.getContentResolver(),
								imageFile.getPath(),
								(new StringBuilder(
										String.valueOf(YichetieActivity.getCallCentreNumber(activity))))
										.append(".jpg").toString(), "车主管家挪车贴");
						if (!TextUtils.isEmpty(uri)) {
							ToastUtils.showToast(YichetieActivity
											.getAppContext(activity),
									R.string.save_the_picture_of_success);
							return;
						}
					} catch (Throwable th) {
						// Both a thrown error and an empty uri lead to the offer to save to the SD
						// card.
						LogUtil.e(YichetieActivity.getLogTag(activity), th, "");
					}
					// Saving to the gallery failed, offer to save to the SD card instead
					CustomAlertDialog.create(activity).setMessage("保存到手机相册失败，是否保存到SD卡？").setPositiveButton(new SdCardSaveListener(this)).setNegativeButton(new IgnoreClickListener(this)).show();
					return;
				}
			}
			ToastUtils.showToast(
					YichetieActivity.getAppContext(activity),
					R.string.failed_to_download_pictures);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialogClosed = true;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		dialogClosed = true;
	}

	@Override
	public void onRequestFailure(RequestError error) {
		LogUtil.e(YichetieActivity.getLogTag(activity), error, "");
		// The error is always logged, but the toast appears only while the loading dialog is still
		// open.
		if (!dialogClosed) {
			progressDialog.dismiss();
			ToastUtils.showToast(YichetieActivity.getAppContext(activity),
					R.string.get_yiche_tie_failed);
		}

	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
		// A null or zero progress leaves the message unchanged. Otherwise the fraction is scaled
		// and truncated, for example 0.375 becomes 37 and is shown as 37%.
		if (progress == null || progress.getProgress() == 0.0F) {
			return;
		} else {
			progressDialog.setMessage(formatProgress((int) (progress.getProgress() * 100F)));
			return;
		}
	}

	@Override
	public void onRequestSuccess(Object value) {
		// The cast assumes the request delivers an InputStream.
		savePicture((InputStream) value);
	}

}
