/*
 * Static helpers shared across the app: ticket, order and campaign counts compared against an
 * older list, small number and string formatters, a date check against 2015-01-01, JSON parsing of
 * the ticket response, and LitePal replace-or-insert saves for four cached tables. A ticket counts
 * as unused when getT_state() is 0, and countUnused and filterUnused share that rule. The four
 * save methods repeat one sequence: find the stored row with the same key, delete it and save the
 * incoming row under its id, or insert when none exists.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;

import com.welnelio.carmanager.http.model.CategoryTable;
import com.welnelio.carmanager.http.model.CityFeatureTable;
import com.welnelio.carmanager.http.model.ClientCampaignInfo;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.model.FeatureTable;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRespone;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CarManagerUtils {

	private static final String TAG = LogUtil.getTag(CarManagerUtils.class);

	/**
	 * 计算未使用卡券临近到期的个数
	 */
	public static int countExpiringTickets(List<TicketInfo> _tickets) {
		// Integer division by 86,400,000 ms per day truncates the time left to whole days, and a
		// ticket counts when that is 1 to 4. For example, 2.5 days left gives 2 and is counted,
		// 0.5 day gives 0 and is not, and an expired ticket gives a negative value.
		int num = 0;
		for (TicketInfo _ticketInfo : _tickets) {
			long endtime = _ticketInfo.getC_enddate();
			long remain = endtime - System.currentTimeMillis();

			if (remain / (1000 * 3600 * 24) < 5
					&& remain / (1000 * 3600 * 24) > 0) {
				num++;
			}
		}
		return num;
	}

	/**
	 * 返回未使用卡券差值
	 */
	public static int countUnusedTicketDiff(List<TicketInfo> _ticket_old,
			List<TicketInfo> _ticket_new) {
		// A null old list counts every unused new ticket, and the new list must not be null. The
		// result is negative when fewer tickets are unused now than before.
		if (_ticket_old == null) {
			return countUnused(_ticket_new);
		}
		return countUnused(_ticket_new) - countUnused(_ticket_old);
	}

	/**
	 * 统计未使用的卡券个数
	 */
	private static int countUnused(List<TicketInfo> _ticket_list) {
		List<TicketInfo> mNewTeckList = new ArrayList<TicketInfo>();
		for (int i = 0; i < _ticket_list.size(); i++) {
			if (_ticket_list.get(i).getT_state() == 0) {
				mNewTeckList.add(_ticket_list.get(i));
			}
		}
		return mNewTeckList.size();
	}

	/**
	 * 根据索引返回26英文字母
	 */
	public static String toLetterIndex(int index) {
		// Adding 65, the code of 'A', maps 0 to 'A' and 25 to 'Z'. Past 25, one 'A' is prefixed
		// per full 26 and the remainder picks the last letter: 27 gives "AB" and 52 gives "AAA".
		// Negative indexes give "".
		int number = index + 65;

		String c = "";
		if (index >= 0) {
			if (index > 25) {
				for (int i = 0; i < index / 26; i++) {
					c += "A";
				}
				number = index % 26 + 65;
			}
			char zimu = (char) number;
			c += zimu;
		}
		return c;
	}

	// 格式化数字，只保留整数位（type=0）、保留一位小数（type=1）、保留两位小数
	// （type=2）。
	public static String formatNumber(int type, float value) {
		// Unknown types fall back to the integer pattern. The '#' digits drop trailing fraction
		// zeros, and DecimalFormat rounds half-even by default: type 1 turns 3.0f into "3" and
		// 3.14f into "3.1", and type 0 turns 2.5f into "2".
		DecimalFormat dcm;
		switch (type) {
		case 1:
			dcm = new DecimalFormat("######.#");
			break;
		case 2:
			dcm = new DecimalFormat("######.## ");
			break;

		default:
			dcm = new DecimalFormat("######");
			break;
		}
		return dcm.format(value);
	}

	/**
	 * These boxed-to-text helpers give "" for null rather than "null".
	 */
	public static String doubleToString(Double d) {
		return d == null ? "" : d.toString();
	}

	public static String floatToString(Float d) {
		return d == null ? "" : d.toString();
	}

	public static String integerToString(Integer d) {
		return d == null ? "" : d.toString();
	}

	public static String longToString(Long d) {
		return d == null ? "" : d.toString();
	}

	public static String stringOrEmpty(String string) {
		return TextUtils.isEmpty(string) ? "" : string;
	}

	/**
	 * The result is the last n characters, or the whole string when it is shorter than n. For
	 * example, ("abcdef", 3) gives "def", ("ab", 3) gives "ab", and null gives "".
	 */
	public static String lastChars(String string, int n) {
		if (string == null) {
			return "";
		} else if (string.length() < n) {
			return string;
		} else {
			return string.substring(string.length() - n);
		}
	}

	/**
	 * Entries are joined with no separator, and null or empty ones are skipped: {"a", null, "",
	 * "b"} gives "ab", and a null array gives "".
	 */
	public static String joinNonEmpty(String[] strings) {
		StringBuffer buff = new StringBuffer();
		if (strings != null) {
			for (String s : strings) {
				if (!TextUtils.isEmpty(s)) {
					buff.append(s);
				}
			}
			return buff.toString();
		} else {
			return buff.toString();
		}
	}

	public static double roundTo(int n, float s) {
		// The value is scaled by 10^n, rounded to the nearest long and scaled back, so roundTo(2,
		// 3.14159f) is 314 / 100 = 3.14.
		return Math.round(s * (Math.pow(10, n))) / Math.pow(10, n);
	}

	/**
	 * 返回我的订单差值
	 */
	public static int countOrderDiff(List<UserOrder> _order_old,
			List<UserOrder> _order_New) {

		// Only sizes are compared, so swapping one order for another gives 0, and losing orders
		// gives a negative value.
		if (_order_old == null) {
			return _order_New.size();
		}
		return _order_New.size() - _order_old.size();
	}
	
	/**
	  * description:过滤未使用的卡券列表
	 */
	public static List<TicketInfo> filterUnused(List<TicketInfo> _ticket_list){
		
		// The result is a new list of state-0 tickets in input order, and the input list is left
		// unchanged.
		List<TicketInfo> mNewTeckList = new ArrayList<TicketInfo>();
		for (int i = 0; i < _ticket_list.size(); i++) {
			if (_ticket_list.get(i).getT_state() == 0) {
				mNewTeckList.add(_ticket_list.get(i));
			}
		}
		return mNewTeckList;
	}
	
	/**
	  * description:判断字符串是否只含有数字和字母
	 */
	public static boolean isAlphanumeric(String str) {
		// Only ASCII digits and letters pass, so accented or full-width characters fail. Null or
		// empty input is false. For example, "ab12" is true and "a-b" is false.
		if(TextUtils.isEmpty(str)){
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			char ateChar = str.charAt(i);
			boolean result = ((ateChar >= '0' && ateChar <= '9')|| (ateChar >= 'A' && ateChar <= 'Z') || (ateChar >= 'a' && ateChar <= 'z')) ? true: false;
			if(!result){
				return result;
			}
		}
		return true;
	}
	
	/**
	  * description:将String转化为整型 
	 */
	public static int safeParseInt(String str) {
		// Integer.MIN_VALUE marks failure, so callers must test for it. It is returned for empty
		// input, any non-digit such as the sign in "-5", and numbers too large for an int, such as
		// "99999999999", whose exception is logged.
		int _int = Integer.MIN_VALUE;
		if(TextUtils.isEmpty(str)){
			
			return _int;
		}
		if(TextUtils.isDigitsOnly(str)){
			try {
				_int = Integer.valueOf(str);
			} catch (Exception e) {
				LogUtil.e(TAG, "strToInt(String "+str+"):%s", e.getMessage());
			}
		}
		return _int;
		
	}
	
	/**
	  * description:返回促销数据差值
	 */
	public static int countCampaignDiff(List<ClientCampaignInfo> old_campaign_list,List<ClientCampaignInfo> new_campaign_List){
		
		// A null old list counts every new campaign; otherwise each new campaign whose title
		// matches no old title adds one.
		if (old_campaign_list == null) {
			return new_campaign_List.size();
			
		}
		int num = 0;
		
		// Example: old titles {A,B} and new {A,C} give 1, because only C is new.
		for (int j = 0; j < new_campaign_List.size(); j++) {
			
			boolean found = false;
			for (int i = 0; i < old_campaign_list.size(); i++) {
				
				// equals is called on the old title, so old campaigns need non-null titles.
				// Matching is exact and case-sensitive, and two new campaigns sharing an unseen
				// title each count.
				if (old_campaign_list.get(i).getAtitle().equals(new_campaign_List.get(j).getAtitle())) {

					found = true;
					break;
				}
				
			}
			if (!found) {
				num++;
			}
		}
		return num;
		
		
	}
	
	/**
	  * description:保存特色数据
	 */
	public static void saveFeatures(List<FeatureTable> cities) {
		// A null list does nothing. Only the first stored row with the same FeatureId is replaced.
		if (cities != null) {
			for (FeatureTable city : cities) {
				List<FeatureTable> result = DataSupport
					.where("FeatureId=?", city.getFeatureId())
					.find(FeatureTable.class);
				if (result.size() > 0) {
					if (result.get(0) == null) {
						city.save();
					} else {
						city.setId(result.get(0).getId());
						if (result.get(0).delete() > 0) {
							result.get(0).delete();
						}
						city.save();
					}
				} else {
					city.save();
				}
			}
		}
	}
	
	/**
	  * description:比较日期是否小于2015-01-01 
	 */
	public static int compareWithDate(String dateStr){
	  
		int result = 0;
        // The result is 1 when the parsed date is after 2015-01-01 00:00 and -1 when before. It is
        // 0 when they are equal or when parsing throws, since the catch leaves result unchanged.
        // The pattern's hh is the 1 to 12 hour field.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd hh:mm");
        Date dt1 = null;
		try {
			dt1 = sdf.parse(dateStr);

        Date dt2 = sdf.parse("2015-01-01"+"  "+"00:00");
        if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                result = 1;
        } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                result = -1;
        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
		
	}
	
	/**
	  * description: 保存城市特色
	 */
	public static void saveCityFeatures(List<CityFeatureTable> cities) {
		if (cities != null) {
			for (CityFeatureTable city : cities) {
				// The query placeholder needs text, so cftId is appended to "".
				List<CityFeatureTable> result = DataSupport
					.where("cftId=?", city.getCftId()+"")
					.find(CityFeatureTable.class);
				if (result.size() > 0) {
					if (result.get(0) == null) {
						city.save();
					} else {
						city.setId(result.get(0).getId());
						if (result.get(0).delete() > 0) {
							result.get(0).delete();
						}
						city.save();
					}
				} else {
					city.save();
				}
			}
		}
	}
	
	/**
	  * description: 我的卡券
	 */
	public static GetMyTicketRespone parseMyTicketResponse(String JsonStr){
		
	    // The JSON text is parsed into GetMyTicketRespone with the google-http-client Jackson
	    // factory. An IOException is printed and null is returned, so callers must check for null.
	    JsonFactory mJsonFactory = new JacksonFactory();
	    JsonParser jsonParser;
	    GetMyTicketRespone mGetMyTicketRespone = null;
		try {
			jsonParser = mJsonFactory.createJsonParser(JsonStr);
			mGetMyTicketRespone = jsonParser.parse(GetMyTicketRespone.class);

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return mGetMyTicketRespone;
		
	}
	
	/**
	  * description:保存选择的城市
	 */
	public static void saveConfigurations(List<Configuration> cities) {
		if (cities != null) {
			for (Configuration city : cities) {
				// Rows are keyed on cityFullCode here.
				List<Configuration> result = DataSupport
					.where("cityFullCode=?", city.getCityFullCode())
					.find(Configuration.class);
				if (result.size() > 0) {
					if (result.get(0) == null) {
						city.save();
					} else {
						city.setId(result.get(0).getId());
						if (result.get(0).delete() > 0) {
							result.get(0).delete();
						}
						city.save();
					}
				} else {
					city.save();
				}
			}
		}
	}
	
	/**
	  * description:保存类别
	 */
	public static void saveCategories(List<CategoryTable> cities) {
		if (cities != null) {
			for (CategoryTable city : cities) {
				// Rows are keyed on cateId, turned into text for the placeholder.
				List<CategoryTable> result = DataSupport
					.where("cateId=?", city.getCateId()+"")
					.find(CategoryTable.class);
				if (result.size() > 0) {
					if (result.get(0) == null) {
						city.save();
					} else {
						city.setId(result.get(0).getId());
						if (result.get(0).delete() > 0) {
							result.get(0).delete();
						}
						city.save();
					}
				} else {
					city.save();
				}
			}
		}
	}
	
}
