/*
 * Shows paged reviews for one business, whose id comes from the launching intent. onCreate sends
 * the first page request with a progress indicator. The static helpers let code outside the class
 * that holds this activity, such as the BusinReviewRequestListener each request is given, read
 * private state, inflate the layout, append a page of reviews and settle the list's load state.
 * Each page is appended to the same list and adapter, and pull-to-load stays enabled only while
 * hasMore is true.
 */
package com.welnelio.carmanager.search.busin;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnelio.carmanager.BusinReviewAdapter;
import com.welnelio.carmanager.BusinReviewRequestListener;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.BusinReview;
import com.welnelio.carmanager.http.reqresp.GetBusinReviewRequest;
import com.welnelio.carmanager.widget.XListView;

import java.util.ArrayList;
import java.util.List;

public class BusinReviewActivity extends BaseActivity implements
        XListViewListener {

    private XListView listView;
    private TextView emptyView;

    private BusinReviewAdapter adapter;

    private List<BusinReview> reviews;

    /**
     * Number of reviews asked for per request, sent together with the page number.
     */
    protected final int pageSize = 10;
    // current page number
    public int page = DEFAULT_SEARCH_PAGE;
    /**
     * Page numbering starts here. onRefresh resets to it and each load-more advances by one, so
     * the first load asks for page 0 and the next for page 1.
     */
    public static final int DEFAULT_SEARCH_PAGE = 0;

    private String businId;

    /**
     * Set from outside through setHasMore; it gates onLoadMore and the footer's pull-to-load.
     */
    private boolean hasMore = true;

    public static List reviewsOf(BusinReviewActivity activity) {
        return activity.reviews;
    }

    public static void addReviews(BusinReviewActivity activity, List list) {
        activity.showReviews(list);
    }

    public static void setHasMore(BusinReviewActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
    }

    public static XListView listViewOf(BusinReviewActivity activity) {
        return activity.listView;
    }

    /**
     * This is the only path that inflates the layout and binds listView and emptyView, so it must
     * run before addReviews, listViewOf or finishLoading touch those views.
     */
    public static void showContent(BusinReviewActivity activity) {
        activity.initLayout();
    }

    public static void finishLoading(BusinReviewActivity activity) {
        activity.updateLoadState();
    }

    public static Context contextOf(BusinReviewActivity activity) {
        return activity.context;
    }

    /**
     * Appends rather than replaces. The list is created on first use and grows with each page, and
     * the adapter is built once and afterwards handed the same list. The argument must not be
     * null, or addAll throws. The empty view shows only when the adapter holds no rows; otherwise
     * the list shows.
     */
    private void showReviews(List<BusinReview> reviews) {
        if (BusinReviewActivity.this.reviews == null)
            BusinReviewActivity.this.reviews = new ArrayList<BusinReview>();
        BusinReviewActivity.this.reviews.addAll(reviews);

        if (adapter == null) {
            adapter = new BusinReviewAdapter(context,
                    BusinReviewActivity.this.reviews);
            listView.setAdapter(adapter);
        } else {
            adapter.setReviews(BusinReviewActivity.this.reviews);
        }
        emptyView.setVisibility((adapter.getCount() > 0 ? View.GONE
                : View.VISIBLE));
        listView.setVisibility((adapter.getCount() > 0 ? View.VISIBLE
                : View.GONE));
    }

    /**
     * Requests the current page. showProgress is passed on to the listener and is true only for
     * the first load from onCreate.
     */
    private void requestReviews(boolean showProgress) {
        GetBusinReviewRequest request = new GetBusinReviewRequest(businId,
                page, pageSize);
        getRequestManager().execute(request,
                new BusinReviewRequestListener(this, context, showProgress));
    }

    private void initLayout() {
        setContentView(R.layout.activity_busin_review);
        initViews();
    }

    private void initViews() {
        listView = (XListView) findViewById(android.R.id.list);
        emptyView = (TextView) findViewById(android.R.id.empty);
        listView.setHeaderHintNormal(getResources().getString(
                R.string.xlistview_header_hint_normal));
        listView.setHeaderHintReady(getResources().getString(
                R.string.xlistview_header_hint_ready));
        listView.setFooterHintNormal(getResources().getString(
                R.string.xlistview_footer_hint_normal));
        listView.setFooterHintReady(getResources().getString(
                R.string.xlistview_footer_hint_ready));
        listView.setXListViewListener(this);
        // Pull-down refresh is off, so only load-more at the footer triggers requests from the
        // list.
        listView.setPullRefreshEnable(false);
    }

    /**
     * Ends both the header and footer animations and re-enables footer loading only while hasMore
     * holds, so after the last page no pull-to-load remains.
     */
    private void updateLoadState() {
        listView.stopRefresh();
        listView.setPullLoadEnable(hasMore);
        listView.stopLoadMore();
    }

    private void loadNextPage() {
        // The page is advanced before the request is built, so page already names the page being
        // fetched. Example: after page 0 this asks for page 1 with a size of 10.
        page++;
        GetBusinReviewRequest request = new GetBusinReviewRequest(businId,
                page, pageSize);
        getRequestManager().execute(
                request,
                new BusinReviewRequestListener(this, context,
                        false));
    }

    @Override
    public void onRefresh() {
        page = DEFAULT_SEARCH_PAGE;
        requestReviews(false);
    }

    @Override
    public void onLoadMore() {
        // Ignores the gesture once no more pages exist.
        if (hasMore) {
            loadNextPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        businId = getIntent().getStringExtra("com.welnelio.carmanager.EXTRA.BUSIN_ID");
        requestReviews(true);
    }
}
