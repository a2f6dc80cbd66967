/*
 * Shows the claim procedure as a slideshow of fixed step images taken from resources, with
 * auto-scrolling stopped right after setup.
 */
package com.welnelio.carmanager.insurance;

import android.os.Bundle;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;

/**
 * 理赔流程
 * 
 */
public class InsuranceCliamActivity extends BaseActivity {
	/**
	 * The order of this array is the order of the slides.
	 */
	private int[] stepImages = { R.drawable.ins_step1, R.drawable.ins_step2, R.drawable.ins_step3, R.drawable.ins_step4, R.drawable.ins_step5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_insurance_explain_layout);
		SlideShowView slideView = (SlideShowView) findViewById(R.id.slideshowView);
		slideView.setUp(context, 0, stepImages, null);
		slideView.stopAutoScroll();
	}
}
