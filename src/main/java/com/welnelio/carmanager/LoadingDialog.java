/*
 * A cancellable progress dialog with a message, a close image and a divider line. setMessage
 * stores the text and writes it only once the message view exists, and onCreate applies any stored
 * text, so the message can be set before or after creation. The close image cancels the dialog.
 */
package com.welnelio.carmanager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
	private String message;
	private TextView messageView;
	private View closeView;
	private View dividerView;

	public LoadingDialog(Context context) {
		super(context);
		setDialogDefaults();
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		setDialogDefaults();
	}

	public static LoadingDialog createLoading(Context context) {
		LoadingDialog loadingDialog = new LoadingDialog(context,
				R.style.LoadingDialog);
		// Gravity 17 equals Gravity.CENTER, so the window sits in the middle of the screen.
		loadingDialog.getWindow().getAttributes().gravity = 17;
		return loadingDialog;
	}

	/**
	 * Same as createLoading, but it also shows the dialog, which runs onCreate.
	 */
	public static LoadingDialog showLoading(Context context) {
		LoadingDialog loadingDialog = new LoadingDialog(context,
				R.style.LoadingDialog);
		loadingDialog.getWindow().getAttributes().gravity = 17;
		loadingDialog.show();
		return loadingDialog;
	}

	private void setDialogDefaults() {
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Works only after onCreate; before that both views are null and this throws
	 * NullPointerException.
	 */
	public void hideExtras() {
		closeView.setVisibility(View.GONE);
		dividerView.setVisibility(View.GONE);
	}

	public void setMessage(String text) {
		message = text;
		if ((!TextUtils.isEmpty(message)) && (messageView != null))
			messageView.setText(message);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_dialog_loading);
		messageView = (TextView) findViewById(R.id.txt_message);
		if (!TextUtils.isEmpty(message))
			messageView.setText(message);
		dividerView = findViewById(R.id.dialog_line);
		closeView = findViewById(R.id.img_close);
		closeView.setOnClickListener(new LoadingCloseListener(this));
	}
}
