/*
 * Stores strings and bitmaps as files in a cache subfolder, one file per key. Each file is named
 * by the MD5 hex digest of the key, so any key string becomes a valid file name. put and get move
 * strings as UTF-8 bytes, while putBitmap stores PNG and getBitmap decodes it back. Each
 * getInstance call makes a new instance on the same folder, so instances share data only through
 * the files.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Key/value store of strings and bitmaps, one file per key in the app's cache folder
 * "CacheHelper2". A missing key reads as null; putting null removes the key.
 */
public class CacheHelper2 {
	private static final String TAG = LogUtil.getTag(CacheHelper2.class);

	private final File dir;

	private CacheHelper2(File dir) {
		this.dir = dir;
	}

	public static CacheHelper2 getInstance(Context context) {
		File dir = new File(context.getCacheDir(), "CacheHelper2");
		// The result of mkdirs is ignored, so if the folder cannot be created, it shows up later
		// as logged write errors.
		dir.mkdirs();
		return new CacheHelper2(dir);
	}

	public void put(String key, String value) {
		if (value == null) {
			remove(key);
			return;
		}
		try {
			write(key, value.getBytes("UTF-8"));
		} catch (IOException e) {
			LogUtil.e(TAG, e, "put " + key);
		}
	}

	public String get(String key) {
		byte[] data = read(key);
		try {
			return data == null ? null : new String(data, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public void remove(String key) {
		fileOf(key).delete();
	}

	public void putBitmap(String key, Bitmap bitmap) {
		OutputStream out = null;
		try {
			out = new FileOutputStream(fileOf(key));
			// The quality value 100 has no effect for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			LogUtil.e(TAG, e, "putBitmap " + key);
		} finally {
			close(out);
		}
	}

	public Bitmap getBitmap(String key) {
		File file = fileOf(key);
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}

	private File fileOf(String key) {
		try {
			// Hashing gives a fixed 32-character name: 16 digest bytes at two hex digits each, so
			// byte 0x0a is written as "0a".
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			StringBuilder name = new StringBuilder();
			for (byte b : digest) {
				name.append(String.format("%02x", b));
			}
			return new File(dir, name.toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void write(String key, byte[] data) throws IOException {
		OutputStream out = new FileOutputStream(fileOf(key));
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	private byte[] read(String key) {
		File file = fileOf(key);
		if (!file.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// The whole file goes into one array sized by its length. The loop is needed because a
			// single read may return fewer bytes than asked, and it stops at end of stream.
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
			return data;
		} catch (IOException e) {
			LogUtil.e(TAG, e, "get " + key);
			return null;
		} finally {
			close(in);
		}
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}
}
