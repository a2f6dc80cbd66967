// Part of the LitePal stand-in (see DataSupport): opens the database that assets/litepal.xml
// names, creates the mapped classes' tables, and maps fields to columns and back.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Store {

	static final Object LOCK = new Object();

	private static Context openedFor;
	private static SQLiteOpenHelper helper;

	private Store() {
	}

	static SQLiteDatabase database() {
		Context context = LitePalApplication.getContext();
		if (helper == null || openedFor != context) {
			if (helper != null) {
				helper.close();
			}
			helper = open(context);
			openedFor = context;
		}
		return helper.getWritableDatabase();
	}

	private static SQLiteOpenHelper open(Context context) {
		String dbName = null;
		int version = 1;
		final List<String> mapping = new ArrayList<String>();
		try {
			InputStream in = context.getAssets().open("litepal.xml");
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "UTF-8");
				for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
					if (e != XmlPullParser.START_TAG) {
						continue;
					}
					if ("dbname".equals(parser.getName())) {
						dbName = parser.getAttributeValue(null, "value");
					} else if ("version".equals(parser.getName())) {
						version = Integer.parseInt(parser.getAttributeValue(null, "value"));
					} else if ("mapping".equals(parser.getName())) {
						mapping.add(parser.getAttributeValue(null, "class"));
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException("litepal.xml cannot be read", e);
		}
		if (dbName == null) {
			throw new IllegalStateException("litepal.xml names no dbname");
		}
		if (!dbName.endsWith(".db")) {
			dbName = dbName + ".db";
		}
		return new SQLiteOpenHelper(context, dbName, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String className : mapping) {
					try {
						db.execSQL(createTable(Class.forName(className)));
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException("litepal.xml maps a missing class " + className, e);
					}
				}
			}

			// When the version changes, this stub drops every mapped table and creates it again
			// empty, so saved rows are lost. LitePal instead upgrades the tables in place and
			// keeps their data.
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				for (String className : mapping) {
					try {
						db.execSQL("DROP TABLE IF EXISTS " + Class.forName(className).getSimpleName());
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException(e);
					}
				}
				onCreate(db);
			}
		};
	}

	private static String createTable(Class<?> modelClass) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
				.append(modelClass.getSimpleName()).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field f : fields(modelClass)) {
			if (!isId(f)) {
				sql.append(", ").append(f.getName()).append(' ').append(columnType(f.getType()));
			}
		}
		return sql.append(')').toString();
	}

	/** The stored fields: non-static, non-transient fields of supported types. */
	private static List<Field> fields(Class<?> modelClass) {
		List<Field> list = new ArrayList<Field>();
		for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// A field of an unsupported type, including a reference to another model, gets no
				// column here and is never stored or read. LitePal, by contrast, maps associations
				// between mapped classes.
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || columnType(f.getType()) == null) {
					continue;
				}
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static boolean isId(Field f) {
		return "id".equalsIgnoreCase(f.getName())
				&& (f.getType() == int.class || f.getType() == long.class);
	}

	private static String columnType(Class<?> t) {
		if (t == int.class || t == Integer.class || t == long.class || t == Long.class
				|| t == short.class || t == Short.class || t == byte.class || t == Byte.class
				|| t == boolean.class || t == Boolean.class || t == Date.class) {
			return "INTEGER";
		}
		if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
			return "REAL";
		}
		if (t == String.class || t == char.class || t == Character.class) {
			return "TEXT";
		}
		return null;
	}

	static ContentValues values(DataSupport model) {
		ContentValues values = new ContentValues();
		try {
			for (Field f : fields(model.getClass())) {
				if (isId(f)) {
					continue;
				}
				Object v = f.get(model);
				String name = f.getName();
				if (v == null) {
					values.putNull(name);
				} else if (v instanceof Boolean) {
					values.put(name, ((Boolean) v) ? 1 : 0);
				} else if (v instanceof Date) {
					values.put(name, ((Date) v).getTime());
				} else if (v instanceof Character) {
					values.put(name, v.toString());
				} else if (v instanceof Number) {
					Number n = (Number) v;
					if (v instanceof Float || v instanceof Double) {
						values.put(name, n.doubleValue());
					} else {
						values.put(name, n.longValue());
					}
				} else {
					values.put(name, v.toString());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	static void setId(DataSupport model, long id) {
		try {
			for (Field f : fields(model.getClass())) {
				if (isId(f)) {
					if (f.getType() == int.class) {
						f.setInt(model, (int) id);
					} else {
						f.setLong(model, id);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	static <T> T read(Class<T> modelClass, Cursor c) {
		try {
			Constructor<T> ctor = modelClass.getDeclaredConstructor();
			ctor.setAccessible(true);
			T model = ctor.newInstance();
			long id = c.getLong(c.getColumnIndexOrThrow("id"));
			if (model instanceof DataSupport) {
				((DataSupport) model).baseObjId = id;
			}
			for (Field f : fields(modelClass)) {
				int i = c.getColumnIndex(f.getName());
				if (i < 0 || c.isNull(i)) {
					continue;
				}
				Class<?> t = f.getType();
				if (t == int.class || t == Integer.class) {
					f.set(model, c.getInt(i));
				} else if (t == long.class || t == Long.class) {
					f.set(model, c.getLong(i));
				} else if (t == short.class || t == Short.class) {
					f.set(model, c.getShort(i));
				} else if (t == byte.class || t == Byte.class) {
					f.set(model, (byte) c.getInt(i));
				} else if (t == boolean.class || t == Boolean.class) {
					f.set(model, c.getInt(i) != 0);
				} else if (t == float.class || t == Float.class) {
					f.set(model, c.getFloat(i));
				} else if (t == double.class || t == Double.class) {
					f.set(model, c.getDouble(i));
				} else if (t == Date.class) {
					f.set(model, new Date(c.getLong(i)));
				} else if (t == char.class || t == Character.class) {
					String s = c.getString(i);
					if (s.length() > 0) {
						f.set(model, s.charAt(0));
					}
				} else {
					f.set(model, c.getString(i));
				}
			}
			return model;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot read " + modelClass.getName(), e);
		}
	}
}
