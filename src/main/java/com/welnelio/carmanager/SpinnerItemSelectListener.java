/*
 * Forwards a spinner item selection to the business search list fragment. It checks the fragment's
 * current request type, oiling, parking, car wash or repairing. It then calls the matching handler
 * with the request, the spinner position given at construction and the selected item position. A
 * request of any other type, or null, matches no branch and is ignored.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.widget.AdapterView;

import com.welnelio.carmanager.http.reqresp.GetBusinRequestCarWash;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestOiling;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestParking;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestRepairing;
import com.welnelio.carmanager.search.busin.BusinSearchListFragment;

/**
 * 弹出窗口的列表选择监听
 * 
 */
public final class SpinnerItemSelectListener implements
		AdapterView.OnItemSelectedListener {

	/**
	 * Identifies which spinner this listener serves and is fixed at construction. The parameter of
	 * the same name in onItemSelected shadows it, hence this.position.
	 */
	private int position;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// requestOf is read again for each test and cast. The first matching type wins.
		if (BusinSearchListFragment.requestOf(fragment) instanceof GetBusinRequestOiling)// 加油站
			BusinSearchListFragment.onOilingSelected(fragment,
					(GetBusinRequestOiling) BusinSearchListFragment
							.requestOf(fragment), this.position, position);
		else if (BusinSearchListFragment.requestOf(fragment) instanceof GetBusinRequestParking)// 停车场
			BusinSearchListFragment.onParkingSelected(fragment,
					(GetBusinRequestParking) BusinSearchListFragment.requestOf(fragment),
					this.position, position);
		else if(BusinSearchListFragment.requestOf(fragment) instanceof GetBusinRequestCarWash)// 洗车场
			BusinSearchListFragment.onWashSelected(fragment,
					(GetBusinRequestCarWash) BusinSearchListFragment.requestOf(fragment),
					this.position, position);
		else if(BusinSearchListFragment.requestOf(fragment) instanceof GetBusinRequestRepairing)//修理厂
			BusinSearchListFragment.onRepairingSelected(fragment,
					(GetBusinRequestRepairing) BusinSearchListFragment.requestOf(fragment),
					this.position, position); 
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	final BusinSearchListFragment fragment;

	public SpinnerItemSelectListener(BusinSearchListFragment fragment,
			int position) {
		this.fragment = fragment;
		this.position = position;
	}
}
