/*
 * Builds a share text for a violation row and passes it to ShareChoiceFragment, but only when the
 * row is shifted and has both a parent activity and a violation item.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.car.violation.ViolationsCityItem;

public class ShareClickListener3 implements android.view.View.OnClickListener {
	final ViolationsCityItem item;

	public ShareClickListener3(ViolationsCityItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (ViolationsCityItem.isShifted(item) && ViolationsCityItem.getParentActivity(item) != null
				&& ViolationsCityItem.getViolationItem(item) != null) {
			// The text is the car number followed by string resources, time, location and reason
			// joined with full-width commas, ending with the download prompt and a download
			// address.
			StringBuffer buf = new StringBuffer();
			buf.append(ViolationsCityItem.getCarNo(item));
			buf.append(item.getResources().getString(R.string.zai_text));
			buf.append(ViolationsCityItem.getViolationItem(item).getTime());
			buf.append("，");
			buf.append(ViolationsCityItem.getViolationItem(item).getLocation());
			buf.append("，");
			buf.append(item.getResources().getString(R.string.have_one));
			buf.append(ViolationsCityItem.getViolationItem(item).getReason());
			buf.append(item.getResources().getString(R.string.voilation_records));
			buf.append(item.getResources().getString(R.string.download_app));
			buf.append("http://app.example/dl");
			ShareChoiceFragment.showFromActivity(
					ViolationsCityItem.getParentActivity(item), buf.toString());
		}
	}
}
