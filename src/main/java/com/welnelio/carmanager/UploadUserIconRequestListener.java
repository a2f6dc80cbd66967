/*
 * Handles the result of uploading a new avatar from the user information screen. On the success
 * code it stores the returned head address in the user info, displays the local file at the saved
 * path in the head image view and clears the image loader's disk and memory caches; any other
 * code, or a request failure, shows a failure toast.
 */
package com.welnelio.carmanager;

import com.welnelio.carmanager.account.UserInformationActivity;
import com.welnelio.carmanager.http.DialogRequestListener;
import com.welnelio.carmanager.http.reqresp.UpUserIconRespone;

/**
 * 上传头像回调监听
 * 
 */
public class UploadUserIconRequestListener extends DialogRequestListener {
	final UserInformationActivity activity;

	public UploadUserIconRequestListener(UserInformationActivity activity, String iconPath) {
		super(UserInformationActivity.getActivityContext(activity), true);
		this.activity=activity;
		this.iconPath = iconPath;
	}

	/**
	 * Local path of the uploaded picture, shown with a file scheme prefix once the server accepts
	 * it.
	 */
	private String iconPath;

	public void handleUploadResponse(UpUserIconRespone response) {
		String msg = response.getResultcode();
		if ("00000".equals(msg)) {
			// 修改头像成功
			UserInformationActivity.getUserInfo(activity).setHeadUrl(response.getInfo());
			UserInformationActivity.getImageLoader(activity).displayImage("file://" + iconPath,
			        UserInformationActivity.getHeadImage(activity), UserInformationActivity.getDisplayOptions(activity));
			// 清除文件缓存
			UserInformationActivity.getImageLoader(activity).clearDiskCache();
			// 清除内存缓存
			UserInformationActivity.getImageLoader(activity).clearMemoryCache();
		} else {
			ToastUtils.showToastText(
			        UserInformationActivity.getActivityContext(activity),
			        activity.getResources().getString(R.string.head_picture_failed));
		}
		// Parent success handling follows either branch.
		super.onRequestSuccess(response);
	}

	@Override
	public void onRequestSuccess(BaseResponse2 response) {
		handleUploadResponse((UpUserIconRespone) response);
	}

	@Override
	public void onRequestFailure(RequestError ex) {
		ToastUtils.showToastText(
		        UserInformationActivity.getActivityContext(activity),
		        activity.getResources().getString(R.string.head_picture_failed));
		super.onRequestFailure(ex);
	}

}
