/*
 * Bottom-anchored, full-width dialog that offers a call to a phone number and a help page. show8
 * replaces any instance already shown under the same tag. The dialog hooks here set up the window
 * and the view, and onResume shows the outline border after a short delay. The border is hidden
 * again by dismiss and, through DialogKeyListener, by the back key. Every tap on the dialog's
 * controls ends in dismiss.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

public class HotlineDialogFragment2 extends LoggingFragment implements
		View.OnClickListener {

	private static final String tag4 = LogUtil.getTag(HotlineDialogFragment2.class);
	/**
	 * Package-visible so ShowOutlineRunnable and DialogKeyListener can show and hide it; null
	 * until the view is created.
	 */
	View outlineBorder;

	/**
	 * Number dialed by the call button, unless setPhoneNumber supplies another before the tap.
	 */
	private String phoneNumber = "12345678901";
	
	public static HotlineDialogFragment2 show8(FragmentActivity activity) {
	    FragmentManager fManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fManager.beginTransaction();
        // Any earlier dialog under this tag is removed and committed before the new one is shown,
        // so a second call replaces the first dialog rather than stacking another.
        Fragment prev = fManager.findFragmentByTag(tag4);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        HotlineDialogFragment2 fragment = newInstance();
        fragment.show(fManager, tag4);
        return fragment;
	}
	
	private static HotlineDialogFragment2 newInstance() {
		return new HotlineDialogFragment2();
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void dismiss() {
		if (outlineBorder != null) {
			outlineBorder.setVisibility(View.INVISIBLE);
		}
		super.dismiss();
	}

	@Override
	public void onClick(View v) {
		// A null view is treated as a plain dismiss request.
		if (v == null) {
			dismiss();
			return;
		}
		
		// The outline border and the cancel view fall to the default branch, so tapping them only
		// dismisses.
		switch (v.getId()) {
		case R.id.txt_call:
			DeviceUtils.callPhone(getActivity(), phoneNumber);
			break;
		case R.id.img_question:
			Intent intent = new Intent(getActivity(), WebViewActivity.class);
			intent.putExtra("url", "http://help.vehicles.example/jsonData/getHelp?type=5");
			startActivity(intent);
			break;
		default:
			break;
		}
		
		dismiss();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setStyle(DialogFragment.STYLE_NO_FRAME,
				R.style.DialogStyleSharedChoice);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog d = super.onCreateDialog(savedInstanceState);
		// Both the back key and taps outside the dialog cancel it.
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(true);

		Window window = d.getWindow();
		WindowManager wm = window.getWindowManager();
		// The width is the full display width and the height wraps the content, with the window
		// pinned to the bottom.
		window.setLayout(wm.getDefaultDisplay().getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);

		d.setOnKeyListener(new DialogKeyListener(this));

		return d;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_guanjia_hotline, container, false);

		outlineBorder = v.findViewById(R.id.layout_outline_border);
		View imgQuestionView = v.findViewById(R.id.img_question);
		TextView callView = (TextView) v.findViewById(R.id.txt_call);
		callView.setText("拨打商家电话");
		View cancelView = v.findViewById(R.id.tv_cancel);
		
		outlineBorder.setOnClickListener(this);
		imgQuestionView.setOnClickListener(this);
		callView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The border is shown 300 ms after each resume, through ShowOutlineRunnable, rather than
		// at once.
		Handler handler = new Handler();
		handler.postDelayed(new ShowOutlineRunnable(this), 300);
	}
}
