/*
 * Names the push command table and its columns as string constants for SQL and content values;
 * BaseColumns supplies _ID and _COUNT, and the private constructor prevents instances.
 */
package com.welnelio.carmanager;

import android.provider.BaseColumns;

public final class PushCommandColumns implements BaseColumns {
    private PushCommandColumns() {
	}
	public static final String TABLE_NAME = "pushcommand";
	/**
	 * Spelled "userNo" in camel case here, unlike the "userno" column of the car info table.
	 */
	public static final String USER_NO = "userNo";
	public static final String MSG_TYPE = "msgtype";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String PUSH_TIME = "pushtime";
	public static final String FLAG1 = "flag1";
	public static final String FLAG2 = "flag2";
	public static final String FLAG3 = "flag3";
	public static final String READ_FLAG = "readflag";
	public static final String BUTTON_TEXT = "button_text";
	public static final String PLAY_URL = "play_url";
	public static final String ACTIVE_ID = "active_id";
}
