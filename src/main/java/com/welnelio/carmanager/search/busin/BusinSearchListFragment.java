/*
 * Lists business search results and, above the list, up to three popup spinners for distance,
 * business type and sort order that narrow the search. Which spinners and adapters appear depends
 * on the runtime class of the activity's request when the view is created: keyword searches hide
 * the whole bar, and car wash and repairing searches hide the type spinner. A selection reaches
 * the apply method for the request's class. That method writes the chosen value into the shared
 * request object and, only when the value changed, hands the request back to the activity through
 * setRequest to be sent again. Tapping a result opens the business detail screen.
 */
package com.welnelio.carmanager.search.busin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnelio.carmanager.BasePoiAdapter;
import com.welnelio.carmanager.BusinSearchAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.PoiListFragment;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.PopupSpinnerAdapter;
import com.welnelio.carmanager.PopupSpinnerAnimator;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.SpinnerItemSelectListener;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.reqresp.GetBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestCarWash;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestKeyword;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestOiling;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestParking;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestRepairing;
import com.welnelio.carmanager.widget.PopupSpinnerView;

import java.util.List;

/**
 * BusinSearchListFragment is a {@link PoiListFragment}, which is used to show a
 * list of {@link BusinInfo}. There are {@link PopupSpinnerView}s on the top,
 * which can be used to provide some useful operations.
 *
 */
public class BusinSearchListFragment extends
        PoiListFragment<BusinInfo> {

    private LinearLayout spinnerLayout;
    /**
     * Each spinner has a row layout that anchors its popup, an arrow icon and an adapter. The
     * divider sits beside the type row and is hidden along with it.
     */
    private View divider, distanceLayout, typeLayout, orderLayout;
    private ImageView distanceArrow, typeArrow, orderArrow;
    private PopupSpinnerView distanceSpinner, typeSpinner, orderSpinner;
    /**
     * These adapters are null until stopRefresh builds them and stay unassigned for spinners the
     * request type does not use, so each apply method checks for null before reading one.
     */
    private PopupSpinnerAdapter distanceAdapter, typeAdapter, orderAdapter;

    /**
     * Set in onAttach, where the cast requires the host to be a BusinSearchActivity.
     */
    private BusinSearchActivity parentActivity;

    /**
     * The same object the activity holds, read in initListView; the apply methods edit it in
     * place.
     */
    private GetBusinRequest request;

    public int searchType;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared settings for result thumbnails: a placeholder while loading, memory and disk caching,
     * exact scaling, 16-bit RGB_565 bitmaps, EXIF orientation honored, and corners rounded with a
     * 300 pixel radius.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_car_img).cacheInMemory(true)
            .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(300))
            .build();

    /**
     * These static accessors hand private views, spinners and image settings to code outside the
     * class that holds this fragment.
     */
    public static Context contextOf(BusinSearchListFragment fragment) {
        return fragment.context;
    }

    public static ImageLoader imageLoaderOf(BusinSearchListFragment fragment) {
        return fragment.imageLoader;
    }

    public static DisplayImageOptions imageOptionsOf(BusinSearchListFragment fragment) {
        return fragment.imageOptions;
    }

    public static BusinSearchActivity parentActivityOf(BusinSearchListFragment fragment) {
        return fragment.parentActivity;
    }

    public static GetBusinRequest requestOf(BusinSearchListFragment fragment) {
        return fragment.request;
    }

    public static PopupSpinnerView distanceSpinnerOf(BusinSearchListFragment fragment) {
        return fragment.distanceSpinner;
    }

    public static ImageView distanceArrowOf(BusinSearchListFragment fragment) {
        return fragment.distanceArrow;
    }

    public static PopupSpinnerView typeSpinnerOf(BusinSearchListFragment fragment) {
        return fragment.typeSpinner;
    }

    public static ImageView typeArrowOf(BusinSearchListFragment fragment) {
        return fragment.typeArrow;
    }

    public static PopupSpinnerView orderSpinnerOf(BusinSearchListFragment fragment) {
        return fragment.orderSpinner;
    }

    public static ImageView orderArrowOf(BusinSearchListFragment fragment) {
        return fragment.orderArrow;
    }

    /**
     * Runs on every view creation, so the request is read from the activity again each time the
     * view is rebuilt. Each spinner drops down under its own row. Its selection listener and its
     * popup listener are both keyed by the spinner's id, so one listener class can tell the three
     * spinners apart.
     */
    private void initListView(View rootView) {
        request = searchActivity.getRequest();
        spinnerLayout = (LinearLayout) rootView
                .findViewById(R.id.layout_spinner);
        divider = rootView.findViewById(R.id.divide_line_type);
        distanceLayout = rootView.findViewById(R.id.layout_spinner_distance);
        typeLayout = rootView.findViewById(R.id.layout_spinner_type);
        orderLayout = rootView.findViewById(R.id.layout_spinner_order);
        distanceArrow = (ImageView) rootView
                .findViewById(R.id.img_spinner_distance);
        typeArrow = (ImageView) rootView.findViewById(R.id.img_spinner_type);
        orderArrow = (ImageView) rootView.findViewById(R.id.img_spinner_order);

        distanceSpinner = (PopupSpinnerView) rootView
                .findViewById(R.id.spinner_distance);
        typeSpinner = (PopupSpinnerView) rootView
                .findViewById(R.id.spinner_type);
        orderSpinner = (PopupSpinnerView) rootView
                .findViewById(R.id.spinner_order);
        distanceSpinner.setShowAsDropDownView(distanceLayout);
        typeSpinner.setShowAsDropDownView(typeLayout);
        orderSpinner.setShowAsDropDownView(orderLayout);

        distanceSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(
                this, distanceSpinner.getId()));
        typeSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(
                this, typeSpinner.getId()));
        orderSpinner.setOnItemSelectedListener(new SpinnerItemSelectListener(
                this, orderSpinner.getId()));

        distanceSpinner
                .setOnPopupWindowChangeListener(new PopupSpinnerAnimator(this,
                        distanceSpinner.getId()));
        typeSpinner.setOnPopupWindowChangeListener(new PopupSpinnerAnimator(
                this, typeSpinner.getId()));
        orderSpinner.setOnPopupWindowChangeListener(new PopupSpinnerAnimator(
                this, orderSpinner.getId()));

        // Must come last, because it needs the request and every view found above.
        stopRefresh();

    }

    /**
     * These entry points forward to the private apply methods, so code outside the class can route
     * a selection by the request's class.
     */
    public static void onWashSelected(BusinSearchListFragment fragment, GetBusinRequestCarWash r, int spinnerId, int position) {
            fragment.applyWashSelection(r, spinnerId, position);
        }

    public static void onOilingSelected(BusinSearchListFragment fragment, GetBusinRequestOiling item, int spinnerId, int position) {
            fragment.applyOilingSelection(item, spinnerId, position);
        }

        public static void onParkingSelected(BusinSearchListFragment fragment, GetBusinRequestParking item, int spinnerId, int position) {
            fragment.applyParkingSelection(item, spinnerId, position);
        }

        public static void onRepairingSelected(BusinSearchListFragment fragment, GetBusinRequestRepairing item, int spinnerId, int position) {
            fragment.applyRepairingSelection(item, spinnerId, position);
        }

    /**
     * All four apply methods share one pattern. They ignore a null adapter or an out-of-range
     * position, map the position to its adapter value, and resend only when the field actually
     * changes, so picking the current option again sends nothing. Car wash requests respond to
     * order and distance only, and any other spinner id falls to default and is ignored.
     */
    private void applyWashSelection(GetBusinRequestCarWash request, int spinnerId, int position) {
        switch (spinnerId) {
            case R.id.spinner_order:
                if (orderAdapter != null && position >= 0
                        && position < orderAdapter.getCount()) {
                    int value = orderAdapter.getValue(position);
                    if (request.order_type != value) {
                        request.order_type = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            case R.id.spinner_distance:
                if (distanceAdapter != null && position >= 0
                        && position < distanceAdapter.getCount()) {
                    int value = distanceAdapter.getValue(position);
                    if (request.distance != value) {
                        request.distance = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Oiling adds a type spinner, whose value goes into cbt_flag.
     */
    private void applyOilingSelection(GetBusinRequestOiling request,
                                      int spinnerId, int position) {
        switch (spinnerId) {
            case R.id.spinner_order:
                if (orderAdapter != null && position >= 0
                        && position < orderAdapter.getCount()) {
                    int value = orderAdapter.getValue(position);
                    if (request.order_type != value) {
                        request.order_type = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            case R.id.spinner_type:
                if (typeAdapter != null && position >= 0
                        && position < typeAdapter.getCount()) {
                    int value = typeAdapter.getValue(position);
                    if (request.cbt_flag != value) {
                        request.cbt_flag = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            case R.id.spinner_distance:
                if (distanceAdapter != null && position >= 0
                        && position < distanceAdapter.getCount()) {
                    int value = distanceAdapter.getValue(position);
                    if (request.distance != value) {
                        request.distance = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * For parking, the order spinner also switches the b_price flag.
     */
    private void applyParkingSelection(GetBusinRequestParking request,
                                       int spinnerId, int position) {
        switch (spinnerId) {
            case R.id.spinner_order:
                if (orderAdapter != null && position >= 0
                        && position < orderAdapter.getCount()) {
                    int value = orderAdapter.getValue(position);
                    // An order value of 0 turns b_price off and falls back to distance order; any
                    // other value turns b_price on and sets that order. Example: from b_price 0,
                    // choosing value 2 sets order_type 2 and b_price 1 and resends. Choosing 0
                    // then restores b_price 0 and distance order and resends, and choosing 0 again
                    // sends nothing.
                    if (value == 0) {
                        if (request.b_price != 0) {
                            request.b_price = 0;
                            request.order_type = GetBusinRequest.ORDER_TYPE_DISTANCE;
                            searchActivity.setRequest(request);
                        }
                    } else {
                        if (request.b_price == 0) {
                            request.order_type = value;
                            request.b_price = 1;
                            searchActivity.setRequest(request);
                        } else if (request.order_type != value) {
                            request.order_type = value;
                            searchActivity.setRequest(request);
                        }
                    }
                }
                break;
            case R.id.spinner_type:
                if (typeAdapter != null && position >= 0
                        && position < typeAdapter.getCount()) {
                    int value = typeAdapter.getValue(position);
                    if (request.cbt_flag != value) {
                        request.cbt_flag = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            case R.id.spinner_distance:
                if (distanceAdapter != null && position >= 0
                        && position < distanceAdapter.getCount()) {
                    int value = distanceAdapter.getValue(position);
                    if (request.distance != value) {
                        request.distance = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Repairing requests, like car wash requests, respond to order and distance only.
     */
    private void applyRepairingSelection(GetBusinRequestRepairing request,
                                         int spinnerId, int position) {
        switch (spinnerId) {
            case R.id.spinner_order:
                if (orderAdapter != null && position >= 0
                        && position < orderAdapter.getCount()) {
                    int value = orderAdapter.getValue(position);
                    if (request.order_type != value) {
                        request.order_type = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            case R.id.spinner_distance:
                if (distanceAdapter != null && position >= 0
                        && position < distanceAdapter.getCount()) {
                    int value = distanceAdapter.getValue(position);
                    if (request.distance != value) {
                        request.distance = value;
                        searchActivity.setRequest(request);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the spinner adapters for the current request class from resource arrays of labels and
     * matching values, hides the rows that class lacks, and applies the first order option. The
     * adapters are rebuilt on every call.
     */
    private void stopRefresh() {
        Resources res = getResources();

        if (request instanceof GetBusinRequestKeyword) {
            // hide spinner on the top of the list view for a keyword search
            spinnerLayout.setVisibility(View.GONE);
        } else if (request instanceof GetBusinRequestOiling) {
            // Oiling shows all three spinners, using the oiling type list and the common order
            // list.
            distanceAdapter = new PopupSpinnerAdapter(this, distanceSpinner,
                    res.getStringArray(R.array.busin_distance_str),
                    res.getIntArray(R.array.busin_distance_value), null);
            typeAdapter = new PopupSpinnerAdapter(this, typeSpinner,
                    res.getStringArray(R.array.busin_type_oiling_str),
                    res.getIntArray(R.array.busin_type_oiling_value), null);
            orderAdapter = new PopupSpinnerAdapter(this, orderSpinner,
                    res.getStringArray(R.array.busin_order_str),
                    res.getIntArray(R.array.busin_order_value), null);

        } else if (request instanceof GetBusinRequestParking) {
            // Parking uses its own type list and its own order list, whose values feed the b_price
            // rules in applyParkingSelection.
            distanceAdapter = new PopupSpinnerAdapter(this, distanceSpinner,
                    res.getStringArray(R.array.busin_distance_str),
                    res.getIntArray(R.array.busin_distance_value), null);
            typeAdapter = new PopupSpinnerAdapter(this, typeSpinner,
                    res.getStringArray(R.array.busin_type_parking_str),
                    res.getIntArray(R.array.busin_type_parking_value), null);
            orderAdapter = new PopupSpinnerAdapter(this, orderSpinner,
                    res.getStringArray(R.array.busin_order_parking_str),
                    res.getIntArray(R.array.busin_order_parking_value), null);

        } else if (request instanceof GetBusinRequestCarWash) {
            // Car wash has no type filter, so its row and the divider are hidden and typeAdapter
            // is not assigned here.
            typeLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            distanceAdapter = new PopupSpinnerAdapter(this, distanceSpinner,
                    res.getStringArray(R.array.busin_distance_str),
                    res.getIntArray(R.array.busin_distance_value), null);
            orderAdapter = new PopupSpinnerAdapter(this, orderSpinner,
                    res.getStringArray(R.array.busin_order_str),
                    res.getIntArray(R.array.busin_order_value), null);

        } else if (request instanceof GetBusinRequestRepairing) {
            typeLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            distanceAdapter = new PopupSpinnerAdapter(this, distanceSpinner,
                    res.getStringArray(R.array.busin_distance_str),
                    res.getIntArray(R.array.busin_distance_value), null);
            orderAdapter = new PopupSpinnerAdapter(this, orderSpinner,
                    res.getStringArray(R.array.busin_order_str),
                    res.getIntArray(R.array.busin_order_value), null);

        } else {
            // Any request that matches none of the four classes, including null when no location
            // was available, gets no filter bar, and no adapter is assigned.
            spinnerLayout.setVisibility(View.GONE);
        }

        // apply the first order option to the request
        if (request instanceof GetBusinRequestOiling) {
            // Position 0 is the first order option. When its value differs from the request's
            // current order, or for parking when the b_price rules call for it, setRequest resends
            // the request right away; otherwise nothing is sent.
            applyOilingSelection((GetBusinRequestOiling) request,
                    orderSpinner.getId(), 0);
        } else if (request instanceof GetBusinRequestParking) {
            applyParkingSelection((GetBusinRequestParking) request,
                    orderSpinner.getId(), 0);
        } else if (request instanceof GetBusinRequestCarWash) {
            applyWashSelection((GetBusinRequestCarWash) request,
                    orderSpinner.getId(), 0);
        } else if (request instanceof GetBusinRequestRepairing) {
            applyRepairingSelection((GetBusinRequestRepairing) request,
                    orderSpinner.getId(), 0);
        }

        // For spinners this request class does not use, the adapter passed here is null.
        distanceSpinner.setAdapter(distanceAdapter);
        typeSpinner.setAdapter(typeAdapter);
        orderSpinner.setAdapter(orderAdapter);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The spinner bar is built while the view is created, so the activity's request must
        // already exist by this point.
        View rootView = inflater.inflate(R.layout.fragment_search_busin_list,
                container, false);
        initListView(rootView);
        return rootView;
    }

    @Override
    protected void onPoiSelected(PoiMarkerItem<BusinInfo> markerItem) {
        // A missing item, or one without data, is ignored. The business id goes under the same
        // extra key that BusinReviewActivity reads, along with this fragment's searchType.
        if (markerItem != null && markerItem.getData() != null) {
            Intent intent = new Intent(context, BusinDetailActivity.class);
            intent.putExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID", markerItem
                    .getData().getB_id());
            intent.putExtra("searchtype", searchType);
            context.startActivity(intent);
        }
    }

    @Override
    protected BasePoiAdapter<BusinInfo> createAdapter(
            List<PoiMarkerItem<BusinInfo>> items) {
        // Each result item is rendered by a BusinSearchAdapter built with this fragment and the
        // item list.
        return new BusinSearchAdapter(this, items);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a BusinSearchActivity.
        parentActivity = (BusinSearchActivity) activity;
    }
}
