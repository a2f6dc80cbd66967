// Stand-in for LitePal's org.litepal.crud.DataSupport: a small working replacement over
// android.database.sqlite. The database named in assets/litepal.xml holds one table per mapped
// class (table = simple class name, columns = the class's own field names, field "id" the
// primary key). Members: where(...).find, findLast, saveAll, save, delete.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collection;

public class DataSupport {

	/** Row id of the saved record; 0 while the object is not saved. */
	long baseObjId;

	public static ClusterQuery where(String... conditions) {
		return new ClusterQuery(conditions);
	}

	public static <T> T findLast(Class<T> modelClass) {
		synchronized (Store.LOCK) {
			SQLiteDatabase db = Store.database();
			Cursor c = db.query(modelClass.getSimpleName(), null, null, null, null, null,
					"id DESC", "1");
			try {
				return c.moveToFirst() ? Store.read(modelClass, c) : null;
			} finally {
				c.close();
			}
		}
	}

	public static void saveAll(Collection<? extends DataSupport> collection) {
		if (collection == null || collection.isEmpty()) {
			return;
		}
		synchronized (Store.LOCK) {
			SQLiteDatabase db = Store.database();
			db.beginTransaction();
			try {
				for (DataSupport model : collection) {
					model.save();
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	/** Inserts the record, or updates it when it was saved or loaded before. */
	public boolean save() {
		synchronized (Store.LOCK) {
			try {
				SQLiteDatabase db = Store.database();
				String table = getClass().getSimpleName();
				ContentValues values = Store.values(this);
				if (baseObjId > 0) {
					db.update(table, values, "id = ?", new String[] { String.valueOf(baseObjId) });
					return true;
				}
				long id = db.insert(table, null, values);
				if (id == -1) {
					return false;
				}
				baseObjId = id;
				Store.setId(this, id);
				return true;
			} catch (RuntimeException e) {
				return false;
			}
		}
	}

	/** Deletes the saved record; returns the number of rows deleted (0 when not saved). */
	public int delete() {
		synchronized (Store.LOCK) {
			if (baseObjId <= 0) {
				return 0;
			}
			int rows = Store.database().delete(getClass().getSimpleName(), "id = ?",
					new String[] { String.valueOf(baseObjId) });
			baseObjId = 0;
			return rows;
		}
	}
}
