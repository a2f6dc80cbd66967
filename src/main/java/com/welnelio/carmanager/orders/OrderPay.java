/*
 * Pays one service order whose id arrives in the intent and is kept in a static field for the pay
 * listeners. onCreate only requests the order detail; the static setters and the showOrderDetail
 * entry let the separate listener classes hand in the detail, services, coupons, merchant name and
 * prior state and then build the screen, which rebuilds the whole layout and resets the per-render
 * state. The amount due is basePrice plus the typed extraAmount, kept in payPrice and redrawn by
 * refreshTotalPrice. handlePayResult either sets the order to state 3 or sends back its earlier
 * state and flags a reload.
 */
package com.welnelio.carmanager.orders;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.AlipayCheckListener;
import com.welnelio.carmanager.AlipayThread;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.CrashPayCheckListener;
import com.welnelio.carmanager.FocusBackgroundTouchListener;
import com.welnelio.carmanager.OrderDetailRequestListener2;
import com.welnelio.carmanager.PayButtonClickListener;
import com.welnelio.carmanager.PayResult;
import com.welnelio.carmanager.PayResultHandler2;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.PriceTextWatcher;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ServiceListAdapter;
import com.welnelio.carmanager.SetOrderStateRequestListener;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.OrderDetail;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.http.reqresp.SetOrderStateRequest;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;

/**
 * Pays a service order the merchant has finished (state 2): shows the services and the coupon of
 * the order, takes an extra amount, and pays by Alipay or in cash. The server's order state then
 * moves to paid (3 by Alipay, 4 in cash or at price 0) and the screen goes on to PayComplete.
 */
public class OrderPay extends BaseActivity {

	/** Paid through Alipay. */
	public static final int STATE_PAID_ALIPAY = 3;

	/**
	 * Matched against PayResult.getResultStatus(); every other status is shown as a failure and
	 * also restores the order state.
	 */
	private static final String ALIPAY_SUCCESS = "9000";
	private static final String ALIPAY_NETWORK_ERROR = "6002";

	/** The order being paid; read without an instance by the pay listeners. */
	private static String orderId;

	public ImageLoader mManager = ImageLoader.getInstance();
	/**
	 * Placeholder and failure image is the launcher icon; images are cached in memory and on disk,
	 * decoded as RGB_565 and drawn with rounded corners of radius 300.
	 */
	public DisplayImageOptions mDisplayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
			.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	/**
	 * Null until setOrderDetail; isShowCommentBox treats null as not yet commented, and
	 * onClickEdit dereferences it.
	 */
	private OrderDetail orderDetail;
	/**
	 * The order's services; the setter turns null into an empty list, and onServiceBound compares
	 * its size with the number of bound rows.
	 */
	private ArrayList<BusinSoulist> businList;
	/**
	 * Only the first coupon is shown and priced.
	 */
	private ArrayList<TicketInfo> tickets;
	/**
	 * Shown as the merchant heading and used as the Alipay body, and as the subject when no
	 * service names were gathered.
	 */
	private String businName;
	/**
	 * The order's state before paying; a failed payment sends it back to the server.
	 */
	private int originalStatus;
	/**
	 * Set by handlePayResult after a failed payment and readable through isReloadPending.
	 */
	private boolean reloadPending;
	/**
	 * Computed once in onCreate and passed to PriceCalculator for coupon prices.
	 */
	private boolean vipUser;

	/** Price of the order before the extra amount. */
	private float basePrice;
	/** Extra amount typed by the user (other_fee). */
	private float extraAmount;
	/**
	 * Reset to 0 on each render; changed only through setInputAmount.
	 */
	private int inputAmount;
	/** basePrice + extraAmount: what is paid. */
	private float payPrice;
	/**
	 * Reset to 0 on each render; changed through setCheckedCount.
	 */
	private int checkedCount;

	/**
	 * Filled through getServiceNames and cleared on each render, so a reload does not repeat
	 * names.
	 */
	private final StringBuilder serviceNames = new StringBuilder();
	/**
	 * Counts onServiceBound calls since the last render.
	 */
	private int boundServices;
	/**
	 * Null until every service row has been bound; startAlipay falls back to other text while it
	 * stays null.
	 */
	private String paySubject;

	/**
	 * Made in onCreate before the order request is sent.
	 */
	private Handler payHandler;
	private CheckBox alipayCheck;
	private CheckBox cashPayCheck;
	private View payButton;
	private ImageView payButtonIcon;
	private TextView payButtonText;
	private EditText amountEdit;
	private TextView totalPriceView;

	public static String getOrderId() {
		return orderId;
	}

	public static float getPayPrice(OrderPay pay) {
		return pay.payPrice;
	}

	public static float getPayExtra(OrderPay pay) {
		return pay.extraAmount;
	}

	public static int getCheckedCount(OrderPay pay) {
		return pay.checkedCount;
	}

	public static void setCheckedCount(OrderPay pay, int count) {
		pay.checkedCount = count;
	}

	public static CheckBox getAlipayCheck(OrderPay pay) {
		return pay.alipayCheck;
	}

	public static CheckBox getCashPayCheck(OrderPay pay) {
		return pay.cashPayCheck;
	}

	public static void startAlipay(OrderPay pay) {
		pay.startAlipay();
	}

	public static Context getPayContext(OrderPay pay) {
		return pay.context;
	}

	public static Resources getPayResources(OrderPay pay) {
		return pay.resources;
	}

	public static View getPayButton(OrderPay pay) {
		return pay.payButton;
	}

	public static ImageView getPayButtonIcon(OrderPay pay) {
		return pay.payButtonIcon;
	}

	public static TextView getPayButtonText(OrderPay pay) {
		return pay.payButtonText;
	}

	public static Handler getPayHandler(OrderPay pay) {
		return pay.payHandler;
	}

	public static int getInputAmount(OrderPay pay) {
		return pay.inputAmount;
	}

	public static void setInputAmount(OrderPay pay, int amount) {
		pay.inputAmount = amount;
	}

	public static void setExtraAmount(OrderPay pay, float amount) {
		pay.extraAmount = amount;
	}

	public static EditText getAmountEdit(OrderPay pay) {
		return pay.amountEdit;
	}

	public static TextView getTotalPriceView(OrderPay pay) {
		return pay.totalPriceView;
	}

	public static void refreshTotalPrice(OrderPay pay) {
		pay.refreshTotalPrice();
	}

	public static boolean isReloadPending(OrderPay pay) {
		return pay.reloadPending;
	}

	public static void setReloadPending(OrderPay pay, boolean pending) {
		pay.reloadPending = pending;
	}

	public static void reloadOrder(OrderPay pay) {
		pay.reloadOrder();
	}

	/** A paid order that has no comment yet offers the comment prompt on PayComplete. */
	public static boolean isShowCommentBox(OrderPay pay) {
		// Example: comment status 1 returns false, any other status true, and no detail yet also
		// true.
		return pay.orderDetail == null || pay.orderDetail.getOrderCommentStatus() != 1;
	}

	public static OrderDetail getOrderDetail(OrderPay pay) {
		return pay.orderDetail;
	}

	public static void setOrderDetail(OrderPay pay, OrderDetail detail) {
		pay.orderDetail = detail;
	}

	public static void setBusinList(OrderPay pay, ArrayList<BusinSoulist> list) {
		pay.businList = list == null ? new ArrayList<BusinSoulist>() : list;
	}

	public static void setOriginalStatus(OrderPay pay, int status) {
		pay.originalStatus = status;
	}

	public static int getOriginalStatus(OrderPay pay) {
		return pay.originalStatus;
	}

	public static void setTickets(OrderPay pay, ArrayList<TicketInfo> list) {
		pay.tickets = list == null ? new ArrayList<TicketInfo>() : list;
	}

	public static void setBusinName(OrderPay pay, String name) {
		pay.businName = name;
	}

	public static void showOrderDetail(OrderPay pay, OrderDetail detail) {
		pay.showOrderDetail(detail);
	}

	public static boolean isVipUser(OrderPay pay) {
		return pay.vipUser;
	}

	public static StringBuilder getServiceNames(OrderPay pay) {
		return pay.serviceNames;
	}

	/** Each bound service row adds its name; once all are in, they make the pay subject. */
	public static void onServiceBound(OrderPay pay) {
		// Example: with 3 services the third call finds 3 >= 3 and fixes the subject; later calls
		// leave it, since paySubject is no longer null. With businList null the subject is never
		// fixed here.
		pay.boundServices++;
		if (pay.paySubject == null && pay.businList != null && pay.boundServices >= pay.businList.size()) {
			pay.paySubject = pay.serviceNames.toString().trim();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once, so a change of membership while this screen is open does not reach the price.
		vipUser = prefs.getVipType() > 0;
		payHandler = new PayResultHandler2(this);
		// Overwrites the static id, so the last OrderPay created decides what getOrderId returns.
		orderId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID");
		// Nothing is drawn until showOrderDetail runs; true is passed as the listener's
		// show-dialog flag.
		loadOrder(true);
	}

	private void loadOrder(boolean showDialog) {
		GetOrderDetailRequest request = new GetOrderDetailRequest(orderId);
		getRequestManager().execute(request, new OrderDetailRequestListener2(this, context, showDialog));
	}

	private void reloadOrder() {
		loadOrder(true);
	}

	/**
	 * Builds the screen from the order detail: merchant, services, coupon, the extra amount, the
	 * two payment methods and the pay button.
	 */
	private void showOrderDetail(OrderDetail detail) {
		// The layout is set anew on each call, so a reload rebinds every view and listener below.
		setContentView(R.layout.activity_order_pay);
		setTitle(R.string.title_busin_order_pay);
		// Per-render state goes back to zero so a reload does not append names twice or keep the
		// previous extra amount.
		serviceNames.setLength(0);
		boundServices = 0;
		paySubject = null;
		checkedCount = 0;
		inputAmount = 0;
		extraAmount = 0f;

		((TextView) findViewById(R.id.busin_no_order_tv_businname)).setText(businName);
		// Reads tickets, which must be set before this call; with none the coupon row reads no
		// coupon.
		bindTicket();

		basePrice = computeBasePrice(detail);
		// The rounded base text is also handed to PriceTextWatcher.
		String baseText = String.valueOf(CarManagerUtils.roundTo(2, basePrice));
		((TextView) findViewById(R.id.pay_aggregate_amount)).setText(
				String.format(resources.getString(R.string.price_mark), baseText));
		// Must be bound before refreshTotalPrice runs at the end of this method.
		totalPriceView = (TextView) findViewById(R.id.order_actual_pay);

		View focusView = findViewById(R.id.layout_order_pay_custom_price);
		amountEdit = (EditText) findViewById(R.id.edtxt_reserve_custom_price);
		amountEdit.setOnTouchListener(new FocusBackgroundTouchListener(this, focusView));
		amountEdit.addTextChangedListener(new PriceTextWatcher(this, focusView, baseText));

		alipayCheck = (CheckBox) findViewById(R.id.checkbox_alipay);
		cashPayCheck = (CheckBox) findViewById(R.id.checkbox_cash);
		payButton = findViewById(R.id.layout_to_alipay);
		payButtonIcon = (ImageView) findViewById(R.id.iv_order_pay);
		payButtonText = (TextView) findViewById(R.id.tv_order_pay_confirm);
		alipayCheck.setOnCheckedChangeListener(new AlipayCheckListener(this));
		cashPayCheck.setOnCheckedChangeListener(new CrashPayCheckListener(this));
		payButton.setOnClickListener(new PayButtonClickListener(this));

		((LinearListView) findViewById(R.id.list_order_services)).setAdapter(new ServiceListAdapter(this, businList));
		// With extraAmount reset to 0 the first total equals basePrice.
		refreshTotalPrice();
	}

	/** The edit control: the order's services are changed on OrderEditActivity. */
	public void onClickEdit(View v) {
		Intent intent = new Intent(this, OrderEditActivity.class);
		// Needs orderDetail and its merchant info, so the edit control works only after the detail
		// has loaded.
		intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", orderDetail.getBusinInfo().getB_id());
		intent.putExtra("com.welnelio.carmanager.EXTRA.ORDER_ID", orderId);
		intent.putParcelableArrayListExtra("com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST", businList);
		startActivityForResult(intent, OrderEditActivity.REQUEST_CODE_UP_ORDER);
	}

	/** An edited order (result 200) is loaded again, so its total follows the edit. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, not the request code.
		if (resultCode == OrderEditActivity.DATA_CHANGED_OK) {
			reloadOrder();
		}
	}

	/** The order's first coupon, as the other order screens show it. */
	private void bindTicket() {
		ImageView ticketType = (ImageView) findViewById(R.id.iv_ticket_type);
		TextView ticketName = (TextView) findViewById(R.id.tv_ticket_select_name);
		TextView ticketPrice = (TextView) findViewById(R.id.ticket_price);
		if (tickets == null || tickets.isEmpty()) {
			ticketName.setText(R.string.no_coupon);
			ticketPrice.setVisibility(View.GONE);
			return;
		}
		TicketInfo ticket = tickets.get(0);
		ticketName.setText(ticket.getC_name());
		// Type 1 coupons show no amount; every other type shows its reduction.
		if (ticket.getC_type() == 1) {
			ticketType.setImageResource(R.drawable.tiyan_ticket);
			ticketPrice.setVisibility(View.GONE);
		} else {
			ticketType.setImageResource(R.drawable.daijin_ticket);
			ticketPrice.setVisibility(View.VISIBLE);
			ticketPrice.setText(String.format(resources.getString(R.string.reduce_price), ticket.getC_price()));
		}
	}

	/**
	 * The price as UnPaid shows it: the order total, or with a coupon the services less the
	 * coupon plus the order's other price.
	 */
	private float computeBasePrice(OrderDetail detail) {
		// Example without a coupon: an order total of 120 gives 120, a missing total gives 0.
		if (tickets == null || tickets.isEmpty()) {
			Float total = detail.getOrdertotalprice();
			return total == null ? 0f : total;
		}
		// With a coupon the calculator's price string for the services less the first coupon is
		// parsed, then the order's other price is added, for example 80 + 15 = 95.
		float price = Float.parseFloat(PriceCalculator.getTotalPrice2(vipUser, businList, tickets.get(0), 0f));
		Float other = detail.getOrderotherprice();
		return price + (other == null ? 0f : other);
	}

	private void refreshTotalPrice() {
		// Example: base 95 and extra 5.5 give 100.5, shown and paid after roundTo(2, ...).
		payPrice = basePrice + extraAmount;
		totalPriceView.setText(String.format(resources.getString(R.string.price_mark),
				String.valueOf(CarManagerUtils.roundTo(2, payPrice))));
	}

	/** Builds the Alipay order string for this order and pays on a worker thread. */
	private void startAlipay() {
		// Subject order: the fixed paySubject, else the names gathered so far, else the merchant
		// name.
		String subject = TextUtils.isEmpty(paySubject) ? serviceNames.toString().trim() : paySubject;
		if (TextUtils.isEmpty(subject)) {
			subject = businName;
		}
		// Same key="value" format joined by &; total_fee is the rounded payPrice, the same figure
		// shown as the total.
		String payInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + subject + "\"&body=\"" + businName
				+ "\"&total_fee=\"" + String.valueOf(CarManagerUtils.roundTo(2, payPrice)) + "\"&notify_url=\""
				+ UrlConfig.getAlipayCallBackUrl() + "\"";
		new AlipayThread(this, payInfo).start();
	}

	/**
	 * Paid: the order becomes paid by Alipay on the server, then PayComplete. Otherwise a toast, and
	 * the order's state is set back to what it was before paying and the order is loaded again.
	 */
	public void handlePayResult(PayResult result) {
		// Success reports state 3 with the paid price and the extra amount; the return skips the
		// state restore below.
		if (ALIPAY_SUCCESS.equals(result.getResultStatus())) {
			ToastUtils.showToast(context, R.string.order_pay_success);
			getRequestManager().execute(new SetOrderStateRequest(orderId, STATE_PAID_ALIPAY, payPrice, extraAmount),
					new SetOrderStateRequestListener(this, context, true));
			return;
		}
		if (ALIPAY_NETWORK_ERROR.equals(result.getResultStatus())) {
			ToastUtils.showToast(context, R.string.order_pay_network_error);
		} else {
			ToastUtils.showToast(context, R.string.order_pay_failed);
		}
		// Set before the request so that, through isReloadPending, its listener can see the order
		// is to be loaded again.
		reloadPending = true;
		// Sends back originalStatus with the same price and extra amount as the success path.
		getRequestManager().execute(new SetOrderStateRequest(orderId, originalStatus, payPrice, extraAmount),
				new SetOrderStateRequestListener(this, context, true));
	}
}
