/*
 * Wraps a user avatar upload, a file name plus image bytes, for the user-icon URL, and reads the
 * reply as UpUserIconRespone. The static readFileBytes loads a file from a path into the byte
 * array that the constructor takes. A null result from a failed read would be stored as is.
 */
package com.welnelio.carmanager.http.reqresp;

import android.util.Log;

import com.welnelio.carmanager.http.UrlConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 上传用户头像Request
 */
public class UpUserIconRequest extends BasalRequest<UpUserIconRespone> {

	public String imageFileName;
	public byte[] user_icon;

	public UpUserIconRequest(String imageFileName, byte[] user_icon) {
		super(UpUserIconRespone.class, UrlConfig.getUpUserIcon());
		Log.d("CD::", UrlConfig.getUpUserIcon().toString());
		this.imageFileName = imageFileName;
		this.user_icon = user_icon;
	}

	/**
	 * Returns the file's bytes by sizing an array from the stream's available() count and filling
	 * it with one read call. It returns null when the file is missing or any read fails, after
	 * printing the stack trace.
	 */
	public static byte[] readFileBytes(String filePath) {
		File picture = new File(filePath);
		FileInputStream fis = null;
		Log.d("CD::", filePath);
		// This only logs whether the file exists. If it does not, the open below throws
		// FileNotFoundException and the method returns null.
		Log.d("CD::", picture.exists() + "");
		try {
			Log.d("CD::", "1");
			// The stream is closed in the finally block.
			fis = new FileInputStream(picture);
			Log.d("CD::", "fis.available():" + fis.available());
			// For an empty file, available() is 0, so the method returns a zero-length array and
			// not null.
			byte[] content = new byte[fis.available()];

			Log.d("CD::", "2");
			fis.read(content);
			Log.d("CD::", "OOVV");
			return content;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
