/*
 * Timer step for a slide show: each run moves the view's current position forward by one, wrapping
 * at the number of images, and sends an empty message to the view's handler.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.insurance.SlideShowView;

public class SlideShowAutoScroller implements Runnable {
    final SlideShowView slideShowView;
    
    private SlideShowAutoScroller(SlideShowView ssView) {
        slideShowView = ssView;
    }

    // The second argument is ignored; it only gives SlideShowView a public constructor to call.
    public SlideShowAutoScroller(SlideShowView ssView, SlideShowAutoScroller ignored) {
        this(ssView);
    }
    
    @Override
    public void run() {
        synchronized (SlideShowView.getViewPager(slideShowView)) {
            // With 5 images, position 4 becomes 0; the image list must not be empty, or the
            // remainder divides by zero.
            SlideShowView.setCurrentPosition(slideShowView, (SlideShowView.getCurrentPosition(slideShowView) + 1) % SlideShowView.getImageViews(slideShowView).size());
            SlideShowView.getHandler(slideShowView).obtainMessage().sendToTarget();
        }
    }
}
