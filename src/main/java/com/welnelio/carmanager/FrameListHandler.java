/*
 * Handler that fills a FrameListView's row data on the looper thread it was created on, driven by
 * message codes. Code 18 calls showSecondViewFor. Code 19 queries series by brand or models by
 * series, depending on the list type, then rebuilds itemNames, itemIds and indexTitles and shows
 * the first view, or the third view when the query returns nothing. When isLoaded is true, code 19
 * posts code 20 instead of building. Code 20 discards itemIds and itemNames and removes the
 * adapter.
 */
package com.welnelio.carmanager;

import android.os.Handler;
import android.os.Message;

import com.welnelio.carmanager.http.model.CarModelInfo;
import com.welnelio.carmanager.http.model.CarSeriesInfo;
import com.welnelio.carmanager.view.FrameListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FrameListHandler extends Handler {

	final FrameListView listView;

	public FrameListHandler(FrameListView frameListView) {
		this.listView = frameListView;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 18:
			FrameListView.showSecondViewFor(listView, FrameListView.getLoadingView(listView),
					FrameListView.getListView(listView), FrameListView.getEmptyView(listView));
			break;

		case 19: {

			if ("series".equals(FrameListView.getListType(listView))) {

				List<CarSeriesInfo> _carSeriesInfo = FrameListView.getCarQuery(listView).getSeriesByBrandId(listView.getContext(), FrameListView.getBrandId(listView));

				if (!FrameListView.isLoaded(listView)) {

					if (_carSeriesInfo != null && _carSeriesInfo.size() > 0) {

						// Each change of sub-brand adds the brand as a header row before its
						// series, and itemIds records header positions. For example, (X,s1),
						// (X,s2), (Y,s3) give itemNames [X, s1, s2, Y, s3], itemIds [0, 3], and
						// indexTitles keys 1, 2 and 4 mapped to picture URLs. indexOf returns the
						// first match, so repeated names map to their earlier position.
						listView.itemNames = new ArrayList<String>();
						listView.itemIds = new ArrayList<Integer>();
						listView.indexTitles = new HashMap<Integer, String>();

						String flag = "";
						for (CarSeriesInfo info : _carSeriesInfo) {

							// If the view becomes loaded mid-loop, each remaining item posts
							// another 20 and is skipped.
							if (FrameListView.isLoaded(listView)) {
								sendEmptyMessage(20);
								continue;
							}

							String seriesName = info.getSeries_name();
							String brandName = info.getSubbrand_name();

							if (!flag.equals(brandName)) {
								listView.itemNames.add(brandName);
								listView.itemNames.add(seriesName);
								listView.itemIds.add(listView.itemNames.indexOf(brandName));

							} else {
								listView.itemNames.add(seriesName);
							}
							flag = brandName;
							listView.indexTitles.put(listView.itemNames.indexOf(seriesName), info.getPicUrl());
						}
						FrameListView.applyListType(listView, FrameListView.getListType(listView));
						FrameListView.showFirstViewFor(listView, FrameListView.getLoadingView(listView),
								FrameListView.getListView(listView), FrameListView.getEmptyView(listView));

					} else {
						FrameListView.showThirdViewFor(listView, FrameListView.getLoadingView(listView),
								FrameListView.getListView(listView), FrameListView.getEmptyView(listView));
					}

				} else {
					sendEmptyMessage(20);
				}

			} else if ("model".equals(FrameListView.getListType(listView))) {

				List<CarModelInfo> _carmodleInfo = FrameListView.getCarQuery(listView).getModelsBySeriesId(listView.getContext(), FrameListView.getSeriesId(listView));

				if (!FrameListView.isLoaded(listView)) {

					if (_carmodleInfo != null && _carmodleInfo.size() > 0) {

						listView.itemNames = new ArrayList<String>();
						listView.itemIds = new ArrayList<Integer>();
						listView.indexTitles = new HashMap<Integer, String>();

						String seriestype = "";

						for (CarModelInfo info : _carmodleInfo) {

							if (FrameListView.isLoaded(listView)) {
								sendEmptyMessage(20);
								continue;
							}

							String modelName = info.getName();
							String typeName = info.getSeriestype();

							// Models are grouped under their series type the same way, but a null
							// type adds no header and keeps the current group. indexTitles stays
							// empty for models.
							if (!seriestype.equals(typeName) && typeName != null) {
								listView.itemNames.add(typeName);
								listView.itemNames.add(modelName);
								listView.itemIds.add(listView.itemNames.indexOf(typeName));
								seriestype = typeName;
							} else {
								listView.itemNames.add(modelName);
							}

						}
						FrameListView.applyListType(listView, FrameListView.getListType(listView));
						FrameListView.showFirstViewFor(listView, FrameListView.getLoadingView(listView),
								FrameListView.getListView(listView), FrameListView.getEmptyView(listView));

					} else {
						FrameListView.showThirdViewFor(listView, FrameListView.getLoadingView(listView),
								FrameListView.getListView(listView), FrameListView.getEmptyView(listView));
					}

				} else {
					sendEmptyMessage(20);
				}

			}
			break;
		}
		case 20: {// 数据被清除时

			// Clearing before nulling also empties the lists for anything else still holding them.
			if (listView.itemIds != null) {
				listView.itemIds.clear();
				listView.itemIds = null;
			}
			if (listView.itemNames != null) {
				listView.itemNames.clear();
				listView.itemNames = null;
			}
			FrameListView.setAdapter(listView, (FilterListAdapter) null);// 适配器

			break;
		}
		}
	}

}
