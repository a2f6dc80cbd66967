package com.welnelio.carmanager;

import android.view.View;
import android.widget.AbsListView;

/**
 * The standard list scroll callbacks, plus a hook that receives the footer view as it scrolls.
 */
public interface XScrollListener extends AbsListView.OnScrollListener {
	public void onFooterScroll(View footer);
}
