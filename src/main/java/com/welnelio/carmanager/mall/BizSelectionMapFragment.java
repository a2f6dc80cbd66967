/*
 * Shows the merchant results as markers on an AMap map, with a detail panel for the selected
 * merchant. Items arrive through updateMarkers but can only be drawn once the map has loaded, so
 * both updateMarkers and onMapReady call drawMarkers and whichever comes last does the work.
 * Drawing replaces all markers, fits the map to them and opens the first merchant's detail.
 * Tapping a marker shows that merchant's detail: index, name, address, rating and one sign icon
 * per card id, with a BizMarkerClickListener on the select view.
 */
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
import com.welnelio.carmanager.MarkerInfo;
import com.welnelio.carmanager.PoiMapFragment;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.MarkerBuilder;
import com.welnelio.carmanager.MarkerManager;
import com.welnelio.carmanager.PagingListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.BizMarkerClickListener;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.http.model.BusinInfo;

import java.util.ArrayList;
import java.util.List;

public class BizSelectionMapFragment extends PoiMapFragment<BusinInfo> {

    /**
     * Copy of the last items passed to updateMarkers; null until the first call, which keeps
     * drawMarkers from drawing.
     */
    private ArrayList<PoiMarkerItem<BusinInfo>> bizItems;

    /**
     * Exposes the paging listener inherited from PoiMapFragment.
     */
    public static PagingListener getDataSource(BizSelectionMapFragment fragment) {
        return fragment.pagingListener;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_biz, container, false);
    }

    @Override
    protected void onNavigate(MarkerBuilder<BusinInfo> marker) {}

    /**
     * The index text is the marker type followed by a dot, and stringOrEmpty stands in for missing
     * name or address. The sign icons are rebuilt on every call, so infoLayout is emptied first.
     */
    @Override
    protected void bindInfo(MarkerBuilder<BusinInfo> marker, TextView txtIndex,
            TextView txtName,
            RatingBar ratingBar,
            TextView txtAddr, View actionView, LinearLayout infoLayout) {

        BusinInfo businInfo = marker.getData();
        txtIndex.setText(marker.getMarkerType() + ".");
        txtName.setText(CarManagerUtils.stringOrEmpty(businInfo.getB_name()));
        txtAddr.setText(CarManagerUtils.stringOrEmpty(businInfo.getB_address()));
        ratingBar.setRating(businInfo.getB_score());

        infoLayout.removeAllViews();
        String str_b_card_id = businInfo.getB_card_ids();
        if (!TextUtils.isEmpty(str_b_card_id)) {
            // Card ids are comma-separated and empty entries are skipped, so "1,,3" yields icons
            // for 1 and 3; any other entry must parse as an int, or parseInt throws
            // NumberFormatException.
            String[] cardIdArray = str_b_card_id.split(",");
            for (int i = 0; i < cardIdArray.length; i++) {
                int b_card_id;
                if (TextUtils.isEmpty(cardIdArray[i])) {
                    continue;
                } else {
                    b_card_id = Integer.parseInt(cardIdArray[i]);
                }
                // A fresh ImageView is inflated for each id without a parent and then added to the
                // layout.
                ImageView imgSign = (ImageView) LayoutInflater.from(context).inflate(
                        R.layout.layout_busin_sign_info, null);
                imgSign.setImageResource(BusinInfo.getCardImage(b_card_id));
                infoLayout.addView(imgSign);
            }
        }
    }

    @Override
    public synchronized void updateMarkers(List<PoiMarkerItem<BusinInfo>> markers) {
        if (bizItems == null)
            bizItems = new ArrayList<PoiMarkerItem<BusinInfo>>();
        bizItems.clear();
        bizItems.addAll(markers);
        drawMarkers();
    }

    /**
     * Does nothing before the marker manager exists or for a null marker. The merchant comes from
     * the MarkerBuilder stored as the marker's object, and a score of 0 hides the rating bar.
     */
    private void showMarkerDetail(Marker marker) {
        if (overlayManager != null && marker != null) {
            overlayManager.selectMarker(marker, false);
            MarkerBuilder biz_marker = (MarkerBuilder) marker.getObject();
            TextView txtIndex = (TextView) getView().findViewById(R.id.txt_index);
            TextView txtName = (TextView) getView().findViewById(R.id.txt_name);
            TextView txtAddr = (TextView) getView().findViewById(R.id.txt_addr);
            RatingBar ratingBar = (RatingBar) getView().findViewById(R.id.ratingbar);
            // 商家评分
            ratingBar.setRating(((BusinInfo) biz_marker.getData()).getB_score());
            ratingBar.setVisibility(((BusinInfo) biz_marker.getData()).getB_score() == 0 ? View.GONE
                    : View.VISIBLE);

            // 商家签字服务信息列表
            LinearLayout infoLayout = (LinearLayout) getActivity().findViewById(R.id.layout_sign_info);
            // The select view gets a listener bound to this marker, so a tap acts on the merchant
            // currently shown.
            View actionView = getView().findViewById(R.id.select_biz_view);
            actionView.setOnClickListener(new BizMarkerClickListener(this, biz_marker));

            bindInfo(biz_marker, txtIndex, txtName, ratingBar, txtAddr, actionView, infoLayout);

        }
    }

    @Override
    public void onMapReady() {
        super.onMapReady();
        drawMarkers();
    }

    /**
     * Runs only when the map has loaded and items exist. The first run creates the marker manager;
     * later runs clear its markers, so the map shows only the current items.
     */
    private void drawMarkers() {
        if (mapLoaded && bizItems != null) {
            if (overlayManager != null) {
                overlayManager.clearMarkers();
            } else {
                overlayManager = new MarkerManager<BusinInfo>(aMap);
            }
            List markers = new ArrayList<MarkerBuilder>();
            for (MarkerInfo item : bizItems) {
                markers.add(new MarkerBuilder(item));
            }
            overlayManager.addMarkersAndFit(markers);
            // 显示第一个商家详情
            if (markers.size() > 0) {
                // The map marker for the first builder is looked up to show its detail, and the
                // info panel is made visible only if the fragment still has a view.
                showMarkerDetail(overlayManager.findMarker((MarkerBuilder) markers.get(0)));
                if (getView() != null) {
                    getView().findViewById(R.id.layout_info).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCall(MarkerBuilder<BusinInfo> detail) {}

    @Override
    protected void onDetail(MarkerBuilder<BusinInfo> detail) {}

    @Override
    public boolean onMarkerClick(Marker marker) {
        showMarkerDetail(marker);
        return true;
    }

}
