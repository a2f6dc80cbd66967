/*
 * A FrameLayout list row for one violation that adds a share image to itself on its first layout
 * and parks it just inside the right edge. slideIn moves the image left to reveal it and slideOut
 * moves it back, with shifted recording which state the row is in. setItem stores the violation
 * and plate number and setParent the host activity. Static getters expose these values, the image
 * and shifted to the separate share and animation listener classes.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.DensityUtil;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.ViolationItem;
import com.welnelio.carmanager.ShareClickListener3;
import com.welnelio.carmanager.SlideRightAnimationListener;
import com.welnelio.carmanager.SlideLeftAnimationListener;

/*
 * 违章列表项，右侧带有可滑动的分享按钮
 */
public class ViolationsCityItem extends FrameLayout {
	private ViolationItem violationItem;

	private ImageView imageView;
	/**
	 * 0 until the first onLayout adds the image, then non-zero so the image is added only once.
	 */
	private int layoutFlag = 0;
	private boolean shifted = false;

	private BaseActivity parentActivity = null;

	private String location = "";
	private String reason = "";
	private String carNo = "";

	public ViolationsCityItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initImageView();
	}

	private void initImageView() {
		imageView = new ImageView(getContext());
		imageView.setImageResource(R.drawable.wz_share_img);
		imageView.setPadding(15, 0, 0, 0);
		imageView.setBackgroundColor(getResources().getColor(
				R.color.text_color_blue));
		imageView.setOnClickListener(new ShareClickListener3(this));
	}

	public static boolean isShifted(ViolationsCityItem that) {
		return that.shifted;
	}

	public static BaseActivity getParentActivity(ViolationsCityItem that) {
		return that.parentActivity;
	}

	public static ViolationItem getViolationItem(ViolationsCityItem that) {
		return that.violationItem;
	}

	public static String getCarNo(ViolationsCityItem that) {
		return that.carNo;
	}

	public static ImageView getImageView(ViolationsCityItem that) {
		return that.imageView;
	}

	/**
	 * Works as a toggle: when already shifted it slides out instead. Otherwise it moves the image
	 * left by its width minus 15 dp, for example 60 px - 30 px at density 2 = 30 px. transition
	 * true makes the move instant, otherwise it takes 200 ms. fillAfter is false, so the offset is
	 * not kept once the animation ends.
	 */
	public void slideIn(Boolean transition) {
		if (shifted) {
			slideOut(true);
		} else {
			shifted = true;
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.ABSOLUTE,
					-(this.imageView.getRight() - this.imageView.getLeft() - DensityUtil
							.dipToPx(getContext(), 15)),
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 0.0F);
			localTranslateAnimation.setDuration(transition ? 0 : 200);
			localTranslateAnimation.setInterpolator(new LinearInterpolator());
			localTranslateAnimation.setFillAfter(false);
			localTranslateAnimation
					.setAnimationListener(new SlideRightAnimationListener(this));
			this.imageView.startAnimation(localTranslateAnimation);
		}

	}

	/**
	 * Does nothing unless shifted. Otherwise it clears shifted and moves the image right by the
	 * same width-minus-15-dp distance that slideIn used.
	 */
	public void slideOut(Boolean transition) {
		if (shifted) {
			shifted = false;
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF,
					0.0F,
					Animation.ABSOLUTE,
					this.imageView.getRight() - this.imageView.getLeft()
							- DensityUtil.dipToPx(getContext(), 15),
					Animation.RELATIVE_TO_SELF, 0.0F,
					Animation.RELATIVE_TO_SELF, 0.0F);
			localTranslateAnimation.setDuration(transition ? 0 : 200);
			localTranslateAnimation.setInterpolator(new LinearInterpolator());
			localTranslateAnimation.setFillAfter(false);
			localTranslateAnimation
					.setAnimationListener(new SlideLeftAnimationListener(this));
			this.imageView.startAnimation(localTranslateAnimation);
		}

	}

	/**
	 * left and top hold the row's width and height, not its edges. The image is placed 5 dp inside
	 * the right edge, as wide as its drawable and as tall as the row. For a 720 px row at density
	 * 2 it starts at x = 710, so it stays mostly out of view until it slides.
	 */
	protected void onLayout(boolean changed, int x, int y, int r, int b) {
		int left = r - x;
		int top = b - y;
		super.onLayout(changed, x, y, r, b);
		if (layoutFlag == 0) {
			this.addView(this.imageView);
			layoutFlag = 65535;
		}
		if (this.imageView != null) {
			int imageLeft = left - DensityUtil.dipToPx(getContext(), 5);
			this.imageView.layout(imageLeft, 0, imageLeft
					+ this.imageView.getDrawable().getMinimumWidth(), top);
		}

	}

	/**
	 * 把ViolationItem设置到item里
	 */
	public void setItem(ViolationItem violationItem1, String carNo) {
		this.carNo = carNo;
		this.violationItem = violationItem1;
		this.location = this.violationItem.getLocation();
		this.reason = this.violationItem.getReason();
	}

	public void setParent(BaseActivity activity) {
		this.parentActivity = activity;
	}

}
