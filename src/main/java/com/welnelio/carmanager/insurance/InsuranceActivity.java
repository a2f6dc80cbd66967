/*
 * Shows the insurance screen: a pull-to-refresh list of insurance companies under a header that
 * holds an advert slideshow and three shortcut tiles. onCreate only fires a company-list request
 * for PAGE_SIZE entries and calls no setContentView. The layout is built by initViews, reached
 * through the static setupViews, so insuranceList and adverList must already be set through their
 * static setters when it runs. Tapping a tile opens a page or another screen, and tapping a
 * company row opens that company's URL in WebViewActivity.
 */
package com.welnelio.carmanager.insurance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.welnelio.carmanager.InsuranceAdapter;
import com.welnelio.carmanager.InsuranceListRequestListener;
import com.welnelio.carmanager.R;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.welnelio.carmanager.WebViewActivity;
import com.welnelio.carmanager.XListViewListener;
import com.welnelio.carmanager.base.BaseActivity;
import com.welnelio.carmanager.http.model.InsAdverlistInfo;
import com.welnelio.carmanager.http.model.InsuranceInfo;
import com.welnelio.carmanager.http.reqresp.GetInsCompanyRequest;
import com.welnelio.carmanager.widget.XListView;

import java.util.List;

public class InsuranceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		XListViewListener {
	private XListView listView;
	private List<InsuranceInfo> insuranceList;
	private List<InsAdverlistInfo> adverList;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Image settings: a default insurance image while loading or for empty URIs, memory and disk
	 * caching, RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888, and rounded corners.
	 */
	public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ins_default)
			.showImageForEmptyUri(R.drawable.ins_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(true).displayer(new RoundedBitmapDisplayer(300)).build();
	/**
	 * Number of companies asked for in each request; since load-more is switched off, only this
	 * first page is ever shown.
	 */
	private static final int PAGE_SIZE = 10;

	public static List getInsuranceList(InsuranceActivity activity) {
		return activity.insuranceList;
	}

	public static void setInsuranceList(InsuranceActivity activity, List insuranceList) {
		activity.insuranceList = insuranceList;
	}

	/**
	 * Call this only after setInsuranceList and setAdverList, because initViews passes both lists
	 * to the adapter and the slideshow.
	 */
	public static void setupViews(InsuranceActivity activity) {
		activity.initViews();
	}

	public static void setAdverList(InsuranceActivity activity, List adverList) {
		activity.adverList = adverList;
	}

	public static Context getContext(InsuranceActivity activity) {
		return activity.context;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		GetInsCompanyRequest mGetInsCompanyRequest = new GetInsCompanyRequest(PAGE_SIZE);
		// Passing true here, against false in onRefresh, is the only difference between the first
		// load and a refresh.
		getRequestManager().execute(mGetInsCompanyRequest, new InsuranceListRequestListener(this, context, true));
	}

	private void initViews() {
		setContentView(R.layout.activity_insurance_main);

		listView = (XListView) findViewById(R.id.xlistview_insurance);
		View headView = LayoutInflater.from(context).inflate(R.layout.header_insurance_layout, null);
		SlideShowView slideView = (SlideShowView) headView.findViewById(R.id.slide_view);
		// Mode 1 builds the slides from adverList.
		slideView.setUp(context, 1, null, adverList);
		// setUp starts the auto-scroll scheduler, and this call shuts it down right away, so the
		// header does not advance on its own.
		slideView.stopAutoScroll();
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headView);

		LinearLayout layout1 = (LinearLayout) headView.findViewById(R.id.insurance_explain);
		LinearLayout layout2 = (LinearLayout) headView.findViewById(R.id.insurance_path);
		LinearLayout layout3 = (LinearLayout) headView.findViewById(R.id.insurance_tel);
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);

		// The adapter receives the same list object held in insuranceList, which onItemClick
		// indexes into.
		listView.setAdapter(new InsuranceAdapter(this, context, insuranceList));
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(true);
		// Load-more is off, which matches the empty onLoadMore.
		listView.setPullLoadEnable(false);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onRefresh() {
		GetInsCompanyRequest mGetInsCompanyRequest = new GetInsCompanyRequest(PAGE_SIZE);
		// Pull-down repeats the first-page request for PAGE_SIZE companies.
		getRequestManager().execute(mGetInsCompanyRequest, new InsuranceListRequestListener(this, context, false));
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Only the three header tiles register this listener, so any other id falls through to
		// default.
		switch (v.getId()) {
		case R.id.insurance_explain:
			intent = new Intent(this, WebViewActivity.class);
			// Opens a fixed explanation page in the in-app web view, with a title.
			intent.putExtra("url", "http://www.carservice.example/act/insurance.jsp");
			intent.putExtra("title", "险种详解");
			startActivity(intent);
			break;
		case R.id.insurance_path:
			startActivity(new Intent(this, InsuranceCliamActivity.class));
			break;
		case R.id.insurance_tel:
			startActivity(new Intent(this, InsuranceTelActivity.class));
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position is shifted by the header rows (the XListView's own header and the slide
		// header); clicks on those rows or on the footer are ignored.
		int i = arg2 - listView.getHeaderViewsCount();
		// For example, with two header rows, position 2 gives i = 0 (the first company), while
		// position 1 gives -1 and is ignored.
		if (i < 0 || i >= insuranceList.size()) {
			return;
		}
		// A company without a URL does nothing when tapped.
		if (insuranceList.get(i).getIns_url() != null) {
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("url", insuranceList.get(i).getIns_url());
			intent.putExtra("title", insuranceList.get(i).getIns_name());
			startActivity(intent);
		}

	}

}
