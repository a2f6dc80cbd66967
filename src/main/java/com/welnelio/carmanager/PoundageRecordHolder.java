/*
 * View holder for one poundage record row. PoundageRecordsAdapter looks up the row's text views
 * once, keeps them here, and stores the holder in the row's tag for reuse.
 */
package com.welnelio.carmanager;

import android.widget.TextView;

class PoundageRecordHolder {
	public TextView time;
	public TextView poundageView;
	public TextView fineView;
	TextView statusView;
	TextView payDataView;
	TextView totalView;
	TextView titleView;
	TextView detailView;
	final PoundageRecordsAdapter adapter;
	
	PoundageRecordHolder(PoundageRecordsAdapter adapter){
		this.adapter = adapter;
	}
}
