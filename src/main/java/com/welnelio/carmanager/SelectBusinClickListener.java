/*
 * Reports the business shown in a list row as the user's choice by calling onBizSelected on the
 * list fragment's host activity, the same call the map marker listener makes.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.mall.BizSelectionListFragment;

class SelectBusinClickListener implements View.OnClickListener {
    final BizListAdapter adapter;
    private final BusinInfo info;

    SelectBusinClickListener(BizListAdapter listAdapter, BusinInfo poiInfo) {
        adapter = listAdapter;
        info = poiInfo;
    }

    @Override
    public void onClick(View v) {
        BizSelectionListFragment.getHostActivity(adapter.fragment).onBizSelected(info);
    }
}
