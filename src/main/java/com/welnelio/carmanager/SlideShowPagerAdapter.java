/*
 * Pager adapter whose pages are the slide show's own image views, read from the view on every call
 * so the count and pages follow its current list. instantiateItem attaches the image view at a
 * position to the pager and returns that view as the page key. destroyItem detaches it again, and
 * isViewFromObject matches by identity. No page state is saved or restored.
 */
package com.welnelio.carmanager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welnelio.carmanager.insurance.SlideShowView;

public class SlideShowPagerAdapter extends PagerAdapter {
    final SlideShowView slideShowView;
    
    private SlideShowPagerAdapter(SlideShowView ssView) {
        slideShowView = ssView;
    }

    // The second argument is ignored; it only gives SlideShowView a public constructor to call.
    public SlideShowPagerAdapter(SlideShowView ssView, SlideShowPagerAdapter ignored) {
        this(ssView);
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View) SlideShowView.getImageViews(slideShowView).get(position));
    }
    
    @Override
    public void finishUpdate(View container) {
        
    }
    
    @Override
    public int getCount() {
        return SlideShowView.getImageViews(slideShowView).size();
    }
    
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView((View) SlideShowView.getImageViews(slideShowView).get(position));
        return SlideShowView.getImageViews(slideShowView).get(position);
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public void restoreState(Parcelable p, ClassLoader c) {
        
    }
    
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter keeps no state for the pager to save.
        return null;
    }
    
    @Override
    public void startUpdate(View container) {
        
    }
}
