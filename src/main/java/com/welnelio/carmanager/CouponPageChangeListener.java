/*
 * Tracks the selected coupon page. On each selection it gets the fragment at that position from
 * the activity's pager adapter and stores it as the activity's current coupon panel. It then hides
 * the arrow on the first page and shows it on the others.
 */
package com.welnelio.carmanager;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageView;

import com.welnelio.carmanager.search.busin.CouponListActivity;

public class CouponPageChangeListener implements OnPageChangeListener {
    private final ImageView arrowView;
    final CouponListActivity activity;

    public CouponPageChangeListener(CouponListActivity activity, ImageView arrowView) {
        this.arrowView = arrowView;
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For a FragmentPagerAdapter, instantiateItem returns the fragment already added for that
        // position when one exists.
        CouponListActivity.setCouponPanel(activity, (CouponListFragment) CouponListActivity
                .getPagerAdapter(activity)
                .instantiateItem(CouponListActivity.getViewPager(activity), position));
        if (position == 0) {
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }

        LogUtil.d("ZACK", "ZZK position: %d", position);
    }

}
