// Stand-in for LitePal's org.litepal.crud.ClusterQuery (see DataSupport): the query that
// DataSupport.where(...) returns. conditions[0] is the SQL where clause, the rest its arguments.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {

	private final String[] conditions;

	ClusterQuery(String[] conditions) {
		this.conditions = conditions;
	}

	public <T> List<T> find(Class<T> modelClass) {
		String selection = null;
		String[] args = null;
		if (conditions != null && conditions.length > 0) {
			selection = conditions[0];
			args = Arrays.copyOfRange(conditions, 1, conditions.length);
		}
		List<T> list = new ArrayList<T>();
		synchronized (Store.LOCK) {
			// Ordered by id here; LitePal orders only via order().
			Cursor c = Store.database().query(modelClass.getSimpleName(), null, selection,
					args, null, null, "id");
			try {
				while (c.moveToNext()) {
					list.add(Store.read(modelClass, c));
				}
			} finally {
				c.close();
			}
		}
		return list;
	}
}
