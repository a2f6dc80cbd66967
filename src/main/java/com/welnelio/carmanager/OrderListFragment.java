/*
 * Shows one page of the user's orders in a pull-to-refresh list. The list is first filled from a
 * cached home-page response filtered by orderState, then refreshed from the server: onRefresh and
 * onLoadMore set pageIndex and call requestOrders. Its result comes back through
 * OrderQueryListener into onOrdersLoaded, which merges the page into the orders list and calls
 * refreshAdapter. onAttach must run before onCreateView because binding reads the cache helper and
 * the activity.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.UserOrder;
import com.welnelio.carmanager.http.reqresp.GetUserAllOrder;
import com.welnelio.carmanager.http.reqresp.GetUserOrderRequest;
import com.welnelio.carmanager.http.reqresp.GetUserProductState;
import com.welnelio.carmanager.http.reqresp.HomePageResponse;
import com.welnelio.carmanager.orders.OrderListActivity;
import com.welnelio.carmanager.widget.XListView;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class OrderListFragment extends AbstractLoggingFragment
		implements XListViewListener {

	public static final String EXTRA_ORDER_TYPE = "com.welnelio.carmanager.EXTRA_ORDER_TYPE";
	
	public static final String EXTRA_ORDER_STATE = "com.welnelio.carmanager.EXTRA_ORDER_STATE";
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Row icon options: a fixed drawable for empty or failed URIs, disk caching, RGB_565 bitmaps,
	 * and corners rounded with radius 300.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
														.showImageForEmptyUri(R.drawable.wrashing)
														.showImageOnFail(R.drawable.wrashing)
														.resetViewBeforeLoading(true)
														.cacheOnDisk(true)
														.imageScaleType(ImageScaleType.EXACTLY)
														.bitmapConfig(Bitmap.Config.RGB_565)
														.considerExifParams(true)
														.displayer(new RoundedBitmapDisplayer(300))
														.build();
	
	private int orderState;
	int orderType;
	private int pageIndex;
	private boolean loggedIn;
	/**
	 * Set once a first refresh has been started or requested. Nothing in this class clears it, so
	 * startRefreshOnce acts at most once per instance.
	 */
	private boolean refreshing;
	private View emptyView;

	/**
	 * The same list instance is given to UserOrderAdapter, so rows removed there also leave this
	 * list until setOrders replaces it.
	 */
	private ArrayList<UserOrder> orders;
	private CacheHelper2 cacheStore;
	
	UserOrderAdapter orderAdapter;
	
	
	
	
	OrderListActivity activity;
	Intent launchIntent;
	
	public static final String WEBVIEWURL ="http://service.orders.example/qcgh/getGuohuView?id=";
	private boolean useAltAdapter = true;
	/**
	 * Must be set before bindViews, because UserOrderAdapter's constructor passes it to its base
	 * class.
	 */
	int screenWidth;
	public String orderUrl;
	public Intent intent;

	public XListView listView;

	private void bindViews(View view) {
		listView = (XListView) view.findViewById(android.R.id.list);
		emptyView = view.findViewById(R.id.empty);
		TextView txtEmpty = (TextView) view.findViewById(R.id.txt_empty);
			// The login state is captured once here; requestOrders and refreshAdapter use this
			// stored value.
			loggedIn = dataHelper.isLoggedOn();
			txtEmpty.setText(loggedIn ? R.string.empty_order_all
					: R.string.unlogged_order_all);

		listView.setHeaderHintNormal(getResources().getString(R.string.xlistview_header_hint_normal));
		listView.setHeaderHintReady(getResources().getString(R.string.xlistview_header_hint_ready));
		listView.setFooterHintNormal(getResources().getString(R.string.xlistview_footer_hint_normal));
		listView.setFooterHintReady(getResources().getString(R.string.xlistview_footer_hint_ready));
		
		listView.setXListViewListener(this);

		orders = new ArrayList<UserOrder>();
		orderAdapter = new UserOrderAdapter(this, context, orders);
		listView.setAdapter(orderAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
			
		// The cache is keyed by user number; a null or empty entry skips the cached fill.
		String s = this.cacheStore.get(dataHelper.getUserNo());
		if (s != null) {
			JsonParser jp;
			try {
				if (s.length() != 0) {
					jp = new JacksonFactory().createJsonParser(s);
					HomePageResponse jsonResp = jp
							.parse(HomePageResponse.class);
					// The all-service page keeps only cached service orders with ordertype 1, and
					// the -98 branch keeps product orders with ordertype 2. Any other state takes
					// nothing from the cache.
					if (orderState == -99) {
						List<UserOrder> tempOrders = new ArrayList<UserOrder>();
						for (int i = 0; i < jsonResp.getmGetAllOrder()
								.getmServiceOrdersList().size(); i++) {
							if (jsonResp.getmGetAllOrder()
									.getmServiceOrdersList().get(i)
									.getOrdertype() == 1) {
								tempOrders.add(jsonResp.getmGetAllOrder()
										.getmServiceOrdersList().get(i));
							}
						}
						onOrdersLoaded(tempOrders, jsonResp.getMessage());
					}
					if (orderState == -98) {
						List<UserOrder> tempOrders = new ArrayList<UserOrder>();
						for (int i = 0; i < jsonResp.getmGetAllOrder()
								.getmProductOrdersList().size(); i++) {
							if (jsonResp.getmGetAllOrder()
									.getmProductOrdersList().get(i)
									.getOrdertype() == 2) {
								tempOrders.add(jsonResp.getmGetAllOrder()
										.getmProductOrdersList().get(i));
							}
						}
						onOrdersLoaded(tempOrders, jsonResp.getMessage());
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// If refreshing is already set, either by markRefreshed before the view existed or by an
		// earlier startRefreshOnce before the view was recreated, the refresh starts now.
		if (refreshing) {
			listView.startRefresh();
		}

	}

	final void onOrdersLoaded(List<UserOrder> newOrders, String mes) {
		
		if(orders ==null){
			orders = new ArrayList<UserOrder>();
		}
		
		// Only the first page replaces the list; later pages are appended.
		if(pageIndex == 0)
		orders.clear();
		
		if (newOrders != null) {
				orders.addAll(newOrders);
				listView.stopRefresh();
				// Exactly 10 items, the page size requestOrders asks for, enables load-more; a
				// shorter page leaves the setting unchanged.
				if (newOrders.size() == 10)
					listView.setPullLoadEnable(true);
				listView.stopLoadMore();
		}
		else{
			if (newOrders != null && newOrders.size() >= 10){
				ToastUtils.showToastText(context, mes);
			}else{
				ToastUtils.showToast(context, R.string.no_more_orders);
				listView.setPullLoadEnable(false);
				listView.stopLoadMore();
				listView.footerView.setVisibility(View.INVISIBLE);
			}
		}
		
		
		refreshAdapter();
	}

	private void requestOrders() {
		if (loggedIn) {
			LogUtil.d("ROBIN", "RBN order request: %d %d", orderType, orderState);
			GetUserOrderRequest req;
			// The two all-orders states fetch by orderType; every other state fetches by
			// orderState. Both use a page size of 10.
			if(orderState == -99 || orderState == -98)
			req = new GetUserAllOrder(pageIndex, 10,orderType);
			else{
				req = new GetUserProductState(pageIndex, 10,orderState);
			}
			req.setReadTimeout(10000);
			activity.getRequestManager().execute(req,
					new OrderQueryListener(this));
		}
	}

	public void setOrderType(int type) {
		orderType = type;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderState(int status) {
		orderState = status;
	}

	@Override
	public void onRefresh() {
		pageIndex = 0;
		requestOrders();
	}

	@Override
	public void onLoadMore() {
		// The index rises before the request, so the first load-more asks for page 1.
		pageIndex++;
		requestOrders();
	}
	
	public int getOrderState() {
		return orderState;
	}

	public void startRefreshOnce() {
		// This guard means repeated page selections start only the first refresh. It needs a bound
		// view, because it uses listView.
		if (!refreshing) {
			pageIndex = 0;
			listView.startRefresh();
			refreshing = true;
		}
	}

	public void markRefreshed() {
		// Marks the fragment as refreshed without starting anything, so a later startRefreshOnce
		// does nothing and bindViews starts the refresh itself.
		refreshing = true;
	}

	public void refreshAdapter() {
		LogUtil.d(tag, "updateOrder(%s,%s)", orderType, orders);
		
		// An odd shared count requests a toggle. The count goes back to even and the list switches
		// between a fresh UserOrderAdapter2 and orderAdapter; e.g. a count of 3 becomes 2 and the
		// alternate adapter is shown. An even count always reinstalls orderAdapter.
		if(OrderListActivity.count%2 != 0){
			OrderListActivity.count--;
			if (useAltAdapter) {
				UserOrderAdapter2 adapter2 = new UserOrderAdapter2(context, orders, dataHelper,OrderListActivity.currentConfiguration);
				listView.setAdapter(adapter2);
				useAltAdapter = false;
			} else {
				listView.setAdapter(orderAdapter);
				useAltAdapter = true;
			}
		}else{
			listView.setAdapter(orderAdapter);
		}
		
		
		emptyView.setVisibility(orders.size() > 0 ? View.GONE : View.VISIBLE);
		listView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		
	}

	@Override
	public void onAttach(Activity activity) {
	  super.onAttach(activity);
	  // The cast throws ClassCastException for any other host activity. cacheStore must be set
	  // here, before bindViews reads it.
	  this.activity = ((OrderListActivity)activity);
	  this.cacheStore = CacheHelper2.getInstance(this.activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Arguments, when present, override values set through the setters, with defaults of type
		// 1 and state -99.
		Bundle bundle = getArguments();
		if (bundle != null) {
			orderType = bundle.getInt(EXTRA_ORDER_TYPE, 1);
			orderState = bundle.getInt(EXTRA_ORDER_STATE, -99);
		}

		screenWidth = DeviceUtils.getScreenWidth(activity);

		View view = inflater.inflate(R.layout.fragment_order_list, container,
				false);
		bindViews(view);
		
		refreshAdapter();
		
		LogUtil.d(tag, "View showed up %s", orderType);
		return view;
	}
}
