/*
 * Shows the user's favorite products in a pull-to-refresh XListView inside a FavBusinActivity
 * host. When the session is not logged on, the views are wired at once and updateList runs with
 * favProducts still null. Otherwise a GetFavProductRequest for the current page goes to the host's
 * request manager with a GetFavProductListener bound to this fragment. The static accessors let
 * code holding the fragment read its page index, views, context and host, store products with
 * setFavProducts, then call initListView and refreshList. onAttach must run before onCreateView,
 * since AppPreferences needs the context and requests need the host.
 */
package com.welnelio.carmanager.search.busin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnelio.carmanager.AppPreferences;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welnelio.carmanager.FavProductListAdapter;
import com.welnelio.carmanager.GetFavProductListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.R;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.http.model.Product;
import com.welnelio.carmanager.http.reqresp.GetFavProductRequest;
import com.welnelio.carmanager.widget.XListView;

import java.util.List;

public class FavProductFragment extends Fragment implements XListViewListener{

	/**
	 * Page index used for the first request and restored by onRefresh.
	 */
	public static final int DEFAULT_SEARCH_PAGE = 0;

    protected final int pageSize = 10;
    private View rootView;
    private XListView listView;
    /**
     * Set only through setFavProducts; it stays null until a caller stores a page, and it is
     * handed to the adapter by reference.
     */
    private List<Product> favProducts;
    private FavProductListAdapter adapter;
    private View emptyView;
    private Context context;
    /**
     * Host activity cast in onAttach; supplies the request manager and the string resources for
     * the list hints.
     */
    private FavBusinActivity businActivity;
    /**
     * Zero-based page that was last requested; onLoadMore advances it before sending and onRefresh
     * resets it.
     */
    private int pageIndex=DEFAULT_SEARCH_PAGE;
    
    /**
     * Created in onCreateView; isLoggedOn decides whether favorites are requested at all.
     */
    protected AppPreferences userSession;

    public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Image options exposed publicly: empty or failing URIs fall back to the launcher icon, images
	 * are cached on disk, decoded as RGB_565 and drawn with a rounded-corner radius of 300.
	 */
	public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.ic_launcher)
			.showImageOnFail(R.drawable.ic_launcher)
			.resetViewBeforeLoading(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(300))
			.build();
    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the fragment is attached to any other activity type.
		businActivity = (FavBusinActivity) activity;
		context = activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		   rootView = inflater.inflate(R.layout.activity_fav_busin, container,
	                false);
		    // Created here rather than in onAttach, relying on context having been set there.
		    userSession=new AppPreferences(context);
		     
	        loadFavorites();
	        return rootView;
		
	}
	private void loadFavorites() {
        // Logged-out path: the list is set up and updateList picks the list or the empty view from
        // the adapter count.
        if (!userSession.isLoggedOn()) {
           initViews();
           updateList();
            return;
        }

        // logged on: request the favorite products
        GetFavProductRequest request = new GetFavProductRequest(pageIndex, 10);
        // initViews has not run on this path, so listView and emptyView stay null until
        // initListView is called; refreshList before that would fail.
        businActivity.getRequestManager().execute(request, new GetFavProductListener(this, false));
    }
	private void initViews() {
		listView = (XListView) rootView.findViewById(R.id.fav_list);
        emptyView = rootView.findViewById(R.id.fav_empty);
        listView.setHeaderHintNormal(businActivity.getResources().getString(
                R.string.xlistview_header_hint_normal));
        listView.setHeaderHintReady(businActivity.getResources().getString(
                R.string.xlistview_header_hint_ready));
        listView.setFooterHintNormal(businActivity.getResources().getString(
                R.string.xlistview_footer_hint_normal));
        listView.setFooterHintReady(businActivity.getResources().getString(
                R.string.xlistview_footer_hint_ready));
        listView.setXListViewListener(this);
        // 下拉刷新打开
        listView.setPullRefreshEnable(true);
        // The adapter is created once; a second initViews keeps the existing one.
        if (adapter == null) {
        	adapter = new FavProductListAdapter(this, context, favProducts);
            listView.setAdapter(adapter);
        }

        // Load-more is turned off here and again after every update in stopListRefresh; nothing in
        // this class turns it back on.
        listView.setPullLoadEnable(false);
	}
	private void updateList() {
        if (adapter == null) {
        	adapter = new FavProductListAdapter(this, context, favProducts);
            listView.setAdapter(adapter);
        } else {
            // An existing adapter just receives the current list reference.
            adapter.setProducts(favProducts);
        }
        ((TextView) emptyView.findViewById(R.id.txt_empty))
        .setText(R.string.empty_favorites_product);
		// Exactly one of the two views is visible: a count of 3 hides the empty view and shows the
		// list, a count of 0 does the reverse.
		emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		listView.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);

        // Ends any running pull-to-refresh or load-more state once the data is shown.
        stopListRefresh();
    }
	private void stopListRefresh() {
        listView.stopRefresh();
        listView.setPullLoadEnable(false);
        listView.stopLoadMore();
    }
	
	//下拉刷新
	@Override
	public void onRefresh() {
		// A refresh restarts at page 0 with a page size of 10.
		pageIndex = FavProductFragment.DEFAULT_SEARCH_PAGE;
        GetFavProductRequest request = new GetFavProductRequest(pageIndex, 10);
        businActivity.getRequestManager().execute(request, new GetFavProductListener(FavProductFragment.this,false));
	}
	//上拉追加下一页
	@Override
	public void onLoadMore() {
		// Incremented before the request, so from page 0 the first load-more asks for page 1;
		// nothing lowers the index again if the request fails.
		pageIndex++;
        GetFavProductRequest request = new GetFavProductRequest(pageIndex, 10);
        businActivity.getRequestManager().execute(request, new GetFavProductListener(FavProductFragment.this,false));
	}
	
	/**
	 * Static accessors expose private state and view setup to code that holds a fragment
	 * reference, such as the request listener.
	 */
	public static int getPageIndex(FavProductFragment fragment) {
		return fragment.pageIndex;
	}
	
	public static XListView getListView(FavProductFragment fragment) {
		return fragment.listView;
	}
	
	public static Context getHostContext(FavProductFragment fragment) {
	    return fragment.context;
	}
	
	public static List getFavProducts(FavProductFragment fragment) {
		return fragment.favProducts;
	}
	
	/**
	 * Stores the list as given; call refreshList afterwards so the views show it.
	 */
	public static void setFavProducts(FavProductFragment fragment,List favProducts) {
		fragment.favProducts = favProducts;
	}
	
	/**
	 * Must run before refreshList on the logged-in path, because only initViews looks up listView
	 * and emptyView.
	 */
	public static void initListView(FavProductFragment fragment) {
		fragment.initViews();
	}
	
	public static void refreshList(FavProductFragment fragment) {
		fragment.updateList();
	}
	public static FavBusinActivity getBusinActivity(FavProductFragment fragment) {
		return fragment.businActivity;
	}
}
