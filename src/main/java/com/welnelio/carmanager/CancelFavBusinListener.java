/*
 * Handles the server reply to a request that removes one business from the user's favorites. A
 * successful reply triggers a fresh fetch of the fragment's current page of favorite businesses,
 * so the list is rebuilt from the server, and shows the cancel-success toast. A null or
 * unsuccessful reply, or a failed request, shows the cancel-failed toast instead.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.BasalResponse;
import com.welnelio.carmanager.http.reqresp.GetFavBusinRequest;
import com.welnelio.carmanager.search.busin.FavBusinFragment;

/**
 * 取消收藏商家
 *
 */
public final class CancelFavBusinListener extends DialogRequestListener {

    /**
     * The fragment's context, page index and host activity drive both the toasts and the refresh
     * request.
     */
    final FavBusinFragment fragment;

    public CancelFavBusinListener(FavBusinFragment fragment) {
        super(FavBusinFragment.getFragmentContext(fragment));
        this.fragment = fragment;
    }

    public void handleCancelResponse(BasalResponse result) {
        super.onRequestSuccess(result);
        if (result != null && result.isSuccess()) {
            // Asks for 100 entries at the fragment's current page index, and hands the reply to a
            // GetFavBusinListener created with false as its flag.
            GetFavBusinRequest req = new GetFavBusinRequest(FavBusinFragment.getPageIndex(fragment), 100);
            FavBusinFragment.getHostActivity(fragment).getRequestManager().execute(req, new GetFavBusinListener(fragment, false));
            ToastUtils.showToast(FavBusinFragment.getFragmentContext(fragment), R.string.favorites_cancel_success);
        } else {
            ToastUtils.showToast(FavBusinFragment.getFragmentContext(fragment), R.string.favorites_cancel_failed);
        }
    }

    @Override
    public void onRequestFailure(RequestError result) {
        super.onRequestFailure(result);
        ToastUtils.showToast(FavBusinFragment.getFragmentContext(fragment), R.string.favorites_cancel_failed);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleCancelResponse((BasalResponse) response);
    }

}
