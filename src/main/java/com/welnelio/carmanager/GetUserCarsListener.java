/*
 * Handles the reply that lists the user's cars on the server. A "00000" code replaces the local
 * car store with the returned list. Then, whatever the code, the session user's local cars decide
 * the next step: show them, prompt to bind local cars not yet on the server, or open the car
 * detail screen and close this one. A failed request just reloads the local cars.
 */
package com.welnelio.carmanager;

import android.content.Intent;

import com.welnelio.carmanager.car.CarDetailActivity;
import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.AddCarInfo;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.GetUserCarRespone;

import java.util.List;

/**
 * 描述： GetUserCarsRequest请求返回监听，将返回的AddCarInfo集合保存到数据库中<br />
 */

public class GetUserCarsListener extends DialogRequestListener {
    final CarportActivity activity;

    public GetUserCarsListener(CarportActivity activity) {
        super(CarportActivity.getActivityContext(activity), true);
        this.activity = activity;
    }

    public void handleCarListResponse(GetUserCarRespone response) {
        if ("00000".equals(response.getResultcode())) {
            List<AddCarInfo> addCarInfoList = response.getInfo();
            // Local data is overwritten only on success, so a failure code keeps the previous
            // local cars.
            CarportActivity.getCarDao(activity).replaceAll(CarportActivity.getActivityContext(activity), addCarInfoList);
        }
        List<CarInfoItem> cars = CarportActivity.getCarDao(activity).listByUserno(
                CarportActivity.getActivityContext(activity), CarportActivity.getSessionInfo(activity).getUserNo());
        if (cars != null && cars.size() > 0) {
            CarportActivity.reloadCars(activity);
        } else {
            // 检查本地车辆是否需要上传
            List<CarInfoItem> newCars = CarportActivity.getCarDao(activity).listWithScFlagZero(
                    CarportActivity.getActivityContext(activity));
            if (newCars != null && newCars.size() > 0) {
                // Cars with scflag 0 have not yet been bound on the server, and BindCarListener
                // sets the flag to 1 after each bind. The whole batch is handed over together.
                CarportActivity.promptBindCarsOf(activity, newCars);
            } else {
                Intent intent = new Intent(CarportActivity.getActivityContext(activity),
                        CarDetailActivity.class);
                // LoadCarsTask sends the same -1 extra when the car list comes back empty.
                intent.putExtra("car_info", -1);
                activity.startActivity(intent);
                activity.finish();
            }
        }

        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailure(RequestError err) {
        CarportActivity.reloadCars(activity);
        super.onRequestFailure(err);
    }

    @Override
    public void onRequestProgressUpdate(RequestProgress progress) {
        super.onRequestProgressUpdate(progress);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 param) {
        GetUserCarRespone resp = (GetUserCarRespone) param;
        handleCarListResponse(resp);
    }
}
