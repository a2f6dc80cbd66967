/*
 * Builds the addresses the client calls from base URLs that are fixed when the class is first
 * initialized. Each getter that returns a RequestUrl passes one full URL, a base plus a path name,
 * to createRequest, which wraps it in a new RequestUrl. The String getters instead return image or
 * web-page addresses joined by plain concatenation. Paths hang off serverBase under jsonData,
 * serData, platData or img, or off a base read from the carmanager.webchat property whose prefixes
 * end in an open query parameter. None of the static fields change after initialization, so the
 * calls need no order.
 */
package com.welnelio.carmanager.http;

import com.welnelio.carmanager.RequestUrl;

public class UrlConfig extends RequestUrl {

	private static final String businReviewMethod = "getBusinReview";
	private static final String submitSerOrderMethod = "submitSerOrder";
	private static final String userOrderMethod = "getUserOrder";

	private static final String orderListMethod = "orderList";

	private static final String orderDetailMethod = "orderDetail";
	private static final String editOrderMethod = "editOrder";
	private static final String cancelOrderMethod= "cancelOrder";
	private static final String upPassMethod="upPass";
	private static final String upForgetPassMethod = "upForgetPass";
	
	private static final String upInfoMethod = "upInfo";
	
	/**
	 * 车辆相关
	 */
	private static final String addCarMethod = "addCar";
	private static final String editCarMethod = "editCar";
	private static final String carBrandMethod = "getCarBrand";
	private static final String carSeriesMethod = "getCarSeries";
	private static final String carModelMethod = "getCarModel";
	private static final String setDefaultCarMethod = "setDefaultCar";
	private static final String delCarMethod = "delCar";
	private static final String setCarWzCityMethod = "setCarWzCity";
	private static final String carWzCityMethod = "getCarWzCity";
	private static final String delCarWzCityMethod = "delCarWzCity";
	private static final String cityMethod = "getCity";
	private static final String myTicketMethod	= "getMyTicket";
	
	private static final String upVipMethod	= "upVip";
	private static final String upUserCarIconMethod = "upUserCarIcon";
	private static final String upUserIconMethod = "upUserIcon";
	private static final String scoreDetailMethod = "getScoreDetail";

	/**
	 * Read once, when the class is initialized, from the carmanager.server system property, with a
	 * built-in default when the property is unset, so setting it later has no effect.
	 * jsonDataBase, serDataBase, platDataBase and imgBase are built from it by appending a folder
	 * directly, so the value needs a trailing slash.
	 */
	private static final String serverBase = System.getProperty("carmanager.server", "http://backend.example/");
	private static final String productListMethod = "productList";
	private static final String productDetailMethod = "productDetail";
	private static final String productBusinMethod = "productBusin";
	
	private static final String saveIlleOrderMethod = "saveIlleOrder";
	private static final String illeOrderMethod ="getIlleOrder";
	private static final String illeOrderDetailMethod ="getIlleOrderDetail";
	private static final String payIlleOrderMethod ="payIlleOrder";
	private static final String illeOrderStateMethod ="getIlleOrderState";
	private static final String adListMethod = "getAdList";

	private static final String clientActMethod = "clientAct";
	private static final String downloadCarStickerMethod = "downloadCarSticker";
	private static final String homeinfoMethod = "getHomeinfo";
	
	/**
	 * Intranet
	 */
	private static final String intranetServerBase = System.getProperty("carmanager.intranet", "http://172.27.126.9:8080/CzgjService");
	
	/**
	 * Common
	 */
	private static final String upCarStickerMethod = "upCarSticker";
	private static final String upFeedbackMethod = "upFeedback";
	private static final String noticeMethod = "getNotice";
	private static final String newVerMethod = "getNewVer";
	private static final String upPushBindMethod = "upPushBind";
	private static final String cancelPushBindMethod = "cancelPushBind";
	private static final String upRadarMethod = "upRadar";
	private static final String upUserPoiMethod = "upUserPoi";
	private static final String upUserScoreMethod = "upUserScore";
	private static final String userCarMethod = "getUserCar";
	private static final String carLimitMethod = "getCarLimit";
	private static final String carIllegalityMethod = "getCarIllegality";
	private static final String carIllegalityByAllMethod = "getCarIllegalityByAll";
	private static final String illegalityRuleMethod = "getIllegalityRule";
	private static final String userStateMethod = "getUserState";
	private static final String submitSerOrderAltMethod = "submitSerOrder";
	private static final String submitOrderMethod = "submitOrder";
	private static final String notifyOrderMethod = "notifyOrder";
	private static final String vipProdMethod = "getVipProd";
	private static final String upVipOrderMethod = "upVipOrder";
	private static final String getProductMethod = "getproduct";
	private static final String submitorderMethod = "submitorder";
	private static final String clientVipOrderNotifyMethod = "clientVipOrderNotify";
	private static final String orderLogisticsMethod = "orderlogistics";
	private static final String submitSerOrderThirdMethod = "submitSerOrder";
	private static final String notifyOrderAltMethod = "notifyOrder";
	
	/**
	 * Static fields initialize in textual order, so these bases must stay below serverBase,
	 * because a simple-name forward reference would not compile. With carmanager.server set to B
	 * this is B + "jsonData/", and getAddCar then wraps B + "jsonData/addCar".
	 */
	private static final String jsonDataBase = serverBase + "jsonData/";
	private static final String serDataBase = serverBase + "serData/";
	private static final String platDataBase = serverBase + "platData/";
	private static final String imgBase = serverBase + "img/";
	/**
	 * Each webchat base reads carmanager.webchat with the same default at class initialization.
	 * This prefix ends in "userno=", so the user number goes on directly and any further parameter
	 * must start with "&".
	 */
	private static final String djEnterBase = System.getProperty("carmanager.webchat", "http://203.0.113.10:8080/WebChatApi/") + "djEnter/enter?client=0&userno=";
	/**
	 * Same open-ended shape as djEnterBase; getUserInfoUrl and getCarRentals both build on it.
	 */
	private static final String userInfoBase = System.getProperty("carmanager.webchat", "http://203.0.113.10:8080/WebChatApi/") + "zcUser/getUserInfo?client=0&userno=";
	/**
	 * Ends in "order_id=": getDjOrderDetailUrl puts the order id right after it and then adds
	 * userno and citycode.
	 */
	private static final String djOrderDetailBase=System.getProperty("carmanager.webchat", "http://203.0.113.10:8080/WebChatApi/") + "DJorderInfo/getDjOrderDetail?order_id=";
	
	/**
	 * Same shape as djOrderDetailBase but on the zcOrder path; getZcOrderDetailUrl completes it.
	 */
	private static final String zcOrderDetailBase=System.getProperty("carmanager.webchat", "http://203.0.113.10:8080/WebChatApi/") + "zcOrder/getZcOrderDetail?order_id=";
	private static final String guohuBase ="http://backend.example/qcgh/getGuohuView?id=";
	
	
	private static final String softInstallMethod = "softInstall";
	
	private static final String weatherMethod = "getWeather";
	private static final String registerUserMethod = "registerUser";
	private static final String veriCodeMethod = "getVeriCode";
	private static final String checkVeriCodeMethod = "checkVeriCode";

	
	private static final String businByCouponMethod = "getBusinByCoupon";
	private static final String businMethod = "getBusin";
	private static final String businDetailMethod = "getBusinDetail";
	private static final String busiProMethod = "getBusiPro";
	private static final String upBusiReviewMethod = "upBusiReview";
	private static final String upFavBusinMethod = "upFavBusin";
	
	private static final String favBusinMethod = "getFavBusin";
	private static final String delFavBusinMethod = "delFavBusin";
	
	private static final String upErrorMethod = "upError";
	
	private static final String radarMethod="getRadar";
	private static final String radarDetailMethod ="getRadarDetail";
	
	/**
	 * Hands the full URL straight to RequestUrl; the static getters create plain RequestUrl
	 * objects, not UrlConfig ones.
	 */
	public UrlConfig(String url) {
		super(url);
	}
	
	/**
	 * Like every RequestUrl getter here, it goes through createRequest and returns a fresh object,
	 * in this case for serDataBase + "upFavProd".
	 */
	public static RequestUrl getUpFavProd(){
		return createRequest(serDataBase + "upFavProd");
	}
    /**
     * The id is joined as text with no file extension: seriesId 12 gives serverBase +
     * "img/series/12".
     */
    public static String getSeriesImageUrl(int seriesId) {
        return serverBase + "img/series/" + seriesId;
    }
    
    /**
     * The image name is appended as given, without escaping; a null name becomes the text "null"
     * in the path.
     */
    public static String getWzImageUrl(String image) {
        return serverBase + "img/wz/" + image;
    }
    
	/**
	 * Fills the open userno parameter of djEnterBase: userno "u1" and citycode "c2" end in
	 * enter?client=0&userno=u1&citycode=c2. Values are not URL-encoded, so callers must pass text
	 * that is safe in a query.
	 */
	public static String getDjEnterUrl(String userno,String citycode){
		return djEnterBase+userno+"&citycode="+citycode;
	}
	/**
	 * The order id follows "order_id=" directly, then userno and citycode: ("9", "u1", "c2") ends
	 * in getDjOrderDetail?order_id=9&userno=u1&citycode=c2.
	 */
	public static String getDjOrderDetailUrl(String orderid,String userno,String citycode){
		return djOrderDetailBase+orderid+"&userno="+userno+"&citycode="+citycode;
	}
	public static RequestUrl getCancelFavProd(){
		return createRequest(serDataBase + "cancelFavProd");
	}
    /**
     * Builds a PNG path outside img/: vipId 3 gives serverBase + "vip/3.png".
     */
    public static String getVipImageUrl(int vipId) {
        return serverBase + "vip/" + vipId + ".png";
    }
	/**
	 * Any value starting with "http", which includes "https", comes back unchanged. Anything else,
	 * null included, goes under img/usercar/, where null turns into the name "null".
	 */
	public static String getUserCarImageUrl(String image){
		// A stored car picture may already be a full URL.
		if (image != null && image.startsWith("http")) return image;
		return serverBase + "img/usercar/"+image;
	}
	/**
	 * Completes userInfoBase the same way getDjEnterUrl completes djEnterBase: ("u1", "c2") ends
	 * in getUserInfo?client=0&userno=u1&citycode=c2.
	 */
	public static String getUserInfoUrl(String userno,String citycode){
		return userInfoBase+userno+"&citycode="+citycode;
	}
	/**
	 * Built on serverBase itself, with a fixed type=view parameter between the id and the user
	 * fields: ("5", "u1", "c2") ends in getGuohuView?id=5&type=view&userno=u1&citycode=c2.
	 */
	public static String getGuohuViewUrl(String id,String userno,String citycode){
		return serverBase+"/qcgh/getGuohuView?id="+id+"&type=view&userno="+userno+"&citycode="+citycode;
	}
	public static RequestUrl getUpUserIcon(){
		return createRequest(jsonDataBase + "upUserIcon");
	}
	/**
	 * The type gets an "a" prefix and a .png suffix: type "7" gives serverBase + "btype/a7.png".
	 */
	public static String getBtypeImageUrl(String type){
		return serverBase+"btype/a"+type+".png";
	}
	/**
	 * Same pattern as getDjOrderDetailUrl: ("9", "u1", "c2") ends in
	 * getZcOrderDetail?order_id=9&userno=u1&citycode=c2.
	 */
	public static String getZcOrderDetailUrl(String orderid,String userno,String citycode){
		return zcOrderDetailBase+orderid+"&userno="+userno+"&citycode="+citycode;
	}
	/**
	 * Targets the serData path "submitOrder"; getSubmitOrderAlt targets "submitorder", which
	 * differs only in letter case, so the two give different URLs.
	 */
	public static RequestUrl getSubmitOrder(){
		return createRequest(serDataBase + "submitOrder");
	}
    /**
     * Returns the same URL as getBizLogoUrl for the same name, since both use img/biz/.
     */
    public static String getBizImageUrl(String image) {
        return serverBase + "img/biz/" + image;
    }
	/**
	 * getGoodsState and getNotifyOrderAlt return this same serData "notifyOrder" URL, each as a
	 * separate object.
	 */
	public static RequestUrl getNotifyOrder(){
		return createRequest(serDataBase + "notifyOrder");
	}
	/**
	 * Adds a .jpg suffix: image "x" gives serverBase + "yct/x.jpg".
	 */
	public static String getYctImageUrl(String image){
		return serverBase+"yct/"+image+".jpg";
	}
	public static RequestUrl getUpVipOrder(){
		return createRequest(jsonDataBase + "upVipOrder");
	}
    public static String getBizLogoUrl(String image) {
        return serverBase + "img/biz/" + image;
    }
	public static RequestUrl getSubmitOrderAlt(){
		return createRequest(serDataBase + "submitorder");
	}
	public static String getUserImageUrl(String image) {
		return serverBase +"img/user/"+image;
	}
	public static RequestUrl getAdList() {
		return createRequest(serDataBase + "getAdList");
	}
	
	public static RequestUrl getAddCar() {
		return createRequest(jsonDataBase + "addCar");
	}
	
	/**
	 * Returns a String, not a RequestUrl: a JSP page at the root of serverBase, outside the
	 * jsonData and serData groups.
	 */
	public static String getAlipayCallBackUrl() {
        return serverBase + "notify_order.jsp";
       
    }
	
	public static RequestUrl getBusinReview() {
		return createRequest(jsonDataBase + "getBusinReview");
	}

	public static RequestUrl getCancelOrder() {
		return createRequest(serDataBase + "cancelOrder");
	}
	
	public static RequestUrl getCancelPushbind() {
		return createRequest(jsonDataBase + "cancelPushBind");
	}

	public static RequestUrl getCarBrand() {
		return createRequest(jsonDataBase + "getCarBrand");
	}

	public static RequestUrl getCarIllegality() {
		return createRequest(jsonDataBase + "getCarIllegality");
	}

	public static RequestUrl getCarIllegalityByAll() {
		return createRequest(jsonDataBase + "getCarIllegalityByAll");
	}

	public static RequestUrl getCarLimit() {
		return createRequest(jsonDataBase + "getCarLimit");
	}

	public static RequestUrl getCarModel() {
		return createRequest(jsonDataBase + "getCarModel");
	}
	/**
	 * Returns the open userInfoBase prefix ending in "userno="; the caller must append the user
	 * number and any "&citycode=" itself, as getUserInfoUrl does.
	 */
	public static String getCarRentals() {
		return userInfoBase;
	}

	public static RequestUrl getCarSeries() {
		return createRequest(jsonDataBase + "getCarSeries");
	}

	public static RequestUrl getCheckVeriCode() {
		return createRequest(jsonDataBase + "checkVeriCode");
	}

	public static RequestUrl getCity() {
		return createRequest(jsonDataBase + "getCity");
	}

	/**
	 * The method name and the path differ: the path requested is "getClientConfig" under serData.
	 */
	public static RequestUrl getClientConf() {
		return createRequest(serDataBase + "getClientConfig");
	}

	public static RequestUrl getDelCar() {
		return createRequest(jsonDataBase + "delCar");
	}

	public static RequestUrl getDelFavBusin() {
		return createRequest(jsonDataBase + "delFavBusin");
	}
	/**
	 * Returns djEnterBase unchanged, ending in "userno="; getDjEnterUrl shows the complete form
	 * with user number and citycode appended.
	 */
	public static String getDriveUrlticket() {
		return djEnterBase;
	}

	public static RequestUrl getEditCar() {
		return createRequest(jsonDataBase + "editCar");
	}

	public static RequestUrl getEditOrder() {
		return createRequest(jsonDataBase + "editOrder");
	}

	public static RequestUrl getFavProd() {
		return createRequest(serDataBase + "getFavProd");
	}

	public static RequestUrl getGetBusin() {
		return createRequest(jsonDataBase + "getBusin");
	}

	public static RequestUrl getGetBusinByCoupon() {
		return createRequest(jsonDataBase + "getBusinByCoupon");
	}

	public static RequestUrl getGetBusinDetail() {
		return createRequest(jsonDataBase + "getBusinDetail");
	}

	public static RequestUrl getGetBusinPro() {
		return createRequest(jsonDataBase + "getBusiPro");
	}
	
	public static RequestUrl getGetCarWzCity() {
		return createRequest(jsonDataBase + "getCarWzCity");
	}

	public static RequestUrl getGetFavBusin() {
		return createRequest(jsonDataBase + "getFavBusin");
	}

	public static RequestUrl getGetOrderDetail() {
		return createRequest(serDataBase + "orderDetail");
	}

	public static RequestUrl getGetRadar() {
		return createRequest(jsonDataBase + "getRadar");
	}

	public static RequestUrl getGetRadarDetail() {
		return createRequest(jsonDataBase + "getRadarDetail");
	}

	/**
	 * Despite its name, this requests the serData path "orderList", not a "getUserOrder" path.
	 */
	public static RequestUrl getGetUserOrder() {
		return createRequest(serDataBase + "orderList");
	}
	
	public static RequestUrl getGetVericode() {
		return createRequest(jsonDataBase + "getVeriCode");
	}
	
	public static RequestUrl getGetWeather() {
		return createRequest(jsonDataBase + "getWeather");
	}

	/**
	 * Gives the same URL as getNotifyOrder, serData "notifyOrder".
	 */
	public static RequestUrl getGoodsState() {
		return createRequest(serDataBase + "notifyOrder");
	}

	/**
	 * The only getter built on platDataBase.
	 */
	public static RequestUrl getHomeinfo() {
		return createRequest(platDataBase + "getHomeinfo");
		
	}

	public static RequestUrl getIlleOrder() {
		return createRequest(jsonDataBase + "getIlleOrder");
	}

	public static RequestUrl getIlleOrderDetail() {
		return createRequest(jsonDataBase + "getIlleOrderDetail");
	}

	public static RequestUrl getIlleOrderState() {
		return createRequest(jsonDataBase + "getIlleOrderState");
	}

	public static RequestUrl getIllegalityRule() {
		return createRequest(jsonDataBase + "getIllegalityRule");
	}

	public static RequestUrl getInsurance() {
		return createRequest(serDataBase + "getInsurance");
	}

	public static RequestUrl getLogin() {
		return createRequest(jsonDataBase + "login");
	}
	
	public static RequestUrl getLoginByTelecom() {
		return createRequest(jsonDataBase + "loginByTelecom");
	}

	public static RequestUrl getMyTicket() {
		return createRequest(jsonDataBase + "getMyTicket");
	}

	public static RequestUrl getNewVer() {
		return createRequest(jsonDataBase + "getNewVer");
	}

	public static RequestUrl getNotice() {
		return createRequest(jsonDataBase + "getNotice");
	}

	public static RequestUrl getOrderState() {
		return createRequest(serDataBase + "getOrderState");
	}

	public static RequestUrl getProductBusinUrl() {
		return createRequest(serDataBase + "productBusin");
	}

	public static RequestUrl getRegisterUser() {
		return createRequest(jsonDataBase  + "registerUser");
	}

	public static RequestUrl getScoreDetail() {
		return createRequest(jsonDataBase + "getScoreDetail");
	}

	public static RequestUrl getSetCarWzCity() {
		return createRequest(jsonDataBase + "setCarWzCity");
	}

	public static RequestUrl getSetDefaultCar() {
		return createRequest(jsonDataBase + "setDefaultCar");
	}

	public static RequestUrl getSoftInstall() {
		return createRequest(jsonDataBase + "softInstall");
	}

	public static RequestUrl getUpBusinReview() {
		return createRequest(jsonDataBase + "upBusiReview");
	}

	public static RequestUrl getUpCarSticker() {
		return createRequest(jsonDataBase + "upCarSticker");
	}

	/**
	 * Resolves to serData "submitSerOrder", the same URL that getUpOrder and getSubmitSerOrder
	 * return.
	 */
	public static RequestUrl getUpClientOrderNotify() {
		return createRequest(serDataBase + "submitSerOrder");
	}

	public static RequestUrl getUpError() {
		return createRequest(jsonDataBase + "upError");
	}

	public static RequestUrl getUpFavBusin() {
		return createRequest(jsonDataBase + "upFavBusin");
	}

	public static RequestUrl getUpForgetPass() {
		return createRequest(jsonDataBase + "upForgetPass");
	}

	public static RequestUrl getUpInfo() {
		return createRequest(jsonDataBase + "upInfo");
	}

	public static RequestUrl getUpOrder() {
		return createRequest(serDataBase + "submitSerOrder");
	}

	public static RequestUrl getUpPass() {
		return createRequest(jsonDataBase + "upPass");
	}

	public static RequestUrl getUpPushBind() {
		return createRequest(jsonDataBase + "upPushBind");
	}

	public static RequestUrl getUpRadar() {
		return createRequest(jsonDataBase + "upRadar");
	}

	public static RequestUrl getUpUserCarIcon() {
		return createRequest(jsonDataBase + "upUserCarIcon");
	}

	public static RequestUrl getUpUserPoi() {
		return createRequest(jsonDataBase + "upUserPoi");
	}

	public static RequestUrl getUpUserScore() {
		return createRequest(jsonDataBase + "upUserScore");
	}

	public static RequestUrl getUserCar() {
		return createRequest(jsonDataBase + "getUserCar");
	}

	public static RequestUrl getUserState() {
		return createRequest(jsonDataBase + "getUserState");
	}
	
	public static RequestUrl getVipProd() {
		return createRequest(jsonDataBase + "getVipProd");
	}

	public static RequestUrl getclientAct() {
		return createRequest(serDataBase + "clientAct");
	}

	public static RequestUrl getdelCarWzCity() {
		return createRequest(jsonDataBase + "delCarWzCity");
	}

	/**
	 * The path "getproduct" is all lower case and sits under serData.
	 */
	public static RequestUrl getproduct() {
		return createRequest(serDataBase + "getproduct");
	}

	public static RequestUrl getupFeedback() {
		return createRequest(jsonDataBase + "upFeedback");
	}
	
	public static RequestUrl getupVip() {
		return createRequest(jsonDataBase + "upVip");
	}

	/**
	 * 会员卡订单充值
	 */
	public static RequestUrl getClientVipOrderNotify() {
		// Built on jsonDataBase, whereas the order getters near it, such as getSubmitSerOrder, use
		// serDataBase.
		return createRequest(jsonDataBase + "clientVipOrderNotify");
	}
	/**
	 * imgBase already ends in "img/", so logo "a.png" gives serverBase + "img/ser/a.png". This is
	 * the same layout as the getters that append "img/" to serverBase themselves.
	 */
	public static String getSerImageUrl(String logo) {
		return imgBase+"ser/"+logo;
	}
	/**
	 * The path "orderlogistics" is lower case and sits under serData.
	 */
	public static RequestUrl getOrderLogistics() {
		return createRequest(serDataBase + "orderlogistics");
	}
	/**
	 * Uses the folder name "protuctList" exactly as written: image "p.jpg" gives serverBase +
	 * "img/protuctList/p.jpg".
	 */
	public static String getProductListImageUrl(String image) {
		return imgBase+"protuctList/"+image;
	}
	public static RequestUrl getSubmitSerOrder() {
		return createRequest(serDataBase + "submitSerOrder");
	}
	/**
	 * Image "o.jpg" gives serverBase + "img/order/o.jpg".
	 */
	public static String getOrderImageUrl(String image) {
		return imgBase+"order/"+image;
	}
	public static RequestUrl getNotifyOrderAlt() {
		return createRequest(serDataBase + "notifyOrder");
	}
	/**
	 * A general form of the jsonData getters. The method name is appended without any check, so
	 * getJsonDataUrl("login") yields the same URL as getLogin.
	 */
	public static RequestUrl getJsonDataUrl(String method) {
		return createRequest(jsonDataBase + method);
	}
	public static RequestUrl getProductList() {
		return createRequest(serDataBase + "productList");
	}
	/**
	 * Used by every RequestUrl getter. Despite the parameter name, it receives a complete URL with
	 * base and path already joined, and it returns a new plain RequestUrl on each call.
	 */
	private static RequestUrl createRequest(String method) {
		
		return new RequestUrl(method);
	}

	/**
	 * A final static method can only be kept from being hidden by subclasses; this one still
	 * resolves to serData "productDetail".
	 */
	public final static RequestUrl getProductDetail() {
		return createRequest(serDataBase + "productDetail");
	}
	
	public static RequestUrl getSaveIlleOrder() {
		return createRequest(jsonDataBase + "saveIlleOrder");
	}
	
	public static RequestUrl getPayIlleOrder() {
		return createRequest(jsonDataBase + "payIlleOrder");
	}

	public static RequestUrl getDownloadCarSticker() {
		return createRequest(serDataBase + "downloadCarSticker");
	}

	/**
	 * Posts to a serData path, like the other order getters on that base.
	 */
	public static RequestUrl getDelOrder() {
		return createRequest(serDataBase + "delOrder");
	}
	
	/**
	 * Also under serData, next to the order paths rather than with getMyTicket, which uses
	 * jsonData.
	 */
	public static RequestUrl getDelTicket() {
		return createRequest(serDataBase + "delTicket");
	}
}
