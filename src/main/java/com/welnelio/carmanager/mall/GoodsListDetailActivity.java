/*
 * Shows one order in detail: product, merchant, prices, coupon and a panel chosen by the order
 * state, with actions to route to the merchant, call it and show the order id as a QR code.
 * onCreate only reads the order id and sends a detail request; the layout is built later, when
 * other code calls applyOrderDetail. Pull-to-refresh sends the request again and broadcasts an
 * order-list message. Showing the QR code starts a Timer that polls the order until the next scan
 * or the activity's destruction. The static accessors give other classes access to the order, the
 * state views, the last state, the timer and the dialog.
 */
package com.welnelio.carmanager.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.DismissDialogListener;
import com.welnelio.carmanager.CallUserClickListener;
import com.welnelio.carmanager.HintDialogHelper;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.OrderDetailRequestListener;
import com.welnelio.carmanager.OrderWaitingAdapter;
import com.welnelio.carmanager.OrderDetailPollTask;
import com.welnelio.carmanager.CancelOrderDialogListener;
import com.welnelio.carmanager.QrCodeEncoder;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.EventLogger;
import com.welnelio.carmanager.http.model.OrderDetail;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.search.RoutePlanningActivity;
import com.welnelio.carmanager.search.busin.AddCommentsActivity;
import com.welnelio.carmanager.widget.XListView;
import com.google.zxing.WriterException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class GoodsListDetailActivity extends BaseActivity implements View.OnClickListener,
		XListViewListener {
	private ImageView applyButton;
	private ImageView callButton;
	private ImageView scanButton;
	private ImageView afterSaleButton;
	private TextView orderStateText;
	private TextView noteText;

	private LinearLayout undeliveredLayout;
	private LinearLayout untakenLayout;
	private LinearLayout completedLayout;

	private TextView orderTimeText;
	private TextView orderNoText;

	private XListView listView;

	/**
	 * State code from the last bind; 102, 103 or 104, and 105 each select a panel.
	 */
	private int orderState;
	private OrderDetail orderDetail;
	protected MyLocationInfo locationInfo;
	/**
	 * Window of the most recent QR dialog, replaced on every show.
	 */
	private Window qrWindow;
	private AlertDialog qrDialog;
	/**
	 * At most one timer polls at a time; startPolling cancels the previous one and onDestroy
	 * cancels the last.
	 */
	private Timer pollTimer;
	private View headerView;
	private String orderId;

	/**
	 * Stays -1 until other code records a state through setLastState.
	 */
	private int lastState = -1;
	/**
	 * False until the first bind, which is how a refresh is told apart from the initial load.
	 */
	private boolean initialized = false;

	ImageLoader imageloader = ImageLoader.getInstance();
	DisplayImageOptions options;
	{
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.showImageOnFail(R.drawable.ic_launcher)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(300))
				.build();
	}

	/**
	 * Replaces the whole content view, so each call rebuilds the screen. The header must be added
	 * before bindOrderDetail, which finds the order time inside it, and bindBusinessInfo must
	 * follow because it uses the panels found there.
	 */
	private void initLayout(final OrderDetail orderDetail) {
		setContentView(R.layout.activity_goods_unfilled);
		listView = (XListView) findViewById(R.id.product_view);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_order_unfilled, null);
		listView.addHeaderView(headerView);
		listView.setAdapter(new OrderWaitingAdapter(this, this));
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		bindOrderDetail(orderDetail);
		bindBusinessInfo();
	}

	private void bindOrderDetail(OrderDetail orderDetail) {
		noteText = (TextView) findViewById(R.id.str_note);
		noteText.setText(orderDetail.getOrderstatenote());

		orderStateText = (TextView) findViewById(R.id.tv_order_state);
		// States 104 and 105 draw the state text in white; other states keep the layout's colour.
		if (orderDetail.getOrderstate() == 104
				|| orderDetail.getOrderstate() == 105) {
			orderStateText
					.setTextColor(orderStateText.getResources().getColor(
							R.color.white));
		}
		orderStateText.setText(orderDetail.getOrderstatestr());
		orderNoText = (TextView) findViewById(R.id.order_no);
		orderNoText.setText(orderDetail.getOrderid());

		orderTimeText = (TextView) headerView
				.findViewById(R.id.user_daodian_time);
		// Date(long) reads getOrdertime as milliseconds since the epoch; it is shown as month.day
		// and 24-hour time.
		Date date = new Date(orderDetail.getOrdertime());
		SimpleDateFormat format = new SimpleDateFormat("MM.dd  HH:mm:ss");
		String time = format.format(date);
		orderTimeText.setText(time);

		TextView txt_addr_tag = (TextView) findViewById(R.id.user_contact);
		// Address type 1 gets the in-store label; every other value gets the at-home label.
		if (orderDetail.getProduct().getPd_address_type() == 1) {
			txt_addr_tag.setText("到店");
		} else {
			txt_addr_tag.setText("到家");
		}
		// Each button sends its taps to onClick, which switches on the view id.
		applyButton = (ImageView) findViewById(R.id.btn_order_apply);
		applyButton.setOnClickListener(this);
		callButton = (ImageView) findViewById(R.id.image_call);
		callButton.setOnClickListener(this);
		scanButton = (ImageView) findViewById(R.id.image_scan);
		scanButton.setOnClickListener(this);
		afterSaleButton = (ImageView) findViewById(R.id.after_sale);
		afterSaleButton.setOnClickListener(this);

		TextView go_to_there = (TextView) findViewById(R.id.go_to_there);
		TextView go_to_call = (TextView) findViewById(R.id.go_to_call);
		go_to_there.setOnClickListener(this);
		go_to_call.setOnClickListener(this);

		undeliveredLayout = (LinearLayout) findViewById(R.id.linear_undeliver);
		untakenLayout = (LinearLayout) findViewById(R.id.linear_untaked);
		completedLayout = (LinearLayout) findViewById(R.id.linear_completed);
	}

	/**
	 * Reads the orderDetail field rather than initLayout's argument, so setOrderDetail must have
	 * stored an order first, and getTickets must return a non-null list.
	 */
	private void bindBusinessInfo() {
		TextView order_business_name = (TextView) findViewById(R.id.order_business_name);
		order_business_name.setText(orderDetail.getBusinInfo().getB_name());
		TextView order_business_address = (TextView) findViewById(R.id.order_business_address);
		order_business_address.setText(orderDetail.getBusinInfo()
				.getB_address());
		TextView order_business_branch = (TextView) findViewById(R.id.business_order_text);
		order_business_branch.setText(orderDetail.getProduct().getPd_name());
		ImageView product_image = (ImageView) findViewById(R.id.business_order_image);
		imageloader.displayImage(orderDetail.getProduct().getPd_pic_url(), product_image);

		TextView price = (TextView) findViewById(R.id.business_order_price);
		price.setText(String.format(resources.getString(R.string.price_mark),
				orderDetail.getProduct().getPd_price()));
		TextView order_amount = (TextView) findViewById(R.id.business_order_number);
		TextView cash_book_number = (TextView) findViewById(R.id.cadsh_book_number);
		// The amount appears in two rows, each prefixed with x.
		order_amount.setText("x" + orderDetail.getProduct().getPd_amount());
		cash_book_number.setText("x" + orderDetail.getProduct().getPd_amount());
		TextView cash_book_text = (TextView) findViewById(R.id.cash_book_text);
		cash_book_text.setText(String.format(
				resources.getString(R.string.price_mark),
				orderDetail.getProduct().getPd_labor_fee()));

		List<TicketInfo> ticketList = new ArrayList<TicketInfo>();
		ticketList = orderDetail.getTickets();
		TextView tv_ticket_select_name = (TextView) findViewById(R.id.tv_ticket_select_name);
		TextView ticket_price = (TextView) findViewById(R.id.ticket_price);
		// Only the first coupon is shown; with none, a fixed no-coupon text appears and the coupon
		// price keeps its layout text.
		if (orderDetail.getTickets().size() != 0) {
			tv_ticket_select_name.setText(ticketList.get(0).getC_name());
			ticket_price.setText(String.format(
					resources.getString(R.string.reduce_price), ticketList
							.get(0).getC_price()));
		} else {
			tv_ticket_select_name.setText("目前没有优惠券");
		}
		TextView no_order_tv_totalprice = (TextView) findViewById(R.id.busin_no_order_tv_totalprice);
		no_order_tv_totalprice.setText(String.format(
				resources.getString(R.string.price_mark), orderDetail.getOrdertotalprice()));

		orderState = orderDetail.getOrderstate();
		// A state outside 102 to 105 leaves the three panels and the note as the layout defines
		// them.
		if (orderState == 102) {
			undeliveredLayout.setVisibility(View.VISIBLE);
			untakenLayout.setVisibility(View.GONE);
			completedLayout.setVisibility(View.GONE);
			noteText.setVisibility(View.GONE);
		} else if (orderState == 103 || orderState == 104) {
			undeliveredLayout.setVisibility(View.GONE);
			untakenLayout.setVisibility(View.VISIBLE);
			completedLayout.setVisibility(View.GONE);
			noteText.setVisibility(View.VISIBLE);
		} else if (orderState == 105) {
			undeliveredLayout.setVisibility(View.GONE);
			untakenLayout.setVisibility(View.GONE);
			completedLayout.setVisibility(View.VISIBLE);
			noteText.setVisibility(View.GONE);
		}

		// the first bind happens on load; later binds finish a pull-to-refresh
		if (initialized) {
			listView.stopRefresh();
		} else {
			initialized = true;
		}
	}

	/**
	 * Checks the order state every 5 seconds, starting after 3 seconds.
	 */
	private void startPolling() {
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		// java.util.Timer runs its task on its own background thread, not the UI thread.
		pollTimer = new Timer();
		// Each tap on the scan button cancels the previous timer and schedules a new one, which
		// stays reachable through getPollTimer.
		pollTimer.schedule(new OrderDetailPollTask(this), 3000, 5000);
	}

	/**
	 * The dialog is created first because the close button, order number and QR image are looked
	 * up in its window. The QR code encodes the order id; if encoding throws WriterException, the
	 * dialog stays open without an image.
	 */
	private void showQrDialog() {
		createQrDialog();
		ImageView closeQrView = (ImageView) qrWindow
				.findViewById(R.id.iv_qr_code_close);
		TextView txtOrderNo = (TextView) qrWindow
				.findViewById(R.id.txt_order_no);
		ImageView qrImageView = (ImageView) qrWindow
				.findViewById(R.id.iv_qr_code);

		String str = orderId;
		txtOrderNo.setText(String.format(resources
				.getString(R.string.order_number), orderId));
		closeQrView.setOnClickListener(new CancelOrderDialogListener(this));

		try {
			Bitmap qrCode = QrCodeEncoder.createQrBitmap(str, 150);
			qrImageView.setImageBitmap(qrCode);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * show() comes before setContentView because the dialog builds its own content when first
	 * shown and would replace anything set earlier. Each call creates a new dialog and overwrites
	 * qrDialog and qrWindow.
	 */
	private void createQrDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		qrDialog = builder.create();
		qrDialog.show();
		qrWindow = qrDialog.getWindow();
		qrWindow.setContentView(R.layout.dialog_qrcode);

	}

	@Override
	public void onRefresh() {
		GetOrderDetailRequest myOrderDetailRequest = new GetOrderDetailRequest(
				orderId);
		getRequestManager().execute(
				myOrderDetailRequest,
				new OrderDetailRequestListener(this, context,
						false));
		Intent intent = new Intent("com.broadcast.orderlist");
		intent.putExtra("msg", 4);
		sendBroadcast(intent);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onDestroy() {
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationInfo = app.getMyLocationInfo();
		orderId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID");
		GetOrderDetailRequest myOrderDetailRequest = new GetOrderDetailRequest(
				orderId);
		getRequestManager().execute(myOrderDetailRequest,
				new OrderDetailRequestListener(this, context, true));
	}

	@Override
	public void onClick(View v) {
		// The buttons are wired only in bindOrderDetail, so these taps arrive only after a layout
		// has been built.
		switch (v.getId()) {
		case R.id.go_to_there:
			Intent toRouteIntent = new Intent(context,
					RoutePlanningActivity.class);
			// Route from the shared current location to the merchant; nothing happens if no
			// location has been obtained yet.
			if (MyLocationInfo.aMapLocation == null) {
				break;
			}
			Bundle data = BaseRouteFragment.buildBundle(
					MyLocationInfo.aMapLocation.getLatitude(),
					MyLocationInfo.aMapLocation.getLongitude(), orderDetail
							.getBusinInfo().getB_lat(), orderDetail
							.getBusinInfo().getB_lon(), orderDetail
							.getBusinInfo().getB_name());
			toRouteIntent.putExtra("extra_route_bundle", data);
			context.startActivity(toRouteIntent);
			break;
		case R.id.go_to_call:
			// The message shows the merchant's phone number; confirm and cancel get listeners tied
			// to this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					GoodsListDetailActivity.this);
			builder.setIcon(R.drawable.ic_launcher)
					.setCancelable(false)
					.setMessage("拨打电话:" + orderDetail.getBusinInfo().getB_tel())
					.setPositiveButton("确定", new CallUserClickListener(this))
					.setNegativeButton("取消", new DismissDialogListener(this));
			builder.create().show();
			break;
		// Opens the comment screen for this order's merchant, passing its id.
		case R.id.image_comment:
			Intent intent = new Intent(context,
					AddCommentsActivity.class);
			intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", orderDetail
					.getBusinInfo().getB_id());
			startActivity(intent);
			break;
		// Apply, hotline and after-sale taps all show the same hint dialog; the hotline tap is
		// also logged as a productHotline event.
		case R.id.btn_order_apply:
			HintDialogHelper.show(this);
			break;
		case R.id.image_call:
			EventLogger.logEvent(
					context, "productHotline");
			HintDialogHelper.show(this);
			break;
		// Shows the QR code first, then restarts polling of the order.
		case R.id.image_scan:
			showQrDialog();
			startPolling();
			break;
		case R.id.after_sale:
			HintDialogHelper.show(this);
			break;
		}

	}

	/**
	 * Static accessors like the ones below give other classes access to this activity's private
	 * state.
	 */
	public static OrderDetail getOrderDetail(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.orderDetail;
	}

	public static void setLastState(
			GoodsListDetailActivity goodsListDetailActivity, int orderstate) {
		goodsListDetailActivity.lastState = orderstate;

	}

	public static Context getActivityContext(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.context;
	}

	/**
	 * Builds the whole layout from the given order.
	 */
	public static void applyOrderDetail(
			GoodsListDetailActivity goodsListDetailActivity,
			OrderDetail orderDetailData) {
		goodsListDetailActivity.initLayout(orderDetailData);
	}

	public static void setOrderDetail(
			GoodsListDetailActivity goodsListDetailActivity,
			OrderDetail orderDetailData) {
		goodsListDetailActivity.orderDetail = orderDetailData;
	}

	public static int getLastState(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.lastState;
	}

	public static TextView getNoteText(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.noteText;
	}

	public static LinearLayout getUntakenLayout(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.untakenLayout;
	}

	public static LinearLayout getUndeliveredLayout(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.undeliveredLayout;
	}

	public static LinearLayout getCompletedLayout(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.completedLayout;
	}

	public static TextView getOrderStateText(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.orderStateText;
	}

	/**
	 * Null before the first scan tap; after onDestroy it still returns the cancelled timer.
	 */
	public static Timer getPollTimer(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.pollTimer;
	}

	public static AlertDialog getQrDialog(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.qrDialog;
	}

	public static String getOrderId(
			GoodsListDetailActivity goodsListDetailActivity) {
		return goodsListDetailActivity.orderId;
	}

}
