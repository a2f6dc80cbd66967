/*
 * Animates the filter spinners of a business search list. Each instance is bound to one spinner
 * id. When its popup is shown or dismissed, it toggles an overlay view in the host activity,
 * recolours that spinner's label and rotates its arrow icon. onShow turns the label blue and
 * rotates the arrow from 0 to -180 degrees, and onDismiss turns it dark gray and rotates it back
 * from -180 to 0. Ids other than the three handled ones only toggle the overlay.
 */
package com.welnelio.carmanager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;

import com.welnelio.carmanager.search.busin.BusinSearchListFragment;
import com.welnelio.carmanager.widget.PopupSpinnerView;

/**
 * 用来做动画的监听器
 * 
 */
public final class PopupSpinnerAnimator implements SpinnerVisibilityListener {

	/**
	 * Compared in onShow and onDismiss with the three spinner ids to pick which label and arrow to
	 * update.
	 */
	private int spinnerId;

	final BusinSearchListFragment fragment;

	public PopupSpinnerAnimator(BusinSearchListFragment fragment, int id) {
		this.fragment = fragment;
		this.spinnerId = id;
	}

	/**
	 * icon_arrow向上旋转
	 */
	public void rotateArrowUp(View iconView) {
		// fillAfter keeps the icon at its end angle after the 500 ms animation, so without it the
		// arrow would snap back. A pivot of 0.5 relative to self spins the icon about its own
		// centre.
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnimation = new RotateAnimation(0, -180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(500);
		animationSet.addAnimation(rotateAnimation);
		animationSet.setFillAfter(true);
		iconView.startAnimation(animationSet);
	}

	/**
	 * 弹出PopupSpinnerView时调用
	 */
	@Override
	public void onShow(PopupSpinnerView spinnerView) {
		// 有弹出spinner_view的时候显示蒙层
		fragment.getActivity().findViewById(R.id.layout_outline_border)
				.setVisibility(View.VISIBLE);
		// The overlay lookup above uses getActivity(), which is null while the fragment is
		// detached, so this callback must run while the fragment is attached.
		switch (spinnerId) {
		case R.id.spinner_order:
			BusinSearchListFragment
					.orderSpinnerOf(fragment)
					.setTextColor(
							fragment.getResources().getColor(
									R.color.text_color_blue));
			// The same drawable is set on show and on dismiss, so the arrow's direction comes only
			// from the rotation.
			BusinSearchListFragment.orderArrowOf(fragment).setImageResource(
					R.drawable.ic_poi_spinner_dismiss);
			rotateArrowUp(BusinSearchListFragment.orderArrowOf(fragment));
			break;
		case R.id.spinner_type:
			BusinSearchListFragment
					.typeSpinnerOf(fragment)
					.setTextColor(
							fragment.getResources().getColor(
									R.color.text_color_blue));
			BusinSearchListFragment.typeArrowOf(fragment).setImageResource(
					R.drawable.ic_poi_spinner_dismiss);
			rotateArrowUp(BusinSearchListFragment.typeArrowOf(fragment));
			break;
		case R.id.spinner_distance:
			BusinSearchListFragment
					.distanceSpinnerOf(fragment)
					.setTextColor(
							fragment.getResources().getColor(
									R.color.text_color_blue));
			BusinSearchListFragment.distanceArrowOf(fragment)
					.setImageResource(R.drawable.ic_poi_spinner_dismiss);
			rotateArrowUp(BusinSearchListFragment.distanceArrowOf(fragment));
			break;
		}
	}

	/**
	 * icon_arrow向下旋转
	 */
	public void rotateArrowDown(View iconView) {
		// Starts at -180, the angle rotateArrowUp leaves the icon at, so the arrow turns back to
		// its resting angle instead of jumping.
		AnimationSet animationSet = new AnimationSet(true);
		RotateAnimation rotateAnimation = new RotateAnimation(-180, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimation.setDuration(500);
		animationSet.addAnimation(rotateAnimation);
		animationSet.setFillAfter(true);
		iconView.startAnimation(animationSet);
	}

	/**
	 * dismiss PopupSpinnerView时调用
	 */
	@Override
	public void onDismiss(PopupSpinnerView spinnerView) {
		// 没有弹出spinner_view的时候隐藏蒙层
		fragment.getActivity().findViewById(R.id.layout_outline_border)
				.setVisibility(View.GONE);
		// Mirrors onShow for the same three ids, restoring the dark gray label.
		switch (spinnerId) {
		case R.id.spinner_order:
			BusinSearchListFragment.orderSpinnerOf(fragment).setTextColor(
					fragment.getResources().getColor(R.color.text_color_dark_gray));
			BusinSearchListFragment.orderArrowOf(fragment).setImageResource(
					R.drawable.ic_poi_spinner_dismiss);
			rotateArrowDown(BusinSearchListFragment.orderArrowOf(fragment));
			break;
		case R.id.spinner_type:
			BusinSearchListFragment.typeSpinnerOf(fragment).setTextColor(
					fragment.getResources().getColor(R.color.text_color_dark_gray));
			BusinSearchListFragment.typeArrowOf(fragment).setImageResource(
					R.drawable.ic_poi_spinner_dismiss);
			rotateArrowDown(BusinSearchListFragment.typeArrowOf(fragment));
			break;
		case R.id.spinner_distance:
			BusinSearchListFragment.distanceSpinnerOf(fragment).setTextColor(
					fragment.getResources().getColor(R.color.text_color_dark_gray));
			BusinSearchListFragment.distanceArrowOf(fragment)
					.setImageResource(R.drawable.ic_poi_spinner_dismiss);
			rotateArrowDown(BusinSearchListFragment.distanceArrowOf(fragment));
			break;
		}
	}
}
