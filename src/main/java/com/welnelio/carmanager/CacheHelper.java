package com.welnelio.carmanager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps serialised objects in files of the app's storage, one file per key.
 */
public class CacheHelper {
	private static final String TAG = LogUtil.getTag(CacheHelper.class);

	/**
	 * The key is the file name as is, so a key containing "/" points into a subfolder.
	 */
	private static File fileOf(Context context, String key) {
		return new File(context.getFilesDir(), key);
	}

	/** Stores the object (which must be Serializable) under the key, replacing any earlier one. */
	public static void saveObject(Context context, String key, Object object) {
		ObjectOutputStream out = null;
		try {
			// Opening the file truncates any earlier object under this key.
			out = new ObjectOutputStream(new FileOutputStream(fileOf(context, key)));
			out.writeObject(object);
		} catch (Exception e) {
			LogUtil.e(TAG, e, "saveObject " + key);
			// A failed write removes the partial file, so a later read finds nothing rather than a
			// broken object.
			fileOf(context, key).delete();
		} finally {
			close(out);
		}
	}

	/** The object stored under the key, or null when there is none or it can't be read. */
	public static Object readObject(Context context, String key) {
		File file = fileOf(context, key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(new FileInputStream(file));
			return in.readObject();
		} catch (Exception e) {
			LogUtil.e(TAG, e, "readObject " + key);
			// An unreadable file gives null but stays on disk.
			return null;
		} finally {
			close(in);
		}
	}

	public static void remove(Context context, String key) {
		fileOf(context, key).delete();
	}

	/** Adds the item to the list stored under the key, starting a list when there is none. */
	@SuppressWarnings("unchecked")
	public static void append(Context context, String key, Serializable item) {
		Object stored = readObject(context, key);
		// A stored value that is not a List is replaced by a new one-item list.
		List<Object> list = stored instanceof List ? (List<Object>) stored : new ArrayList<Object>();
		list.add(item);
		saveObject(context, key, list);
	}

	/**
	 * Close failures are swallowed.
	 */
	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}
}
