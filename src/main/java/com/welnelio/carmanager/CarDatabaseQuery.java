/*
 * Read-only lookups over the car.db SQLite file, which holds brand, series and model tables linked
 * by brand_id and series_id. Every method opens the database itself, runs one query, copies the
 * rows into model objects or a single id, then closes the cursor and the database, so no
 * connection is shared between calls. A caller walks brand to series to model: a name gives a
 * brand id, the brand id lists its series, and a series id or name lists its models. Lookups of a
 * single id return -1 when no row matches.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welnelio.carmanager.http.model.CarBrandInfo;
import com.welnelio.carmanager.http.model.CarModelInfo;
import com.welnelio.carmanager.http.model.CarSeriesInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车品牌、车系、车型数据库相关查询类
 * 
 */

public class CarDatabaseQuery {
	
	/**
	 * 根据品牌名称取得品牌id
	 * @param ctx
	 * @param brandName
	 * @return
	 */
	public int getBrandIdByName(Context ctx, String brandName){
		List<CarBrandInfo> list = new ArrayList<CarBrandInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		String sql = "select id from"
			+ " czgj_car_brand " + "  where name =?";
		// When several brands share the name, only the first row returned is used; with no match
		// the id stays -1.
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(brandName) });
		int id = -1;
		if (null != crs) {
			if (crs.moveToFirst()) {
				id = crs.getInt(crs.getColumnIndexOrThrow("id"));
			}
			crs.close();
		}
		db.close();
		return id;
	}
	/**
	 * 获取所有汽车品牌列表
	 * @param ctx
	 * @return
	 */
	public List<CarBrandInfo> getAllBrands(Context ctx) {
		List<CarBrandInfo> list = new ArrayList<CarBrandInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		// Brands come back sorted by firstletter, so callers can group them alphabetically.
		String sql = "select * from" + " czgj_car_brand  order by firstletter";
		Cursor crs = db.rawQuery(sql, null);
		if (null != crs) {
			// On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
			// skipped and an empty list is returned.
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarBrandInfo bi = new CarBrandInfo();
				String firstletter = crs.getString(crs.getColumnIndexOrThrow("firstletter"));
				String brandName = crs.getString(crs.getColumnIndexOrThrow("name"));
				int brandID = crs.getInt(crs.getColumnIndexOrThrow("id"));
				bi.setFirstletter(firstletter);
				bi.setName(brandName);
				bi.setId(brandID);
				list.add(bi);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
	/**
	 * 根据brandid取得车系
	 * @param ctx
	 * @param brandid
	 * @return
	 */
	public List<CarSeriesInfo> getSeriesByBrandId(Context ctx, int brandid){
		Log.d("CL::", brandid + "--getCarSeries");
		List<CarSeriesInfo> list = new ArrayList<CarSeriesInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		// brandid is an int, so concatenating it into the SQL can only add a number to the query;
		// rows are ordered by id.
		String sql = "select * from"
			+ " czgj_car_series" + " where brand_id =" + brandid + " order by id";
		Cursor crs = db.rawQuery(sql, null);
		if (null != crs) {
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarSeriesInfo si = new CarSeriesInfo();
				String subbrandName = crs.getString(crs
					.getColumnIndexOrThrow("subbrand_name"));
				String series_name = crs.getString(crs
						.getColumnIndexOrThrow("series_name"));
				int series_id = crs.getInt(crs
						.getColumnIndexOrThrow("id"));
				int brand_id = crs.getInt(crs
						.getColumnIndexOrThrow("brand_id"));
				si.setSubbrand_name(subbrandName);
				si.setSeries_name(series_name);
				si.setId(series_id);
				si.setBrand_id(brand_id);
				list.add(si);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
	/**
	 * 根据车系名称取得车系id
	 * @param ctx
	 * @param seriesName
	 * @return
	 */
	public int getSeriesIdByName(Context ctx, String seriesName){
		List<CarSeriesInfo> list = new ArrayList<CarSeriesInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		String sql = "select id from"
			+ " czgj_car_series " + "  where series_name =?";
		// Same first-match rule as getBrandIdByName: -1 when no series has this exact name.
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(seriesName) });
		int id = -1;
		if (null != crs) {
			if (crs.moveToFirst()) {
				id = crs.getInt(crs.getColumnIndexOrThrow("id"));
			}
			crs.close();
		}
		db.close();
		return id;
	}
	/**
	 * 根据车系id取得车型
	 * @param ctx
	 * @param seriesId
	 * @return
	 */
	public List<CarModelInfo> getModelsBySeriesId(Context ctx, int seriesId) {
		Log.d("CL::", seriesId + "--getCarModel");
		List<CarModelInfo> list = new ArrayList<CarModelInfo>();
		SQLiteDatabase db = ctx
				.openOrCreateDatabase("car.db", Context.MODE_PRIVATE,
						null);
		String sql = "select * from"
				+ " czgj_car_model where series_id ="
				+ seriesId
				+ " order by id";

		Cursor crs = db.rawQuery(sql, null);
		if (crs != null) {
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarModelInfo cmi = new CarModelInfo();
				String name = crs.getString(crs.getColumnIndexOrThrow("name"));
				int id = crs.getInt(crs.getColumnIndexOrThrow("id"));
				int series_id = crs.getInt(crs.getColumnIndexOrThrow("series_id"));
				cmi.setName(name);
				cmi.setId(id);
				cmi.setSeries_id(series_id);
				// Only this lookup fills seriestype; getModelsBySeriesName leaves it unset.
				cmi.setSeriestype(crs.getString(crs.getColumnIndexOrThrow("seriestype")));
				list.add(cmi);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
	/**
	 * 根据子品牌名称取得车系
	 * @param ctx
	 * @param subbrandName
	 * @return
	 */
	public List<CarSeriesInfo> getSeriesBySubbrandName(Context ctx,
			String subbrandName) {
		Log.d("CL::", subbrandName + "--getCarSeries");
		List<CarSeriesInfo> list = new ArrayList<CarSeriesInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		String sql = "select * from"
			+ " czgj_car_series"
			+ " where subbrand_name =? order by id";
		// The sub-brand is matched by exact name through a bound parameter, and series come back
		// in id order.
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(subbrandName) });
		if (null != crs) {
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarSeriesInfo si = new CarSeriesInfo();
				String subbrand_name = crs.getString(crs
					.getColumnIndexOrThrow("subbrand_name"));
				String series_name = crs.getString(crs
						.getColumnIndexOrThrow("series_name"));
				int series_id = crs.getInt(crs
						.getColumnIndexOrThrow("id"));
				int brand_id = crs.getInt(crs
						.getColumnIndexOrThrow("brand_id"));
				si.setSubbrand_name(subbrand_name);
				si.setSeries_name(series_name);
				si.setId(series_id);
				si.setBrand_id(brand_id);
				list.add(si);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
	/**
	 * 根据车系名称取得车型
	 * @param ctx
	 * @param seriesName
	 * @return
	 */
	public List<CarModelInfo> getModelsBySeriesName(Context ctx,
			String seriesName) {
		Log.d("CL::", seriesName + "--getCarModel");
		List<CarModelInfo> list = new ArrayList<CarModelInfo>();
		SQLiteDatabase db = ctx
			.openOrCreateDatabase("car.db", Context.MODE_PRIVATE, null);
		// The join maps the series name to its id; distinct removes repeated model rows, and the
		// aliases modelid, modelname and s_id are the column names read below. Because the where
		// clause filters on u.series_name, models with no matching series are dropped even though
		// the join is a left join.
		String sql = "select distinct p.id as modelid, p.name as modelname "
			+ ",p.series_id as s_id FROM"
			+ " czgj_car_model as p left join"
			+ " czgj_car_series as u ON u.id=p.series_id where "
			+ " u.series_name " + " =? order by modelid";
		Cursor crs = db.rawQuery(sql, new String[] { String.valueOf(seriesName) });
		if (null != crs) {
			crs.moveToFirst();
			while (!crs.isAfterLast()) {
				CarModelInfo cmi = new CarModelInfo();
				String name = crs.getString(crs.getColumnIndexOrThrow("modelname"));
				int id = crs.getInt(crs.getColumnIndexOrThrow("modelid"));
				// s_id is the model's own series_id, so every returned model carries the id of the
				// series whose name matched.
				int series_id = crs.getInt(crs.getColumnIndexOrThrow("s_id"));
				cmi.setName(name);
				cmi.setId(id);
				cmi.setSeries_id(series_id);
				list.add(cmi);
				crs.moveToNext();
			}
			crs.close();
		}
		db.close();
		return list;
	}
}
