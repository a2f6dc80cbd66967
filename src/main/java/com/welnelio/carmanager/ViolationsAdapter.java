/*
 * Backs the violation list of ViolationInquireActivity: it binds each ViolationItem into a
 * ViolationsCityItem row, shows one placeholder row when there are no items, and keeps two kinds
 * of selection. selectItem tracks the single row whose panel is slid in, driven by
 * InquireItemClickListener. The selectedItems list holds rows ticked for payment in edit mode and
 * is shared through getSelectedItems with the checkbox and enter-edit-mode listeners, which change
 * it and then ask the activity to recompute penalty and commission totals.
 */
package com.welnelio.carmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnelio.carmanager.car.violation.ViolationInquireActivity;
import com.welnelio.carmanager.car.violation.ViolationsCityItem;
import com.welnelio.carmanager.http.model.ViolationItem;

import java.util.ArrayList;
import java.util.List;

public class ViolationsAdapter extends BaseAdapter {
	final ViolationInquireActivity activity;
	/**
	 * A single view found in the activity at construction; getView replaces its click listener on
	 * every bind.
	 */
	View layoutPayOnBehalf;
	/**
	 * Never null after construction: a null or empty list passed in becomes a new empty list.
	 */
	private List<ViolationItem> items;
	/**
	 * Items ticked for payment, read and changed by the row listeners.
	 */
	private List<ViolationItem> selectedItems;
	/**
	 * Position of the row whose panel is slid in, or -1 when none.
	 */
	private int selectedPosition;
	private View selectedView;
	private boolean editMode;

	public ViolationsAdapter(ViolationInquireActivity activity, List violations) {
		this.activity = activity;
		layoutPayOnBehalf = activity.findViewById(R.id.layout_payonbehalf);
		if ((violations != null) && (violations.size() > 0)) {
			items = violations;
		} else {
			items = new ArrayList<ViolationItem>();
		}
		selectedItems = new ArrayList<ViolationItem>();
		selectedPosition = -1;
		editMode = false;
	}

	public static List getSelectedItems(ViolationsAdapter adapter) {
		return adapter.selectedItems;
	}

	/**
	 * Three cases: nothing open, so open the clicked row; the same position again, which closes it
	 * if the remembered view is shown and otherwise reopens it on the clicked view; or a different
	 * row, which closes the old one and opens the new one.
	 */
	public void selectItem(int position, View view) {
		if (selectedPosition < 0) {
			selectedView = view;
			((ViolationsCityItem) view).slideIn(Boolean.valueOf(false));
			selectedPosition = position;
		} else if (selectedPosition == position) {
			if (((ViolationsCityItem) selectedView).isShown()) {
				((ViolationsCityItem) view).slideOut(Boolean.valueOf(false));
				selectedPosition = -1;
			} else {
				((ViolationsCityItem) view).slideIn(Boolean.valueOf(false));
				selectedView = view;
			}
		} else {
			((ViolationsCityItem) selectedView).slideOut(Boolean.valueOf(false));
			((ViolationsCityItem) view).slideIn(Boolean.valueOf(false));
			selectedView = view;
			selectedPosition = position;
		}
	}

	/**
	 * Rows are redrawn for the new mode; leaving edit mode also empties the selection, resets the
	 * open row to -1 and recomputes the totals.
	 */
	public void setEditMode(boolean enabled) {
		editMode = enabled;
		notifyDataSetChanged();
		if (!enabled) {
			selectedItems.clear();
			selectedPosition = -1;
			ViolationInquireActivity.callUpdatePenalty(activity);
			ViolationInquireActivity.callUpdateCommission(activity);
		}
	}

	@Override
	public int getCount() {
		int i;
		// Returns 1 for an empty list so the list still asks getView for one row, which shows the
		// empty layout.
		if ((this.items != null) && (this.items.size() > 0)) {
			i = this.items.size();
		} else {
			i = 1;
		}
		return i;
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View emptyView = null;
		// The placeholder is inflated fresh on each call rather than recycled.
		if (this.items.size() == 0) {
			emptyView = LayoutInflater.from(ViolationInquireActivity.getContext(activity)).inflate(R.layout.empty_violations_layout, null);
			return emptyView;
		}
		ViolationViewHolder2 viewHolder;
		// New rows inflate violations_city_item, whose root is cast to ViolationsCityItem below,
		// and keep their child views in a holder stored as the tag.
		if (view == null) {
			viewHolder = new ViolationViewHolder2(this);
			view = LayoutInflater.from(ViolationInquireActivity.getContext(activity)).inflate(R.layout.violations_city_item, null);
			viewHolder.dateView = (TextView) view.findViewById(R.id.date);
			viewHolder.titleView = (TextView) view.findViewById(R.id.breaklaw_tittle);
			viewHolder.detailView = (TextView) view.findViewById(R.id.breaklaw_detail);
			viewHolder.feeView = (TextView) view.findViewById(R.id.deel_detail);
			viewHolder.checkBox = (CheckBox) view.findViewById(R.id.checkboxbreak);
			viewHolder.canProcessLayout = (LinearLayout) view.findViewById(R.id.canprocess_can);
			viewHolder.commissionsCount = (TextView) view.findViewById(R.id.commissions_count);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViolationViewHolder2) view.getTag();
		}
		ViolationItem item = items.get(position);
		((ViolationsCityItem) view).setParent(activity);
		((ViolationsCityItem) view).setItem(item, String.valueOf(ViolationInquireActivity.getCarInfo(activity).getCarnosf())
				+ ViolationInquireActivity.getCarInfo(activity).getCarno());
		// Only items with canProcess 1 show the commission area with their poundage.
		if (item.getCanProcess() == 1) {
			viewHolder.canProcessLayout.setVisibility(View.VISIBLE);
			viewHolder.commissionsCount.setText("" + item.getPoundage());
		} else {
			viewHolder.canProcessLayout.setVisibility(View.GONE);
		}
		viewHolder.dateView.setText(item.getTime());
		viewHolder.titleView.setText(item.getLocation());
		viewHolder.detailView.setText(item.getReason());
		viewHolder.feeView.setText(activity.getResources().getString(R.string.string_fine) + item.getCount()
				+ activity.getResources().getString(R.string.string_points) + item.getDegree());
		if (editMode) {
			final List<ViolationItem> usefuls = new ArrayList<ViolationItem>();
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).getCanProcess() == 0) {
					usefuls.add(items.get(i));
				}
			}
			// usefuls equals items only when every item has canProcess 0, so nothing can be paid:
			// no checkbox, the pay button returns and a toast explains.
			if (usefuls.equals(this.items)) {
				viewHolder.checkBox.setVisibility(View.GONE);
				((ViolationsCityItem) view).setFocusable(true);
				ViolationInquireActivity.getPayButton(activity).setVisibility(View.VISIBLE);
				ViolationInquireActivity.getNegativeButton(activity).setVisibility(View.GONE);
				ToastUtils
						.showToastText(ViolationInquireActivity.getContext(activity),
								activity.getResources().getString(R.string.string_nopoundage_violations));
			} else if (item.getCanProcess() == 1) {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
				((ViolationsCityItem) view).slideOut(Boolean.valueOf(true));
				// A recycled checkbox keeps its old state, so it is set explicitly from the
				// selection.
				if (selectedItems.contains(item)) {
					viewHolder.checkBox.setChecked(true);
				} else {
					viewHolder.checkBox.setChecked(false);
				}
			} else {
				// INVISIBLE, unlike GONE, keeps the checkbox's space in the row.
				viewHolder.checkBox.setVisibility(View.INVISIBLE);
				((ViolationsCityItem) view).setFocusable(true);
			}
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.checkBox.setChecked(false);
		}
		// Listeners are rebuilt on each bind because a recycled row may now show a different item.
		viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(this, item));
		viewHolder.canProcessLayout.setOnClickListener(new EnterEditModeClickListener(this, item));
		layoutPayOnBehalf.setOnClickListener(new PayOnBehalfClickListener(this));
		return view;
	}
}
