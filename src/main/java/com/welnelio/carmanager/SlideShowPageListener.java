/*
 * Keeps a slide show's current position and indicator dots in step with its ViewPager and, in
 * circle mode, wraps an edge drag around to the other end. Selecting a page records it and
 * repaints the dots. Scroll state changes track whether the pager settled, so the idle check can
 * tell a completed swipe from a drag that hit the end.
 */
package com.welnelio.carmanager;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.welnelio.carmanager.insurance.SlideShowView;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    final SlideShowView slideShowView;
     /**
      * True once the pager enters the settling state; reset when a new drag starts.
      */
     boolean settling;
    
    private SlideShowPageListener(SlideShowView ssview) {
        this.slideShowView = ssview;
        settling = false;
    }

    // The second argument is ignored; it only gives SlideShowView a public constructor to call.
    public SlideShowPageListener(SlideShowView ssview, SlideShowPageListener ignored) {
        this(ssview);
    }
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        
    }
    
    @Override
    public void onPageSelected(int position) {
        SlideShowView.setCurrentPosition(slideShowView, position);
        
        // Only the dot at the selected index gets the selected background; a position beyond the
        // dot list leaves every dot unselected.
        for (int i=0; i < SlideShowView.getDotViews(slideShowView).size(); i++) {
            if (i == position) {
                ((ImageView) SlideShowView.getDotViews(slideShowView).get(position)).setBackgroundResource(R.drawable.ins_selected);
            } else {
                ((ImageView) SlideShowView.getDotViews(slideShowView).get(i)).setBackgroundResource(R.drawable.ins_unselected);
            }
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int stateCode) {
        // The codes are the ViewPager scroll states: 0 idle, 1 dragging, 2 settling.
        switch (stateCode) {
            case 0:
                if (SlideShowView.isCircle(slideShowView)) {
                    // Reaching idle without settling means a drag at an edge did not move the
                    // page: with 4 pages, dragging past page 3 jumps to page 0, and dragging
                    // before page 0 jumps to page 3.
                    if (SlideShowView.getViewPager(slideShowView).getCurrentItem() == SlideShowView.getViewPager(slideShowView).getAdapter().getCount() - 1 && !settling) {
                        SlideShowView.getViewPager(slideShowView).setCurrentItem(0);
                    } else if (SlideShowView.getViewPager(slideShowView).getCurrentItem() == 0 && !settling) {
                        SlideShowView.getViewPager(slideShowView).setCurrentItem(SlideShowView.getViewPager(slideShowView).getAdapter().getCount() - 1);
                    }
                }
                break;
            case 1:
                settling = false;
                break;
            case 2:
                settling = true;
                break;
        }
    }
}
