package com.welnelio.carmanager;

import com.welnelio.carmanager.slidingmenu.CustomViewAbove;

public class ChildrenLockOnScrollListener extends SimplePageChangeListener {
	final CustomViewAbove viewAbove;

    public ChildrenLockOnScrollListener(CustomViewAbove viewAbove){
    	this.viewAbove = viewAbove;
    }
	
	@Override
	public void onPageSelected(int position)
	{
		// Pages 0 and 2 are the menus: their children take touches. Page 1 is the content: the
		// behind view's children are disabled. Other values change nothing.
		if (CustomViewAbove.viewBehindOf(this.viewAbove) != null)
		{
			switch (position)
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
