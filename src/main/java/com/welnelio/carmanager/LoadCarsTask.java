/*
 * Builds the car list for CarportActivity. Off the main thread it wraps each car record in a
 * CarItemWrapper and moves the default car to the top; it then installs a new CarportAdapter and a
 * drag listener on the list view. With no cars it installs an empty adapter, opens the car detail
 * screen and closes the activity.
 */
package com.welnelio.carmanager;

import android.content.Intent;
import android.os.AsyncTask;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.model.CarInfoItem;

import java.util.ArrayList;
import java.util.List;

public class LoadCarsTask extends AsyncTask<String, Integer, List<CarItemWrapper>> {
    final CarportActivity activity;
    List<CarInfoItem> cars;

    /**
     * Reads the session user's cars from the local store at construction time, on the calling
     * thread, rather than in doInBackground.
     */
    public LoadCarsTask(CarportActivity activity) {
        this.activity = activity;
        cars = CarportActivity.getCarDao(activity).listByUserno(CarportActivity.getActivityContext(activity),
                CarportActivity.getSessionInfo(activity).getUserNo());
    }

    public LoadCarsTask(CarportActivity activity, List<CarInfoItem> cars) {
        this.activity = activity;
        this.cars = cars;
    }

    protected List<CarItemWrapper> buildWrappers(String... params) {
        List<CarItemWrapper> ret = new ArrayList<CarItemWrapper>();
        CarItemWrapper defaultCar = null;
        for (CarInfoItem car : cars) {
            CarItemWrapper wrapper = new CarItemWrapper(activity);
            wrapper.setCarInfo(car);
            wrapper.setSelected(false);
            // If several cars are flagged as default, the last one in the list wins.
            defaultCar = (car.getUc_isdefault() == 1) ? wrapper : defaultCar;
            ret.add(wrapper);
        }
        if (defaultCar != null) {
            // 把默认车子换到第一个位置
            CarItemWrapper first = ret.get(0);
            ret.set(ret.indexOf(defaultCar), first);
            ret.set(0, defaultCar);
        }
        return ret;
    }

    protected void showCars(List<CarItemWrapper> carItemList) {
        if (carItemList == null || carItemList.size() <= 0) {

            CarportActivity.setCarAdapter(activity, new CarportAdapter(activity,
                    new ArrayList<CarItemWrapper>(), CarportActivity.getActivityContext(activity)));
            CarportActivity.getCarListView(activity).setAdapter(CarportActivity.getCarAdapter(activity));
            Intent intent = new Intent(CarportActivity.getActivityContext(activity),
                    CarDetailActivity.class);
            intent.putExtra("car_info", -1);
            activity.startActivity(intent);
            activity.finish();
        } else {
            CarportActivity.setCarAdapter(activity, new CarportAdapter(activity, carItemList,
                    CarportActivity.getActivityContext(activity)));
            CarportActivity.getCarListView(activity).setAdapter(CarportActivity.getCarAdapter(activity));
            // The drop listener is attached only when there are cars, and it reaches the adapter
            // through this task's activity.
            CarportActivity.getCarListView(activity).setDropListener(new CarDropListener(this));
        }
    }

    @Override
    protected List<CarItemWrapper> doInBackground(String... params) {
        return buildWrappers(params);
    }

    @Override
    protected void onPostExecute(List<CarItemWrapper> result) {
        showCars(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
