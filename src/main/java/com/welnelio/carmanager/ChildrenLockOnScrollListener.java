package com.welnelio.carmanager;

import com.welnelio.carmanager.slidingmenu.CustomViewAbove;

public class ChildrenLockOnScrollListener extends SimplePageChangeListener {
	final CustomViewAbove viewAbove;

    public ChildrenLockOnScrollListener(CustomViewAbove viewAbove){
    	this.viewAbove = viewAbove;
    }
	
	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Behind-view children are disabled only while state is 1. States 0 and 2 re-enable them,
		// and other values change nothing.
		if (CustomViewAbove.viewBehindOf(this.viewAbove) != null)
		{
			switch (state)
			{
			case 0:
			case 2:
				CustomViewAbove.viewBehindOf(this.viewAbove).setChildrenEnabled(true);
				break;
			case 1:
				CustomViewAbove.viewBehindOf(this.viewAbove).setChildrenEnabled(false);
				break;
			default:
				break;
			}
		}
	}
}
