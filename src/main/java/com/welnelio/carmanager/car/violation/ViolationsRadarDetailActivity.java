/*
 * Shows the details of one radar, received as a parcelable under EXTRA_RADAR together with a type
 * under EXTRA_RADAR_TYPE that defaults to 0. onCreate reads both and, if a radar is present,
 * requestDetail sends a GetRadarDetailRequest for its id to a RadarDetailListener. No content view
 * is set until that listener's result reaches bindViews through bindDetailList. The share menu
 * builds its text from the radar's address and radarCount, which only setRadarCount changes.
 */
package com.welnelio.carmanager.car.violation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelio.carmanager.R;
import com.welnelio.carmanager.ShareChoiceFragment;
import com.welnelio.carmanager.CarManagerUtils;
import com.welnelio.carmanager.ToastUtils;
import com.welnelio.carmanager.base.BaseActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.welnelio.carmanager.http.model.GetRadar;
import com.welnelio.carmanager.http.model.RadarDetail;
import com.welnelio.carmanager.http.reqresp.GetRadarDetailRequest;
import com.welnelio.carmanager.widget.linearlistview.LinearListView;
import com.welnelio.carmanager.RadarDetailAdapter;
import com.welnelio.carmanager.RadarDetailListener;

import java.util.List;

public class ViolationsRadarDetailActivity extends BaseActivity {
	public static final String EXTRA_RADAR = "com.welnelio.carmanager.EXTRA_RADAR";
	public static final String EXTRA_RADAR_TYPE = "com.welnelio.carmanager.EXTRA_RADAR_TYPE";

	private GetRadar radar = null;
	/**
	 * Stays 0 unless setRadarCount is called; it feeds both the list adapter and the share text.
	 */
	private int radarCount = 0;
	private List<RadarDetail> radarDetails;
	private int radarType = 0;
	private String levelLabel = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		radar = getIntent().getParcelableExtra(EXTRA_RADAR);
		if (radar != null) {
			Log.i("11111111", radar.getId()+"");
		}
		radarType = getIntent().getIntExtra(EXTRA_RADAR_TYPE, 0);
		// With no radar the screen shows a toast and sends no request, so no layout is ever set.
		if (radar == null) {
			ToastUtils.showToast(context, R.string.radar_get_detail_failed);
			return;
		}
		requestDetail();
	}

	/**
	 * Starts from the parking label; type 0 picks the all-violations label, and any other type,
	 * such as 2, keeps the parking one.
	 */
	private String getCountLabel(int type) {
		String countLabel = resources
				.getString(R.string.illegal_count_recently_parking);
		switch (type) {
		case 0:// 违章热区
			countLabel = resources.getString(R.string.illegal_count_recently_all);
			break;
		case 1:// 停车热区
			countLabel = resources
					.getString(R.string.illegal_count_recently_parking);
			break;
		default:
			break;
		}
		return countLabel;

	}

	private void bindViews(List<RadarDetail> datas) {
		// The layout is set here, once the detail data has arrived.
		setContentView(R.layout.activity_illegal_radar_detail);
		TextView locationText = (TextView) findViewById(R.id.txt_address);
		TextView recentCountText = (TextView) findViewById(R.id.txt_illegal_count_recently);
		TextView countText = (TextView) findViewById(R.id.txt_illegal_count);
		ImageView fieldImage = (ImageView) findViewById(R.id.img_mine_field);
		locationText.setText(CarManagerUtils.stringOrEmpty(radar.getR_address()));
		// Type 0 takes its count from the radar itself; any other type reads the first detail, so
		// the list must not be empty then.
		if (radarType == 0) {
			countText
					.setText(String.valueOf(radar.getR_count()));
		}else{
			countText
			.setText(String.valueOf(datas.get(0).getR_count()));
		}
		recentCountText.setText(getCountLabel(radarType));
		// Uses the same thresholds as the map screen: above 2 high, 2 middle, else low.
		if (radar.getLevel() > 2) {
			fieldImage.setImageResource(R.drawable.ic_illegal_radar_mine_field_high);
			levelLabel = "违章高发";
		}else if(radar.getLevel()>1){
			fieldImage.setImageResource(R.drawable.ic_illegal_radar_mine_field_middle);
			levelLabel = "违章高发";
		}else{
			fieldImage.setImageResource(R.drawable.ic_illegal_radar_mine_field_low);
			levelLabel = "违章高发";
		}
		Log.i("1111111111", "list size = "+datas.size());
		LinearListView mListView = (LinearListView) findViewById(android.R.id.list);
		// The adapter gets radarCount as it is at this moment, so setRadarCount has to run before
		// bindDetailList for the count to appear.
		mListView.setAdapter(new RadarDetailAdapter(this, radarCount, datas));
		
	}

	private void requestDetail() {

		if (radar == null) {
			ToastUtils.showToast(context, R.string.radar_get_detail_failed);
			return;
		}
		
		GetRadarDetailRequest request = new GetRadarDetailRequest(radar.getId());
		getRequestManager().execute(request,
				new RadarDetailListener(this, context, true));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_illegal_radar_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.menu_share:
			if (radar != null) {
				StringBuilder builder = new StringBuilder();
				builder.append("实在是太~可~怕~了！");
				
				builder.append(radar.getR_address());
				builder.append("最近一月违章" + radarCount+"人次,");
				// A count of 5 or less gets the light wording and 6 or more the heavy one.
				if(radarCount <= 5){
					builder.append("属于轻度雷区，");
				}else{
					builder.append("属于重度雷区，");
				}
				builder.append("亲们小心别踩到了！下载车主管家，开启简单行车生活：");
				ShareChoiceFragment.showFromActivity(this, builder.append("http://download.example/dl").toString());
			}
			break;
		default:
			// Items other than share, such as home navigation, go to the base class, whose result
			// is returned.
			handled = super.onOptionsItemSelected(item);
			break;
		}

		return handled;
	}

	// Accessors for RadarDetailListener and RadarDetailAdapter.

	public static void bindDetailList(ViolationsRadarDetailActivity a, List<RadarDetail> datas) {
		a.bindViews(datas);
	}

	public static Context getContextOf(ViolationsRadarDetailActivity a) {
		return a.context;
	}

	public static Resources resourcesOf(ViolationsRadarDetailActivity a) {
		return a.resources;
	}

	public static List<RadarDetail> getRadarDetails(ViolationsRadarDetailActivity a) {
		return a.radarDetails;
	}

	public static void setRadarDetails(ViolationsRadarDetailActivity a, List<RadarDetail> details) {
		a.radarDetails = details;
	}

	public static int getRadarTypeOf(ViolationsRadarDetailActivity a) {
		return a.radarType;
	}

	public static void setRadarCount(ViolationsRadarDetailActivity a, int count) {
		a.radarCount = count;
	}
}
