/*
 * Starts the list's load-more step when the attached view is clicked, through XListView's static
 * startLoadMore helper.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.widget.XListView;

public class XListViewClickListener implements View.OnClickListener {
    final XListView listView;

    public XListViewClickListener(XListView listView) {
        this.listView = listView;
    }

    public void onClick(View v) {
        XListView.startLoadMore(listView);
    }
}
