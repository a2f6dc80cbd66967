/*
 * Handles callbacks from the Baidu Frontia push service for the app's push messages. For a
 * pass-through message or a notification click, it parses the custom-content JSON into a
 * PushMessage and stamps it with the receipt time. It then appends the message to a per-user JSON
 * history in CacheHelper2 and calls toInternalModule. toInternalModule opens MainActivity and then
 * a screen chosen by the message's push type. onMessage also broadcasts an update and posts a
 * system notification. onBind and onUnbind report the binding to the server and record the bound
 * flag only when the server reports success. The mACache and mUserPrefs fields are filled by the
 * two message callbacks and must be set before toInternalModule reads them.
 */
package com.welnelio.carmanager.message.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.BaseRequestListener;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.ClientCampaignActivity;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.MainActivity;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.SpiceServiceRequest;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.account.ScoreExchangeActivity;
import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.http.HttpClientService;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.Configuration;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.http.reqresp.CancelPushBindRequest;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.http.reqresp.UpPushBindRequest;
import com.welnelio.carmanager.insurance.InsuranceActivity;
import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;
import com.welnelio.carmanager.message.MessageWebviewActivity;
import com.welnelio.carmanager.orders.OrderViolationWaiting;
import com.welnelio.carmanager.orders.OrderWaiting;
import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.orders.UnPaid;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	/** TAG to Log */
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();

	/**
	 * Created anew in each message callback; toInternalModule reads getUserNo and getStrCode from
	 * it for cache keys and web URLs.
	 */
	protected AppPreferences mUserPrefs;
	
	/**
	 * Holds the message history most recently serialized and written to the cache.
	 */
	private String jsonedString;
	
	/**
	 * Message parsed from the latest custom content; if parsing throws, the field keeps whatever
	 * it held before, and that value is stored and routed.
	 */
	private PushMessage command;

	/**
	 * Per-context cache instance. Keyed by the user number alone, it holds the home page response
	 * JSON read in cases 6 and 18. Keyed by the user number plus the message suffix, it holds the
	 * message history.
	 */
	private CacheHelper2 mACache;
	
	private String cityNameStr;
	/**
	 * Order detail URL last built in push type 18 before it is passed to WebViewActivity.
	 */
	private String mUrl;
	public static Configuration currentConfiguration;

	/**
	 * Does nothing for a null message. Otherwise it broadcasts the update action so listeners
	 * refresh. It then posts a notification using the launcher icon, the push title as ticker text
	 * and the message's pdate as its timestamp.
	 */
	private void showNotification(Context context, PushMessage message) {
		if (message != null) {
			Intent intent = new Intent("com.welnelio.carmanager.ACTION_UPDATE_MESSAGE");
			context.sendBroadcast(intent);
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) context
					.getSystemService(ns);
			int icon = R.drawable.ic_launcher;
			CharSequence tickerText = message.getPushTitle();
			long when = message.getPdate();
			Notification notification = new Notification(icon, tickerText, when);
			// 点击后自动清除，使用默认声音
			notification.flags |= Notification.FLAG_AUTO_CANCEL; 
			notification.defaults |= Notification.DEFAULT_SOUND;
			// The fixed notification id makes each new push replace the previous notification
			// instead of adding another one.
			mNotificationManager.notify(10000, notification);
		}
	}

	/**
	 * Starts from a receiver context, so every launched intent carries FLAG_ACTIVITY_NEW_TASK;
	 * without it Android refuses to start an activity outside an activity context. MainActivity is
	 * started before the target screen so it sits beneath it. Reads mUserPrefs and mACache, so
	 * callers must set both first.
	 */
	private void toInternalModule(Context context, PushMessage message) {
		Intent launch = new Intent(context, MainActivity.class);
		launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(launch);
		// Each case maps a push type to one screen. Unknown types hit default, so only
		// MainActivity opens. Most cases need at least one parameter and show the parameter-error
		// toast when none is present.
		switch (message.getPushType()) {
		case 0:
			if (message.getPushParamaters().length > 0) {
				String httpString;
				if (message.getPushParamaters()[0].startsWith("http://") || message.getPushParamaters()[0].startsWith("https://")) {
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("url", message.getPushParamaters()[0]);
					intent.putExtra("title",message.getPushTitle());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					context.startActivity(intent);
				} else {
					httpString = "http://" + message.getPushParamaters()[0];
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("url", httpString);
					intent.putExtra("title",message.getPushTitle());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
					context.startActivity(intent);
				}
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 1:
			// Requires at least three parameters, though only the first is read here as the URL.
			// The whole message is also parcelled into the intent so MessageWebviewActivity
			// receives it.
			if(message.getPushParamaters().length>=3){
				Intent intent = new Intent(context, MessageWebviewActivity.class);
				Bundle bundle = new Bundle();
                bundle.putParcelable("com.welnelio.carmanager.message.push.EXTRA_PUSHMESSAGE", message);
                intent.putExtras(bundle);
				intent.putExtra("url", message.getPushParamaters()[0]);
				intent.putExtra("title", message.getPushTitle());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 2:
			// Unlike type 0, types 2 and 3 pass the first parameter to the web view unchanged,
			// with no scheme added.
			if (message.getPushParamaters().length > 0) {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", message.getPushParamaters()[0]);
				intent.putExtra("title",message.getPushTitle());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 3:
			if (message.getPushParamaters().length > 0) {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", message.getPushParamaters()[0]);
				intent.putExtra("title",message.getPushTitle());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 4:
			if (message.getPushParamaters().length > 0) {
				// The first parameter is passed as the product id.
				Intent intent = new Intent(context, ProductMallDetail.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID",message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 5:
			if (message.getPushParamaters().length > 0) {
				// Types 5, 7, 8, 9 and 10 all open the business detail screen with the first
				// parameter as the business id. The ">=1" test in type 8 is the same as "> 0".
				Intent intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 6:
			if (message.getPushParamaters().length > 0) {
				// Opens the coupon only if the cached home page response for this user lists a
				// coupon with that id. If the cache entry is missing or empty, or the coupon list
				// is null, nothing opens beyond MainActivity. A parse IOException is only printed.
				String userNoString = mUserPrefs.getUserNo();
				if(mACache.get(userNoString)!=null&&!(mACache.get(mUserPrefs.getUserNo()).length()==0)){
					try {
						JsonParser parser = new JacksonFactory()
						.createJsonParser(mACache.get(mUserPrefs.getUserNo()));
						HomePageResponse response = parser
								.parse(HomePageResponse.class);
						if(response.getmCoupons()!=null){
							boolean found = false;
							for(int i = 0;i<response.getmCoupons().size();i++){
								// t_id is turned into a string before comparing, so a parameter
								// "42" matches a coupon whose t_id is 42.
								if(message.getPushParamaters()[0].equals(String.valueOf(response.getmCoupons().get(i).getT_id()))){
									found = true;
									break;
								}
							}
							if(found){
								Intent intent = new Intent(context, CouponDetailActivity.class);
								intent.putExtra("com.welnelio.carmanager.EXTRA.COUPON_ID", message.getPushParamaters()[0]);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
								context.startActivity(intent);
							}else{
								ToastUtils.showToastText(context, "该用户无此优惠券!");
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 7:
			if (message.getPushParamaters().length > 0) {
				Intent intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 8:
			if(message.getPushParamaters().length>=1){
				Intent intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 9:
			if (message.getPushParamaters().length > 0) {
				Intent intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 10:
			if (message.getPushParamaters().length > 0) {
				Intent intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", message.getPushParamaters()[0]);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 11:
			Intent intent=new Intent(context,WebViewActivity.class);
			// Types 11 and 12 need no parameters; the URL is built from the stored user number and
			// code.
			intent.putExtra("url",UrlConfig.getDjEnterUrl(mUserPrefs.getUserNo(), mUserPrefs.getStrCode()));
			intent.putExtra("title",message.getPushTitle());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			context.startActivity(intent);
			break;
		case 12:
			Intent infoIntent=new Intent(context,WebViewActivity.class);
			infoIntent.putExtra("url", UrlConfig.getUserInfoUrl(mUserPrefs.getUserNo(), mUserPrefs.getStrCode()));
			infoIntent.putExtra("title",message.getPushTitle());
			infoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			context.startActivity(infoIntent);
			break;
		case 13:
			Intent insurance = new Intent(context, InsuranceActivity.class);
			insurance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			context.startActivity(insurance);
			break;
		case 14:
			// Requires a parameter but passes none to the violations screen.
			if (message.getPushParamaters().length > 0) {
				Intent violation = new Intent(context, ViolationsRadarActivity.class);
				violation.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(violation);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 15:
			if (message.getPushParamaters().length > 0) {
				Intent toProcessProduct = new Intent(context, MallSearchActivity.class);
				toProcessProduct.putExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID",message.getPushParamaters()[0]);
				toProcessProduct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(toProcessProduct);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 16:
			// Needs four parameters in this order: plate, identification number, engine number and
			// city code. isPush tells the inquiry screen it was opened from a push.
			if(message.getPushParamaters().length>=4){
				Intent search = new Intent(context, ViolationInquireActivity.class);
				search.putExtra("com.welnelio.carmanager.message.push.CAR_PLATES",message.getPushParamaters()[0]);
				search.putExtra("com.welnelio.carmanager.message.push.CAR_VEHICLE_IDENTIFICATION_NUMBRE", message.getPushParamaters()[1]);
				search.putExtra("com.welnelio.carmanager.message.push.CAR_ENGINE_NUMBER", message.getPushParamaters()[2]);
				search.putExtra("com.welnelio.carmanager.message.push.CITY_CODE", message.getPushParamaters()[3]);
				search.putExtra("isPush", true);
				search.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
				context.startActivity(search);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			
			break;
		case 17:
			// Types 17, 19, 20 and 21 open fixed screens and ignore the parameters.
			Intent campaign = new Intent(context,ClientCampaignActivity.class);
			campaign.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(campaign);
			break;
		case 18:
			if (message.getPushParamaters().length > 0) {
				// Looks up the order in the cached home page response. If the cache entry is
				// missing or empty, nothing opens beyond MainActivity.
				String cachedString = mACache.get(mUserPrefs.getUserNo());
				if(cachedString!=null&&!(cachedString.length()==0)){
					try {
						JsonParser parser = new JacksonFactory()
						.createJsonParser(cachedString);
						HomePageResponse response = parser
								.parse(HomePageResponse.class);
						List<UserOrder> zcorderList = new ArrayList<UserOrder>();
						for(int i=0;i<response.getmGetAllOrder().getmServiceOrdersList().size();i++){
							// Matching is a substring test, not equality: parameter "123" matches
							// order id "A1234". Only the first match in list order decides the
							// screen.
							if(response.getmGetAllOrder().getmServiceOrdersList().get(i).getOrderid().contains(message.getPushParamaters()[0])) {
								zcorderList.add(response.getmGetAllOrder().getmServiceOrdersList().get(i));
							}
						}
						if(zcorderList.size()!=0){
							// Order subtype picks the target. Subtype 2 opens the rental web page
							// and 10 opens the violation order screen. Subtype 3 opens the
							// chauffeur web page, 4 through 9 open the generic detail page, and 1
							// opens a native screen chosen by state. Any other subtype shows the
							// missing-order toast.
							if(zcorderList.get(0).getOrdersubtype()==2){
								//租车
								Intent zc=new Intent(context,WebViewActivity.class);
								zc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
								mUrl = UrlConfig.getZcOrderDetailUrl(zcorderList.get(0).getOrderid(), mUserPrefs.getUserNo(), mUserPrefs.getStrCode());
								zc.putExtra("url",mUrl);
								zc.putExtra("title", "租车");
								zc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(zc);
							}else if(zcorderList.get(0).getOrdersubtype()==10){
								
								//代办违章
								Intent djOrderIntent=new Intent(context,OrderViolationWaiting.class);
								djOrderIntent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", zcorderList.get(0).getOrderid());
								djOrderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(djOrderIntent);
							}else if (zcorderList.get(0).getOrdersubtype()==3) {
								//代驾
								Intent zc=new Intent(context,WebViewActivity.class);
								mUrl = UrlConfig.getDjOrderDetailUrl(zcorderList.get(0).getOrderid(), mUserPrefs.getUserNo(), mUserPrefs.getStrCode());
								zc.putExtra("url",mUrl);
								zc.putExtra("title", "代驾");
								zc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(zc);
							}else if(zcorderList.get(0).getOrdersubtype()>=4&&zcorderList.get(0).getOrdersubtype()<=9){
								//订单详情页面
								Intent zc=new Intent(context,WebViewActivity.class);
								mUrl = UrlConfig.getGuohuViewUrl(zcorderList.get(0).getOrderid(), mUserPrefs.getUserNo(), mUserPrefs.getStrCode());
								zc.putExtra("url",mUrl);
								zc.putExtra("title", "订单详情");
								zc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(zc);
							}else if(zcorderList.get(0).getOrdersubtype()==1){
								// States 0 and 1 open the waiting screen and 2 opens the unpaid
								// screen. States 3, 4, 98 and 99 open the payment-complete screen.
								// Any other state shows the same toast as a missing order.
								if(zcorderList.get(0).getOrderstate()==0||zcorderList.get(0).getOrderstate()==1){
									//等待接单
									Intent orderIntent=new Intent(context, OrderWaiting.class);
									orderIntent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", zcorderList.get(0).getOrderid());
									orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(orderIntent);
								}else if(zcorderList.get(0).getOrderstate()==2){
									//未支付
									Intent intent1=new Intent(context, UnPaid.class);
									intent1.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", zcorderList.get(0).getOrderid());
									intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(intent1);
								}else if(zcorderList.get(0).getOrderstate()==99||zcorderList.get(0).getOrderstate()==98||
										zcorderList.get(0).getOrderstate()==4||zcorderList.get(0).getOrderstate()==3){
									//支付完成
									Intent orderIntent=new Intent(context, PayComplete.class);
									orderIntent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", zcorderList.get(0).getOrderid());
									orderIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									context.startActivity(orderIntent);
								}else {
									ToastUtils.showToastText(context, "此用户无此订单!");
								}
							}else{
								ToastUtils.showToastText(context, "此用户无此订单!");
							}
						}else{
							ToastUtils.showToastText(context, "此用户无此订单!");
						}	
						
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
            break;
		case 19:
			Intent userinfoIntent=new Intent(context,UserInformationActivity.class);
			userinfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(userinfoIntent);
			break;
		case 20:
			Intent scoreIntent=new Intent(context,ScoreExchangeActivity.class);
			scoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(scoreIntent);
			break;
		case 21:
			Intent upGradeIntent=new Intent(context,UpGradeMemberActivity.class);
			upGradeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(upGradeIntent);
			break;
		default:
			break;
		}

	}

	/**
	 * Logs the bind result. Only a zero error code triggers the server update; for any other code
	 * the bound flag is left untouched.
	 */
	@Override
	public void onBind(final Context context, int errorCode, String appid,
			String userId, final String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		LogUtil.d(TAG, responseString);

		if (errorCode == 0) {
			// 绑定成功
			final SpiceServiceRequest requestManager = new SpiceServiceRequest(
					HttpClientService.class);
			// init must run before execute. Each callback path calls release, so the manager is
			// always released whichever way the request ends.
			requestManager.init(context);
			requestManager.execute(new UpPushBindRequest(userId, channelId),
					new BaseRequestListener<BasalResponse>() {

						@Override
						public void onRequestFailure(RequestError error) {
							LogUtil.e(TAG, error, "onBind()");
							requestManager.release();
						}

						@Override
						public void onRequestSuccess(BasalResponse result) {
							LogUtil.d(TAG, result == null ? "result is null"
									: result.toString());
							// The bound flag is set only on a non-null successful response. A
							// network failure or a rejected request leaves it unchanged, so a
							// later bind can retry.
							if (result != null && result.isSuccess()) {
								Utils.setBind(context, true);
							}
							requestManager.release();
						}

					});
		}
	}

	/**
	 * Tag deletion results are ignored.
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> successTags, List<String> failTags, String requestId) {
	}

	/**
	 * Tag listing results are ignored.
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
	}

	/**
	 * Handles a pass-through message. The cache and preferences are created before parsing because
	 * storing and routing both need them. If the custom content is empty, nothing is stored or
	 * routed, but showNotification still runs with the current command field.
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);
		Intent intent = new Intent("com.welnelio.carmanager.ACTION_UPDATE_MESSAGE");
		context.sendBroadcast(intent);
		mACache = CacheHelper2.getInstance(context);
		mUserPrefs = new AppPreferences(context);
		Log.d("customContentString", String.valueOf(customContentString));
		if (!TextUtils.isEmpty(customContentString)) {
			try {
				JsonParser parser = new JacksonFactory()
						.createJsonParser(customContentString);
				command = parser
						.parse(PushMessage.class);
				// Stamps the message with the time it was received.
				command.setPdate(TimeFormatter.toTimestamp(new Date()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The history key joins the user number with the message suffix, so each user keeps a
			// separate list. An existing list is parsed, extended with the new message and written
			// back.
			if(!TextUtils.isEmpty(mACache.get(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE"))){
				try {
					JsonParser messageParser = new JacksonFactory()
							.createJsonParser(mACache.get(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE"));
					List<PushMessage> infoList = (List<PushMessage>) messageParser
							.parseArrayAndClose(ArrayList.class,
									PushMessage.class);
					infoList.add(command);
					jsonedString = new JacksonFactory().toString(infoList);
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE", jsonedString);
				} catch (IOException e1) {
					e1.printStackTrace();
					// If the stored history cannot be parsed or rewritten, the entry is reset to
					// an empty string, so the next message starts a fresh list.
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE", "");
				}
			}else{
				List<PushMessage> infoList = new ArrayList<PushMessage>();
				infoList.add(command);
				try {
					jsonedString = new JacksonFactory().toString(infoList);
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE",jsonedString);
				} catch (IOException e) {
					e.printStackTrace();
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE", "");
				}
			}
			// Routes to the target screen as soon as the message arrives; the notification is
			// posted afterwards.
			toInternalModule(context, command);
		}
		showNotification(context, command);
	}

	/**
	 * Same storing and routing flow as onMessage, but no notification is posted and a failed write
	 * leaves the cached history as it was.
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);
		
		Intent intent = new Intent("com.welnelio.carmanager.ACTION_UPDATE_MESSAGE");
		context.sendBroadcast(intent);
		mACache = CacheHelper2.getInstance(context);
		mUserPrefs = new AppPreferences(context);
		Log.d("customContentString", String.valueOf(customContentString));
		if (!TextUtils.isEmpty(customContentString)) {
			try {
				JsonParser parser = new JacksonFactory()
						.createJsonParser(customContentString);
				command = parser
						.parse(PushMessage.class);
				command.setPdate(TimeFormatter.toTimestamp(new Date()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			if(!TextUtils.isEmpty(mACache.get(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE"))){
				try {
					JsonParser messageParser = new JacksonFactory()
							.createJsonParser(mACache.get(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE"));
					List<PushMessage> infoList = (List<PushMessage>) messageParser
							.parseArrayAndClose(ArrayList.class,
									PushMessage.class);
					infoList.add(command);
					// The message is already in the list, so this new stamp is the one that gets
					// serialized. It overwrites the stamp set just after parsing.
					long pdate = TimeFormatter.toTimestamp(new Date(System.currentTimeMillis()));
					command.setPdate(pdate);
					jsonedString = new JacksonFactory().toString(infoList);
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE", jsonedString);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}else{
				List<PushMessage> infoList = new ArrayList<PushMessage>();
				infoList.add(command);
				try {
					jsonedString = new JacksonFactory().toString(infoList);
					mACache.put(mUserPrefs.getUserNo()+"com.welnelio.carmanager.EXTRA_MESSAGE",jsonedString);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			toInternalModule(context, command);
		}

	}

	/**
	 * Tag setting results are ignored.
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
	}

	/**
	 * Mirrors onBind: on a zero error code it sends the cancel request and clears the bound flag
	 * only on a successful response. The manager is released on both outcomes.
	 */
	@Override
	public void onUnbind(final Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		LogUtil.d(TAG, responseString);

		if (errorCode == 0) {
			final SpiceServiceRequest requestManager = new SpiceServiceRequest(
					HttpClientService.class);
			requestManager.init(context);
			requestManager.execute(new CancelPushBindRequest(),
					new BaseRequestListener<BasalResponse>() {

						@Override
						public void onRequestFailure(RequestError error) {
							LogUtil.e(TAG, error, "onUnbind()");
							requestManager.release();
						}

						@Override
						public void onRequestSuccess(BasalResponse result) {
							LogUtil.d(TAG, result == null ? "result is null"
									: result.toString());
							if (result != null && result.isSuccess()) {
								Utils.setBind(context, false);
							}
							requestManager.release();
						}

					});
		}
		
	}

}
