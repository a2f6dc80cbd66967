/*
 * Handles the response to the radar detail request for ViolationsRadarDetailActivity, passing the
 * radar_get_detail string to DialogRequestListener as its message. On success with a non-empty
 * list, it stores the list and a count in the activity and binds the list. An empty list, an
 * unsuccessful response or a request failure each show the same failure toast. Once the request is
 * canceled, nothing is shown.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;

import com.welnelio.carmanager.car.violation.ViolationsRadarDetailActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.GetRadarDetailResponse;

public final class RadarDetailListener extends DialogRequestListener {
    public RadarDetailListener(ViolationsRadarDetailActivity activity, Context context, boolean cancelable) {
        super(context, cancelable, ViolationsRadarDetailActivity.resourcesOf(activity).getString(R.string.radar_get_detail));
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onRequestFailure(RequestError error) {
        super.onRequestFailure(error);
        if (!isCanceled) {
            ToastUtils.showToast(ViolationsRadarDetailActivity.getContextOf(activity), R.string.radar_get_detail_failed);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        // The cast assumes the request behind this listener returns a GetRadarDetailResponse; any
        // other type throws ClassCastException.
        handleResponse((GetRadarDetailResponse) response);
    }

    public void handleResponse(GetRadarDetailResponse response) {
        // The base handling runs even for a canceled request; only the work below is skipped.
        super.onRequestSuccess(response);

        if (isCanceled) {
            return;
        }

        if (response != null && response.isSuccess()) {
            ViolationsRadarDetailActivity.setRadarDetails(activity, response.getList());
            if (ViolationsRadarDetailActivity.getRadarDetails(activity) != null && !ViolationsRadarDetailActivity.getRadarDetails(activity).isEmpty()) {
                // Type 0 takes the total from the response; other types take the first detail's
                // r_count, which is the same detail the adapter repeats on every row.
                if (ViolationsRadarDetailActivity.getRadarTypeOf(activity) == 0) {
                    ViolationsRadarDetailActivity.setRadarCount(activity, response.getCount());
                } else {
                    ViolationsRadarDetailActivity.setRadarCount(activity, ViolationsRadarDetailActivity.getRadarDetails(activity).get(0).getR_count());
                }
                ViolationsRadarDetailActivity.bindDetailList(activity, ViolationsRadarDetailActivity.getRadarDetails(activity));
            } else {
                ToastUtils.showToast(ViolationsRadarDetailActivity.getContextOf(activity), R.string.radar_get_detail_failed);
            }
        } else {
            ToastUtils.showToast(ViolationsRadarDetailActivity.getContextOf(activity), R.string.radar_get_detail_failed);
        }
    }

    final ViolationsRadarDetailActivity activity;
}
