/*
 * Membership purchase screen run as a chain of server requests. The product request fills up to
 * three rows. Picking a row lists its packages and enables the buy button. Confirming in the pay
 * panel submits an order, and the returned order id goes to PayTask on a worker thread. A success
 * status then triggers a notify request, and its success opens the success screen. selectedProduct
 * and orderId carry state between the steps, and every listener and the handler call back into the
 * activity. Each failure along the chain shows a toast and leaves the screen open.
 */
package com.welnelio.carmanager.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.welnelio.carmanager.BaseResponse2;
import com.welnelio.carmanager.PayResult;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.VipProdInfo;
import com.welnelio.carmanager.http.model.VipProdList;
import com.welnelio.carmanager.http.reqresp.ClientVipOrderNotifyRequest;
import com.welnelio.carmanager.http.reqresp.ClientVipOrderNotifyResponse;
import com.welnelio.carmanager.http.reqresp.GetVipProdRequest;
import com.welnelio.carmanager.http.reqresp.GetVipProdResponse;
import com.welnelio.carmanager.http.reqresp.UpVipOrderRequest;
import com.welnelio.carmanager.http.reqresp.UpOrderResponse;

import java.util.List;

/**
 * 开通/续费会员：从服务器取会员套餐（12、6、1 个月），下单，用支付宝支付，
 * 支付成功后通知服务器，进入购买成功页。会员状态只由服务器决定。
 */
public class MembershipPurchaseActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * The what code of the message the pay thread sends; handleMessage ignores any other code.
	 */
	static final int MSG_PAY_RESULT = 1;
	/** 支付宝"支付成功"的结果码 */
	static final String PAY_STATUS_SUCCESS = "9000";
	static final String TRADE_SUCCESS = "TRADE_SUCCESS";

	/**
	 * MONTHS, ROW_IDS, NAME_IDS and PRICE_IDS are parallel arrays: index 0 is the 12-month row, 1
	 * the 6-month row and 2 the 1-month row.
	 */
	private static final int[] MONTHS = { 12, 6, 1 };
	private static final int[] ROW_IDS = { R.id.layout_twelve_month, R.id.layout_six_month,
			R.id.layout_one_month };
	private static final int[] NAME_IDS = { R.id.tv_twelve_month, R.id.tv_six_month,
			R.id.tv_one_month };
	private static final int[] PRICE_IDS = { R.id.tv_twelfth_month_price, R.id.tv_six_month_price,
			R.id.tv_one_month_price };

	/**
	 * Follows the same index order as MONTHS; a null entry means that row has no product and stays
	 * hidden.
	 */
	private final VipProdInfo[] rowProducts = new VipProdInfo[MONTHS.length];
	private View[] rows;
	private LinearLayout packageLayout;
	private View payLayout;
	private View purchaseButton;
	/**
	 * Set only by selectRow and read by submitOrder and startPay; it stays null until some row has
	 * a product.
	 */
	VipProdInfo selectedProduct;
	/**
	 * Kept from the order response so that the notify request after payment names the same order.
	 */
	String orderId;

	/**
	 * Built during activity construction on the UI thread, so messages from the pay thread are
	 * handled there.
	 */
	private final Handler payHandler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_membership_purchase);
		boolean isRenewal = getIntent().getBooleanExtra("isRenewalMembership", false);
		setTitle(isRenewal ? "续费会员" : "开通会员");

		rows = new View[ROW_IDS.length];
		for (int i = 0; i < ROW_IDS.length; i++) {
			rows[i] = findViewById(ROW_IDS[i]);
			rows[i].setOnClickListener(this);
			// Rows start hidden; showProducts shows only the rows that receive a matching product.
			rows[i].setVisibility(View.GONE);
		}
		packageLayout = (LinearLayout) findViewById(R.id.membership_linearlayout);
		payLayout = findViewById(R.id.layout_to_alipay);
		payLayout.setVisibility(View.GONE);
		purchaseButton = findViewById(R.id.button_member_purchase);
		purchaseButton.setOnClickListener(this);
		// Stays disabled until selectRow runs, so the pay panel cannot open without a product.
		purchaseButton.setEnabled(false);
		findViewById(R.id.open).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);

		// On success, VipProductListener passes the product list to showProducts.
		getRequestManager().execute(new GetVipProdRequest(prefs.getUserNo()),
				new VipProductListener(this, context));
	}

	/** 把套餐按月数放到三行里，默认选中第一个 */
	void showProducts(List<VipProdInfo> products) {
		// Resets first, so a repeated response leaves no rows from the previous one.
		for (int i = 0; i < MONTHS.length; i++) {
			rowProducts[i] = null;
			rows[i].setVisibility(View.GONE);
		}
		if (products != null) {
			for (VipProdInfo product : products) {
				for (int i = 0; i < MONTHS.length; i++) {
					// A product matches a row by its month count, the first product for each count
					// wins, and counts outside 12, 6 and 1 are ignored. For example, products of
					// 6, 1, 6 and 3 months fill the 6- and 1-month rows with the first two and
					// leave the 12-month row hidden.
					if (product.getVip_time() == MONTHS[i] && rowProducts[i] == null) {
						rowProducts[i] = product;
						rows[i].setVisibility(View.VISIBLE);
						((TextView) findViewById(NAME_IDS[i])).setText(product.getVip_name());
						((TextView) findViewById(PRICE_IDS[i])).setText("￥" + product.getVip_price());
					}
				}
			}
		}
		// Selects the first filled row in 12, 6, 1 order; in the example above, that is the
		// 6-month row.
		for (int i = 0; i < MONTHS.length; i++) {
			if (rowProducts[i] != null) {
				selectRow(i);
				return;
			}
		}
		// Reached only when no row got a product, so the buy button stays disabled.
		ToastUtils.showToast(context, R.string.string_purchase_failure);
	}

	private void selectRow(int index) {
		selectedProduct = rowProducts[index];
		for (int i = 0; i < rows.length; i++) {
			rows[i].setSelected(i == index);
		}
		// The package list is rebuilt from scratch on each selection.
		packageLayout.removeAllViews();
		List<VipProdList> packages = selectedProduct.getTclist();
		if (packages != null) {
			for (VipProdList item : packages) {
				// Each package becomes one row showing its name, two spaces and its detail, with a
				// null detail shown as empty.
				View row = getLayoutInflater().inflate(R.layout.list_item_membership_purchase,
						packageLayout, false);
				((TextView) row.findViewById(R.id.tv_PricePacketDetail)).setText(item.getTc_name()
						+ "  " + (item.getTc_detail() == null ? "" : item.getTc_detail()));
				packageLayout.addView(row);
			}
		}
		purchaseButton.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		// Row clicks are checked first and return early. The remaining ids open, close or confirm
		// the pay panel.
		int id = v.getId();
		for (int i = 0; i < ROW_IDS.length; i++) {
			if (id == ROW_IDS[i]) {
				selectRow(i);
				return;
			}
		}
		// The panel opens only after a product has been selected.
		if (id == R.id.button_member_purchase) {
			if (selectedProduct != null) {
				payLayout.setVisibility(View.VISIBLE);
			}
		} else if (id == R.id.tv_cancel) {
			payLayout.setVisibility(View.GONE);
		} else if (id == R.id.open) {
			// The panel is hidden before the order request is sent.
			payLayout.setVisibility(View.GONE);
			submitOrder();
		}
	}

	/** 提交会员订单 */
	private void submitOrder() {
		// Package ids are joined with commas and no trailing comma: ids 3, 5 and 8 give "3,5,8",
		// and no packages give an empty string.
		StringBuilder tcIds = new StringBuilder();
		List<VipProdList> packages = selectedProduct.getTclist();
		if (packages != null) {
			for (VipProdList item : packages) {
				if (tcIds.length() > 0) {
					tcIds.append(',');
				}
				tcIds.append(item.getTc_id());
			}
		}
		// The price and product id come from selectedProduct, so the order matches the row shown
		// as selected.
		UpVipOrderRequest request = new UpVipOrderRequest(prefs.getUserNo(), prefs.getUserNo(),
				selectedProduct.getVip_price(), selectedProduct.getVip_id(), tcIds.toString());
		getRequestManager().execute(request, new VipOrderListener(this, context));
	}

	/** 订单已建立：在后台线程里调用支付宝 */
	void startPay(String newOrderId) {
		// Stored before the pay thread starts, because handlePayResult reads it later for the
		// notify request.
		orderId = newOrderId;
		final String payInfo = "out_trade_no=\"" + orderId + "\"&subject=\""
				+ selectedProduct.getVip_name() + "\"&total_fee=\"" + selectedProduct.getVip_price()
				+ "\"";
		// The pay call runs on a new thread, and its result string comes back through payHandler
		// to the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// PayResult parses this result string in handlePayResult.
				String result = new PayTask(MembershipPurchaseActivity.this).pay(payInfo);
				payHandler.obtainMessage(MSG_PAY_RESULT, result).sendToTarget();
			}
		}).start();
	}

	/** 支付结果：成功则通知服务器，否则提示购买失败 */
	void handlePayResult(String result) {
		PayResult payResult = new PayResult(result);
		// Only PAY_STATUS_SUCCESS leads to the notify request; any other status shows the purchase
		// failure toast.
		if (PAY_STATUS_SUCCESS.equals(payResult.getResultStatus())) {
			getRequestManager().execute(
					new ClientVipOrderNotifyRequest(prefs.getUserNo(), TRADE_SUCCESS, orderId),
					new VipNotifyListener(this, context));
		} else {
			ToastUtils.showToast(context, R.string.string_purchase_failure);
		}
	}

	void showSuccess() {
		startActivity(new Intent(this, VipPurchaseSuccessActivity.class));
		// Finishing here keeps back from the success screen from returning to this one.
		finish();
	}

	/**
	 * Hands the pay result string to handlePayResult on the thread the handler was created on.
	 */
	static class PayResultHandler extends Handler {
		private final MembershipPurchaseActivity activity;

		PayResultHandler(MembershipPurchaseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_PAY_RESULT) {
				activity.handlePayResult((String) msg.obj);
			}
		}
	}

	/**
	 * Each listener calls super first and then casts the response to its expected type. A null or
	 * unsuccessful response counts as failure, just like a request error.
	 */
	static class VipProductListener extends DialogRequestListener {
		private final MembershipPurchaseActivity activity;

		VipProductListener(MembershipPurchaseActivity activity, Context context) {
			super(context, true);
			this.activity = activity;
		}

		@Override
		public void onRequestSuccess(BaseResponse2 response) {
			super.onRequestSuccess(response);
			GetVipProdResponse result = (GetVipProdResponse) response;
			// On failure no row is filled, so the buy button stays disabled.
			if (result != null && result.isSuccess()) {
				activity.showProducts(result.getInfo());
			} else {
				ToastUtils.showToast(activity.context, R.string.to_get_data_failure);
			}
		}

		@Override
		public void onRequestFailure(RequestError error) {
			super.onRequestFailure(error);
			ToastUtils.showToast(activity.context, R.string.request_error);
		}
	}

	static class VipOrderListener extends DialogRequestListener {
		private final MembershipPurchaseActivity activity;

		VipOrderListener(MembershipPurchaseActivity activity, Context context) {
			super(context, true);
			this.activity = activity;
		}

		@Override
		public void onRequestSuccess(BaseResponse2 response) {
			super.onRequestSuccess(response);
			UpOrderResponse result = (UpOrderResponse) response;
			// Payment needs an order id, so a successful response without one is treated as a
			// failure.
			if (result != null && result.isSuccess() && result.getOrderId() != null) {
				activity.startPay(result.getOrderId());
			} else {
				ToastUtils.showToast(activity.context, R.string.string_purchase_failure);
			}
		}

		@Override
		public void onRequestFailure(RequestError error) {
			super.onRequestFailure(error);
			ToastUtils.showToast(activity.context, R.string.string_purchase_failure);
		}
	}

	static class VipNotifyListener extends DialogRequestListener {
		private final MembershipPurchaseActivity activity;

		VipNotifyListener(MembershipPurchaseActivity activity, Context context) {
			super(context, true);
			this.activity = activity;
		}

		@Override
		public void onRequestSuccess(BaseResponse2 response) {
			super.onRequestSuccess(response);
			ClientVipOrderNotifyResponse result = (ClientVipOrderNotifyResponse) response;
			if (result != null && result.isSuccess()) {
				activity.showSuccess();
			} else {
				ToastUtils.showToast(activity.context, R.string.string_purchase_failure);
			}
		}

		@Override
		public void onRequestFailure(RequestError error) {
			super.onRequestFailure(error);
			ToastUtils.showToast(activity.context, R.string.string_purchase_failure);
		}
	}
}
