/*
 * Dialog-style activity that lets the user pick a profile picture from the gallery or take one
 * with the camera, then returns the image's file path to the caller. onClick launches the chosen
 * picker, and onActivityResult turns its answer into a path. finishWithResult then hands back
 * mIntent with a "pic" extra.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChangeUserIconDialogActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Shared result intent; its "pic" extra is only set once a path, or an empty camera result,
	 * has been worked out.
	 */
	private Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_user_icon_dialog);
		mIntent = new Intent();
		TextView fromAlbum = (TextView) findViewById(R.id.fromalbum);
		TextView fromCamera = (TextView) findViewById(R.id.fromcamera);
		TextView cancel = (TextView) findViewById(R.id.tv_cancel);
		fromAlbum.setOnClickListener(this);
		fromCamera.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fromalbum:
			// 从相册获取图片
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// This request code is matched in onActivityResult to select the gallery branch.
			startActivityForResult(intent, 0x0000ffff);
			break;
		case R.id.fromcamera:
			// 从相机获取图片
			intent = new Intent("android.media.action.IMAGE_CAPTURE");
			startActivityForResult(intent, 0x00010000);
			break;
		case R.id.tv_cancel:
			this.finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bmp = null;
		String savePath = null;
		String imgPath = "";
		Cursor cursor;
		// If the picker was cancelled, nothing is returned and this dialog stays open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0x0000ffff:
				// 相册
				Uri originalUri = data.getData();
				String[] proj = {MediaStore.Images.Media.DATA};  
				
		        // The DATA column holds the image's file path on disk, and the query reads it for
		        // the picked content URI.
		        cursor =  getContentResolver().query(originalUri, proj, null, null, null); 
				try {
					int columnIndex = cursor.getColumnIndex(proj[0]);
					// The path is read only when a row exists and the column was found; otherwise
					// imgPath stays empty and no extra is added.
					if (cursor.moveToFirst() && columnIndex != -1) {
						imgPath = cursor.getString(columnIndex);
					}
					if(null!=imgPath&&!imgPath.equals("")){
						mIntent.putExtra("pic", imgPath);
					}
				} finally {
					cursor.close();
				}
				break;

			case 0x00010000:
				// 照相
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					finishWithResult();
					return;
				}
				try {
					String path = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/";
					savePath = Environment.getExternalStorageDirectory()
							.getAbsolutePath() + "/DCIM/Camera/";
					File f = new File(savePath);
					if (f.exists()) {
						path = savePath;
					}
					// With no output file requested, the camera returns a small preview bitmap in
					// the "data" extra, and that bitmap is what gets saved.
					bmp = (Bitmap) data.getExtras().get("data");


					if (bmp != null) {

						savePath = path;
						File dire = new File(savePath);
						if (!dire.exists()) {
							dire.mkdirs();
						}
						// The file is named after the current time in milliseconds and goes in
						// DCIM/Camera if that folder exists, otherwise at the storage root.
						savePath += System.currentTimeMillis() + ".jpg";
						FileOutputStream fos = null;
						try {

							fos = new FileOutputStream(savePath);
							// A JPEG quality of 100 is the highest setting.
							bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							try {
								fos.flush();
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}else{
						// An empty "pic" tells the caller that the camera returned no bitmap.
						savePath = "";

						
					}
					
					mIntent.putExtra("pic", savePath);
				} catch (Exception e) {
				}
				break;
			}
// Every RESULT_OK answer from either picker ends here with RESULT_OK, even when no path was found.
finishWithResult();
	}

		super.onActivityResult(requestCode, resultCode, data);
	}
	private void finishWithResult(){
		setResult(RESULT_OK, mIntent);
		finish();
	}
}
