/*
 * Collects a service, facility and environment rating plus free text for one business and order,
 * then submits them as a review. onCreate reads the two ids from intent extras, inflates the
 * layout and calls initViews, which gives each rating widget its own listener object built with
 * this activity and routes the submit button to onClick. On submit every rating must be at least
 * 1; otherwise a toast for the first unrated one is shown and nothing is sent. Static accessors at
 * the end hand the three label views and the rating-to-label mapping to code outside the class.
 */
package com.welnelio.carmanager.search.busin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelio.carmanager.CommentRequestListener;
import com.welnelio.carmanager.EnvironmentScoreListener;
import com.welnelio.carmanager.FacilitiesScoreListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ServiceScoreListener;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.reqresp.UpBusinReviewRequest;
import com.welnelio.carmanager.widget.CommentRatingView;

public class AddCommentsActivity extends BaseActivity implements
        View.OnClickListener
{
    private EditText commentEdit;
    /**
     * Both ids come from intent extras in onCreate and are null when an extra is missing; they are
     * passed to the review request unchecked.
     */
    private String orderId;
    private String businId;
    private CommentRatingView serviceRating;
    private CommentRatingView facilityRating;
    /**
     * Despite its name, this widget gets the EnvironmentScoreListener and its rating is sent as
     * the environment score.
     */
    private CommentRatingView scienceRating;
    private TextView serviceText;
    private TextView facilityText;
    private TextView scienceText;

    /**
     * Must run after setContentView; before that findViewById returns null and the first
     * setOnRatingSelected call throws.
     */
    private void initViews()
    {
        commentEdit = (EditText) findViewById(R.id.edtxt_comment);
        serviceRating = (CommentRatingView) findViewById(R.id.rating_service);
        facilityRating = (CommentRatingView) findViewById(R.id.rating_facility);
        scienceRating = (CommentRatingView) findViewById(R.id.rating_science);
        serviceText = (TextView) findViewById(R.id.txt_service);
        facilityText = (TextView) findViewById(R.id.txt_facility);
        scienceText = (TextView) findViewById(R.id.txt_science);
        serviceRating.setOnRatingSelected(new ServiceScoreListener(this));
        facilityRating.setOnRatingSelected(new FacilitiesScoreListener(this));
        scienceRating.setOnRatingSelected(new EnvironmentScoreListener(this));

        // This button id is the only case onClick handles; clicks from any other view fall through
        // the switch and do nothing.
        findViewById(R.id.btn_submit_comment).setOnClickListener(this);
    }

    // Maps a rating of 1..5 to its label; any other value gives an empty string
    private String buildRatingLabel(int r)
    {
        String raingStr = "";
        // For example r = 3 gives string_not_bad, while 0 or 6 match no case and return the empty
        // string set above.
        switch (r)
        {
            case 1:
                raingStr = getResources().getString(R.string.string_dissatisfied);
                break;
            case 2:
                raingStr = getResources().getString(R.string.string_general);
                break;
            case 3:
                raingStr = getResources().getString(R.string.string_not_bad);
                break;
            case 4:
                raingStr = getResources().getString(R.string.string_very_good);
                break;
            case 5:
                raingStr = getResources().getString(R.string.string_very_nice);
                break;
        }
        return raingStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comments);
        businId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
        orderId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.ORDER_ID");
        initViews();
    }

    @Override
    public void onClick(View v)
    {
        if (v == null)
        {
            return;
        }
        switch (v.getId())
        {
            case R.id.btn_submit_comment:
                int serviceScore = serviceRating.getRating();
                int facilityScore = facilityRating.getRating();
                int environmentScore = scienceRating.getRating();
                // Checked in the order service, facility, environment, and only the first failure
                // is reported: with scores 4, 0, 0 the user sees only the to_facilities toast.
                if (serviceScore < 1)
                {
                    ToastUtils.showToastText(context, getResources().getString(R.string.to_service_grade));
                    return;
                }
                else if (facilityScore < 1)
                {
                    ToastUtils.showToastText(context, getResources().getString(R.string.to_facilities));
                    return;
                }
                else if (environmentScore < 1)
                {
                    ToastUtils.showToastText(context, getResources().getString(R.string.to_environment_grade));
                    return;
                }
                // No length or emptiness check: an empty comment is submitted as long as all three
                // ratings are set.
                String desc = commentEdit.getText().toString();
                // The scores go in as facility, environment, service, not in the order they were
                // read above; the third argument is always an empty string.
                UpBusinReviewRequest request = new UpBusinReviewRequest(businId, orderId, "", desc, facilityScore, environmentScore, serviceScore);
                getRequestManager().execute(request, new CommentRequestListener(this, context, true, getResources().getString(R.string.submit_comment)));
                break;
        }
    }

    /**
     * These three static getters let code holding only the activity reach the rating label views.
     */
    public static TextView getServiceText(AddCommentsActivity activity) {
        return activity.serviceText;
    }

    public static TextView getFacilityText(AddCommentsActivity activity) {
        return activity.facilityText;
    }

    public static TextView getScienceText(AddCommentsActivity activity) {
        return activity.scienceText;
    }

    public static String getRatingLabel(AddCommentsActivity activity, int rating) {
        return activity.buildRatingLabel(rating);
    }
}
