/*
 * Switches the favorites screen from the business tab to the product tab. The guanjia tab gets its
 * normal background with blue text, and the message tab gets its selected background with white
 * text. A single fragment transaction then hides the business fragment and shows the product
 * fragment.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.search.busin.FavBusinActivity;

public class FavBusinTabClickListener implements View.OnClickListener {
	final FavBusinActivity activity;

	public FavBusinTabClickListener(FavBusinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FavBusinActivity.getGuanjiaTab(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_right_normal);
		FavBusinActivity.getGuanjiaTab(activity).setTextColor(
				activity.getResources()
						.getColor(R.color.text_color_blue));
		FavBusinActivity.getMessageTab(activity).setBackgroundResource(
				R.drawable.bg_absolute_pager_indicator_tab_right_selected);
		FavBusinActivity.getMessageTab(activity).setTextColor(
				activity.getResources().getColor(R.color.white));
		activity.getFragmentManager().beginTransaction()
				.hide(FavBusinActivity.getBusinFragment(activity))
				.show(FavBusinActivity.getProductFragment(activity))
				.commit();

	}
}
