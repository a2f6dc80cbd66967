/*
 * Holds the four views of one review row so BusinReviewAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.welnelio.carmanager;

import android.widget.RatingBar;
import android.widget.TextView;

public final class ReviewViewHolder {

	public TextView nickname;

	public TextView time;

	public RatingBar ratingBar;

	public TextView content;
	
	final BusinReviewAdapter adapter;
	
	public ReviewViewHolder(final BusinReviewAdapter adapter) {
		this.adapter = adapter;
	}

}
