/*
 * Builds the same type and order popup filter spinners as the search activity, but inside a
 * fragment's view and with fragment-specific listener and adapter classes. onCreateView inflates
 * the layout and wires everything through initViews. The static getters let the helper classes
 * reach the spinners and arrow images of a given instance. Unlike the activity, it stores no
 * selected filter values, page index or product list.
 */
package com.welnelio.carmanager.mall;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welnelio.carmanager.AbstractLoggingFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.MallSearchFragmentSpinnerAdapter;
import com.welnelio.carmanager.FragmentSpinnerItemSelectedListener;
import com.welnelio.carmanager.FragmentSpinnerListener;
import com.welnelio.carmanager.widget.PopupSpinnerView;

public class MallSearchListFragment extends AbstractLoggingFragment {

	private View layoutTypeSpinner;
	private View layoutOrderSpinner;
	private ImageView typeArrow;
	private ImageView orderArrow;
	private PopupSpinnerView typeSpinner;
	private PopupSpinnerView orderSpinner;
	private MallSearchFragmentSpinnerAdapter typeAdapter;
	private MallSearchFragmentSpinnerAdapter orderAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.fragment_search_mall_list, container, false);
		initViews(root);
		return root;
	}

	private void initViews(View root) {
		layoutTypeSpinner = root.findViewById(R.id.layout_spinner_type);
		layoutOrderSpinner = root.findViewById(R.id.layout_spinner_order);
		typeArrow = (ImageView) root.findViewById(R.id.img_spinner_type);
		orderArrow = (ImageView) root.findViewById(R.id.img_spinner_order);
		typeSpinner = (PopupSpinnerView) root.findViewById(R.id.spinner_type);
		orderSpinner = (PopupSpinnerView) root.findViewById(R.id.spinner_order);
		// Each popup is anchored under its own layout row, as in the activity.
		typeSpinner.setShowAsDropDownView(layoutTypeSpinner);
		orderSpinner.setShowAsDropDownView(layoutOrderSpinner);
		// Both spinners share the listener classes and are told apart by the spinner id passed in.
		typeSpinner
				.setOnItemSelectedListener(new FragmentSpinnerItemSelectedListener(this,
						typeSpinner.getId(), null));
		orderSpinner
				.setOnItemSelectedListener(new FragmentSpinnerItemSelectedListener(this,
						orderSpinner.getId(), null));
		typeSpinner
		.setOnPopupWindowChangeListener(new FragmentSpinnerListener(this, typeSpinner.getId(), null));
		orderSpinner
				.setOnPopupWindowChangeListener(new FragmentSpinnerListener(this, orderSpinner.getId(), null));
		Resources res = getResources();
		// Labels and int values come from the same parallel resource arrays the activity uses, so
		// both screens offer identical filters.
		typeAdapter = new MallSearchFragmentSpinnerAdapter(this, typeSpinner,
				res.getStringArray(R.array.product_filter_type),
				res.getIntArray(R.array.product_filter_type_value), null);
		orderAdapter = new MallSearchFragmentSpinnerAdapter(this, orderSpinner,
				res.getStringArray(R.array.product_filter_order),
				res.getIntArray(R.array.product_filter_order_value), null);
		typeSpinner.setAdapter(typeAdapter);
		orderSpinner.setAdapter(orderAdapter);
	}

	public static PopupSpinnerView getTypeSpinner(MallSearchListFragment instance) {
		return instance.typeSpinner;
	}

	public static ImageView getTypeArrow(MallSearchListFragment instance) {
		return instance.typeArrow;
	}

	public static PopupSpinnerView getOrderSpinner(MallSearchListFragment instance) {
		return instance.orderSpinner;
	}

	public static ImageView getOrderArrow(MallSearchListFragment instance) {
		return instance.orderArrow;
	}
}
