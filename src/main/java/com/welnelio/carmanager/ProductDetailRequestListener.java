/*
 * Fills a ProductMallDetail screen from a product detail reply. It stores the product first, then
 * shows the content, title bar, product fields and merchant info.
 */
package com.welnelio.carmanager;

import android.content.Context;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetProductDetailResponse;
import com.welnelio.carmanager.mall.ProductMallDetail;

/**
 * 加载商城商品详细信息
 * 
 */
public final class ProductDetailRequestListener extends DialogRequestListener {
	final ProductMallDetail detail;

	public ProductDetailRequestListener(ProductMallDetail detail, Context context, boolean showDialog) {
		super(context, showDialog);
		this.detail = detail;
	}

	@Override
	public void onRequestSuccess(BaseResponse2 result) {
		onDetailLoaded((GetProductDetailResponse) result);
	}

	public void onDetailLoaded(GetProductDetailResponse result) {
		super.onRequestSuccess(result);
		// A canceled request or a null reply leaves the screen untouched, and so does a reply
		// without a product, checked next.
		if (!this.isCanceled && null != result) {
			// Stored before the calls below, which read the product back through getProductDetail.
			ProductMallDetail.setProductDetail(detail, result.getPdDetail());
			if (null != ProductMallDetail.getProductDetail(detail)) {
				ProductMallDetail.showContentView(detail);
				ProductMallDetail.setupTitleBar(detail);
				ProductMallDetail.showProductDetail(detail, ProductMallDetail.getProductDetail(detail));
				ProductMallDetail.setBusinInfo(detail, ProductMallDetail.getProductDetail(detail).getBusin());
			}
		}
	}

}
