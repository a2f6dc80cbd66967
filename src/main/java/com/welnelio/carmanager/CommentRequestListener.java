/*
 * Result handler for submitting a business review: the parent DialogRequestListener handles the
 * loading dialog, and this class adds the toasts and closes AddCommentsActivity only when the
 * server reports success.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.search.busin.AddCommentsActivity;

/**
 * 提交商家评价的结果：成功提示并关闭评价页，失败或取消时提示。
 */
public final class CommentRequestListener extends DialogRequestListener<BasalResponse> {
	final AddCommentsActivity activity;

	public CommentRequestListener(AddCommentsActivity activity, Context context,
			boolean isShowLoadingDialog, String message) {
		super(context, isShowLoadingDialog, message);
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(BasalResponse response) {
		super.onRequestSuccess(response);
		// The parent's handling runs first; once the user has cancelled, onCancel has already
		// shown the cancel toast, so a late reply shows nothing and does not close the screen.
		if (isCanceled)
			return;
		// A null reply, or one whose isSuccess is false, is treated like a network failure and
		// keeps the screen open.
		if (response != null && response.isSuccess()) {
			ToastUtils.showToast(activity, R.string.comment_success);
			activity.finish();
		} else {
			ToastUtils.showToast(activity, R.string.comment_error);
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!isCanceled)
			ToastUtils.showToast(activity, R.string.comment_error);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ToastUtils.showToast(activity, R.string.comment_cancel);
	}
}
