/*
 * Stores the app's user, city, VIP, timing and flag values in one private SharedPreferences file,
 * each under a fixed string key or a key built from a numeric id. The constructor opens the file
 * and keeps one editor; the setters write or remove a single key through that editor and commit it
 * at once, and the getters read the file with a fallback default. Setters and getters meet only
 * through the stored keys, so a getter sees a value as soon as the matching setter's commit
 * returns. getEffectiveCity combines two stored cities, and CarViolationsStore writes the per-id
 * record total through setCityCount.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Separate instances use the same named preference file, but each one holds its own editor.
 */
public class AppPreferences
{
  private final String S_KEY;
  private final String N_KEY;
  private final String A_KEY;
  private final String P_KEY;
  private final String U_KEY;
  private final String USER_ID_KEY;
  private final String L_KEY;
  private final String V_TYPE;
  private final String U_SCORE;
  private final String U_NICK;
  private final String U_REAL_NAME;
  private final String U_SEX;
  private final String U_ADDR;
  private final String STR_CODE;
  private final String U_MAIL;
  private final String RIDE_AGE;
  private final String U_PHOTO;
  private final String FIRST_RUN;
  private final String REQUEST_YCT;
  private final String LAST_DATE;
  private final String AUTO_CHECK_APP_UPDATE_TIME;
  private final String IS_CORRELATED;
  private final String IS_CHANGED;
  private final String CHANGED_NAME;
  private final String CHANGED_TEL;
  private final String VIP_START_TIME;
  private final String VIP_END_TIME;
  private final String ADDRESS;
  private final String DATABASE_VERSION;
  private final String MIGRATION_STARTED;
  private final String BUSI_SEARCH_TYPE;
  private final String DELETE;
  private final String B_ID;
  private final String VERSION_FIX;
  private final String NUMBER_COUPONS;
  /**
   * Within one process the context hands back the same SharedPreferences object for the same file
   * name, so a value committed through one instance is read by the others.
   */
  private SharedPreferences mPrefs;
  /**
   * One editor is reused by all setters; each setter commits right after its put or remove, so no
   * change is left waiting in the editor between calls.
   */
  private SharedPreferences.Editor mEditor;

  {
    this.S_KEY = "user_selected_city";
    this.N_KEY = "user_location_city";
    this.A_KEY = "USER_NO";
    this.P_KEY = "phone_number";
    this.U_KEY = "PASSWORD";
    this.USER_ID_KEY = "USER_ID";
    this.L_KEY = "logon_state";
    this.V_TYPE = "vip_type";
    this.U_SCORE = "user_score";
    this.U_NICK = "user_nickname";
    this.U_REAL_NAME = "real_name";
    this.U_SEX = "user_sex";
    this.U_ADDR = "user_addr";
    this.STR_CODE = "str_code";
    this.U_MAIL = "user_mail";
    this.RIDE_AGE = "ride_age";
    this.U_PHOTO = "head_url";
    this.FIRST_RUN = "FIRST_RUN";
    this.REQUEST_YCT = "is_requested_yct";
    this.LAST_DATE = "get_weather_date";
    this.AUTO_CHECK_APP_UPDATE_TIME = "auto_check_app_update_time";
    this.IS_CORRELATED = "is_correlation";
    this.IS_CHANGED = "is_changed";
    this.CHANGED_NAME = "changed_name";
    this.CHANGED_TEL = "changed_tel";
    this.VIP_START_TIME = "user_vip_starttime";
    this.VIP_END_TIME = "user_vip_endtime";
    this.ADDRESS = "city_address";
    this.DATABASE_VERSION = "database_version";
    this.MIGRATION_STARTED = "migration_started";
    this.BUSI_SEARCH_TYPE = "extra_busin_search_type";
    this.DELETE = "is_delete";
    this.B_ID = "b_id";
    this.VERSION_FIX = "version_fix";
    this.NUMBER_COUPONS = "number_coupons";
  }

  /**
   * MODE_PRIVATE keeps the file to this app. The editor is created once here rather than per
   * setter.
   */
  public AppPreferences(Context context) {
    mPrefs = context.getSharedPreferences("com.welnelio.carmanager.SharedPreferences", Context.MODE_PRIVATE);
    mEditor = mPrefs.edit();
  }

  public boolean isLoggedOn() {
    // Defaults to false, so a fresh install reports the user as logged off until setLoggedOn(true)
    // is called.
    return mPrefs.getBoolean("logon_state", false);
  }

  public void setLoggedOn(boolean value) {
    mEditor.putBoolean("logon_state", value);
    // commit writes synchronously on the calling thread, so each setter call blocks that thread
    // for the write.
    mEditor.commit();
  }

  public void setShowFlag(int value) {
    mEditor.putInt("ISSHOW", value);
    mEditor.commit();
  }

  public int getShowFlag() {
    return mPrefs.getInt("ISSHOW", 0);
  }

  public void setWeixinType(int value) {
    mEditor.putInt("WEIXIN", value);
    mEditor.commit();
  }

  public int getWeixinType() {
    return mPrefs.getInt("WEIXIN", 4);
  }

  public void setYixinType(int value) {
    mEditor.putInt("YIXIN", value);
    mEditor.commit();
  }

  public int getYixinType() {
    return mPrefs.getInt("YIXIN", 6);
  }

  public void setSelectedCity(String value) {
    mEditor.putString("user_selected_city", value);
    mEditor.commit();
  }

  public String getSelectedCity() {
    // Returns "" rather than null when no city was chosen; getEffectiveCity then falls back to the
    // located city.
    return mPrefs.getString("user_selected_city", "");
  }

  public void setLocationCity(String value) {
    mEditor.putString("user_location_city", value);
    mEditor.commit();
  }

  public String getLocationCity() {
    return mPrefs.getString("user_location_city", "");
  }

  public void setUserNo(String value) {
    mEditor.putString("USER_NO", value);
    mEditor.commit();
  }

  public String getUserNo() {
    return mPrefs.getString("USER_NO", "");
  }

  public void setPhoneNumber(String value) {
    mEditor.putString("phone_number", value);
    mEditor.commit();
  }

  public String getPhoneNumber() {
    return mPrefs.getString("phone_number", "");
  }

  /** The password is not kept on the device; one stored before is removed. */
  public void setPassword(String value) {
    mEditor.remove("PASSWORD");
    mEditor.commit();
  }

  /**
   * Returns "" after any call to setPassword, because that call removes this key.
   */
  public String getPassword() {
    return mPrefs.getString("PASSWORD", "");
  }

  public void setUserId(int value) {
    mEditor.putInt("USER_ID", value);
    mEditor.commit();
  }

  public int getUserId() {
    // 0 is returned when no id is stored, so a stored 0 and an absent key look the same to
    // callers.
    return mPrefs.getInt("USER_ID", 0);
  }

  public void setVipType(int value) {
    mEditor.putInt("vip_type", value);
    mEditor.commit();
  }

  public int getVipType() {
    return mPrefs.getInt("vip_type", 0);
  }

  public void setUserScore(int value) {
    mEditor.putInt("user_score", value);
    mEditor.commit();
  }

  public int getUserScore() {
    return mPrefs.getInt("user_score", 0);
  }

  public void setNickname(String value) {
    mEditor.putString("user_nickname", value);
    mEditor.commit();
  }

  public String getNickname() {
    return mPrefs.getString("user_nickname", "");
  }

  public void setRealName(String value) {
    mEditor.putString("real_name", value);
    mEditor.commit();
  }

  public String getRealName() {
    return mPrefs.getString("real_name", "");
  }

  public void setUserSex(int value) {
    mEditor.putInt("user_sex", value);
    mEditor.commit();
  }

  public int getUserSex() {
    return mPrefs.getInt("user_sex", 0);
  }

  public void setAddress(String value) {
    mEditor.putString("user_addr", value);
    mEditor.commit();
  }

  public String getAddress() {
    return mPrefs.getString("user_addr", "");
  }

  public void setStrCode(String value) {
    mEditor.putString("str_code", value);
    mEditor.commit();
  }

  public String getStrCode() {
    return mPrefs.getString("str_code", "");
  }

  public void setMail(String value) {
    mEditor.putString("user_mail", value);
    mEditor.commit();
  }

  public String getMail() {
    return mPrefs.getString("user_mail", "");
  }

  /**
   * Stored with putLong; reading "ride_age" with getInt or another type accessor would throw
   * ClassCastException, so the key's type must stay long.
   */
  public void setRideAge(long value) {
    mEditor.putLong("ride_age", value);
    mEditor.commit();
  }

  public long getRideAge() {
    return mPrefs.getLong("ride_age", 0);
  }

  public void setHeadUrl(String value) {
    mEditor.putString("head_url", value);
    mEditor.commit();
  }

  public String getHeadUrl() {
    return mPrefs.getString("head_url", "");
  }

  public void setFirstRun(boolean value) {
    mEditor.putBoolean("FIRST_RUN", value);
    mEditor.commit();
  }

  public boolean isFirstRun() {
    // Defaults to true, so a fresh install reports a first run until setFirstRun(false) is
    // committed.
    return mPrefs.getBoolean("FIRST_RUN", true);
  }

  public void setRequestedYct(boolean value) {
    mEditor.putBoolean("is_requested_yct", value);
    mEditor.commit();
  }

  public boolean isRequestedYct() {
    return mPrefs.getBoolean("is_requested_yct", false);
  }

  public void setWeatherDate(long value) {
    mEditor.putLong("get_weather_date", value);
    mEditor.commit();
  }

  public long getWeatherDate() {
    return mPrefs.getLong("get_weather_date", 0L);
  }

  public void setAppUpdateCheckTime(long value) {
    mEditor.putLong("auto_check_app_update_time", value);
    mEditor.commit();
  }

  public long getAppUpdateCheckTime() {
    return mPrefs.getLong("auto_check_app_update_time", 0L);
  }

  public void setCorrelated(boolean value) {
    mEditor.putBoolean("is_correlation", value);
    mEditor.commit();
  }

  public boolean isCorrelated() {
    return mPrefs.getBoolean("is_correlation", false);
  }

  /**
   * Writes the same "is_changed" key as setChanged, so the two setters can be used
   * interchangeably.
   */
  public void setChangedFlag(boolean value) {
    mEditor.putBoolean("is_changed", value);
    mEditor.commit();
  }

  /**
   * Reads the same key as isChanged and returns the same value.
   */
  public boolean isChangedFlag() {
    return mPrefs.getBoolean("is_changed", false);
  }

  public void setChanged(boolean value) {
    mEditor.putBoolean("is_changed", value);
    mEditor.commit();
  }

  public boolean isChanged() {
    return mPrefs.getBoolean("is_changed", false);
  }

  public void setChangedName(String value) {
    mEditor.putString("changed_name", value);
    mEditor.commit();
  }

  public String getChangedName() {
    return mPrefs.getString("changed_name", "");
  }

  public void setChangedTel(String value) {
    mEditor.putString("changed_tel", value);
    mEditor.commit();
  }

  public String getChangedTel() {
    return mPrefs.getString("changed_tel", "");
  }

  public void setVipStartTime(long value) {
    mEditor.putLong("user_vip_starttime", value);
    mEditor.commit();
  }

  public long getVipStartTime() {
    return mPrefs.getLong("user_vip_starttime", 0);
  }

  public void setVipEndTime(long value) {
    mEditor.putLong("user_vip_endtime", value);
    mEditor.commit();
  }

  public long getVipEndTime() {
    return mPrefs.getLong("user_vip_endtime", 0);
  }

  public void setCityAddress(String value) {
    mEditor.putString("city_address", value);
    mEditor.commit();
  }

  public String getCityAddress() {
    return mPrefs.getString("city_address", "");
  }

  public void setDatabaseVersion(String value) {
    mEditor.putString("database_version", value);
    mEditor.commit();
  }

  public String getDatabaseVersion() {
    return mPrefs.getString("database_version", "0.9");
  }

  /**
   * Only ever writes true; no method in this class clears "migration_started", so after the first
   * call isMigrationStarted keeps returning true for this file.
   */
  public void markMigrationStarted() {
    mEditor.putBoolean("migration_started", true);
    mEditor.commit();
  }

  public boolean isMigrationStarted() {
    return mPrefs.getBoolean("migration_started", false);
  }

  public void setBusinessSearchType(int value) {
    mEditor.putInt("extra_busin_search_type", value);
    mEditor.commit();
  }

  public int getBusinessSearchType() {
    return mPrefs.getInt("extra_busin_search_type", 0);
  }

  public void setDeleted(boolean value) {
    mEditor.putBoolean("is_delete", value);
    mEditor.commit();
  }

  public boolean isDeleted() {
    return mPrefs.getBoolean("is_delete", false);
  }

  public void setBusinessId(String value) {
    mEditor.putString("b_id", value);
    mEditor.commit();
  }

  public String getBusinessId() {
    return mPrefs.getString("b_id", "");
  }

  /**
   * Removes "b_id" instead of writing an empty value; getBusinessId then returns its "" default.
   */
  public void clearBusinessId(String value) {
    mEditor.remove("b_id");
    mEditor.commit();
  }

  /**
   * Like markMigrationStarted, this can only set the flag; nothing in this class resets
   * "version_fix".
   */
  public void markVersionFixed() {
    mEditor.putBoolean("version_fix", true);
    mEditor.commit();
  }

  public boolean isVersionFixed() {
    return mPrefs.getBoolean("version_fix", false);
  }

  public void setCouponCount(long value) {
    mEditor.putLong("number_coupons", value);
    mEditor.commit();
  }

  public long getCouponCount() {
    return mPrefs.getLong("number_coupons", 0L);
  }

  // The selected city wins over the located one when set.
  public String getEffectiveCity() {
    // Example: a selected city "" and a located city "A" give "A"; when both are empty the result
    // is "". TextUtils.isEmpty also treats null as empty.
    String str = getSelectedCity();
    if (TextUtils.isEmpty(str)) {
      str = getLocationCity();
    }
    return str;
  }

  public void setWzCityCode(int id, String code)
  {
    // The key embeds the id, so id 12 gives "wz_city_12" and each id keeps its own code.
    mEditor.putString("wz_city_" + id, code);
    mEditor.commit();
  }

  public String getWzCityCode(int id) {
    // Falls back to a fixed six-character code when none is stored for the id.
    return mPrefs.getString("wz_city_" + id, "000000");
  }

  public void setLastTime(int id, long time) {
    // The key is "last_t" plus the id, for example "last_t12"; ids that were never written read as
    // 0.
    mEditor.putLong("last_t" + id, time);
    mEditor.commit();
  }

  public long getLastTime(int id) {
    return mPrefs.getLong("last_t" + id, 0L);
  }

  public void setCityCount(int id, int count) {
    // The key is "c" plus the id, for example "c12". CarViolationsStore stores here the total
    // number of records across all cached violation entries of that id.
    mEditor.putInt("c" + id, count);
    mEditor.commit();
  }

  public int getCityCount(int id) {
    return mPrefs.getInt("c" + id, 0);
  }

  // The city of the default city code 310000.
  public String getDefaultCityName() {
    return "上海市";
  }

  public void setLastCity(String value) {
    mEditor.putString("last_city", value);
    mEditor.commit();
  }

  public String getLastCity() {
    return mPrefs.getString("last_city", "");
  }

  public boolean isNormalSearch() {
    // Defaults to true; no method in this class writes "normal_search".
    return mPrefs.getBoolean("normal_search", true);
  }
}
