/*
 * Handles the reply to adding the current merchant to favorites, shown with a loading dialog that
 * uses the favorites_busin string. On a successful reply it marks the merchant as a favorite,
 * refreshes the favorite icon, sends a broadcast so other components can update, and shows a
 * success toast. A failed request, an unsuccessful reply or a merchant that is not loaded shows a
 * failure toast.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;

public final class FavoriteRequestListener extends DialogRequestListener {

	final BusinDetailActivity activity;

	public FavoriteRequestListener(BusinDetailActivity activity) {
		super(BusinDetailActivity.getContext(activity), true,
				BusinDetailActivity.getAppResources(activity).getString(R.string.favorites_busin));
		this.activity = activity;
	}

	public void handleResponse(BasalResponse response) {
		super.onRequestSuccess(response);
		// Any of three conditions counts as failure: no response, isSuccess false, or no merchant
		// info in the activity.
		if (response == null || !response.isSuccess() || BusinDetailActivity.getBusinInfo(this.activity) == null) {
			ToastUtils.showToast(BusinDetailActivity.getContext(this.activity), R.string.favorites_busin_failed);
		} else {
			// The local flag is set to 1 before the icon refresh, so the icon shows the new state.
			BusinDetailActivity.getBusinInfo(this.activity).setIsFav(1);
			BusinDetailActivity.refreshFavoriteIcon(this.activity);
			this.activity.sendBroadcast(new Intent(" com.welnelio.carmanager.ACTION_UPDATE_FAV"));
			ToastUtils.showToast(BusinDetailActivity.getContext(this.activity), R.string.favorites_busin_success);
		}
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		ToastUtils.showToast(BusinDetailActivity.getContext(this.activity), R.string.favorites_busin_failed);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleResponse((BasalResponse) response);
	}

}
