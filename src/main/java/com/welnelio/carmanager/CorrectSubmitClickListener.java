/*
 * Submit button of the correction screen. It rejects empty text, sends an UpErrorRequest through
 * the activity's request manager, and reports the outcome through an anonymous
 * DialogRequestListener that shows a loading dialog titled with submit_correct.
 */
package com.welnelio.carmanager;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.http.reqresp.UpErrorRequest;
import com.welnelio.carmanager.search.busin.BusinCorrectActivity;

/**
 * 提交商家纠错：内容为空时提示；否则发送，成功后关闭纠错页。
 */
public class CorrectSubmitClickListener implements View.OnClickListener {
	final BusinCorrectActivity activity;

	public CorrectSubmitClickListener(BusinCorrectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so text of only spaces counts as empty and is rejected with a toast
		// before any request is made.
		String text = BusinCorrectActivity.getCorrectEdit(activity).getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			ToastUtils.showToast(activity, R.string.do_error_recovery);
			return;
		}
		UpErrorRequest request = new UpErrorRequest(BusinCorrectActivity.getBusinId(activity), text);
		activity.getRequestManager().execute(request, new DialogRequestListener<BasalResponse>(
				activity, true, activity.getString(R.string.submit_correct)) {
			@Override
			public void onRequestSuccess(BasalResponse response) {
				super.onRequestSuccess(response);
				// After a cancel, onCancel has already told the user, so a reply that still
				// arrives is ignored.
				if (isCanceled)
					return;
				// Only a non-null reply with isSuccess closes the screen; anything else keeps it
				// open with the entered text so the user can retry.
				if (response != null && response.isSuccess()) {
					ToastUtils.showToast(activity, R.string.correct_success);
					activity.finish();
				} else {
					ToastUtils.showToast(activity, R.string.correct_error);
				}
			}

			@Override
			public void onRequestFailure(RequestError error) {
				super.onRequestFailure(error);
				if (!isCanceled)
					ToastUtils.showToast(activity, R.string.correct_error);
			}

			@Override
			public void onCancel(DialogInterface dialog) {
				super.onCancel(dialog);
				ToastUtils.showToast(activity, R.string.correct_cancel);
			}
		});
	}
}
