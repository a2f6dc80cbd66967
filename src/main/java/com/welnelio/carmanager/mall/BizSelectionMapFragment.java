package com.welnelio.carmanager.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.welnelio.carmanager.MapPoint;
import com.welnelio.carmanager.MapPointFragment;
import com.welnelio.carmanager.MapPointItem;
import com.welnelio.carmanager.MapPointMarker;
import com.welnelio.carmanager.MapPointOverlay;
import com.welnelio.carmanager.MapPointSource;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SelectBizClickListener;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.http.model.BusinInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Map view of the merchants: it draws a marker per item and shows one merchant's details in an
 * info panel.
 */
public class BizSelectionMapFragment extends MapPointFragment<BusinInfo> {

    private ArrayList<MapPointItem<BusinInfo>> bizItems;

    public static MapPointSource getDataSource(BizSelectionMapFragment fragment) {
        return fragment.dataSource;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_biz, container, false);
    }

    @Override
    protected void onNavigate(MapPointMarker<BusinInfo> marker) {}

    @Override
    protected void bindInfo(MapPointMarker<BusinInfo> marker, TextView txtIndex,
            TextView txtName,
            RatingBar ratingBar,
            TextView txtAddr, View actionView, LinearLayout infoLayout) {

        BusinInfo businInfo = marker.getData();
        // The marker type is used as the shown list index, followed by a dot, such as "3.".
        txtIndex.setText(marker.getMarkerType() + ".");
        txtName.setText(CarManagerUtils.stringOrEmpty(businInfo.getB_name()));
        txtAddr.setText(CarManagerUtils.stringOrEmpty(businInfo.getB_address()));
        ratingBar.setRating(businInfo.getB_score());

        // Old sign icons are removed first, because this panel is rebound each time a marker is
        // selected.
        infoLayout.removeAllViews();
        String str_b_card_id = businInfo.getB_card_ids();
        if (!TextUtils.isEmpty(str_b_card_id)) {
            // The card ids are comma-separated; empty pieces such as those in "1,,2" are skipped,
            // but a non-numeric piece throws NumberFormatException.
            String[] cardIdArray = str_b_card_id.split(",");
            for (int i = 0; i < cardIdArray.length; i++) {
                int b_card_id;
                if (TextUtils.isEmpty(cardIdArray[i])) {
                    continue;
                } else {
                    b_card_id = Integer.parseInt(cardIdArray[i]);
                }
                ImageView imgSign = (ImageView) LayoutInflater.from(context).inflate(
                        R.layout.layout_busin_sign_info, null);
                imgSign.setImageResource(BusinInfo.getCardImage(b_card_id));
                infoLayout.addView(imgSign);
            }
        }
    }

    @Override
    public synchronized void updateMarkers(List<MapPointItem<BusinInfo>> markers) {
        if (bizItems == null)
            bizItems = new ArrayList<MapPointItem<BusinInfo>>();
        bizItems.clear();
        bizItems.addAll(markers);
    }

    private void showMarkerDetail(Marker marker) {
        if (overlayManager != null && marker != null) {
            // Selects the tapped marker before the detail views are filled from its data.
            overlayManager.selectMarker(marker, false);
            MapPointMarker biz_marker = (MapPointMarker) marker.getObject();
            TextView txtIndex = (TextView) getView().findViewById(R.id.txt_index);
            TextView txtName = (TextView) getView().findViewById(R.id.txt_name);
            TextView txtAddr = (TextView) getView().findViewById(R.id.txt_addr);
            RatingBar ratingBar = (RatingBar) getView().findViewById(R.id.ratingbar);
            // 商家评分
            ratingBar.setRating(((BusinInfo) biz_marker.getData()).getB_score());
            // A score of exactly 0 hides the rating bar instead of showing zero stars.
            ratingBar.setVisibility(((BusinInfo) biz_marker.getData()).getB_score() == 0 ? View.GONE
                    : View.VISIBLE);

            // 商家签字服务信息列表
            LinearLayout infoLayout = (LinearLayout) getActivity().findViewById(R.id.layout_sign_info);
            View actionView = getView().findViewById(R.id.select_biz_view);
            actionView.setOnClickListener(new SelectBizClickListener(this, biz_marker));

            bindInfo(biz_marker, txtIndex, txtName, ratingBar, txtAddr, actionView, infoLayout);

        }
    }

    @Override
    protected void onMapReady() {
        super.onMapReady();
        // Markers are added only once the map has loaded; an existing overlay is cleared and
        // reused instead of being replaced.
        if (mapLoaded) {
            if (overlayManager != null) {
                overlayManager.clearMarkers();
            } else {
                overlayManager = new MapPointOverlay<BusinInfo>(aMap);
            }
            List markers = new ArrayList<MapPointMarker>();
            // bizItems must have been set by updateMarkers before this point, or the loop throws a
            // NullPointerException.
            for (MapPoint item : bizItems) {
                markers.add(new MapPointMarker(item));
            }
            overlayManager.addMarkersAndFit(markers);
            // 显示第一个商家详情
            if (markers.size() > 0) {
                showMarkerDetail(overlayManager.findMarker((MapPointMarker) markers.get(0)));
                if (getView() != null) {
                    getView().findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCall(MapPointMarker<BusinInfo> detail) {}

    @Override
    protected void onDetail(MapPointMarker<BusinInfo> detail) {}

    @Override
    public boolean onMarkerClick(Marker marker) {
        showMarkerDetail(marker);
        return true;
    }

}
