/*
 * Supplies three coupon list pages to a ViewPager. Each position, 0, 1 or 2, becomes the coupon
 * type of a new CouponListFragment.
 */
package com.welnelio.carmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welnelio.carmanager.search.busin.CouponListActivity;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    final CouponListActivity activity;
    public CouponPagerAdapter(CouponListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Matches the three switch cases in getItem. A position without a case gets empty
        // arguments, which onCreate reads as type 0.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        CouponListFragment f = new CouponListFragment();
        Bundle args = new Bundle();
        // The type is both put in the arguments and set directly. onCreate reads the argument, and
        // the framework keeps arguments when it recreates the fragment, so the type survives
        // recreation.
        switch (position) {
        case 0:
            args
                    .putInt(
                            CouponListFragment.EXTRA_COUPON_TYPE,
                            0);
            f
                    .setCouponType(0);
            break;
        case 1:
            args
                    .putInt(
                            CouponListFragment.EXTRA_COUPON_TYPE,
                            1);
            f
                    .setCouponType(1);
            break;
        case 2:
            args
                    .putInt(
                            CouponListFragment.EXTRA_COUPON_TYPE,
                            2);
            f
                    .setCouponType(2);
            break;
        }

        f.setArguments(args);
        return f;
    }

}
