package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.mall.ProductMallDetail;

/**
 * Un-favourites a product without a progress dialog, reporting the outcome by toast.
 */
public final class FavoriteCancelRequestListener extends DialogRequestListener {
	 
	final ProductMallDetail detail;

	public FavoriteCancelRequestListener(ProductMallDetail detail, Context context) {
		super(context, false);
		this.detail = detail;
	}

	
	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		ToastUtils.showToast(ProductMallDetail.getActivityContext(detail), R.string.favorites_busin_failed);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		onFavoriteCancelled((BasalResponse) result);
		
	}


	/**
	 * The local flag is cleared to 0 only after success, so the button refresh shows the server's
	 * state. A reply that reports failure shows the failure toast and leaves the flag.
	 */
	public void onFavoriteCancelled(BasalResponse result) {
		super.onRequestSuccess(result);
		if (result == null || !result.isSuccess()) {
			ToastUtils.showToast(ProductMallDetail.getActivityContext(detail), R.string.favorites_busin_failed);
		} else {
			ToastUtils.showToast(ProductMallDetail.getActivityContext(detail), R.string.favorites_cancel);
			ProductMallDetail.getProductDetail(detail).setIsFav(0);
			ProductMallDetail.updateFavoriteIcon(detail);
		}
	}
}
