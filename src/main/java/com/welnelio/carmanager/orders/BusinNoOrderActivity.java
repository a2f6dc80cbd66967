/*
 * Drives the order screen for one merchant: it shows the services passed in the Intent, lets the
 * user pick a reservation time and a coupon, and sends an UpOrderRequest. onCreate reads the
 * merchant id and the service list, and setupContent then builds the views in a fixed order that
 * ends with a request for usable coupons. Listeners in another package reach the fields, and the
 * private validate and submit steps, only through the static accessors. The total price label is
 * shared state: updateTotalPrice and recalcPrice write it, and submitOrder parses it back into the
 * order's new price.
 */
package com.welnelio.carmanager.orders;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.AppPreferences;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.CancelOrderClickListener;
import com.welnelio.carmanager.ClearTextClickListener;
import com.welnelio.carmanager.DateSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.OrderDateChooseDialog;
import com.welnelio.carmanager.PhoneTextWatcher;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.RefreshClickListener;
import com.welnelio.carmanager.ReloadClickListener;
import com.welnelio.carmanager.ServiceExplainAdapter;
import com.welnelio.carmanager.SubmitOrderClickListener;
import com.welnelio.carmanager.TicketListRequestListener;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.UpOrderRequestListener;
import com.welnelio.carmanager.UpServiceAdapter;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetMyTicketRequestAllUsable;
import com.welnelio.carmanager.http.reqresp.UpOrderRequest;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 商品下单界面的Activity
 * 
 */
public class BusinNoOrderActivity extends BaseActivity {

	/* 返回优惠券结果的请求码 */
	public static final int REQUEST_CODE_UP_ORDER = 100;

	/* 商家ID号 */
	private String busId;
	/**
	 * Set in onCreate when the stored VIP type is above zero. Every price calculation here uses it
	 * to choose VIP prices.
	 */
	private boolean isVip;
	/**
	 * Holds the result of the last validateUserInfo call and stays false until that call runs.
	 */
	private boolean isInfoValid;

	private EditText userNameEdit;
	private EditText telEdit;
	private RelativeLayout selectTimeLayout;
	private TextView timeText;

	/* 费用有关 */
	private UpServiceAdapter orderServicesAdapter;;

	private LinearListView servicesListView;
	private LinearListView explainListView;
	private TextView totalPriceText;

	/**
	 * Lets initExplainList keep only the first service that has an empty outline. Once flipped, it
	 * stays false for the activity's life.
	 */
	private Boolean isFirstNoOutline = true;

	/**
	 * Both coupon lists are kept for the coupon listeners, which set and read them through the
	 * static accessors.
	 */
	private List<TicketInfo> ticketsList;
	private TextView ticketNameText;
	private ImageView ticketTypeImage;
	private TextView ticketPriceText;
	private TextView priceLabelText;
	private ArrayList<BusinSoulist> busSoulList;
	/**
	 * Start of the reservation window. submitOrder adds THIRTY_MINUTE to it unless isTimeFixed is
	 * set, which matches the time bindViews displays.
	 */
	private Calendar reserveTime;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;

	/**
	 * Null means no coupon. It is set from the coupon picker's result and cleared when an
	 * experience coupon has no matching service.
	 */
	private TicketInfo selectedTicket;
	/**
	 * 30 × 60 × 1000 = 1,800,000 ms; the l suffix makes the product a long.
	 */
	public static final long THIRTY_MINUTE = 30 * 60 * 1000l;
	private List<TicketInfo> usableTickets;
	/**
	 * Set through setTimeFixed. When true, submitOrder sends reserveTime as it is, without the
	 * half-hour offset.
	 */
	private boolean isTimeFixed;

	/**
	 * Static accessors for the listeners and adapters of this screen, which live in another
	 * package.
	 */
	public static Context getActivityContext(BusinNoOrderActivity activity) {
		return activity.context;
	}

	public static Resources getHostResources(BusinNoOrderActivity activity) {
		return activity.resources;
	}

	public static AppPreferences getPrefs(BusinNoOrderActivity activity) {
		return activity.prefs;
	}

	public static boolean isVipOf(BusinNoOrderActivity activity) {
		return activity.isVip;
	}

	public static boolean isInfoValidOf(BusinNoOrderActivity activity) {
		return activity.isInfoValid;
	}

	/**
	 * These expose the private validation and submit steps. Validation sets the flag that
	 * isInfoValidOf reads.
	 */
	public static void triggerValidate(BusinNoOrderActivity activity) {
		activity.validateUserInfo();
	}

	public static void triggerSubmit(BusinNoOrderActivity activity) {
		activity.submitOrder();
	}

	public static EditText getTelEdit(BusinNoOrderActivity activity) {
		return activity.telEdit;
	}

	public static TextView getTimeText(BusinNoOrderActivity activity) {
		return activity.timeText;
	}

	public static Calendar getReserveTime(BusinNoOrderActivity activity) {
		return activity.reserveTime;
	}

	public static void setReserveTime(BusinNoOrderActivity activity, Calendar reserveTime) {
		activity.reserveTime = reserveTime;
	}

	public static void setTimeFixed(BusinNoOrderActivity activity, boolean fixed) {
		activity.isTimeFixed = fixed;
	}

	public static TicketInfo getSelectedTicket(BusinNoOrderActivity activity) {
		return activity.selectedTicket;
	}

	public static List<TicketInfo> getTickets(BusinNoOrderActivity activity) {
		return activity.ticketsList;
	}

	public static void setTickets(BusinNoOrderActivity activity, List<TicketInfo> tickets) {
		activity.ticketsList = tickets;
	}

	public static List<TicketInfo> getUsableTicketsOf(BusinNoOrderActivity activity) {
		return activity.usableTickets;
	}

	public static void setUsableTickets(BusinNoOrderActivity activity, List<TicketInfo> tickets) {
		activity.usableTickets = tickets;
	}

	public static TextView getTicketNameText(BusinNoOrderActivity activity) {
		return activity.ticketNameText;
	}

	public static TextView getTicketPriceText(BusinNoOrderActivity activity) {
		return activity.ticketPriceText;
	}

	/**
	 * The image options use the launcher icon for empty or failed URIs, cache on disk, scale
	 * exactly, use RGB_565 bitmaps and round corners with radius 300. reserveTime gets a default
	 * here so it is non-null before onCreate, and bindViews sets it again.
	 */
	public BusinNoOrderActivity() {
		super();
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
				.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(300)).build();
		reserveTime = OrderDateChooseDialog.defaultStartTime();
	}

	/**
	 * 绑定 UI 视图
	 */
	private void bindViews() {
		userNameEdit = (EditText) findViewById(R.id.edtxt_reserve_user);
		telEdit = (EditText) findViewById(R.id.edtxt_reserve_num);
		timeText = (TextView) findViewById(R.id.edtxt_reserve_time);
		selectTimeLayout = (RelativeLayout) findViewById(R.id.busin_no_order_iv_selecttime);
		final ImageView negImage = (ImageView) findViewById(R.id.busin_no_order_iv_close);

		// A name and number that the user edited in an earlier order take precedence over the
		// account's own name and number.
		if (prefs.isChanged()) {
			userNameEdit.setText(prefs.getChangedName());
			telEdit.setText(prefs.getChangedTel());
		} else {
			userNameEdit.setText(prefs.getRealName());
			telEdit.setText(prefs.getUserNo());
		}

		// Resets the start to a fresh default. The label shows that start plus thirty minutes, the
		// same offset submitOrder sends when the time is not fixed.
		reserveTime = OrderDateChooseDialog.defaultStartTime();
		timeText.setText(TimeFormatter.formatTime(reserveTime.getTimeInMillis()
				+ THIRTY_MINUTE));

		// Each listener class receives this activity and works through its static accessors and
		// public methods.
		timeText.setOnClickListener(new RefreshClickListener(this));
		selectTimeLayout.setOnClickListener(new ReloadClickListener(this));
		telEdit.addTextChangedListener(new PhoneTextWatcher(this, negImage));
		negImage.setOnClickListener(new ClearTextClickListener(this, negImage));
	}

	/**
	 * 提交订单
	 */

	private void submitOrder() {
		// Takes the new price from the displayed total by stripping the yen sign, so a label of
		// ¥12.5 gives 12.5. Any text that still fails to parse sends 0.
		float price;
		try {
			price = Float.parseFloat(totalPriceText.getText().toString()
					.replace("\u00a5", ""));
		} catch (Exception e) {
			price = 0f;
		}
		UpOrderRequest request = new UpOrderRequest();
		request.b_id = busId;
		// The order always carries a one-entry coupon list, and that entry is null when no coupon
		// is chosen.
		List<TicketInfo> tickets = new ArrayList<TicketInfo>();
		tickets.add(selectedTicket);
		request.tickets = PriceCalculator.buildOrderTickets(tickets);
		request.order_user = userNameEdit.getText().toString().trim();
		request.order_tel = telEdit.getText().toString().trim();
		// vip_price is computed from the services alone, with no coupon, while newprice is the
		// displayed total that recalcPrice set after a coupon was picked.
		request.vip_price = PriceCalculator.getTotalSoulistPrice(busSoulList, isVip);
		request.newprice = price;
		// Example: a default start of 10:00 is sent as 10:30 unless isTimeFixed is set.
		if (isTimeFixed) {
			request.yy_time = reserveTime.getTimeInMillis();
		} else {
			request.yy_time = reserveTime.getTimeInMillis() + THIRTY_MINUTE;
		}
		request.detail = PriceCalculator.buildOrderServices(busSoulList, isVip);
		getRequestManager().execute(request, new UpOrderRequestListener(this, context, true));
	}

	/**
	 * 初始化优惠卷视图
	 */
	public void initTicketViews() {
		// Binds the coupon row and requests the merchant's usable coupons, and
		// TicketListRequestListener handles the reply. The request is sent even when busId is
		// empty.
		ticketNameText = (TextView) findViewById(R.id.tv_ticket_select_name);
		ticketTypeImage = (ImageView) findViewById(R.id.iv_ticket_type);
		ticketPriceText = (TextView) findViewById(R.id.ticket_price);

		// Made visible here; updateTicket hides it again when a cash coupon is chosen.
		findViewById(R.id.ic_back).setVisibility(View.VISIBLE);
		GetMyTicketRequestAllUsable getMyTicketRequest = new GetMyTicketRequestAllUsable(
				busId, 0);
		getRequestManager().execute(getMyTicketRequest, new TicketListRequestListener(this, context,
				true));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for REQUEST_CODE_UP_ORDER changes the selection, so a cancel keeps the
		// current coupon. An absent extra gives null, which updateTicket treats as no coupon.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_UP_ORDER:
				selectedTicket = data
						.getParcelableExtra("com.welnelio.carmanager.EXTRA_TICKETS");
				updateTicket(selectedTicket);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before setupContent runs, because the price calls made during setup read it.
		if (prefs.getVipType() > 0) {
			this.isVip = true;
		}
		busId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID"); //$NON-NLS-1$

		busSoulList = getIntent().getParcelableArrayListExtra(
				"com.welnelio.carmanager.EXTRA.BUSIN_SOU_LIST"); //$NON-NLS-1$
		// A missing list becomes an empty one, so the list-building and price code can iterate
		// without a null check.
		if (busSoulList == null) {
			busSoulList = new ArrayList<BusinSoulist>();
		}
		// An empty merchant id only shows a toast; the screen is still built.
		if (TextUtils.isEmpty(busId)) {
			ToastUtils.showToast(context, R.string.get_busin_sou_list_failed);
		}
		setupContent();
	}

	/**
	 * 跳出对话框选择时间
	 */
	public void showTimePicker() {
		// Opens the date dialog at the current reserveTime, and DateSelectListener receives the
		// pick.
		OrderDateChooseDialog
				.createForActivity(this, reserveTime)
				.setDateSelectedListener(new DateSelectListener(this)).show();

	}

	/***
	 * 初始化服务项目列表
	 */
	private void initServices() {
		servicesListView = (LinearListView) findViewById(R.id.list_order_services);
		totalPriceText = (TextView) findViewById(R.id.busin_no_order_tv_totalprice);
		((TextView) findViewById(R.id.busin_no_order_tv_businname))
				.setText(getIntent().getStringExtra("com.welnelio.carmanager.EXTRA_BUSIN_NAME"));
		// The adapter works on busSoulList itself. The first total, set just below, ignores
		// coupons until recalcPrice replaces it.
		orderServicesAdapter = new UpServiceAdapter(this, busSoulList);
		servicesListView.setAdapter(orderServicesAdapter);

		/* 初始化总价为 项目的总价 */
		updateTotalPrice();
	}

	/**
	 * 初始化服务项目的解释
	 */

	public void initExplainList() {
		explainListView = (LinearListView) findViewById(R.id.list_services_explain);
		List<BusinSoulist> explains = new ArrayList<BusinSoulist>();
		// Example: outlines "wash", "", "", "wax" give explains holding the first, second and
		// fourth services. Because the flag is a field, a second call would add no service with an
		// empty outline.
		for (int i = 0; i < busSoulList.size(); i++) {
			if (TextUtils.isEmpty(busSoulList.get(i).getP_service_outline())) {
				if (isFirstNoOutline) {
					explains.add(busSoulList.get(i));
					isFirstNoOutline = !isFirstNoOutline;
				}
			} else {
				explains.add(busSoulList.get(i));
			}
		}
		explainListView.setAdapter(new ServiceExplainAdapter(this, explains));
	}

	/***
	 * 初始化各个按钮
	 */

	private void initButtons() {
		View negativeButton = findViewById(R.id.btn_order_cancel);
		View positiveButton = findViewById(R.id.btn_order_positive);
		positiveButton.setOnClickListener(new SubmitOrderClickListener(this));
		negativeButton.setOnClickListener(new CancelOrderClickListener(this));

	}

	/**
	 * 更新总的费用
	 */
	private void updateTotalPrice() {

		// The total comes from the services alone and is formatted with the price_mark string.
		float price = PriceCalculator.getTotalSoulistPrice(busSoulList, isVip);
		totalPriceText
				.setText(String.format(resources.getString(R.string.price_mark),
						price));
	}

	/**
	 * 更新优惠券
	 * 
	 */
	private void updateTicket(TicketInfo selectInfo) {
		// With no coupon, the stored show flag is cleared to 0, so the reduction text is hidden.
		if (selectInfo == null) { // 没有优惠券
			ticketNameText.setText(getResources().getString(
					R.string.choice_coupons));
			ticketTypeImage.setImageResource(R.drawable.daijin_ticket);
			prefs.setShowFlag(0);
			if (prefs.getShowFlag() == 0) {
				ticketPriceText.setVisibility(View.GONE);
			}
		} else if (selectInfo.getC_type() == 1) { // 体验券：
			boolean confirmation = false;
			for (BusinSoulist soulist : busSoulList) {
				if (soulist.getP_mingxi().equals(selectInfo.getC_service_type())) { // 判断使用的体验券，商家是否存在
					confirmation = true;
					break;
				}
			}
			if (confirmation) {
				ticketTypeImage.setImageResource(R.drawable.tiyan_ticket);
				ticketNameText.setText(selectInfo.getC_name());
				ticketPriceText.setVisibility(View.GONE);
			} else { // 商家没有该体验券对应的服务
				ToastUtils.showToast(context, R.string.ticket_error);
				selectedTicket = null;
				ticketNameText.setText(getResources().getString(
						R.string.choice_coupons));
				ticketPriceText.setVisibility(View.GONE);
			}

		} else if (selectInfo.getC_type() == 2) { // 代金券 。直接抵消费用的优惠劵
			ticketTypeImage.setImageResource(R.drawable.daijin_ticket);
			findViewById(R.id.ic_back).setVisibility(View.GONE);
			ticketNameText.setText(selectInfo.getC_name());
			ticketPriceText.setVisibility(View.VISIBLE);
			ticketPriceText.setText(String.format(
					resources.getString(R.string.reduce_price),
					" " + selectInfo.getC_price()));

		}

		// This runs for every outcome; a rejected experience ticket has been dropped above.
		recalcPrice();

	}

	/**
	 * 初始化界面
	 */
	private void setupContent() {
		// The order matters. bindViews binds the input views, and initServices binds
		// totalPriceText, which recalcPrice later writes. initTicketViews runs last and sends the
		// coupon request.
		setContentView(R.layout.activity_busin_no_order);
		bindViews();
		initServices();
		initExplainList();
		initButtons();
		initTicketViews();
	}

	/**
	 * 对用户输入进行验证，非法时弹出提醒
	 */
	private void validateUserInfo() {
		// Both fields are trimmed, so input made only of spaces counts as empty.
		String userName = userNameEdit.getText().toString().trim();
		String userTel = telEdit.getText().toString().trim();

		if (userName.isEmpty() || userTel.isEmpty()) {
			ToastUtils.showToast(context, R.string.please_write_userinfo);
			isInfoValid = false;
		} else {
			// Saves the entered name and number when either differs, ignoring case, from the saved
			// changed values. bindViews prefills them on the next order.
			if (!userName.equalsIgnoreCase(prefs.getChangedName())
					|| !userTel.equalsIgnoreCase(prefs.getChangedTel())) {
				prefs.setChanged(true);
				prefs.setChangedName(userName);
				prefs.setChangedTel(userTel);
			}
			isInfoValid = true;
		}
	}

	/**
	 * 根据选择的优惠券重新计算价格
	 */
	public  void recalcPrice() {
		// getTotalPrice2 returns the total as a string, with zero passed as its last amount. The
		// string is parsed and passed to CarManagerUtils.roundTo with 2 before display, and a
		// non-numeric result throws NumberFormatException.
		String price = PriceCalculator.getTotalPrice2(isVip, busSoulList, selectedTicket, Float.parseFloat("0")); //$NON-NLS-1$
		totalPriceText.setText(String.format(resources.getString(R.string.price_mark),
				CarManagerUtils.roundTo(2, Float.parseFloat(price))));
	}

}
