/*
 * Handles a tap on a POI row's call area: with no number it shows the error_tel message, otherwise
 * it hands the number to DeviceUtils.callPhone, both through the host context of the adapter's
 * fragment.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.View;

import com.welnelio.carmanager.search.poi.PoiSearchListFragment;

class CallClickListener implements View.OnClickListener {
    final PoiListAdapter owner;
    private final String tel;

    CallClickListener(PoiListAdapter poiListAdapter, String tel2) {
        owner = poiListAdapter;
        tel = tel2;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast(PoiSearchListFragment.getHostContext(owner.fragment),
                    R.string.error_tel);
        } else {
            DeviceUtils.callPhone(PoiSearchListFragment.getHostContext(owner.fragment), tel);
        }
    }
}
