/*
 * Takes a phone number of exactly 11 characters, asks the server for a car sticker for it, and
 * offers to save images to the device gallery. onCreate resolves the call-centre number and binds
 * the input field. Tapping download stores the trimmed number in phoneNumber, sends the request
 * with a CarStickerCallback, and shows a save dialog whose listeners receive this activity. The
 * public static accessors let code outside the class read the private fields and run the gallery
 * save routine.
 */
package com.welnelio.carmanager.car;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.DownloadCarStickerRequest;
import com.welnelio.carmanager.view.CustomEditText;
import com.welnelio.carmanager.SaveConfirmListener;
import com.welnelio.carmanager.SaveCancelListener;
import com.welnelio.carmanager.CarStickerCallback;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class ObtainUserNumberActivity extends BaseActivity {
	private CustomEditText phoneNumEdit;
	private String phoneNumber;
	private String callCentreNumber;// 呼叫中心号码；

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.obtain_yichetie);
		setTitle(R.string.enter_the_phone_number);
		
		if (currentConfiguration != null) {
			callCentreNumber = currentConfiguration.getCallCentreNo();
		}
		// Commas in the configured number become dashes. With no configuration or no number a
		// fixed fallback is used, so callCentreNumber is never null after onCreate.
		if (callCentreNumber != null) {
			callCentreNumber = callCentreNumber.replaceAll(",", "-");
		} else {
			callCentreNumber = "114-6";
		}		
		phoneNumEdit = (CustomEditText) findViewById(R.id.phone_num);
	}

	private final String saveBitmapToGallery(ContentResolver cr, Bitmap b,
			String title, String description) {
		ContentValues values = new ContentValues();
		values.put(Images.ImageColumns.TITLE, title);
		values.put(Images.ImageColumns.DESCRIPTION, description);
		values.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(Images.ImageColumns.DISPLAY_NAME,
				"车主管家挪车贴");
		// DATE_TAKEN is stored in milliseconds while DATE_ADDED and DATE_MODIFIED take seconds, so
		// now = 5432 stores 5432 and 5.
		long now = System.currentTimeMillis();
		values.put(Images.ImageColumns.DATE_TAKEN, now);
		values.put(MediaColumns.DATE_ADDED, now / 1000);
		values.put(MediaColumns.DATE_MODIFIED, now / 1000);

		Uri uri = null;
		try {
			// The row is created first to get a URI to write the JPEG into. If the bitmap is null
			// or any step throws, that row is deleted so no empty gallery entry remains, and the
			// method returns null.
			uri = cr.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
			if (b != null) {
				OutputStream imageOut = cr.openOutputStream(uri);
				try {
					b.compress(CompressFormat.JPEG, 50, imageOut);
				} finally {
					imageOut.close();
				}
			} else {
				Log.e(logTag, "Failed to create thumbnail, removing original");
				cr.delete(uri, null, null);
				uri = null;
			}
		} catch (Exception e) {
			Log.e(logTag, "Failed to insert image", e);
			if (uri != null) {
				cr.delete(uri, null, null);
				uri = null;
			}
		}

		return uri != null ? uri.toString() : null;
	}

	private final String saveImageFileToGallery(ContentResolver cr,
			String imageFileName, String title, String description)
			throws FileNotFoundException {
		String url = null;
		// Opening the file first means a missing path reaches the caller as FileNotFoundException
		// rather than as a null bitmap.
		FileInputStream stream = new FileInputStream(imageFileName);
		try {
			Bitmap bmap = BitmapFactory.decodeFile(imageFileName);
			url = saveBitmapToGallery(cr, bmap, title, description);
			if (bmap != null) {
				// Once the bitmap has been written, the decoded copy is no longer needed, so its
				// pixel memory is released here.
				bmap.recycle();
			}
		} finally {
			try {
				stream.close();
			} catch (IOException ex) {
			}
		}
		return url;
	}

	private void sendDownloadRequest() {
		DownloadCarStickerRequest downloadCarStickerRequest = new DownloadCarStickerRequest(
				phoneNumber);
		// Sends phoneNumber as it stands, so DownloadCarSticker must set the field before calling
		// this.
		getRequestManager().execute(downloadCarStickerRequest,
				new CarStickerCallback(this));
	}

	public void DownloadCarSticker(View view) {
		phoneNumber = phoneNumEdit.getText().toString().trim();
		// Both bounds are 11, so only a trimmed input of exactly 11 characters passes; a
		// 10-character entry shows the toast instead.
		if (phoneNumber.length() >= 11 && phoneNumber.length() <= 11) {
			sendDownloadRequest();
			// The save dialog appears as soon as the request is handed off, without waiting for
			// its result.
			CustomAlertDialog.create(this)
					.setMessage("将图片保存到本地相册？")
					.setPositiveButton(new SaveConfirmListener(this))
					.setNegativeButton(new SaveCancelListener(this))
					.show();
		} else {
			ToastUtils.showToast(context, R.string.enter_the_right_phone_number);
		}
	}

	public static String getLogTag(ObtainUserNumberActivity activity) {
		return activity.logTag;
	}

	public static Context getAppContext(ObtainUserNumberActivity o) {
		return o.context;
	}

	public static String getCallCentreNumber(ObtainUserNumberActivity o) {
		return o.callCentreNumber;
	}

	public static String saveImageFileFor(ObtainUserNumberActivity o,
			ContentResolver contentResolver, String imageFileName,
			String title, String description) throws FileNotFoundException {
		return o.saveImageFileToGallery(contentResolver, imageFileName, title,
				description);
	}

	public static String getPhoneNumber(ObtainUserNumberActivity o) {
		return o.phoneNumber;
	}
}
