/*
 * Maps the carinfo SQLite table to CarInfoItem objects. insert and update copy an item's fields
 * into ContentValues, and the list and find methods walk a cursor to rebuild one item per row from
 * the same column set. Every method opens the database through CarInfoDatabaseHelper on each call.
 * The current user number comes from AppPreferences when insert gets an empty one and when
 * findDefault looks for the default car. replaceAll turns a list of AddCarInfo records into rows
 * after clearing the first record's user, and setDefault uses findDefault and update to move the
 * uc_isdefault mark from the old default row to the given item.
 */
package com.welnelio.carmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnelio.carmanager.http.model.AddCarInfo;
import com.welnelio.carmanager.http.model.CarInfoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields: each method opens the database on its own, so an instance carries no state and
 * every result comes straight from the carinfo table at the moment of the call.
 */
public class CarInfoDao {

	/**
	 * 插入Item
	 * 
	 * @param context
	 * @param item
	 */
	public long insert(Context context, CarInfoItem item) {
		// The item is written column by column under the same names that the read methods later
		// look up, so a column added here must also be read there to survive a round trip.
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		ContentValues values = new ContentValues();
		String userno = item.getUserno();
		// Only an empty user number is replaced with the one stored in AppPreferences; a null one
		// is stored as null, because "".equals(null) is false.
		if ("".equals(userno)) {
			AppPreferences appPreferences = new AppPreferences(context);
			String appuserno = appPreferences.getUserNo();
			userno = appuserno;
		}
		values.put("userno", userno);
		values.put("carnosf", item.getCarnosf());
		values.put("carno", item.getCarno());
		values.put("car_cs", item.getCar_cs());
		values.put("car_brand", item.getCar_brand());
		values.put("car_series", item.getCar_series());
		values.put("car_model", item.getCar_model());
		values.put("car_modelid", item.getCar_modelid());
		values.put("car_buydate", item.getCar_buydate());
		values.put("car_city", item.getCar_city());
		values.put("car_engine", item.getCar_engine());
		values.put("car_frameno", item.getCar_frameno());
		values.put("car_nickname", item.getCar_nickname());
		values.put("carno_type", item.getCarno_type());
		values.put("car_scflag", item.getCar_scflag());
		values.put("uc_id", item.getUc_id());
		values.put("uc_pic", item.getCar_pic());
		values.put("uc_isdefault", item.getUc_isdefault());
		values.put("car_brandID", item.getBrandID());
		values.put("car_seriesID", item.getSeriesID());
		// SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be written, and
		// that value is passed straight back to the caller.
		long rowId = db.insert("carinfo", null, values);
		// Only a real id is written back into the item, so the same object can later be passed to
		// update, setDefault or delete. The id is narrowed to int, for example row 7 becomes 7,
		// while a failed insert leaves the item's old id unchanged.
		if (rowId != -1) {
			item.setId((int) rowId);
		}
		return rowId;
	}

	/**
	 * 获取全部车型数据
	 * 
	 * @param context
	 * @return
	 */
	public List<CarInfoItem> listAll(Context context) {
		// The list stays null only when rawQuery gives no cursor; an empty table gives an empty
		// list.
		List<CarInfoItem> list = null;
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		Cursor cursor = db.rawQuery("select * from carinfo", null);
		if (cursor != null) {
			try {
				list = new ArrayList<CarInfoItem>();
				String uuserno = null;
				String carnosf = null;
				String carno = null;
				String ucarcs = null;
				String ucarbrand = null;
				String ucarseries = null;
				String ucarmodel = null;
				int ucarmodelid = -1;
				long ucarbuydate = -1;
				String ucarcity = null;
				String ucarengine = null;
				String ucarframeno = null;
				String ucarnickname = null;
				int ucnotype = -1;
				int ucscflag = -1;
				int ucid = -1;
				String ucpic = null;
				// 是否为默认车型
				int isdefault = -1;
				CarInfoItem item = null;
				for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
					// Column 0 is read as the row id, the same key that findById, deleteById and
					// update match through _id, while every other column is looked up by name.
					long id = cursor.getLong(0);
					uuserno = cursor.getString(cursor.getColumnIndex("userno"));
					carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
					carno = cursor.getString(cursor.getColumnIndex("carno"));
					ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
					ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
					ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
					ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
					ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
					// car_buydate is parsed from text; a null or non-numeric value is read as -1.
					ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
					ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
					ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
					ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
					ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
					ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));
					ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
					ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
					isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
					item = new CarInfoItem();
					item.setId(id);
					item.setUserno(uuserno);
					item.setCarnosf(carnosf);
					item.setCarno(carno);
					item.setCar_cs(ucarcs);
					item.setCar_brand(ucarbrand);
					item.setCar_series(ucarseries);
					item.setCar_model(ucarmodel);
					item.setCar_modelid(ucarmodelid);
					item.setCar_buydate(ucarbuydate);
					item.setCar_city(ucarcity);
					item.setCar_engine(ucarengine);
					item.setCar_frameno(ucarframeno);
					item.setCar_nickname(ucarnickname);
					item.setCarno_type(ucnotype);
					item.setCar_scflag(ucscflag);
					item.setUc_id(ucid);
					item.setUc_isdefault(isdefault);
					item.setCar_pic(ucpic);
					// 添加品牌ID和车系ID
					item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
					item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
					list.add(item);
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		// If a read throws partway through, the exception is swallowed and the list returned holds
		// only the rows built before the failure. The cursor is still closed in the finally block.
		return list;
	}

	/**
	 * 根据用户编号获取车型数据
	 * 
	 * @param context
	 * @param userno
	 * @return
	 */
	public List<CarInfoItem> listByUserno(Context context, String userno) {
		List<CarInfoItem> list = null;
		// A null user number is bound as the empty string. SQL "=" never matches NULL, so rows
		// whose userno column is NULL are returned for neither a null nor an empty argument.
		if (userno == null) {
			userno = "";
		}
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		// The user number goes in as a bound argument, so its text is matched literally and is
		// never parsed as SQL.
		Cursor cursor = db.rawQuery("select * from carinfo where userno =?", new String[] { userno });
		if (cursor != null) {
			try {
				list = new ArrayList<CarInfoItem>();
				String uuserno = null;
				String carnosf = null;
				String carno = null;
				String ucarcs = null;
				String ucarbrand = null;
				String ucarseries = null;
				String ucarmodel = null;
				int ucarmodelid = -1;
				long ucarbuydate = -1;
				String ucarcity = null;
				String ucarengine = null;
				String ucarframeno = null;
				String ucarnickname = null;
				int ucnotype = -1;
				int ucscflag = -1;
				int ucid = -1;
				String ucpic = null;
				// 是否为默认车型
				int isdefault = -1;
				CarInfoItem item = null;
				// Each row is mapped exactly as in listAll; only the where clause differs, and a
				// failed read likewise yields the rows built so far.
				for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
					long id = cursor.getLong(0);
					uuserno = cursor.getString(cursor.getColumnIndex("userno"));
					carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
					carno = cursor.getString(cursor.getColumnIndex("carno"));
					ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
					ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
					ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
					ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
					ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
					ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
					ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
					ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
					ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
					ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
					ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));
					ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
					ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
					isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
					item = new CarInfoItem();
					item.setId(id);
					item.setUserno(uuserno);
					item.setCarnosf(carnosf);
					item.setCarno(carno);
					item.setCar_cs(ucarcs);
					item.setCar_brand(ucarbrand);
					item.setCar_series(ucarseries);
					item.setCar_model(ucarmodel);
					item.setCar_modelid(ucarmodelid);
					item.setCar_buydate(ucarbuydate);
					item.setCar_city(ucarcity);
					item.setCar_engine(ucarengine);
					item.setCar_frameno(ucarframeno);
					item.setCar_nickname(ucarnickname);
					item.setCarno_type(ucnotype);
					item.setCar_scflag(ucscflag);
					item.setUc_id(ucid);
					item.setUc_isdefault(isdefault);
					item.setCar_pic(ucpic);
					// 添加品牌ID和车系ID
					item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
					item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
					list.add(item);
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return list;
	}

	/**
	 * 根据Item的id删除单个数据
	 * 
	 * @param context
	 * @param id
	 */
	public void deleteById(Context context, long id) {
		// Ids of zero or below are ignored, so an item that was never inserted, whose id is still
		// 0, deletes nothing. A positive id that matches no row is also a silent no-op.
		if (id > 0) {
			SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
			db.execSQL("delete from carinfo where _id =?", new Object[] { String.valueOf(id) });
		}
	}

	/**
	 * 根据id获取数据详情
	 * 
	 * @param context
	 * @param id
	 * @return
	 */
	public CarInfoItem findById(Context context, long id) {
		CarInfoItem item = null;
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		Cursor cursor = db.rawQuery("select * from carinfo where _id =?", new String[] { String.valueOf(id) });
		if (cursor != null) {
			try {
				// Only the first matching row is read, and item stays null when none matches or
				// when reading throws.
				if (cursor.moveToFirst()) {
					String uuserno = cursor.getString(cursor.getColumnIndex("userno"));
					String carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
					String carno = cursor.getString(cursor.getColumnIndex("carno"));
					String ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
					String ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
					String ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
					String ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
					int ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
					long ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
					String ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
					String ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
					String ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
					String ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
					int ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));
					int ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					int ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
					String ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
					int isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
					item = new CarInfoItem();
					// The id is copied from the argument rather than from column 0, since the
					// query already matched it.
					item.setId(id);
					item.setUserno(uuserno);
					item.setCarnosf(carnosf);
					item.setCarno(carno);
					item.setCar_cs(ucarcs);
					item.setCar_brand(ucarbrand);
					item.setCar_series(ucarseries);
					item.setCar_model(ucarmodel);
					item.setCar_modelid(ucarmodelid);
					item.setCar_buydate(ucarbuydate);
					item.setCar_city(ucarcity);
					item.setCar_engine(ucarengine);
					item.setCar_frameno(ucarframeno);
					item.setCar_nickname(ucarnickname);
					item.setCarno_type(ucnotype);
					item.setCar_scflag(ucscflag);
					item.setUc_id(ucid);
					item.setCar_pic(ucpic);
					item.setUc_isdefault(isdefault);
					// 添加品牌ID和车系ID
					item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
					item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return item;
	}

	/**
	 * Returns the row marked uc_isdefault 1 for the user number currently held in AppPreferences,
	 * or null when there is none or the read fails. setDefault relies on this lookup to find the
	 * row whose mark it must clear.
	 */
	public CarInfoItem findDefault(Context context) {
		CarInfoItem item = null;
		AppPreferences appPreferences = new AppPreferences(context);
		String appuserno = appPreferences.getUserNo();
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		// The 1 is joined into the SQL text as a literal, while the user number is bound.
		// String.valueOf turns a null preference value into the text "null", which then matches
		// only rows holding that exact text.
		Cursor cursor = db.rawQuery("select * from carinfo where uc_isdefault= " + 1 + " and userno=?",
				new String[] { String.valueOf(appuserno) });
		if (cursor != null) {
			try {
				// With no ORDER BY, when several rows of this user carry uc_isdefault 1, SQLite
				// decides which one comes first, and only that one is returned.
				if (cursor.moveToFirst()) {
					long id = cursor.getLong(0);
					String uuserno = cursor.getString(cursor.getColumnIndex("userno"));
					String carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
					String carno = cursor.getString(cursor.getColumnIndex("carno"));
					String ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
					String ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
					String ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
					String ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
					int ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
					long ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
					String ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
					String ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
					String ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
					String ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
					int ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));
					int ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					int ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
					String ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
					int isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
					item = new CarInfoItem();
					item.setId(id);
					item.setUserno(uuserno);
					item.setCarnosf(carnosf);
					item.setCarno(carno);
					item.setCar_cs(ucarcs);
					item.setCar_brand(ucarbrand);
					item.setCar_series(ucarseries);
					item.setCar_model(ucarmodel);
					item.setCar_modelid(ucarmodelid);
					item.setCar_buydate(ucarbuydate);
					item.setCar_city(ucarcity);
					item.setCar_engine(ucarengine);
					item.setCar_frameno(ucarframeno);
					item.setCar_nickname(ucarnickname);
					item.setCarno_type(ucnotype);
					item.setCar_scflag(ucscflag);
					item.setUc_id(ucid);
					item.setCar_pic(ucpic);
					item.setUc_isdefault(isdefault);
					// 添加品牌ID和车系ID
					item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
					item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return item;
	}

	/**
	 * Loads every row of every user and keeps, in Java, only those whose car_scflag is 0. insert
	 * and update store the item's own flag, while replaceAll always stores 1, so rows written by
	 * replaceAll never appear here.
	 */
	public List<CarInfoItem> listWithScFlagZero(Context context) {
		List<CarInfoItem> list = null;
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		Cursor cursor = db.rawQuery("select * from carinfo", null);
		if (cursor != null) {
			try {
				list = new ArrayList<CarInfoItem>();
				String uuserno = null;
				String carnosf = null;
				String carno = null;
				String ucarcs = null;
				String ucarbrand = null;
				String ucarseries = null;
				String ucarmodel = null;
				int ucarmodelid = -1;
				long ucarbuydate = -1;
				String ucarcity = null;
				String ucarengine = null;
				String ucarframeno = null;
				String ucarnickname = null;
				int ucnotype = -1;
				int ucscflag = -1;
				int ucid = -1;
				String ucpic = null;
				// 是否为默认车型
				int isdefault = -1;
				CarInfoItem item = null;
				for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
					// The flag is read first, so rows that fail the test skip all the other column
					// reads.
					ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					if (ucscflag == 0) {
						long id = cursor.getLong(0);
						uuserno = cursor.getString(cursor.getColumnIndex("userno"));
						carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
						carno = cursor.getString(cursor.getColumnIndex("carno"));
						ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
						ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
						ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
						ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
						ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
						ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
						ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
						ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
						ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
						ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
						ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));

						ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
						ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
						isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
						item = new CarInfoItem();
						item.setId(id);
						item.setUserno(uuserno);
						item.setCarnosf(carnosf);
						item.setCarno(carno);
						item.setCar_cs(ucarcs);
						item.setCar_brand(ucarbrand);
						item.setCar_series(ucarseries);
						item.setCar_model(ucarmodel);
						item.setCar_modelid(ucarmodelid);
						item.setCar_buydate(ucarbuydate);
						item.setCar_city(ucarcity);
						item.setCar_engine(ucarengine);
						item.setCar_frameno(ucarframeno);
						item.setCar_nickname(ucarnickname);
						item.setCarno_type(ucnotype);
						item.setCar_scflag(ucscflag);
						item.setUc_id(ucid);
						item.setUc_isdefault(isdefault);
						item.setCar_pic(ucpic);
						// 添加品牌ID和车系ID
						item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
						item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
						list.add(item);
					}
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return list;
	}

	/**
	 * Runs the same scan as listWithScFlagZero but keeps rows whose car_scflag is 1, which
	 * includes every row written by replaceAll. No user filter is applied, and a failed read
	 * returns the rows collected so far.
	 */
	public List<CarInfoItem> listWithScFlagOne(Context context) {
		List<CarInfoItem> list = null;
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		Cursor cursor = db.rawQuery("select * from carinfo", null);
		if (cursor != null) {
			try {
				list = new ArrayList<CarInfoItem>();
				String uuserno = null;
				String carnosf = null;
				String carno = null;
				String ucarcs = null;
				String ucarbrand = null;
				String ucarseries = null;
				String ucarmodel = null;
				int ucarmodelid = -1;
				long ucarbuydate = -1;
				String ucarcity = null;
				String ucarengine = null;
				String ucarframeno = null;
				String ucarnickname = null;
				int ucnotype = -1;
				int ucscflag = -1;
				int ucid = -1;
				String ucpic = null;
				// 是否为默认车型
				int isdefault = -1;
				CarInfoItem item = null;
				for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
					ucscflag = cursor.getInt(cursor.getColumnIndex("car_scflag"));
					if (ucscflag == 1) {
						long id = cursor.getLong(0);
						uuserno = cursor.getString(cursor.getColumnIndex("userno"));
						carnosf = cursor.getString(cursor.getColumnIndex("carnosf"));
						carno = cursor.getString(cursor.getColumnIndex("carno"));
						ucarcs = cursor.getString(cursor.getColumnIndex("car_cs"));
						ucarbrand = cursor.getString(cursor.getColumnIndex("car_brand"));
						ucarseries = cursor.getString(cursor.getColumnIndex("car_series"));
						ucarmodel = cursor.getString(cursor.getColumnIndex("car_model"));
						ucarmodelid = cursor.getInt(cursor.getColumnIndex("car_modelid"));
						ucarbuydate = parseBuyDate(cursor.getString(cursor.getColumnIndex("car_buydate")));
						ucarcity = cursor.getString(cursor.getColumnIndex("car_city"));
						ucarengine = cursor.getString(cursor.getColumnIndex("car_engine"));
						ucarframeno = cursor.getString(cursor.getColumnIndex("car_frameno"));
						ucarnickname = cursor.getString(cursor.getColumnIndex("car_nickname"));
						ucnotype = cursor.getInt(cursor.getColumnIndex("carno_type"));
						ucid = cursor.getInt(cursor.getColumnIndex("uc_id"));
						ucpic = cursor.getString(cursor.getColumnIndex("uc_pic"));
						isdefault = cursor.getInt(cursor.getColumnIndex("uc_isdefault"));
						item = new CarInfoItem();
						item.setId(id);
						item.setUserno(uuserno);
						item.setCarnosf(carnosf);
						item.setCarno(carno);
						item.setCar_cs(ucarcs);
						item.setCar_brand(ucarbrand);
						item.setCar_series(ucarseries);
						item.setCar_model(ucarmodel);
						item.setCar_modelid(ucarmodelid);
						item.setCar_buydate(ucarbuydate);
						item.setCar_city(ucarcity);
						item.setCar_engine(ucarengine);
						item.setCar_frameno(ucarframeno);
						item.setCar_nickname(ucarnickname);
						item.setCarno_type(ucnotype);
						item.setCar_scflag(ucscflag);
						item.setUc_id(ucid);
						item.setUc_isdefault(isdefault);
						item.setCar_pic(ucpic);
						// 添加品牌ID和车系ID
						item.setBrandID(cursor.getInt(cursor.getColumnIndex("car_brandID")));
						item.setSeriesID(cursor.getInt(cursor.getColumnIndex("car_seriesID")));
						
						list.add(item);
					}
				}
			} catch (Exception e) {
				// 捕捉到异常，表明没有正确读取数据
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return list;
	}

	/**
	 * 重置数据，先删除该用户的全部数据，然后将列表中的数据逐条添加进去。
	 * 
	 * @param context
	 * @param list
	 */
	public void replaceAll(Context context, List<AddCarInfo> list) {
		// A null or empty list returns before anything is deleted, so the existing rows stay as
		// they are.
		if (list == null || list.isEmpty()) {
			return;
		}
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		try {
			// Only the first element's user number decides which rows are cleared, yet every item
			// is inserted under its own userno. If that first userno is null or empty, nothing is
			// deleted and the new rows are added beside the old ones.
			String userno = list.get(0).getUserno();
			if (userno != null && !"".equals(userno)) {
				db.execSQL("delete from carinfo where userno =?", new Object[] { String.valueOf(userno) });
			}
		} catch (Exception e) {
			// 删除失败时忽略，继续插入
		}
		// SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and that
		// value is not read, so a row that cannot be written is skipped and the loop goes on with
		// the next item.
		for (AddCarInfo item : list) {
			ContentValues values = new ContentValues();
			values.put("userno", item.getUserno());
			// The plate string is split into its first character (carnosf) and the rest (carno).
			// For example "ABC123" is stored as "A" and "BC123". An empty or null plate leaves
			// both columns unset.
			if (item.getUc_carno() != null && item.getUc_carno().length() != 0) {
				String uc_carno = item.getUc_carno();
				values.put("carnosf", uc_carno.substring(0, 1));
				values.put("carno", uc_carno.substring(1));
			}
			values.put("car_cs", item.getUc_car_biz());
			values.put("car_brand", item.getUc_car_brand());
			values.put("car_series", item.getUc_car_series());
			values.put("car_brandID", item.getBrandID());
			values.put("car_seriesID", item.getSeriesID());

			values.put("car_model", item.getUc_car_model());
			// Rows built here always get car_modelid 0 and, below, car_scflag 1, whatever the
			// source record holds.
			values.put("car_modelid", 0);
			values.put("car_buydate", item.getUc_car_buydate());
			values.put("car_city", item.getUc_city());
			values.put("car_engine", item.getUc_engineno());
			values.put("car_frameno", item.getUc_frameno());
			values.put("car_nickname", item.getUc_nickname());
			values.put("carno_type", item.getUc_notype());
			values.put("car_scflag", 1);
			values.put("uc_id", item.getUc_id());
			values.put("uc_pic", item.getUc_car_icon());
			values.put("uc_isdefault", item.getUc_isdefault());
			db.insert("carinfo", null, values);
		}
	}

	/**
	 * 根据Item的id删除单个数据，id无效时按发动机号删除
	 * 
	 * @param context
	 * @param item
	 */
	public void delete(Context context, CarInfoItem item) {
		SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
		// A positive id deletes that single row. Otherwise the engine number is the match key,
		// which removes every row with that car_engine value for any user. A null engine number
		// matches no row, because "= NULL" is never true in SQL.
		long id = item.getId();
		if (id > 0) {
			db.execSQL("delete from carinfo where _id =?", new Object[] { String.valueOf(id) });
		} else {

			db.execSQL("delete from carinfo where car_engine =?", new Object[] { item.getCar_engine() });
		}
	}

	/**
	 * 更新Item
	 * 
	 * @param context
	 * @param item
	 * @return
	 */
	public long update(Context context, CarInfoItem item) {
		long rowId = 0;
		long _id = item.getId();
		// An id of 0 means the item has no row, so nothing is written and 0 is returned. Any other
		// id, including a negative one, is sent to the database.
		if (_id != 0) {
			SQLiteDatabase db = CarInfoDatabaseHelper.openReadableDatabase(context);
			ContentValues values = new ContentValues();
			values.put("userno", item.getUserno());
			values.put("carnosf", item.getCarnosf());
			values.put("carno", item.getCarno());
			values.put("car_cs", item.getCar_cs());
			values.put("car_brand", item.getCar_brand());
			values.put("car_series", item.getCar_series());
			values.put("car_model", item.getCar_model());
			values.put("car_modelid", item.getCar_modelid());
			values.put("car_buydate", item.getCar_buydate());
			values.put("car_city", item.getCar_city());
			values.put("car_engine", item.getCar_engine());
			values.put("car_frameno", item.getCar_frameno());
			values.put("car_nickname", item.getCar_nickname());
			values.put("carno_type", item.getCarno_type());
			values.put("car_scflag", item.getCar_scflag());
			values.put("uc_id", item.getUc_id());
			values.put("uc_pic", item.getCar_pic());
			values.put("uc_isdefault", item.getUc_isdefault());
			values.put("car_brandID", item.getBrandID());
			values.put("car_seriesID", item.getSeriesID());
			// db.update returns the number of rows changed, not a row id: 1 when a row with this
			// _id exists and 0 when none does.
			rowId = db.update("carinfo", values, "_id=?", new String[] { String.valueOf(_id) });
		}
		return rowId;
	}

	/**
	 * 更新Item；若设为默认，先取消原默认车辆的 "uc_isdefault"
	 * 
	 * @param context
	 * @param item
	 * @return
	 */
	public long setDefault(Context context, CarInfoItem item) {
		long rowId = 0;
		// An item without a row returns 0 before any default is cleared, so the current default is
		// left as it is.
		if (item.getId() == 0) {
			return rowId;
		}

		// The old default is cleared before the item is written, so an item marked 1 ends up as
		// the default. If findDefault returns this same row, that row is cleared first and then
		// set again by the second update. The lookup uses the AppPreferences user, not the item's
		// userno, and only the first default it finds is cleared.
		if (item.getUc_isdefault() == 1) {
			CarInfoItem itemTmp = findDefault(context);
			if (itemTmp != null) {
				itemTmp.setUc_isdefault(0);
				update(context, itemTmp);
			}
		}
		// An item whose uc_isdefault is not 1 is simply updated, with no other row touched. The
		// result is that update's changed-row count, for example 1 when the row exists.
		rowId = update(context, item);

		return rowId;
	}

	/**
	 * Both null and text that is not a whole number end in the NumberFormatException branch of
	 * Long.parseLong. For example, "123" gives 123, while "12.5" and null both give -1.
	 */
	private static long parseBuyDate(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

}
