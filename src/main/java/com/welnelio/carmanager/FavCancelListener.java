/*
 * Handles the reply to a cancel-favorite request. The constructor gives the base listener a
 * progress message. A successful reply with business info present clears the favorite flag,
 * redraws the icon, sends a broadcast and shows a success toast. A null or unsuccessful reply,
 * missing info, or a failed request shows the failure toast.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

/**
 * 设置关注的取消 的结果监听器
 * 
 */
public final class FavCancelListener extends DialogRequestListener {
	final BusinDetailActivity activity;

	public FavCancelListener(BusinDetailActivity activity) {
		super(BusinDetailActivity.getContext(activity), true, BusinDetailActivity.getAppResources(
				activity).getString(R.string.favorites_cancel));
		this.activity = activity;
	}

	public void onFavCancelSuccess(BasalResponse response) {
		super.onRequestSuccess(response);
		// All three conditions must hold. If the business info is not yet loaded, even a
		// successful reply is reported as a failure.
		if (response != null && response.isSuccess() && BusinDetailActivity.getBusinInfo(activity) != null) {
			// The flag is changed before refreshFavoriteIcon runs, so a redraw that reads the info
			// sees the new value.
			BusinDetailActivity.getBusinInfo(activity).setIsFav(0);
			BusinDetailActivity.refreshFavoriteIcon(activity);

			activity.sendBroadcast(new Intent(" com.welnelio.carmanager.ACTION_UPDATE_FAV"));
			// 取消关注成功
			ToastUtils.showToast(BusinDetailActivity.getContext(activity),
					R.string.favorites_cancel_success);

		} else {
			// 取消关注失败
			ToastUtils.showToast(BusinDetailActivity.getContext(activity),
					R.string.favorites_cancel_failed);

		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		// 取消关注失败
		ToastUtils.showToast(BusinDetailActivity.getContext(activity),
				R.string.favorites_cancel_failed);

	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// The cast assumes the reply belongs to this request type; any other type throws
		// ClassCastException.
		onFavCancelSuccess((BasalResponse) response);
		
	}
	
}
