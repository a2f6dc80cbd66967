/*
 * Receives the outcome of the business-detail request for BusinDetailActivity. Success arrives in
 * onRequestSuccess, which casts the reply and passes it to onDetailLoaded. That method stores the
 * reply's result string on the activity and parses it into the screen. Cancel and failure show
 * toasts. The inherited isCanceled flag stops both the success work and the failure toast once the
 * request has been cancelled.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailResponse;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 「获取商家详情」请求的监听器
 * 
 */
public final class BusinDetailListener extends DialogRequestListener {
	final BusinDetailActivity activity;

	public BusinDetailListener(BusinDetailActivity activity,Context context,
			boolean handleProgress) {
		super(context, handleProgress);
		this.activity = activity;
	}

	public void onDetailLoaded(GetBusinDetailResponse response) {
		// The base success handling runs before the cancelled check, so it runs even for a
		// cancelled request.
		super.onRequestSuccess(response);

		if (!isCanceled) {
			BusinDetailActivity.setBusinName(activity,response.getResultStr());
			// 对把获取的数据绑定到相应的控件
			if (BusinDetailActivity.getBusinName(activity) != null) {
				// The value is read back from the activity after being stored, so a null result
				// string skips parsing altogether.
				BusinDetailActivity.parseDetail(activity, BusinDetailActivity.getBusinName(activity));
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ToastUtils.showToast(BusinDetailActivity.getContext(activity), R.string.search_cancel);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!isCanceled) {
			ToastUtils.showToast(BusinDetailActivity.getContext(activity), R.string.error_search);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast assumes the reply belongs to a business-detail request; any other reply type
		// throws ClassCastException.
		onDetailLoaded((GetBusinDetailResponse)response);
		
	}

}
