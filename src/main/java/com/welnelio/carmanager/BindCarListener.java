/*
 * Handles the reply to binding one local car to the user's account. On success it advances the
 * activity's pending counter and marks the car as a server car (scflag 1) with the returned uc_id.
 * A car without a picture is saved locally at once; a car with a picture goes to the icon upload
 * instead. Once the counter reaches the activity's unbound count, the session is flagged as
 * correlated and the car list is refreshed. UploadCarIconListener makes the same check for cars
 * that have pictures.
 */
package com.welnelio.carmanager;

import android.text.TextUtils;

import com.welnelio.carmanager.car.CarportActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.model.CarInfoItem;
import com.welnelio.carmanager.http.reqresp.AddCarRespone;

public class BindCarListener extends DialogRequestListener {

    final CarportActivity activity;
    private CarInfoItem carInfo;

    public BindCarListener(CarportActivity activity, CarInfoItem carInfo) {
        super(CarportActivity.getActivityContext(activity), true);
        this.activity = activity;
        this.carInfo = carInfo;

    }

    public void handleBindResponse(AddCarRespone response) {

        if ("00000".equals(response.getResultcode())) {
            // 进度增一
            CarportActivity.setPendingPosition(activity, CarportActivity.getPendingPosition(activity) + 1);
            carInfo.setCar_scflag(1);
            carInfo.setUc_id(response.getInfo().getUc_id());
            // 资料里面没有车辆图片
            if (TextUtils.isEmpty(carInfo.getCar_pic())) {
                CarportActivity.getCarDao(activity).update(
                        CarportActivity.getActivityContext(activity), carInfo);
                // 车辆数据都已经处理完成，刷新界面
                if (CarportActivity.getPendingPosition(activity) >= CarportActivity.getUnboundCount(activity)) {
                    CarportActivity.getSessionInfo(activity).setCorrelated(true);
                    CarportActivity.refreshCars(activity);
                }
            } else {
                // For this car, the local save and the final refresh check are left to
                // UploadCarIconListener.
                CarportActivity.uploadCarIconOf(activity, carInfo, false);
            }
        } else {
            ToastUtils.showToastText(CarportActivity.getActivityContext(activity), "关联失败!");
        }
        super.onRequestSuccess(response);
    }

    @Override
    public void onRequestFailure(RequestError err) {
        super.onRequestFailure(err);
    }

    @Override
    public void onRequestSuccess(BaseResponse2 param) {
        AddCarRespone resp = (AddCarRespone) param;
        handleBindResponse(resp);
    }
}
