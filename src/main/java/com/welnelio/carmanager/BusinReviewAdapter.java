/*
 * Binds merchant reviews to rows that show a nickname, a formatted time, a star rating and
 * optional remark text. When a review has no nickname, a masked form of the user number is shown
 * instead. setReviews swaps in a new list and redraws, and a null list becomes an empty one in
 * both setReviews and the constructor.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welnelio.carmanager.http.model.BusinReview;

import java.util.ArrayList;
import java.util.List;

public class BusinReviewAdapter extends BaseAdapter{
	public BusinReviewAdapter(Context context, List<BusinReview> reviews) {
		super();
		this.context = context;
		reviews = reviews == null ? new ArrayList<BusinReview>() : reviews;
		this.reviews = reviews;
	}

	private Context context;
	private List<BusinReview> reviews;

	public BusinReview getReview(int position) {
		return reviews.get(position);
	}

	public void setReviews(List<BusinReview> reviews) {
		reviews = reviews == null ? new ArrayList<BusinReview>() : reviews;
		this.reviews = reviews;
		// Redraws the list with the new data.
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return reviews.size();
	}

	@Override
	public Object getItem(final int position) {
		return getReview(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReviewViewHolder holder;

		View view = convertView;
		if (view == null) {
			holder = new ReviewViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.list_item_busin_comment, parent, false);
			holder.nickname = (TextView) view
					.findViewById(R.id.txt_user_nickname);
			holder.time = (TextView) view.findViewById(R.id.txt_comment_time);
			holder.ratingBar = (RatingBar) view.findViewById(R.id.ratingbar);
			holder.content = (TextView) view
					.findViewById(R.id.txt_comment_content);

			view.setTag(holder);
		} else {
			holder = (ReviewViewHolder) view.getTag();
		}

		final BusinReview review = getReview(position);
		if (review != null) {
			String nickname = review.getUser_nickname();

			// The fallback applies only when the nickname is null or empty.
			if (TextUtils.isEmpty(nickname)) {
				String userno = review.getUserno();
				if(!TextUtils.isEmpty(userno))
				{
					StringBuffer sb = new StringBuffer();
					if (userno.length() >= 7)
					{
						// Keeps the first three characters, inserts four asterisks, and keeps
						// everything from index 7 on; for example, 13812345678 becomes
						// 138****5678.
						sb.append(userno.substring(0, 3)).append("****").append(userno.substring(7, userno.length()));
					}
					// A user number shorter than 7 characters leaves the buffer empty, so the
					// nickname is shown as an empty string.
					nickname = sb.toString();
				}
			}

			holder.nickname.setText(CarManagerUtils
					.stringOrEmpty(nickname));
			holder.time.setText(TimeFormatter.formatTime(review.getAddtime()));
			holder.ratingBar.setRating(review.getCount_score());
			// The remark view is hidden when the remark is null or empty, so the row shrinks.
			if (TextUtils.isEmpty(review.getRemark())) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(CarManagerUtils
						.stringOrEmpty(review.getRemark()));
			}
		}
		return view;
	}
}
