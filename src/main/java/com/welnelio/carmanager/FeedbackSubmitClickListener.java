/*
 * Checks the trimmed feedback text and, when the network is up, sends it as an UpFeedbackRequest
 * through the activity's request manager. A FeedbackRequestListener shows a progress dialog and
 * handles the reply. Empty text or no network only shows a toast.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welnelio.carmanager.http.reqresp.UpFeedbackRequest;
import com.welnelio.carmanager.slidingmenu.FeedbackActivity;

public class FeedbackSubmitClickListener implements View.OnClickListener{
	final FeedbackActivity activity;
	private final EditText feedbackInput;
	
	public FeedbackSubmitClickListener(FeedbackActivity activity, EditText feedbackInput) {
		this.activity    = activity;
		this.feedbackInput = feedbackInput;
	}
	
	@Override
	public void onClick(View view) {
		// Trimming makes whitespace-only input count as empty.
		String str = this.feedbackInput.getText().toString().trim();
		if (TextUtils.isEmpty(str))
		{
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText(FeedbackActivity.contextOf(activity), this.activity.getResources().getString(R.string.please_input_feedback), 0).show();
			return;
		}
		if(NetworkChecker.isNetworkAvailable(FeedbackActivity.contextOf(activity))) {
		      UpFeedbackRequest req = new UpFeedbackRequest(str);
		      activity.getRequestManager().execute(req, new FeedbackRequestListener(activity, FeedbackActivity.contextOf(activity), true, 
		          activity.getResources().getString(R.string.submit_feedback)));
		    }
		    else{
		      Toast.makeText(FeedbackActivity.contextOf(activity), activity.getResources().getString(R.string.no_network),
		      Toast.LENGTH_LONG).show();
		    }
	}
}
