/*
 * Handles the result of a paged review request for BusinReviewActivity, on top of
 * DialogRequestListener's loading-dialog handling. On success, page 0 clears the old reviews
 * before the new ones are appended, and the has-more flag is set from the page size. A missing
 * body or a failure ends loading and paging with an error toast, and cancelling ends loading with
 * a cancel toast. The success and failure paths check isCanceled after the base call, so a
 * cancelled request leaves the list alone.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetBusinReviewResponse;
import com.welnelio.carmanager.search.busin.BusinReviewActivity;

public final class BusinReviewRequestListener extends DialogRequestListener {

	final BusinReviewActivity activity;

	public BusinReviewRequestListener(BusinReviewActivity activity,
			Context context, boolean isShowLoadingDialog) {
		super(context, isShowLoadingDialog);
		this.activity = activity;
	}

	public void handleResponse(GetBusinReviewResponse response) {
		super.onRequestSuccess(response);
		if (!super.isCanceled) {
			// Page 0 is a fresh load, so the old reviews are dropped; later pages append to them.
			if (this.activity.page == 0 && BusinReviewActivity.reviewsOf(this.activity) != null) {
				BusinReviewActivity.reviewsOf(this.activity).clear();
			}
			if (response != null && response.getBusinReview() != null) {
				// Only a full page of 10 means more may exist; for example, 7 results stop further
				// loading.
				BusinReviewActivity.setHasMore(this.activity, response.getBusinReview().size() == 10);
				// The content view is shown on the first response, before any list view exists.
				if (BusinReviewActivity.listViewOf(this.activity) == null) {
					BusinReviewActivity.showContent(this.activity);
				}
				BusinReviewActivity.finishLoading(this.activity);
				BusinReviewActivity.addReviews(this.activity, response.getBusinReview());
			} else {
				BusinReviewActivity.setHasMore(this.activity, false);
				BusinReviewActivity.finishLoading(this.activity);
				ToastUtils.showToast(BusinReviewActivity.contextOf(this.activity), R.string.error_search);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		BusinReviewActivity.finishLoading(this.activity);
		ToastUtils.showToast(BusinReviewActivity.contextOf(this.activity), R.string.search_cancel);
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		if (!super.isCanceled) {
			BusinReviewActivity.setHasMore(this.activity, false);
			BusinReviewActivity.finishLoading(this.activity);
			ToastUtils.showToast(BusinReviewActivity.contextOf(this.activity), R.string.error_search);
		}
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		// Casts to the review response type, so a response of any other type throws
		// ClassCastException.
		handleResponse((GetBusinReviewResponse) response);
	}

}
