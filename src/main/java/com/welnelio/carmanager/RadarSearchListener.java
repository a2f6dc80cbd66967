/*
 * Handles the radar search response for ViolationsRadarActivity. On a successful response it
 * replaces the activity's radar list, turns each radar into a map marker whose icon depends on its
 * level and the activity's radar type, and hands the markers to the activity. It then shows a
 * summary once if auto refresh was pending, and reopens the detail of the radar whose id the
 * activity holds, or hides the detail layout if that radar is absent. A request failure toasts an
 * error unless the request was canceled.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.welnelio.carmanager.car.violation.ViolationsRadarActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.GetRadar;
import com.welnelio.carmanager.http.reqresp.GetRadarResponse;

import java.util.ArrayList;
import java.util.List;

public final class RadarSearchListener extends DialogRequestListener {
    public RadarSearchListener(ViolationsRadarActivity activity, Context context, boolean cancelable) {
        super(context, cancelable, ViolationsRadarActivity.resourcesOf(activity).getString(R.string.radar_search));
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
            ToastUtils.showToast(ViolationsRadarActivity.getContextOf(activity), R.string.radar_search_error);
        }
    }

    @Override
    public void onRequestSuccess(BaseResponse2 response) {
        handleResponse((GetRadarResponse) response);
    }

    public void handleResponse(GetRadarResponse response) {
        // The base handling runs first; a canceled request returns before it touches the activity.
        super.onRequestSuccess(response);

        if (isCanceled) {
            return;
        }

        // A null or unsuccessful response falls through with no toast and leaves the current
        // radars and markers as they are.
        if (response != null && response.isSuccess()) {
            // Clears the previous list object in place before the field is replaced with the
            // response's list.
            if (ViolationsRadarActivity.getRadars(activity) != null) {
                ViolationsRadarActivity.getRadars(activity).clear();
            }
            ViolationsRadarActivity.setRadars(activity, response.getRadars());

            if (ViolationsRadarActivity.getRadars(activity) != null && !ViolationsRadarActivity.getRadars(activity).isEmpty()) {
                List<PoiMarkerItem<GetRadar>> markers = buildMarkers(ViolationsRadarActivity.getRadars(activity));
                ViolationsRadarActivity.applyMarkers(activity, markers);
                // Auto refresh is set back to false before the summary is shown, so the summary
                // appears once each time the flag is set; it receives the marker count and the
                // response's total count.
                if (ViolationsRadarActivity.isAutoRefresh(activity)) {
                    ViolationsRadarActivity.setAutoRefresh(activity, false);
                    ViolationsRadarActivity.showSummaryOf(activity, markers.size(), response.getCount());
                }

                // An empty radar id means no radar is selected. The loop has no break, so if
                // several radars share the id, the last one wins.
                if (!ViolationsRadarActivity.getRadarId(activity).isEmpty()) {
                    GetRadar selectedRadar = null;
                    for (GetRadar radar : ViolationsRadarActivity.getRadars(activity)) {
                        if (radar.getId().equals(ViolationsRadarActivity.getRadarId(activity))) {
                            selectedRadar = radar;
                        }
                    }
                    if (selectedRadar != null) {
                        ViolationsRadarActivity.showRadarDetailOf(activity, selectedRadar);
                    } else {
                        // The selected radar is not among the new results, so its detail panel is
                        // hidden.
                        ViolationsRadarActivity.getDetailLayout(activity).setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtils.showToast(ViolationsRadarActivity.getContextOf(activity), R.string.radar_search_no_result);
            }
        }
    }

    public List<PoiMarkerItem<GetRadar>> buildMarkers(List<GetRadar> radars) {
        List<PoiMarkerItem<GetRadar>> result = new ArrayList<PoiMarkerItem<GetRadar>>();
        // Iteration stops at the first null entry, and radars after it get no marker; for example,
        // [a, null, b] yields a marker for a only.
        for (GetRadar data : radars) {
            if (data == null) {
                break;
            }
            int level = data.getLevel();
            BitmapDescriptor descriptor;
            // Levels above 2 use the high icon, level 2 the middle icon, and 1 or lower the low
            // icon; radar type 0 picks the "all" variant and any other type the "park" variant.
            if (level > 2) {
                descriptor = ViolationsRadarActivity.getRadarType(activity) == 0
                        ? BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_high_all))
                        : BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_high_park));
            } else if (level > 1) {
                descriptor = ViolationsRadarActivity.getRadarType(activity) == 0
                        ? BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_middle_all))
                        : BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_middle_park));
            } else {
                descriptor = ViolationsRadarActivity.getRadarType(activity) == 0
                        ? BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_low_all))
                        : BitmapDescriptorFactory.fromBitmap(loadRadarIcon(R.drawable.ic_illegal_radar_level_low_park));
            }

            // The level is formatted into the radar_illegal_count string as the marker subtitle,
            // which is passed together with the radar's address.
            String subtitle = String.format(ViolationsRadarActivity.resourcesOf(activity).getString(R.string.radar_illegal_count), level);
            result.add(new PoiMarkerItem<GetRadar>(data, new LatLng(data.getR_lat(), data.getR_lng()),
                    data.getR_address(), subtitle, descriptor));
        }
        return result;
    }

    // Scales the drawable down to a third of its size for use as a map marker.
    private Bitmap loadRadarIcon(int id) {
        // The cast requires the drawable to be a BitmapDrawable. Integer division scales, for
        // example, 90x60 to 30x20; a side under 3 pixels would become 0, which createScaledBitmap
        // rejects with IllegalArgumentException. The icon is loaded and scaled again for each
        // marker.
        Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(id)).getBitmap();
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 3, bitmap.getHeight() / 3, false);
    }

    final ViolationsRadarActivity activity;
}
