/*
 * Shows an unpaid order. onCreate reads the order id from the launching intent and sends a
 * GetOrderDetailRequest, and OrderDetailListener2 handles the reply. showOrderDetail then inflates
 * the layout and fills it from the orderDetail, businName, services and tickets fields; the static
 * accessors let other classes read and write those fields given an instance. The total price is
 * filled in through updateTotalPrice, not by showOrderDetail. The call text opens a confirmation
 * dialog, and the directions text opens RoutePlanningActivity with a route from the device to the
 * business.
 */
package com.welnelio.carmanager.orders;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.PriceCalculator;
import com.welnelio.carmanager.PayNowListener;
import com.welnelio.carmanager.CallTelListener;
import com.welnelio.carmanager.CancelDialogListener;
import com.welnelio.carmanager.OrderDetailListener2;
import com.welnelio.carmanager.UpServicesAdapter;
import com.welnelio.carmanager.ExplainAdapter;
import com.welnelio.carmanager.TimeFormatter;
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
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

public class UnPaid extends BaseActivity implements View.OnClickListener {
    protected MyLocationInfo location;
    private OrderDetail orderDetail;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images shown with these options are drawn with corners rounded to a 300-pixel radius.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_launcher) // 设置图片下载期间显示的图片
            .showImageOnFail(R.drawable.ic_launcher) // 设置图片加载/解码过程中错误时候显示的图片
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
            .imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
            .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
            .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
            .displayer(new RoundedBitmapDisplayer(300))
            .build(); // 构建完成

    private String businName;
    private List<BusinSoulist> services;
    private List<TicketInfo> tickets;
    private String orderId;
    private boolean isMember;
    private Boolean canPay = true;

    private TicketInfo selectedTicket;
    /**
     * bindExplain clears this on the first service with an empty outline, and nothing sets it
     * back, so only one such service is ever listed during the activity's life.
     */
    private Boolean explainPending = true;

    /**
     * These static accessors read and write private fields of the given activity, so code outside
     * the class can reach its state through an instance.
     */
    public static OrderDetail getOrderDetail(UnPaid paid) {
        return paid.orderDetail;
    }

    public static void setOrderDetail(UnPaid paid, OrderDetail orderDetail) {
        paid.orderDetail = orderDetail;
    }

    public static void setBusinName(UnPaid paid, String businName) {
        paid.businName = businName;
    }

    public static void setServices(UnPaid paid, List<BusinSoulist> services) {
        paid.services = services;
    }

    public static List<TicketInfo> getTickets(UnPaid paid) {
        return paid.tickets;
    }

    public static void setTickets(UnPaid paid, List<TicketInfo> tickets) {
        paid.tickets = tickets;
    }

    public static String getOrderId(UnPaid paid) {
        return paid.orderId;
    }

    public static Boolean getCanPay(UnPaid paid) {
        return paid.canPay;
    }

    public static Context getContext(UnPaid paid) {
        return paid.context;
    }

    /**
     * bindTotalPrice reads the inflated views and the tickets field, so showOrderDetail must have
     * run and the tickets must be set before this is called.
     */
    public static void updateTotalPrice(UnPaid paid) {
        paid.bindTotalPrice();
    }

    public static boolean isMember(UnPaid paid) {
        return paid.isMember;
    }

    public static Resources getActivityResources(UnPaid paid) {
        return paid.resources;
    }

    /**
     * Fills the order, contact and business views from the given order and makes this activity the
     * click handler for the directions and call texts. The coupon row tests the orderDetail
     * field's ticket list but shows the first entry of the tickets field, so both fields must be
     * set and non-empty together before this runs.
     */
    private void bindOrderDetail(OrderDetail order) {
        TextView order_state = (TextView) findViewById(R.id.tv_order_state);
        TextView call_name = (TextView) findViewById(R.id.user_name);
        TextView call_contact = (TextView) findViewById(R.id.user_contact);
        TextView call_time = (TextView) findViewById(R.id.user_daodian_time);
        TextView order_id = (TextView) findViewById(R.id.order_no);
        TextView go_this = (TextView) findViewById(R.id.go_this);
        TextView tv_call = (TextView) findViewById(R.id.txt_call);
        TextView busin_name = (TextView) findViewById(R.id.busin_no_order_tv_businname);
        TextView busin_address = (TextView) findViewById(R.id.busin_address);
        ImageView iv_ticket_type = (ImageView) findViewById(R.id.iv_ticket_type);
        TextView tv_ticket_select_name = (TextView) findViewById(R.id.tv_ticket_select_name);
        TextView tv_ticket_price = (TextView) findViewById(R.id.ticket_price);

        go_this.setOnClickListener(this);
        tv_call.setOnClickListener(this);

        order_state.setText(order.getOrderstatestr());
        call_name.setText(order.getOrderusername());
        call_contact.setText(order.getOrderuserno());
        call_time.setText(TimeFormatter.formatTime(order.getOrderyutime()));
        order_id.setText(orderId);
        busin_name.setText(order.getBusinInfo().getB_name());
        busin_address.setText(order.getBusinInfo().getB_address());

        if (orderDetail.getTickets().size() != 0) {
            tv_ticket_select_name.setText(tickets.get(0).getC_name());
            // A type 1 coupon shows its own icon and hides the price line. Any other type leaves
            // the icon as the layout has it and shows the price through the reduce_price format.
            if (tickets.get(0).getC_type() == 1) {
                tv_ticket_price.setVisibility(View.GONE);
                iv_ticket_type.setImageResource(R.drawable.tiyan_ticket);
            } else {
                tv_ticket_price.setVisibility(View.VISIBLE);
                tv_ticket_price.setText(String.format(
                        getResources().getString(R.string.reduce_price),
                        tickets.get(0).getC_price()));
            }
        } else {
            tv_ticket_select_name.setText(getResources().getString(
                    R.string.no_coupon));
            tv_ticket_price.setText("");
            selectedTicket = null;
        }
    }

    /**
     * This runs after bindOrderDetail, so the businName field replaces the business name that was
     * taken from the order's business info.
     */
    private void bindServices() {
        TextView busin_name = (TextView) findViewById(R.id.busin_no_order_tv_businname);
        busin_name.setText(businName);
        LinearListView list = (LinearListView) findViewById(R.id.list_order_services);
        UpServicesAdapter adapter = new UpServicesAdapter(this, services);
        list.setAdapter(adapter);
    }

    /**
     * Lists every service with a non-empty outline plus only the first service with an empty one.
     * For example, services A (empty), B ("wash") and C (empty) give A and B. A second call on the
     * same activity gives only B, because explainPending stays false.
     */
    private void bindExplain() {
        LinearListView list = (LinearListView) findViewById(R.id.list_services_explain);
        List<BusinSoulist> explainServices = new ArrayList<BusinSoulist>();
        for (int i = 0; i < services.size(); i++) {
            if (TextUtils.isEmpty(services.get(i).getP_service_outline())) {
                if (explainPending) {
                    explainPending = !explainPending;
                    explainServices.add(services.get(i));
                }
            } else {
                explainServices.add(services.get(i));
            }
        }
        ExplainAdapter adapter = new ExplainAdapter(this, explainServices);
        list.setAdapter(adapter);
    }

    private void bindPayButton() {
        View button = findViewById(R.id.btn_order_pay);
        button.setOnClickListener(new PayNowListener(this));
    }

    private void bindTotalPrice() {
        TextView sum = (TextView) findViewById(R.id.busin_no_order_tv_totalprice);

        // Without a coupon, the order's stored total is shown as a plain number. With a coupon,
        // the price is recomputed from membership, services and the first coupon, the order's
        // other price is added, and the sum is formatted with price_mark; for example, a computed
        // 80 plus an other price of 5 shows 85 in that format.
        if (tickets.size() == 0) {
            sum.setText(String.valueOf(orderDetail.getOrdertotalprice()));
        } else {
            Float totalPrice = Float.valueOf(PriceCalculator.getTotalPrice2(
                    this.isMember, this.services, this.tickets.get(0),
                    Float.valueOf(0f)));
            sum.setText(String.format(getResources().getString(
                    R.string.price_mark), totalPrice + orderDetail.getOrderotherprice()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (prefs.getVipType() > 0) {
            isMember = true;
        }
        // Makes services non-null even if setServices is never called before binding.
        if (this.services == null) {
            this.services = new ArrayList<BusinSoulist>();
        }
        location = app.getMyLocationInfo();
        orderId = getIntent().getStringExtra(
                "com.welnelio.carmanager.EXTRA.ORDER_ID");
        GetOrderDetailRequest getOrderDetailRequest = new GetOrderDetailRequest(
                orderId);
        // The reply goes to OrderDetailListener2 along with this activity and its context. No
        // layout is set until showOrderDetail runs, so no views exist before then.
        getRequestManager().execute(getOrderDetailRequest,
                new OrderDetailListener2(this, context));
    }

    /**
     * Every findViewById in the bind methods depends on this layout being inflated first. The
     * parameter goes only to bindOrderDetail; the rest of the binding reads the orderDetail field.
     */
    public void showOrderDetail(OrderDetail orderDetail) {
        setContentView(R.layout.activity_order_unpaid);

        bindOrderDetail(orderDetail);
        bindServices();
        bindExplain();
        bindPayButton();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_call:
                // setCancelable(false) stops the back key from dismissing the dialog, so the user
                // must pick either the call button, handled by CallTelListener, or the cancel
                // button, handled by CancelDialogListener.
                AlertDialog.Builder call = new AlertDialog.Builder(this);
                call.setIcon(R.drawable.ic_launcher)
                        .setCancelable(false)
                        .setMessage(
                                getResources().getString(R.string.calling)
                                        + orderDetail.getBusinInfo().getB_tel())
                        .setPositiveButton(
                                getResources()
                                        .getString(R.string.string_positive),
                                new CallTelListener(this))
                        .setNegativeButton(
                                getResources()
                                        .getString(R.string.string_negative),
                                new CancelDialogListener(this));
                call.create().show();
                break;
            case R.id.go_this:
                // Without a known device location the click is ignored, because the route needs a
                // start point.
                if (MyLocationInfo.aMapLocation == null) {
                    break;
                }
                Intent intent = new Intent(context, RoutePlanningActivity.class);
                // The extra key must match the one RoutePlanningActivity reads. The bundle holds
                // the current latitude and longitude, the business coordinates and the business
                // name as the label.
                intent.putExtra("extra_route_bundle",
                        BaseRouteFragment.buildBundle(
                                MyLocationInfo.aMapLocation.getLatitude(),
                                MyLocationInfo.aMapLocation.getLongitude(),
                                orderDetail.getBusinInfo().getB_lat(),
                                orderDetail.getBusinInfo().getB_lon(),
                                orderDetail.getBusinInfo().getB_name()));
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
