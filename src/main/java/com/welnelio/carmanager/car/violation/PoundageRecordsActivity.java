/*
 * Lists the user's violation pay records. On create, and on each pull-to-refresh, it requests the
 * first PAGE_SIZE records from offset 0, with PoundageRecordsListener handling the reply. The
 * static accessors expose the list view, the records, the adapter, the totals and the dialog to
 * listener classes outside this one. Tapping a record whose order state is 0 totals every record
 * of the same order and opens a dialog whose positive button receives that order id.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welnelio.carmanager.CloseRecordsClickListener;
import com.welnelio.carmanager.CustomAlertDialog;
import com.welnelio.carmanager.PayContinueClickListener;
import com.welnelio.carmanager.PoundageRecordsAdapter;
import com.welnelio.carmanager.PoundageRecordsListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.GetViolationsDetialInfo;
import com.welnelio.carmanager.http.reqresp.GetPayRecordsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The violations paid, or waiting to be paid, through the user's violation orders. Pull down to
 * reload. Tapping an unpaid record offers to go on paying its order.
 */
public class PoundageRecordsActivity extends BaseActivity implements
		RefreshableListView.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Only this first page is ever requested, so at most 20 records are shown.
	 */
	private static final int PAGE_SIZE = 20;

	private RefreshableListView listView;
	/**
	 * Starts empty, and setRecords replaces a null list with an empty one, so this field is never
	 * null.
	 */
	private List<GetViolationsDetialInfo> records = new ArrayList<GetViolationsDetialInfo>();
	/**
	 * payCount, totalCommission and totalFine describe the order tapped last; each tap resets them
	 * before summing.
	 */
	private int payCount;
	private double totalCommission;
	private double totalFine;
	private CustomAlertDialog payDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poundage_activity);
		getSupportActionBar().hide();
		((TextView) findViewById(R.id.title)).setText(R.string.string_pay_records);
		findViewById(R.id.left_icon).setOnClickListener(this);
		listView = (RefreshableListView) findViewById(R.id.refreshable_list);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// The first load shows a loading dialog; a refresh passes false.
		requestRecords(true);
	}

	private void requestRecords(boolean showDialog) {
		GetPayRecordsRequest request = new GetPayRecordsRequest(prefs.getUserNo(), 0, PAGE_SIZE);
		getRequestManager().execute(request, new PoundageRecordsListener(this, context, showDialog));
	}

	@Override
	public void onRefresh(RefreshableListView view) {
		requestRecords(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_icon) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps whose position has no record are ignored.
		if (records == null || position >= records.size()) {
			return;
		}
		GetViolationsDetialInfo record = records.get(position);
		// Only records with order state 0 open the pay dialog; taps on any other state do nothing.
		if (record.getOrderstate() != 0) {
			return;
		}
		String orderId = record.getOrderId();
		payCount = 0;
		totalCommission = 0;
		totalFine = 0;
		// Sums every record sharing the tapped order id, not just the tapped one. Two records of
		// one order with fines "100" and "50" and fees "10" and "10" give payCount 2, totalFine
		// 150 and totalCommission 20. A null order id matches nothing and leaves all three at 0.
		for (GetViolationsDetialInfo r : records) {
			if (orderId != null && orderId.equals(r.getOrderId())) {
				payCount++;
				totalFine += parse(r.getFine());
				totalCommission += parse(r.getActualPoundage());
			}
		}
		// Each tap makes a new dialog and keeps only the latest in payDialog, for closeDialog.
		payDialog = new CustomAlertDialog(this);
		payDialog.setMessage(getString(R.string.is_pay));
		payDialog.setPositiveButton(new PayContinueClickListener(this, orderId));
		payDialog.setNegativeButton(new CloseRecordsClickListener(this));
		payDialog.show();
	}

	private static double parse(String value) {
		try {
			// A null or non-numeric string throws here, and the catch below counts it as 0.
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0;
		}
	}

	public static Context getActivityContext(PoundageRecordsActivity a) {
		return a.context;
	}

	public static Resources getAppResources(PoundageRecordsActivity a) {
		return a.resources;
	}

	public static List<GetViolationsDetialInfo> getRecords(PoundageRecordsActivity a) {
		return a.records;
	}

	public static void setRecords(PoundageRecordsActivity a, List<GetViolationsDetialInfo> records) {
		a.records = records != null ? records : new ArrayList<GetViolationsDetialInfo>();
		// The adapter keeps the list it was given, so a new list needs a new adapter.
		a.listView.setAdapter(null);
	}

	/** The adapter now on the list, or null before the first load. */
	public static PoundageRecordsAdapter getRecordsAdapter(PoundageRecordsActivity a) {
		// Any adapter installed on this list must be a PoundageRecordsAdapter, or this cast
		// throws.
		return (PoundageRecordsAdapter) a.listView.getAdapter();
	}

	public static RefreshableListView getRecordsListView(PoundageRecordsActivity a) {
		return a.listView;
	}

	public static int getPayCount(PoundageRecordsActivity a) {
		return a.payCount;
	}

	public static double getTotalCommission(PoundageRecordsActivity a) {
		return a.totalCommission;
	}

	public static double getTotalFine(PoundageRecordsActivity a) {
		return a.totalFine;
	}

	public static void closeDialog(PoundageRecordsActivity a) {
		// Clearing the field makes a second call do nothing.
		if (a.payDialog != null) {
			a.payDialog.dismiss();
			a.payDialog = null;
		}
	}
}
