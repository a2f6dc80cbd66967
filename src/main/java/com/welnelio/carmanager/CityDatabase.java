/*
 * Queries the city.db SQLite file: the czgj_city table maps city names to string codes and sort
 * keys, and a czgj_current_city table keeps the cities the user picked, newest last. Each method
 * opens the database itself and closes it before returning. saveCurrentCity calls getRecentCities,
 * which creates the history table if it is missing, so the table exists before any insert.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelio.carmanager.http.model.CarBrandInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库相关类
 * 
 */
public class CityDatabase {
	/**
	 * 根据城市名称获取城市code
	 * @param ctx
	 * @param cityName
	 * @return
	 */
	public static String getCityCode(Context ctx, String cityName) {
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		String sql = "select str_code from"
				+ " czgj_city where city_name" + " =?";
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(cityName) });
		// Returned unchanged when no row matches the name; with several matches the first row
		// wins.
		String cityCode = "000000";
		if (null != crs) {
			if (crs.moveToFirst()) {
				cityCode = crs
						.getString(crs.getColumnIndexOrThrow("str_code"));
			}
			crs.close();
		}
		db.close();
		return cityCode;
	}
	
	/**
	 * 获取最近选择的几个城市
	 * @param ctx
	 * @return
	 */
	public static ArrayList<String> getRecentCities(Context ctx){
		ArrayList<String> list = new ArrayList<String>();
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS czgj_current_city (_id INTEGER PRIMARY KEY AUTOINCREMENT, cityname VARCHAR)");
		// Ordering by _id descending with limit 3 gives the three most recently inserted names,
		// newest first; with fewer rows the list is shorter.
		Cursor c = db.rawQuery("SELECT * FROM  czgj_current_city ORDER BY _id DESC limit 3",
				null);
		if (c != null) {
			try {
				// An exception while reading ends the loop, and the names read so far are still
				// returned.
				while (c.moveToNext()) {
					list.add(c.getString(c.getColumnIndex("cityname")));
				}
			} catch (Exception e) {
			}
		}
		db.close();
		return list;
	}
	
	/**
	 * 存储最近选择的城市
	 * @param ctx
	 * @param cityName
	 */
	public static void saveCurrentCity(Context ctx, String cityName) {
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		// An empty name falls back to the city stored in the app preferences; a null name skips
		// this and is then rejected by the check below.
		if ("".equals(cityName)) {
			AppPreferences preferences = new AppPreferences(ctx);
			cityName = preferences.getLocationCity();
		}
		if (!"".equals(cityName) && null != cityName) {
			List<String> cities = getRecentCities(ctx);
			if (cities.size() != 0) {
				// contains only sees the three newest entries, so a city already in that list is
				// deleted and reinserted to get the highest _id and move to the front, while an
				// older entry with the same name is left and a new row added beside it.
				if (!cities.contains(cityName)) {
					db.execSQL("INSERT INTO czgj_current_city VALUES (NULL,?)",
							new String[] { cityName });
				} else {
					db.execSQL(
							"delete from czgj_current_city where cityname = ?",
							new String[] { cityName });
					db.execSQL("INSERT INTO czgj_current_city VALUES (NULL,?)",
							new String[] { cityName });
				}
			} else {
				db.execSQL("INSERT INTO czgj_current_city VALUES (NULL,?)",
						new String[] { cityName });
			}
		}
		db.close();
	}
	
	/**
	 * 根据城市code获取城市名称
	 * @param ctx
	 * @param cityCode
	 * @return
	 */
	public static String getCityNameByCode(Context ctx, String cityCode) {
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		String sql = "select city_name from"
				+ " czgj_city where str_code" + " =?";
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(cityCode) });
		// Stays empty when no city has this code.
		String cityName = "";
		if (null != crs) {
			if (crs.moveToFirst()) {
				cityName = crs
						.getString(crs.getColumnIndexOrThrow("city_name"));
			}
			crs.close();
		}
		db.close();
		return cityName;
	}
	/**
	 * 获取城市列表
	 * @param ctx
	 * @return
	 */
	public static List<CityInfo2> getTopLevelCities(Context ctx) {
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		List<CityInfo2> list = new ArrayList<CityInfo2>();
		
		String sql = "select city_name,str_code,fc from"
				+ " czgj_city where dist_code ='00' and city_code <> '00' order by fc ";
		Cursor crs = db.rawQuery(sql, null);
		if ((crs != null) && (crs.moveToFirst())) {
			while (!crs.isAfterLast()) {
				CityInfo2 ci = new CityInfo2();
				String city_name = crs.getString(crs
						.getColumnIndexOrThrow("city_name"));
				String city_code = crs.getString(crs
						.getColumnIndexOrThrow("str_code"));
				String fc = crs.getString(crs
						.getColumnIndexOrThrow("fc"));
				ci.setCityCode(city_code);
				ci.setCityName(city_name);
				ci.setSortKey(fc);
				list.add(ci);
				crs.moveToNext();
			}
		}
		if (null != crs) {
			crs.close();
		}
		db.close();
		return list;
	}
	/**
	 * 根据城市名称获取城市
	 * @param ctx
	 * @param cityName
	 * @return
	 */
	public static CityInfo2 getCityByName(Context ctx, String cityName) {
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		List<CityInfo2> list = new ArrayList<CityInfo2>();
		
		String sql = "select city_name, str_code, fc from"
				+ " czgj_city where city_name =? limit 1";
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(cityName) });
		// moveToFirst is checked here so an empty result skips the loop; the cursor is still
		// closed below.
		if ((crs != null) && (crs.moveToFirst())) {
			while (!crs.isAfterLast()) {
				CityInfo2 ci = new CityInfo2();
				String city_name = crs.getString(crs
						.getColumnIndexOrThrow("city_name"));
				String city_code = crs.getString(crs
						.getColumnIndexOrThrow("str_code"));
				String fc = crs.getString(crs
						.getColumnIndexOrThrow("fc"));
				ci.setCityCode(city_code);
				ci.setCityName(city_name);
				ci.setSortKey(fc);
				list.add(ci);
				crs.moveToNext();
			}
		}
		if (null != crs) {
			crs.close();
		}
		db.close();
		// limit 1 caps the loop at one row; null means no city has this name.
		return list.isEmpty() ? null : list.get(0);
	}
	/** 获取省份 */
	public List<String> getProvinceNames(Context ctx) {
		List<String> list = new ArrayList<String>();
		SQLiteDatabase db = ctx.openOrCreateDatabase("city.db", Context.MODE_PRIVATE, null);
		Cursor crs = db.rawQuery("select city_name from "
				+ "czgj_city where dist_code ='00'", null);
		if (crs != null) {
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarBrandInfo bi = new CarBrandInfo();
				String name = crs.getString(crs
						.getColumnIndexOrThrow("city_name"));
				list.add(name);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
}
