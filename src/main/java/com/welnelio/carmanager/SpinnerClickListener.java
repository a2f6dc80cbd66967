/*
 * Opens a spinner's dropdown when the spinner is clicked. If no popup is stored, or the stored one
 * is hidden, it builds a new PopupWindow from the spinner's content view. The popup's width comes
 * from the anchor view, or from the spinner when there is no anchor, and its height is the
 * spinner's popup height; it is shown below the anchor or the clicked view. Afterwards the click
 * is passed to the spinner's own click listener and onShow goes to the visibility listener, even
 * if the popup was already showing.
 */
package com.welnelio.carmanager;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.welnelio.carmanager.widget.PopupSpinnerView;

public class SpinnerClickListener implements View.OnClickListener {
	final PopupSpinnerView spinner;

	public SpinnerClickListener(PopupSpinnerView spinner) {
		this.spinner = spinner;
	}

	public void onClick(View v) {
		// A popup that is already showing is left as it is, so repeated clicks do not stack
		// popups.
		if ((PopupSpinnerView.getPopupWindow(spinner) == null) || !PopupSpinnerView.getPopupWindow(spinner).isShowing()) {
			PopupSpinnerView.setPopupWindow(spinner, new PopupWindow(PopupSpinnerView.getPopupContentView(spinner)));
			PopupSpinnerView.getPopupWindow(spinner).setAnimationStyle(R.style.Animation_dropdown);
			PopupSpinnerView.getPopupWindow(spinner)
					.setWidth(
							PopupSpinnerView.getAnchorView(spinner) == null ? spinner.getMeasuredWidth()
									: PopupSpinnerView.getAnchorView(spinner).getMeasuredWidth());
			PopupSpinnerView.getPopupWindow(spinner).setHeight(PopupSpinnerView.getPopupHeight(spinner));
			PopupSpinnerView.getPopupWindow(spinner).setBackgroundDrawable(new BitmapDrawable());
			// Outside touches and focus let a tap elsewhere or the back key close the popup, which
			// runs the dismiss listener attached below.
			PopupSpinnerView.getPopupWindow(spinner).setOutsideTouchable(true);
			PopupSpinnerView.getPopupWindow(spinner).setFocusable(true);
			PopupSpinnerView.getPopupWindow(spinner).setClippingEnabled(true);
			PopupSpinnerView.getPopupWindow(spinner).setOnDismissListener(PopupSpinnerView.getDismissListener(spinner));

			// Offsets of 0, 0 place the popup directly below the left edge of the anchor view.
			PopupSpinnerView.getPopupWindow(spinner).showAsDropDown(
					PopupSpinnerView.getAnchorView(spinner) == null ? v : PopupSpinnerView
							.getAnchorView(spinner), 0, 0);
		}

		if (PopupSpinnerView.getClickListener(spinner) != null) {
			PopupSpinnerView.getClickListener(spinner).onClick(v);
		}

		if (PopupSpinnerView.getVisibilityListener(spinner) != null) {
			PopupSpinnerView.getVisibilityListener(spinner).onShow(spinner);
		}
	}
}
