/*
 * Inflates five star images from a layout and keeps the chosen rating. Each star's click handler
 * sets its 1-based value as the rating, redraws every star and then calls the listener.
 */
package com.welnelio.carmanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnelio.carmanager.IndexSelectListener;
import com.welnelio.carmanager.R;

/**
 * Five stars; tapping star k gives a rating of k (1..5), lights stars 1..k and tells the listener.
 * The rating is 0 until a star is tapped.
 */
public class CommentRatingView extends LinearLayout {

	/**
	 * The array order gives the stars their values, 1 through 5.
	 */
	private static final int[] STAR_IDS = { R.id.rating01, R.id.rating02, R.id.rating03,
			R.id.rating04, R.id.rating05 };

	private final ImageView[] stars = new ImageView[STAR_IDS.length];
	private int rating;
	private IndexSelectListener listener;

	public CommentRatingView(Context context) {
		this(context, null);
	}

	public CommentRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_poi_comments_rating, this, true);
		for (int i = 0; i < STAR_IDS.length; i++) {
			// A final copy per pass, captured by the click handler.
			final int value = i + 1;
			stars[i] = (ImageView) findViewById(STAR_IDS[i]);
			stars[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setRating(value);
				}
			});
		}
		// The first draw shows all stars unselected, since the rating starts at 0.
		showRating();
	}

	public void setOnRatingSelected(IndexSelectListener listener) {
		this.listener = listener;
	}

	public int getRating() {
		return rating;
	}

	private void setRating(int value) {
		rating = value;
		showRating();
		if (listener != null) {
			// The listener is called even when the same star is tapped twice.
			listener.onIndexSelected(value);
		}
	}

	private void showRating() {
		for (int i = 0; i < stars.length; i++) {
			// With a rating of 3, indices 0, 1 and 2 are lit.
			stars[i].setImageResource(i < rating ? R.drawable.ic_poi_comments_selected
					: R.drawable.ic_poi_comments_unselected);
		}
	}
}
