/*
 * Drives the order-edit screen. onCreate reads the chosen services and the order id from the
 * Intent and requests the merchant's details, but it sets no layout; initLayout runs only through
 * callInitLayout. initLayout lists allServices and binds the submit button to
 * EditOrderClickListener. updateTotalPrice sums selectedServices rather than allServices, using
 * VIP prices when the stored VIP type is above zero. Listeners in another package reach the fields
 * through the static accessors.
 */
package com.welnelio.carmanager.orders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.BusinDetailRequestListener;
import com.welnelio.carmanager.BusinDetailServiceAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welnelio.carmanager.EditOrderClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailRequest;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;

/**
 * 修改订单界面Activity
 * 
 * 
 */
public class OrderEditActivity extends BaseActivity {
	public static final int REQUEST_CODE_UP_ORDER = 100;
	public static final int DATA_CHANGED_OK = 200;

	
	/**
	 * The services of the order as passed in the Intent; the total price is computed from these.
	 */
	private ArrayList<BusinSoulist> selectedServices;
	/**
	 * The list the screen displays, which is replaced through setAllServices.
	 */
	private ArrayList<BusinSoulist> allServices;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	/**
	 * True when the stored VIP type is above zero; the total price uses it to choose VIP prices.
	 */
	private boolean isVip;
	private String orderId;

	/**
	 * Static accessors for the listeners and adapters of this screen, which live in another
	 * package.
	 */
	public static Context getActivityContext(OrderEditActivity activity) {
		return activity.context;
	}

	public static Resources getHostResources(OrderEditActivity activity) {
		return activity.resources;
	}

	public static boolean getVipFlag(OrderEditActivity activity) {
		return activity.isVip;
	}

	public static String getOrderId(OrderEditActivity activity) {
		return activity.orderId;
	}

	public static ArrayList<BusinSoulist> getSelectedServices(OrderEditActivity activity) {
		return activity.selectedServices;
	}

	public static void setSelectedServices(OrderEditActivity activity, ArrayList<BusinSoulist> services) {
		activity.selectedServices = services;
	}

	public static ArrayList<BusinSoulist> getAllServices(OrderEditActivity activity) {
		return activity.allServices;
	}

	public static void setAllServices(OrderEditActivity activity, ArrayList<BusinSoulist> services) {
		activity.allServices = services;
	}

	/**
	 * The only path to initLayout, so the layout and submit button exist only after something
	 * outside calls this.
	 */
	public static void callInitLayout(OrderEditActivity activity) {
		activity.initLayout();
	}

	public OrderEditActivity() {
		super();

		// Public so that adapters can load rounded images: the launcher icon for empty or failed
		// URIs, a disk cache, exact scaling, RGB_565 bitmaps and a corner radius of 300.
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
				.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(300)).build();
	}

	/**
	 * 初始化UI界面
	 */
	private void initLayout() {
		setContentView(R.layout.activity_busin_order_edit);
		initServiceList();
		bindSubmitButton();
	}

	/**
	 * 初始化订单项目列表ListView
	 */
	protected void initServiceList() {
		// Shows the list container and binds allServices, so whatever setAllServices stored before
		// initLayout ran is what appears.
		findViewById(R.id.list_services_layout).setVisibility(View.VISIBLE);
		((LinearListView) findViewById(R.id.list_services))
				.setAdapter(new BusinDetailServiceAdapter(this, allServices));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (prefs.getVipType() > 0) {
			isVip = true;
		}
		// An Intent without a service list leaves the empty default, and allServices stays empty
		// unless set elsewhere.
		selectedServices = getIntent().getParcelableArrayListExtra(
				"com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST"); //$NON-NLS-1$
		if (selectedServices == null) {
			this.selectedServices = new ArrayList<BusinSoulist>();
		}
		// The field is still null at this point in onCreate, so an empty list always replaces it.
		if (allServices == null) {
			this.allServices = new ArrayList<BusinSoulist>();
		}
		String busId = getIntent().getStringExtra(
				"com.welnelio.carmanager.EXTRA.BUSIN_ID"); //$NON-NLS-1$
		orderId = getIntent().getStringExtra(
				"com.welnelio.carmanager.EXTRA.ORDER_ID"); //$NON-NLS-1$
		// With no merchant id, no request is sent and nothing in this class calls initLayout.
		loadBusinDetail(busId);
	}

	/**
	 * 绑定提交按钮
	 */
	protected void bindSubmitButton() {
		View submitButton = findViewById(R.id.btn_order_edit);
		submitButton.setOnClickListener(new EditOrderClickListener(this));
	}

	/**
	 * 根据商家id,获取商家信息
	 * 
	 * @param busId
	 */
	protected void loadBusinDetail(String busId) {
		// Sends the request only for a non-empty id, and BusinDetailRequestListener handles the
		// reply with this activity.
		if (!TextUtils.isEmpty(busId)) {
			GetBusinDetailRequest request = new GetBusinDetailRequest(busId);
			getRequestManager().execute(request, new BusinDetailRequestListener(this, context, true));
		}
	}

	/**
	 * 更新总费用
	 */
	public void updateTotalPrice() {
		TextView priceText = (TextView) findViewById(R.id.busin_edit_txt_total_price);
		// The total covers selectedServices only. A price of 12.5 is passed to the format as the
		// string "12.5".
		float price = PriceCalculator.getTotalSoulistPrice(selectedServices, isVip);
		priceText.setText(String.format(resources.getString(R.string.price_mark), price
				+ ""));
	}
}
