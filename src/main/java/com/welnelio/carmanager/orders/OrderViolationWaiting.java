/*
 * Shows one violation order, fetched by the id passed in the intent. onCreate builds a
 * pull-to-refresh list with a header, wires the cancel and pay buttons and sends the first detail
 * request; a pull-down sends the same request again. The static accessors take an instance as
 * argument, so other classes, such as the listeners handed this activity, can read and write its
 * private state. showWaitingPage draws the list from the violationItems field rather than from its
 * argument, so the items must be set before it is called.
 */
package com.welnelio.carmanager.orders;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ViolationAdapter;
import com.welnelio.carmanager.ViolationCancelClickListener;
import com.welnelio.carmanager.ViolationOrderDetailListener;
import com.welnelio.carmanager.ViolationPayClickListener;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.GetIllOrderDetialInfo;
import com.welnelio.carmanager.http.model.ViolationItem;
import com.welnelio.carmanager.http.reqresp.GetIlleOrderDetailRequest;
import com.welnelio.carmanager.widget.XListView;

import java.util.List;

/**
 * One violation order: the car, the order state and its violations, with cancel and pay while it
 * is unpaid. Pull down to reload.
 */
public class OrderViolationWaiting extends BaseActivity implements XListViewListener {

	/**
	 * Callers put the order id under this key; without it orderId is null and is still sent in the
	 * request.
	 */
	public static final String EXTRA_ORDER_ID = "com.welnelio.carmanager.EXTRA.ORDER_ID";

	private String orderId;
	private XListView listView;
	private View headerView;
	private View handLayout;
	/**
	 * The activity's own methods never read or write these values; they are reached only through
	 * the static accessors below.
	 */
	private int pageCount;
	private float rate;
	private float totalAmount;
	private String violationId;
	private GetIllOrderDetialInfo orderDetail;
	private List<ViolationItem> violationItems;
	/**
	 * Read and written only through isRefreshing and setRefreshing.
	 */
	private boolean refreshing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_violation_order_waiting);
		setTitle(R.string.title_violation_order);
		orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
		listView = (XListView) findViewById(R.id.xlist_view);
		// Inflated with no parent, so the header's root layout attributes are not applied.
		headerView = getLayoutInflater().inflate(R.layout.include_violation_waiting_violationrecorder, null);
		// The header is added before any adapter is set because older ListView versions reject
		// headers added after setAdapter.
		listView.addHeaderView(headerView, null, false);
		// The list starts with no items; showWaitingPage replaces this adapter once the detail
		// arrives.
		listView.setAdapter(new ViolationAdapter(this, null));
		listView.setPullRefreshEnable(true);
		// Loading more is off, which is why onLoadMore is empty.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this);
		handLayout = findViewById(R.id.order_violation_waiting_hand);
		// The bar stays hidden until setHandState is given state 0.
		handLayout.setVisibility(View.GONE);
		findViewById(R.id.order_cancel).setOnClickListener(new ViolationCancelClickListener(this));
		findViewById(R.id.order_pay).setOnClickListener(new ViolationPayClickListener(this));
		// Only the first load asks the listener to show a dialog.
		requestDetail(true);
	}

	private void requestDetail(boolean showDialog) {
		// The request pairs the order id with the user number from prefs.
		GetIlleOrderDetailRequest request = new GetIlleOrderDetailRequest(orderId, prefs.getUserNo());
		getRequestManager().execute(request, new ViolationOrderDetailListener(this, context, showDialog));
	}

	/** Shows the order: car, engine and frame numbers, state, and its violations. */
	public void showWaitingPage(GetIllOrderDetialInfo detail) {
		// Null parts become empty so the plate never reads "null"; a null province with carNo
		// "A12345" shows "A12345".
		String province = detail.getCarNoProvince() == null ? "" : detail.getCarNoProvince();
		String carNo = detail.getCarNo() == null ? "" : detail.getCarNo();
		((TextView) headerView.findViewById(R.id.carnumber)).setText(province + carNo);
		((TextView) headerView.findViewById(R.id.engine_number)).setText(detail.getCarEngine());
		((TextView) headerView.findViewById(R.id.frame_number)).setText(detail.getCarFrameno());
		((TextView) headerView.findViewById(R.id.orderwaiting_text)).setText(detail.getOrderStateString());
		// A new adapter is built on every call from the current violationItems.
		listView.setAdapter(new ViolationAdapter(this, violationItems));
	}

	@Override
	public void onRefresh() {
		// A pull-down reload repeats the request with the dialog flag off.
		requestDetail(false);
	}

	/**
	 * Never triggered while pull load is disabled in onCreate.
	 */
	@Override
	public void onLoadMore() {
	}

	public static Context getContext(OrderViolationWaiting a) {
		return a.context;
	}

	public static Resources getAppResources(OrderViolationWaiting a) {
		return a.resources;
	}

	public static String getOrderId(OrderViolationWaiting a) {
		return a.orderId;
	}

	public static int getPageCount(OrderViolationWaiting a) {
		return a.pageCount;
	}

	public static void setPageCount(OrderViolationWaiting a, int count) {
		a.pageCount = count;
	}

	public static float getRate(OrderViolationWaiting a) {
		return a.rate;
	}

	public static void setRate(OrderViolationWaiting a, float rate) {
		a.rate = rate;
	}

	public static float getTotalAmount(OrderViolationWaiting a) {
		return a.totalAmount;
	}

	public static void setTotalAmount(OrderViolationWaiting a, float amount) {
		a.totalAmount = amount;
	}

	public static String getViolationId(OrderViolationWaiting a) {
		return a.violationId;
	}

	public static void setViolationId(OrderViolationWaiting a, String id) {
		a.violationId = id;
	}

	public static GetIllOrderDetialInfo getOrderDetail(OrderViolationWaiting a) {
		return a.orderDetail;
	}

	public static void setOrderDetail(OrderViolationWaiting a, GetIllOrderDetialInfo detail) {
		a.orderDetail = detail;
	}

	public static void setViolationItems(OrderViolationWaiting a, List<ViolationItem> items) {
		a.violationItems = items;
	}

	/** The cancel and pay bar shows only while the order is unpaid (state 0). */
	public static void setHandState(OrderViolationWaiting a, int orderState) {
		// Any value other than 0, including negatives, hides the bar.
		a.handLayout.setVisibility(orderState == 0 ? View.VISIBLE : View.GONE);
	}

	public static boolean isRefreshing(OrderViolationWaiting a) {
		return a.refreshing;
	}

	public static void setRefreshing(OrderViolationWaiting a, boolean refreshing) {
		a.refreshing = refreshing;
	}

	public static XListView getListView(OrderViolationWaiting a) {
		return a.listView;
	}
}
