/*
 * Shows coupons as pages of a ViewPager with an OrderPagerIndicator above it, and listens for
 * ACTION_UPDATE_COUPON broadcasts through a CouponUpdateReceiver built with this activity.
 * setupLayout creates the adapter, pager and indicator, and passes the delete icon to a
 * CouponPageChangeListener. Clicks on the delete icon toggle the width of the CouponListFragment
 * set through setCouponPanel. Static accessors expose the adapter and pager to outside code. The
 * receiver registered in onCreate is unregistered in onDestroy.
 */
package com.welnelio.carmanager.search.busin;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.welnelio.carmanager.CouponListFragment;
import com.welnelio.carmanager.CouponPageChangeListener;
import com.welnelio.carmanager.CouponPagerAdapter;
import com.welnelio.carmanager.CouponUpdateReceiver;
import com.welnelio.carmanager.DeviceUtils;
import com.welnelio.carmanager.LoadingDialog;
import com.welnelio.carmanager.PagerIndicator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.widget.pagerindicator.OrderPagerIndicator;

public class CouponListActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_SEARCH_PAGE = -1;
    public static final String ACTION_UPDATE_COUPON = " com.welnelio.carmanager.ACTION_UPDATE_COUPON";

    private ViewPager viewPager;
    private CouponPagerAdapter pagerAdapter;
    private PagerIndicator pagerIndicator;
    private LoadingDialog loadingDialog;
    protected final int maxPageSize = 100;
    private CouponListFragment couponPanel;
    /**
     * Counts delete clicks. An odd count selects the narrowed width.
     */
    private int deleteToggleCount;
    private CouponUpdateReceiver updateReceiver;


    public static CouponPagerAdapter getPagerAdapter(CouponListActivity couponListActivity) {
        return couponListActivity.pagerAdapter;
    }

    public static void setCouponPanel(CouponListActivity couponListActivity, CouponListFragment couponPanel) {
        couponListActivity.couponPanel = couponPanel;
    }

    public static ViewPager getViewPager(CouponListActivity couponListActivity) {
        return couponListActivity.viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout();
        updateReceiver = new CouponUpdateReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE_COUPON);
        registerReceiver(updateReceiver, intentFilter);
    }

    private void refreshLayout() {
        setupLayout();
    }

    private void setupLayout() {
        // Dismisses any leftover loading dialog before the content view is replaced.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        setContentView(R.layout.activity_coupon_list);
        getSupportActionBar().hide();
        ImageView back = (ImageView) findViewById(R.id.couponlist_back);
        ImageView delete = (ImageView) findViewById(R.id.couponlist_delete);
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        // Hidden at start. The same icon is also passed to the CouponPageChangeListener below.
        delete.setVisibility(View.INVISIBLE);
        pagerAdapter = new CouponPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerIndicator = (OrderPagerIndicator) findViewById(R.id.indicator);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        pagerIndicator.setViewPager(viewPager);
        pagerIndicator.setCurrentItem(0);
        pagerIndicator.setOnPageChangeListener(new CouponPageChangeListener(this, delete));


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.couponlist_back:
                finish();
                break;
            case R.id.couponlist_delete:
                deleteToggleCount++;
                // An even count restores full screen width; an odd count uses seven eighths, e.g.
                // 1080 px gives 1080 - 135 = 945. couponPanel must be set through setCouponPanel
                // before the first click.
                if (deleteToggleCount % 2 == 0) {
                    couponPanel.setScreenWidth(DeviceUtils.getScreenWidth(this));
                } else {
                    couponPanel.setScreenWidth(DeviceUtils.getScreenWidth(this) - DeviceUtils.getScreenWidth(this) / 8);
                }
                couponPanel.refreshAdapter();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
}
