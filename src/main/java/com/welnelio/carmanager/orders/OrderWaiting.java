/*
 * Shows an order that is waiting on the business and keeps it current. onCreate only reads the
 * order id from the intent and sends a detail request; the screen is built later, when
 * showOrderDetail runs initViews with a detail. initViews fills the header from that detail, lists
 * the services and their explanations, starts a timer that runs a poll task every 5 seconds, and
 * wires the buttons. The public static accessors are how the imported listener, adapter and task
 * classes, which are constructed with this activity, reach its private state; the services and
 * tickets shown are whatever was set before showOrderDetail, or empty lists.
 */
package com.welnelio.carmanager.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.WaitingCancelClickListener;
import com.welnelio.carmanager.WaitingRefreshClickListener;
import com.welnelio.carmanager.OrderDetailPollTask2;
import com.welnelio.carmanager.DismissDialogClickListener;
import com.welnelio.carmanager.CallBusinessClickListener;
import com.welnelio.carmanager.DismissDialogListener2;
import com.welnelio.carmanager.OrderDetailRequestListener3;
import com.welnelio.carmanager.OrderWaitingServiceAdapter;
import com.welnelio.carmanager.OrderWaitingExplainAdapter;
import com.welnelio.carmanager.OrderWaitingAdapter;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.QrCodeEncoder;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.OrderDetail;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.search.RoutePlanningActivity;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.widget.XListView;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class OrderWaiting extends BaseActivity implements View.OnClickListener,
        XListViewListener {

    public static final int REQUEST_CODE_UP_ORDER = 100;

    /**
     * Holds the same -1 that orderState starts with before setOrderState is called.
     */
    public static int DEFAULT_ORDER_STATE = -1;

    private OrderDetail orderDetail;

    protected MyLocationInfo locationInfo;

    private View headerView;

    private String orderId;
    /**
     * Service items for the order; onCreate turns null into an empty list so both list builders in
     * initViews can call size() on it.
     */
    private ArrayList<BusinSoulist> services;
    /**
     * Coupons for the order; bindOrderInfo shows only the first entry, and onCreate defaults it to
     * an empty list.
     */
    private List<TicketInfo> tickets;
    /**
     * Changed only through setDetailLoaded and read only through isDetailLoaded; nothing else in
     * this class touches it.
     */
    private boolean detailLoaded = false;
    /**
     * Timer that runs the poll task; each startPolling replaces it, and it is cancelled when there
     * is no business info and in onDestroy.
     */
    private Timer pollTimer;
    private XListView orderListView;
    private LinearListView orderServicesView;
    private LinearListView servicesExplainView;

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The launcher icon is shown for a missing or failed image, pictures are cached on disk,
     * scaled exactly, decoded as RGB_565 and drawn with rounded corners of radius 300.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .showImageForEmptyUri(R.drawable.ic_launcher)
    .showImageOnFail(R.drawable.ic_launcher)
    .resetViewBeforeLoading(true).cacheOnDisk(true)
    .imageScaleType(ImageScaleType.EXACTLY)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .considerExifParams(true).displayer(new RoundedBitmapDisplayer(300)).build();

    private TextView orderNoView;
    private TextView userContactView;
    /**
     * Set only when the bound detail has business info; it forms the second half of the QR payload
     * and the dialog caption.
     */
    private String verifyCode;
    private boolean isSpecialUser;
    // Dialog
    private AlertDialog qrDialog;
    /**
     * Window of the latest qrDialog, which createQrDialog fills with the QR layout and
     * showQrCodeDialog searches for views.
     */
    private Window qrWindow;
    /**
     * Starts at -1 and changes only through setOrderState.
     */
    private int orderState = -1;
    /**
     * Set to true when a bound detail has no business info and never set back, so once true every
     * later initViews cancels polling in initButtons.
     */
    private boolean noBusinInfo;
    private String totalPrice;
    /**
     * Lets initServiceExplain take just one service with an empty outline; it is flipped once and
     * never reset, so a second initViews in the same activity takes none.
     */
    private Boolean firstOutlineEmpty=true;

    /**
     * Static accessors like this one give the imported listener, adapter and task classes, which
     * are built with this activity, access to its private fields and methods.
     */
    public static OrderDetail getOrderDetail(OrderWaiting activity) {
        return activity.orderDetail;
    }

    public static void setOrderState(OrderWaiting activity, int orderState) {
        activity.orderState = orderState;
    }

    public static void setOrderDetail(OrderWaiting activity, OrderDetail orderDetail) {
        activity.orderDetail = orderDetail;
    }

    public static void setServices(OrderWaiting activity, ArrayList services) {
        activity.services = services;
    }

    public static void setTickets(OrderWaiting activity, List tickets) {
        activity.tickets = tickets;
    }

    public static void setDetailLoaded(OrderWaiting activity, boolean detailLoaded) {
        activity.detailLoaded = detailLoaded;
    }

    /**
     * Builds the whole screen from a detail; because initViews calls setContentView, each call
     * replaces the previous views.
     */
    public static void showOrderDetail(OrderWaiting activity, OrderDetail orderDetail) {
        activity.initViews(orderDetail);
    }

    public static boolean isDetailLoaded(OrderWaiting activity) {
        return activity.detailLoaded;
    }

    public static XListView getOrderListView(OrderWaiting activity) {
        return activity.orderListView;
    }

    public static int getOrderState(OrderWaiting activity) {
        return activity.orderState;
    }

    public static Timer getPollTimer(OrderWaiting activity) {
        return activity.pollTimer;
    }

    public static String getOrderId(OrderWaiting activity) {
        return activity.orderId;
    }

    public static Context getActivityContext(OrderWaiting activity) {
        return activity.context;
    }

    public static boolean isSpecialUser(OrderWaiting activity) {
        return activity.isSpecialUser;
    }

    public static Resources getAppResources(OrderWaiting activity) {
        return activity.resources;
    }

    public static void showQrCode(OrderWaiting activity) {
        activity.showQrCodeDialog();
    }

    public static AlertDialog getQrDialog(OrderWaiting activity) {
        return activity.qrDialog;
    }

    private void initViews(OrderDetail orderDetail) {
        setContentView(R.layout.order_waiting);
        orderListView = (XListView) findViewById(R.id.xlist_view);
        headerView = LayoutInflater.from(this).inflate(
                R.layout.activity_busin_order_waiting, null);
        orderListView.addHeaderView(headerView);
        orderListView.setAdapter(new OrderWaitingAdapter(this, this));
        orderListView.setXListViewListener(this);
        // Pull-to-refresh is on and load-more is off; onLoadMore is empty.
        orderListView.setPullRefreshEnable(true);
        orderListView.setPullLoadEnable(false);

        // Order matters: bindOrderInfo sets noBusinInfo before initButtons reads it, and
        // startPolling creates the timer that initButtons may cancel.
        bindOrderInfo(orderDetail);
        initOrderServices();
        initServiceExplain();
        startPolling();
        initButtons();
    }

    private void initOrderServices() {
        orderServicesView = (LinearListView) findViewById(R.id.list_order_services);
        // The services list itself goes to the adapter, holding whatever was set before initViews.
        OrderWaitingServiceAdapter adapter = new OrderWaitingServiceAdapter(this,
        		services);
        orderServicesView.setAdapter(adapter);
    }

    private void initServiceExplain() {
        servicesExplainView = (LinearListView) findViewById(R.id.list_services_explain);
        List<BusinSoulist> explains = new ArrayList<BusinSoulist>();
        // Keeps every service with a non-empty outline plus the first one with an empty outline;
        // outlines "wash", "", "wax", "" give three rows: wash, the first empty one, wax.
        for (int i = 0; i < services.size(); i++) {
            if (TextUtils.isEmpty(services.get(i).getP_service_outline())) {
                if (firstOutlineEmpty) {
                	explains.add(services.get(i));
                    firstOutlineEmpty = !firstOutlineEmpty;
                }
                continue;
            }
            explains.add(services.get(i));
        }

        OrderWaitingExplainAdapter adapter = new OrderWaitingExplainAdapter(
                this, explains);
        servicesExplainView.setAdapter(adapter);
    }

    private void initButtons() {
        View cancel = findViewById(R.id.btn_order_cancel);
        View refresh = findViewById(R.id.btn_order_positive);
        ImageView pic=(ImageView)findViewById(R.id.orderwaiting_image);
        TextView tip=(TextView)findViewById(R.id.orderwaiting_text);

        cancel.setOnClickListener(new WaitingCancelClickListener(this));
        // Without business info the page shows the cancelled picture and a gray tip, stops polling
        // and leaves the refresh button with no listener; the cancel button is wired in both
        // cases.
        if (noBusinInfo) {// 无商家信息
            pic.setImageResource(R.drawable.include_order_item_hand_cancle);
            tip.setTextColor(getResources().getColor(R.color.text_color_light_dark_gray));
            // pollTimer is not null here because initViews runs startPolling before initButtons.
            pollTimer.cancel();
        } else {
            refresh.setOnClickListener(new WaitingRefreshClickListener(this));
        }
    }

    private void startPolling() {
        // A cancelled Timer cannot take new tasks, so a fresh one is made, and cancelling the old
        // one keeps two timers from polling at once. The task first runs after 3000 ms, then every
        // 5000 ms.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = new Timer();
        pollTimer.schedule(new OrderDetailPollTask2(this), 3000, 5 * 1000);
    }

    private void bindOrderInfo(final OrderDetail orderInfo) {
        TextView orderHintView = (TextView) findViewById(R.id.busin_order_waiting_layout_hint);
        TextView userNameView = (TextView) findViewById(R.id.user_name);
        userContactView = (TextView) findViewById(R.id.user_contact);
        TextView orderDaodianTimeView = (TextView) findViewById(R.id.user_daodian_time);
        orderNoView = (TextView) findViewById(R.id.order_no);
        TextView orderStateView = (TextView) findViewById(R.id.tv_order_state);
        // An empty state note hides the hint view; its text is set either way.
        if (TextUtils.isEmpty(orderInfo.getOrderstatenote())) {
            orderHintView.setVisibility(View.GONE);
        }
        orderHintView.setText(orderInfo.getOrderstatenote());
        userNameView.setText(orderInfo.getOrderusername());
        userContactView.setText(orderInfo.getOrderuserno());
        orderDaodianTimeView.setText(TimeFormatter.formatTime(orderInfo
                .getOrderyutime()));
        // Shows the order id from the intent, not a field of the detail; showQrCodeDialog later
        // reads this view's text for the QR payload.
        orderNoView.setText(orderId);
        orderStateView.setText(orderInfo.getOrderstatestr());

        TextView businNameView = (TextView) findViewById(R.id.busin_no_order_tv_businname);
        TextView businAddressView = (TextView) findViewById(R.id.busin_address);
        TextView mTicketNameView = (TextView) findViewById(R.id.tv_ticket_select_name);
        TextView ticketPrice = (TextView) findViewById(R.id.ticket_price);
        ImageView ticketType = (ImageView) findViewById(R.id.iv_ticket_type);
        // Only the first ticket is shown. Type 1 shows the experience-ticket icon and hides the
        // price; type 2 shows the voucher icon and the price through reduce_price; any other type
        // leaves these views as the layout had them.
        if (tickets.size() != 0) {
            // 显示体验劵信息
            if (tickets.get(0).getC_type() == 1) {
                ticketType.setImageResource(R.drawable.tiyan_ticket);
                mTicketNameView.setText(tickets.get(0).getC_name());
                ticketPrice.setVisibility(View.GONE);
                // 显示代金券信息
            } else if (tickets.get(0).getC_type() == 2) {
                ticketPrice.setVisibility(View.VISIBLE);
                ticketType.setImageResource(R.drawable.daijin_ticket);
                mTicketNameView.setText(tickets.get(0).getC_name());
                ticketPrice.setText(String.format(resources.getString(R.string.reduce_price), tickets.get(0).getC_price()));
            }
        } else {
            // 未使用任何优惠卷
            mTicketNameView.setText(getResources().getString(R.string.no_coupon));
            ticketPrice.setText("");
        }
        LinearLayout paycompLayout = (LinearLayout) findViewById(R.id.paycomplete_linearlayout);
        // With business info, name, address, verify code and total price are bound and the
        // navigate and call views get this activity as click listener; without it, noBusinInfo is
        // set, the payment section is hidden, and verifyCode and totalPrice stay unset.
        if (null != orderInfo.getBusinInfo()) {
            businNameView.setText(orderInfo.getBusinInfo().getB_name());
            businAddressView.setText(orderInfo.getBusinInfo().getB_address());
            verifyCode = orderInfo.getVerifycode();
            totalPrice = orderInfo.getOrdertotalprice() + "";
            TextView ordertotalpriceView = (TextView) findViewById(R.id.busin_no_order_tv_totalprice);
            ordertotalpriceView.setText(String.format(resources.getString(R.string.price_mark), totalPrice));
            TextView go_this = (TextView) findViewById(R.id.go_this);
            TextView txt_call = (TextView) findViewById(R.id.txt_call);
            go_this.setOnClickListener(this);
            txt_call.setOnClickListener(this);
        } else {
            noBusinInfo = true;
            paycompLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any VIP type above 0 marks the user as special; the flag is read only through
        // isSpecialUser.
        if (prefs.getVipType() > 0) {
            isSpecialUser = true;
        }
        // Empty defaults let initServiceExplain and bindOrderInfo call size() without a null
        // check.
        if (this.services == null) {
            this.services = new ArrayList<BusinSoulist>();
        }
        if (this.tickets == null) {
            this.tickets =new ArrayList<TicketInfo>();
        }
        locationInfo = app.getMyLocationInfo();
        // The same id is used for every detail request and is shown as the order number.
        orderId = getIntent().getStringExtra(
                "com.welnelio.carmanager.EXTRA.ORDER_ID");
        GetOrderDetailRequest request = new GetOrderDetailRequest(
                orderId);
        // Views are not built here; OrderDetailRequestListener3 receives the detail and then calls
        // showOrderDetail. The boolean is the only difference from the onRefresh call.
        getRequestManager().execute(
                request,
                new OrderDetailRequestListener3(this, context, true));
    }

    @Override
    public void onRefresh() {
        GetOrderDetailRequest request = new GetOrderDetailRequest(
                orderId);
        // A refresh allows 10 seconds to read the response; the first request in onCreate keeps
        // the request's default timeout.
        request.setReadTimeout(10000);
        getRequestManager().execute(
                request,
                new OrderDetailRequestListener3(this, context, false));
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onDestroy() {
        // Stops the poll task so it stops firing once the activity is gone; the timer is still
        // null if initViews never ran.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.txt_call:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The number comes from the orderDetail field set through setOrderDetail, not from the
            // detail passed to bindOrderInfo; this view only gets the listener when that detail
            // had business info.
            builder.setIcon(R.drawable.ic_launcher).setCancelable(false)
                    .setMessage(getResources().getString(R.string.calling) + orderDetail.getBusinInfo().getB_tel())
                    .setPositiveButton(
                            getResources().getString(R.string.string_positive),
                            new CallBusinessClickListener(this))
                    .setNegativeButton(
                            getResources().getString(R.string.string_negative),
                            new DismissDialogListener2(this));
            builder.create().show();
            break;
        case R.id.go_this:
            // With no location fix there is no start point, so the tap does nothing.
            if (MyLocationInfo.aMapLocation == null) {
                break;
            }
            Intent intent = new Intent(context, RoutePlanningActivity.class);
            // The route runs from the current fix to the business coordinates and also carries the
            // business name.
            intent.putExtra(
                    "extra_route_bundle",
                    BaseRouteFragment.buildBundle(MyLocationInfo.aMapLocation.getLatitude(),
                            MyLocationInfo.aMapLocation.getLongitude(), orderDetail
                                    .getBusinInfo().getB_lat(), orderDetail
                                    .getBusinInfo().getB_lon(), orderDetail
                                    .getBusinInfo().getB_name()));
            context.startActivity(intent);
            break;
        default:
            break;
        }
    }

    private void showQrCodeDialog() {
        // The dialog is built and shown first because every view below is looked up on its window.
        createQrDialog();
        ImageView ivClose = (ImageView) qrWindow
                .findViewById(R.id.iv_qr_code_close);
        TextView txtOrderNo = (TextView) qrWindow
                .findViewById(R.id.txt_order_no);
        ImageView ivQrCode = (ImageView) qrWindow
                .findViewById(R.id.iv_qr_code);
        // The QR text is the trimmed order number, a colon, then the verify code: order "A100"
        // with code "7788" gives "A100:7788". The caption shows only the verify code.
        String qrStr = orderNoView.getText().toString().trim() + ":"
                + verifyCode;
        txtOrderNo.setText(String.format(resources.getString(R.string.order_number), verifyCode));
        ivClose.setOnClickListener(new DismissDialogClickListener(this));
        try {
            // 150 is passed as the bitmap size; on WriterException the trace is printed and the
            // dialog stays open without a code image.
            ivQrCode
                    .setImageBitmap(QrCodeEncoder.createQrBitmap(qrStr, 150));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void createQrDialog() {
        // Each call makes a new dialog, and the field keeps only the latest one, which getQrDialog
        // returns.
        qrDialog = new AlertDialog.Builder(context).create();
        // show() comes first because an AlertDialog installs its own content when shown, which
        // would replace a layout set earlier.
        qrDialog.show();
        qrWindow = qrDialog.getWindow();
        qrWindow.setContentView(R.layout.dialog_qrcode);
    }

}
