/*
 * Names the car info table and its columns as string constants, so queries and content values
 * share one spelling; implementing BaseColumns adds the _ID and _COUNT names, and the private
 * constructor prevents instantiation.
 */
package com.welnelio.carmanager;

import android.provider.BaseColumns;

public final class CarInfoColumns implements BaseColumns {
    private CarInfoColumns() {
	}

	public static final String TABLE_NAME = "carinfo";
	/**
	 * Each value is the literal column name; changing one changes which column every statement
	 * built from it refers to.
	 */
	public static final String CAR_NO = "carno";
	public static final String CAR_UCID = "uc_id";
	public static final String CAR_TYPE = "carno_type";
	public static final String CAR_NOSF = "carnosf";
	public static final String CAR_MODEL = "car_model";
	public static final String CAR_BRANDID = "car_brandID";
	public static final String CAR_SERIESID = "car_seriesID";
	public static final String CAR_MODELID = "car_modelid";
	public static final String CAR_FRAMENO = "car_frameno";
	public static final String CAR_ENGINE = "car_engine";
	public static final String CAR_CITY = "car_city";
	public static final String USER_NO = "userno";
	public static final String CAR_PIC = "uc_pic";
	public static final String CAR_ISDEFAULT = "uc_isdefault";
	public static final String CAR_NICKNAME = "car_nickname";
	public static final String CAR_SCFLAG = "car_scflag";
	public static final String CAR_BUYDATE = "car_buydate";
	public static final String CAR_BRAND = "car_brand";
	public static final String CAR_SERIES = "car_series";
	public static final String CAR_CS = "car_cs";
}
