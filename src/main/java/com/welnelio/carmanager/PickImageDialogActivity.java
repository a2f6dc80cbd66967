/*
 * Dialog-style activity that lets the user pick a picture from the album, take one with the
 * camera, or reset or choose a car-model icon, and returns the choice in one result Intent. Each
 * button starts the matching activity for a result. onActivityResult fills the shared resultIntent
 * with a "pic" value and an "isUserCarIconReset" flag, then finishes with RESULT_OK. The
 * isUserCarIcon extra decides whether the icon button resets the icon at once or opens
 * ChooseCarActivity.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.car.ChooseCarActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PickImageDialogActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Request code for ChooseCarActivity; it matches the 0x80 case in onActivityResult.
	 */
	private final int requestChooseCar = 0x80;

	private Boolean isUserCarIcon;

	/**
	 * Created in onCreate and filled by the click and result handlers; the car-model case replaces
	 * it with the Intent returned by ChooseCarActivity.
	 */
	private Intent resultIntent;

	/**
	 * Always reports RESULT_OK, even when resultIntent carries no picture, so the caller has to
	 * check for the extras.
	 */
	private void finishWithResult() {
		this.setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A canceled child result returns here without finishing, which leaves the dialog open so
		// the user can choose again.
		if (resultCode != Activity.RESULT_OK) {
			super.onActivityResult(requestCode, resultCode, data);
			return;
		}
		switch (requestCode) {
		case 0xFFFF:
			// Album case: the picked content Uri is queried for its DATA column to get a file
			// path.
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor c = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			try {
				int columnIndex = c.getColumnIndex(filePathColumn[0]);
				String path = null;
				// A missing row or column leaves path null, and a null or empty path adds no
				// extras.
				if (c.moveToFirst() && columnIndex != -1) {
					path = c.getString(columnIndex);
				}
				if (path != null && !path.equals("")) {
					resultIntent.putExtra("pic", path);
					resultIntent.putExtra("isUserCarIconReset", false);
				}
			} finally {
				// The cursor is closed in finally, so an exception while reading still releases
				// it.
				c.close();
			}
			break;
		case 0x10000:
			String fileName = "";
			// Without mounted external storage the camera image is not saved, and the dialog
			// finishes without adding a picture.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				finishWithResult();
				return;
			}

			try {
				String fileRoot = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				final String cameraDir = Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ "/DCIM/Camera/";

				// Images go to DCIM/Camera under external storage when that folder exists,
				// otherwise to the storage root.
				if (new File(cameraDir).exists()) {
					fileRoot = cameraDir;
				}
				// The camera returns its image as the Bitmap "data" extra; when it is missing,
				// fileName stays empty but both extras are still set.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				if (bitmap != null) {
					File file = new File(fileRoot);
					if (!file.exists()) {
						file.mkdirs();
					}
					// The name is the folder plus the current millisecond count plus ".jpg", so
					// two captures in different milliseconds never share a name.
					fileName = fileRoot + System.currentTimeMillis()
							+ ".jpg";

					FileOutputStream fOut = null;
					try {
						fOut = new FileOutputStream(fileName);
						// Quality 100 is the highest JPEG quality setting.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
								fOut);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						try {
							fOut.flush();
							fOut.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				resultIntent.putExtra("pic", fileName);
				resultIntent.putExtra("isUserCarIconReset", true);
			} catch (Exception e) {
				// on failure no picture is handed back
			}
			break;
		case 0x80: // 重设车型图标
			// Car-model case: the child's Intent becomes the result as it is, replacing anything
			// collected so far.
			resultIntent = data;
			break;
		}
		// Each RESULT_OK result ends the dialog, including request codes not listed in the switch.
		finishWithResult();
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tv_cancel:
			finish();
			break;
		case R.id.setcarmodelicon:
			// With isUserCarIcon set, the button sends the "userCarIconReset" marker with the
			// reset flag instead of opening the car chooser.
			if (isUserCarIcon) {
				resultIntent.putExtra("pic", "userCarIconReset");
				resultIntent.putExtra("isUserCarIconReset", true);
				finishWithResult();
			} else {
				Intent intent = new Intent(this, ChooseCarActivity.class);
				startActivityForResult(intent, requestChooseCar);
			}
			break;
		case R.id.fromcamera:
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			startActivityForResult(getImageByCamera, 0x10000);
			break;
		case R.id.fromalbum:
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 0xFFFF);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_image_dialog);
		resultIntent = new Intent();
		TextView fromCameraButton = (TextView) findViewById(R.id.fromcamera);
		TextView formAlbumButton = (TextView) findViewById(R.id.fromalbum);
		TextView choosecarmodelButton = (TextView) findViewById(R.id.setcarmodelicon);
		TextView cancelButton = (TextView) findViewById(R.id.tv_cancel);
		fromCameraButton.setOnClickListener(this);
		formAlbumButton.setOnClickListener(this);
		choosecarmodelButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// The extra defaults to false when the caller does not pass it.
		isUserCarIcon = getIntent().getBooleanExtra("isUserCarIcon", false);
	}

}
