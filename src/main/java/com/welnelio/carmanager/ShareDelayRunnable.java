package com.welnelio.carmanager;

import android.view.View;

class ShareDelayRunnable implements Runnable{
    final ShareChoiceFragment host;
	
	ShareDelayRunnable(ShareChoiceFragment shareChoiceFragment){
		host = shareChoiceFragment;
	}

	@Override
	public void run() {
        // Does nothing when shareContainer is null. Otherwise it shows the container first, then
        // slides sharePanel up over 200 ms.
        if (host.shareContainer != null) {
        	host.shareContainer.setVisibility(View.VISIBLE);
            AnimationHelper.with(AnimationType.SlideInUp)
            .duration(200L)
            .playOn(host.sharePanel);
        }
	}

}
