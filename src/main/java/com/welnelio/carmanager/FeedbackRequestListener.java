/*
 * Reacts to the outcome of a feedback upload by showing a toast for failure, cancellation or
 * success, and finishes the feedback activity only when the server reports success. The generic
 * success callback casts its response and hands it to handleSuccess. Every path first runs the
 * superclass handler. Once the request is canceled, the success and failure paths show no toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.slidingmenu.FeedbackActivity;

public final class FeedbackRequestListener extends DialogRequestListener
{
	final FeedbackActivity activity;
	public FeedbackRequestListener(FeedbackActivity activity, Context context, boolean isShowProgressDialog, String msg)
	{
		super(context, isShowProgressDialog, msg);
		this.activity = activity;
	}

	/**
	 * Calls super.onRequestSuccess rather than this.onRequestSuccess, which would route straight
	 * back here. A null response counts as a failure and leaves the activity open.
	 */
	public void handleSuccess(BasalResponse response)
	{
		super.onRequestSuccess(response);
		if (!this.isCanceled)
		{
			if ((response == null) || (!response.isSuccess()))
			{
				ToastUtils.showToast(FeedbackActivity.contextOf(activity), R.string.fail_feedback);
				return;
			}
			ToastUtils.showToast(FeedbackActivity.contextOf(activity), R.string.sucess_feedback);
			this.activity.finish();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		super.onCancel(dialog);
		ToastUtils.showToast(FeedbackActivity.contextOf(activity), R.string.fail_feedback);
	}

	@Override
	public void onRequestFailure(RequestError requestError)
	{
		super.onRequestFailure(requestError);
		if (!this.isCanceled)
			ToastUtils.showToast(FeedbackActivity.contextOf(activity), R.string.cancel_feedback);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 baseResponse2)
	{
		// Throws ClassCastException if the response is not a BasalResponse.
		handleSuccess((BasalResponse)baseResponse2);
	}
}
