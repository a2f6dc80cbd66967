/*
 * Pages through search results ten at a time for a list fragment and a map fragment. setRequest
 * and saveParam record the keyword and reset paging. loadPage moves back a page, forward a page or
 * stays on the current one, and gives that page's items to both fragments; stepping past the last
 * known page calls the subclass's loadPage() instead. The options menu adds a button that switches
 * between the list and the map.
 */
package com.welnelio.carmanager.search;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ViewModeClickListener;
import com.welnelio.carmanager.PoiListFragment;
import com.welnelio.carmanager.PoiMapFragment;
import com.welnelio.carmanager.PagingListener;
import com.welnelio.carmanager.BusinRequestHandler;
import com.welnelio.carmanager.PoiMarkerItem;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.LoadingDialog;
import com.welnelio.carmanager.base.BaseLocationActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.http.reqresp.GetBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinRequestKeyword;

import java.util.List;

public abstract class BaseSearchActivity<T> extends BaseLocationActivity implements PagingListener<T>,BusinRequestHandler {
    protected TextView keywordView;
    protected String keyword;
    protected String keywordCopy;

    public static final int DEFAULT_SHOW_PAGE = -1;
    public static final int DEFAULT_SEARCH_PAGE = 0;
    /**
     * Pages are numbered from DEFAULT_SEARCH_PAGE (0). currentPage stays at DEFAULT_SHOW_PAGE (-1)
     * until a page is shown, and while it does, refresh and previous do nothing and getPageItems
     * returns null.
     */
    protected final int pageSize = 10;
    protected int lastPage = DEFAULT_SEARCH_PAGE;
    protected int currentPage = DEFAULT_SHOW_PAGE;

    protected List<PoiMarkerItem<T>> results;

    protected PoiMapFragment<T> mapFragment;
    protected PoiListFragment<T> listFragment;
    public boolean showList = true;

    private MenuItem changeMenuItem;
    private ImageButton changeButton;
    private LoadingDialog progressDialog;

    @Override
    public void setRequest(GetBusinRequest getBusinsRequest) {
        // A new request starts paging over, and only keyword requests change the keyword text.
        // keywordView must be assigned before this is called.
        lastPage = DEFAULT_SEARCH_PAGE;
        currentPage = DEFAULT_SHOW_PAGE;
        if (getBusinsRequest != null) {
            if(getBusinsRequest instanceof GetBusinRequestKeyword){
                keyword = ((GetBusinRequestKeyword) getBusinsRequest).b_keyword;
                keywordView.setText(CarManagerUtils.stringOrEmpty(keyword));
            }
        }
    }

    @Override
    public void saveParam(String param,String param2){
        // param2 is ignored; only param becomes the keyword.
        lastPage = DEFAULT_SEARCH_PAGE;
        currentPage = DEFAULT_SHOW_PAGE;
        keyword = param;
        keywordView.setText(CarManagerUtils.stringOrEmpty(keyword));
    }

    @Override
    public GetBusinRequest getRequest() {
        return null;
    }

    @Override
    public List<PoiMarkerItem<T>> loadPage(int pageAction) {
        // Each action sends the same page to the list and the map so the two stay in step. The
        // returned list is always null.
        switch (pageAction) {
            // refresh the current page
            case 1000:
                if (currentPage >= DEFAULT_SEARCH_PAGE) {
                    listFragment.updateList(getPageItems());
                    mapFragment.updateMarkers(getPageItems());
                }
                break;
            // previous page
            case 1001:
                if (currentPage > DEFAULT_SEARCH_PAGE) {
                    currentPage--;
                    listFragment.updateList(getPageItems());
                    mapFragment.updateMarkers(getPageItems());
                }
                break;
            // next page, loading more results when none are left
            case 1002:
                // With currentPage at -1 and lastPage at 0, the first next step shows page 0. Once
                // currentPage reaches lastPage, the subclass's loadPage() is called for more
                // results instead.
                if (currentPage < lastPage) {
                    currentPage++;
                    listFragment.updateList(getPageItems());
                    mapFragment.updateMarkers(getPageItems());
                } else {
                    loadPage();
                }
                break;
        }
        return null;
    }

    @Override
    public abstract boolean hasNextPage();

    @Override
    public boolean hasPrevPage() {
        return currentPage > DEFAULT_SEARCH_PAGE;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }
    protected void switchView(boolean showList){
        // The choice is stored even before the fragments exist, and in that case no transaction is
        // made.
        this.showList = showList;
        if(mapFragment==null||listFragment==null){return;}
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (this.showList) {
            // Hiding a fragment instead of removing it keeps both fragments alive across switches.
            // Each direction uses its own pair of enter and exit animations.
            transaction.setCustomAnimations(R.anim.dialog_top_enter, R.anim.dialog_bottom_exit);
            transaction.hide(mapFragment);
            transaction.show(listFragment);
        } else {
            transaction.setCustomAnimations(R.anim.dialog_bottom_enter, R.anim.dialog_top_exit);
            transaction.hide(listFragment);
            transaction.show(mapFragment);
        }
        transaction.commit();
    }
    protected abstract void loadPage();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.menu_search_result, menu);
        // The button is styled as an action button, has 15 pixels of padding on each side, becomes
        // the first menu item's action view, and sends its clicks to ViewModeClickListener.
        ImageButton changeButton = new ImageButton(this, null, R.style.Widget_Sherlock_ActionButton_Overflow);
        changeMenuItem = menu.findItem(R.id.menu_change);
        changeButton.setImageResource(R.drawable.list_to_map_image_selector);
        changeButton.setScaleType(ImageView.ScaleType.CENTER);
        final int padding = 15;
        changeButton.setPadding(padding, padding, padding, padding);
        changeButton.setOnClickListener(new ViewModeClickListener(this,changeButton));
        menu.getItem(0).setActionView(changeButton);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.menu_change:
                switchView(!showList);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    protected void showProgress() {
        // The dialog is created once and reused, and every show makes it non-cancelable.
        // hideProgress does nothing if the dialog was never created.
        if (progressDialog == null) {
            progressDialog = LoadingDialog.createLoading(this);
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    /**
     * Returns null until onCreateOptionsMenu has run on that activity.
     */
    public static MenuItem getChangeMenuItem(BaseSearchActivity searchActivity){
        return searchActivity.changeMenuItem;
    }
    /**
     * Returns a subList view of results, so it should not be kept after results changes
     * structurally. For example, page 2 with 25 results gives indexes 20 to 25, which is five
     * items. Page 2 with 15 results gives 20 and 15, so null is returned.
     */
    protected List<PoiMarkerItem<T>> getPageItems() {
        List<PoiMarkerItem<T>> poiItems = null;
        if (currentPage >= DEFAULT_SEARCH_PAGE) {
            int fromIndex = currentPage * pageSize;
            int toIndex = Math.min(((currentPage + 1) * pageSize), results.size());
            if (toIndex >= fromIndex && toIndex <= results.size()) {
                poiItems = results.subList(fromIndex, toIndex);
            }
        }
        return poiItems;
    }
}
