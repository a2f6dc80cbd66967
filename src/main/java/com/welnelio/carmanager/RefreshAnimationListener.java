/*
 * Finishes a RefreshableListView refresh animation. It clears the animation, lays out the animated
 * view and the inner list by hand, selects the first row, and then tells the list view the
 * animation has finished.
 */
package com.welnelio.carmanager;

import android.view.animation.Animation;

import com.welnelio.carmanager.car.violation.RefreshableListView;

public class RefreshAnimationListener implements Animation.AnimationListener {
	final RefreshableListView listView; 
	
	public RefreshAnimationListener(RefreshableListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		RefreshableListView.getAnimatedView(listView).clearAnimation();
		// layout takes left, top, right and bottom. For example, with header bottom 80, view
		// height 800 and header height 80, the animated view spans -80 to 880 and the inner list
		// spans 80 to 880.
		RefreshableListView.getAnimatedView(listView).layout(0,
				-RefreshableListView.getHeaderView(listView).getBottom(),
				RefreshableListView.getViewWidth(listView),
				RefreshableListView.getViewHeight(listView)
				+ RefreshableListView.getHeaderView(listView).getMeasuredHeight());
		RefreshableListView.getInnerListView(listView).layout(0,
				RefreshableListView.getHeaderView(listView).getBottom(),
				RefreshableListView.getViewWidth(listView),
				RefreshableListView.getViewHeight(listView)
				+ RefreshableListView.getHeaderView(listView).getMeasuredHeight());
		RefreshableListView.getInnerListView(listView).setSelection(0);
		// Called last, after the final positions and the selection are set.
		RefreshableListView.onAnimationFinished(listView);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
