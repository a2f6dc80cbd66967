/*
 * Shows the logged-on user's cached push messages in three pager tabs and opens the screen a
 * message points to. Each onResume and each update broadcast calls loadMessages, which reads a
 * JSON list from CacheHelper2 under the user number plus a fixed suffix, sorts it and splits it by
 * push type into three tab lists. The first resume builds the pager; later loads hand the refilled
 * lists to the existing fragments. markMessageRead and deleteMessage change the full messages list
 * and write it back under the same cache key, so that cache entry is the shared state between
 * loads. markMessageRead then passes the message to dispatchPushMessage, which picks a target
 * activity from the push type and its parameters.
 */
package com.welnelio.carmanager.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.CityDatabase;
import com.welnelio.carmanager.ClientCampaignActivity;
import com.welnelio.carmanager.MessageListFragment;
import com.welnelio.carmanager.MessagePagerAdapter;
import com.welnelio.carmanager.PagerIndicator;
import com.welnelio.carmanager.PushMessageDateComparator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.account.ScoreExchangeActivity;
import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.insurance.InsuranceActivity;
import com.welnelio.carmanager.mall.MallSearchActivity;
import com.welnelio.carmanager.mall.ProductMallDetail;
import com.welnelio.carmanager.message.push.PushMessage;
import com.welnelio.carmanager.orders.OrderViolationWaiting;
import com.welnelio.carmanager.orders.OrderWaiting;
import com.welnelio.carmanager.orders.PayComplete;
import com.welnelio.carmanager.orders.UnPaid;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.CouponDetailActivity;
import com.welnelio.carmanager.widget.pagerindicator.OrderPagerIndicator;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 消息
 */
public class MessageListActivity extends BaseActivity {

	/**
	 * Broadcasts with this action reload the lists, but only while the activity is between
	 * onResume and onPause, because the receiver is registered only then.
	 */
	public static final String ACTION_UPDATE_MESSAGE = "com.welnelio.carmanager.ACTION_UPDATE_MESSAGE";
	public static final int BROADCAST_RECEIVER = 0x29a;

	private ViewPager viewPager;
	private MessagePagerAdapter pagerAdapter;
	private PagerIndicator pageIndicator;
	private CacheHelper2 chjson;
	/**
	 * Full parsed list and the only source written back to the cache; it is replaced by a new list
	 * on every load, so indexOf and remove work against the latest load.
	 */
	private ArrayList<PushMessage> messages = new ArrayList<PushMessage>();
	/**
	 * The three tab lists are cleared and refilled in place on each load, so references already
	 * handed out through the static getters or setMessages keep seeing current content.
	 */
	private ArrayList<PushMessage> systemMessages = new ArrayList<PushMessage>();
	private ArrayList<PushMessage> tipMessages = new ArrayList<PushMessage>();
	private ArrayList<PushMessage> orderMessages = new ArrayList<PushMessage>();
	/**
	 * When non-null at the end of a logged-on load it selects a tab once, then is reset to null.
	 */
	private PushMessage pendingPush;
	private String msgJosn;
	/**
	 * True until the first onResume has run loadMessages; it decides whether the pager is built or
	 * only updated.
	 */
	private boolean firstResume = true;
	/**
	 * Holds the last order-detail URL built for push type 18.
	 */
	private String ur;

	/**
	 * Orders newer dates first: returns -1 when dt1 is later, 1 when earlier, 0 when equal, e.g.
	 * dt1 = 2000 ms and dt2 = 1000 ms gives -1. A null argument throws inside the try, is printed
	 * and yields 0.
	 */
	public static int compareDates(Date dt1, Date dt2) {
		int b = 0;
		try {

			if (dt1.getTime() > dt2.getTime()) {
				b = -1;
			} else if (dt1.getTime() < dt2.getTime()) {
				b = 1;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the cache helper is set up here; setContentView is deferred to setupViewPager,
		// which the first loadMessages calls.
		chjson = CacheHelper2.getInstance(MessageListActivity.this);

	}

	/**
	 * These static accessors return the live field lists themselves, not copies.
	 */
	public static ArrayList getSystemMessages(MessageListActivity message) {
		return message.systemMessages;
	}

	public static ArrayList getTipMessages(MessageListActivity message) {
		return message.tipMessages;
	}

	public static ArrayList getOrderMessages(MessageListActivity message) {
		return message.orderMessages;
	}

	/**
	 * Chooses a target from the push type. Most cases need at least one parameter and use index 0,
	 * showing a toast instead when there are too few. Types outside 0 to 21 do nothing.
	 */
	private void dispatchPushMessage(Context context, PushMessage push) {
		Intent intent = null;
		switch (push.getPushType()) {

		case 0:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", push.getPushParamaters()[0]);
				intent.putExtra("title", push.getPushTitle());
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;

		case 1:
			// 链接网页 URL
			if (push.getPushParamaters().length >= 3) {
				// 标题 链接网页
				intent = new Intent(context, MessageWebviewActivity.class);
				Bundle pushbundle = new Bundle();
				pushbundle.putParcelable("com.welnelio.carmanager.message.push.EXTRA_PUSHMESSAGE", push);
				intent.putExtras(pushbundle);
				intent.putExtra("url", push.getPushParamaters()[0]);
				intent.putExtra("title", push.getPushTitle());
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;

		case 2:
			// URL
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", push.getPushParamaters()[0]);
				intent.putExtra("title", push.getPushTitle());
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 3:
			// URL
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, WebViewActivity.class);
				intent.putExtra("url", push.getPushParamaters()[0]);
				intent.putExtra("title", push.getPushTitle());
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 4:
			// 商品ID
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, ProductMallDetail.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 5:
			// 门店ID
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 6:
			// 优惠券ID
			if (push.getPushParamaters().length > 0) {
				// The coupon screen opens only when the parameter matches a coupon id in the
				// cached home-page response for this user, compared as text, e.g. parameter "42"
				// matches getT_id 42 via String.valueOf. An empty cache or a null coupon list ends
				// silently without a toast.
				if (chjson.get(prefs.getUserNo()) != null && chjson.get(prefs.getUserNo()).length() != 0) {
					JsonFactory factory = new JacksonFactory();
					JsonParser parser;
					try {
						parser = factory.createJsonParser(chjson.get(prefs.getUserNo()));
						HomePageResponse apiResult = parser.parse(HomePageResponse.class);

						if (apiResult.getmCoupons() != null) {
							boolean found = false;
							for (int i = 0; i < apiResult.getmCoupons().size(); i++) {
								if (push.getPushParamaters()[0].equals(String.valueOf(apiResult.getmCoupons().get(i).getT_id()))) {
									intent = new Intent(context, CouponDetailActivity.class);
									intent.putExtra("com.welnelio.carmanager.EXTRA.COUPON_ID", push.getPushParamaters()[0]);
									context.startActivity(intent);
									found = true;
									break;
								}
							}
							if (!found) {
								ToastUtils.showToastText(context, "该用户无此优惠券!");
							}
						}

					} catch (IOException e) {
						e.printStackTrace();
					}
				}

			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 7:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 8:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
			
		case 9:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 10:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, BusinDetailActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
			
		case 11:
			intent = new Intent(context, WebViewActivity.class);
			// Types 11 and 12 ignore the push parameters and build the URL from the stored user
			// number and code.
			intent.putExtra("url", UrlConfig.getDjEnterUrl(prefs.getUserNo(), prefs.getStrCode()));
			intent.putExtra("title", push.getPushTitle());
			context.startActivity(intent);
			break;
		case 12:
			intent = new Intent(context, WebViewActivity.class);
			intent.putExtra("url", UrlConfig.getUserInfoUrl(prefs.getUserNo(), prefs.getStrCode()));
			intent.putExtra("title", push.getPushTitle());
			context.startActivity(intent);
			break;
		case 13:
			// 买保险
			intent = new Intent(context, InsuranceActivity.class);
			context.startActivity(intent);
			break;
			
		case 14:
			// 违章雷达
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, ViolationsRadarActivity.class);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 15:
			if (push.getPushParamaters().length > 0) {
				intent = new Intent(context, MallSearchActivity.class);
				intent.putExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID", push.getPushParamaters()[0]);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 16:
			// 查询违章
			if (push.getPushParamaters().length >= 4) {
				intent = new Intent(context, ViolationInquireActivity.class);
				intent.putExtra("com.welnelio.carmanager.message.push.CAR_PLATES", push.getPushParamaters()[0]);
				intent.putExtra("com.welnelio.carmanager.message.push.CAR_VEHICLE_IDENTIFICATION_NUMBRE", push.getPushParamaters()[1]);
				intent.putExtra("com.welnelio.carmanager.message.push.CAR_ENGINE_NUMBER", push.getPushParamaters()[2]);
				intent.putExtra("com.welnelio.carmanager.message.push.CITY_CODE", push.getPushParamaters()[3]);
				intent.putExtra("isPush", true);
				context.startActivity(intent);
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 17:
			// 活动
			intent = new Intent(context, ClientCampaignActivity.class);
			context.startActivity(intent);
			break;
		case 18:
			// 订单详情 订单号
			if (push.getPushParamaters().length > 0) {
				// The cached home-page JSON is read once into a local here, unlike the type 6
				// case.
				String chjsoncontent = chjson.get(prefs.getUserNo());
				if (chjsoncontent != null && chjsoncontent.length() != 0) {
					JsonFactory factory1 = new JacksonFactory();
					JsonParser parser1;
					try {
						parser1 = factory1.createJsonParser(chjsoncontent);
						HomePageResponse apiResult1 = parser1.parse(HomePageResponse.class);
						@SuppressWarnings("rawtypes")
						List<UserOrder> userOrderLists = new ArrayList();
						// Orders are matched with contains, a substring test, so parameter "123"
						// also matches order id "A1234"; only the first match in list order is
						// used afterwards.
						for (int i = 0; i < apiResult1.getmGetAllOrder().getmServiceOrdersList().size(); i++) {

							if (apiResult1.getmGetAllOrder().getmServiceOrdersList().get(i).getOrderid().contains(push.getPushParamaters()[0])) {
								userOrderLists.add(apiResult1.getmGetAllOrder().getmServiceOrdersList().get(i));

							}
						}
						if (userOrderLists.size() != 0) {
							// Order subtype picks the screen: 2 and 3 open web pages, 10 opens the
							// violation waiting screen, 4 to 9 open the view page, and 1 branches
							// on the order state; any other subtype shows the no-order toast.
							if (userOrderLists.get(0).getOrdersubtype()==2) {
								intent = new Intent(context, WebViewActivity.class);
								ur = UrlConfig.getZcOrderDetailUrl(userOrderLists.get(0).getOrderid(), prefs.getUserNo(), CityDatabase.getCityCode(context, prefs.getEffectiveCity()));
								intent.putExtra("url", ur);
								intent.putExtra("title", "租车");
								context.startActivity(intent);

							}else if (userOrderLists.get(0).getOrdersubtype()==10) {
								intent = new Intent(context, OrderViolationWaiting.class);
								intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", userOrderLists.get(0).getOrderid());
								context.startActivity(intent);

							}else if (userOrderLists.get(0).getOrdersubtype()==3) {
								intent = new Intent(context, WebViewActivity.class);
								ur = UrlConfig.getDjOrderDetailUrl(userOrderLists.get(0).getOrderid(), prefs.getUserNo(), CityDatabase.getCityCode(context, prefs.getEffectiveCity()));
								intent.putExtra("url", ur);
								intent.putExtra("title", "代驾");
								context.startActivity(intent);
							}else if (userOrderLists.get(0).getOrdersubtype()>=4&&userOrderLists.get(0).getOrdersubtype()<=9) {
								intent = new Intent(context, WebViewActivity.class);
								ur = UrlConfig.getGuohuViewUrl(userOrderLists.get(0).getOrderid(), prefs.getUserNo(), CityDatabase.getCityCode(context, prefs.getEffectiveCity()));
								intent.putExtra("url", ur);
								intent.putExtra("title", "订单详情");
								context.startActivity(intent);
							}else if (userOrderLists.get(0).getOrdersubtype()==1) {
								// State 0 or 1 goes to OrderWaiting, 2 to UnPaid, and 3, 4, 98 or
								// 99 to PayComplete; other states show the no-order toast.
								if (userOrderLists.get(0).getOrderstate() == 0||userOrderLists.get(0).getOrderstate() == 1) {
									intent = new Intent(context, OrderWaiting.class);
									intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", userOrderLists.get(0).getOrderid());
									context.startActivity(intent);

								} else if (userOrderLists.get(0).getOrderstate() == 2) {
									intent = new Intent(context, UnPaid.class);
									intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", userOrderLists.get(0).getOrderid());
									context.startActivity(intent);
								} else if (userOrderLists.get(0).getOrderstate() == 98||userOrderLists.get(0).getOrderstate() == 99
										||userOrderLists.get(0).getOrderstate() == 4
										||userOrderLists.get(0).getOrderstate() == 3) {
									intent = new Intent(context, PayComplete.class);
									intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", userOrderLists.get(0).getOrderid());
									context.startActivity(intent);
								}else {
									ToastUtils.showToastText(context, "此用户无此订单!");
								}

							} else {
								ToastUtils.showToastText(context, "此用户无此订单!");
							}

						} else {
							ToastUtils.showToastText(context, "此用户无此订单!");
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			} else {
				ToastUtils.showToastText(context, getResources().getString(R.string.push_parameter_exception));
			}
			break;
			
		case 19:
			// 个人信息
			intent = new Intent(context, UserInformationActivity.class);
			context.startActivity(intent);
			break;
		case 20:
			// 积分兑换
			intent = new Intent(context, ScoreExchangeActivity.class);
			context.startActivity(intent);
			break;
		case 21:
			// 升级会员
			intent = new Intent(context, UpGradeMemberActivity.class);
			context.startActivity(intent);
			break;
		

		default:
			break;
		}
	}

	/**
	 * Null or empty lists give false; null entries are skipped, and the first unread message ends
	 * the scan with true.
	 */
	private boolean hasUnreadMessages(List<PushMessage> messages) {
		if (messages != null && !messages.isEmpty()) {
			for (PushMessage msg : messages) {
				if (msg != null && !msg.isMessageRead()) return true;
			}
		}
		return false;
	}

	/**
	 * Each badge is shown only when its tab list holds an unread message. The views must already
	 * exist, so this only works after setupViewPager has set the layout.
	 */
	private void refreshUnreadBadges() {
		View recom = (View) findViewById(R.id.img_unread_guanjia_recom);
		View tips = (View) findViewById(R.id.img_unread_guanjia_tips);
		View message = (View) findViewById(R.id.img_unread_message_app);

		recom.setVisibility(hasUnreadMessages(systemMessages) ? View.VISIBLE : View.GONE);
		tips.setVisibility(hasUnreadMessages(tipMessages) ? View.VISIBLE : View.GONE);
		message.setVisibility(hasUnreadMessages(orderMessages) ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sets the content view on every call, so each logged-off load replaces the layout, adapter
	 * and pager.
	 */
	private void setupViewPager() {
		setContentView(R.layout.activity_message_list);

		pagerAdapter = new MessagePagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		pageIndicator = (OrderPagerIndicator) findViewById(R.id.indicator);
		// Keeps up to three pages on each side of the current one attached instead of being
		// destroyed.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
		// Tab choice: the first tab, in system, tip, order order, with an unread message; failing
		// that the first non-empty tab; failing that tab 0. For example, all system messages read
		// and one unread tip selects tab 1. Logged off, no tab is chosen.
		if(prefs.isLoggedOn()){
		if (hasUnreadMessages(systemMessages)) {
			pageIndicator.setCurrentItem(0);
		} else if (hasUnreadMessages(tipMessages)) {
			pageIndicator.setCurrentItem(1);
		} else if (hasUnreadMessages(orderMessages)) {
			pageIndicator.setCurrentItem(2);
		} else if (systemMessages.size() > 0) {
			pageIndicator.setCurrentItem(0);
		} else if (tipMessages.size() > 0) {
			pageIndicator.setCurrentItem(1);
		} else if (orderMessages.size() > 0) {
			pageIndicator.setCurrentItem(2);
		} else {
			pageIndicator.setCurrentItem(0);
		}
	}
	}

	private void loadMessages(boolean firstResume) {
		messages = new ArrayList<PushMessage>();
		
		// The same key is written back by markMessageRead and deleteMessage.
		msgJosn = chjson.get(prefs.getUserNo() + "com.welnelio.carmanager.EXTRA_MESSAGE");

		JsonFactory factory = new JacksonFactory();
		JsonParser parser;

		try {
			// A null or malformed cache value throws here and is caught, leaving messages as the
			// empty list created above, so all tabs end up empty.
			parser = factory.createJsonParser(msgJosn);
			messages = (ArrayList<PushMessage>) parser.parseArrayAndClose(ArrayList.class, PushMessage.class);
			Collections.sort(messages, new PushMessageDateComparator());
			// This loop only prints each message date to standard output.
			for (PushMessage pushMessage : messages) {
				Date pammDate = new Date(pushMessage.getPdate());
				System.out.println(pammDate);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Cleared in place even when logged off, so a logged-off user's tabs are empty.
		systemMessages.clear();
		tipMessages.clear();
		orderMessages.clear();
		
		if(prefs.isLoggedOn()){ //如果已经登录
			for (PushMessage msg : messages) {
				if (msg != null) {
					// Types 0 to 2 go to the system tab, 3 to the tip tab and 4 to 22 to the order
					// tab; other types are left out of every tab but stay in messages and in the
					// cache.
					switch (msg.getPushType()) {

					case 0:
					case 1:
					case 2:
						systemMessages.add(msg);
						break;

					case 3:
						tipMessages.add(msg);
						break;

					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
						orderMessages.add(msg);
						break;

					default:
						break;

					}
				}
			}
		
		// Only the first resume builds the pager; later loads push the refilled lists into the
		// fragments already attached.
		if (firstResume) {
			setupViewPager();
		} else {
			// The loop is bounded by the pager's attached child count; positions 0, 1 and 2 map to
			// the system, tip and order lists, and higher positions or non-MessageListFragment
			// items are skipped.
			for (int i = 0; i < viewPager.getChildCount(); i++) {
				Object item = pagerAdapter.instantiateItem(viewPager, i);
				if (item instanceof MessageListFragment) {
					MessageListFragment ff = (MessageListFragment) item;
					switch (i) {
					case 0:
						ff.setMessages(systemMessages);
						break;
					case 1:
						ff.setMessages(tipMessages);
						break;
					case 2:
						ff.setMessages(orderMessages);
						break;
					default:
						break;
					}
				}
			}
		}

		// Push type 1 selects tab 2, type 2 tab 0 and type 3 tab 1. This mapping is separate from
		// the tab sorting above, where type 1 lands in the system list.
		if (pendingPush != null) {
			switch (pendingPush.getPushType()) {
			case 1:
				pageIndicator.setCurrentItem(2);
				break;
			case 2:
				pageIndicator.setCurrentItem(0);
				break;
			case 3:
				pageIndicator.setCurrentItem(1);
				break;
			default:
				break;
			}
			pendingPush = null;
		}

		// Badges are refreshed only on the logged-on path.
		refreshUnreadBadges();
		}else{
			// Logged off, the pager is rebuilt on every load and no badges or pending push are
			// handled.
			setupViewPager();
		}
	}

	/**
	 * The message must be in messages under equals, otherwise indexOf returns -1 and get throws.
	 * The read flag is written to the cache before dispatch, so it persists even when dispatch
	 * only shows a toast.
	 */
	public void markMessageRead(PushMessage push) {
		if (push != null) {
			messages.get(messages.indexOf(push)).setMessageRead(true);
			JsonFactory factory = new JacksonFactory();
			String messageInfo;
			try {
				messageInfo = factory.toString(messages);
				chjson.put(prefs.getUserNo() + "com.welnelio.carmanager.EXTRA_MESSAGE", messageInfo);
			} catch (IOException e) {
				e.printStackTrace();
			}
			dispatchPushMessage(this, push);
		}
	}

	/**
	 * Removes the first equal element and rewrites the cache; the tab lists are not touched here
	 * and pick up the change on the next load. An absent message leaves the list unchanged, but it
	 * is still written back.
	 */
	public void deleteMessage(PushMessage push) {
		if (push != null) {
			messages.remove(push);
			JsonFactory factory = new JacksonFactory();
			String messageInfo;
			try {
				messageInfo = factory.toString(messages);
				chjson.put(prefs.getUserNo() + "com.welnelio.carmanager.EXTRA_MESSAGE", messageInfo);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		// Loading runs before the flag is cleared, so the first resume builds the pager and every
		// later one only updates it.
		loadMessages(firstResume);
		firstResume = false;
		super.onResume();
		// Registered after the load, so a broadcast can only reach loadMessages(false) once the
		// pager exists; paired with the unregister in onPause.
		registerReceiver(updateReceiver, new IntentFilter(ACTION_UPDATE_MESSAGE));
	}

	@Override
	protected void onPause() {
		unregisterReceiver(updateReceiver);
		super.onPause();
	}

	/**
	 * Reloads without rebuilding the pager, using the same cache key as onResume.
	 */
	private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadMessages(false);
		}
	};
}
