/*
 * Holds the reviews parsed from the JSON "info" array through @Key. getBusinReview returns the
 * stored list itself, so changes made by callers affect this response, and the list stays null
 * until it is parsed or set.
 */
package com.welnelio.carmanager.http.reqresp;

import com.welnelio.carmanager.http.model.BusinReview;
import com.google.api.client.util.Key;

import java.util.List;

public class GetBusinReviewResponse extends BasalResponse{
    @Key("info")
    private List<BusinReview> mBusinReviews;
    
    public List<BusinReview> getBusinReview(){
        return mBusinReviews;
    }

    public void setmBusinReview(List<BusinReview> mBusinReviews) {
        this.mBusinReviews = mBusinReviews;
    }

    @Override
    public String toString() {
        return "GetBusinReviewResponse [mBusinReviews=" + mBusinReviews + "]";
    }

}
