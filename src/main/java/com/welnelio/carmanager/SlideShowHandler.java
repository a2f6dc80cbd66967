package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;

import com.welnelio.carmanager.insurance.SlideShowView;

/**
 * Handler that, on any message, moves the slideshow's ViewPager to the slideshow's current
 * position; the message content is not read, so senders must update that position before posting.
 */
public class SlideShowHandler extends Handler{
	final SlideShowView slideShow;
    public SlideShowHandler(SlideShowView slideShow) {
    	super();
    	this.slideShow = slideShow;
	}
 
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SlideShowView.getViewPager(slideShow).setCurrentItem(SlideShowView.getCurrentPosition(slideShow));
    }
}
