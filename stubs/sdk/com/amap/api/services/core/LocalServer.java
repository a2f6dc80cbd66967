// Part of the stand-in for the AMap search SDK (com.amap.api.services): the server side that the
// real SDK reaches over the network, here a small in-process replacement. It holds a small POI
// data set (rows below, around Shanghai 310000 with a few in Beijing and Hangzhou for city
// suggestions), matches rows to a city, keyword and category, measures great-circle distance
// and delivers answers on the main thread as the SDK's callbacks do.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalServer {

	// id | name | type | address | tel | lat | lng | province | city | cityCode | cityAdCode | adCode | district
	private static final String[] DATA = {
		"B0SH000001|洁车坊洗车(人民广场店)|汽车服务;洗车场;洗车场|西藏中路120号|021-50000001|31.2317|121.4755|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000002|蓝波洗车(静安寺店)|汽车服务;洗车场;洗车场|华山路88号|021-50000002|31.2240|121.4450|上海市|上海市|021|310000|310106|静安区",
		"B0SH000003|速净洗车美容(徐家汇店)|汽车服务;洗车场;洗车场|漕溪北路200号||31.1950|121.4370|上海市|上海市|021|310000|310104|徐汇区",
		"B0SH000004|好车汽车美容洗车|汽车服务;洗车场;洗车场|四平路200号|021-50000004|31.2650|121.4950|上海市|上海市|021|310000|310109|虹口区",
		"B0SH000005|顺达汽车维修中心|汽车维修;汽车综合维修;汽车综合维修|长寿路350号|021-50000005|31.2420|121.4380|上海市|上海市|021|310000|310107|普陀区",
		"B0SH000006|安途汽车快修(虹口店)|汽车维修;汽车综合维修;汽车综合维修|四川北路900号|021-50000006|31.2560|121.4830|上海市|上海市|021|310000|310109|虹口区",
		"B0SH000007|诚信汽修厂|汽车维修;汽车综合维修;汽车综合维修|控江路520号||31.2700|121.5200|上海市|上海市|021|310000|310110|杨浦区",
		"B0SH000008|车之家保养中心(陆家嘴店)|汽车服务;汽车养护/装饰;汽车养护|东方路150号|021-50000008|31.2330|121.5180|上海市|上海市|021|310000|310115|浦东新区",
		"B0SH000009|快捷保养工坊(长宁店)|汽车服务;汽车养护/装饰;汽车养护|延安西路1100号|021-50000009|31.2130|121.4210|上海市|上海市|021|310000|310105|长宁区",
		"B0SH000010|爱车保养美容会所|汽车服务;汽车养护/装饰;汽车美容|淮海中路300号|021-50000010|31.2220|121.4730|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000011|捷通轮胎店|汽车服务;汽车养护/装饰;轮胎|中山北路2000号|021-50000011|31.2480|121.4250|上海市|上海市|021|310000|310107|普陀区",
		"B0SH000012|中石化加油站(延安西路)|汽车服务;加油站;中国石化|延安西路800号|021-50000012|31.2150|121.4300|上海市|上海市|021|310000|310105|长宁区",
		"B0SH000013|中石化加油站(南京西路)|汽车服务;加油站;中国石化|南京西路1500号|021-50000013|31.2290|121.4520|上海市|上海市|021|310000|310106|静安区",
		"B0SH000014|中石油加油站(中山南路)|汽车服务;加油站;中国石油|中山南路1000号|021-50000014|31.2100|121.4900|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000015|环城加油站(浦东大道)|汽车服务;加油站;加油站|浦东大道600号||31.2420|121.5150|上海市|上海市|021|310000|310115|浦东新区",
		"B0SH000016|人民广场地下停车场|交通设施服务;停车场;停车场相关|人民大道200号|021-50000016|31.2300|121.4720|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000017|新天地公共停车场|交通设施服务;停车场;停车场相关|马当路150号||31.2190|121.4740|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000018|静安寺广场停车场|交通设施服务;停车场;停车场相关|南京西路1700号||31.2235|121.4470|上海市|上海市|021|310000|310106|静安区",
		"B0SH000019|陆家嘴中心停车场|交通设施服务;停车场;停车场相关|世纪大道100号|021-50000019|31.2380|121.5050|上海市|上海市|021|310000|310115|浦东新区",
		"B0SH000020|外滩公共停车场|交通设施服务;停车场;停车场相关|中山东一路500号||31.2400|121.4900|上海市|上海市|021|310000|310101|黄浦区",
		"B0SH000021|通达汽车4S店|汽车销售;汽车综合销售;汽车综合销售|龙华路1000号|021-50000021|31.1850|121.4550|上海市|上海市|021|310000|310104|徐汇区",
		"B0SH000022|徐汇电动汽车充电站|汽车服务;充电站;充电站|肇嘉浜路800号||31.2000|121.4500|上海市|上海市|021|310000|310104|徐汇区",
		"B0BJ000001|京洗车行(国贸店)|汽车服务;洗车场;洗车场|建国门外大街1号|010-50000001|39.9087|116.4590|北京市|北京市|010|110000|110105|朝阳区",
		"B0BJ000002|中石化加油站(东二环)|汽车服务;加油站;中国石化|东二环北路50号|010-50000002|39.9300|116.4340|北京市|北京市|010|110000|110101|东城区",
		"B0BJ000003|王府井停车场|交通设施服务;停车场;停车场相关|王府井大街300号||39.9140|116.4100|北京市|北京市|010|110000|110101|东城区",
		"B0BJ000004|京通汽车租赁|汽车服务;汽车租赁;汽车租赁|东三环中路20号|010-50000004|39.9150|116.4610|北京市|北京市|010|110000|110105|朝阳区",
		"B0HZ000001|西湖洗车美容|汽车服务;洗车场;洗车场|曙光路100号|0571-50000001|30.2740|120.1450|浙江省|杭州市|0571|330100|330106|西湖区",
		"B0HZ000002|西湖景区停车场|交通设施服务;停车场;停车场相关|北山街50号||30.2590|120.1500|浙江省|杭州市|0571|330100|330106|西湖区",
	};

	private static final double EARTH_RADIUS_M = 6371000.79;
	private static Handler main;
	private static List<Row> rows;

	private LocalServer() {
	}

	/** One place of the data set. */
	public static final class Row {
		public final String id, name, type, address, tel, province, cityName, cityCode, cityAdCode,
				adCode, adName;
		public final double lat, lng;

		Row(String line) {
			String[] f = line.split("\\|", -1);
			id = f[0];
			name = f[1];
			type = f[2];
			address = f[3];
			tel = f[4];
			lat = Double.parseDouble(f[5]);
			lng = Double.parseDouble(f[6]);
			province = f[7];
			cityName = f[8];
			cityCode = f[9];
			cityAdCode = f[10];
			adCode = f[11];
			adName = f[12];
		}

		public LatLonPoint point() {
			return new LatLonPoint(lat, lng);
		}

		/** Copies this row into a PoiItem (or subclass) made with this row's id, point, name and address. */
		public <T extends PoiItem> T fill(T item) {
			item.setTel(tel);
			item.setProvinceName(province);
			item.setCityName(cityName);
			item.setCityCode(cityCode);
			item.setAdCode(adCode);
			return item;
		}

		public PoiItem toPoiItem() {
			return fill(new PoiItem(id, point(), name, address));
		}
	}

	public static synchronized List<Row> rows() {
		if (rows == null) {
			List<Row> list = new ArrayList<Row>();
			for (String line : DATA)
				list.add(new Row(line));
			rows = Collections.unmodifiableList(list);
		}
		return rows;
	}

	public static Row find(String id) {
		for (Row row : rows())
			if (row.id.equals(id))
				return row;
		return null;
	}

	private static String stripCitySuffix(String name) {
		return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
	}

	/** An empty city matches every row; else the city's name (with or without 市), city code or adcode, or the district adcode. */
	public static boolean cityMatches(Row row, String city) {
		if (TextUtils.isEmpty(city))
			return true;
		String c = city.trim();
		return c.equals(row.cityName) || stripCitySuffix(c).equals(stripCitySuffix(row.cityName))
				|| c.equals(row.cityCode) || c.equals(row.cityAdCode) || c.equals(row.adCode);
	}

	/** The keyword is found in the name, address or type. */
	public static boolean keywordMatches(Row row, String keyword) {
		if (TextUtils.isEmpty(keyword))
			return true;
		String k = keyword.trim();
		return row.name.contains(k) || row.address.contains(k) || row.type.contains(k);
	}

	/** Any of the '|'-separated categories is found in the type. */
	public static boolean categoryMatches(Row row, String category) {
		if (TextUtils.isEmpty(category))
			return true;
		for (String c : category.split("\\|")) {
			if (c.trim().length() > 0 && row.type.contains(c.trim()))
				return true;
		}
		return false;
	}

	/** Great-circle distance in metres. */
	public static double distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
	}

	/** Runs the callback on the main thread, after the caller returns, as the SDK's answers arrive. */
	public static void deliver(Runnable callback) {
		synchronized (LocalServer.class) {
			if (main == null)
				main = new Handler(Looper.getMainLooper());
		}
		main.post(callback);
	}
}
