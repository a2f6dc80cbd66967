/*
 * Top-anchored, full-width entry dialog whose search box opens PoiSearchInputFragment for the
 * app's city. The host activity must implement DialogInterface.OnDismissListener: onAttach checks
 * this, and cancel and dismiss events are forwarded to it both from the fragment callbacks and
 * from the listeners set on the dialog in onViewCreated.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class PoiSearchEntryDialog extends LoggingFragment implements View.OnClickListener {
	private static final String FRAGMENT_TAG = LogUtil.getTag(PoiSearchEntryDialog.class);
	/**
	 * The host activity, set in onAttach; it is package-visible so EntryDialogCancelListener can
	 * call it.
	 */
	DialogInterface.OnDismissListener dismissListener;

	/**
	 * Removes any fragment already registered under the tag, commits that removal, then shows a
	 * fresh instance under the same tag, so a repeated call replaces the earlier instance.
	 */
	public static void showDialog(FragmentActivity activity) {
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		Fragment prev = manager.findFragmentByTag(FRAGMENT_TAG);
		if (prev != null) {
			ft.remove(prev);
		}
		ft.commit();
		PoiSearchEntryDialog newFragment = PoiSearchEntryDialog.newInstance();
		newFragment.show(manager, FRAGMENT_TAG);
	}

	private static PoiSearchEntryDialog newInstance() {
		return new PoiSearchEntryDialog();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that does not implement the listener fails here with a message naming that host.
		try {
			dismissListener = (DialogInterface.OnDismissListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement "
					+ DialogInterface.OnDismissListener.class.getSimpleName());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.DialogFragment#onCancel(android.content.DialogInterface
	 * )
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		dismissListener.onDismiss(dialog);
	}

	@Override
	public void onClick(View view) {
		// A null view only dismisses.
		if (view == null) {
			dismiss();
			return;
		}
		switch (view.getId()) {
		case R.id.layout_search_box:
			PoiSearchInputFragment.showDialog(getActivity(), "", app.getCity());
			break;
		}
		// Every click dismisses this dialog, including after the input fragment has been opened.
		dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogStyleInputMain);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_poi_input_main, container, false);
		view.findViewById(R.id.layout_search_box).setOnClickListener(this);
		return view;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.support.v4.app.DialogFragment#onDismiss(android.content.DialogInterface
	 * )
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		dismissListener.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getDialog is null when the fragment is not shown as a dialog, and the window setup is
		// skipped then.
		Dialog d = getDialog();
		if (d != null) {
			d.setCancelable(true);
			d.setCanceledOnTouchOutside(true);
			d.setOnDismissListener(dismissListener);
			d.setOnCancelListener(new EntryDialogCancelListener(this));
			Window window = d.getWindow();
			// Width is the full display width and height wraps the content, with the window pinned
			// to the top.
			window.setLayout(window.getWindowManager().getDefaultDisplay().getWidth(),
					WindowManager.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.TOP);
		}
	}
}
