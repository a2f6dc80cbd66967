/*
 * Runs the checkout of one product passed in the starting intent. onCreate reads the product and
 * merchant, binds the views, shows quantity and total, and requests the usable coupons. The state
 * is private, and the static accessors let the separate listener and handler classes read and
 * change the quantity, coupon list, order id and views. A picked coupon comes back through
 * onActivityResult and the total is redrawn; once an order id is set, submitPayment hands an
 * Alipay order string to a worker thread, and handlePayResult turns the returned status into a
 * toast and, on success, a server notification.
 */
package com.welnelio.carmanager.mall;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnelio.carmanager.AlipayPayThread;
import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.CouponRequestListener;
import com.welnelio.carmanager.OrderStateRequestListener2;
import com.welnelio.carmanager.OrderSubmitClickListener;
import com.welnelio.carmanager.PayResult;
import com.welnelio.carmanager.PayResultHandler;
import com.welnelio.carmanager.QuantityDecreaseListener;
import com.welnelio.carmanager.QuantityIncreaseListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.UrlConfig;
import com.welnelio.carmanager.http.model.ProductBusinInfo;
import com.welnelio.carmanager.http.model.ProductDetailInfo;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRequestAllUsable;
import com.welnelio.carmanager.http.reqresp.NotifyOrderRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout of a mall product: quantity 1..5, a coupon, submit the order, pay it through Alipay,
 * tell the server it is paid and open the order screen.
 */
public class OrderConfirmActivity extends BaseActivity {

	/** Request code of the coupon picker. */
	public static final int REQUEST_CODE_TICKET = 100;
	/** The state a product order takes once paid. */
	public static final String STATE_PAID = "101";
	/**
	 * Compared with PayResult.getResultStatus() in handlePayResult; any other status counts as a
	 * plain failure.
	 */
	private static final String ALIPAY_SUCCESS = "9000";
	private static final String ALIPAY_NETWORK_ERROR = "6002";

	/**
	 * Comes from the "product" extra and is dereferenced without a check in onCreate, so the
	 * screen needs that extra.
	 */
	private ProductDetailInfo productDetail;
	/**
	 * Merchant id sent with the coupon request; stays null when neither the extra nor the product
	 * supplies one.
	 */
	private String businId;
	/**
	 * Null until setOrderId is called; submitPayment puts it in out_trade_no and handlePayResult
	 * in the notification, so it must be set before either runs.
	 */
	private String orderId;
	/**
	 * Starts at 1; setPurchaseNumber stores the value as given.
	 */
	private int purchaseNumber = 1;
	/**
	 * Null means no coupon, and getPayAmount then subtracts nothing.
	 */
	private TicketInfo selectedTicket;
	/**
	 * setUsableTickets turns null into an empty list, so readers can iterate this without a null
	 * check.
	 */
	private ArrayList<TicketInfo> usableTickets = new ArrayList<TicketInfo>();
	/**
	 * Created first in onCreate, before any request starts, so getHandler already returns it when
	 * results come back.
	 */
	private Handler handler;

	private TextView productNameText;
	private TextView purchaseNumberText;
	private TextView businessOrderNumberText;
	private TextView cashBookNumberText;
	private TextView actuallyText;
	private TextView ticketTextView;
	private View ticketView;

	public static AppPreferences getOrderService(OrderConfirmActivity a) {
		return a.prefs;
	}

	public static TextView getProductNameText(OrderConfirmActivity a) {
		return a.productNameText;
	}

	public static int getProductId(OrderConfirmActivity a) {
		return a.productDetail.getPd_id();
	}

	/** (price + labour fee) x quantity, less the chosen coupon, never below 0; two decimals. */
	public static float getPayAmount(OrderConfirmActivity a) {
		// Example: price 30, labour fee 10 and quantity 2 give 80; a coupon of 20 makes 60, while
		// one of 100 makes -20, which the clamp below turns into 0.
		float amount = (a.productDetail.getPd_price() + a.productDetail.getPd_labor_fee()) * a.purchaseNumber;
		if (a.selectedTicket != null) {
			amount -= a.selectedTicket.getC_price();
		}
		if (amount < 0) {
			amount = 0f;
		}
		return (float) CarManagerUtils.roundTo(2, amount);
	}

	public static ProductDetailInfo getProductDetail(OrderConfirmActivity a) {
		return a.productDetail;
	}

	public static TextView getPurchaseNumberText(OrderConfirmActivity a) {
		return a.purchaseNumberText;
	}

	public static TicketInfo getSelectedTicket(OrderConfirmActivity a) {
		return a.selectedTicket;
	}

	public static void setOrderId(OrderConfirmActivity a, String orderId) {
		a.orderId = orderId;
	}

	public static String getOrderId(OrderConfirmActivity a) {
		return a.orderId;
	}

	public static Context getContext(OrderConfirmActivity a) {
		return a.context;
	}

	public static List<TicketInfo> getUsableTickets(OrderConfirmActivity a) {
		return a.usableTickets;
	}

	public static void setUsableTickets(OrderConfirmActivity a, ArrayList<TicketInfo> tickets) {
		a.usableTickets = tickets == null ? new ArrayList<TicketInfo>() : tickets;
	}

	public static TextView getTicketTextView(OrderConfirmActivity a) {
		return a.ticketTextView;
	}

	public static View getTicketView(OrderConfirmActivity a) {
		return a.ticketView;
	}

	public static Resources getAppResources(OrderConfirmActivity a) {
		return a.resources;
	}

	public static Handler getHandler(OrderConfirmActivity a) {
		return a.handler;
	}

	public static int getPurchaseNumber(OrderConfirmActivity a) {
		return a.purchaseNumber;
	}

	public static void setPurchaseNumber(OrderConfirmActivity a, int number) {
		a.purchaseNumber = number;
	}

	public static TextView getBusinessOrderNumberText(OrderConfirmActivity a) {
		return a.businessOrderNumberText;
	}

	public static TextView getCashBookNumberText(OrderConfirmActivity a) {
		return a.cashBookNumberText;
	}

	public static TextView getActuallyText(OrderConfirmActivity a) {
		return a.actuallyText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new PayResultHandler(this);
		Intent intent = getIntent();
		productDetail = (ProductDetailInfo) intent.getSerializableExtra("product");
		// The merchant picked on the product screen replaces the product's own merchant.
		ProductBusinInfo bizInfo = (ProductBusinInfo) intent.getSerializableExtra("bizInfo");
		// Precedence for businId: the BUSIN_ID extra is read first, then replaced by the product's
		// merchant id, which after the step above is the picked merchant when one was passed.
		if (bizInfo != null) {
			productDetail.setBusin(bizInfo);
		}
		businId = intent.getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
		if (productDetail.getBusin() != null) {
			businId = productDetail.getBusin().getbId();
		}
		// The layout must be set before bindViews, whose findViewById calls need it.
		setContentView(R.layout.activity_order_confirm);
		setTitle(R.string.title_activity_order_confirm);
		bindViews();
		// Started after bindViews, so getTicketTextView and getTicketView already return bound
		// views when the coupon answer is handled.
		loadTickets();
	}

	private void bindViews() {
		productNameText = (TextView) findViewById(R.id.business_order_text);
		productNameText.setText(productDetail.getPd_name());
		ImageLoader.getInstance().displayImage(productDetail.getPd_thumbnail_url(),
				(ImageView) findViewById(R.id.business_order_image));
		((TextView) findViewById(R.id.business_order_price)).setText(
				String.format(resources.getString(R.string.price_mark), productDetail.getPd_price()));
		((TextView) findViewById(R.id.cash_book_text)).setText(
				String.format(resources.getString(R.string.price_mark), productDetail.getPd_labor_fee()));
		ProductBusinInfo busin = productDetail.getBusin();
		// Without a merchant the name and address rows keep what the layout holds.
		if (busin != null) {
			((TextView) findViewById(R.id.order_business_name)).setText(busin.getName());
			((TextView) findViewById(R.id.order_business_address)).setText(busin.getAddress());
		}

		purchaseNumberText = (TextView) findViewById(R.id.purchase_number);
		businessOrderNumberText = (TextView) findViewById(R.id.business_order_number);
		cashBookNumberText = (TextView) findViewById(R.id.cadsh_book_number);
		actuallyText = (TextView) findViewById(R.id.actually_text);
		ticketTextView = (TextView) findViewById(R.id.tv_ticket_select_name);
		ticketView = findViewById(R.id.ticketSelect);
		// Needs all four text views bound just above; it draws the first total with quantity 1 and
		// no coupon.
		showQuantityAndAmount();

		findViewById(R.id.image_add).setOnClickListener(new QuantityIncreaseListener(this));
		findViewById(R.id.reduce).setOnClickListener(new QuantityDecreaseListener(this));
		findViewById(R.id.tijiao).setOnClickListener(new OrderSubmitClickListener(this));
	}

	private void showQuantityAndAmount() {
		String quantity = String.valueOf(purchaseNumber);
		purchaseNumberText.setText(quantity);
		// Example: quantity 3 shows "3" in the counter and "×3" beside both the price and the
		// labour fee.
		businessOrderNumberText.setText("×" + quantity);
		cashBookNumberText.setText("×" + quantity);
		actuallyText.setText(String.format(resources.getString(R.string.price_mark), getPayAmount(this)));
	}

	private void loadTickets() {
		GetMyTicketRequestAllUsable request = new GetMyTicketRequestAllUsable(businId, 0);
		getRequestManager().execute(request, new CouponRequestListener(this, this, false));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or another request code leaves the chosen coupon and the total as
		// they were.
		if (requestCode == REQUEST_CODE_TICKET && resultCode == RESULT_OK && data != null) {
			selectedTicket = data.getParcelableExtra("com.welnelio.carmanager.EXTRA_TICKETS");
			// A result without a coupon clears the choice and puts back the default label.
			if (selectedTicket == null) {
				ticketTextView.setText(R.string.choice_coupons);
			} else {
				ticketTextView.setText(selectedTicket.getC_name() + " "
						+ String.format(resources.getString(R.string.reduce_price), selectedTicket.getC_price()));
			}
			// Redrawn because the coupon changes getPayAmount.
			showQuantityAndAmount();
		}
	}

	/** The order is on the server: pay it through Alipay on a worker thread. */
	public void submitPayment() {
		// Key="value" pairs joined by &: out_trade_no is the order id, subject the product name,
		// body the name with ×quantity, and total_fee the same getPayAmount figure the screen
		// shows.
		String payInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + productDetail.getPd_name()
				+ "\"&body=\"" + productDetail.getPd_name() + " ×" + purchaseNumber + "\"&total_fee=\""
				+ getPayAmount(this) + "\"&notify_url=\"" + UrlConfig.getAlipayCallBackUrl() + "\"";
		// The Alipay call is made on a new thread instead of the UI thread.
		new AlipayPayThread(this, payInfo).start();
	}

	/** Paid: tell the server, then the order screen. Otherwise a toast; the order stays unpaid. */
	public void handlePayResult(PayResult result) {
		// On success the server is told the order is in state STATE_PAID, and
		// OrderStateRequestListener2 handles the answer.
		if (ALIPAY_SUCCESS.equals(result.getResultStatus())) {
			ToastUtils.showToast(context, R.string.order_pay_success);
			getRequestManager().execute(new NotifyOrderRequest(orderId, STATE_PAID),
					new OrderStateRequestListener2(this, this, true));
		} else if (ALIPAY_NETWORK_ERROR.equals(result.getResultStatus())) {
			ToastUtils.showToast(context, R.string.order_pay_network_error);
		} else {
			ToastUtils.showToast(context, R.string.order_pay_failed);
		}
	}
}
