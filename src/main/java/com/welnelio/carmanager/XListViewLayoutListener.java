/*
 * After a global layout, records the measured height of the list's header content on the list and
 * then unregisters itself, so it runs only once.
 */
package com.welnelio.carmanager;

import android.view.ViewTreeObserver;

import com.welnelio.carmanager.widget.XListView;

public class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView listView;

    public XListViewLayoutListener(XListView listView) {
        this.listView = listView;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // The header height is known only after layout, which is why it is read in this callback.
        XListView.setHeaderViewHeight(listView, listView.headerViewContent.getHeight());

        // Removing the listener inside the callback stops it from running again on every later
        // layout.
        listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
