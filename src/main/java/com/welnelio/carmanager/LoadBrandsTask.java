/*
 * Loads every car brand from the local car database off the main thread and turns the result into
 * the activity's sectioned brand list. Before loading it shows the loading panel. Afterwards it
 * fills the activity's name list, header positions and position-to-picture map, then sets up and
 * shows the list, or shows the empty panel when no brands came back.
 */
package com.welnelio.carmanager;

import android.os.AsyncTask;

import com.welnelio.carmanager.car.ChooseCarActivity;
import com.welnelio.carmanager.http.model.CarBrandInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 加载品牌数据的异步任务。
 */

public class LoadBrandsTask extends AsyncTask<String, Integer, List<CarBrandInfo>> {

    final ChooseCarActivity activity;

    private LoadBrandsTask(ChooseCarActivity activity) {
        super();

        this.activity = activity;
    }

    /**
     * The second argument is ignored; this constructor only forwards to the private one.
     */
    public LoadBrandsTask(ChooseCarActivity activity, LoadBrandsTask loadBrandsTask) {
        this(activity);
    }

    protected List<CarBrandInfo> loadBrands(String... params) {
        return new CarDatabaseQuery().getAllBrands(ChooseCarActivity.getActivityContext(activity));
    }

    protected void applyBrands(List<CarBrandInfo> brandList) {

        if (brandList != null && brandList.size() > 0) {
            activity.brandNames = new ArrayList<String>();
            activity.brandIds = new ArrayList<Integer>();
            activity.brandIdToName = new HashMap<Integer, String>();

            // Brands are expected sorted by first letter. A header entry is added each time the
            // letter changes, so unsorted input would produce repeated headers.
            String lastFirstLetter = "";
            String brandName;
            String firstLetter;
            for (CarBrandInfo brand : brandList) {
                brandName = brand.getName();
                firstLetter = brand.getFirstletter().toUpperCase(Locale.getDefault());
                if (!lastFirstLetter.equals(firstLetter)) {
                    activity.brandNames.add(firstLetter);
                    activity.brandNames.add(brandName);
                    // Example: brands A1, A2 and B1 give the names [A, A1, A2, B, B1] and the
                    // header positions [0, 3].
                    activity.brandIds.add(activity.brandNames.indexOf(firstLetter));
                    lastFirstLetter = firstLetter;
                } else {
                    activity.brandNames.add(brandName);
                }
                // Maps the brand's row position to its picture URL. indexOf returns the first
                // match, so two brands with the same name share the first one's position.
                activity.brandIdToName.put(activity.brandNames.indexOf(brandName), brand.getPicUrl());
            }
            ChooseCarActivity.setupBrandListOf(activity);
            ChooseCarActivity.showFirstPanelOf(activity,
                    ChooseCarActivity.getBrandListView(activity), ChooseCarActivity.getLoadingView(activity),
                    ChooseCarActivity.getEmptyView(activity));
        } else {
            ChooseCarActivity.showThirdPanelOf(activity,
                    ChooseCarActivity.getBrandListView(activity), ChooseCarActivity.getLoadingView(activity),
                    ChooseCarActivity.getEmptyView(activity));
        }
    }

    @Override
    protected List<CarBrandInfo> doInBackground(String... params) {
        return loadBrands(params);
    }

    @Override
    protected void onPostExecute(List<CarBrandInfo> result) {
        applyBrands(result);
    }

    @Override
    protected void onPreExecute() {
        ChooseCarActivity.showSecondPanelOf(activity, ChooseCarActivity.getBrandListView(activity),
                ChooseCarActivity.getLoadingView(activity), ChooseCarActivity.getEmptyView(activity));
    }
}
