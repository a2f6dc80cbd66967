/*
 * Owns the czgjinfo.db schema through SQLiteOpenHelper: a fresh install gets the carinfo and
 * pushcommand tables at version 2, and a database still at version 1 is migrated by adding the two
 * id columns to carinfo. getInstance hands out one shared helper, created on the first call, and
 * openReadableDatabase goes through that helper to return the readable database.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 车辆管理数据库帮助类
 * 
 */
public class CarInfoDatabaseHelper extends SQLiteOpenHelper{

	public static final String DATABASE_NAME = "czgjinfo.db";
	public static final int DATABASE_VERSION = 2;
	
	private static CarInfoDatabaseHelper instance = null;
	
	public CarInfoDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * The first caller's context is kept inside the shared helper; contexts passed on later calls
	 * are ignored.
	 */
	public static CarInfoDatabaseHelper getInstance(Context context) {
		if (null == instance) {
			instance = new CarInfoDatabaseHelper(context);
		}
		return instance;
	}
	private void createCarInfoTable(SQLiteDatabase db){
		// carinfo already includes car_brandID and car_seriesID here, so new installs match the
		// schema that onUpgrade produces for version 1 databases.
		String createSql = "CREATE TABLE IF NOT EXISTS carinfo (" +
				"_id INTEGER PRIMARY KEY," +
				"userno TEXT," +
				"carnosf TEXT," +
				"carno TEXT," +
				"car_cs TEXT," +
				"car_brand TEXT," +
				"car_series TEXT," +
				"car_model TEXT," +
				"car_modelid INTEGER," +
				"car_buydate TEXT," +
				"car_city TEXT," +
				"car_engine TEXT," +
				"car_frameno TEXT," +
				"car_nickname TEXT," +
				"carno_type INTEGER," +
				"car_brandID INTEGER," +
				"car_seriesID INTEGER," +
				"car_scflag INTEGER," +
				"uc_id INTEGER," +
				"uc_pic TEXT," +
				"uc_isdefault INTEGER);";
		db.execSQL(createSql);
		Log.e("AAAA", db.getVersion() + " BBBBBBBBBBBBBBBBBBBBB");
	}
	/**
	 * 打开可读的数据库
	 * @param context
	 * @return
	 */
	public static SQLiteDatabase openReadableDatabase(Context context) {
		SQLiteDatabase database = CarInfoDatabaseHelper.getInstance(context).getReadableDatabase();// 得到数据库的实例
		if (!database.isOpen()) {
			SQLiteDatabase.openDatabase(
					DATABASE_NAME,
					null,
					SQLiteDatabase.OPEN_READWRITE);
		}
		
		if (database.getVersion() == 1) {
			database.needUpgrade(2);
		}
		
		return database;
	}
	private void createPushCommandTable(SQLiteDatabase db){
		String createSql = "CREATE TABLE IF NOT EXISTS pushcommand (" +
				"_id INTEGER PRIMARY KEY," +
				"msgtype INTEGER," +
				"title TEXT," +
				"description TEXT," +
				"flag1 TEXT," +
				"flag2 TEXT," +
				"flag3 TEXT," +
				"active_id TEXT," +
				"play_url TEXT," +
				"button_text TEXT," +
				"userNo TEXT," +
				"readflag INTEGER," +
				"pushtime LONG);";
		db.execSQL(createSql);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		createCarInfoTable(db);
		createPushCommandTable(db);
		//创建推送命令表
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.e("TTTTGGG", "upgrading database... " + oldVersion + " " +newVersion);
		// Only a version 1 database is altered; an upgrade from any other version leaves the
		// tables unchanged. Running these ALTERs on a table that already has the columns would
		// fail, which is why they are limited to version 1.
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE carinfo ADD COLUMN car_brandID INTEGER;");
			db.execSQL("ALTER TABLE carinfo ADD COLUMN car_seriesID INTEGER;");
			db.setVersion(newVersion);
		}
	}

}
