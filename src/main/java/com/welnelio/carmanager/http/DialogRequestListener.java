package com.welnelio.carmanager.http;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.BaseRequestListener;
import com.welnelio.carmanager.BaseResponse2;
import com.welnelio.carmanager.Callback;
import com.welnelio.carmanager.LoadingDialog;
import com.welnelio.carmanager.RequestError;
import com.welnelio.carmanager.RequestProgress;

/**
 * Request callback that, when asked, shows a loading dialog from the moment it is made until the
 * reply or failure arrives. Cancelling the dialog sets isCanceled, so subclasses can ignore the
 * late reply; subclasses show their own messages.
 */
public class DialogRequestListener<T extends BaseResponse2> extends BaseRequestListener<T> implements
		Callback<T>, DialogInterface.OnCancelListener {

	protected boolean isCanceled;

	protected boolean isShowLoadingDialog;

	private LoadingDialog loadingDialog;

	public DialogRequestListener(Context context) {
		this(context, true, null);
	}

	public DialogRequestListener(Context context, boolean isShowLoadingDialog) {
		this(context, isShowLoadingDialog, null);
	}

	public DialogRequestListener(Context context, boolean isShowLoadingDialog, String message) {
		this.isShowLoadingDialog = isShowLoadingDialog;
		// The dialog appears when the listener is built, before the request is executed.
		if (isShowLoadingDialog) {
			loadingDialog = LoadingDialog.showLoading(context);
			loadingDialog.setMessage(message);
			loadingDialog.setOnCancelListener(this);
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only sets the flag; the request keeps running and its callbacks still arrive.
		isCanceled = true;
	}

	@Override
	public void onRequestSuccess(T result) {
		// Dismissed on success and on failure alike, so the dialog never outlives the request.
		dismissLoading();
		super.onRequestSuccess(result);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		dismissLoading();
		super.onRequestFailure(error);
	}

	@Override
	public void onRequestProgressUpdate(RequestProgress progress) {
	}

	private void dismissLoading() {
		// Skips a dialog that was never created or has already been cancelled or dismissed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
}
