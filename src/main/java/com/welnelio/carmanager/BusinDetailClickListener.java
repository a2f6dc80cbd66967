/*
 * Opens the detail screen for the business a list row shows, starting it from the list fragment's
 * context. The intent carries the business id and an "isNotShowService" flag that is always true
 * here.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.mall.BizSelectionListFragment;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

class BusinDetailClickListener implements View.OnClickListener {
    final BizListAdapter adapter;
    private final BusinInfo info;

    BusinDetailClickListener(BizListAdapter listAdapter, BusinInfo poiInfo) {
        adapter = listAdapter;
        info = poiInfo;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(BizSelectionListFragment.getFragmentContext(adapter.fragment), BusinDetailActivity.class);
        intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", info.getB_id());
        intent.putExtra("isNotShowService", true);
        BizSelectionListFragment.getFragmentContext(adapter.fragment).startActivity(intent);
    }
}
