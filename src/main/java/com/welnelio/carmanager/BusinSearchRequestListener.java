/*
 * Receives a paged merchant search response for BusinSearchActivity, turns each merchant into a
 * PoiMarkerItem with coordinates and a marker index, appends it to the activity's result list, and
 * refreshes both the list and the map fragment. A request shown with a loading dialog counts as a
 * new search, so the earlier results are cleared first. A missing or empty response ends paging
 * with a toast, a failure finishes the activity, and cancelling shows a toast.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.amap.api.maps2d.model.LatLng;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.reqresp.GetBusinResponse;
import com.welnelio.carmanager.search.busin.BusinSearchActivity;

import java.util.ArrayList;
import java.util.List;

public final class BusinSearchRequestListener extends DialogRequestListener {

    final BusinSearchActivity activity;

	public BusinSearchRequestListener(BusinSearchActivity activity,
			Context context, boolean isShowLoadingDialog) {
		super(context, isShowLoadingDialog);
		this.activity = activity;
	}

	public void handleResponse(GetBusinResponse response) {
		super.onRequestSuccess(response);
		if (!super.isCanceled) {
			// The loading-dialog flag marks a fresh search, so the old results are cleared only
			// then and only once the list fragment exists.
			if (super.isShowLoadingDialog
					&& BusinSearchActivity.listFragmentOf(this.activity) != null
					&& BusinSearchActivity.resultsOf(this.activity) != null) {
				BusinSearchActivity.resultsOf(this.activity).clear();
			}

			if (response != null) {
				if (BusinSearchActivity.listFragmentOf(this.activity) == null) {
					BusinSearchActivity.showContent(this.activity);
				}

				final List<BusinInfo> infos = response.getBusinInfos();
				if (infos != null && infos.size() > 0) {
					// The current page moves to the requested page only when results arrive, so an
					// empty reply keeps the previous page.
					BusinSearchActivity.setCurrentPage(this.activity, BusinSearchActivity.lastPageOf(this.activity));
					if (BusinSearchActivity.resultsOf(this.activity) == null) {
						BusinSearchActivity.setResults(activity, new ArrayList<PoiMarkerItem<BusinInfo>>());
					}

					for (BusinInfo info : infos) {
						if (info != null) {
							PoiMarkerItem<BusinInfo> poi = new PoiMarkerItem<BusinInfo>(
									this.activity.getResources(),
									info,
									new LatLng(info.getB_lat(), info.getB_lon()),
									info.getB_name(),
									info.getB_address(),
									BusinSearchActivity.resultsOf(this.activity).size()%10 + 1);
							
							BusinSearchActivity.resultsOf(this.activity).add(poi);
						}
					}

					// Exactly 10 results means another page may exist.
					BusinSearchActivity.setHasMore(this.activity, infos.size() == 10);
					BusinSearchActivity.listFragmentOf(this.activity).updateList(
							BusinSearchActivity.poiItemsOf(this.activity));
					BusinSearchActivity.mapFragmentOf(this.activity).updateMarkers(
							BusinSearchActivity.poiItemsOf(this.activity));
					// Returns early so the empty-result path below runs only for a null response
					// or no merchants.
					return;
				}
			}

			BusinSearchActivity.setHasMore(this.activity, false);
			ToastUtils
					.showToast(BusinSearchActivity.contextOf(this.activity),
							R.string.empty_search);
			// On a fresh search with no results, the list and map are refreshed so the cleared
			// results show.
			if (super.isShowLoadingDialog
					&& BusinSearchActivity.listFragmentOf(this.activity) != null) {
				BusinSearchActivity.listFragmentOf(this.activity).updateList(
						BusinSearchActivity.poiItemsOf(this.activity));
				BusinSearchActivity.mapFragmentOf(this.activity).updateMarkers(
						BusinSearchActivity.poiItemsOf(this.activity));
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		ToastUtils.showToast(BusinSearchActivity.contextOf(this.activity), R.string.search_cancel);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!super.isCanceled) {
			// A failed search closes the search screen and shows an error toast.
			this.activity.finish();
			ToastUtils.showToast(BusinSearchActivity.contextOf(this.activity), R.string.error_search);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleResponse((GetBusinResponse) response);
	}

}
