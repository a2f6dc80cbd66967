/*
 * Lets the user pick a merchant for a product from search results shown either as a list or on a
 * map, and hands the chosen one back to the calling activity. onCreate builds a paged search
 * request from the current location and the "productID" extra, lays out the two fragments with the
 * list visible and the content hidden, then sends page 0. The request is executed with a
 * BizSearchResponseListener built on this activity. The static accessors let code outside the
 * class reach the item list, the load-more flag, both fragments and the content view.
 * onBizSelected ends the screen with the chosen merchant as its result.
 */
package com.welnelio.carmanager.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welnelio.carmanager.BizProductRequest;
import com.welnelio.carmanager.BizSearchResponseListener;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.PagingListener;
import com.welnelio.carmanager.MyLocationInfo;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.http.model.BusinInfo;
import com.welnelio.carmanager.http.reqresp.ProductBizRequest;

import java.util.ArrayList;
import java.util.List;

public class BizSelectionActivity extends BaseLocationActivity implements PagingListener<BusinInfo> {

    /**
     * Current merchant items; loadPage hands back this list whatever page is asked for, and it is
     * only assigned through setBizItems.
     */
    private ArrayList<PoiMarkerItem<BusinInfo>> bizItems;
    /**
     * Items requested per page; the list fragment compares each result's size against it to decide
     * whether pull-up loading stays enabled.
     */
    public final int pageSize = 10;
    /**
     * Page last requested, starting at 0, so successive loadNextPage calls send 1, then 2, and so
     * on.
     */
    private int pageNo = 0;
    /**
     * Built by initRequest and reused, with only pageNo changed between sends; stays null while no
     * location fix is available.
     */
    private ProductBizRequest request;

    /**
     * Value reported by hasNextPage; starts true and changes only through setLoadMoreEnabled.
     */
    private boolean loadMoreEnabled = true;

    private BizSelectionMapFragment mapFragment;
    private BizSelectionListFragment listFragment;
    /**
     * True while the list fragment is shown and the map hidden.
     */
    private boolean listMode;
    private View contentView;

    /**
     * Static accessors like this one expose private state to code outside the class; the list is
     * returned without its element type.
     */
    public static ArrayList getBizItems(BizSelectionActivity activity) {
        return activity.bizItems;
    }

    public static void setBizItems(BizSelectionActivity activity, ArrayList bizItems) {
        activity.bizItems = bizItems;
    }

    public static void setLoadMoreEnabled(BizSelectionActivity activity, boolean loadMoreEnabled) {
        activity.loadMoreEnabled = loadMoreEnabled;
    }

    public static BizSelectionMapFragment getMapFragment(BizSelectionActivity activity) {
        return activity.mapFragment;
    }

    public static BizSelectionListFragment getListFragment(BizSelectionActivity activity) {
        return activity.listFragment;
    }

    public static Context getActivityContext(BizSelectionActivity activity) {
        return activity.context;
    }

    /**
     * The content view is made invisible in initViews and nothing in this class shows it again, so
     * other code reaches it here.
     */
    public static View getContentView(BizSelectionActivity activity) {
        return activity.contentView;
    }

    /**
     * Both fragments come from the inflated layout, so setListMode can only run its transaction
     * after they are found here.
     */
    private void initViews() {
        setContentView(R.layout.activity_busin_chose);
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = (BizSelectionMapFragment) fm.findFragmentById(R.id.fragment_map_busin);
        listFragment = (BizSelectionListFragment) fm.findFragmentById(R.id.fragment_list_busin);
        setListMode(true);
        contentView = findViewById(android.R.id.content);
        contentView.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs both the activity's lastLocation and the shared MyLocationInfo.aMapLocation, and takes
     * the coordinates from the latter. Without them request stays null and a toast reports the
     * failed location lookup. Missing extras leave productId at its default.
     */
    private void initRequest() {
        if (lastLocation != null && MyLocationInfo.aMapLocation != null) {
            pageNo = 0;
            request = new BizProductRequest(this);
            request.pageSize = pageSize;
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                request.productId = bundle.getInt("productID");
            }
            request.pageNo = pageNo;
            request.currentLat = MyLocationInfo.aMapLocation.getLatitude();
            request.currentLot = MyLocationInfo.aMapLocation.getLongitude();
        } else {
            ToastUtils.showToast(context, R.string.get_location_failed);
        }
    }

    private void sendRequest() {
        if (request != null) {
            getRequestManager().execute(request, new BizSearchResponseListener(this, context, true));
        }
    }

    /**
     * Returns the merchant the user picked under the "bizInfo" extra with RESULT_OK and closes the
     * screen.
     */
    public void onBizSelected(BusinInfo bizInfo) {
        Intent intent = new Intent();
        intent.putExtra("bizInfo", bizInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public List<PoiMarkerItem<BusinInfo>> loadPage(int page) {
        return bizItems;
    }

    @Override
    public boolean hasPrevPage() {
        // Reports a previous page even on page 0.
        return true;
    }

    @Override
    public boolean hasNextPage() {
        return loadMoreEnabled;
    }

    @Override
    public int getCurrentPage() {
        return pageNo;
    }

    /**
     * Builds the request first if none exists, so paging can start once a location fix appears;
     * otherwise it advances pageNo and resends the same request object.
     */
    public void loadNextPage() {
        if (request == null) {
            initRequest();
            // no location yet, so no request could be built
            if (request == null) {
                return;
            }
        }
        pageNo++;
        request.pageNo = pageNo;
        sendRequest();
    }

    /**
     * Resets to page 0 on the same request. onCreate calls this straight after initRequest, so the
     * retry here only matters when that first attempt had no location.
     */
    public void reloadFirstPage() {
        if (request == null) {
            initRequest();
            // no location yet, so no request could be built
            if (request == null) {
                return;
            }
        }
        pageNo = 0;
        request.pageNo = pageNo;
        sendRequest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRequest();
        initViews();
        reloadFirstPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.menu_search_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_change:
                // After toggling, the icon becomes the map icon while the list is shown and the
                // list icon while the map is shown.
                setListMode(!listMode);
                item.setIcon(listMode ? R.drawable.ic_poi_action_map
                        : R.drawable.ic_poi_action_list);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The flag is stored even before both fragments are found, but then no transaction runs, so
     * the visible fragment only changes once both exist. List mode uses the top-enter and
     * bottom-exit animations, map mode the reverse pair.
     */
    protected void setListMode(boolean listMode) {
        this.listMode = listMode;

        if (mapFragment != null && listFragment != null) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();
            if (this.listMode) {
                ft.setCustomAnimations(R.anim.dialog_top_enter,
                        R.anim.dialog_bottom_exit);
                ft.hide(mapFragment);
                ft.show(listFragment);
            } else {
                ft.setCustomAnimations(R.anim.dialog_bottom_enter,
                        R.anim.dialog_top_exit);
                ft.hide(listFragment);
                ft.show(mapFragment);
            }
            ft.commit();
        }
    }

}
