/*
 * Builds a themed alert dialog with a message, an optional sub-message and up to two buttons.
 * Callers fill the public fields through the chained setters before showing it. onCreate inflates
 * the layout, and bindContent then copies the fields into the views, so setter calls made after
 * creation never reach the screen. A button is made visible only when it has a listener, and its
 * click handler calls that listener and then dismisses the dialog.
 */
package com.welnelio.carmanager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomAlertDialog extends Dialog {

	public CharSequence message;
	public CharSequence subMessage;
	public CharSequence positiveText;
	public DialogInterface.OnClickListener positiveListener;
	public CharSequence negativeText;
	public DialogInterface.OnClickListener negativeListener;
	/**
	 * Set only by the Activity constructors; when it is non-null, bindContent narrows the message
	 * view to a share of the screen width.
	 */
	private Activity activity;

	/**
	 * Chains through the Context constructor, so the defaults are applied before the activity is
	 * stored.
	 */
	public CustomAlertDialog(Activity context) {
		this(context, R.style.AlertDialog);
		this.activity = context;
	}

	public CustomAlertDialog(Activity context, int themeResId) {
		this((Context) context, themeResId);
		this.activity = context;
	}

	public CustomAlertDialog(Context context) {
		this(context, R.style.AlertDialog);
	}

	public CustomAlertDialog(Context context, int themeResId) {
		super(context, themeResId);
		setDialogDefaults();
	}

	public static CustomAlertDialog create(Activity context) {
		return new CustomAlertDialog(context, R.style.AlertDialog);
	}

	public static CustomAlertDialog create(Context context) {
		return new CustomAlertDialog(context, R.style.AlertDialog);
	}

	/**
	 * The back key cancels the dialog, but touches outside it do not.
	 */
	private void setDialogDefaults() {
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	private void bindContent() {
		TextView messageView = (TextView) findViewById(R.id.txt_message);
		// message width is 80% of the screen when created from an activity
		if (activity != null) {
			// For example, a 1080-pixel-wide display gives an 864-pixel message width; the int
			// cast drops any fraction.
			DisplayMetrics dm = new DisplayMetrics();
			getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
			@SuppressWarnings("deprecation")
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) (dm.widthPixels * 0.8),LinearLayout.LayoutParams.FILL_PARENT);
			messageView.setLayoutParams(params);
		}
		
		// Null or empty text keeps whatever text the layout already has.
		if (!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
		if (!TextUtils.isEmpty(subMessage)) {
			TextView subMessageView = (TextView) findViewById(R.id.txt_sub_message);
			subMessageView.setText(subMessage);
			subMessageView.setVisibility(View.VISIBLE);
		}
		Button positiveButton = (Button) findViewById(R.id.btn_positive);
		if (!TextUtils.isEmpty(positiveText)) {
			positiveButton.setText(positiveText);
		}
		// Visibility is set only here, so a button with no listener keeps the visibility the
		// layout gives it.
		if (positiveListener != null) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton.setOnClickListener(new PositiveClickListener(this));
		}
		Button negativeButton = (Button) findViewById(R.id.btn_negative);
		if (!TextUtils.isEmpty(negativeText)) {
			negativeButton.setText(negativeText);
		}
		if (negativeListener != null) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setOnClickListener(new NegativeClickListener(this));
		}
		// The divider shows only when both buttons are visible; a positive button alone hides it.
		View dividerView = findViewById(R.id.divide_line);
		dividerView
				.setVisibility(positiveButton.getVisibility() == View.VISIBLE
						&& negativeButton.getVisibility() == View.VISIBLE ? View.VISIBLE
						: View.GONE);
	}

	/**
	 * The empty label leaves the layout's button text in place, because bindContent skips empty
	 * text.
	 */
	public CustomAlertDialog setPositiveButton(
			OnClickListener positiveListener) {
		setPositiveButton("", positiveListener);
		return this;
	}

	public CustomAlertDialog setPositiveButton(CharSequence text,
			OnClickListener positiveListener) {
		this.positiveText = text;
		this.positiveListener = positiveListener;
		return this;
	}

	public CustomAlertDialog setMessage(String msg) {
		this.message = msg;
		return this;
	}

	public CustomAlertDialog setNegativeButton(
			DialogInterface.OnClickListener negativeListener) {
		setNegativeButton("", negativeListener);
		return this;
	}

	public CustomAlertDialog setNegativeButton(CharSequence text,
			DialogInterface.OnClickListener negativeListener) {
		this.negativeText = text;
		this.negativeListener = negativeListener;
		return this;
	}

	public CustomAlertDialog setSubMessage(String msg) {
		this.subMessage = msg;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_alert);
		bindContent();
	}

}
