/*
 * Handles the business-review request of the details screen. On success with reviews, it keeps the
 * first two, binds them to the list_comments LinearListView through BusinReviewAdapter, shows
 * list_comment_layout, and makes txt_more_comment open BusinReviewActivity for this business. A
 * null response, an empty list or a failed request hides the whole block instead. The base
 * listener's handling runs first in both callbacks.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.view.View;

import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.BusinReview;
import com.welnelio.carmanager.http.reqresp.GetBusinReviewResponse;
import com.welnelio.carmanager.search.busin.BusinDetailActivity;
import com.welnelio.carmanager.search.busin.BusinReviewActivity;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情页的评论预览：显示最多两条评论，"查看更多评论"进入评论列表；没有评论或请求失败时隐藏整块。
 */
public final class ReviewsRequestListener extends DialogRequestListener<GetBusinReviewResponse> {
	/** 详情页预览的评论条数 */
	private static final int PREVIEW_COUNT = 2;

	final BusinDetailActivity activity;

	public ReviewsRequestListener(BusinDetailActivity activity) {
		super(activity, false);
		this.activity = activity;
	}

	@Override
	public void onRequestSuccess(GetBusinReviewResponse response) {
		super.onRequestSuccess(response);
		List<BusinReview> reviews = response == null ? null : response.getBusinReview();
		if (reviews == null || reviews.isEmpty()) {
			hideComments();
			return;
		}
		if (reviews.size() > PREVIEW_COUNT) {
			// subList is only a view backed by the original list, so it is copied. For example, 5
			// reviews become a new list holding the first 2.
			reviews = new ArrayList<BusinReview>(reviews.subList(0, PREVIEW_COUNT));
		}
		View layout = activity.findViewById(R.id.list_comment_layout);
		LinearListView listView = (LinearListView) activity.findViewById(R.id.list_comments);
		listView.setAdapter(new BusinReviewAdapter(activity, reviews));
		// The block is made visible only after its adapter is set, so it never shows empty.
		layout.setVisibility(View.VISIBLE);
		activity.findViewById(R.id.txt_more_comment).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, BusinReviewActivity.class);
						// The business id is read from the activity at click time, not when the
						// reviews arrive.
						intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID",
								BusinDetailActivity.getBusinId(activity));
						activity.startActivity(intent);
					}
				});
	}

	@Override
	public void onRequestFailure(RequestError error) {
		super.onRequestFailure(error);
		// A failed request hides the block just as an empty result does.
		hideComments();
	}

	private void hideComments() {
		activity.findViewById(R.id.list_comment_layout).setVisibility(View.GONE);
	}
}
