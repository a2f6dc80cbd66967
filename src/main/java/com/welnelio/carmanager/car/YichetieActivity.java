/*
 * Presents the sticker screen: it sets the fee label, resolves the call-centre number and sizes
 * the sticker image from the screen width. The download button opens a save dialog when a user
 * number is already stored, and otherwise sends the user to ObtainUserNumberActivity. The post
 * button opens YichetiePostActivity. Static accessors expose the private state and the gallery
 * save routine to code outside the class.
 */
package com.welnelio.carmanager.car;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.MediaColumns;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.SaveConfirmListener2;
import com.welnelio.carmanager.SaveCancelListener2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

public class YichetieActivity extends BaseActivity {

	/**
	 * Universal Image Loader options. The launcher icon stands in for empty or failed URIs, and
	 * results are cached on disk and scaled exactly to the view. Images are decoded as RGB_565,
	 * take EXIF parameters into account, and are drawn with 300-pixel rounded corners.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
			.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	private String callCentreNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yichetie);

		((TextView) findViewById(R.id.txt_post_spend)).setText("首次免费");
		if (currentConfiguration != null) {
			callCentreNumber = currentConfiguration.getCallCentreNo();
		}
		// Dashes replace commas, and a fixed fallback covers a missing configuration or number,
		// leaving callCentreNumber non-null.
		if (callCentreNumber != null) {
			callCentreNumber = callCentreNumber.replaceAll(",", "-");
		} else {
			callCentreNumber = "114-6";
		}

		ImageView iv_display = (ImageView) findViewById(R.id.img_yichetie);
		// The box is five sixths of the screen width at an 11:6 ratio: a 1080-pixel display gives
		// width 900 and height (int)(900 * 6 / 11) = 490.
		int width = (int) (getWindowManager().getDefaultDisplay()
				.getWidth() * 5f / 6);
		int height = (int) (width * 6f / 11);

		ViewGroup.LayoutParams layoutParams = iv_display.getLayoutParams();
		// Only the height is applied. The width is set to fill the parent, so the computed width
		// feeds only the height and the log line.
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = height;

		// Logs the computed ratio beside 11/6 (about 1.83) so the two can be compared.
		LogUtil.d(logTag, "width = " + width + ";height = " + height
				+ ";width/height = " + (width * 1f) / height + ";11/6 = " + 11
				/ 6f);

	}

	public static Context getAppContext(YichetieActivity yichetieActivity) {
		return yichetieActivity.context;
	}

	private final String saveBitmapToGallery(ContentResolver cr, Bitmap b,
			String title, String description) {
		ContentValues values = new ContentValues();
		values.put(Images.ImageColumns.TITLE, title);
		values.put(Images.ImageColumns.DESCRIPTION, description);
		values.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
		values.put(Images.ImageColumns.DISPLAY_NAME,
				"车主管家挪车贴");
		long now = System.currentTimeMillis();
		values.put(Images.ImageColumns.DATE_TAKEN, now);
		values.put(MediaColumns.DATE_ADDED, now / 1000);
		values.put(MediaColumns.DATE_MODIFIED, now / 1000);

		Uri uri = null;
		try {
			// A failed insert or write ends in the catch, which logs and removes any created row.
			// Callers therefore get either a URI string or null.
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
		// Opening the stream first turns a missing file into FileNotFoundException for the caller,
		// and the decoded bitmap is recycled once saved.
		FileInputStream stream = new FileInputStream(imageFileName);
		try {
			Bitmap bmap = BitmapFactory.decodeFile(imageFileName);
			url = saveBitmapToGallery(cr, bmap, title, description);
			if (bmap != null) {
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

	public static String saveImageFileFor(YichetieActivity yichetieActivity,
			ContentResolver contentResolver, String imageFileName,
			String title, String description) throws FileNotFoundException {
		return yichetieActivity.saveImageFileToGallery(contentResolver,
				imageFileName, title, description);
	}

	public static String getCallCentreNumber(
			YichetieActivity yichetieActivity) {
		return yichetieActivity.callCentreNumber;
	}

	public void onClickDownload(View view) {
		// A stored, non-empty user number lets the user save directly; otherwise the number has to
		// be collected first in ObtainUserNumberActivity.
		if (!prefs.getUserNo().isEmpty()) {
			CustomAlertDialog.create(YichetieActivity.this)
					.setMessage("将图片保存到本地相册？")
					.setPositiveButton(new SaveConfirmListener2(YichetieActivity.this))
					.setNegativeButton(
							new SaveCancelListener2(
									YichetieActivity.this)).show();
		} else {
			Intent requestNumber = new Intent(this,
					ObtainUserNumberActivity.class);
			startActivity(requestNumber);
		}
	}

	public void onClickPost(View view) {
		Intent postYichetie = new Intent(context,
				YichetiePostActivity.class);
		startActivity(postYichetie);
	}

	public static String getLogTag(YichetieActivity activity) {
		return activity.logTag;
	}
}
