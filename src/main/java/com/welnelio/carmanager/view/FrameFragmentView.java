/*
 * Holds up to two sliding list panels, brand and series, in a FrameLayout. initBrandList and
 * initSeriesList must run before the matching show method: each inflates a FrameListView, adds it
 * hidden, gives it the activity and remembers that activity. Each show method starts a 300ms
 * slide-in from the right and passes this view plus the IDs and names to an animation listener.
 * The public flags record which panels count as shown, and showing the brand panel first hides the
 * series panel. onLayout pins both panels to the right edge at full height, with the series panel
 * starting further right, so it overlaps the brand panel.
 */
package com.welnelio.carmanager.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.welnelio.carmanager.CarDatabaseQuery;
import com.welnelio.carmanager.ModelAnimationListener;
import com.welnelio.carmanager.SeriesAnimationListener;
import com.welnelio.carmanager.http.model.CarModelInfo;

import java.util.List;

public class FrameFragmentView extends FrameLayout {
	private Activity hostActivity;
	
	private FrameListView brandListView;
	private FrameListView seriesListView;
	
	/**
	 * Set to true when a show method starts its animation and cleared only by the matching hide
	 * method. A hide call with its flag false does nothing.
	 */
	public boolean brandListVisible = false;
    public boolean seriesListVisible = false;
	private int layoutWidth, layoutHeight;
	
	public FrameFragmentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * The panel is inflated with a null root, so its position comes only from onLayout. It stays
	 * GONE here, and showBrandList does not change its visibility itself.
	 */
	public void initBrandList(Activity activity, int listLayout){
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		this.brandListView = (FrameListView) layoutInflater.inflate(listLayout, null);
		
		this.addView(brandListView);
		brandListView.setParent(activity);
		
		this.hostActivity = activity;
		brandListView.setVisibility(View.GONE);
		requestLayout();
	}
	
	/**
	 * Does nothing before initBrandList. The name and ID are not stored here; they go only to the
	 * SeriesAnimationListener.
	 */
	public void showBrandList(String brandName, int brandId){
		if(this.brandListView!=null){
			if (seriesListVisible) {
				hideSeriesList();
			}
			brandListVisible = true;
			// With the RELATIVE_TO_SELF values, X moves from 1x the panel's own width to 0. A
			// 843px-wide panel starts 843px to the right, just off its slot, and slides into
			// place.
			TranslateAnimation translateAnimation = new TranslateAnimation(
	                TranslateAnimation.RELATIVE_TO_SELF, 1,
	                TranslateAnimation.RELATIVE_TO_SELF, 0,
	                TranslateAnimation.RELATIVE_TO_SELF, 0,
	                TranslateAnimation.RELATIVE_TO_SELF, 0);
			
			translateAnimation.setDuration(300);
			translateAnimation.setInterpolator(new LinearInterpolator());
			// The end offset is 0, so the panel finishes at its laid-out position whether or not
			// the transform is kept.
			translateAnimation.setFillAfter(false);
			translateAnimation.setAnimationListener(new SeriesAnimationListener(this, brandId, brandName));
			
			this.brandListView.startAnimation(translateAnimation);
		}
	}
	
	public void hideBrandList(){
		if(this.brandListVisible){
			this.brandListView.setVisibility(View.GONE);
			this.brandListVisible = false;
		}
	}
	
	public void initSeriesList(Activity activity, int listLayout){
		LayoutInflater layoutInflater = LayoutInflater.from(getContext());
		this.seriesListView = (FrameListView) layoutInflater.inflate(listLayout, null);
		
		this.addView(seriesListView);
		seriesListView.setParent(activity);
		
		this.hostActivity = activity;
		seriesListView.setVisibility(View.GONE);
		requestLayout();
	}
	
	/**
	 * Before sliding in, looks up the models of seriesId. If there are none, the host activity
	 * returns the chosen brand and series as its result and finishes.
	 */
	public void showSeriesList(int brandId, int seriesId, String brandName, String seriesName){
		if(this.seriesListView!=null){
			//检查是否有车型，如果没有即可返回选定车系
			CarDatabaseQuery carQuery = new CarDatabaseQuery();
			List<CarModelInfo> result = carQuery.getModelsBySeriesId(getContext(), seriesId);
			if(result==null || result.size()==0){
				Intent intent = new Intent();
				// The result is four strings: brand name, series name, brand ID and series ID,
				// with the IDs turned into decimal text. For example, brandId 12 becomes "12".
				intent.putExtra("carinfo", new String[]{brandName, seriesName, brandId+"",  seriesId+""});
				hostActivity.setResult(Activity.RESULT_OK, intent);
				hostActivity.finish();
			}
			
			seriesListVisible = true;
			TranslateAnimation translateAnimation = new TranslateAnimation(
	                TranslateAnimation.RELATIVE_TO_SELF, 1,
	                TranslateAnimation.RELATIVE_TO_SELF, 0,
	                TranslateAnimation.RELATIVE_TO_SELF, 0,
	                TranslateAnimation.RELATIVE_TO_SELF, 0);
			
			translateAnimation.setDuration(300);
			translateAnimation.setInterpolator(new LinearInterpolator());
			translateAnimation.setFillAfter(false);
			translateAnimation.setAnimationListener(new ModelAnimationListener(this, brandId, seriesId, brandName, seriesName));
			
			this.seriesListView.startAnimation(translateAnimation);                   
		}
	}
	
	public void hideSeriesList(){
		if(this.seriesListVisible){
			this.seriesListView.setVisibility(View.GONE);
			this.seriesListVisible = false;
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Stored for the static getters as well as for the panel positions below.
		this.layoutWidth = r - l;
		this.layoutHeight = b - t;
		
		if(this.brandListView!=null){
			// The cast truncates. With a width of 1080, the brand panel starts at 237 (from 237.6)
			// and the series panel at 464 (from 464.4), and both run to the right edge.
			int brandLeft = (int) (this.layoutWidth * 0.22);
			int brandTop = 0;
			int brandRight = this.layoutWidth;
			int brandBottom = this.layoutHeight;
			this.brandListView.layout(brandLeft, brandTop, brandRight, brandBottom);
		}
		
		if(this.seriesListView!=null){
			int brandLeft = (int) (this.layoutWidth * 0.43);
			int brandTop = 0;
			int brandRight = this.layoutWidth;
			int brandBottom = this.layoutHeight;
			this.seriesListView.layout(brandLeft, brandTop, brandRight, brandBottom);
		}
	}
	

	
	/**
	 * Static accessors that expose the private panels and the last laid-out size. The size is 0
	 * until the first layout pass.
	 */
	public static FrameListView getSeriesListView(FrameFragmentView obj){
		return obj.seriesListView;
	}
	
	public static FrameListView getBrandListView(FrameFragmentView obj){
		return obj.brandListView;
	}
	
	public static int getLayoutHeight(FrameFragmentView obj){
		return obj.layoutHeight;
	}
	
	public static int getLayoutWidth(FrameFragmentView obj){
		return obj.layoutWidth;
	}

}
