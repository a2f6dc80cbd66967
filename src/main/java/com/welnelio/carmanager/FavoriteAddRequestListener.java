package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.mall.ProductMallDetail;

/**
 * Favourites a product without a progress dialog; a failure uses the same toast as cancelling
 * does.
 */
public final class FavoriteAddRequestListener extends DialogRequestListener {

	final ProductMallDetail detail;

	public FavoriteAddRequestListener(ProductMallDetail detail, Context context) {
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
		onFavoriteAdded((BasalResponse) result);
		
	}


	/**
	 * The flag is set to 1 only after success, and the button redraws from it. A reply that
	 * reports failure shows the failure toast and leaves the flag.
	 */
	public void onFavoriteAdded(BasalResponse result) {
		super.onRequestSuccess(result);
		if (result == null || !result.isSuccess()) {
			ToastUtils.showToast(ProductMallDetail.getActivityContext(detail), R.string.favorites_busin_failed);
		} else {
			ToastUtils.showToast(ProductMallDetail.getActivityContext(detail), R.string.favorites_busin_success);
			ProductMallDetail.getProductDetail(detail).setIsFav(1);
			ProductMallDetail.updateFavoriteIcon(detail);
		}
	}
}
