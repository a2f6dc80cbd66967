/*
 * Click handler for the delete control of one row in the favorite-business list. It sends a delete
 * request carrying that business's id through the host activity's request manager, and
 * CancelFavBusinListener handles the reply.
 */
package com.welnelio.carmanager;

import android.view.View;

import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.welnelio.carmanager.http.reqresp.DelFavBusinRequest;
import com.welnelio.carmanager.search.busin.FavBusinFragment;

class DeleteFavBusinClickListener implements View.OnClickListener {

	private final FavBusinInfo favBusin;
	final FavBusinListAdapter adapter;

	DeleteFavBusinClickListener(FavBusinListAdapter adapter,
			FavBusinInfo favBusinInfo) {
		this.adapter = adapter;

		this.favBusin = favBusinInfo;

	}

	public void onClick(View v) {
		// When the fragment's user is not logged on, the click does nothing.
		if (adapter.fragment.userInfo.isLoggedOn()) {

			DelFavBusinRequest req = new DelFavBusinRequest(
					favBusin.getB_id());
			FavBusinFragment.getHostActivity(adapter.fragment).getRequestManager()
					.execute(req, new CancelFavBusinListener(adapter.fragment));
		}
	}

}
