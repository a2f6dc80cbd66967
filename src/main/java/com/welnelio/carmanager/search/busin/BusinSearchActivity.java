/*
 * Runs a business search of one of six kinds, chosen by EXTRA_BUSIN_SEARCH_TYPE, and shows the
 * results in a map fragment and a list fragment. onCreate first builds the matching request from
 * the intent, saved preferences and the current location. It then sends the first page and
 * inflates the layout. The list fragment reads the request back through getRequest and changes it
 * through setRequest, which resends from the current lastPage, while loadPage fetches later pages
 * by advancing lastPage as long as hasMore holds.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.welnelio.carmanager.BusinRequestHandler;
import com.welnelio.carmanager.BusinSearchInputDialog;
import com.welnelio.carmanager.BusinSearchRequestListener;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.CityDatabase;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.PoiListFragment;
import com.welnelio.carmanager.PoiMapFragment;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.reqresp.GetBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestByCoupon;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestCarWash;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestKeyword;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestOiling;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestParking;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestRepairing;
import com.welnelio.carmanager.search.BaseSearchActivity;

import java.util.List;

/**
 * 商家搜索Activity
 *
 */
public class BusinSearchActivity extends BaseSearchActivity<BusinInfo>
        implements View.OnClickListener, BusinRequestHandler {

    /**
     * Intent extra keys for the search kind, which is one of the BUSIN_SEARCH_ codes below, and
     * for the initial sort order.
     */
    public static final String EXTRA_BUSIN_SEARCH_TYPE = "extra_busin_search_type";
    public static final String EXTRA_BUSIN_ORDER_TYPE = "extra_busin_order_type";

    /**
     * Search kind codes. initSearch picks the request class and the title from them, and any other
     * value leaves the request null.
     */
    public static final int BUSIN_SEARCH_KEYWORD = 1000;
    public static final int BUSIN_SEARCH_COUPON = 1001;
    public static final int BUSIN_SEARCH_OILING = 1002;
    public static final int BUSIN_SEARCH_PARKING = 1003;
    public static final int BUSIN_SEARCH_CAR_WASH = 1004;
    public static final int BUSIN_SEARCH_REPAIRING = 1005;

    /**
     * Shared with the list fragment, which edits its fields in place and passes it back. It is
     * null when no location was available or the search kind is unrecognized.
     */
    private GetBusinRequest request;

    /**
     * Overwritten in initSearch from the intent, with GetBusinRequest.ORDER_TYPE_DISTANCE when the
     * extra is absent.
     */
    private int orderType = 3;

    public int searchType = BUSIN_SEARCH_KEYWORD;

    /**
     * Set from outside through setHasMore. While it is true, hasNextPage answers yes and loadPage
     * keeps fetching.
     */
    private boolean hasMore = true;

    /**
     * These static helpers let code outside the class that holds this activity read or set the
     * inherited paging state, the results and the fragments. showContent inflates the layout again
     * through initContent.
     */
    public static PoiListFragment listFragmentOf(BusinSearchActivity activity) {
        return activity.listFragment;
    }

    public static void setCurrentPage(BusinSearchActivity activity, int currentPage) {
        activity.currentPage = currentPage;
    }

    public static void setResults(BusinSearchActivity activity, List results) {
        activity.results = results;
    }

    public static void setHasMore(BusinSearchActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static List resultsOf(BusinSearchActivity activity) {
        return activity.results;
    }

    public static void showContent(BusinSearchActivity activity) {
        activity.initContent();
    }

    public static int lastPageOf(BusinSearchActivity activity) {
        return activity.lastPage;
    }

    public static List poiItemsOf(BusinSearchActivity activity) {
        return activity.getPageItems();
    }

    public static PoiMapFragment mapFragmentOf(BusinSearchActivity activity) {
        return activity.mapFragment;
    }

    public static Context contextOf(BusinSearchActivity activity) {
        return activity.context;
    }

    /**
     * Skips sending when initSearch could not build a request, as when no location fix was
     * available.
     */
    private void requestFirstPage() {
        if (request != null) {
            getRequestManager().execute(request,
                    new BusinSearchRequestListener(this, context, true));
        }
    }

    @Override
    public void setRequest(GetBusinRequest request) {
        // The parent handles the new request first. A null request is still passed to it, but
        // nothing is sent.
        super.setRequest(request);
        if (request != null) {
            this.request = request;
            // Resends from the current lastPage rather than from the start, and shows a progress
            // indicator.
            this.request.nowpage = lastPage;
            getRequestManager().execute(this.request,
                    new BusinSearchRequestListener(this, context, true));
        }
    }

    @Override
    public boolean hasNextPage() {
        // hasMore wins. Otherwise a missing or empty result list means no more pages, and with
        // results the answer is currentPage < lastPage. Example: with hasMore false and 20
        // results, currentPage 1 and lastPage 2 give true, while currentPage 2 gives false.
        if (hasMore) {
            return true;
        } else if (results == null || results.isEmpty()) {
            return false;
        } else {
            return currentPage >= lastPage ? false : true;
        }
    }

    @Override
    public GetBusinRequest getRequest() {
        return request;
    }

    @Override
    protected void loadPage() {
        // Nothing is sent once hasMore is false. lastPage is advanced before the request goes out,
        // so it already names the page in flight, and no progress indicator is shown for these
        // pages.
        if (hasMore) {
            lastPage++;
            request.nowpage = lastPage;
            getRequestManager().execute(request,
                    new BusinSearchRequestListener(this, context, false));
        }
    }

    @Override
    public void onClick(View v) {
        // A null view is ignored. The search box reopens the input dialog with the current
        // keyword, and the clear button opens it with an empty string.
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.edtxt_search_key:
                BusinSearchInputDialog.show(BusinSearchActivity.this, keyword);
                break;
            case R.id.img_edittext_clean:
                BusinSearchInputDialog.show(BusinSearchActivity.this, "");
                break;
            default:
                break;
        }
    }

    /**
     * The casts expect the layout's map and list fragments to be the business-specific classes;
     * any other fragment type there throws ClassCastException.
     */
    private void initContent() {
        setContentView(R.layout.activity_busin_search);
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = (BusinSearchMapFragment) fm
                .findFragmentById(R.id.fragment_map);
        listFragment = (BusinSearchListFragment) fm
                .findFragmentById(R.id.fragment_list);
        switchView(true);
    }

    private void initSearch() {
        // Both extras fall back to defaults, the search kind to a keyword search. The kind is
        // saved in preferences before the request is built.
        orderType = getIntent().getIntExtra(EXTRA_BUSIN_ORDER_TYPE,
                GetBusinRequest.ORDER_TYPE_DISTANCE);
        searchType = getIntent().getIntExtra(EXTRA_BUSIN_SEARCH_TYPE,
                BUSIN_SEARCH_KEYWORD);
        prefs.setBusinessSearchType(searchType);

        // Must run before currentConfiguration is read on the next line.
        initConfiguration();

        // The city code defaults to the configuration's full city code. Keyword, coupon and
        // repairing searches replace it below.
        keywordCopy = currentConfiguration.getCityFullCode();

        // Keyword searches get a search box as the action bar's custom view, filled with the
        // intent's keyword (or empty when it is absent) and wired to onClick. The city code is
        // then looked up from the intent's city name.
        if (searchType == BUSIN_SEARCH_KEYWORD) {
            View keywordBox = getLayoutInflater().inflate(
                    R.layout.layout_poi_search_box_txt, null);
            getSupportActionBar().setCustomView(keywordBox, new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
            keyword = getIntent().getStringExtra("keyword");
            keywordCopy = CityDatabase.getCityCode(context, getIntent()
                    .getStringExtra("cityNAME"));
            keywordView = (TextView) getSupportActionBar().getCustomView()
                    .findViewById(R.id.edtxt_search_key);
            keywordView.setText(CarManagerUtils.stringOrEmpty(keyword));
            keywordView.setOnClickListener(this);
            getSupportActionBar().getCustomView()
                    .findViewById(R.id.img_edittext_clean)
                    .setOnClickListener(this);
        }

        // Every request needs coordinates, so nothing is built unless both a last location and a
        // current fix exist. Without them the toast is the only outcome and the request stays
        // null. Each request starts at lastPage with a page size of 10.
        if (lastLocation != null && MyLocationInfo.aMapLocation != null) {
            double lat = MyLocationInfo.aMapLocation.getLatitude();
            double lng = MyLocationInfo.aMapLocation.getLongitude();

            switch (searchType) {
                case BUSIN_SEARCH_KEYWORD:
                    setTitle(R.string.title_busin_search_keyword);
                    request = new GetBusinRequestKeyword(lastPage, 10,
                            lat, lng, keywordCopy, keyword);
                    break;
                case BUSIN_SEARCH_COUPON:
                    String couponId = getIntent().getStringExtra(
                            "com.welnelio.carmanager.EXTRA.COUPON_ID");
                    // Coupon searches take the city code from the coupon's own extra rather than
                    // from the configuration.
                    keywordCopy = getIntent().getStringExtra(
                            CouponDetailActivity.COUPON_CITY_CODE);
                    setTitle(2131427524);
                    request = new GetBusinRequestByCoupon(lastPage, 10,
                            lat, lng, keywordCopy, couponId);
                    break;
                case BUSIN_SEARCH_OILING:
                    setTitle(R.string.title_busin_search_oiling);
                    request = new GetBusinRequestOiling(lastPage, 10,
                            lat, lng, -1, keywordCopy, orderType, 0);
                    break;
                case BUSIN_SEARCH_PARKING:
                    setTitle(R.string.title_busin_search_parking);
                    request = new GetBusinRequestParking(lastPage, 10,
                            lat, lng, -1, keywordCopy, orderType, 0, 0);
                    break;
                case BUSIN_SEARCH_CAR_WASH:
                    setTitle(R.string.title_busin_search_car_wash);
                    request = new GetBusinRequestCarWash(lastPage, 10,
                            lat, lng, -1, keywordCopy, orderType);
                    break;
                case BUSIN_SEARCH_REPAIRING:
                    setTitle(R.string.title_busin_search_repairing);
                    // Repairing searches use the effective city from preferences when it is
                    // non-empty and otherwise the default city name, converted to a city code in
                    // both cases.
                    if (!prefs.getEffectiveCity().equalsIgnoreCase("")) {
                        keywordCopy = String.valueOf(CityDatabase.getCityCode(context,
                                prefs.getEffectiveCity()));
                    } else {
                        keywordCopy = String.valueOf(CityDatabase.getCityCode(context,
                                prefs.getDefaultCityName()));
                    }
                    request = new GetBusinRequestRepairing(lastPage, 10,
                            lat, lng, -1, keywordCopy, orderType);
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(context, R.string.get_location_failed);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearch();
        requestFirstPage();
        initContent();
    }
}
