/*
 * Shows an order after payment: the coupon, the customer and booking details, the business and its
 * services, and the comment and after-sales buttons. onCreate reads the order id and the
 * isShowCommentBox flag from the intent and sends a detail request with an OrderDetailListener;
 * the page is built only when showOrderDetail runs initViews. Apart from the user and order
 * fields, what initViews binds comes from state stored earlier through the static setters:
 * tickets, services, busInfo, totalPrice and orderState. tickets has no default, so it must be set
 * before showOrderDetail.
 */
package com.welnelio.carmanager.orders;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.OpenCommentsListener;
import com.welnelio.carmanager.HotlineClickListener;
import com.welnelio.carmanager.CallBusinListener;
import com.welnelio.carmanager.DismissDialogListener3;
import com.welnelio.carmanager.OrderDetailListener;
import com.welnelio.carmanager.PayCompleteServiceAdapter;
import com.welnelio.carmanager.TimeFormatter;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.model.BusinSoulist;
import com.welnelio.carmanager.http.model.OrderDetail;
import com.welnelio.carmanager.http.model.TicketInfo;
import com.welnelio.carmanager.http.reqresp.GetOrderDetailRequest;
import com.welnelio.carmanager.search.RoutePlanningActivity;
import com.welnelio.carmanager.BaseRouteFragment;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付完成
 * 
 */
public class PayComplete extends BaseActivity implements View.OnClickListener {

    private View layoutPayComplete;

    /**
     * Stays 0 until setOrderState runs; setupButtons reads it.
     */
    private int orderState;
    /**
     * Business shown on the page and used as the route destination; null hides the business
     * section.
     */
    private BusinInfo busInfo;
    /** 当前订单服务项 */
    private ArrayList<BusinSoulist> services;
    /** 当前订单ID */
    private String orderId;
    protected MyLocationInfo locationInfo;
    private boolean isSpecialUser;
    private TextView addCommentView;
    private ImageView addCommentImage;
    private View addCommitButton;
    /**
     * Read from the intent in onCreate and exposed only through getShowCommentBox.
     */
    private Boolean showCommentBox;
    private LinearLayout serverExplainLayout;

    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Same image options as the waiting screen: launcher icon for missing or failed images, disk
     * cache, exact scaling, RGB_565 and rounded corners of radius 300.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
    .showImageForEmptyUri(R.drawable.ic_launcher)
    .showImageOnFail(R.drawable.ic_launcher)
    .resetViewBeforeLoading(true).cacheOnDisk(true)
    .imageScaleType(ImageScaleType.EXACTLY)
    .bitmapConfig(Bitmap.Config.RGB_565)
    .considerExifParams(true).displayer(new RoundedBitmapDisplayer(300)).build();
    /**
     * Unlike services, onCreate gives this no default, so bindTicketAndUser needs setTickets to
     * have run.
     */
    private List<TicketInfo> tickets;
    /**
     * Boxed value stored by setTotalPrice and formatted through price_mark.
     */
    private Float totalPrice;
    private OrderDetail orderDetail;
    /**
     * Only stored and read through the static accessors.
     */
    private String verifyCode;

    /**
     * 初始化支付完成页面
     * 
     * @param orderDetail
     */
    private void initViews(final OrderDetail orderDetail) {
        // Each call sets the layout afresh and looks the comment views up again, replacing earlier
        // references.
        setContentView(R.layout.activity_pay_complete);
        addCommentView = (TextView) findViewById(R.id.add_comment);
        addCommentImage = (ImageView) findViewById(R.id.add_comment_image);
        addCommitButton = findViewById(R.id.btn_add_commit);
        serverExplainLayout = (LinearLayout) findViewById(R.id.server_explain);
        // The service explanation section is always hidden on this page.
        serverExplainLayout.setVisibility(View.GONE);
        // Ticket and user fields come first, then the business section, then the buttons, which
        // depend on orderState.
        bindTicketAndUser(orderDetail);
        bindBusinessView(orderDetail);
        setupButtons();
    }

    /**
     * 绑定商家需求Views
     * 
     * @param doi
     */
    private void bindBusinessView(final OrderDetail doi) {
        // The navigate and call views are wired even when busInfo is null and their section is
        // hidden.
        setOnClickListeners();

        TextView mBusinName = (TextView) findViewById(R.id.busin_no_order_tv_businname);
        TextView mBusinAddress = (TextView) findViewById(R.id.busin_address);
        // The business section uses the busInfo field, not the detail passed in; with no business
        // the section is hidden.
        if (null != busInfo) {
            mBusinName.setText(busInfo.getB_name());
            mBusinAddress.setText(busInfo.getB_address());
        } else {
            findViewById(R.id.paycomplete_linearlayout).setVisibility(View.GONE);
        }

        LinearListView servicesView = (LinearListView) findViewById(R.id.list_order_services);
        // The services list goes to the adapter as set; onCreate makes it an empty list if it was
        // never set.
        PayCompleteServiceAdapter adapter = new PayCompleteServiceAdapter(this,
                services);
        servicesView.setAdapter(adapter);
        TextView ordertotalpriceView = (TextView) findViewById(R.id.busin_no_order_tv_totalprice);
        // The total is what setTotalPrice stored, not a value read from the detail.
        ordertotalpriceView.setText(String.format(resources.getString(R.string.price_mark), totalPrice));

    }

    /**
     * Static accessors like this one let the imported listener classes, built with this activity,
     * reach its private state.
     */
    public static BusinInfo getBusinInfo(PayComplete activity) {
        return activity.busInfo;
    }

    /**
     * 绑定用户选取的服务的相关信息
     * 
     * @param doi
     */
    private void bindTicketAndUser(final OrderDetail doi) {
        ImageView ticketType = (ImageView) findViewById(R.id.iv_ticket_type);
        TextView mTicketNameView = (TextView) findViewById(R.id.tv_ticket_select_name);
        TextView ticketPrice = (TextView) findViewById(R.id.ticket_price);

        // Only the first ticket counts: type 1 hides the price, type 2 shows it through
        // reduce_price, other types change nothing, and an empty list shows no_coupon.
        if (tickets.size() != 0) {
            //显示体验劵信息
            if (tickets.get(0).getC_type() == 1) {
                ticketType.setImageResource(R.drawable.tiyan_ticket);
                mTicketNameView.setText(tickets.get(0).getC_name());
                ticketPrice.setVisibility(View.GONE);
            //显示代金券信息
            } else if (tickets.get(0).getC_type() == 2) {
                ticketPrice.setVisibility(View.VISIBLE);
                ticketType.setImageResource(R.drawable.daijin_ticket);
                mTicketNameView.setText(tickets.get(0).getC_name());
                ticketPrice.setText(String.format(resources.getString(R.string.reduce_price), tickets.get(0).getC_price()));
            }

        } else {
        	mTicketNameView.setText(getResources().getString(R.string.no_coupon));
            ticketPrice.setText("");
        }
        TextView userNameView = (TextView) findViewById(R.id.user_name);
        TextView userContactView = (TextView) findViewById(R.id.user_contact);
        TextView orderDaodianTimeView = (TextView) findViewById(R.id.user_daodian_time);
        TextView orderNoView = (TextView) findViewById(R.id.order_no);
        TextView orderStateView = (TextView) findViewById(R.id.tv_order_state);

        // Customer, arrival time, order number and state all come from the detail; here the order
        // number is the detail's id rather than the intent extra.
        String userName = doi.getOrderusername();
        String userContact = doi.getOrderuserno();
        String orderDaodianTime = TimeFormatter.formatTime(
                doi.getOrderyutime());
        String orderNo = doi.getOrderid();
        String orderState = doi.getOrderstatestr();

        userNameView.setText(userName);
        userContactView.setText(userContact);
        orderDaodianTimeView.setText(orderDaodianTime);
        orderNoView.setText(orderNo);
        orderStateView.setText(orderState);
    }

    /**
     * 设置Button, OnClickListener
     */
    private void setupButtons() {
        View v = findViewById(R.id.apply_after_sales);
        layoutPayComplete = findViewById(R.id.layout_pay_complete);
        // States 98 and 99 hide the whole pay-complete block and leave the comment and after-sales
        // buttons without listeners; every other state, including the default 0, wires both.
        if (orderState == 98 || orderState == 99) {
        	layoutPayComplete.setVisibility(View.GONE);
        } else {
            addCommitButton.setOnClickListener(new OpenCommentsListener(this));
            v.setOnClickListener(new HotlineClickListener(this));
        }
    }

    public static String getVerifyCode(PayComplete activity) {
        return activity.verifyCode;
    }

    private void setOnClickListeners() {
        TextView go_this = (TextView) findViewById(R.id.go_this);
        TextView txt_call = (TextView) findViewById(R.id.txt_call);
        go_this.setOnClickListener(this);
        txt_call.setOnClickListener(this);
    }

    public static void setServices(PayComplete activity,
            ArrayList<BusinSoulist> all_service) {
        activity.services = all_service;
    }

    public static OrderDetail getOrderDetail(PayComplete activity) {
        return activity.orderDetail;
    }

    public static void setTickets(PayComplete activity, List tickets) {
        activity.tickets = tickets;
    }

    public static void setTotalPrice(PayComplete activity, Float totalPrice) {
        activity.totalPrice = totalPrice;
    }

    public static TextView getAddCommentView(PayComplete activity) {
        return activity.addCommentView;
    }

    public static void setBusinInfo(PayComplete activity, BusinInfo busInfo) {
        activity.busInfo = busInfo;
    }

    public static void setOrderState(PayComplete activity, int orderState) {
        activity.orderState = orderState;
    }

    public static void setOrderDetail(PayComplete activity, OrderDetail orderDetail) {
        activity.orderDetail = orderDetail;
    }

    public static void showOrderDetail(PayComplete activity, OrderDetail orderDetail) {
        activity.initViews(orderDetail);
    }

    public static ImageView getAddCommentImage(PayComplete activity) {
        return activity.addCommentImage;
    }

    public static Boolean getShowCommentBox(PayComplete activity) {
        return activity.showCommentBox;
    }

    public static void setVerifyCode(PayComplete activity, String verifyCode) {
        activity.verifyCode = verifyCode;
    }

    public static List getTickets(PayComplete activity) {
        return activity.tickets;
    }

    public static View getAddCommitButton(PayComplete activity) {
        return activity.addCommitButton;
    }

    public static Context getActivityContext(PayComplete activity) {
        return activity.context;
    }

    public static String getOrderId(PayComplete activity) {
        return activity.orderId;
    }

    public static boolean isSpecialUser(PayComplete activity) {
        return activity.isSpecialUser;
    }

    public static Resources getAppResources(PayComplete activity) {
        return activity.resources;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.txt_call:
            // The number comes from orderDetail's business info, so setOrderDetail must have run;
            // the dialog pairs a call listener with a dismiss listener.
            CustomAlertDialog
                    .create(this)
                    .setMessage(getResources().getString(R.string.calling) + orderDetail.getBusinInfo().getB_tel())
                    .setPositiveButton(new CallBusinListener(this))
                    .setNegativeButton(new DismissDialogListener3(this)).show();
            break;
        case R.id.go_this:
            // Without a location fix there is no start point, so the tap is ignored.
            if (MyLocationInfo.aMapLocation == null) {
                break;
            }
            Intent intent = new Intent(context, RoutePlanningActivity.class);
            // Unlike the call action, the destination comes from the busInfo field.
            intent.putExtra(
                    "extra_route_bundle",
                    BaseRouteFragment.buildBundle(MyLocationInfo.aMapLocation.getLatitude(),
                            MyLocationInfo.aMapLocation.getLongitude(), busInfo.getB_lat(),
                            busInfo.getB_lon(), busInfo.getB_name()));
            context.startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any VIP type above 0 marks the user as special.
        if (prefs.getVipType() > 0) {
            isSpecialUser = true;
        }
        // Only services gets an empty default here.
        if (this.services == null) {
            this.services = new ArrayList<BusinSoulist>();
        }
        locationInfo = app.getMyLocationInfo();
        orderId = getIntent().getStringExtra(
                "com.welnelio.carmanager.EXTRA.ORDER_ID");
        // Defaults to false when the extra is missing.
        showCommentBox = getIntent().getBooleanExtra("isShowCommentBox", false);
        // These lookups run before any layout is set; initViews looks the same views up again
        // after setContentView.
        addCommentView = (TextView) findViewById(R.id.add_comment);
        addCommentImage = (ImageView) findViewById(R.id.add_comment_image);
        addCommitButton = findViewById(R.id.btn_add_commit);
        GetOrderDetailRequest request = new GetOrderDetailRequest(
                orderId);
        getRequestManager().execute(request,
                new OrderDetailListener(this, context));
    }
}
