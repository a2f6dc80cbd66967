/*
 * Collects three ratings and a text comment for one order at one business and submits them. The
 * business and order ids come from intent extras; each CommentRatingView reports a tap to its own
 * score listener, which receives this activity, while the static getters and getScoreText expose
 * the labels and score words. On submit every rating must be at least 1, checked in service,
 * facility, then third order, with a toast for the first one missing; only then is one
 * UpBusinReviewRequest sent.
 */
package com.welnelio.carmanager.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.carmanager.CommentRequestListener2;
import com.welnelio.carmanager.PingFenFirstScoreListener;
import com.welnelio.carmanager.PingFenSecondScoreListener;
import com.welnelio.carmanager.PingFenThirdScoreListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.UpBusinReviewRequest;
import com.welnelio.carmanager.widget.CommentRatingView;

/**
 * 评分：服务、设施、环境三项 1..5 分加文字评价，提交给商家。
 */
public class PingFenActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both ids are null when their intent extra is missing.
	 */
	private String businId;
	private String orderId;
	private EditText commentEdit;
	private CommentRatingView serviceRating;
	private CommentRatingView facilityRating;
	private CommentRatingView scienceRating;
	private TextView serviceText;
	private TextView facilityText;
	private TextView scienceText;

	/**
	 * These static getters give the score listener classes access to the private labels.
	 */
	public static TextView getFirstScoreLabel(PingFenActivity activity) {
		return activity.serviceText;
	}

	public static TextView getSecondScoreLabel(PingFenActivity activity) {
		return activity.facilityText;
	}

	public static TextView getThirdScoreLabel(PingFenActivity activity) {
		return activity.scienceText;
	}

	public static Context getAppContext(PingFenActivity activity) {
		return activity.context;
	}

	/** 1..5 分对应的文字，其他分数为空 */
	public static String getScoreText(PingFenActivity activity, int score) {
		// A score of 3 gives the not_bad string; 0, the value before any tap, gives an empty
		// string.
		switch (score) {
		case 1:
			return activity.getString(R.string.string_dissatisfied);
		case 2:
			return activity.getString(R.string.string_general);
		case 3:
			return activity.getString(R.string.string_not_bad);
		case 4:
			return activity.getString(R.string.string_very_good);
		case 5:
			return activity.getString(R.string.string_very_nice);
		default:
			return "";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_comments);
		businId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
		// This key is the same string as OrderViolationWaiting.EXTRA_ORDER_ID.
		orderId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID");

		commentEdit = (EditText) findViewById(R.id.edtxt_comment);
		serviceRating = (CommentRatingView) findViewById(R.id.rating_service);
		facilityRating = (CommentRatingView) findViewById(R.id.rating_facility);
		scienceRating = (CommentRatingView) findViewById(R.id.rating_science);
		serviceText = (TextView) findViewById(R.id.txt_service);
		facilityText = (TextView) findViewById(R.id.txt_facility);
		scienceText = (TextView) findViewById(R.id.txt_science);
		serviceRating.setOnRatingSelected(new PingFenFirstScoreListener(this));
		facilityRating.setOnRatingSelected(new PingFenSecondScoreListener(this));
		scienceRating.setOnRatingSelected(new PingFenThirdScoreListener(this));
		findViewById(R.id.btn_submit_comment).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is handled here.
		if (v.getId() != R.id.btn_submit_comment) {
			return;
		}
		// A rating stays 0 until a star is tapped, so a value below 1 means unrated.
		int serviceScore = serviceRating.getRating();
		int facilityScore = facilityRating.getRating();
		int scienceScore = scienceRating.getRating();
		// Checks stop at the first unrated item: with service 4 and the other two 0, only the
		// facilities toast shows.
		if (serviceScore < 1) {
			ToastUtils.showToastText(context, getString(R.string.to_service_grade));
			return;
		} else if (facilityScore < 1) {
			ToastUtils.showToastText(context, getString(R.string.to_facilities));
			return;
		} else if (scienceScore < 1) {
			ToastUtils.showToastText(context, getString(R.string.to_environment_grade));
			return;
		}
		// Keep this in step with the request constructor: after an empty string and the comment
		// text, the scores go in as facility, third, then service.
		UpBusinReviewRequest request = new UpBusinReviewRequest(businId, orderId, "",
				commentEdit.getText().toString(), facilityScore, scienceScore, serviceScore);
		getRequestManager().execute(request, new CommentRequestListener2(this, context, true,
				getString(R.string.submit_comment)));
	}
}
