/*
 * Handles the reply to a favorite-business page request and merges it into the fragment's list,
 * creating that list first if the fragment has none. When the page index is 0 the list is cleared
 * before the new entries are appended, so the first page replaces the contents and later pages add
 * to them. A null reply shows the load-failed toast but still refreshes the list. A failed request
 * only shows the same toast.
 */
package com.welnelio.carmanager;

import android.util.Log;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.welnelio.carmanager.http.reqresp.GetFavBusinReponse;
import com.welnelio.carmanager.search.busin.FavBusinFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取商家信息
 * 
 */
public final class GetFavBusinListener extends DialogRequestListener {

	final FavBusinFragment fragment;

	/**
	 * The flag b is passed straight to the DialogRequestListener base.
	 */
	public GetFavBusinListener(FavBusinFragment fragment, boolean b) {
		super(FavBusinFragment.getFragmentContext(fragment), b);
		this.fragment = fragment;
	}

	public void handleResponse(GetFavBusinReponse result) {
		super.onRequestSuccess(result);
		if (FavBusinFragment.getFavBusinList(fragment) == null) {
			FavBusinFragment.setFavBusinList(fragment,
					new ArrayList<FavBusinInfo>());
		}
		if (result != null) {
			List<FavBusinInfo> favBusinList = result.getFavBusinInfoList();
			if (FavBusinFragment.getPageIndex(fragment) == 0) {
				FavBusinFragment.getFavBusinList(fragment).clear();
			}
			if (favBusinList != null) {
				FavBusinFragment.getFavBusinList(fragment)
						.addAll(favBusinList);
			}
		} else {
			// result为空表示获取失败
			ToastUtils.showToast(FavBusinFragment.getFragmentContext(fragment),
					R.string.get_favorites_busin_failed);
		}
		if (FavBusinFragment.getListView(fragment) == null) {
			Log.e("shifoushixian", "success");
		}
		FavBusinFragment.refreshList(fragment);

	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleResponse((GetFavBusinReponse) response);
	}

	@Override
	public void onRequestFailure(RequestError result) {
		super.onRequestFailure(result);
		ToastUtils.showToast(FavBusinFragment.getFragmentContext(fragment),
				R.string.get_favorites_busin_failed);
	}
}
