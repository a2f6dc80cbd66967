/*
 * Shows the user's orders in two switchable sections, service orders and product orders, each a
 * swipeable ViewPager of OrderListFragment pages with its own tab indicator and an underline bar a
 * quarter of the screen wide. onCreate registers an OrderChangeReceiver for DYNAMICACTION
 * broadcasts and then builds every view in initViews, wiring click and page-change listeners that
 * are separate classes. Those classes cannot reach private fields, so static accessors that take
 * the activity expose its views, pagers, adapters, tab width and current fragment. selectPageFor
 * refreshes the pages that a given order type affects.
 */
package com.welnelio.carmanager.orders;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnelio.carmanager.BackClickListener;
import com.welnelio.carmanager.FirstTabClickListener;
import com.welnelio.carmanager.IndicatorPageChangeListener;
import com.welnelio.carmanager.LogUtil;
import com.welnelio.carmanager.OrderChangeReceiver;
import com.welnelio.carmanager.OrderCountClickListener;
import com.welnelio.carmanager.OrderListFragment;
import com.welnelio.carmanager.OrderPagerAdapter;
import com.welnelio.carmanager.PagerIndicator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SecondTabClickListener;
import com.welnelio.carmanager.SlidePageChangeListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.widget.pagerindicator.OrderPagerIndicator;

public class OrderListActivity extends BaseActivity {
    public static final int REQUEST_CODE_ORDER_DETAIL = 1000;

    public static int count = 2;

    private PagerIndicator serviceIndicator;
    private PagerIndicator productIndicator;

    private TextView centerOrderText;
    private TextView centerGoodsText;

    private LinearLayout serviceLayer;
    private LinearLayout productLayer;

    /**
     * Pixel width of one tab, set to a quarter of the display width in initLineWidths; it stays 0
     * until initViews has run.
     */
    private int tabWidth;

    /**
     * Underline bars under the service and product tabs, both resized to tabWidth.
     */
    private RelativeLayout serviceLine;
    private RelativeLayout productLine;

    private TextView waitServeText;
    private TextView allText;
    private ImageView image2View;
    private ImageView image3View;

    private OrderPagerAdapter serviceAdapter;
    private OrderPagerAdapter productAdapter;

    private ViewPager servicePager;
    private ViewPager productPager;

    /**
     * The only action the receiver is registered for in onCreate.
     */
    public static final String DYNAMICACTION = "com.broadcast.orderlist";
    public static final String ACTION_UPDATE_ORDER = " com.welnelio.carmanager.ACTION_UPDATE_ORDER";

    private OrderChangeReceiver orderReceiver;
    /**
     * Starts as service page 0, set at the end of initViews; setCurrentFragment replaces it.
     */
    private OrderListFragment currentFragment;

    /**
     * Each static accessor reads or writes a private member of the activity passed in.
     */
    public static OrderListFragment getCurrentFragment(
            OrderListActivity orderListActivity) {
        return orderListActivity.currentFragment;
    }

    /**
     * Delegates to the private refreshPage, so outside code can trigger a refresh by order type.
     */
    public static void selectPageFor(OrderListActivity orderListActivity,
            int orderType) {
        orderListActivity.refreshPage(orderType);
    }

    public static void setCurrentFragment(OrderListActivity orderListActivity,
            OrderListFragment currentFragment) {
        orderListActivity.currentFragment = currentFragment;
    }

    public static int getTabWidth(OrderListActivity orderListActivity) {
        return orderListActivity.tabWidth;
    }

    public static RelativeLayout getServiceLine(
            OrderListActivity orderListActivity) {
        return orderListActivity.serviceLine;
    }

    private void init() {
        initViews();
    }

    /**
     * 刷新与订单类型相关的页面
     * 
     * @param type
     */
    private void refreshPage(int type) {
        // Types 1 to 3 refresh service pages and types 5 to 7 product pages. Each type refreshes
        // one or two page indices, so type 3 refreshes service pages 2 and 3. Other values, such
        // as 4, match no case and get only the refresh that follows.
        switch (type) {
        case 1:
            ((OrderListFragment) serviceAdapter.getItem(1)).onRefresh();
            break;
        case 2:
            ((OrderListFragment) serviceAdapter.getItem(1)).onRefresh();
            ((OrderListFragment) serviceAdapter.getItem(2)).onRefresh();
            break;
        case 3:
            ((OrderListFragment) serviceAdapter.getItem(2)).onRefresh();
            ((OrderListFragment) serviceAdapter.getItem(3)).onRefresh();
            break;
        case 5:
            ((OrderListFragment) productAdapter.getItem(1)).onRefresh();
            break;
        case 6:
            ((OrderListFragment) productAdapter.getItem(2)).onRefresh();
            break;
        case 7:
            ((OrderListFragment) productAdapter.getItem(3)).onRefresh();
            break;

        default:
            break;
        }
        // Runs for every type, matched or not. Types below 4, including 0 and negatives, add a
        // refresh of service page 0. Any other type refreshes all four product pages 0 to 3. Type
        // 3 therefore refreshes service pages 2, 3 and 0 in that order.
        if (type < 4) {
            ((OrderListFragment) serviceAdapter.getItem(0)).onRefresh();
        } else {
            ((OrderListFragment) productAdapter.getItem(1)).onRefresh();
            ((OrderListFragment) productAdapter.getItem(0)).onRefresh();
            ((OrderListFragment) productAdapter.getItem(2)).onRefresh();
            ((OrderListFragment) productAdapter.getItem(3)).onRefresh();
        }
    }

    public static OrderPagerAdapter getServiceAdapter(
            OrderListActivity orderListActivity) {
        return orderListActivity.serviceAdapter;
    }

    private void initViews() {
        // Must come before any findViewById call, since those look up views in this layout.
        setContentView(R.layout.activity_order_list);

        serviceLayer = (LinearLayout) findViewById(R.id.serviceLayer);
        productLayer = (LinearLayout) findViewById(R.id.productLayer);

        ImageView backView = (ImageView) findViewById(R.id.list_back);
        backView.setOnClickListener(new BackClickListener(this));

        final ImageView deleteView = (ImageView) findViewById(R.id.list_delete);
        deleteView.setOnClickListener(new OrderCountClickListener(this));

        // Both indicators have the id R.id.indicator, so each is looked up inside its own layer. A
        // lookup from the activity would return only one of them.
        servicePager = (ViewPager) serviceLayer
                .findViewById(R.id.pagerService);
        productPager = (ViewPager) productLayer
                .findViewById(R.id.pagerProduct);
        serviceIndicator = (OrderPagerIndicator) serviceLayer
                .findViewById(R.id.indicator);
        productIndicator = (OrderPagerIndicator) productLayer
                .findViewById(R.id.indicator);

        // Looked up inside productLayer, so only the product section's copies get the deliver and
        // untaken labels and the image5 and image6 selectors below.
        waitServeText = (TextView) productLayer.findViewById(R.id.txt_wait_serve);
        allText = (TextView) productLayer.findViewById(R.id.txt_all);
        image2View = (ImageView) productLayer.findViewById(R.id.image_2);
        image3View = (ImageView) productLayer.findViewById(R.id.image_3);

        getSupportActionBar().hide();

        centerOrderText = (TextView) findViewById(R.id.center_order);
        centerGoodsText = (TextView) findViewById(R.id.center_goods);
        // The service tab starts out selected, with the left selected background and white text,
        // matching servicePager being the first pager set up.
        centerOrderText.setBackgroundResource(R.drawable.bg_absolute_pager_indicator_tab_left_selected);
        centerOrderText.setTextColor(Color.WHITE);

        waitServeText.setText(getResources().getString(R.string.deliver));
        allText.setText(getResources().getString(R.string.order_untake));
        image2View.setImageDrawable(getResources().getDrawable(
                R.drawable.bg_absolute_image5_selector));
        image3View.setImageDrawable(getResources().getDrawable(
                R.drawable.bg_absolute_image6_selector));

        // Sets tabWidth and the underline widths before the pagers and their change listeners are
        // attached.
        initLineWidths();

        // The only difference between the two adapters is the last argument, 1 here and 2 for
        // productAdapter.
        serviceAdapter = new OrderPagerAdapter(this,
                getSupportFragmentManager(), 1);

        servicePager.setAdapter(serviceAdapter);
        // A limit of 4 keeps up to four pages on each side of the current one alive while swiping.
        servicePager.setOffscreenPageLimit(4);
        serviceIndicator.setViewPager(servicePager);
        // The service indicator's listener also gets the delete button from the header. The
        // product indicator uses a SlidePageChangeListener that gets only the activity.
        serviceIndicator
                .setOnPageChangeListener(new IndicatorPageChangeListener(this,
                        deleteView));

        productAdapter = new OrderPagerAdapter(this,
                getSupportFragmentManager(), 2);
        productPager.setAdapter(productAdapter);
        productPager.setOffscreenPageLimit(4);
        productIndicator.setViewPager(productPager);
        productIndicator.setOnPageChangeListener(new SlidePageChangeListener(this));

        centerOrderText.setOnClickListener(new FirstTabClickListener(this));
        centerGoodsText.setOnClickListener(new SecondTabClickListener(this));
        // Service page 0 is the page shown first, so it becomes the current fragment and is marked
        // refreshed.
        currentFragment = (OrderListFragment) serviceAdapter.getItem(0);
        currentFragment.markRefreshed();
    }

    public static ViewPager getServicePager(OrderListActivity orderListActivity) {
        return orderListActivity.servicePager;
    }

    /**
     * Suppresses the lint warning for Display.getSize, which is not available on the oldest API
     * levels.
     */
    @SuppressLint("NewApi")
    private void initLineWidths() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Integer division drops the remainder. A 1080-pixel-wide display gives 270, and 1081 also
        // gives 270.
        tabWidth = point.x / 4;

        serviceLine = (RelativeLayout) findViewById(R.id.lineService);
        productLine = (RelativeLayout) findViewById(R.id.lineProduct);
        ViewGroup.LayoutParams serviceParams = serviceLine.getLayoutParams();
        ViewGroup.LayoutParams productParams = productLine.getLayoutParams();
        serviceParams.width = tabWidth;
        productParams.width = tabWidth;
        // The widths are applied by setting the params back on each view.
        serviceLine.setLayoutParams(serviceParams);
        productLine.setLayoutParams(productParams);
    }

    public static RelativeLayout getProductLine(
            OrderListActivity orderListActivity) {
        return orderListActivity.productLine;
    }

    public static OrderPagerAdapter getProductAdapter(
            OrderListActivity orderListActivity) {
        return orderListActivity.productAdapter;
    }

    public static ViewPager getProductPager(OrderListActivity orderListActivity) {
        return orderListActivity.productPager;
    }

    public static TextView getCenterOrderText(OrderListActivity orderListActivity) {
        return orderListActivity.centerOrderText;
    }

    public static TextView getCenterGoodsText(OrderListActivity orderListActivity) {
        return orderListActivity.centerGoodsText;
    }

    public static LinearLayout getServiceLayer(OrderListActivity orderListActivity) {
        return orderListActivity.serviceLayer;
    }

    public static LinearLayout getProductLayer(OrderListActivity orderListActivity) {
        return orderListActivity.productLayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver listens only for DYNAMICACTION and is unregistered in onDestroy, which
        // keeps registration and removal paired over the activity's life.
        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction(DYNAMICACTION);
        // The second constructor argument is passed as null.
        orderReceiver = new OrderChangeReceiver(this, null);
        registerReceiver(orderReceiver, itFilter);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the receiver registered in onCreate. Without this call the activity would leak the
        // registration once destroyed.
        unregisterReceiver(orderReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only logs. Pages are not reloaded on resume, so refreshes come from selectPageFor and
        // the fragments themselves.
        LogUtil.d(logTag, "Activity Fragment onresumted...", "ss");
    }

}
