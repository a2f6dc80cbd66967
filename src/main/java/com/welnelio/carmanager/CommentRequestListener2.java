/*
 * Reports the result of a comment submission from PingFenActivity. onRequestSuccess casts the
 * reply and passes it to handleCommentResponse, which first runs the base success handling and, if
 * isCanceled is not set, toasts comment_error for a null or unsuccessful reply, or toasts
 * comment_success and finishes the activity. A cancel toasts comment_error, and a request failure
 * toasts comment_cancel unless isCanceled is set.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.slidingmenu.PingFenActivity;

public final class CommentRequestListener2 extends DialogRequestListener {

	final PingFenActivity activity;

	public CommentRequestListener2(PingFenActivity actvty, Context cntxt,
			boolean cancelable, String cancelMsg) {
		super(cntxt, cancelable, cancelMsg);
		activity = actvty;
	}

	public void handleCommentResponse(BasalResponse commisResponse) {
		super.onRequestSuccess(commisResponse);

		if (!(isCanceled)) {
			if (commisResponse == null || !commisResponse.isSuccess()) {
				ToastUtils.showToast(
						PingFenActivity.getAppContext(activity), R.string.comment_error);
			} else {
				ToastUtils.showToast(
						PingFenActivity.getAppContext(activity), R.string.comment_success);
				// The screen closes only on success, so after an error the user stays on it and
				// can submit again.
				activity.finish();
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ToastUtils.showToast(PingFenActivity.getAppContext(activity),
				R.string.comment_error);
	}

	@Override
	public void onRequestFailure(RequestError e) {
		super.onRequestFailure(e);
		if (!(isCanceled)) {
			ToastUtils.showToast(
					PingFenActivity.getAppContext(activity), R.string.comment_cancel);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 arg2) {
		handleCommentResponse((BasalResponse) arg2);
	}
}
