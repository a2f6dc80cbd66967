package com.welnelio.carmanager;

import android.view.View;

class ShareDelayRunnable implements Runnable{
    final ShareChoiceFragment host;
	
	ShareDelayRunnable(ShareChoiceFragment shareChoiceFragment){
		host = shareChoiceFragment;
	}

	@Override
	public void run() {
        // Does nothing when borderView is null. Otherwise it shows the container first, then
        // slides shareLayout up over 200 ms.
        if (host.borderView != null) {
        	host.borderView.setVisibility(View.VISIBLE);
            AnimationHelper.with(AnimationType.SlideInUp)
            .duration(200L)
            .playOn(host.shareLayout);
        }
	}

}
