/*
 * A TextView that acts as a drop-down picker: it holds a ListView for the popup, the adapter, the
 * selected index and the caller's listeners. Clicks, item clicks, item selection and popup
 * dismissal are routed to listener objects built in the constructor with this view. Those objects
 * reach the view's private state through the public static getters and setters, including the
 * PopupWindow, which this class never creates itself. updateSelectedView copies the selected
 * adapter item's text into the label and refreshes the list rows.
 */
package com.welnelio.carmanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SpinnerClickListener;
import com.welnelio.carmanager.SpinnerDismissListener;
import com.welnelio.carmanager.SpinnerItemClickListener;
import com.welnelio.carmanager.SpinnerItemSelectedListener2;
import com.welnelio.carmanager.SpinnerVisibilityListener;

/**
 * A label that opens a drop-down list under its anchor when tapped and shows the chosen item's
 * text. Opening, picking and closing are done by the Spinner*Listener classes.
 */
public class PopupSpinnerView extends TextView {

	/**
	 * Created once in the constructor and reused every time the popup is shown.
	 */
	private final ListView popupContentView;
	/**
	 * Stays null until some caller stores a window through setPopupWindow.
	 */
	private PopupWindow popupWindow;
	/**
	 * Null until setShowAsDropDownView is called.
	 */
	private View anchorView;
	/**
	 * Always WRAP_CONTENT; it is only read through getPopupHeight.
	 */
	private final int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	private final PopupWindow.OnDismissListener dismissListener;
	/**
	 * The caller's listener is stored, not installed, because the view's own click handler is
	 * installed in the constructor.
	 */
	private OnClickListener clickListener;
	private SpinnerVisibilityListener visibilityListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private AdapterView.OnItemSelectedListener itemSelectedListener;
	private ListAdapter adapter;
	/**
	 * Index into the adapter. updateSelectedView reads the item at this index, so it must be below
	 * the adapter's count whenever that runs.
	 */
	private int selectedPosition;

	public PopupSpinnerView(Context context) {
		this(context, null);
	}

	public PopupSpinnerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		popupContentView = new ListView(context);
		popupContentView.setBackgroundResource(R.drawable.bg_seletcor_popup_spinner_view);
		popupContentView.setOnItemClickListener(new SpinnerItemClickListener(this));
		popupContentView.setOnItemSelectedListener(new SpinnerItemSelectedListener2(this));
		dismissListener = new SpinnerDismissListener(this);
		// super is called because this class's setOnClickListener only stores the listener, so the
		// internal click handler would never be installed through it.
		super.setOnClickListener(new SpinnerClickListener(this));
	}

	/** Keeps the caller's listener; the view's own click opens the popup and then calls it. */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		this.clickListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		popupContentView.setAdapter(adapter);
		// Each new adapter starts at its first item. If the adapter is null or empty,
		// updateSelectedView leaves the current text unchanged.
		selectedPosition = 0;
		updateSelectedView(this);
	}

	/** The popup opens under this view and takes its width. */
	public void setShowAsDropDownView(View anchor) {
		this.anchorView = anchor;
	}

	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		this.itemSelectedListener = listener;
	}

	public void setOnPopupWindowChangeListener(SpinnerVisibilityListener listener) {
		this.visibilityListener = listener;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public int getListViewPaddingLeft() {
		return popupContentView.getPaddingLeft();
	}

	/**
	 * These public static accessors let code outside the class, such as the listener objects, read
	 * and replace the view's private fields.
	 */
	public static PopupWindow getPopupWindow(PopupSpinnerView view) {
		return view.popupWindow;
	}

	public static void setPopupWindow(PopupSpinnerView view, PopupWindow window) {
		view.popupWindow = window;
	}

	public static View getPopupContentView(PopupSpinnerView view) {
		return view.popupContentView;
	}

	public static View getAnchorView(PopupSpinnerView view) {
		return view.anchorView;
	}

	public static int getPopupHeight(PopupSpinnerView view) {
		return view.popupHeight;
	}

	public static PopupWindow.OnDismissListener getDismissListener(PopupSpinnerView view) {
		return view.dismissListener;
	}

	public static OnClickListener getClickListener(PopupSpinnerView view) {
		return view.clickListener;
	}

	public static SpinnerVisibilityListener getVisibilityListener(PopupSpinnerView view) {
		return view.visibilityListener;
	}

	public static AdapterView.OnItemClickListener getItemClickListener(PopupSpinnerView view) {
		return view.itemClickListener;
	}

	public static AdapterView.OnItemSelectedListener getItemSelectedListener(PopupSpinnerView view) {
		return view.itemSelectedListener;
	}

	/**
	 * Only the index changes; call updateSelectedView afterwards to show the new item's text.
	 */
	public static void setSelectedPosition(PopupSpinnerView view, int position) {
		view.selectedPosition = position;
	}

	/** Shows the selected item's text; the list is redrawn so its rows show the new choice. */
	public static void updateSelectedView(PopupSpinnerView view) {
		// With no adapter or no items there is nothing to show, so the text stays as it was.
		if (view.adapter == null || view.adapter.isEmpty()) {
			return;
		}
		// The label is the item's toString().
		view.setText(view.adapter.getItem(view.selectedPosition).toString());
		view.popupContentView.invalidateViews();
	}
}
