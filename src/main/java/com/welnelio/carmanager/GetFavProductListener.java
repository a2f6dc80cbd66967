/*
 * Handles the reply to a favorite-product page request and merges it into the fragment's list,
 * creating that list first if the fragment has none. When the page index is 0 the list is cleared
 * before the new entries are appended, so the first page replaces the contents and later pages add
 * to them. A null reply shows the load-failed toast but still refreshes. A failed request only
 * shows the toast.
 */
package com.welnelio.carmanager;

import android.util.Log;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.GetFavProductReponse;
import com.welnelio.carmanager.search.busin.FavProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取收藏商品信息
 * 
 */
public final class GetFavProductListener extends DialogRequestListener {

	final FavProductFragment fragment;

	/**
	 * The flag b is passed straight to the DialogRequestListener base.
	 */
	public GetFavProductListener(FavProductFragment fragment, boolean b) {
		super(FavProductFragment.getHostContext(fragment), b);
		this.fragment = fragment;
	}

	public void handleResponse(GetFavProductReponse result) {
		super.onRequestSuccess(result);
		if (FavProductFragment.getFavProducts(fragment) == null) {
			FavProductFragment.setFavProducts(fragment,
					new ArrayList<Product>());
		}
		if (result != null) {
			List<Product> favProductList = result.getFavProInfoList();
			if (FavProductFragment.getPageIndex(fragment) == 0) {
				FavProductFragment.getFavProducts(fragment).clear();
			}
			if (favProductList != null) {
				FavProductFragment.getFavProducts(fragment).addAll(
						favProductList);
			}
		} else {
			// result为空表示获取失败
			ToastUtils.showToast(FavProductFragment.getHostContext(fragment),
					R.string.get_favorites_busin_failed);
		}
		if (FavProductFragment.getListView(fragment) == null) {
			// The list view is initialized before refreshList runs, so the refresh has a view to
			// fill.
			FavProductFragment.initListView(fragment);
			Log.e("shifoushixian", "success");
		}
		FavProductFragment.refreshList(fragment);

	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleResponse((GetFavProductReponse) response);
	}

	@Override
	public void onRequestFailure(RequestError result) {
		super.onRequestFailure(result);
		ToastUtils.showToast(FavProductFragment.getHostContext(fragment),
				R.string.get_favorites_busin_failed);
	}
}
