/*
 * On a tap, replaces the service list's adapter with a new BusinDetailServiceAdapter2 built over
 * the activity's services, then hides the target view.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.search.busin.BusinDetailActivity;

public class ExpandListClickListener implements View.OnClickListener {

	final BusinDetailActivity activity;
	private final View target;

	public ExpandListClickListener(BusinDetailActivity activity, View target) {
		this.activity = activity;
		this.target=target;
	}

	@Override
	public void onClick(View v) {
		BusinDetailActivity.setServiceAdapter(activity, new BusinDetailServiceAdapter2(
				activity, BusinDetailActivity.getServices(activity)));
		// The adapter is read back from the activity after it is stored, so the list and the
		// activity hold the same instance.
		BusinDetailActivity.getServicesList(activity).setAdapter(BusinDetailActivity.getServiceAdapter(activity));
		target.setVisibility(View.GONE);
	}

}
