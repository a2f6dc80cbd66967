/*
 * Lists the user's favourite businesses in a pull-to-refresh XListView hosted by FavBusinActivity.
 * onCreateView first sends any pending deletions stored in AppPreferences, then builds the list
 * and starts its refresh. A logged-on user gets the list from GetFavBusinRequest. Otherwise the
 * list is rebuilt from business-detail JSON cached in CacheHelper2, under keys derived from the
 * businId entry, and a request is sent only when that entry is missing. Static accessors expose
 * the list, page index, views and host to outside code, and refreshList rebinds the adapter and
 * toggles the empty view.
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
import com.welnelio.carmanager.CacheHelper2;
import com.welnelio.carmanager.CancelFavBusinListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welnelio.carmanager.FavBusinListAdapter;
import com.welnelio.carmanager.GetFavBusinListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.http.model.BusinDetailInfo;
import com.welnelio.carmanager.http.model.FavBusinInfo;
import com.welnelio.carmanager.http.reqresp.DelFavBusinRequest;
import com.welnelio.carmanager.http.reqresp.GetBusinDetailResponse;
import com.welnelio.carmanager.http.reqresp.GetFavBusinRequest;
import com.welnelio.carmanager.widget.XListView;
import com.google.api.client.json.jackson2.JacksonFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏-商家
 *
 */
public class FavBusinFragment extends Fragment implements XListViewListener{
	/**
	 * 默认起始页码
	 */
	public static final int DEFAULT_SEARCH_PAGE = 0;
	
	/**
	 * Set in onAttach. The cast ties this fragment to FavBusinActivity.
	 */
	private FavBusinActivity hostActivity;
	private FavBusinListAdapter adapter;
	private View contentView;

	private XListView listView;
	private View emptyView;

    private CacheHelper2 prefs;
    /**
     * Created in onCreateView, so it is null until then.
     */
    public AppPreferences userInfo;

	/**
	 * Each request asks for up to 100 entries.
	 */
	protected final int pageSize = 100;
	/**
	 * onRefresh resets it to 0 and onLoadMore increments it.
	 */
	private int pageIndex = DEFAULT_SEARCH_PAGE;
    /**
     * Pending ids read from AppPreferences.getBusinessId and sent together in one
     * DelFavBusinRequest.
     */
    private String deleteIds;

    /**
     * Null until loadFavorites or setFavBusinList fills it, so the adapter made in initListView
     * starts with null.
     */
    private List<FavBusinInfo> favBusinList;
    private Context context;


    // 初始化图片加载类
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Images are drawn through RoundedBitmapDisplayer with radius 300, cached on disk and decoded
     * as RGB_565. Empty or failed URIs show the launcher icon.
     */
    public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_launcher).showImageOnFail(R.drawable.ic_launcher)
            .resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(300)).build();

    public FavBusinFragment() {
    }

    public static Context getFragmentContext(FavBusinFragment favBusinFragment) {
        return favBusinFragment.context;
    }

    private void loadFavorites() {
        if (userInfo.isLoggedOn()) {
            GetFavBusinRequest request = new GetFavBusinRequest(pageIndex, pageSize);
            hostActivity.getRequestManager().execute(request, new GetFavBusinListener(this,false));
        } else {
            favBusinList = new ArrayList<FavBusinInfo>();
            String favBusinId = prefs.get("businId");
            // 解析出id
            if (favBusinId != null) {
                // Each cached detail is stored under user number plus id, e.g. user "u1" with ids
                // "5,9" reads keys "u15" and "u19". Ids with no cached entry are skipped.
                String[] favBusinids = favBusinId.split(",");
                for (int i = 0; i < favBusinids.length; i++) {
                    String key = userInfo.getUserNo() + favBusinids[i];
                    String result = prefs.get(key);
                    if (result != null) {
                        addFavFromJson(result);
                    }
                }
                // Local data has no further pages, so load-more is turned off.
                updateList();
                listView.setPullLoadEnable(false);
            } else {

                // With no local businId entry the server is asked instead, even for a user who is
                // not logged on.
                GetFavBusinRequest request = new GetFavBusinRequest(
                        pageIndex, pageSize);
                hostActivity.getRequestManager().execute(request, new GetFavBusinListener(this,false));
            }
        }
    }

    public static void setFavBusinList(FavBusinFragment favBusinFragment, List favBusinList) {
        favBusinFragment.favBusinList = favBusinList;

    }
    
    /**
     * 从本地缓存的商家详情JSON生成收藏项并加入列表
     */
    private void addFavFromJson(String result) {

        // A parse failure is only printed, which leaves that business out of the list. Only
        // address, id, name and add time are copied, and each entry gets the current user number.
        JacksonFactory jf = new JacksonFactory();
        com.google.api.client.json.JsonParser jp = null;
        try {
            jp = jf.createJsonParser(result);
            GetBusinDetailResponse response = jp
                    .parse(GetBusinDetailResponse.class);
            if (response != null) {
                BusinDetailInfo busin = response.getBusinDetailInfo();
                FavBusinInfo fb = new FavBusinInfo();
                fb.setAddtime(busin.getAddtime());
                fb.setB_address(busin.getB_address());
                fb.setB_id(busin.getB_id());
                fb.setB_name(busin.getB_name());
                fb.setUserno(userInfo.getUserNo());
                favBusinList.add(fb);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static List getFavBusinList(FavBusinFragment favBusinFragment) {
        return favBusinFragment.favBusinList;
    }

	private void initListView() {
		
		listView = (XListView) contentView.findViewById(R.id.fav_list);
		emptyView = contentView.findViewById(R.id.fav_empty);
		
		listView.setHeaderHintNormal(hostActivity.getResources().getString(R.string.xlistview_header_hint_normal));
		listView.setHeaderHintReady(hostActivity.getResources().getString(R.string.xlistview_header_hint_ready));
		listView.setFooterHintNormal(hostActivity.getResources().getString(R.string.xlistview_footer_hint_normal));
		listView.setFooterHintReady(hostActivity.getResources().getString(R.string.xlistview_footer_hint_ready));
		listView.setXListViewListener(this);
		//设为下拉刷新模式，可下拉刷新
		listView.setPullRefreshEnable(true);

		// The adapter is created only once; later data goes through updateList.
		if(adapter == null) {
			adapter = new FavBusinListAdapter(this ,context, favBusinList);
			listView.setAdapter(adapter);
		}
        listView.setPullLoadEnable(false);
	}

    public static int getPageIndex(FavBusinFragment favBusinFragment) {
        return favBusinFragment.pageIndex;
    }

    public static XListView getListView(FavBusinFragment favBusinFragment) {
        return favBusinFragment.listView;
    }

    private void updateList() {
        if (adapter == null) {
            adapter = new FavBusinListAdapter(this ,context, favBusinList);
            listView.setAdapter(adapter);
        } else {
            adapter.setFavBusins(favBusinList);
        }
        // The empty view replaces the list whenever the adapter has no rows, and the loading
        // indicators stop in both cases.
        TextView txtTag = (TextView) emptyView.findViewById(R.id.txt_empty);
        txtTag.setText(R.string.empty_favorites_busin);
        emptyView.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        listView.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        stopListLoading();
    }

    public static void refreshList(FavBusinFragment favBusinFragment) {
        favBusinFragment.updateList();

    }

    public static FavBusinActivity getHostActivity(FavBusinFragment favBusinFragment) {
        return favBusinFragment.hostActivity;
    }
	
	/**
	 * Stops both spinners and disables load-more after every load.
	 */
	private void stopListLoading() {
		listView.stopRefresh();
		listView.setPullLoadEnable(false);
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// A refresh always restarts from page 0.
		pageIndex = 0;
		loadFavorites();
	}

	@Override
	public void onLoadMore() {
		// Increments the page before requesting. This always goes to the server, even when the
		// list came from the local cache.
		pageIndex++;
		GetFavBusinRequest request = new GetFavBusinRequest(pageIndex, pageSize);
        hostActivity.getRequestManager().execute(request, new GetFavBusinListener(this,false));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		hostActivity = (FavBusinActivity) activity;
        context = activity;
        prefs = CacheHelper2.getInstance(context);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.activity_fav_busin, container, false);
        // AppPreferences is created here, not in onAttach, so loadFavorites must not run before
        // this point.
        userInfo = new AppPreferences(context);
        deleteIds = userInfo.getBusinessId();
        // The stored ids are cleared right after the request is handed off, without waiting for
        // its result.
        if (deleteIds.length() != 0) {
            DelFavBusinRequest request = new DelFavBusinRequest(deleteIds);
            hostActivity.getRequestManager().execute(request,new CancelFavBusinListener(this));
            userInfo.clearBusinessId(deleteIds);
        }
        // initListView needs contentView and sets the list listener before startRefresh runs.
        initListView();
        listView.startRefresh();
        return contentView;
    }
}
