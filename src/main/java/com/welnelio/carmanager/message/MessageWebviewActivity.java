/*
 * Shows a pushed message inside a WebView and opens the app screen that the message points to.
 * onCreate reads the PushMessage from the launching intent. initViews then sets up the WebView and
 * the loading dialog, and calls showPushButton. That method loads parameter 0 as a URL and labels
 * a button with parameter 2, wiring the button to a MessageLinkClickListener built from this
 * activity and the message. startPushTarget parses parameter 1 as a number to pick which activity
 * to start; for coupons and orders it checks against the home-page JSON cached under the current
 * user number. Static accessors let outside client and listener classes reach this instance's log
 * tag, context, loading dialog and target dispatch.
 */
package com.welnelio.carmanager.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welnelio.carmanager.ClientCampaignActivity;
import com.welnelio.carmanager.LoadingDialog;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.MessageLinkClickListener;
import com.welnelio.carmanager.MessageWebChromeClient;
import com.welnelio.carmanager.MessageWebviewClient;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.WebviewCancelListener;
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.account.ScoreExchangeActivity;
import com.welnelio.carmanager.account.UpGradeMemberActivity;
import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.TicketInfo;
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
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MessageWebviewActivity extends BaseActivity {

	/** 保存推送过来的消息 */
	private PushMessage pushMessage;
	public static final String EXTRA_PUSHMESSAGE = "com.welnelio.carmanager.message.EXTRA_PUSHMESSAGE";
	/** 订单详情页的链接 */
	private String targetUrl;
	/** 跳转、操作页面的视图 */
	private WebView webView;
	/** 客户端的文件、json缓存 */
	private CacheHelper2 homePageCache;
	/** 加载对话框 */
	private LoadingDialog loadingDialog;
	/** 推送界面点击后的文字显示 */
	private TextView buttonText;
	/** 推送界面点击后的文字显示布局 */
	private View buttonLayout;

	/**
	 * Built at field initialisation, so MessageWebviewClient gets this activity before onCreate;
	 * it must not use views from its constructor.
	 */
	WebViewClient webViewClient = new MessageWebviewClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_webview);
		// Reads under a literal key, the same key case 1 of startPushTarget uses when it starts
		// this activity again, so a relaunched instance gets the same message back.
		pushMessage = getIntent().getParcelableExtra("com.welnelio.carmanager.message.push.EXTRA_PUSHMESSAGE");
		// The cache is keyed by the user number from prefs; cases 6 and 18 of startPushTarget read
		// the home-page JSON from it.
		homePageCache = CacheHelper2.getInstance(this);
		// Must run after setContentView and after pushMessage is set, since initViews looks up
		// layout views and ends by showing the button for that message.
		initViews();
	}

	/** 获取视图 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		// These ids must exist in activity_message_webview, or the later calls on these fields
		// fail with null.
		webView = (WebView) findViewById(R.id.webview);
		buttonLayout = findViewById(R.id.btn_layout);
		buttonText = (TextView) findViewById(R.id.txt_btn);

		WebSettings webSettings = webView.getSettings();
		// 支持缩放
		webSettings.setSupportZoom(true);
		// 设置可以支持缩放
		webSettings.setBuiltInZoomControls(true);
		// 支持JavaScript
		webSettings.setJavaScriptEnabled(true);
		// 得到焦点
		webView.requestFocus();
		// 设置滚动条样式
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// 加载链接
		webView.setWebViewClient(webViewClient);
		// 对话框
		loadingDialog = LoadingDialog.createLoading(context);
		// 设置点击空白部分不可关闭
		loadingDialog.setCanceledOnTouchOutside(false);
		// 对话框关闭监听
		loadingDialog.setOnCancelListener(new WebviewCancelListener(this));
		// webChome
		webView.setWebChromeClient(new MessageWebChromeClient(this));
		// Runs last, after the WebView and both clients are ready; it needs a non-null message
		// with at least three parameters.
		showPushButton(pushMessage);
	}

	/**
	 * 处理推送网页消息
	 * 
	 * @param pushMessage
	 */
	private void dispatchPush(PushMessage pushMessage) {
		if (pushMessage != null) {
			switch (pushMessage.getPushType()) {
			// 弹出按钮
			case 2:
				showPushButton(pushMessage);
				break;
			// 显示Url新页面
			case 3:
				loadPushUrl(pushMessage);
				break;
			default:
				break;
			}
		}
	}

	/** 弹出推送按钮 */
	private void showPushButton(PushMessage pushMessage) {
		// Parameter 0 is the page URL; with parameters {"", "4", "Open"} nothing is loaded, but
		// the button still shows "Open" and its click can lead to target code 4.
		String mUrl = pushMessage.getPushParamaters()[0];
		LogUtil.d(logTag, "url = %s", mUrl);
		// 链接不为空时加载
		if (!TextUtils.isEmpty(mUrl)) {
			webView.loadUrl(mUrl);
		}
		// The button is shown even when no URL was loaded.
		buttonLayout.setVisibility(View.VISIBLE);
		buttonText.setText(pushMessage.getPushParamaters()[2]);
		View.OnClickListener mMessageLinkClickListener = new MessageLinkClickListener(this, pushMessage);
		buttonLayout.setOnClickListener(mMessageLinkClickListener);
		
	}

	/** 加载推送Url页面 */
	private void loadPushUrl(PushMessage pushMessage) {
		// Same URL handling as showPushButton, but the button layout is left as it is.
		String mUrl = pushMessage.getPushParamaters()[0];
		// 链接不为空时加载
		if (!TextUtils.isEmpty(mUrl)) {
			LogUtil.d(logTag, "url = %s", mUrl);
			webView.loadUrl(mUrl);
		}

	}

	/** 推送跳转 */
	private void startPushTarget(Context context, PushMessage mPushMessage) {
		// Parameter 1 holds the target code as decimal text; Integer.parseInt throws
		// NumberFormatException on anything else, and nothing here catches it. Code 3 and any code
		// not listed fall to default and do nothing. Most cases need parameter 3 to be non-null
		// and quietly do nothing when it is null.
		int parseInt2 = Integer.parseInt(mPushMessage.getPushParamaters()[1]);
		switch (parseInt2) {
		// Cases 0 and 2 do the same thing: they open WebViewActivity with parameter 3 as the URL
		// and the push title as the title.
		case 0:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent generalWebiewIntent = new Intent(context,
						WebViewActivity.class);
				generalWebiewIntent.putExtra("url",
						mPushMessage.getPushParamaters()[3]);
				generalWebiewIntent.putExtra("title",
						mPushMessage.getPushTitle());
				context.startActivity(generalWebiewIntent);
			}
			break;
		case 1:
			if (mPushMessage.getPushParamaters()[3] != null) {
				// Starts this activity again with the whole message; onCreate reads only the
				// parcelable, so the new page comes from parameter 0, not the "url" extra.
				Intent orderWebviewIntent = new Intent(context,
						MessageWebviewActivity.class);
				// 传递推送消息对象
				Bundle b = new Bundle();
				b.putParcelable("com.welnelio.carmanager.message.push.EXTRA_PUSHMESSAGE", mPushMessage);
				orderWebviewIntent.putExtras(b);

				orderWebviewIntent.putExtra("url",
						mPushMessage.getPushParamaters()[3]);
				orderWebviewIntent.putExtra("title",
						mPushMessage.getPushTitle());
				context.startActivity(orderWebviewIntent);
			}
			break;
		case 2:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent navWebviewIntent = new Intent(context,
						WebViewActivity.class);
				navWebviewIntent.putExtra("url",
						mPushMessage.getPushParamaters()[3]);
				navWebviewIntent.putExtra("title",
						mPushMessage.getPushTitle());
				context.startActivity(navWebviewIntent);
			}
			break;
		case 4:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent productIntent = new Intent(context,
						ProductMallDetail.class);
				productIntent.putExtra("com.welnelio.carmanager.EXTRA.PRODUCT_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(productIntent);
			}
			break;
		// Cases 5 and 7 to 10 all open BusinDetailActivity with parameter 3 as the business id.
		case 5:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent businIntent = new Intent(context,
						BusinDetailActivity.class);
				businIntent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(businIntent);
			}
			break;
		case 6:
			if (mPushMessage.getPushParamaters()[3] != null) {
				// 从本地缓存的JSON文件中获取数据
				String mJsonCache = homePageCache.get(prefs.getUserNo());
				if (mJsonCache != null && mJsonCache.length() != 0) {
					JsonParser mJacksonJsonParser;
					HomePageResponse mCacheResponse;
					try {
						mJacksonJsonParser = new JacksonFactory()
								.createJsonParser(mJsonCache);
						mCacheResponse = mJacksonJsonParser
								.parse(HomePageResponse.class);
						// A null coupon list also ends silently. Parameter 3 is compared with each
						// coupon's t_id turned into a string. With "42" against coupons with t_id
						// 17 and 42, the second one matches and opens CouponDetailActivity. If
						// nothing matches, a toast is shown.
						if (mCacheResponse.getmCoupons() != null) {
							boolean found = false;
							for (int i = 0; i < mCacheResponse.getmCoupons()
									.size(); i++) {
								if (mPushMessage.getPushParamaters()[3]
										.equals(String
												.valueOf(((TicketInfo) mCacheResponse
														.getmCoupons().get(i))
														.getT_id()))) {
									Intent couponIntent = new Intent(
											context,
											CouponDetailActivity.class);
									couponIntent
											.putExtra(
													"com.welnelio.carmanager.EXTRA.COUPON_ID",
													mPushMessage
															.getPushParamaters()[3]);
									context.startActivity(couponIntent);
									found = true;
									break;
								}
							}
							if (!found) {
								ToastUtils.showToastText(context,
										"该用户无此优惠券!");
							}
						}
					} catch (IOException e) {
						// A parse failure is only printed, so the user sees no result.
						e.printStackTrace();
					}
				}
			}
			break;
		case 7:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent advertisementIntent = new Intent(context,
						BusinDetailActivity.class);
				advertisementIntent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(advertisementIntent);
			}
			break;
		case 8:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent newUserIntent = new Intent(context,
						BusinDetailActivity.class);
				newUserIntent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(newUserIntent);
			}
			break;
		case 9:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent preferentialIntent = new Intent(context,
						BusinDetailActivity.class);
				preferentialIntent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(preferentialIntent);
			}
			break;
		case 10:
			if (mPushMessage.getPushParamaters()[3] != null) {
				Intent businDetailIntent = new Intent(context,
						BusinDetailActivity.class);
				businDetailIntent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
						mPushMessage.getPushParamaters()[3]);
				context.startActivity(businDetailIntent);
			}
			break;
		case 11:
			// Cases 11 and 12 ignore the push parameters: each builds its URL from the user number
			// and code held in prefs.
			Intent joinDriverIntent = new Intent(context,
					WebViewActivity.class);
			joinDriverIntent.putExtra(
					"url",
					UrlConfig.getDjEnterUrl(prefs.getUserNo(),
							prefs.getStrCode()));
			joinDriverIntent.putExtra("title", mPushMessage.getPushTitle());
			context.startActivity(joinDriverIntent);
			break;
		case 12:
			Intent personalInformationIntent = new Intent(context,
					WebViewActivity.class);
			personalInformationIntent.putExtra(
					"url",
					UrlConfig.getUserInfoUrl(prefs.getUserNo(),
							prefs.getStrCode()));
			personalInformationIntent.putExtra("title",
					mPushMessage.getPushTitle());
			context.startActivity(personalInformationIntent);
			break;
		case 13:
			Intent mineInsuranceIntent = new Intent(context,
					InsuranceActivity.class);
			mineInsuranceIntent.putExtra("title", mPushMessage.getPushTitle());
			context.startActivity(mineInsuranceIntent);
			break;
		case 14:
			// Only checks that the parameter array is not empty; no parameter is passed on.
			if (mPushMessage.getPushParamaters().length > 0) {
				Intent mineViolationRadarIntent = new Intent(context,
						ViolationsRadarActivity.class);
				context.startActivity(mineViolationRadarIntent);
			} else {
				ToastUtils.showToastText(context,
						getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 15:
			if (mPushMessage.getPushParamaters().length > 0) {
				Intent mineCarServiceIntent = new Intent(context,
						MallSearchActivity.class);
				// Parameter 0, not parameter 3, goes out under the product-id key.
				mineCarServiceIntent
						.putExtra(
								"com.welnelio.carmanager.EXTRA.PRODUCT_ID",
								mPushMessage.getPushParamaters()[0]);
				context.startActivity(mineCarServiceIntent);
			} else {
				ToastUtils.showToastText(context,
						getResources().getString(R.string.push_parameter_exception));
			}
			break;
		case 16:
			// Parameters 3 to 6 (plate, vehicle identification number, engine number, city code)
			// must all be non-null before the query screen opens; isPush tells that screen the
			// values came from a push.
			if (mPushMessage.getPushParamaters()[3] != null
					&& mPushMessage.getPushParamaters()[4] != null
					&& (mPushMessage.getPushParamaters()[5] != null
							& mPushMessage.getPushParamaters()[6] != null)) {
				Intent violationQueryIntent = new Intent(context,
						ViolationInquireActivity.class);
				violationQueryIntent.putExtra(
						"com.welnelio.carmanager.message.push.CAR_PLATES",
						mPushMessage.getPushParamaters()[3]);
				violationQueryIntent
						.putExtra(
								"com.welnelio.carmanager.message.push.CAR_VEHICLE_IDENTIFICATION_NUMBRE",
								mPushMessage.getPushParamaters()[4]);
				violationQueryIntent.putExtra(
						"com.welnelio.carmanager.message.push.CAR_ENGINE_NUMBER",
						mPushMessage.getPushParamaters()[5]);
				violationQueryIntent.putExtra(
						"com.welnelio.carmanager.message.push.CITY_CODE",
						mPushMessage.getPushParamaters()[6]);
				violationQueryIntent.putExtra("isPush", true);
				context.startActivity(violationQueryIntent);
			}
			break;
		case 17:
			Intent verifycodeCampaign = new Intent(context,
					ClientCampaignActivity.class);
			context.startActivity(verifycodeCampaign);
			break;
		case 18:
			if (mPushMessage.getPushParamaters()[3] != null) {
				String mJsonString = homePageCache
						.get(prefs.getUserNo());
				// Unlike the null-parameter branch below, a missing cache ends this case with no
				// toast.
				if (mJsonString == null || mJsonString.length() == 0) {
					break;
				}
				JsonParser mJacksonJsonParser;
				try {
					mJacksonJsonParser = new JacksonFactory()
							.createJsonParser(mJsonString);
					HomePageResponse mResponse = mJacksonJsonParser
							.parse(HomePageResponse.class);
					// 匹配推送订单号的订单
					List<UserOrder> mOrderList = new ArrayList<UserOrder>();
					// Matching uses contains, so parameter "12" matches order ids such as "A123"
					// and "120". All matches are collected, but only the first one in list order
					// decides the screen.
					for (int i = 0; i < mResponse.getmGetAllOrder()
							.getmServiceOrdersList().size(); i++) {
						if (((UserOrder) mResponse
								.getmGetAllOrder()
								.getmServiceOrdersList().get(i)).getOrderid()
								.contains(mPushMessage.getPushParamaters()[3])) {
							mOrderList.add((UserOrder) mResponse.getmGetAllOrder()
									.getmServiceOrdersList().get(i));
						}
					}
					if (mOrderList.size() == 0) {
						ToastUtils.showToastText(context, "此用户无此订单!");
						break;
					}
					// 租车订单
					if (mOrderList.get(0).getOrdersubtype() == 2) {
						Intent intent = new Intent(context,
								WebViewActivity.class);
						targetUrl = UrlConfig.getZcOrderDetailUrl(
								mOrderList.get(0).getOrderid(), prefs.getUserNo(), prefs.getStrCode());
						intent.putExtra("url", targetUrl);
						intent.putExtra("title", "租车");
						context.startActivity(intent);
						// 违章处理订单
					} else if (mOrderList.get(0).getOrdersubtype() == 10) {
						Intent intent = new Intent(context, OrderViolationWaiting.class);
						intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", mOrderList.get(0)
								.getOrderid());
						context.startActivity(intent);
						// 代驾订单
					} else if (mOrderList.get(0).getOrdersubtype() == 3) {
						Intent intent = new Intent(context,
								WebViewActivity.class);
						targetUrl = UrlConfig.getDjOrderDetailUrl(
								mOrderList.get(0).getOrderid(), prefs.getUserNo(), prefs.getStrCode());
						intent.putExtra("url", targetUrl);
						intent.putExtra("title", "代驾");
						context.startActivity(intent);
					} else if (mOrderList.get(0).getOrdersubtype() >= 4 && mOrderList.get(0)
							.getOrdersubtype() <= 9) {
						Intent intent = new Intent(context,
								WebViewActivity.class);
						targetUrl = UrlConfig.getGuohuViewUrl(mOrderList.get(0).getOrderid(),
								prefs.getUserNo(), prefs.getStrCode());
						intent.putExtra("url", targetUrl);
						intent.putExtra("title", "订单详情");
						context.startActivity(intent);
					} else if (mOrderList.get(0).getOrdersubtype() == 1) {
						// For subtype 1 the order state picks the screen: 0 or 1 opens
						// OrderWaiting, 2 opens UnPaid, 3, 4, 98 or 99 opens PayComplete, and any
						// other state shows the no-such-order toast. For example, subtype 1 with
						// state 2 opens UnPaid.
						if (mOrderList.get(0).getOrderstate() == 0
								|| mOrderList.get(0).getOrderstate() == 1) {
							Intent intent = new Intent(context,
									OrderWaiting.class);
							intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", mOrderList
									.get(0).getOrderid());
							context.startActivity(intent);
						} else if (mOrderList.get(0).getOrderstate() == 2) {
							Intent intent = new Intent(context,
									UnPaid.class);
							intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", mOrderList.get(
									0).getOrderid());
							context.startActivity(intent);
						} else if (mOrderList.get(0).getOrderstate() == 99
								|| mOrderList.get(0).getOrderstate() == 98
								|| mOrderList.get(0).getOrderstate() == 4
								|| mOrderList.get(0).getOrderstate() == 3) {
							Intent intent = new Intent(context,
									PayComplete.class);
							intent.putExtra(
									"com.welnelio.carmanager.EXTRA.ORDER_ID",
									mOrderList.get(0)
											.getOrderid());
							context.startActivity(intent);
						} else {
							ToastUtils.showToastText(context, "此用户无此订单!");
						}
					} else {
						ToastUtils.showToastText(context, "此用户无此订单!");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// Case 18 is the only branch that shows this toast when parameter 3 is null.
				ToastUtils.showToastText(context, "推送参数异常!");
			}
			break;
		case 19:
			Intent personalInformationNativeIntent = new Intent(context,
					UserInformationActivity.class);
			context.startActivity(personalInformationNativeIntent);
			break;
		case 20:
			Intent mCalculateIntegralIntent = new Intent(context,
					ScoreExchangeActivity.class);
			context.startActivity(mCalculateIntegralIntent);
			break;
		case 21:
			Intent mUpGradeMembershipIntent = new Intent(context,
					UpGradeMemberActivity.class);
			context.startActivity(mUpGradeMembershipIntent);

		// Case 21 has no break of its own and runs on into this default, which only breaks, so it
		// ends the same way.
		default:
			break;
		}
	}

	/** 供外部监听类访问:日志标签 */
	public static String getLogTag(MessageWebviewActivity activity) {
		// These static helpers take the instance explicitly, so classes outside this one can reach
		// members inherited from BaseActivity or kept private here.
		return activity.logTag;
	}

	/** 供外部监听类访问:推送跳转 */
	public static void dispatchPushTarget(MessageWebviewActivity activity, Context context, PushMessage message) {
		// The public way into startPushTarget; context is the one used to start activities, and it
		// may differ from this activity.
		activity.startPushTarget(context, message);
	}

	/** 供外部监听类访问:设置加载对话框 */
	public static void setLoadingDialog(MessageWebviewActivity activity, LoadingDialog loadingDialog) {
		activity.loadingDialog = loadingDialog;
	}

	/** 供外部监听类访问:上下文 */
	public static Context getActivityContext(MessageWebviewActivity activity) {
		return activity.context;
	}

	/** 供外部监听类访问:加载对话框 */
	public static LoadingDialog getLoadingDialog(MessageWebviewActivity activity) {
		return activity.loadingDialog;
	}

	/** WebView回调,默认不处理 */
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {}

	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {}

	public void onPageFinished(WebView view, String url) {}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {}

	public void onLoadResource(WebView view, String url) {}

	/**
	 * 处理返回键
	 */
	@Override
	public void onBackPressed() {
		// Steps back through the WebView's own history first; the activity only closes once there
		// is no earlier page.
		if(webView.canGoBack()){
			webView.goBack();
		}else {
			super.onBackPressed();
		}
	}

}
