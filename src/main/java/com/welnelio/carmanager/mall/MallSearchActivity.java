/*
 * Runs a product search screen with a search box in the action bar, two popup filter spinners
 * (type and order) and a paged, refreshable product list. initView wires listeners and adapters
 * that are separate classes. Those classes reach this activity's private state through the static
 * methods that take an instance: they read or replace the page index, the filter values, the
 * product list and the views. loadProducts sends a GetProductRequest built from the current filter
 * values, the search box text and the page index. refreshListView redraws the list from the
 * products field and shows the empty view when that list has no items.
 */
package com.welnelio.carmanager.mall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.welnelio.carmanager.MallSearchPageListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SearchClearListener;
import com.welnelio.carmanager.SearchKeyListener;
import com.welnelio.carmanager.SearchItemClickListener;
import com.welnelio.carmanager.ProductListAdapter2;
import com.welnelio.carmanager.MallSearchSpinnerAdapter;
import com.welnelio.carmanager.ProductSearchRequestListener;
import com.welnelio.carmanager.SpinnerItemSelectedListener;
import com.welnelio.carmanager.MallSearchSpinnerListener;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.GetProductRequest;
import com.welnelio.carmanager.widget.PopupSpinnerView;
import com.welnelio.carmanager.widget.XListView;

import java.util.ArrayList;

public class MallSearchActivity extends BaseLocationActivity {

	public static final int PRODUCT_SEARCH_KEYWORD = 1000;
	public static final int BUSIN_SEARCH_PRODUCT = 1001;

	public static final String EXTRA_PRODUCT_ORDER_TYPE = "extra_product_order_type";

	private XListView listView;
	private View emptyView;
	private ProductListAdapter2 listAdapter;

	/**
	 * Page number sent with each request; it starts at 0 in initView and is changed from outside
	 * only through setPageIndex.
	 */
	private int pageIndex;
	/**
	 * Rows behind the list adapter; setProducts replaces this reference with the caller's list
	 * rather than copying items into it.
	 */
	private ArrayList<Product> products = new ArrayList<Product>();

	protected String keyword;
	protected String searchTitle;

	private View layoutTypeSpinner;
	private View layoutOrderSpinner;
	private ImageView typeArrow;
	private ImageView orderArrow;
	private PopupSpinnerView typeSpinner;
	private PopupSpinnerView orderSpinner;
	private MallSearchSpinnerAdapter typeAdapter;
	private MallSearchSpinnerAdapter orderAdapter;
	/**
	 * Both selections hold the int values sent in the request, not spinner positions; initSpinners
	 * seeds them from each adapter's first item.
	 */
	private int selectedType;
	private int selectedOrder;
	public EditText searchEditText;
	/**
	 * True only when the stored user id is above zero at creation; other classes read it through
	 * isSessionActive.
	 */
	private boolean hasSession;
	/**
	 * Set in initView and cleared by the first loadProducts call, so only the first request after
	 * the view is built passes true to its listener.
	 */
	private boolean firstLoad;

	private GetProductRequest productRequest;

	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Product images show the launcher icon while loading and on failure, are cached in memory and
	 * on disc, decode as RGB_565 and are drawn with rounded corners of radius 300.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
			.cacheInMemory(true).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300)).build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Session state is fixed once here; a later login or logout does not change hasSession for
		// this instance.
		if (prefs.getUserId() > 0) {
			hasSession = true;
		}
		initView();
		// Runs after initView, because listView is only assigned there.
		listView.startRefresh();
	}

	private void initView() {
		setContentView(R.layout.activity_mall_search);
		listView = (XListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.empty);
		listView.setXListViewListener(new MallSearchPageListener(this));
		initSpinners();
		// Inflated with no parent and then set as the action bar's custom view filling both width
		// and height, so the search box replaces the usual bar content.
		View custom = getLayoutInflater().inflate(
				R.layout.layout_poi_search_box_txt, null);
		getSupportActionBar().setCustomView(custom, new ActionBar.LayoutParams(
						ActionBar.LayoutParams.FILL_PARENT,
						ActionBar.LayoutParams.FILL_PARENT));
		searchEditText = (EditText) custom.findViewById(R.id.edtxt_search_key);
		searchEditText.setHint("搜索商品");
		custom.findViewById(R.id.img_edittext_clean).setOnClickListener(
				new SearchClearListener(this));
		// Shows a search action on the soft keyboard; the key listener set next is what reacts to
		// keys in the box.
		searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEditText.setOnKeyListener(new SearchKeyListener(this));
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		searchEditText.clearFocus();
		// Start state: first page, empty view shown until a result arrives, and the next load
		// flagged as the first.
		pageIndex = 0;
		emptyView.setVisibility(View.VISIBLE);
		firstLoad = true;
	}

	private void loadProducts() {
		// The keyword is read from the search box at call time, together with the current order,
		// type and page index, and the page size is fixed at 10.
		productRequest = new GetProductRequest(null, 0, selectedOrder,
				selectedType, searchEditText.getEditableText().toString(),
				pageIndex, 10);
		getRequestManager().execute(productRequest,
				new ProductSearchRequestListener(this, this, firstLoad));
		// Cleared after execute so that the listener created just above still received the
		// original flag.
		firstLoad = false;
		LogUtil.d(logTag, "%s", productRequest);
	}

	private void updateListView() {
		// The adapter is created and attached on the first update only; later updates just notify
		// it, so it must read the current products each time rather than a list captured at
		// construction.
		if (listAdapter == null) {
			listAdapter = new ProductListAdapter2(this, this);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.notifyDataSetChanged();
		}
		// Checked after the adapter update, so an empty result, including an empty later page that
		// replaced the list, shows the empty view.
		emptyView.setVisibility(products.size() == 0 ? View.VISIBLE : View.GONE);
		// Both indicators are stopped because this method does not know whether a refresh or a
		// load-more led to the update.
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	private void initSpinners() {
		layoutTypeSpinner = findViewById(R.id.layout_spinner_type);
		layoutOrderSpinner = findViewById(R.id.layout_spinner_order);
		typeArrow = (ImageView) findViewById(R.id.img_spinner_type);
		orderArrow = (ImageView) findViewById(R.id.img_spinner_order);
		typeSpinner = (PopupSpinnerView) findViewById(R.id.spinner_type);
		orderSpinner = (PopupSpinnerView) findViewById(R.id.spinner_order);
		// Each popup drops down under its own layout row rather than under the spinner view
		// itself.
		typeSpinner.setShowAsDropDownView(layoutTypeSpinner);
		orderSpinner.setShowAsDropDownView(layoutOrderSpinner);
		// One listener class serves both spinners; the spinner id passed in tells them apart.
		typeSpinner
				.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,
						typeSpinner.getId(), null));
		orderSpinner
				.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,
						orderSpinner.getId(), null));
		typeSpinner
				.setOnPopupWindowChangeListener(new MallSearchSpinnerListener(this, typeSpinner.getId(), null));
		orderSpinner
				.setOnPopupWindowChangeListener(new MallSearchSpinnerListener(this, orderSpinner.getId(), null));
		Resources res = getResources();
		// The label array and the value array are parallel: the label at position i pairs with the
		// value at position i.
		typeAdapter = new MallSearchSpinnerAdapter(this, typeSpinner,
				res.getStringArray(R.array.product_filter_type),
				res.getIntArray(R.array.product_filter_type_value), null);
		orderAdapter = new MallSearchSpinnerAdapter(this, orderSpinner,
				res.getStringArray(R.array.product_filter_order),
				res.getIntArray(R.array.product_filter_order_value), null);
		typeSpinner.setAdapter(typeAdapter);
		orderSpinner.setAdapter(orderAdapter);
		// Item 0 of each filter is the initial value, matching what the spinners show before the
		// user picks anything.
		selectedType = typeAdapter.getItemValue(0);
		selectedOrder = orderAdapter.getItemValue(0);
	}

	public static void refreshListView(MallSearchActivity instance) {
		instance.updateListView();
	}

	public static XListView getListView(MallSearchActivity instance) {
		return instance.listView;
	}

	public static void setProducts(MallSearchActivity instance,
			ArrayList<Product> list) {
		instance.products = list;
	}

	public static ArrayList<Product> getProducts(MallSearchActivity instance) {
		return instance.products;
	}

	public static Resources getAppResources(MallSearchActivity instance) {
		return instance.resources;
	}

	public static void setPageIndex(MallSearchActivity instance, int pageIndex) {
		instance.pageIndex = pageIndex;
	}

	public static int getPageIndex(MallSearchActivity instance) {
		return instance.pageIndex;
	}

	public static Context getAppContext(MallSearchActivity instance) {
		return instance.context;
	}

	public static void setSelectedOrder(MallSearchActivity instance,
			int selectedOrder) {
		instance.selectedOrder = selectedOrder;
	}

	public static void setSelectedType(MallSearchActivity instance,
			int selectedType) {
		instance.selectedType = selectedType;
	}

	public static MallSearchSpinnerAdapter getTypeAdapter(MallSearchActivity instance) {
		return instance.typeAdapter;
	}

	public static MallSearchSpinnerAdapter getOrderAdapter(MallSearchActivity instance) {
		return instance.orderAdapter;
	}

	public static void startLoadProducts(MallSearchActivity instance) {
		instance.loadProducts();
	}

	public static PopupSpinnerView getTypeSpinner(
			MallSearchActivity instance) {
		return instance.typeSpinner;
	}

	public static ImageView getTypeArrow(MallSearchActivity instance) {
		return instance.typeArrow;
	}

	public static PopupSpinnerView getOrderSpinner(
			MallSearchActivity instance) {
		return instance.orderSpinner;
	}

	public static ImageView getOrderArrow(MallSearchActivity instance) {
		return instance.orderArrow;
	}

	public static boolean isSessionActive(MallSearchActivity instance) {
		return instance.hasSession;
	}

	public static ProductListAdapter2 getListAdapter(MallSearchActivity instance) {
		return instance.listAdapter;
	}
}
